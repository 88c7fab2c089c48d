/*
 * Builds a five-seat round table with one fork lock between each pair of neighbouring seats, and
 * gives tests ways to wait on the philosophers. Four seats come from the factory's first class and
 * the last from its second, each made through a public no-argument constructor. Two monitors back
 * the waits: forkLock guards a count raised by updateTakenForks, and fifthForkLock guards a flag
 * set by updateFifthFork. Each wait runs on a helper thread that the caller joins.
 */
package uk.ac.calrolor.ecs.comp1206.labtestlibrary.threading.philosopher;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import uk.ac.calrolor.ecs.comp1206.labtestlibrary.interfaces.threading.Seat;
import uk.ac.calrolor.ecs.comp1206.labtestlibrary.interfaces.threading.SeatFactory;
import uk.ac.calrolor.ecs.comp1206.labtestlibrary.recursion.Tuple;

/*
 * Represents/cares for all instances of Seat (and therefore Philosopher)
 * as well as Fork(s)
 */
public class Table {
	/**
	 * Index i is the left fork of seat i and the right fork of seat i-1.
	 */
	private List<ReentrantLock> forkTray = new ArrayList<ReentrantLock>();
	private List<Seat> places = new ArrayList<Seat>();
	/**
	 * Guarded by forkLock; counts philosophers that reported taking a fork.
	 */
	private int takenForks = 0;
	private Object forkLock = new Object();
	/**
	 * Guarded by fifthForkLock; once true it is never reset.
	 */
	private boolean fifthForkTaken = false;
	private Object fifthForkLock = new Object();
	
	public Table(SeatFactory seatFactory) throws NoSuchMethodException, SecurityException, InstantiationException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
		Tuple<Class<? extends Seat>,Class<? extends Seat>> seats = seatFactory.getSeats();
		
		for(int i = 0; i < 4; i++) {
			Constructor<? extends Seat> seatConstructor = seats.getFirstValue().getConstructor();
			Seat seat = seatConstructor.newInstance();
			this.places.add(seat);
		}
		
		Constructor<? extends Seat> seatConstructor = seats.getSecondValue().getConstructor();
		Seat seat = seatConstructor.newInstance();
		this.places.add(seat);
		
		final int numSeats = this.places.size();
		
		for (int i = 0; i < numSeats; i++) {
			this.forkTray.add(new ReentrantLock());
		}
		
		for (int i = 0; i < numSeats; i++) {
			// Wraps round: with 5 seats, seat 4 gets forks 4 and 0, so each neighbour pair shares
			// exactly one fork.
			final int iSecondFork = (i + 1) % numSeats;
			
			Seat place = this.places.get(i);
			final ReentrantLock fork1 = this.forkTray.get(i);
			final ReentrantLock fork2 = this.forkTray.get(iSecondFork);
			
			place.assignForks(fork1, fork2);
		}
	}
	
	public Seat getSeat(int index) {		
		return this.places.get(index);
	}
	
	public int getNumberSeats() {
		return this.places.size();
	}
	
	public Seat getLastSeat() {
		return this.places.get(this.places.size() -1);
	}
	
	/**
	 * Counts forks held at this moment; each isLocked result can change straight after it is read.
	 */
	public int getForksInUse() {
		int numForksInUse = 0;
		for (ReentrantLock oneFork : this.forkTray) {
			if (oneFork.isLocked()) {
				numForksInUse++;
			}
		}
		
		return numForksInUse;
	}
	
	public void updateTakenForks() {
		synchronized(forkLock) {
			this.takenForks++;
			// Wakes the waiting helper at once instead of after its 100 ms poll.
			this.forkLock.notify();
		}
	}
	
	public void updateFifthFork() {
		synchronized(fifthForkLock) {
			this.fifthForkTaken = true;			
			this.fifthForkLock.notify();
		}
	}
	
	/**
	 * Blocks until four reports arrive; with no overall timeout it waits forever if fewer come,
	 * since the helper ignores interrupts.
	 */
	public void waitForFourForks() throws InterruptedException {
		final Thread waitThread = new Thread(new Runnable() {

			@Override
			public void run() {
				synchronized(forkLock) {
					while(takenForks < 4) {
						try {
							// The timeout makes the count be re-checked even if a notify is
							// missed.
							forkLock.wait(100);
						} catch (InterruptedException e) {
							// Interruptions are ignored; the loop re-checks the condition
						}
					}
				}
				
			}
			
		});
		
		waitThread.start();
		waitThread.join();
	}
	
	/*
	 * Waits until the fifth fork is taken or the given thread
	 * enters the WAITING state.
	 * Returns false if the thread was found waiting, true otherwise.
	 */
	public boolean waitForForkOrWaitFifthOrWaitingFork(final Thread thread) throws InterruptedException {
		WaitForLockOrWaitingThreadRunner checkerThread = new WaitForLockOrWaitingThreadRunner(thread);
		final Thread waitThread = new Thread(checkerThread);
		
		waitThread.start();
		waitThread.join();
		
		// True means the fifth fork was taken before the thread was seen waiting.
		return checkerThread.getNotWaiting();
	}
	
	/**
	 * The caller reads notWaiting only after join, which makes this thread's write visible to it.
	 */
	private class WaitForLockOrWaitingThreadRunner implements Runnable {
		private boolean notWaiting = true;
		private Thread threadToCheckOn;
		
		public WaitForLockOrWaitingThreadRunner(final Thread thread) {
			this.threadToCheckOn = thread;
		}
		
		public boolean getNotWaiting() {
			return this.notWaiting;
		}
		
		@Override
		public void run() {
			synchronized(fifthForkLock) {
				while(!fifthForkTaken && this.notWaiting) {
					try {
						// WAITING covers untimed waits such as a parked lock request;
						// TIMED_WAITING or BLOCKED does not end the loop.
						if (this.threadToCheckOn.getState().equals(Thread.State.WAITING)) {
							this.notWaiting = false;
						}
						// Polled every 100 ms because nothing notifies on a thread state change.
						fifthForkLock.wait(100);
					} catch (InterruptedException e) {
						// Interruptions are ignored; the loop re-checks the condition
					}
				}
			}
		}
	}
}
