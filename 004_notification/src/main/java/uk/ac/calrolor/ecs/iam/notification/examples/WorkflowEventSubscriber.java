package uk.ac.calrolor.ecs.iam.notification.examples;

import uk.ac.calrolor.ecs.iam.notification.constants.DynamicClassLoaderConstants;
import uk.ac.calrolor.ecs.iam.notification.dynamicproxy.DynamicProxy;
import uk.ac.calrolor.ecs.iam.notification.subscribeprocessor.infc.SubscribeProcessor;

/**
 * Command-line example that performs one subscriber action per run, chosen by the first program
 * argument.
 */
public class WorkflowEventSubscriber{
    
    /**
     * instance of the DynamicProxy, which gets the instances of publisher and
     * subscriber
     */
    private DynamicProxy dynamicProxy;

    /**
     * provides subscribing mechanism for the clients of
     * the subscriber of the NotificationProcessor
     */
    private SubscribeProcessor subscribeProcessor;

    /**
     * Creates new instance of WorkflowEventSubscriber by initializing
     * the SubscribeProcessor through DynamicProxy
     */
    public WorkflowEventSubscriber() throws Exception{
        // DynamicProxy caches the processor instance, so repeated constructions in one JVM share
        // the same underlying processor.
        this.subscribeProcessor = (SubscribeProcessor) DynamicProxy.newInstance(DynamicClassLoaderConstants.SUBSCRIBE_PROCESSOR);
    }

    /**
     * Method that fetches from messages from the message queue. Messages are either
     *  sent by call back from the NotificationBroker or can be poll messages
     *  from here. This method is invoked when the program is invoked without
     *  any program arguments
     */
    private void printMessages()throws Exception{
            //get all the pulled messages
            this.subscribeProcessor.printMessages();
    }

    /**
     * Method that triggers email to be sent to the user specified email address
     * . This method is invoked when the program is invoked with user specified 
     * email address
     *
     * @param emailAddress email address to which the client desires to get
     *                     the notifications
     */
    private void triggerEmailNotifications(String emailAddress)throws Exception{
            // The argument is passed on as given; no address format check is made here.
            this.subscribeProcessor.triggerEmailNotifications(emailAddress);
    }

    /**
     * Method that unsubscribes from the Publisher and unregisters from the
     * Notification Broker. This method is invoked when the program is invoked
     * with word "unsubscribe".
     */
    private void unsubscribe() throws Exception{
            this.subscribeProcessor.unsubscribe();
    }

    /**
     * main to invoke the WorkflowEventSubscriber. Depending on the nature of program
     * arguments various methods of the SubscribeProcessor are invoked
     *
     */
    public static void main(String args[]) throws Exception{
            // No argument prints messages. "unsubscribe" in any letter case, after trimming,
            // unsubscribes. Anything else is taken as an email address, so " Unsubscribe "
            // unsubscribes.
            if(args.length>0){
                // An argument of only spaces trims to an empty string and is passed as the email
                // address.
                String str = args[0].trim();
                if(str.equalsIgnoreCase("unsubscribe"))
                    (new WorkflowEventSubscriber()).unsubscribe();
                else{
                    (new WorkflowEventSubscriber()).triggerEmailNotifications(str);
                }
            }else
                (new WorkflowEventSubscriber()).printMessages();
    }
}
