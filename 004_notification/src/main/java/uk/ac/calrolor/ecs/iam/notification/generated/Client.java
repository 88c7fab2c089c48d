/*
 * Holds a registering client's four text properties. NotificationSOAPBindingStub maps this class
 * to a bean serializer, which uses the public no-argument constructor and the getter/setter pairs
 * to write and rebuild it.
 */
package uk.ac.calrolor.ecs.iam.notification.generated;

/**
 * Serializable bean carried over SOAP: a publisher or subscriber as it registers with the service.
 */
public class Client  implements java.io.Serializable {
    private java.lang.String name;
    private java.lang.String description;
    private java.lang.String bindingInfo;
    private java.lang.String routingInfo;

    /**
     * Needed by the deserializer, which creates an empty instance and then calls the setters.
     */
    public Client() {
    }

    /**
     * Takes the values as given, nulls included; PublishProcessorImpl passes the configured name
     * and three default strings in this order.
     */
    public Client(java.lang.String name, java.lang.String description, java.lang.String bindingInfo, java.lang.String routingInfo) {
        this.name = name;
        this.description = description;
        this.bindingInfo = bindingInfo;
        this.routingInfo = routingInfo;
    }

    public java.lang.String getName() {
        return name;
    }

    public void setName(java.lang.String name) {
        this.name = name;
    }

    public java.lang.String getDescription() {
        return description;
    }

    public void setDescription(java.lang.String description) {
        this.description = description;
    }

    public java.lang.String getBindingInfo() {
        return bindingInfo;
    }

    public void setBindingInfo(java.lang.String bindingInfo) {
        this.bindingInfo = bindingInfo;
    }

    public java.lang.String getRoutingInfo() {
        return routingInfo;
    }

    public void setRoutingInfo(java.lang.String routingInfo) {
        this.routingInfo = routingInfo;
    }
}
