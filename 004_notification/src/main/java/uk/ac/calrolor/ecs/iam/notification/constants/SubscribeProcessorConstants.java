package uk.ac.calrolor.ecs.iam.notification.constants;

/**
 * This interface defines various constants used for the subscribe processor configuration
 */
public interface SubscribeProcessorConstants {
    
    /**
     * Subscriber endpoint using which signal messages can be conveyed to the Subscriber
     */
    public static final String SUBSCRIBER_PORT = "Subscriber";
    
    /**
     * Highest section name of subscribe processor part, that defines configuration values
     * for most of the classes defined under
     * package uk.ac.calrolor.ecs.iam.notification.subscribeprocessor.impl
     */
    public static final String SUBSCRIBE_PROCESSOR_CONFIG = "subscribeprocessor_config";
    
    /**
     * name defined for the first level section, that holds values of the
     * configuration properties relating to subscriber topic
     */
    public static final String SUBSCRIBER_TOPIC_INF = "topic";
    
    /**
     * name of the property for subscriber topic name. It stores the part
     * of the topic name storing the string after colon seperator
     */
    public static final String SUBSCRIBER_TOPIC_NAME_PROP = "name";
    
    /**
     * dot delimited path upto SUBSCRIBER_TOPIC_NAME_PROP. This will be used by
     * getting subscriber topic name values from the configuration classes
     */
    public static final String SUBSCRIBER_TOPIC_NAME = SUBSCRIBER_TOPIC_INF + "." + SUBSCRIBER_TOPIC_NAME_PROP;

    /**
     * name of the property for rmetadata attahed with topic of this subscription
     * used by configuration classes
     */
    public static final String SUBSCRIBER_TOPIC_METADATA_PROP = "metadata";
    
    /**
     * dot delimited path upto SUBSCRIBER_TOPIC_METADATA_PROP. This will be used by
     * getting subscriber metadata values from the configuration classes
     */
    public static final String SUBSCRIBER_TOPIC_METADATA = SUBSCRIBER_TOPIC_INF + "." + SUBSCRIBER_TOPIC_METADATA_PROP;

    /**
     * name defined for the first level section, that holds values of the
     * configuration properties relating to subscription made by the Subscriber
     */
    public static final String SUBSCRIPTION_INF = "subscription";

    /**
     * name defined for the first level section, that holds values of the
     * configuration properties relating to subscriber
     */
    public static final String SUBSCRIBER_INF = "subscriber";
    
    /**
     * name of the property for subscriber name
     */
    public static final String SUBSCRIBER_NAME_PROP = "name";
    
    /**
     * dot delimited path upto SUBSCRIBER_NAME_PROP. This will be used by
     * getting subscriber name values from the configuration classes
     */
    public static final String SUBSCRIBER_NAME = SUBSCRIBER_INF + "." + SUBSCRIBER_NAME_PROP;

    /**
     * name of the property for setting SMTP backend for Subscriber.It will enable
     * client to customize the client for publishing messages
     */
    public static final String SMTP_SUBSCRIPTION = "SMTP";

    /**
     * name of the property for setting WS backend for Subscriber.It will enable
     * client to customize the client for publishing messages
     */
    public static final String WS_SUBSCRIPTION = "WS";
    
    /**
     * descrption of the default subscriber created by processor
     */
    public static final String SUBSCRIBER_DEFAULT_DESCRIPTION = "Default Publisher for publishing Workflow events";
    
    /**
     * binding information of the default subscriber created by processor
     */
    public static final String SUBSCRIBER_DEFAULT_BINDING_INFO = "Default binding info for workflow publisher";
    /**
     * routing information of the default subscriber created by processor
     */
    public static final String SUBSCRIBER_DEFAULT_ROUTING_INFO = "Default routing info for workflow publisher";
}
