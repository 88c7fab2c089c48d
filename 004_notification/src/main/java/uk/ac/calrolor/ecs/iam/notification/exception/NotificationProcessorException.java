package uk.ac.calrolor.ecs.iam.notification.exception;

/**
 * This class defines a customized exception bearing additional information
 * for the NotificationProcessor framework
 */

public class NotificationProcessorException extends Exception{

    /**
     * Only a message can be carried. There is no constructor taking a cause, so wrapping code
     * keeps just text.
     */
    public NotificationProcessorException(){
        super();
    }
    
    public NotificationProcessorException(String exception){
        super(exception);
    }
}
