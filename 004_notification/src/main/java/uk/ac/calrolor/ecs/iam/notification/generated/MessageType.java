/*
 * Type-safe enumeration of the TEXT and OBJECT message types: each constant adds itself to a
 * static map on construction, fromValue resolves a string back to that shared instance, and equals
 * compares by identity.
 */
package uk.ac.calrolor.ecs.iam.notification.generated;

import java.io.Serializable;
import java.util.HashMap;

public class MessageType implements Serializable {
    private String _value_;
    public MessageType() {
    }
    /**
     * Must precede the constants in the source, since static fields initialise in order and each
     * constant's constructor writes into this map.
     */
    private static HashMap _table_ = new HashMap();
    public static final String _TEXT = "TEXT";
    public static final String _OBJECT = "OBJECT";
    protected MessageType(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }
    public static final MessageType TEXT = new MessageType(_TEXT);
    public static final MessageType OBJECT = new MessageType(_OBJECT);
    public String getValue() { return _value_;}
    public static MessageType fromValue(String value)
          throws IllegalStateException {
        MessageType type = (MessageType)
            _table_.get(value);
        if (type==null) throw new IllegalStateException();
        return type;
    }
    public static MessageType fromString(String value) 
          throws IllegalStateException {
        return fromValue(value);
    }
    public boolean equals(Object obj) {return (obj == this);}
    /**
     * Hashes the string value, which stays consistent with identity equality because each known
     * value has one registered instance.
     */
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /** A deserialized copy is replaced by the registered constant, so identity equality holds. */
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    
}
