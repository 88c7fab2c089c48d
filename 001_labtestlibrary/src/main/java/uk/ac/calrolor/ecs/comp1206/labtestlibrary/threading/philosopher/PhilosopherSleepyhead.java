/*
 * Philosopher that takes its first fork, reports it to the table's count, then sleeps until it is
 * woken.
 */
package uk.ac.calrolor.ecs.comp1206.labtestlibrary.threading.philosopher;

import uk.ac.calrolor.ecs.comp1206.labtestlibrary.interfaces.threading.Seat;

public class PhilosopherSleepyhead implements Runnable {
	private Seat seat;
	private Table table;
	private boolean letSleep = true;
	
	public PhilosopherSleepyhead(Seat seat, Table table) {
		this.seat = seat;
		this.table = table;
	}
	
	public void wakeUp() {
		letSleep = false;
	}
	
	@Override
	public void run() {
		this.seat.askFork1();
		this.table.updateTakenForks();
		
		// The sleep has no practical timeout, so the loop ends only when an interrupt arrives
		// after wakeUp has cleared the flag.
		while(letSleep) {
			try {
				Thread.sleep(Long.MAX_VALUE);
			} catch (InterruptedException e) {
				// Interrupted: check again whether to keep sleeping
			}
		}
	}
}
