/*
 * Starts producer and consumer workers that share one queue on a fixed thread pool, and counts the
 * index errors and uncaught exceptions they report. Each worker is built by reflection, linked
 * back to this factory and wrapped so exceptions leaving run() are logged here. The counters are
 * synchronized because pool threads update them while another thread reads them, and endShift
 * stops the workers.
 */
package uk.ac.calrolor.ecs.comp1206.labtestlibrary.threading;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import uk.ac.calrolor.ecs.comp1206.labtestlibrary.interfaces.threading.FactoryWorker;
import uk.ac.calrolor.ecs.comp1206.labtestlibrary.interfaces.threading.NumberQueue;

public class NumberFactory implements UncaughtExceptionCollector {
	private int deathsDueToIndexError = 0;
	private ArrayList<Exception> uncaughtExceptions = new ArrayList<Exception>();
	
	private ExecutorService threadPool;
	
	public NumberFactory(int numProducer, Class<? extends FactoryWorker> producerClass, int numConsumer, Class<? extends FactoryWorker> consumerClass, NumberQueue belt) throws InstantiationException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, NoSuchMethodException, SecurityException {
		// One thread per worker, so every producer and consumer runs at once; e.g. 2 producers and
		// 3 consumers give a pool of 5.
		this.threadPool = Executors.newFixedThreadPool(numProducer + numConsumer);
		FactoryWorker producer;
		FactoryWorker consumer;

		for (int i = 0; i < numProducer; i++) {
			// The worker class needs a public constructor taking (int id, NumberQueue belt),
			// otherwise NoSuchMethodException leaves this constructor, possibly after earlier
			// workers have already started.
			Constructor<? extends FactoryWorker> producerConstructor = producerClass.getConstructor(new Class[] {int.class, NumberQueue.class});
			producer = producerConstructor.newInstance(i, belt);
			// Set before execute so the worker can report index errors to this factory from its
			// first step.
			producer.setFactory(this);
			RunnableCatchWrapper wrappedProducer = new RunnableCatchWrapper(producer, this);
			this.threadPool.execute(wrappedProducer);
		}
		
		for (int i = 0; i < numConsumer; i++) {
			Constructor<? extends FactoryWorker> consumerConstructor = consumerClass.getConstructor(new Class[] {int.class, NumberQueue.class});
			// Ids restart at 0 here, so a producer and a consumer can share an id.
			consumer = consumerConstructor.newInstance(i, belt);
			consumer.setFactory(this);
			RunnableCatchWrapper wrappedConsumer = new RunnableCatchWrapper(consumer, this);
			this.threadPool.execute(wrappedConsumer);
		}
	}
	
	// Called concurrently by the workers in the pool
	public synchronized void logIndexOutOfBoundsException() {
		deathsDueToIndexError++;
	}
	
	public synchronized int getNumberIndexOutOfBoundsException() {
		return this.deathsDueToIndexError;
	}
	
	@Override
	public synchronized void logUncaughtException(Exception exception) {
		uncaughtExceptions.add(exception);
	}

	@Override
	public synchronized List<Exception> getUncaughtExceptions() {
		// A copy, taken under the lock the workers log with, so it stays whole while they go on.
		return new ArrayList<Exception>(this.uncaughtExceptions);
	}
	
	public void endShift() {
		// shutdownNow interrupts running workers and drops tasks not yet started; it returns
		// without waiting for them to finish.
		this.threadPool.shutdownNow();
	}
}
