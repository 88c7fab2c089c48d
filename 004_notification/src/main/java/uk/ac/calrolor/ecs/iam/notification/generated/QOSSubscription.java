/*
 * Extends QOS with its own private queueName and overriding accessors, so a queue name set on it
 * never reaches the QOS field.
 */
package uk.ac.calrolor.ecs.iam.notification.generated;

public class QOSSubscription  extends uk.ac.calrolor.ecs.iam.notification.generated.QOS  {
    private java.lang.String queueName;

    public QOSSubscription() {
    }

    public void setQueueName(java.lang.String qn) {
        queueName = qn;
    }

    public java.lang.String getQueueName() {
        return queueName;
    }

}
