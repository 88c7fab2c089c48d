/*
 * Hands out Axis client stubs for three SOAP ports, Publisher, Subscriber and ServiceBrowser, each
 * built with this locator as its service. Each port has a fixed default endpoint URL and a
 * changeable port name. The no-argument getters parse the default URL and pass it to the
 * URL-taking getters, which build the stub and set the current port name on it. The typed getters
 * return null when the URL is malformed or stub creation raises AxisFault, while the generic
 * getPort methods choose a stub by interface and turn every failure into ServiceException.
 */
package uk.ac.calrolor.ecs.iam.notification.generated;

public class NotificationServiceLocator extends org.apache.axis.client.Service implements NotificationService {

    public NotificationServiceLocator() {
    }

    // Use to get a proxy class for Publisher
    private final java.lang.String Publisher_address = "http://localhost:8080/notification/services/Publisher";

    /**
     * getPublisher() and getPort(Class) both use this same fixed endpoint, so to reach a different
     * host a caller must use getPublisher(URL).
     */
    public java.lang.String getPublisherAddress() {
        return Publisher_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String PublisherWSDDServiceName = "Publisher";
 
    /**
     * This is the port name set on every Publisher stub built afterwards, by getPublisher(URL) and
     * by getPort(Class).
     */
    public java.lang.String getPublisherWSDDServiceName() {
        return PublisherWSDDServiceName;
    }

    /**
     * The name is stored unchecked, null included, and only stubs created after this call get it;
     * stubs already handed out keep their old name.
     */
    public void setPublisherWSDDServiceName(java.lang.String name) {
        PublisherWSDDServiceName = name;
    }

    /**
     * Returns null, not an exception, when the default address cannot be parsed, so callers must
     * check for null as well as catch ServiceException.
     */
    public Publisher getPublisher() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(Publisher_address);
        }
        catch (java.net.MalformedURLException e) {
            return null;
        }
        return getPublisher(endpoint);
    }

    public Publisher getPublisher(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            // Each call builds a new stub, passing this locator as its service.
            PublisherSOAPBindingStub _stub = new PublisherSOAPBindingStub(portAddress, this);
            _stub.setPortName(getPublisherWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            // An AxisFault raised while building the stub is reported as null rather than as
            // ServiceException.
            return null;
        }
    }


    // Use to get a proxy class for Subscriber
    private final java.lang.String Subscriber_address = "http://localhost:8080/notification/services/Subscriber";

    /**
     * Works the same way as the Publisher members: fixed endpoint, changeable port name, and null
     * on a malformed URL or an AxisFault.
     */
    public java.lang.String getSubscriberAddress() {
        return Subscriber_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String SubscriberWSDDServiceName = "Subscriber";

    public java.lang.String getSubscriberWSDDServiceName() {
        return SubscriberWSDDServiceName;
    }

    public void setSubscriberWSDDServiceName(java.lang.String name) {
        SubscriberWSDDServiceName = name;
    }

    public Subscriber getSubscriber() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(Subscriber_address);
        }
        catch (java.net.MalformedURLException e) {
            return null;
        }
        return getSubscriber(endpoint);
    }

    public Subscriber getSubscriber(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            SubscriberSOAPBindingStub _stub = new SubscriberSOAPBindingStub(portAddress, this);
            _stub.setPortName(getSubscriberWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }


    // Use to get a proxy class for ServiceBrowser
    private final java.lang.String ServiceBrowser_address = "http://localhost:8080/notification/services/ServiceBrowser";

    /**
     * Works the same way as the Publisher and Subscriber members, with its own endpoint and port
     * name.
     */
    public java.lang.String getServiceBrowserAddress() {
        return ServiceBrowser_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String ServiceBrowserWSDDServiceName = "ServiceBrowser";

    public java.lang.String getServiceBrowserWSDDServiceName() {
        return ServiceBrowserWSDDServiceName;
    }

    public void setServiceBrowserWSDDServiceName(java.lang.String name) {
        ServiceBrowserWSDDServiceName = name;
    }

    public ServiceBrowser getServiceBrowser() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(ServiceBrowser_address);
        }
        catch (java.net.MalformedURLException e) {
            return null;
        }
        return getServiceBrowser(endpoint);
    }

    public ServiceBrowser getServiceBrowser(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            ServiceBrowserSOAPBindingStub _stub = new ServiceBrowserSOAPBindingStub(portAddress, this);
            _stub.setPortName(getServiceBrowserWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }


    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Checks run in the order Publisher, Subscriber, ServiceBrowser, and the first
            // assignable match wins. For example, Subscriber.class fails the first test and gets a
            // Subscriber stub at the default Subscriber address, carrying the current Subscriber
            // port name.
            if (uk.ac.calrolor.ecs.iam.notification.generated.Publisher.class.isAssignableFrom(serviceEndpointInterface)) {
                PublisherSOAPBindingStub _stub = new PublisherSOAPBindingStub(new java.net.URL(Publisher_address), this);
                _stub.setPortName(getPublisherWSDDServiceName());
                return _stub;
            }
            if (uk.ac.calrolor.ecs.iam.notification.generated.Subscriber.class.isAssignableFrom(serviceEndpointInterface)) {
                SubscriberSOAPBindingStub _stub = new SubscriberSOAPBindingStub(new java.net.URL(Subscriber_address), this);
                _stub.setPortName(getSubscriberWSDDServiceName());
                return _stub;
            }
            if (uk.ac.calrolor.ecs.iam.notification.generated.ServiceBrowser.class.isAssignableFrom(serviceEndpointInterface)) {
                ServiceBrowserSOAPBindingStub _stub = new ServiceBrowserSOAPBindingStub(new java.net.URL(ServiceBrowser_address), this);
                _stub.setPortName(getServiceBrowserWSDDServiceName());
                return _stub;
            }
        }
        catch (java.lang.Throwable t) {
            // Every Throwable is wrapped here: a malformed default URL, an AxisFault, or the
            // NullPointerException that isAssignableFrom throws for a null argument.
            throw new javax.xml.rpc.ServiceException(t);
        }
        // Reached only when no interface matches, for example java.lang.Runnable.class.
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation and set its port name.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        // Errors from the class-based lookup propagate before the cast. The cast requires the
        // returned object to be an Axis Stub, and the given QName then replaces the port name
        // taken from the port-name field.
        java.rmi.Remote _stub = getPort(serviceEndpointInterface);
        ((org.apache.axis.client.Stub) _stub).setPortName(portName);
        return _stub;
    }

    public javax.xml.namespace.QName getServiceName() {
        // Builds a new QName on every call, with namespace urn:Notification_Service and local part
        // NotificationService.
        return new javax.xml.namespace.QName("urn:Notification_Service", "NotificationService");
    }

    /**
     * Filled by the first getPorts call and reused by every later call.
     */
    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        if (ports == null) {
            // The three port QNames have no namespace, unlike the service name.
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("Publisher"));
            ports.add(new javax.xml.namespace.QName("Subscriber"));
            ports.add(new javax.xml.namespace.QName("ServiceBrowser"));
        }
        // The iterator runs over the shared set, so removing through it changes what later calls
        // return.
        return ports.iterator();
    }

}
