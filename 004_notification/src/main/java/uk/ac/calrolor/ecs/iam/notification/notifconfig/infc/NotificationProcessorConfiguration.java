package uk.ac.calrolor.ecs.iam.notification.notifconfig.infc;

/**
 * This interface defines how the processors read their configuration values
 */
public interface NotificationProcessorConfiguration {

    /**
     * Returns the value at the dot delimited path (e.g. "topic.name") in the named section of the
     * configuration file, or null if there is none
     */
    public String getValue(String section, String path) throws Exception;
}
