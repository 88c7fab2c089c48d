package uk.ac.calrolor.ecs.iam.notification.constants;

/**
 * This interface defines various constants used for the publish processor configuration
 */
public interface PublishProcessorConstants {
    
    /**
     * Highest section name of publish processor part, that defines configuration values
     * for most of the classes defined under
     * package uk.ac.calrolor.ecs.iam.notification.publishprocessor.impl
     */
    public static final String PUBLISH_PROCESSOR_CONFIG = "publishprocessor_config";
    
    /**
     * name defined for the first level section, that holds values of the
     * configuration properties relating to publisher topic
     */
    public static final String PUBLISHER_TOPIC_INF = "topic";
    
    /**
     * name of the property for publisher topic name
     */
    public static final String PUBLISHER_TOPIC_NAME_PROP = "name";
    
    /**
     * dot delimited path upto PUBLISHER_TOPIC_NAME_PROP. This will be used by
     * getting publisher topic name values from the configuration classes
     */
    public static final String PUBLISHER_TOPIC_NAME = PUBLISHER_TOPIC_INF + "." + PUBLISHER_TOPIC_NAME_PROP;

    /**
     * name of the property for rmetadata attahed with publisher topic
     * used by configuration classes
     */
    public static final String PUBLISHER_TOPIC_METADATA_PROP = "metadata";
    
    /**
     * dot delimited path upto PUBLISHER_TOPIC_METADATA_PROP. This will be used by
     * getting publisher metadata values from the configuration classes
     */
    public static final String PUBLISHER_TOPIC_METADATA = PUBLISHER_TOPIC_INF + "." + PUBLISHER_TOPIC_METADATA_PROP;

    /**
     * name defined for the first level section, that holds values of the
     * configuration properties relating to message producer associated with the topic
     */
    public static final String PUBLISHER_INF = "publisher";
    
    /**
     * name of the property for publisher name
     */
    public static final String PUBLISHER_NAME_PROP = "name";
    
    /**
     * dot delimited path upto PUBLISHER_NAME_PROP. This will be used by
     * getting publisher name values from the configuration classes
     */
    public static final String PUBLISHER_NAME = PUBLISHER_INF + "." + PUBLISHER_NAME_PROP;

    /**
     * value of the talkback endpoint used by subscribers to talkback on publisher
     */
    public static final String PUBLISHER_PORT = "Publisher";
    
    /**
     * name of the service browser endpoint
     */
    public static final String SERVICE_BROWSER_PORT = "ServiceBrowser";
    
    /**
     * descrption of the default publisher created by processor
     */
    public static final String PUBLISHER_DEFAULT_DESCRIPTION = "Default Publisher for publishing Workflow events";
    
    /**
     * binding information of the default publisher created by processor
     */
    public static final String PUBLISHER_DEFAULT_BINDING_INFO = "Default binding info for workflow publisher";
    /**
     * routing information of the default publisher created by processor
     */
    public static final String PUBLISHER_DEFAULT_ROUTING_INFO = "Default routing info for workflow publisher";
    
    /**
     * descrption of the default topic created by processor to publish events
     */
    public static final String TOPIC_DEFAULT_DESCRIPTION = "Default Topic for publishing Workflow events";
}
