/*
 * Every method forwards its operation name, answer class and arguments in parameter order to the
 * inherited invoke. The registration-style operations expect a Registration bean and the boolean
 * ones a Boolean that is unboxed. getMessages expects an array of Message beans, fetchMessage a
 * single one, and subscribe expects no answer at all.
 */
package uk.ac.calrolor.ecs.iam.notification.generated;

/**
 * Client stub of the Subscriber port: each method invokes the SOAP operation of the same name.
 */
public class SubscriberSOAPBindingStub extends NotificationSOAPBindingStub implements Subscriber {
    /**
     * A null service makes the base constructor use a new Axis Service; the endpoint is stored and
     * used for every call.
     */
    public SubscriberSOAPBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        super(endpointURL, service);
    }

    public uk.ac.calrolor.ecs.iam.notification.generated.Registration register(uk.ac.calrolor.ecs.iam.notification.generated.Client in0) throws java.rmi.RemoteException {
        // Uses the same operation name as the Publisher port's register, but is sent to this
        // stub's own endpoint.
        return (uk.ac.calrolor.ecs.iam.notification.generated.Registration) invoke("register", uk.ac.calrolor.ecs.iam.notification.generated.Registration.class, in0);
    }

    public uk.ac.calrolor.ecs.iam.notification.generated.Registration registerWithQOS(uk.ac.calrolor.ecs.iam.notification.generated.Client in0, uk.ac.calrolor.ecs.iam.notification.generated.QOS in1) throws java.rmi.RemoteException {
        // Sends the Client and a QOS bean as two parameters; registerTypeMappings maps both.
        return (uk.ac.calrolor.ecs.iam.notification.generated.Registration) invoke("registerWithQOS", uk.ac.calrolor.ecs.iam.notification.generated.Registration.class, in0, in1);
    }

    public boolean unregister(java.lang.String in0) throws java.rmi.RemoteException {
        // A null converted answer would throw NullPointerException on unboxing; the same holds for
        // every boolean method below.
        return ((Boolean) invoke("unregister", Boolean.class, in0)).booleanValue();
    }

    public uk.ac.calrolor.ecs.iam.notification.generated.Registration updateSubscriberProfile(uk.ac.calrolor.ecs.iam.notification.generated.Client in0) throws java.rmi.RemoteException {
        return (uk.ac.calrolor.ecs.iam.notification.generated.Registration) invoke("updateSubscriberProfile", uk.ac.calrolor.ecs.iam.notification.generated.Registration.class, in0);
    }

    public uk.ac.calrolor.ecs.iam.notification.generated.Registration registerInterest(java.lang.String in0, uk.ac.calrolor.ecs.iam.notification.generated.Subscription in1) throws java.rmi.RemoteException {
        // in0 is a string and in1 a Subscription bean; the answer comes back as a Registration.
        return (uk.ac.calrolor.ecs.iam.notification.generated.Registration) invoke("registerInterest", uk.ac.calrolor.ecs.iam.notification.generated.Registration.class, in0, in1);
    }

    public uk.ac.calrolor.ecs.iam.notification.generated.Registration modifyInterest(java.lang.String in0, uk.ac.calrolor.ecs.iam.notification.generated.Subscription in1) throws java.rmi.RemoteException {
        // Has the same parameter and answer types as registerInterest, under another operation
        // name.
        return (uk.ac.calrolor.ecs.iam.notification.generated.Registration) invoke("modifyInterest", uk.ac.calrolor.ecs.iam.notification.generated.Registration.class, in0, in1);
    }

    public boolean unregisterInterest(java.lang.String in0, java.lang.String in1) throws java.rmi.RemoteException {
        return ((Boolean) invoke("unregisterInterest", Boolean.class, in0, in1)).booleanValue();
    }

    public boolean renewLease(java.lang.String in0, uk.ac.calrolor.ecs.iam.notification.generated.Lease in1) throws java.rmi.RemoteException {
        // The Lease bean is mapped even though it carries no properties, so it is sent as an
        // element with no fields.
        return ((Boolean) invoke("renewLease", Boolean.class, in0, in1)).booleanValue();
    }

    public uk.ac.calrolor.ecs.iam.notification.generated.Message[] getMessages(java.lang.String in0, java.lang.String in1) throws java.rmi.RemoteException {
        // The answer is converted to Message[], so each element must deserialize as the Message
        // bean with its MessageHeader.
        return (uk.ac.calrolor.ecs.iam.notification.generated.Message[]) invoke("getMessages", uk.ac.calrolor.ecs.iam.notification.generated.Message[].class, in0, in1);
    }

    public void subscribe(java.lang.String in0, java.lang.String in1, java.lang.String in2, long in3) throws java.rmi.RemoteException {
        // The long is boxed to a Long, and the null return type means any answer is discarded.
        invoke("subscribe", null, in0, in1, in2, in3);
    }

    public boolean unsubscribe(java.lang.String in0, java.lang.String in1) throws java.rmi.RemoteException {
        return ((Boolean) invoke("unsubscribe", Boolean.class, in0, in1)).booleanValue();
    }

    public boolean isMessageChanged(java.lang.String in0) throws java.rmi.RemoteException {
        return ((Boolean) invoke("isMessageChanged", Boolean.class, in0)).booleanValue();
    }

    public uk.ac.calrolor.ecs.iam.notification.generated.Message fetchMessage(java.lang.String in0, java.lang.String in1) throws java.rmi.RemoteException {
        // Returns a single Message, cast after conversion.
        return (uk.ac.calrolor.ecs.iam.notification.generated.Message) invoke("fetchMessage", uk.ac.calrolor.ecs.iam.notification.generated.Message.class, in0, in1);
    }

    public boolean ackNewFederatedService(java.lang.String in0, java.lang.String in1) throws java.rmi.RemoteException {
        // Sends two strings and unboxes the Boolean answer like the other boolean operations.
        return ((Boolean) invoke("ackNewFederatedService", Boolean.class, in0, in1)).booleanValue();
    }
}
