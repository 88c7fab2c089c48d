package uk.ac.calrolor.ecs.iam.notification.generated;

/**
 * Plain holder for one metadata item. The type string is expected to be one of the MetadataType
 * constants, but that is not checked here.
 */
public class MetadataInfo {
	/**
	 * Used to store URL metadata that can be attached to each of the 
	 * Topic, Subscription and message
	 */
	private String uriValue;
	/**
	 * Used to store string values metadata that can be attached to each of the 
	 * Topic, Subscription and message
	 */
	private String stringValue;
	/**
	 * Used to store metadata type, that specifies meaning of uri or string value
	 * Available types present in MetadataType class
	 * 
	 */
	private String type;
	
	public void setUriValue(String value){
		this.uriValue=value;
	}
	
	public String getUriValue(){
		return this.uriValue;
	}
	
	public void setStringValue(String value){
		this.stringValue=value;
	}
	
	public String getStringValue(){
		return this.stringValue;
	}
	
	/**
	 * Accessor names differ from the field name "type"; callers use setMetadataType and
	 * getMetadataType.
	 */
	public void setMetadataType(String type){
		this.type=type;
	}
	
	public String getMetadataType(){
		return this.type;
	}
}
