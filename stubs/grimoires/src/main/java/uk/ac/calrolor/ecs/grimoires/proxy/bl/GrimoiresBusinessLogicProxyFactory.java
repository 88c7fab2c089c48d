/*
 * Stand-in for the Grimoires registry's client library, which cannot be had here: hands out
 * proxies onto one in-memory registry shared by the whole process.
 */
package uk.ac.calrolor.ecs.grimoires.proxy.bl;

import uk.ac.calrolor.ecs.grimoires.proxy.GrimoiresProxy;

public class GrimoiresBusinessLogicProxyFactory {
    private static final GrimoiresBusinessLogicProxyFactory INSTANCE = new GrimoiresBusinessLogicProxyFactory();

    public static GrimoiresBusinessLogicProxyFactory getInstance() {
        return INSTANCE;
    }

    public GrimoiresProxy createProxyWithoutXMLView() {
        return new GrimoiresProxy();
    }
}
