/*
 * Runs another Runnable and hands any Exception it throws to a collector, so the failure is
 * recorded instead of leaving run().
 */
package uk.ac.calrolor.ecs.comp1206.labtestlibrary.threading;

public class RunnableCatchWrapper implements Runnable {
	private Runnable innerRunnable;
	private UncaughtExceptionCollector exceptionCollector;
	
	public RunnableCatchWrapper(Runnable innerRunnable, UncaughtExceptionCollector exceptionCollector) {
		this.innerRunnable = innerRunnable;
		this.exceptionCollector = exceptionCollector;
	}

	@Override
	public void run() {
		try {
			// Errors are not Exceptions, so they still propagate.
			innerRunnable.run();
		} catch (Exception e) {
			exceptionCollector.logUncaughtException(e);
		}
	}
}
