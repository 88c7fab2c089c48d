package uk.ac.calrolor.ecs.comp1206.labtestlibrary.interfaces.threading;

import uk.ac.calrolor.ecs.comp1206.labtestlibrary.threading.NumberFactory;

/*
 * This class defines a Factory Worker
 * All Factory Workers must be able to assign an NumberFactory
 * and respond to messages
 * Where the latter can be repurposed by the specific type of Factory Workers (Consumers / Producer(s))
 */
public abstract class FactoryWorker implements Runnable {
	protected int id;
	protected NumberQueue belt;
	protected NumberFactory factory;
	protected String jobType;
	
	/*
	 * Create a new Factory Worker with the given job and id
	 * Note that the belt is stored in this class so that Producer(s) and Consumer(s) can access it
	 */
	public FactoryWorker(final String jobType, int id, NumberQueue belt) {
		this.belt = belt;
		this.id = id;
		this.jobType = jobType;
	}
	
	/**
	 * NumberFactory calls this right after reflective construction and before the worker is
	 * started.
	 */
	public void setFactory(NumberFactory setTo) {
		factory = setTo;
	}
	
	public abstract void message(int giveToJobActioner);
	
	/**
	 * Reports a failed queue operation. The factory counts it only once setFactory has been
	 * called; the console line is printed either way.
	 */
	public void messageError() {
		if (factory != null) {
			factory.logIndexOutOfBoundsException();
		}
		final String message = this.jobType + " " + this.id + " is a klutz.";
		System.out.println(message);
	}
	
	public abstract int action();
}
