/*
 * Typesafe enumeration of the three message priorities: each constant is one shared instance
 * registered under its string value, so fromValue and fromString turn a string such as "HIGH" back
 * into that same instance, and equality is by identity.
 */
package uk.ac.calrolor.ecs.iam.notification.generated;

import java.io.Serializable;
import java.util.HashMap;

public class Priority implements Serializable {
    private String _value_;
    public Priority() {
    }
    /**
     * Must stay above LOW, NORMAL and HIGH. The constructor registers each constant here during static
     * initialization.
     */
    private static HashMap _table_ = new HashMap();
    public static final String _LOW = "LOW";
    public static final String _NORMAL = "NORMAL";
    public static final String _HIGH = "HIGH";
    /**
     * Each instance built with a value goes into the table, and a second one built with the same
     * value would replace the first there.
     */
    protected Priority(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }
    public static final Priority LOW = new Priority(_LOW);
    public static final Priority NORMAL = new Priority(_NORMAL);
    public static final Priority HIGH = new Priority(_HIGH);
    public String getValue() { return _value_;}
    /**
     * An unknown or null value throws IllegalStateException instead of returning null, so "HIGH"
     * gives HIGH but "high" throws.
     */
    public static Priority fromValue(String value)
          throws IllegalStateException {
        Priority priority = (Priority)
            _table_.get(value);
        if (priority==null) throw new IllegalStateException();
        return priority;
    }
    public static Priority fromString(String value) 
          throws IllegalStateException {
        return fromValue(value);
    }
    /**
     * Identity is enough here because fromValue and readResolve only ever return the registered
     * constants.
     */
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /** A deserialized copy is replaced by the registered constant, so identity equality holds. */
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    
}
