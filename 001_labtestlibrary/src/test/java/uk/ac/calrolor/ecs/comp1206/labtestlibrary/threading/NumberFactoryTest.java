/*
 * Checks NumberFactory with workers that report through two static latches. A Waiter makes one
 * failed dequeue on the empty queue, counts down running, then sleeps until it is interrupted and
 * counts down stopped. The latches are static because the factory is given worker classes, not
 * worker objects, so each test resets them before it builds the factory.
 */
package uk.ac.calrolor.ecs.comp1206.labtestlibrary.threading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import uk.ac.calrolor.ecs.comp1206.labtestlibrary.examples.LabTestExample.BoundedQueue;
import uk.ac.calrolor.ecs.comp1206.labtestlibrary.examples.LabTestExample.Consumer;
import uk.ac.calrolor.ecs.comp1206.labtestlibrary.interfaces.threading.NumberQueue;

public class NumberFactoryTest {
	static CountDownLatch running;
	static CountDownLatch stopped;

	/* A consumer that fails once on the empty queue, then waits for the end of the shift */
	public static class Waiter extends Consumer {
		public Waiter(int id, NumberQueue belt) {
			super(id, belt);
		}
		public void run() {
			action();
			running.countDown();
			try {
				// Long enough that only the interrupt from endShift, and not the end of the sleep,
				// reaches stopped.
				Thread.sleep(60000);
			} catch (InterruptedException e) {
				stopped.countDown();
			}
		}
	}

	public static class Thrower extends Waiter {
		public Thrower(int id, NumberQueue belt) {
			super(id, belt);
		}
		/**
		 * Never calls action, so it adds no dequeue error; the exception leaves run and is
		 * expected to appear in getUncaughtExceptions.
		 */
		public void run() {
			throw new IllegalStateException("worker " + id);
		}
	}

	@Test
	public void workersRunAtOnceCountErrorsAndStopAtEndOfShift() throws Exception {
		// 5 is the 2 + 3 workers; if either count is wrong, await times out and the test fails.
		running = new CountDownLatch(5);
		stopped = new CountDownLatch(5);
		NumberFactory factory = new NumberFactory(2, Waiter.class, 3, Waiter.class, new BoundedQueue(1));
		// all five are blocked in their own thread at the same time
		assertTrue(running.await(5, TimeUnit.SECONDS));
		// Each of the five workers hit the empty queue exactly once.
		assertEquals(5, factory.getNumberIndexOutOfBoundsException());
		factory.endShift();
		assertTrue(stopped.await(5, TimeUnit.SECONDS));
	}

	@Test
	public void exceptionThrownByWorkerIsCollected() throws Exception {
		NumberFactory factory = new NumberFactory(1, Thrower.class, 1, Thrower.class, new BoundedQueue(1));
		// Polls every 100 ms, for at most 50 rounds or 5 seconds, until both exceptions are
		// collected.
		for (int i = 0; i < 50 && factory.getUncaughtExceptions().size() < 2; i++) {
			Thread.sleep(100);
		}
		factory.endShift();
		assertEquals(2, factory.getUncaughtExceptions().size());
		assertTrue(factory.getUncaughtExceptions().get(0) instanceof IllegalStateException);
	}
}
