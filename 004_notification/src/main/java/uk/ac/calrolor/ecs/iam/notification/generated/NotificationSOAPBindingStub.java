package uk.ac.calrolor.ecs.iam.notification.generated;

import javax.xml.namespace.QName;

import org.apache.axis.Constants;
import org.apache.axis.client.Call;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.encoding.TypeMapping;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.encoding.ser.EnumDeserializerFactory;
import org.apache.axis.encoding.ser.EnumSerializerFactory;
import org.apache.axis.utils.JavaUtils;

/**
 * What the three port stubs share: every port method invokes the SOAP operation of the same name
 * at the stub's endpoint (RPC/encoded), with the beans and enumerations of this package
 * mapped in the urn:Notification_Service namespace. A SOAP fault reaches the caller as
 * RemoteException (AxisFault).
 */
public abstract class NotificationSOAPBindingStub extends org.apache.axis.client.Stub {
    public static final String NAMESPACE = "urn:Notification_Service";

    private static final Class[] BEANS = { Client.class, Registration.class, Topic.class, Message.class, MessageHeader.class, DeliveryMode.class,
            Subscription.class, QOS.class, QOSSubscription.class, MessageSelector.class, Lease.class, ServiceInf.class };

    private static final Class[] ENUMERATIONS = { MessageType.class, MessageCategory.class, Priority.class };

    protected NotificationSOAPBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        this.service = service == null ? new org.apache.axis.client.Service() : service;
        this.cachedEndpoint = endpointURL;
    }

    /**
     * Maps the beans and the enumerations (arrays of them take Axis's own array serializers) in the given type mapping; the service
     * side uses the same mapping.
     */
    public static void registerTypeMappings(TypeMapping mapping) {
        for (Class bean : BEANS) {
            QName qname = new QName(NAMESPACE, bean.getSimpleName());
            mapping.register(bean, qname, new BeanSerializerFactory(bean, qname), new BeanDeserializerFactory(bean, qname));
        }
        for (Class enumeration : ENUMERATIONS) {
            QName qname = new QName(NAMESPACE, enumeration.getSimpleName());
            mapping.register(enumeration, qname, new EnumSerializerFactory(enumeration, qname), new EnumDeserializerFactory(enumeration, qname));
        }
    }

    /**
     * Invokes the operation with the arguments and returns the answer converted to returnType
     * (null for none).
     */
    protected Object invoke(String operation, Class returnType, Object... args) throws java.rmi.RemoteException {
        try {
            Call call = _createCall();
            call.setTargetEndpointAddress(cachedEndpoint);
            registerTypeMappings(call.getTypeMapping());
            call.setEncodingStyle(Constants.URI_SOAP11_ENC);
            call.setOperationStyle(Style.RPC);
            call.setOperationUse(Use.ENCODED);
            call.setSOAPActionURI("");
            call.setOperationName(new QName(NAMESPACE, operation));
            Object answer = call.invoke(args);
            return returnType == null ? null : JavaUtils.convert(answer, returnType);
        } catch (javax.xml.rpc.ServiceException e) {
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", e);
        }
    }
}
