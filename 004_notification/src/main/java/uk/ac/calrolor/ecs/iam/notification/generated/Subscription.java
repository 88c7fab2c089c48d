/*
 * Carries one subscription's settings between client and service: a name and id, the topic name, a
 * MessageSelector, a publisher selector string, a QOS, a Lease and a virtual topic id. Every field
 * is null until its setter runs. Each setter stores the reference it is given, so later changes to
 * a passed QOS or Lease show through the getters.
 */
package uk.ac.calrolor.ecs.iam.notification.generated;

public class Subscription  implements java.io.Serializable {
    private java.lang.String name;
    private java.lang.String subscriptionId;
    private java.lang.String topicName;
    private uk.ac.calrolor.ecs.iam.notification.generated.MessageSelector messageSelector;
    private java.lang.String publisherSelector;
    /**
     * Java serialization of a Subscription also writes this QOS, the MessageSelector and the
     * Lease, so each referenced object must be Serializable for writeObject to succeed.
     */
    private uk.ac.calrolor.ecs.iam.notification.generated.QOS qos;
    private uk.ac.calrolor.ecs.iam.notification.generated.Lease lease;
    private java.lang.String virtualTopicId;

    public Subscription() {
    }


    public java.lang.String getName() {
        return name;
    }

    public void setName(java.lang.String name) {
        this.name = name;
    }


    public java.lang.String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(java.lang.String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }


    public java.lang.String getTopicName() {
        return topicName;
    }


    public void setTopicName(java.lang.String topicName) {
        this.topicName = topicName;
    }


    public uk.ac.calrolor.ecs.iam.notification.generated.MessageSelector getMessageSelector() {
        return messageSelector;
    }


    public void setMessageSelector(uk.ac.calrolor.ecs.iam.notification.generated.MessageSelector messageSelector) {
        this.messageSelector = messageSelector;
    }


    public java.lang.String getPublisherSelector() {
        return publisherSelector;
    }


    public void setPublisherSelector(java.lang.String publisherSelector) {
        this.publisherSelector = publisherSelector;
    }


    public uk.ac.calrolor.ecs.iam.notification.generated.QOS getQos() {
        return qos;
    }


    /**
     * A QOSSubscription is accepted as well; its queue name is then read through the subclass
     * override.
     */
    public void setQos(uk.ac.calrolor.ecs.iam.notification.generated.QOS qos) {
        this.qos = qos;
    }


    public uk.ac.calrolor.ecs.iam.notification.generated.Lease getLease() {
        return lease;
    }


    public void setLease(uk.ac.calrolor.ecs.iam.notification.generated.Lease lease) {
        this.lease = lease;
    }

    /**
     * Stored as given, null included. Nothing ties it to topicName, so the two must be set
     * separately.
     */
    public void setVirtualTopicId(java.lang.String vId) {
        virtualTopicId = vId;
    }

    public java.lang.String getVirtualTopicId() {
        return virtualTopicId;
    }
}
