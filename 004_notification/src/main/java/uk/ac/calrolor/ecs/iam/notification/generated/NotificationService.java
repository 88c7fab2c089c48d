/*
 * JAX-RPC service interface declaring accessors for three ports: Publisher, Subscriber and
 * ServiceBrowser.
 */
package uk.ac.calrolor.ecs.iam.notification.generated;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface NotificationService extends Service {
    public String getPublisherAddress();

    /**
     * Each port has an address accessor and two getters, one with no argument and one taking an
     * explicit endpoint URL; both may throw ServiceException.
     */
    public Publisher getPublisher() throws ServiceException;

    public Publisher getPublisher(URL portAddress) throws ServiceException;
    public String getSubscriberAddress();

    public Subscriber getSubscriber() throws ServiceException;

    public Subscriber getSubscriber(URL portAddress) throws ServiceException;
    public String getServiceBrowserAddress();

    public ServiceBrowser getServiceBrowser() throws ServiceException;

    public ServiceBrowser getServiceBrowser(URL portAddress) throws ServiceException;
}
