package uk.ac.calrolor.ecs.iam.notification.generated;

import java.io.Serializable;

/**
 * DeliveryMode class indicate message delivery is persistent or non-persistent. 
*/
public class DeliveryMode implements Serializable {
	/**
	 * A header built with the no-argument constructor defaults to PERSISTENT.
	 */
	public DeliveryMode()
	{

       delivery_mode= "PERSISTENT";
	}
	/**
	 * The value is not checked against PERSISTENT or NON_PERSISTENT; any string, or null, is
	 * stored.
	 */
	public DeliveryMode(String delivery_mode)
	{

       this.delivery_mode= delivery_mode;
	}


	/**
	* method to set delivery_mode
	* @param delivery_mode delivery mode of the message of type String
	*/
	public void setDeliveryMode(String delivery_mode)
	{
		this.delivery_mode=delivery_mode;
	}
    
	/**
	* method to get delivery mode
	* @return delivery mode of the message of type String
	*/
	public String getDeliveryMode()
	{
		return delivery_mode;
	}

    /**
     * Public field, so the value can change without going through setDeliveryMode.
     */
    public String delivery_mode;
    
    public static final String PERSISTENT="PERSISTENT"; 
    public static final String NON_PERSISTENT="NONPERSISTENT"; 

}
