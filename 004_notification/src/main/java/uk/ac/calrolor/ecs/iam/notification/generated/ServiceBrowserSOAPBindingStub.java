/*
 * Each method forwards its operation name and answer type to the inherited invoke. The find
 * methods expect String[], getTopicHierarchy expects a HashMap and getAllTopicsForClient a
 * Topic[], each produced by Axis's JavaUtils.convert from what the call returns. The boolean
 * queries unbox a Boolean.
 */
package uk.ac.calrolor.ecs.iam.notification.generated;

/**
 * Client stub of the ServiceBrowser port: each method invokes the SOAP operation of the same name.
 */
public class ServiceBrowserSOAPBindingStub extends NotificationSOAPBindingStub implements ServiceBrowser {
    /**
     * Passing null for service makes the base constructor create a new Axis Service.
     */
    public ServiceBrowserSOAPBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        super(endpointURL, service);
    }

    /**
     * Sent with no arguments, so the empty varargs array makes the call carry no parameters.
     */
    public uk.ac.calrolor.ecs.iam.notification.generated.ServiceInf getServiceInf() throws java.rmi.RemoteException {
        return (uk.ac.calrolor.ecs.iam.notification.generated.ServiceInf) invoke("getServiceInf", uk.ac.calrolor.ecs.iam.notification.generated.ServiceInf.class);
    }

    public java.lang.String[] findAllSubscriberNames() throws java.rmi.RemoteException {
        // The answer is cast after conversion; if the converted answer is not a String[], the cast
        // throws ClassCastException.
        return (java.lang.String[]) invoke("findAllSubscriberNames", java.lang.String[].class);
    }

    /**
     * Works like findAllSubscriberNames, with in0 sent as the one parameter.
     */
    public java.lang.String[] findSubscriberNamesByTopic(java.lang.String in0) throws java.rmi.RemoteException {
        return (java.lang.String[]) invoke("findSubscriberNamesByTopic", java.lang.String[].class, in0);
    }

    public java.lang.String[] findAllPublisherNames() throws java.rmi.RemoteException {
        return (java.lang.String[]) invoke("findAllPublisherNames", java.lang.String[].class);
    }

    public java.lang.String[] findPublisherNamesByTopic(java.lang.String in0) throws java.rmi.RemoteException {
        return (java.lang.String[]) invoke("findPublisherNamesByTopic", java.lang.String[].class, in0);
    }

    public java.lang.String[] findAllTopicNames() throws java.rmi.RemoteException {
        return (java.lang.String[]) invoke("findAllTopicNames", java.lang.String[].class);
    }

    /**
     * Works like findPublisherNamesByTopic, with in0 as the single parameter.
     */
    public java.lang.String[] findTopicNamesByPublisher(java.lang.String in0) throws java.rmi.RemoteException {
        return (java.lang.String[]) invoke("findTopicNamesByPublisher", java.lang.String[].class, in0);
    }

    public java.lang.String[] findTopicNamesBySubscriber(java.lang.String in0) throws java.rmi.RemoteException {
        return (java.lang.String[]) invoke("findTopicNamesBySubscriber", java.lang.String[].class, in0);
    }

    public boolean publisherExists(java.lang.String in0) throws java.rmi.RemoteException {
        // The answer is unboxed, so the converted result must not be null; the other boolean
        // queries follow the same pattern.
        return ((Boolean) invoke("publisherExists", Boolean.class, in0)).booleanValue();
    }

    public boolean isClientRegistered(java.lang.String in0) throws java.rmi.RemoteException {
        return ((Boolean) invoke("isClientRegistered", Boolean.class, in0)).booleanValue();
    }

    public boolean containsVirtualSubscriptionsForTopic(java.lang.String in0) throws java.rmi.RemoteException {
        return ((Boolean) invoke("containsVirtualSubscriptionsForTopic", Boolean.class, in0)).booleanValue();
    }

    public boolean isSubscriptionRegistered(java.lang.String in0, java.lang.String in1) throws java.rmi.RemoteException {
        return ((Boolean) invoke("isSubscriptionRegistered", Boolean.class, in0, in1)).booleanValue();
    }

    /**
     * PublishProcessorImpl calls this with its configured topic name and registers the topic only
     * when it gets false.
     */
    public boolean topicExists(java.lang.String in0) throws java.rmi.RemoteException {
        return ((Boolean) invoke("topicExists", Boolean.class, in0)).booleanValue();
    }

    public java.util.HashMap getTopicHierarchy() throws java.rmi.RemoteException {
        // The raw HashMap is returned as converted, with no typing of its keys or values.
        return (java.util.HashMap) invoke("getTopicHierarchy", java.util.HashMap.class);
    }

    public uk.ac.calrolor.ecs.iam.notification.generated.Topic[] getAllTopicsForClient() throws java.rmi.RemoteException {
        // Sent without arguments; the answer is converted to a Topic array whose elements use the
        // Topic bean mapping.
        return (uk.ac.calrolor.ecs.iam.notification.generated.Topic[]) invoke("getAllTopicsForClient", uk.ac.calrolor.ecs.iam.notification.generated.Topic[].class);
    }
}
