package uk.ac.calrolor.ecs.iam.notification.generated;

/**
 * These strings act as metadata type identifiers stored in MetadataInfo. Editing the text changes
 * the identifier that stored data must match.
 */
public class MetadataType{
	/**
	 * TOPIC_DESCRIPTION is the type of the URI Value
	 * that provides the uri to topic description
	 * used for creating message content description
	 */
	public static final String TOPIC_DESCRIPTION= "http://www.grid.notification.topic.desctiption";
	/**
	 * ONTOLOGY_TERM is the type of the URI Value
	 * that provides the uri to ontology term
	 */
	public static final String ONTOLOGY_TERM= "http://www.mygrid.notification.ontologyterm.uri";
	/**
	 * SERVICE_DESCRIPTION is the type of the URI Value
	 * that provides the uri to service description
	 */
	public static final String SERVICE_DESCRIPTION= "http://www.grid.notification.service.desctiption";
}
