/*
 * Type-safe enumeration of message categories: each constant is built through the protected
 * constructor, which records it in a static map keyed by its string, and fromValue/fromString look
 * instances up in that map, so equality can be by identity.
 */
package uk.ac.calrolor.ecs.iam.notification.generated;

import java.io.Serializable;
import java.util.HashMap;

public class MessageCategory implements Serializable {
    private String _value_;
    public MessageCategory() {
    }
    /**
     * Declared before the constants so the map already exists when their constructors call put
     * during class initialization.
     */
    private static HashMap _table_ = new HashMap();
    public static final String _ADMIN = "ADMIN";
    public static final String _SYSTEM = "SYSTEM";
    public static final String _CLIENT = "CLIENT";
    protected MessageCategory(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }
    public static final MessageCategory ADMIN = new MessageCategory(_ADMIN);
    public static final MessageCategory SYSTEM = new MessageCategory(_SYSTEM);
    public static final MessageCategory CLIENT = new MessageCategory(_CLIENT);
    public String getValue() { return _value_;}
    public static MessageCategory fromValue(String value)
          throws IllegalStateException {
        MessageCategory category = (MessageCategory)
            _table_.get(value);
        // Lookup is exact and case-sensitive: "SYSTEM" returns SYSTEM, while "system" or null
        // finds nothing and throws.
        if (category==null) throw new IllegalStateException();
        return category;
    }
    public static MessageCategory fromString(String value) 
          throws IllegalStateException {
        return fromValue(value);
    }
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /** A deserialized copy is replaced by the registered constant, so identity equality holds. */
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    
    
}
