package uk.ac.calrolor.ecs.iam.notification.generated;

/**
 * Serializable bean carried over SOAP: the lease of a registration or subscription.
 */
public class Lease  implements java.io.Serializable {

    public Lease() {
    }
}
