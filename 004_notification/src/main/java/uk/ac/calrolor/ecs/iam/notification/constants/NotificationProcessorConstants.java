package uk.ac.calrolor.ecs.iam.notification.constants;

/**
 * This interface defines various constants used by NotificationProcessor framework
 */
public interface NotificationProcessorConstants extends PublishProcessorConstants,SubscribeProcessorConstants, DynamicClassLoaderConstants {
    
    //Constants used by all variuos interfaces of the framework
    
    /**
     * Name of the xml file that contains various configuration parameters used by all
     * the processors of the framework
     */
    public static final String CONFIG_FILE = "processorconfig.xml";
    
    /**
     * Name of the message class
     */
    public static final String MESSAGE_CLASS = "MessageClass";

    /** Name of the org.w3c.dom.Document class. It will be used to send SOAP Bodies
     *  to the publisher method publishMessage
     */
    public static final String W3C_DOM_DOCUMENT = "org.w3c.dom.Document";
    
    /**
     * Name of the publisher part of the default topic used to publish workflow events
     */
    public static final String DEFAULT_WORKFLOW_PUBLISHER = "DefaultWorkflowPublisher";

    /**
     * Name of the default topic used to publish workflow events
     */
    public static final String DEFAULT_WORKFLOW_TOPIC = "NotificationProcessorEvents";
    
    /**
     * higest section name in config file, that defines various endpoints used
     * by the framework
     */
    public static final String SECTION_SERVICE_INF = "service_inf";
    
    /**
     * name of the property for host name value, that constitutes the endpoint
     */
    public static final String SERVICEINF_HOST_PROP = "host";
    
    /**
     * dot delimited path upto SERVICEINF_HOST_PROP. This will be used by
     * getting value of host from the configuration classes
     */
    public static final String SERVICEINF_HOST = SECTION_SERVICE_INF + "." + SERVICEINF_HOST_PROP;
    
    /**
     * name of the property for url, that constitutes the endpoint
     */
    public static final String SERVICEINF_URL_PROP = "url";
    
    /**
     * dot delimited path upto SERVICEINF_URL_PROP. This will be used by
     * getting value of url from the configuration classes
     */
    public static final String SERVICEINF_URL = SECTION_SERVICE_INF + "." + SERVICEINF_URL_PROP;

    /**
     * default time out period of the notification session objects, that stores
     * various notifications
     */
    public static final long SEVEN_DAY_TIMEOUT_MILLIS = 604800000L;

    /**
     * timeout period of the notification session objects, that stores
     * various notifications for the subscriptions with notificationlifetime parameter
     * set to UNLIMITED 
     */
    public static final long ONE_YEAR_TIMEOUT_MILLIS = 365L * 24 * 60 * 60 * 1000;
    
    /**
     * delimiter for splitting callback URL
     */
    public static final String DELIMITER_CALLBACKURL = "|";
    
    //constants used by various interfaces relating to PUBLISH Processor
    
    /**
     * name of the method that is used to publish message uisng single argument message
     * of type java.lang.String and org.w3c.dom.Document
     */
    public static final String PUBLISH_METHOD = "publishMessage";
    
    /**
     * name of the topic part used when publishing a message together with a topic
     */
    public static final String PUBLISH_TOPIC = "Topic";
    
}
