/*
 * Holds quality-of-service settings as plain mutable fields: subscriber option, topic option, pull
 * message limit and queue name. The three int settings start at -1, outside the 0 to 3 range of
 * the named constants, so -1 marks a value still at its default.
 */
package uk.ac.calrolor.ecs.iam.notification.generated;

public class QOS  implements java.io.Serializable {
    private int subscriberOption = -1;
    private int topicOption = -1;
    private int pullMessageLimit = -1;
    private java.lang.String queueName;
    private java.util.HashMap map;

    /**
     * No setter checks its argument against these constants; any int is stored as given.
     */
    public final static int TRANSIENT_SUBSCRIBER = 0;
    public final static int DURABLE_SUBSCRIBER = 1; 
    public final static int DURABLE_TOPIC_SUBSCRIBER = 2; 
    public final static int DURABLE_TOPIC = 3; 

    public QOS() {
    }

    public void setSubscriberOption(int so) {
        subscriberOption = so;
    }

    public int getSubscriberOption() {
        return subscriberOption;
    }

    public void setPullMessageLimit(int pml) {
        pullMessageLimit = pml;
    }

    public int getPullMessageLimit() {
        return pullMessageLimit;
    }

    public void setTopicOption(int t_opt) {
        topicOption = t_opt;
    }

    public int getTopicOption() {
        return topicOption;
    }

    public void setQueueName(java.lang.String qn) {
        queueName = qn;
    }

    public java.lang.String getQueueName() {
        return queueName;
    }

}
