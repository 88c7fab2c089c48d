package uk.ac.calrolor.ecs.iam.notification.generated;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The data type for describing the message header.
 * It packages the delivery information for a message.
*/
public class MessageHeader implements Serializable {
    /**
     * Uniqueness is not enforced by this class; it stores whatever the publisher sets.
     */
    private String messageId;         /* A unqiue string value that can be used by the application to identify the message. This is assigned by the publisher.*/
    private String topicName;         /* The qualified name of the topic that identifies the topic for publication. This is defined at the time of creation of the topic. */
    /**
     * Null until set. The PERSISTENT default of DeliveryMode applies only if a DeliveryMode is
     * created and assigned.
     */
    private DeliveryMode deliveryMode;          /* Used to indicate if the message is persitent or non-persistent. */
    /**
     * Null until set; no default message type is applied here.
     */
    private MessageType messageType;           /* The type of the message for the purpose of filtering at the subscriptions - TEXT, OBJECT */
    /**
     * Null until set; no default category is applied here.
     */
    private MessageCategory messageCategory;           /* The category of the message that is used to broadly group the messages for the purpose of filtering at the subscriptions - ADMIN, SYSTEM, CLIENT.*/
    /**
     * Null until set; no default priority is applied here.
     */
    private Priority priority;                /* Indicates the priority of the message for the purpose of filtering at the subscriptions.*/
    private String publisherName;     /* Identifies the publisher that has sent the message. */
    private String routinginfo;    /* Contains any endpoint details required for routing the message. */
    /**
     * Only set and read through its accessors; this class gives it no further meaning.
     */
    private String virtualTopicId;
    
    /**
     * Defaults to 0 when never set.
     */
    private long creationtime;        /* Creation time of the message in milliseconds. */
    /**
     * Defaults to 0 when never set. No ordering against creationtime is checked here.
     */
    private long expirytime;          /* Expiry time of the message in milliseconds. */
    /**
     * Starts as an empty map. For the header to serialize, every key and value placed in it must
     * be Serializable.
     */
    private HashMap filter = new HashMap();        /* Optional delivery filters to selectively deliver to subscriptions meeting the criteria defined as filter. */

    /**
     * Method to get the messageid of the message
     * @return the message id of the message as an String
     */
    public String getMessageId() {
            return messageId;
    }

    /**
     * Method to set the message id of the messages
     * @param messageId the message id of the message of type String
     */
    public void setMessageId(String messageId) {
            this.messageId = messageId;
    }

    /**
     * Method to get the topicname to which message has got published
     * @return the topic name to which message is got published of type String
     */
    public String getTopicName() {
            return topicName;
    }

    /**
     * Method to set the topicname to which message has got published
     * @param topicName the topicname to which message has got published of type String
     */
    public void setTopicName(String topicName) {
            this.topicName = topicName;
    }

    /**
     * Method to get the delivery mode of the message
     * @return the delivery mode of the message i.e. persistent or non-persistent of type DeliveryMode
     */
    public DeliveryMode getDeliveryMode() {
            return deliveryMode;
    }

    /**
     * Method to set the delivery mode of the messages
     * @param deliveryMode the delivery mode of the message i.e. persistent or non-persistent of type DeliveryMode
     */
    public void setDeliveryMode(DeliveryMode deliveryMode) {
            this.deliveryMode = deliveryMode;
    }

    /**
     * Method to get the message type of the message
     * @return the message type for the purpose of filtering at the subscriptions of type MessageType
     */
    public MessageType getMessageType() {
            return messageType;
    }

    /**
     * Method to set the message type of the messages
     * @param messageType the message type of the message (TEXT, OBJECT)of type MessageType
     */
    public void setMessageType(MessageType messageType) {
            this.messageType = messageType;
    }

    /**
     * Method to get category of the message 
     * @return message category of the message of type MessageCategory
     */
    public MessageCategory getMessageCategory() {
            return messageCategory;
    }

    /**
     * Method to set the category of the messages
     * @param messageCategory category of the message(ADMIN, SYSTEM, CLIENT) of type MessageCategory
     */
    public void setMessageCategory(MessageCategory messageCategory) {
            this.messageCategory = messageCategory;
    }

    /**
     * Method to get the priority of the message
     * @return the priority of type Priority
     */
    public Priority getPriority() {
            return priority;
    }

    /**
     * Method to set the priority of the messages
     * @param priority the priority level of type Priority associated the message
     */
    public void setPriority(Priority priority) {
            this.priority = priority;
    }

    /**
     * Method to get the publisher name from which message was published
     * @return the publisher name 
     */
    public String getPublisherName() {
    	return publisherName;
    }
    
    /**
     * Method to set the publisherName
     * @param publisherName iodentifies the publisher that has sent the message
     */
    public void setPublisherName(String publisherName)
    {
    	this.publisherName=publisherName;
    }
    
    /**
     * Method to get the routinginfo attached to this message
     * @return routing info of the message as an String
     */
    public String getRoutinginfo() {
        return routinginfo;
    }

    /**
     * Method to set the routinginfo
     * @param routinginfo contains any endpoint details required for routing the message
     */
    public void setRoutinginfo(String routinginfo) {
        this.routinginfo = routinginfo;
    }    
    
    /**
     * Method to get the messages creationtime
     * @return the creationtime of the message in milliseconds
     */
    public long getCreationtime() {
        return creationtime;
    } 

    /**
     * Method to set the creationtime of the messages
     * @param creationtime the time when the message has been created
     */
    public void setCreationtime(long creationtime) {
        // Stored as given with no range or ordering check.
        this.creationtime = creationtime;
    }
    
    /**
     * Method to get the expirytime of the message
     * @return expired time of the message in milliseconds
     */
    public long getExpirytime() {
        return expirytime;
    }

    /**
     * Method to set the expirytime of the messages
     * @param expirytime expiry time of the message in milliseconds
     */
    public void setExpirytime(long expirytime) {
        // Stored as given. Setting it below creationtime is not rejected here.
        this.expirytime = expirytime;
    }

    /**
     * Method to set the messagefilter
     * @param filter the set of metadata attached to the message
     */
    public void setMessageFilter(HashMap filter){
    	// Stores the given map reference as is. Null is accepted, and getMessageFilter then
    	// returns null.
    	this.filter= filter;
    }

    /**
     * Method to get the messages filter
     * @return hashmap object containing the set of metadata attached to the message
     */
    public HashMap getMessageFilter(){
    	// Returns the header's own map, not a copy, so changes made by the caller alter this
    	// header.
    	return this.filter;
    }

    public void setVirtualTopicId(String id) {
        this.virtualTopicId = id;
    }

    public String getVirtualTopicId() {
        return virtualTopicId;
    }
    
  
}
