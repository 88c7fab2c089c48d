/*
 * Pairs a MessageHeader with body text, both null until set; PublishProcessorImpl fills the header
 * fields first and then sets both.
 */
package uk.ac.calrolor.ecs.iam.notification.generated;

/**
 * Serializable bean carried over SOAP: a message, its delivery information and its body text.
 */
public class Message  implements java.io.Serializable {
    private uk.ac.calrolor.ecs.iam.notification.generated.MessageHeader messageHeader;
    private java.lang.String body;

    /**
     * Left empty for the bean deserializer, which fills the two properties through the setters.
     */
    public Message() {
    }

    public uk.ac.calrolor.ecs.iam.notification.generated.MessageHeader getMessageHeader() {
        return messageHeader;
    }

    public void setMessageHeader(uk.ac.calrolor.ecs.iam.notification.generated.MessageHeader messageHeader) {
        this.messageHeader = messageHeader;
    }

    public java.lang.String getBody() {
        return body;
    }

    public void setBody(java.lang.String body) {
        this.body = body;
    }
}
