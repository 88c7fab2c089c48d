/*
 * Declares the remote operations a subscribing client calls. These cover registering itself with
 * or without a QOS, updating or dropping its profile, and registering, modifying or removing
 * interest through Subscription objects. It can also renew a Lease, subscribe and unsubscribe, and
 * pull messages with getMessages, fetchMessage and isMessageChanged. Every method may throw
 * RemoteException, and NotificationServiceLocator.getSubscriber or getPort returns a SOAP stub
 * that implements it.
 */
package uk.ac.calrolor.ecs.iam.notification.generated;

public interface Subscriber extends java.rmi.Remote {
    public uk.ac.calrolor.ecs.iam.notification.generated.Registration register(uk.ac.calrolor.ecs.iam.notification.generated.Client in0) throws java.rmi.RemoteException;
    public uk.ac.calrolor.ecs.iam.notification.generated.Registration registerWithQOS(uk.ac.calrolor.ecs.iam.notification.generated.Client in0, uk.ac.calrolor.ecs.iam.notification.generated.QOS in1) throws java.rmi.RemoteException;
    public boolean unregister(java.lang.String in0) throws java.rmi.RemoteException;
    public uk.ac.calrolor.ecs.iam.notification.generated.Registration updateSubscriberProfile(uk.ac.calrolor.ecs.iam.notification.generated.Client in0) throws java.rmi.RemoteException;
    /**
     * registerInterest and modifyInterest both take a Subscription, which carries topic name,
     * selectors, QOS and lease, and both return a Registration.
     */
    public uk.ac.calrolor.ecs.iam.notification.generated.Registration registerInterest(java.lang.String in0, uk.ac.calrolor.ecs.iam.notification.generated.Subscription in1) throws java.rmi.RemoteException;
    public uk.ac.calrolor.ecs.iam.notification.generated.Registration modifyInterest(java.lang.String in0, uk.ac.calrolor.ecs.iam.notification.generated.Subscription in1) throws java.rmi.RemoteException;
    public boolean unregisterInterest(java.lang.String in0, java.lang.String in1) throws java.rmi.RemoteException;
    public boolean renewLease(java.lang.String in0, uk.ac.calrolor.ecs.iam.notification.generated.Lease in1) throws java.rmi.RemoteException;
    /**
     * Returns an array of Message objects, while fetchMessage returns a single one; both take the
     * same two string arguments.
     */
    public uk.ac.calrolor.ecs.iam.notification.generated.Message[] getMessages(java.lang.String in0, java.lang.String in1) throws java.rmi.RemoteException;
    public void subscribe(java.lang.String in0, java.lang.String in1, java.lang.String in2, long in3) throws java.rmi.RemoteException;
    public boolean unsubscribe(java.lang.String in0, java.lang.String in1) throws java.rmi.RemoteException;
    public boolean isMessageChanged(java.lang.String in0) throws java.rmi.RemoteException;
    public uk.ac.calrolor.ecs.iam.notification.generated.Message fetchMessage(java.lang.String in0, java.lang.String in1) throws java.rmi.RemoteException;
    public boolean ackNewFederatedService(java.lang.String in0, java.lang.String in1) throws java.rmi.RemoteException;
}
