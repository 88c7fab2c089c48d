/*
 * Declares the remote operations a publishing client calls: registering and updating its profile
 * as a Client, registering topics with or without a QOS, unregistering topics or itself, renewing
 * a Lease, publishing messages and starting a benchmark. Every method may throw RemoteException.
 * NotificationServiceLocator.getPublisher or getPort returns a SOAP stub that implements it.
 */
package uk.ac.calrolor.ecs.iam.notification.generated;

public interface Publisher extends java.rmi.Remote {
    public uk.ac.calrolor.ecs.iam.notification.generated.Registration register(uk.ac.calrolor.ecs.iam.notification.generated.Client in0) throws java.rmi.RemoteException;
    public void beginBenchmark(int in0) throws java.rmi.RemoteException;
    public java.lang.String registerTopic(java.lang.String in0, uk.ac.calrolor.ecs.iam.notification.generated.Topic in1) throws java.rmi.RemoteException;
    public java.lang.String registerTopicWithQOS(java.lang.String in0, uk.ac.calrolor.ecs.iam.notification.generated.Topic in1, uk.ac.calrolor.ecs.iam.notification.generated.QOS in2) throws java.rmi.RemoteException;
    public boolean unregisterTopic(java.lang.String in0, java.lang.String in1) throws java.rmi.RemoteException;
    public boolean unregister(java.lang.String in0) throws java.rmi.RemoteException;
    public uk.ac.calrolor.ecs.iam.notification.generated.Registration updatePublisherProfile(uk.ac.calrolor.ecs.iam.notification.generated.Client in0) throws java.rmi.RemoteException;
    public boolean renewLease(java.lang.String in0, uk.ac.calrolor.ecs.iam.notification.generated.Lease in1) throws java.rmi.RemoteException;
    /**
     * publish takes a Message as its third argument, publish2 a plain string and
     * publishOnVirtualTopic a Message again; all three return a string.
     */
    public java.lang.String publish(java.lang.String in0, java.lang.String in1, uk.ac.calrolor.ecs.iam.notification.generated.Message in2) throws java.rmi.RemoteException;
    public java.lang.String publish2(java.lang.String in0, java.lang.String in1, java.lang.String in2) throws java.rmi.RemoteException;
    public java.lang.String publishOnVirtualTopic(java.lang.String in0, java.lang.String in1, uk.ac.calrolor.ecs.iam.notification.generated.Message in2) throws java.rmi.RemoteException;
}
