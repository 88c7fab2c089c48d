/*
 * Type-safe enumeration of the PS and PP messaging model codes; the protected constructor
 * registers each constant in a static map that fromValue searches, so every lookup of a known code
 * yields the same shared instance.
 */
package uk.ac.calrolor.ecs.iam.notification.generated;

import java.io.Serializable;
import java.util.HashMap;

public class MessagingModel implements Serializable {
    private String _value_;
    public MessagingModel() {
    }
    private static HashMap _table_ = new HashMap();
    public static final String _PS = "PS";
    public static final String _PP = "PP";
    /**
     * Protected, so only this class or a subclass can add values; a second instance with the same
     * string would replace the earlier map entry, and fromValue would then return the newer one.
     */
    protected MessagingModel(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }
    public static final MessagingModel PS = new MessagingModel(_PS);
    public static final MessagingModel PP = new MessagingModel(_PP);
    public String getValue() { return _value_;}
    public static MessagingModel fromValue(String value)
          throws IllegalStateException {
        MessagingModel model = (MessagingModel)
            _table_.get(value);
        if (model==null) throw new IllegalStateException();
        return model;
    }
    public static MessagingModel fromString(String value) 
          throws IllegalStateException {
        return fromValue(value);
    }
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /** A deserialized copy is replaced by the registered constant, so identity equality holds. */
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    
}
