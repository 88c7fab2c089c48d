/*
 * Declares lookup operations on the remote service: name lists of subscribers, publishers and
 * topics, some filtered by one string argument, boolean existence checks, the topic hierarchy and
 * topic objects. Every method may throw RemoteException.
 * NotificationServiceLocator.getServiceBrowser or getPort supplies a SOAP stub that implements it.
 */
package uk.ac.calrolor.ecs.iam.notification.generated;

public interface ServiceBrowser extends java.rmi.Remote {
    public uk.ac.calrolor.ecs.iam.notification.generated.ServiceInf getServiceInf() throws java.rmi.RemoteException;
    public java.lang.String[] findAllSubscriberNames() throws java.rmi.RemoteException;
    public java.lang.String[] findSubscriberNamesByTopic(java.lang.String in0) throws java.rmi.RemoteException;
    public java.lang.String[] findAllPublisherNames() throws java.rmi.RemoteException;
    public java.lang.String[] findPublisherNamesByTopic(java.lang.String in0) throws java.rmi.RemoteException;
    public java.lang.String[] findAllTopicNames() throws java.rmi.RemoteException;
    public java.lang.String[] findTopicNamesByPublisher(java.lang.String in0) throws java.rmi.RemoteException;
    public java.lang.String[] findTopicNamesBySubscriber(java.lang.String in0) throws java.rmi.RemoteException;
    public boolean publisherExists(java.lang.String in0) throws java.rmi.RemoteException;
    public boolean isClientRegistered(java.lang.String in0) throws java.rmi.RemoteException;
    public boolean containsVirtualSubscriptionsForTopic(java.lang.String in0) throws java.rmi.RemoteException;
    public boolean isSubscriptionRegistered(java.lang.String in0, java.lang.String in1) throws java.rmi.RemoteException;
    public boolean topicExists(java.lang.String in0) throws java.rmi.RemoteException;
    /**
     * The map is a raw HashMap, so callers must cast its keys and values themselves.
     */
    public java.util.HashMap getTopicHierarchy() throws java.rmi.RemoteException;
    public uk.ac.calrolor.ecs.iam.notification.generated.Topic[] getAllTopicsForClient() throws java.rmi.RemoteException;
}
