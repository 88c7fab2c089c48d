package uk.ac.calrolor.ecs.comp1206.labtestlibrary.interfaces.threading;

/*
 * Abstract data structure with "queue" functionality
 * for Integers
 */
public interface NumberQueue {

	/**
	 * Either operation may throw IndexOutOfBoundsException, which callers must handle.
	 */
	public void enqueue (int number)
			throws IndexOutOfBoundsException;

	public int dequeue ()
			throws IndexOutOfBoundsException;


	public boolean isEmpty();
}
