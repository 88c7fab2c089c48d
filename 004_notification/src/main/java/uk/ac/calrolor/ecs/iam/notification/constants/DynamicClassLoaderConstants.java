package uk.ac.calrolor.ecs.iam.notification.constants;

/**
 * This interface defines the names of the classes that are loaded dynamically
 */
public interface DynamicClassLoaderConstants {
    
    //Constants for Dynamically loaded classes
    
    /**
     * classpath of PublishProcessorImpl class
     */
    public static final String PUBLISH_PROCESSOR = "uk.ac.calrolor.ecs.iam.notification.publishprocessor.impl.PublishProcessorImpl";
    
    /**
     * classpath of SubscribeProcessorImpl class
     */
    public static final String SUBSCRIBE_PROCESSOR = "uk.ac.calrolor.ecs.iam.notification.subscribeprocessor.impl.SubscribeProcessorImpl";
 
    /**
     * classpath of NotificationProcessorConfigurationImpl class
     */
    public static final String NOTIFICATION_PROCESSOR_CONFIG = "uk.ac.calrolor.ecs.iam.notification.notifconfig.impl.NotificationProcessorConfigurationImpl";
}
