/*
 * Runs scripts of registry commands. The text is tokenized and parsed into a list of action maps,
 * and each map is sent in order to a handler that calls the registry proxy and returns either a
 * line of text or an XML rendering of a result. Handlers resolve $-prefixed arguments through a
 * variables map that earlier actions fill under their return names. One Engine instance therefore
 * carries variables across all the actions it executes, including across separate execute calls.
 */
package uk.ac.calrolor.ecs.grimoires.gscript;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.axis.message.MessageElement;
import org.apache.log4j.Logger;

import uk.ac.calrolor.ecs.grimoires.proxy.GrimoiresProxy;
import uk.ac.calrolor.ecs.grimoires.proxy.bl.GrimoiresBusinessLogicProxyFactory;
import uk.ac.calrolor.ecs.grimoires.server.impl.uddiv2.datamodel.BusinessDetail;
import uk.ac.calrolor.ecs.grimoires.server.impl.uddiv2.datamodel.ServiceDetail;

public final class Engine {

    private static Logger logger = Logger.getLogger(Engine.class);
    
    /**
     * Proxy taken from the factory singleton when the Engine is constructed; every handler's
     * registry call goes through this one instance.
     */
    private GrimoiresProxy grimoiresProxy = GrimoiresBusinessLogicProxyFactory.getInstance().createProxyWithoutXMLView();
    
    /**
     * Maps a return name, exactly as the parser stored it, to the key the registry returned for
     * that action. It is never cleared, so a later execute call on the same Engine still sees
     * earlier assignments.
     */
    private Map<String, String> variables = new HashMap<String, String>();

    /**
     * All the exceptions are converted to a String and returned to the client.
     * */
    public String executeAndHandleException(String actions) {
        // Any failure, from parsing or from any action, comes back as its stack trace text instead
        // of being thrown. Output from actions that ran before the failure is not included, since
        // the buffer is only returned on success.
        try {
            return execute(actions);
        } catch (Exception e) {
            StringWriter sw = new StringWriter(2048);
            e.printStackTrace(new PrintWriter(sw, true));
            return sw.toString();
        }
    }

    /**
     * The whole script is parsed before any action runs, so a syntax error in the last statement
     * stops all of them.
     */
    public String execute(String actions) throws Exception {
        DataInputStream input = new DataInputStream(new ByteArrayInputStream(actions.getBytes()));
        GShellLexer lexer = new GShellLexer(input);
        GShellParser parser = new GShellParser(lexer);
        parser.actions();
        return execute(parser.getActions());
    }

    /**
     * Runs actions in list order and joins their texts; the order matters because a $name argument
     * only resolves if an earlier action stored it.
     */
    private String execute(List<Map<String, String>> actions) throws Exception {
        StringBuffer buffer = new StringBuffer();
        for (Map<String, String> action : actions) {
            buffer.append(execute(action));
        }
        return buffer.toString();
    }

    /**
     * Each handler reads its own keys from the map. All names beginning with "delete" go to one
     * handler, which picks the registry call by the full name.
     */
    private String execute(Map<String, String> action) throws Exception {
        String actionName = action.get("action");
        if (actionName == null) {
            throw new Exception("action is not set");
        }
        if (actionName.equals("publishBusiness")) {
            return publishBusiness(action);
        }
        if (actionName.equals("publishService")) {
            return publishService(action);
        }
        if (actionName.equals("findBusiness")) {
            return findBusiness(action);
        }
        if (actionName.equals("findService")) {
            return findService(action);
        }
        if (actionName.equals("attachMetadata")) {
            return attachMetadata(action);
        }
        if (actionName.startsWith("delete")) {
            return delete(action);
        }
        throw new Exception("Unknow action: " + actionName);
    }

    private String delete(Map<String, String> action) throws Exception {
        // A null key here means a $name with no stored value, such as one whose defining action
        // came later or set no return.
        String key = processInput(action.get("key"));
        if (key == null) {
            return "Key is null.\n";
        }
        
        // A name that starts with delete but matches none of the three below makes no registry
        // call.
        String actionName = action.get("action");
        if (actionName.equals("deleteBusiness")) {
            grimoiresProxy.deleteBusiness(key);
        } else if(actionName.equals("deleteService")) {
            grimoiresProxy.deleteService(key);
        } else if(actionName.equals("deleteMetadata")) {
            grimoiresProxy.deleteMetadata(key);
        }
        
        return "Keyed entity deleted.\n";
    }

    private String attachMetadata(Map<String, String> action) throws Exception {
        String type = processInput(action.get("type"));
        String value = processInput(action.get("value"));
        String metadataKey = null;
        // A business key takes priority, and the service key is read only when there is no bkey
        // entry. With neither entry no call is made and metadataKey stays null.
        String key = action.get("bkey");
        if (key != null) {
            key = processInput(key);
            metadataKey = grimoiresProxy.attachMetadataToBusiness(type, value, key);
        } else {
            key = action.get("skey");
            if (key != null) {
                key = processInput(key);
                metadataKey = grimoiresProxy.attachMetadataToService(type, value, key);
            }
        }
        
        // Stores the new metadata key under the return name; for example "-> $mk" lets a later
        // "delete metadata (key=$mk)" find it.
        String rv = action.get("return");
        if (rv != null) {
            variables.put(rv, metadataKey);
        }
        
        return "Attached metadata " + metadataKey + ".\n";
    }

    private String findService(Map<String, String> action) throws Exception {
        ServiceDetail sd = null;
        String name = processInput(action.get("name"));
        // Searches by name when one is given, otherwise by the metadata type and value pair the
        // parser filled in.
        if (name != null) {
            sd = grimoiresProxy.findServiceDetail(name);
        } else {
            String type = processInput(action.get("type"));
            String value = processInput(action.get("value"));
            sd = grimoiresProxy.getServiceDetailByMetadata(type, value);
        }
        
        // The result bean is serialized under the UDDI v2 serviceDetail element name.
        return beanToString(sd, new QName("urn:uddi-org:api_v2", "serviceDetail"));
    }

    private String findBusiness(Map<String, String> action) throws Exception {
        BusinessDetail bd = null;
        String name = processInput(action.get("name"));
        if (name != null) {
            bd = grimoiresProxy.findBusinessDetail(name);
        } else {
            String type = processInput(action.get("type"));
            String value = processInput(action.get("value"));
            bd = grimoiresProxy.getBusinessDetailByMetadata(type, value);
        }
        
        return beanToString(bd, new QName("urn:uddi-org:api_v2", "businessDetail"));
    }

    private String publishService(Map<String, String> action) throws Exception {
        String name = processInput(action.get("name"));
        String description = processInput(action.get("description"));
        String bkey = processInput(action.get("bkey"));
        String wsdl = processInput(action.get("wsdl"));
        String address = processInput(action.get("address"));
        
        // bkey is usually a $name set by an earlier publishBusiness, so that action must come
        // first in the script.
        String skey = grimoiresProxy.saveService(bkey, name, description, address, wsdl);
        String rv = action.get("return");
        if (rv != null) {
            variables.put(rv, skey);
        }
        
        return "Published a service (key = " + skey + ").\n";
    }

    private String publishBusiness(Map<String, String> action) throws Exception {
        String name = processInput(action.get("name"));
        String description = processInput(action.get("description"));
        String bkey = grimoiresProxy.saveBusiness(name, description);
        String rv = action.get("return");
        if (rv != null) {
            variables.put(rv, bkey);
        }
        return "Published a business (key = " + bkey + ").\n";
    }

    /**
     * Only a $-prefixed argument is looked up, using the whole string including the $, so "$bk"
     * matches only what was stored under "$bk". An unknown name yields null rather than an error,
     * and other text passes through unchanged.
     */
    private String processInput(String input) {
        if (input == null) {
            return null;
        }
        
        if (input.startsWith("$")) {
            return variables.get(input);
        } else {
            return input;
        }
    }

    /**
     * Wraps the bean in an Axis MessageElement named by qname and returns the element's string
     * form.
     */
    private String beanToString(Object object, QName qname) throws Exception {
        MessageElement messageElement = new MessageElement();
        messageElement.setQName(qname);
        messageElement.setObjectValue(object);
        return messageElement.toString();
    }

    /**
     * Sample script that publishes a business, publishes a service under that business's key, then
     * attaches metadata to the service; the result text is discarded.
     */
    public static void main(String[] args) throws Exception {
        new Engine().execute("publish business (name=\"BusinessX\", desc=\"a business\") -> $bk."
                        + "publish service (name=\"ServiceA\", desc=\"a service\",bkey=$bk, "
                        + "wsdl=\"http://a/b/c.wsdl\", address=\"http://a/b/\") -> $sk."
                        + "attach metadata (type=\"http://www.registry.example/QoS\", value=\"very good\") to service (skey=$sk)."
                        );
    }
}
