package uk.ac.calrolor.ecs.iam.notification.dynamicproxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * This class defines an utility that will be used for dynamically loading
 * various modules/class used by the NotificationProcessor framework.
 * DynamicProxy is used inorder to enforce agreement on the methods 
 * between actual and invoked objects
 */
public class DynamicProxy implements InvocationHandler{
    
    /**
     * actual object on which the methods invoked through the proxy are executed
     */
    private Object proxyObject=null;

    /**
     * map of classes and the instances created by their getInstance() method.
     * Cached instances are reused, behind a new proxy, on later requests for the same class
     */
    private static Map cachedClasses = new HashMap();
    
    /**
     * Creates new instance of proxy of the class given as parameter proxyClassName
     *
     * @param proxyClassName name of the class for which new proxy instance need to be created
     * @throws java.lang.ClassNotFoundException when the proxyclass is not found
     * @throws java.lang.InstantiationException if invoking the static method
     *                                  getInstance() of the proxy class fails
     * @throws java.lang.IllegalAccessException when the methods are not accessible
     * @return newly created instance of the proxy class
     */
    public static Object newInstance(String proxyClassName) throws ClassNotFoundException, InstantiationException, IllegalAccessException
    {
	// Loads the class by name through the caller's class loader and creates at most one instance
	// per Class by calling its static getInstance(). That instance is stored in a static map
	// shared by every caller.
	Class proxyClass=null;
	Object proxyObject=null;
	try{
	    proxyClass=Class.forName(proxyClassName);
	    
	    // The cache key is the Class object, not the name string.
	    if(cachedClasses.containsKey(proxyClass))
		proxyObject=cachedClasses.get(proxyClass); // reuse the instance if already created
	    else
	    {
		//create newInstance
		try{
		    // getDeclaredMethods() covers only methods declared on this class itself, so a
		    // getInstance() inherited from a superclass is not found.
		    Method []methods = proxyClass.getDeclaredMethods();
		    for(int i=0;i< methods.length; i++)
		    {
			Method method = methods[i];
			if(method.getName().equals("getInstance"))
			{
			    // For a static method the target argument is ignored. A null argument array means
			    // no arguments, so a getInstance that takes parameters fails here.
			    proxyObject=method.invoke(proxyClass,null);
			    cachedClasses.put(proxyClass,proxyObject);
			}
		    }
		}catch(Exception ex){
		    // Any reflection failure, including an exception thrown inside getInstance(), is
		    // reported as InstantiationException carrying only the original text.
		    ex.printStackTrace();
		    //in case, any problem in creating the instance from the proxy class
		    throw new InstantiationException(ex.toString());
		}
	    }
	}catch(ClassNotFoundException cnfe){
	    // Rethrown unchanged so callers see exactly the declared exception types.
	    throw cnfe;
	}catch(InstantiationException ie){
	    throw ie;
	}
	
	// Only the interfaces the class declares directly are exposed. Interfaces inherited from a
	// superclass are not, so casting the proxy to one of them throws ClassCastException.
	return Proxy.newProxyInstance(proxyClass.getClassLoader()
	    , proxyClass.getInterfaces()
		,new DynamicProxy(proxyObject));
    }
    
    
    /**
     * Creates and initializes a new DynamicProxy object, which intern is the
     * InvocationHandler invoking the actual methods.
     *
     * @param proxyObject the actual object whose methods are invoked
     * @throws java.lang.ClassNotFoundException declared, not thrown
     * @throws java.lang.InstantiationException declared, not thrown
     * @throws java.lang.IllegalAccessException declared, not thrown
     */
    private DynamicProxy(Object proxyObject) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        this.proxyObject = proxyObject;
    }
    
    /**
     * Method that will be invoked while invoking any of the published methods of the objects
     * which will intern be invoking the same method of the object whose DynamicProxy
     * has been created
     *
     * @param proxy the proxy instance that the method was invoked on
     * 
     * @param method the <code>Method</code> instance corresponding to
     * the interface method invoked on the proxy instance.  The declaring
     * class of the <code>Method</code> object will be the interface that
     * the method was declared in, which may be a superinterface of the
     * proxy interface that the proxy class inherits the method through.
     *
     * @param args an array of objects containing the values of the
     * arguments passed in the method invocation on the proxy instance,
     * or <code>null</code> if interface method takes no arguments.
     * Arguments of primitive types are wrapped in instances of the
     * appropriate primitive wrapper class, such as
     * <code>java.lang.Integer</code> or <code>java.lang.Boolean</code>.
     *
     * @return value of the corresponding method in actual object
     *
     * @throws Throwable the exception thrown by the underlying method
     */
    public Object invoke(Object proxy, Method method,Object []args) throws Throwable{
	try{
	    // The Method belongs to the proxied interface, and it runs on the real object because that
	    // object implements the interface.
	    return method.invoke(proxyObject,args);
	}catch(InvocationTargetException ie){
	    // Unwraps the reflection wrapper so the caller sees the exception the real method threw,
	    // checked or not.
	    throw ie.getTargetException();
	}catch(Exception e){
	    // Any other reflection failure becomes unchecked. Only the message is kept and the
	    // original exception is not attached as a cause.
	    throw new RuntimeException("unexpected invocation exception: " +
            e.getMessage());
	}
    }

}
