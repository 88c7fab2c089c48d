/*
 * Philosopher that asks its seat for the first fork and, once that call returns, marks the table's
 * fifth fork as taken, waking a waiter.
 */
package uk.ac.calrolor.ecs.comp1206.labtestlibrary.threading.philosopher;

import uk.ac.calrolor.ecs.comp1206.labtestlibrary.interfaces.threading.Seat;

public class PhilosopherEager implements Runnable {
	private Seat seat;
	private Table table;
	
	public PhilosopherEager(Seat seat, Table table) {
		this.seat = seat;
		this.table = table;
	}
	
	public Seat getSeat() {
		return this.seat;
	}
	
	@Override
	public void run() {
		this.seat.askFork1();
		this.table.updateFifthFork();
	}
}
