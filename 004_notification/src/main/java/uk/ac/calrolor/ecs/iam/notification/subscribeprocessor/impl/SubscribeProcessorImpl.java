/*
 * A lazily built singleton reads the service address and the subscriber name and topic from the
 * configuration, opens a Subscriber port on that address, and keeps the subscriber id and
 * subscription id that the service returns. Every later call sends both ids, so the instance stays
 * tied to one registration for its whole life. Reading prints each waiting message to System.out,
 * mail delivery is turned on by setting a callback on the subscription, and unsubscribe releases
 * the subscription and then the subscriber. Every failure, at creation or in a call, is rethrown
 * as NotificationProcessorException carrying only the cause's message text.
 */
package uk.ac.calrolor.ecs.iam.notification.subscribeprocessor.impl;

import java.net.URL;

import uk.ac.calrolor.ecs.iam.notification.constants.NotificationProcessorConstants;
import uk.ac.calrolor.ecs.iam.notification.dynamicproxy.DynamicProxy;
import uk.ac.calrolor.ecs.iam.notification.exception.NotificationProcessorException;
import uk.ac.calrolor.ecs.iam.notification.generated.Client;
import uk.ac.calrolor.ecs.iam.notification.generated.Message;
import uk.ac.calrolor.ecs.iam.notification.generated.MessageHeader;
import uk.ac.calrolor.ecs.iam.notification.generated.NotificationServiceLocator;
import uk.ac.calrolor.ecs.iam.notification.generated.Subscriber;
import uk.ac.calrolor.ecs.iam.notification.generated.Subscription;
import uk.ac.calrolor.ecs.iam.notification.notifconfig.infc.NotificationProcessorConfiguration;
import uk.ac.calrolor.ecs.iam.notification.subscribeprocessor.infc.SubscribeProcessor;

/**
 * Receives the messages of the configured topic as the configured subscriber. On creation it
 * registers the subscriber with the Notification Service and its interest in the topic.
 */
public class SubscribeProcessorImpl implements SubscribeProcessor, NotificationProcessorConstants {

    /**
     * Set only by getInstance and never cleared, so once built, one registration serves every
     * caller in this class loader, even after unsubscribe.
     */
    private static SubscribeProcessorImpl instance;

    /**
     * Port onto the service's Subscriber endpoint; every remote operation here goes through it.
     */
    private final Subscriber subscriber;

    /**
     * Id that register returned; sent with every call and released by unsubscribe.
     */
    private final String subscriberId;

    /**
     * Id that registerInterest returned for topicName; together with subscriberId it names the
     * subscription that getMessages, subscribe and unsubscribe act on.
     */
    private final String subscriptionId;

    /**
     * Used only in the line printed when no messages are waiting.
     */
    private final String topicName;

    /**
     * Private, so instances come only from getInstance, which wraps whatever this throws:
     * configuration, URL or remote failures.
     */
    private SubscribeProcessorImpl() throws Exception {
        NotificationProcessorConfiguration config = (NotificationProcessorConfiguration) DynamicProxy.newInstance(NOTIFICATION_PROCESSOR_CONFIG);
        String endpoint = config.getValue(SECTION_SERVICE_INF, SERVICEINF_HOST_PROP) + config.getValue(SECTION_SERVICE_INF, SERVICEINF_URL_PROP);
        subscriber = new NotificationServiceLocator().getSubscriber(new URL(endpoint + SUBSCRIBER_PORT));
        String subscriberName = config.getValue(SUBSCRIBE_PROCESSOR_CONFIG, SUBSCRIBER_NAME);
        topicName = config.getValue(SUBSCRIBE_PROCESSOR_CONFIG, SUBSCRIBER_TOPIC_NAME);

        // Registration must come first, because registerInterest below needs the id it returns.
        subscriberId = subscriber.register(new Client(subscriberName, SUBSCRIBER_DEFAULT_DESCRIPTION, SUBSCRIBER_DEFAULT_BINDING_INFO, SUBSCRIBER_DEFAULT_ROUTING_INFO))
                .getId();
        Subscription subscription = new Subscription();
        // The name is the subscriber name, a colon and the topic, e.g.
        // DefaultWorkflowSubscriber:NotificationProcessorEvents with the tested configuration.
        subscription.setName(subscriberName + ":" + topicName);
        subscription.setTopicName(topicName);
        subscriptionId = subscriber.registerInterest(subscriberId, subscription).getId();
    }

    /**
     * Returns the one subscribe processor, registered with the service on the first call
     */
    public static synchronized SubscribeProcessorImpl getInstance() throws NotificationProcessorException {
        // The method is synchronized on the class, so the null check and the construction happen
        // as one step and concurrent first calls register only once.
        if (instance == null) {
            try {
                instance = new SubscribeProcessorImpl();
            } catch (Exception ex) {
                // Only the message is kept; the cause and its stack trace are lost. instance stays
                // null, so the next call retries the whole registration.
                throw new NotificationProcessorException(ex.getMessage());
            }
        }
        return instance;
    }

    public void printMessages() throws NotificationProcessorException {
        Message[] messages;
        try {
            // A remote failure, such as an unknown subscriber id after unsubscribe, reaches the
            // caller as NotificationProcessorException with the service's text.
            messages = subscriber.getMessages(subscriberId, subscriptionId);
        } catch (Exception ex) {
            throw new NotificationProcessorException(ex.getMessage());
        }
        // Null and an empty array are treated alike and print one line, e.g. No messages on topic
        // NotificationProcessorEvents.
        if (messages == null || messages.length == 0) {
            System.out.println("No messages on topic " + topicName);
            return;
        }
        for (Message message : messages) {
            MessageHeader header = message.getMessageHeader();
            // Each message prints as two lines, a header line and then the body as it is. Every
            // message must carry a header, or this line throws an unwrapped NullPointerException.
            System.out.println("Topic: " + header.getTopicName() + ", publisher: " + header.getPublisherName() + ", message id: " + header.getMessageId());
            System.out.println(message.getBody());
        }
    }

    public void triggerEmailNotifications(String emailAddress) throws NotificationProcessorException {
        try {
            // The callback is the two constants followed directly by the address. The address is
            // sent without checks, and the subscription lifetime is SEVEN_DAY_TIMEOUT_MILLIS.
            subscriber.subscribe(subscriberId, subscriptionId, SMTP_SUBSCRIPTION + DELIMITER_CALLBACKURL + emailAddress, SEVEN_DAY_TIMEOUT_MILLIS);
        } catch (Exception ex) {
            throw new NotificationProcessorException(ex.getMessage());
        }
    }

    public void unsubscribe() throws NotificationProcessorException {
        try {
            // The subscription is dropped while the subscriber is still registered. If this call
            // fails, unregister is never reached and the subscriber stays registered.
            subscriber.unsubscribe(subscriberId, subscriptionId);
            subscriber.unregister(subscriberId);
        } catch (Exception ex) {
            throw new NotificationProcessorException(ex.getMessage());
        }
    }
}
