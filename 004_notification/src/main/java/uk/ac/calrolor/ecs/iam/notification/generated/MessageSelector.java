package uk.ac.calrolor.ecs.iam.notification.generated;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The data type for storing the selection criteria defined by the client
 * for receiving messages of various types.
*/
public class MessageSelector implements Serializable {
    /**
     * Null until set; no default type is applied.
     */
    private MessageType type;              /* The message type of interest to the subscriber. */
    /**
     * Free-form text; nothing in this class parses or validates it.
     */
    private String timeConstraint;
    /**
     * Null until set; no default priority is applied.
     */
    private Priority priority;            /* Indicates the priority of the message for the purpose of filtering at the subscriptions.*/
    /**
     * Starts empty. Keys and values must be Serializable for the selector to serialize.
     */
    private HashMap filter = new HashMap();        /* Optional delivery filters to selectively deliver to subscriptions meeting the criteria defined as filter. */

    /**
     * Method to get the type of the message
     * @return the message type
     */
    public MessageType getType() {
        return type;
    }

    /**
     * Method to set the message type
     * @param type the messagetype of type MessageType
     */
    public void setType(MessageType type) {
        this.type = type;
    }

    /**
     * Method to get priority of the message 
     * @return the priorty level of the message
     */    
    public Priority getPriority() {
        return priority;
    }

    /**
     * Method to set the priority of the message
     * @param priority priority of the message to be set of type Priority
     */
    public void setPriority(Priority priority) {
        this.priority = priority;
    } 


    /**
     * Method to get time constraint of the message
     */
    public String getTimeConstraint() {
            return timeConstraint;
    }

    /**
     * Method to set timeconstraint for the messages
     */
    public void setTimeConstraint(String timeConstraint) {
            this.timeConstraint = timeConstraint;
    }

    /**
     * Keeps the given reference. Null is accepted and later returned by getMessageFilter.
     */
    public void setMessageFilter(HashMap filter){
    	this.filter= filter;
    }

    /**
     * Returns the live map, so caller changes affect this selector.
     */
    public HashMap getMessageFilter(){
    	return this.filter;
    }

}
