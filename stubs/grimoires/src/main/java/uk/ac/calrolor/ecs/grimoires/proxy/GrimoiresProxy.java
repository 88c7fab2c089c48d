/*
 * Stand-in for the Grimoires registry server and its proxy, which cannot be had here: a small
 * working registry kept in memory. Every proxy in a process shares the same entries.
 */
package uk.ac.calrolor.ecs.grimoires.proxy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import uk.ac.calrolor.ecs.grimoires.server.impl.uddiv2.datamodel.BusinessDetail;
import uk.ac.calrolor.ecs.grimoires.server.impl.uddiv2.datamodel.BusinessEntity;
import uk.ac.calrolor.ecs.grimoires.server.impl.uddiv2.datamodel.BusinessService;
import uk.ac.calrolor.ecs.grimoires.server.impl.uddiv2.datamodel.ServiceDetail;

public class GrimoiresProxy {
    private static final Map<String, BusinessEntity> businesses = new LinkedHashMap<String, BusinessEntity>();
    private static final Map<String, BusinessService> services = new LinkedHashMap<String, BusinessService>();
    /** metadata key -> {type, value, key of the business or service it is attached to} */
    private static final Map<String, String[]> metadata = new LinkedHashMap<String, String[]>();

    private static String newKey() {
        return UUID.randomUUID().toString();
    }

    private static void checkKey(Map<String, ?> entries, String key, String kind) throws Exception {
        if (key == null || !entries.containsKey(key)) {
            throw new Exception("No " + kind + " with key " + key);
        }
    }

    public String saveBusiness(String name, String description) {
        synchronized (businesses) {
            String key = newKey();
            businesses.put(key, new BusinessEntity(key, name, description));
            return key;
        }
    }

    public String saveService(String businessKey, String name, String description, String address, String wsdl) throws Exception {
        synchronized (businesses) {
            checkKey(businesses, businessKey, "business");
            String key = newKey();
            services.put(key, new BusinessService(key, businessKey, name, description, address, wsdl));
            return key;
        }
    }

    public BusinessDetail findBusinessDetail(String name) {
        synchronized (businesses) {
            List<BusinessEntity> found = new ArrayList<BusinessEntity>();
            for (BusinessEntity business : businesses.values()) {
                if (Objects.equals(business.getName(), name)) {
                    found.add(business);
                }
            }
            return new BusinessDetail(found.toArray(new BusinessEntity[0]));
        }
    }

    public ServiceDetail findServiceDetail(String name) {
        synchronized (businesses) {
            List<BusinessService> found = new ArrayList<BusinessService>();
            for (BusinessService service : services.values()) {
                if (Objects.equals(service.getName(), name)) {
                    found.add(service);
                }
            }
            return new ServiceDetail(found.toArray(new BusinessService[0]));
        }
    }

    /** The entries that carry metadata of this type and value, each once */
    private static <T> List<T> withMetadata(Map<String, T> entries, String type, String value) {
        List<T> found = new ArrayList<T>();
        for (String[] entry : metadata.values()) {
            T tagged = entries.get(entry[2]);
            if (Objects.equals(entry[0], type) && Objects.equals(entry[1], value) && tagged != null && !found.contains(tagged)) {
                found.add(tagged);
            }
        }
        return found;
    }

    public BusinessDetail getBusinessDetailByMetadata(String type, String value) {
        synchronized (businesses) {
            return new BusinessDetail(withMetadata(businesses, type, value).toArray(new BusinessEntity[0]));
        }
    }

    public ServiceDetail getServiceDetailByMetadata(String type, String value) {
        synchronized (businesses) {
            return new ServiceDetail(withMetadata(services, type, value).toArray(new BusinessService[0]));
        }
    }

    private static String attachMetadata(String type, String value, String entityKey) {
        String key = newKey();
        metadata.put(key, new String[] {type, value, entityKey});
        return key;
    }

    public String attachMetadataToBusiness(String type, String value, String businessKey) throws Exception {
        synchronized (businesses) {
            checkKey(businesses, businessKey, "business");
            return attachMetadata(type, value, businessKey);
        }
    }

    public String attachMetadataToService(String type, String value, String serviceKey) throws Exception {
        synchronized (businesses) {
            checkKey(services, serviceKey, "service");
            return attachMetadata(type, value, serviceKey);
        }
    }

    /** Drops the metadata attached to the entry with this key */
    private static void dropMetadataOf(String entityKey) {
        metadata.values().removeIf(entry -> entry[2].equals(entityKey));
    }

    public void deleteBusiness(String key) throws Exception {
        synchronized (businesses) {
            checkKey(businesses, key, "business");
            businesses.remove(key);
            dropMetadataOf(key);
            for (BusinessService service : new ArrayList<BusinessService>(services.values())) {
                if (service.getBusinessKey().equals(key)) {
                    deleteService(service.getServiceKey());
                }
            }
        }
    }

    public void deleteService(String key) throws Exception {
        synchronized (businesses) {
            checkKey(services, key, "service");
            services.remove(key);
            dropMetadataOf(key);
        }
    }

    public void deleteMetadata(String key) throws Exception {
        synchronized (businesses) {
            checkKey(metadata, key, "metadata");
            metadata.remove(key);
        }
    }
}
