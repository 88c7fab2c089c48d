/*
 * Demonstrates the lab library by supplying the caller's side of each exercise and passing it to
 * the library: a synchronized bounded queue, looping producer and consumer workers for
 * NumberFactory, and two seat classes that take forks in opposite orders for Table. main first
 * runs a short factory shift and prints its error counts. It then seats four sleepyheads and an
 * eager fifth philosopher and prints whether the fifth got a fork. Finally it calls StringUtil and
 * FileSystemAccess. The queue is the only state the workers share.
 */
package uk.ac.calrolor.ecs.comp1206.labtestlibrary.examples;

import java.io.File;
import java.util.ArrayDeque;
import java.util.concurrent.locks.ReentrantLock;

import uk.ac.calrolor.ecs.comp1206.labtestlibrary.datastructure.Tree;
import uk.ac.calrolor.ecs.comp1206.labtestlibrary.interfaces.threading.FactoryWorker;
import uk.ac.calrolor.ecs.comp1206.labtestlibrary.interfaces.threading.NumberQueue;
import uk.ac.calrolor.ecs.comp1206.labtestlibrary.interfaces.threading.Seat;
import uk.ac.calrolor.ecs.comp1206.labtestlibrary.interfaces.threading.SeatFactory;
import uk.ac.calrolor.ecs.comp1206.labtestlibrary.io.FileSystemAccess;
import uk.ac.calrolor.ecs.comp1206.labtestlibrary.io.StringUtil;
import uk.ac.calrolor.ecs.comp1206.labtestlibrary.recursion.Tuple;
import uk.ac.calrolor.ecs.comp1206.labtestlibrary.threading.NumberFactory;
import uk.ac.calrolor.ecs.comp1206.labtestlibrary.threading.philosopher.PhilosopherEager;
import uk.ac.calrolor.ecs.comp1206.labtestlibrary.threading.philosopher.PhilosopherSleepyhead;
import uk.ac.calrolor.ecs.comp1206.labtestlibrary.threading.philosopher.Table;

/*
 * Shows the library as a lab uses it: the caller's side (queue, workers, seats) is written here
 * and handed to the library's NumberFactory and Table.
 * Run with a folder to search for Table.java as the first argument (default: the current folder).
 */
public class LabTestExample {

	/*
	 * Bounded queue that throws IndexOutOfBoundsException when full or empty
	 */
	public static class BoundedQueue implements NumberQueue {
		/**
		 * Guarded by this object's monitor: every method that reads or changes it is synchronized,
		 * so each size check and the add or remove that follows it happen as one step.
		 */
		private final ArrayDeque<Integer> numbers = new ArrayDeque<Integer>();
		private final int capacity;

		/**
		 * A capacity of zero or less makes every enqueue throw, because a size of 0 is already at
		 * or over it.
		 */
		public BoundedQueue(int capacity) {
			this.capacity = capacity;
		}

		public synchronized void enqueue(int number) {
			// Checked under the same lock as the add, so two producers cannot both pass when one
			// slot is left; with capacity 5 and five numbers held, the sixth enqueue throws.
			if (numbers.size() >= capacity) {
				throw new IndexOutOfBoundsException("queue full");
			}
			numbers.addLast(number);
		}

		public synchronized int dequeue() {
			// An empty queue throws instead of blocking; Consumer turns this into messageError and
			// the value -1.
			if (numbers.isEmpty()) {
				throw new IndexOutOfBoundsException("queue empty");
			}
			return numbers.removeFirst();
		}

		public synchronized boolean isEmpty() {
			return numbers.isEmpty();
		}
	}

	/*
	 * Repeats action() until the factory's shift ends (the thread is interrupted)
	 */
	public abstract static class Worker extends FactoryWorker {
		public Worker(String jobType, int id, NumberQueue belt) {
			super(jobType, id, belt);
		}

		/**
		 * Called with every value action() returns; it does nothing here, so subclasses override
		 * it to report each number.
		 */
		public void message(int number) {
		}

		/**
		 * Any exception other than InterruptedException leaves run and ends the thread.
		 */
		public void run() {
			try {
				while (true) {
					message(action());
					// The pause is where an interrupt is seen: sleep throws at once if the
					// thread's interrupt flag is already set, so an interrupt that arrives during
					// action() ends the loop here.
					Thread.sleep(10);
				}
			} catch (InterruptedException e) {
				// end of shift
			}
		}
	}

	public static class Producer extends Worker {
		public Producer(int id, NumberQueue belt) {
			super("Producer", id, belt);
		}

		/**
		 * On a full belt the error is reported and the id is still returned, so message receives
		 * the id whether or not it was queued.
		 */
		public int action() {
			try {
				belt.enqueue(id);
			} catch (IndexOutOfBoundsException e) {
				messageError();
			}
			return id;
		}
	}

	public static class Consumer extends Worker {
		public Consumer(int id, NumberQueue belt) {
			super("Consumer", id, belt);
		}

		/**
		 * A real -1 taken from the belt would look the same as this failure marker.
		 */
		public int action() {
			try {
				return belt.dequeue();
			} catch (IndexOutOfBoundsException e) {
				messageError();
				return -1;
			}
		}
	}

	/*
	 * Takes the left fork first
	 */
	public static class RightHandedSeat implements Seat {
		/**
		 * Set only by assignForks, so askFork1 and askFork2 throw NullPointerException if they are
		 * called before it.
		 */
		protected ReentrantLock left;
		protected ReentrantLock right;

		public void assignForks(ReentrantLock left, ReentrantLock right) {
			this.left = left;
			this.right = right;
		}

		public void askFork1() {
			left.lock();
		}

		public void askFork2() {
			right.lock();
		}
	}

	/*
	 * Takes the right fork first, so five philosophers cannot hold one fork each
	 */
	public static class LeftHandedSeat extends RightHandedSeat {
		/**
		 * Only the order changes; the same two locks are taken.
		 */
		public void askFork1() {
			right.lock();
		}

		public void askFork2() {
			left.lock();
		}
	}

	public static class ExampleSeatFactory implements SeatFactory {
		/**
		 * TableTest checks that, with this factory, seats 0 to 3 are of the first class and the
		 * last seat is of the second.
		 */
		public Tuple<Class<? extends Seat>, Class<? extends Seat>> getSeats() {
			return new Tuple<Class<? extends Seat>, Class<? extends Seat>>(RightHandedSeat.class, LeftHandedSeat.class);
		}
	}

	/**
	 * Daemon threads let the JVM exit when main returns, even while philosophers still hold forks
	 * or wait for them.
	 */
	private static Thread startDaemon(Runnable runnable) {
		Thread thread = new Thread(runnable);
		thread.setDaemon(true);
		thread.start();
		return thread;
	}

	public static void main(String[] args) throws Exception {
		// Three producers and two consumers share one queue of capacity 5.
		NumberFactory factory = new NumberFactory(3, Producer.class, 2, Consumer.class, new BoundedQueue(5));
		// Workers run for about 200 ms, so the printed counts vary from run to run.
		Thread.sleep(200);
		factory.endShift();
		System.out.println("Klutz count: " + factory.getNumberIndexOutOfBoundsException());
		System.out.println("Uncaught exceptions: " + factory.getUncaughtExceptions());

		Table table = new Table(new ExampleSeatFactory());
		for (int i = 0; i < 4; i++) {
			startDaemon(new PhilosopherSleepyhead(table.getSeat(i), table));
		}
		// After this returns, TableTest expects exactly four forks in use.
		table.waitForFourForks();
		System.out.println("Forks in use after four sleepyheads: " + table.getForksInUse());
		Thread eager = startDaemon(new PhilosopherEager(table.getLastSeat(), table));
		// The left-handed fifth seat asks for fork 0 first, which seat 0 holds.
		System.out.println("Fifth philosopher got a fork: " + table.waitForForkOrWaitFifthOrWaitingFork(eager));

		System.out.println("Array: " + StringUtil.arrayAsString(new int[] {1, 2, 3}));
		System.out.println("Tree: " + StringUtil.printTree(new Tree(2, new Tree(1, null, null), new Tree(3, null, null))));
		// Without an argument the search starts at the working directory.
		File folder = new File(args.length > 0 ? args[0] : ".");
		System.out.println("Table.java found: " + FileSystemAccess.findJavaFile(folder, "Table"));
	}
}
