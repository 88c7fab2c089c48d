package uk.ac.calrolor.ecs.iam.notification.generated;

/**
 * Serializable bean carried over SOAP: the answer to a registration, carrying the id the service assigned.
 */
public class Registration  implements java.io.Serializable {
    private java.lang.String id;

    public Registration() {
    }

    public java.lang.String getId() {
        return id;
    }

    public void setId(java.lang.String id) {
        this.id = id;
    }
}
