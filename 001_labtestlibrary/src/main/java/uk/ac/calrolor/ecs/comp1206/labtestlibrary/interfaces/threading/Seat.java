/*
 * Declares a seat that receives its two fork locks and can ask for each fork.
 */
package uk.ac.calrolor.ecs.comp1206.labtestlibrary.interfaces.threading;

import java.util.concurrent.locks.ReentrantLock;

public interface Seat {
	public void askFork1();
	
	public void askFork2();
	
	public void assignForks(ReentrantLock leftOfPhilosopher, ReentrantLock rightOfPhilosopher);
}
