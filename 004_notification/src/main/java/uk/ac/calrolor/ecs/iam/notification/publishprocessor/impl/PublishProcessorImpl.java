/*
 * Builds its endpoint from two configuration values and obtains Publisher and ServiceBrowser stubs
 * from NotificationServiceLocator. It registers once and keeps the returned id, which every later
 * publish call sends. Text messages get a fresh header and go through publish; DOM documents are
 * turned into XML text and go through publish2. Each failure surfaces as
 * NotificationProcessorException carrying only the original message.
 */
package uk.ac.calrolor.ecs.iam.notification.publishprocessor.impl;

import java.io.StringWriter;
import java.net.URL;
import java.util.UUID;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

import uk.ac.calrolor.ecs.iam.notification.constants.NotificationProcessorConstants;
import uk.ac.calrolor.ecs.iam.notification.dynamicproxy.DynamicProxy;
import uk.ac.calrolor.ecs.iam.notification.exception.NotificationProcessorException;
import uk.ac.calrolor.ecs.iam.notification.generated.Client;
import uk.ac.calrolor.ecs.iam.notification.generated.Message;
import uk.ac.calrolor.ecs.iam.notification.generated.MessageHeader;
import uk.ac.calrolor.ecs.iam.notification.generated.MessageType;
import uk.ac.calrolor.ecs.iam.notification.generated.NotificationServiceLocator;
import uk.ac.calrolor.ecs.iam.notification.generated.Publisher;
import uk.ac.calrolor.ecs.iam.notification.generated.ServiceBrowser;
import uk.ac.calrolor.ecs.iam.notification.generated.Topic;
import uk.ac.calrolor.ecs.iam.notification.notifconfig.infc.NotificationProcessorConfiguration;
import uk.ac.calrolor.ecs.iam.notification.publishprocessor.infc.PublishProcessor;

/**
 * Publishes messages on the configured topic as the configured publisher. On creation it registers
 * the publisher with the Notification Service and registers the topic unless it exists already.
 */
public class PublishProcessorImpl implements PublishProcessor, NotificationProcessorConstants {

    /**
     * Null until a construction succeeds; it is read and written only inside the synchronized
     * getInstance.
     */
    private static PublishProcessorImpl instance;

    private final Publisher publisher;

    /**
     * The registration id from the constructor; registerTopic and both publish calls pass it as
     * their first argument.
     */
    private final String publisherId;

    private final String publisherName;

    private final String topicName;

    private PublishProcessorImpl() throws Exception {
        NotificationProcessorConfiguration config = (NotificationProcessorConfiguration) DynamicProxy.newInstance(NOTIFICATION_PROCESSOR_CONFIG);
        // The parts are joined by plain concatenation with no separator, so any slash must come
        // from the configured values. A missing host makes the text start with null, which new URL
        // rejects as having no protocol.
        String endpoint = config.getValue(SECTION_SERVICE_INF, SERVICEINF_HOST_PROP) + config.getValue(SECTION_SERVICE_INF, SERVICEINF_URL_PROP);
        NotificationServiceLocator locator = new NotificationServiceLocator();
        publisher = locator.getPublisher(new URL(endpoint + PUBLISHER_PORT));
        // Both ports share the base endpoint and differ only in the appended constant.
        ServiceBrowser browser = locator.getServiceBrowser(new URL(endpoint + SERVICE_BROWSER_PORT));
        publisherName = config.getValue(PUBLISH_PROCESSOR_CONFIG, PUBLISHER_NAME);
        topicName = config.getValue(PUBLISH_PROCESSOR_CONFIG, PUBLISHER_TOPIC_NAME);

        // Registration must come first, because registerTopic below needs the returned id.
        publisherId = publisher.register(new Client(publisherName, PUBLISHER_DEFAULT_DESCRIPTION, PUBLISHER_DEFAULT_BINDING_INFO, PUBLISHER_DEFAULT_ROUTING_INFO))
                .getId();
        // A topic that already exists is not registered again, so this publisher publishes to it
        // without registering it itself.
        if (!browser.topicExists(topicName)) {
            Topic topic = new Topic();
            topic.setName(topicName);
            topic.setDescription(TOPIC_DEFAULT_DESCRIPTION);
            publisher.registerTopic(publisherId, topic);
        }
    }

    /**
     * Returns the one publish processor, registered with the service on the first call
     */
    public static synchronized PublishProcessorImpl getInstance() throws NotificationProcessorException {
        // A constructor that throws leaves instance null, so the next call retries from the start,
        // including registering the publisher again.
        if (instance == null) {
            try {
                instance = new PublishProcessorImpl();
            } catch (Exception ex) {
                // Only the message text is carried; the original exception and its stack trace are
                // dropped.
                throw new NotificationProcessorException(ex.getMessage());
            }
        }
        return instance;
    }

    public void publishMessage(String text) throws NotificationProcessorException {
        MessageHeader header = new MessageHeader();
        // A random UUID per call gives each message its own id.
        header.setMessageId(UUID.randomUUID().toString());
        header.setTopicName(topicName);
        header.setPublisherName(publisherName);
        header.setMessageType(MessageType.TEXT);
        header.setCreationtime(System.currentTimeMillis());
        Message message = new Message();
        message.setMessageHeader(header);
        message.setBody(text);
        try {
            publisher.publish(publisherId, topicName, message);
        } catch (Exception ex) {
            throw new NotificationProcessorException(ex.getMessage());
        }
    }

    public void publishMessage(Document document) throws NotificationProcessorException {
        try {
            StringWriter xml = new StringWriter();
            // newTransformer with no stylesheet is the identity transform, so the DOM is written
            // unchanged as XML text into the StringWriter.
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(xml));
            publisher.publish2(publisherId, topicName, xml.toString());
        } catch (Exception ex) {
            throw new NotificationProcessorException(ex.getMessage());
        }
    }
}
