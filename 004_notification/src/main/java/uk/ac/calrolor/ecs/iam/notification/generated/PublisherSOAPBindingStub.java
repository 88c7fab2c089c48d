/*
 * Each method hands the inherited invoke its operation name, the class to convert the answer to,
 * and its arguments in parameter order, then casts the result. The void operations pass null as
 * the class, so the answer is dropped.
 */
package uk.ac.calrolor.ecs.iam.notification.generated;

/**
 * Client stub of the Publisher port: each method invokes the SOAP operation of the same name.
 */
public class PublisherSOAPBindingStub extends NotificationSOAPBindingStub implements Publisher {
    /**
     * A null service makes the base constructor create a new Axis Service.
     */
    public PublisherSOAPBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        super(endpointURL, service);
    }

    /**
     * Returns a Registration whose id PublishProcessorImpl keeps and passes as in0 to
     * registerTopic and publish.
     */
    public uk.ac.calrolor.ecs.iam.notification.generated.Registration register(uk.ac.calrolor.ecs.iam.notification.generated.Client in0) throws java.rmi.RemoteException {
        return (uk.ac.calrolor.ecs.iam.notification.generated.Registration) invoke("register", uk.ac.calrolor.ecs.iam.notification.generated.Registration.class, in0);
    }

    public void beginBenchmark(int in0) throws java.rmi.RemoteException {
        // The varargs call boxes the int to an Integer, and the null return type means nothing is
        // converted or returned.
        invoke("beginBenchmark", null, in0);
    }

    public java.lang.String registerTopic(java.lang.String in0, uk.ac.calrolor.ecs.iam.notification.generated.Topic in1) throws java.rmi.RemoteException {
        return (java.lang.String) invoke("registerTopic", java.lang.String.class, in0, in1);
    }

    public java.lang.String registerTopicWithQOS(java.lang.String in0, uk.ac.calrolor.ecs.iam.notification.generated.Topic in1, uk.ac.calrolor.ecs.iam.notification.generated.QOS in2) throws java.rmi.RemoteException {
        return (java.lang.String) invoke("registerTopicWithQOS", java.lang.String.class, in0, in1, in2);
    }

    /**
     * The answer is converted to Boolean and unboxed, so a null conversion result throws
     * NullPointerException here; the other boolean methods behave the same way.
     */
    public boolean unregisterTopic(java.lang.String in0, java.lang.String in1) throws java.rmi.RemoteException {
        return ((Boolean) invoke("unregisterTopic", Boolean.class, in0, in1)).booleanValue();
    }

    public boolean unregister(java.lang.String in0) throws java.rmi.RemoteException {
        return ((Boolean) invoke("unregister", Boolean.class, in0)).booleanValue();
    }

    public uk.ac.calrolor.ecs.iam.notification.generated.Registration updatePublisherProfile(uk.ac.calrolor.ecs.iam.notification.generated.Client in0) throws java.rmi.RemoteException {
        return (uk.ac.calrolor.ecs.iam.notification.generated.Registration) invoke("updatePublisherProfile", uk.ac.calrolor.ecs.iam.notification.generated.Registration.class, in0);
    }

    public boolean renewLease(java.lang.String in0, uk.ac.calrolor.ecs.iam.notification.generated.Lease in1) throws java.rmi.RemoteException {
        return ((Boolean) invoke("renewLease", Boolean.class, in0, in1)).booleanValue();
    }

    /**
     * PublishProcessorImpl calls this with its registration id, its topic name and a Message whose
     * header it has filled.
     */
    public java.lang.String publish(java.lang.String in0, java.lang.String in1, uk.ac.calrolor.ecs.iam.notification.generated.Message in2) throws java.rmi.RemoteException {
        return (java.lang.String) invoke("publish", java.lang.String.class, in0, in1, in2);
    }

    /**
     * Takes plain text as in2 where publish takes a Message; PublishProcessorImpl sends a
     * serialized XML document this way.
     */
    public java.lang.String publish2(java.lang.String in0, java.lang.String in1, java.lang.String in2) throws java.rmi.RemoteException {
        return (java.lang.String) invoke("publish2", java.lang.String.class, in0, in1, in2);
    }

    /**
     * Takes the same arguments as publish, sent under its own operation name.
     */
    public java.lang.String publishOnVirtualTopic(java.lang.String in0, java.lang.String in1, uk.ac.calrolor.ecs.iam.notification.generated.Message in2) throws java.rmi.RemoteException {
        return (java.lang.String) invoke("publishOnVirtualTopic", java.lang.String.class, in0, in1, in2);
    }
}
