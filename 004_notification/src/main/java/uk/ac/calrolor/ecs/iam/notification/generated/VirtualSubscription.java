/*
 * Groups four strings, a virtual topic id, a topic name, a service key and a service endpoint, in
 * a serializable bean with setters and getters. All start as null. Because equals and hashCode are
 * inherited from Object, two instances holding the same values count as different map keys.
 */
package uk.ac.calrolor.ecs.iam.notification.generated;

public class VirtualSubscription  implements java.io.Serializable {
    private java.lang.String virtualTopicId;
    private java.lang.String topicName;
    private java.lang.String serviceKey;
    private java.lang.String serviceEndPoint;

    public VirtualSubscription() {
    }

    public void setServiceKey(java.lang.String serviceKey) {
        this.serviceKey = serviceKey;
    }
    public java.lang.String getServiceKey() {
        return serviceKey;
    }

    public void setVirtualTopicId(java.lang.String virtualTopicId) {
        this.virtualTopicId = virtualTopicId;
    }

    public java.lang.String getVirtualTopicId() {
        return virtualTopicId;
    }

    public void setTopicName(java.lang.String tn) {
        topicName = tn;
    }

    public java.lang.String getTopicName() {
        return topicName;
    }

    public void setServiceEndPoint(java.lang.String sep) {
        serviceEndPoint = sep;
    }

    public java.lang.String getServiceEndPoint() {
        return serviceEndPoint;
    }

}
