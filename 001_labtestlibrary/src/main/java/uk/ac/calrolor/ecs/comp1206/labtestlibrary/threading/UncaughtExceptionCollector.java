/*
 * Declares a sink for exceptions caught from workers and a way to read them.
 */
package uk.ac.calrolor.ecs.comp1206.labtestlibrary.threading;

import java.util.List;

public interface UncaughtExceptionCollector {
	public void logUncaughtException(Exception exception);
	
	public List<Exception> getUncaughtExceptions();		
}
