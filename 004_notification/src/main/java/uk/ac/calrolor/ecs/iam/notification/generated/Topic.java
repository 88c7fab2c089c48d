/*
 * Names a topic and describes it; PublishProcessorImpl sets both properties and passes it to
 * registerTopic when the service browser reports the topic missing.
 */
package uk.ac.calrolor.ecs.iam.notification.generated;

/**
 * Serializable bean carried over SOAP: a topic messages are published on.
 */
public class Topic  implements java.io.Serializable {
    private java.lang.String name;
    private java.lang.String description;

    /**
     * The bean deserializer needs this empty constructor.
     */
    public Topic() {
    }

    public java.lang.String getName() {
        return name;
    }

    public void setName(java.lang.String name) {
        this.name = name;
    }

    public java.lang.String getDescription() {
        return description;
    }

    public void setDescription(java.lang.String description) {
        this.description = description;
    }
}
