/*
 * Part of the stand-in for the Grimoires registry (see GrimoiresProxy): one published service.
 */
package uk.ac.calrolor.ecs.grimoires.server.impl.uddiv2.datamodel;

import javax.xml.namespace.QName;

import org.apache.axis.encoding.Serializer;
import org.apache.axis.encoding.ser.BeanSerializer;

public class BusinessService {
    private final String serviceKey;
    private final String businessKey;
    private final String name;
    private final String description;
    private final String accessPoint;
    private final String wsdl;

    public BusinessService(String serviceKey, String businessKey, String name, String description, String accessPoint, String wsdl) {
        this.serviceKey = serviceKey;
        this.businessKey = businessKey;
        this.name = name;
        this.description = description;
        this.accessPoint = accessPoint;
        this.wsdl = wsdl;
    }

    public String getServiceKey() {
        return serviceKey;
    }

    public String getBusinessKey() {
        return businessKey;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getAccessPoint() {
        return accessPoint;
    }

    public String getWsdl() {
        return wsdl;
    }

    /** Lets Axis write this bean as XML */
    public static Serializer getSerializer(String mechType, Class<?> javaType, QName xmlType) {
        return new BeanSerializer(javaType, xmlType);
    }
}
