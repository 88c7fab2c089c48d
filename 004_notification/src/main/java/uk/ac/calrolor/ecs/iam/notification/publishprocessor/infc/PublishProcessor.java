package uk.ac.calrolor.ecs.iam.notification.publishprocessor.infc;

import org.w3c.dom.Document;

/**
 * This interface defines how clients publish messages on the configured topic
 */
public interface PublishProcessor {

    /**
     * publishes the text as the body of a new message
     */
    public void publishMessage(String message) throws Exception;

    /**
     * publishes the XML text of the document
     */
    public void publishMessage(Document message) throws Exception;
}
