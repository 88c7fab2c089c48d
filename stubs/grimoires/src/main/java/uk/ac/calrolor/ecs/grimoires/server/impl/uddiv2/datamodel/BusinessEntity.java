/*
 * Part of the stand-in for the Grimoires registry (see GrimoiresProxy): one published business.
 */
package uk.ac.calrolor.ecs.grimoires.server.impl.uddiv2.datamodel;

import javax.xml.namespace.QName;

import org.apache.axis.encoding.Serializer;
import org.apache.axis.encoding.ser.BeanSerializer;

public class BusinessEntity {
    private final String businessKey;
    private final String name;
    private final String description;

    public BusinessEntity(String businessKey, String name, String description) {
        this.businessKey = businessKey;
        this.name = name;
        this.description = description;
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

    /** Lets Axis write this bean as XML */
    public static Serializer getSerializer(String mechType, Class<?> javaType, QName xmlType) {
        return new BeanSerializer(javaType, xmlType);
    }
}
