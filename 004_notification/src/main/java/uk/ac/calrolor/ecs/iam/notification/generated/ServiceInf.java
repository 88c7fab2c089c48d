package uk.ac.calrolor.ecs.iam.notification.generated;

/**
 * Serializable bean carried over SOAP: information about the service.
 */
public class ServiceInf  implements java.io.Serializable {

    public ServiceInf() {
    }
}
