package uk.ac.calrolor.ecs.iam.notification.subscribeprocessor.infc;

/**
 * This interface defines how clients receive the messages of their subscription to the
 * configured topic
 */
public interface SubscribeProcessor {

    /**
     * prints the messages waiting for the subscription
     */
    public void printMessages() throws Exception;

    /**
     * has each later message of the subscription mailed to the address
     */
    public void triggerEmailNotifications(String emailAddress) throws Exception;

    /**
     * ends the subscription and unregisters the subscriber
     */
    public void unsubscribe() throws Exception;
}
