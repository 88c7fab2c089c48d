package uk.ac.calrolor.ecs.iam.notification.notifconfig.impl;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import uk.ac.calrolor.ecs.iam.notification.constants.NotificationProcessorConstants;
import uk.ac.calrolor.ecs.iam.notification.exception.NotificationProcessorException;
import uk.ac.calrolor.ecs.iam.notification.notifconfig.infc.NotificationProcessorConfiguration;

/**
 * Reads the configuration file CONFIG_FILE from the classpath: a root element holding one element
 * per section, in which each step of a dot delimited path is a child element
 */
public class NotificationProcessorConfigurationImpl implements NotificationProcessorConfiguration {

    private static NotificationProcessorConfigurationImpl instance;

    private final Element root;

    private NotificationProcessorConfigurationImpl() throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        root = factory.newDocumentBuilder().parse(getClass().getClassLoader().getResourceAsStream(NotificationProcessorConstants.CONFIG_FILE))
                .getDocumentElement();
    }

    /**
     * Returns the one configuration, read on the first call
     */
    public static synchronized NotificationProcessorConfigurationImpl getInstance() throws NotificationProcessorException {
        if (instance == null) {
            try {
                instance = new NotificationProcessorConfigurationImpl();
            } catch (Exception ex) {
                throw new NotificationProcessorException("Cannot read " + NotificationProcessorConstants.CONFIG_FILE + ": " + ex.getMessage());
            }
        }
        return instance;
    }

    public String getValue(String section, String path) {
        Node node = child(root, section);
        for (String step : path.split("\\.")) {
            node = child(node, step);
        }
        return node == null ? null : node.getTextContent().trim();
    }

    /** The first child element of node with this name, or null */
    private static Node child(Node node, String name) {
        for (Node child = node == null ? null : node.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.ELEMENT_NODE && child.getNodeName().equals(name)) {
                return child;
            }
        }
        return null;
    }
}
