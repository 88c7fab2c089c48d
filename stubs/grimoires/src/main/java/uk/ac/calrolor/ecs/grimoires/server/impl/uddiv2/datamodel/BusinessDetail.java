/*
 * Part of the stand-in for the Grimoires registry (see GrimoiresProxy): the businesses a find returned.
 */
package uk.ac.calrolor.ecs.grimoires.server.impl.uddiv2.datamodel;

import javax.xml.namespace.QName;

import org.apache.axis.encoding.Serializer;
import org.apache.axis.encoding.ser.BeanSerializer;

public class BusinessDetail {
    private final BusinessEntity[] businessEntity;

    public BusinessDetail(BusinessEntity[] businessEntity) {
        this.businessEntity = businessEntity;
    }

    public BusinessEntity[] getBusinessEntity() {
        return businessEntity;
    }

    /** Lets Axis write this bean as XML */
    public static Serializer getSerializer(String mechType, Class<?> javaType, QName xmlType) {
        return new BeanSerializer(javaType, xmlType);
    }
}
