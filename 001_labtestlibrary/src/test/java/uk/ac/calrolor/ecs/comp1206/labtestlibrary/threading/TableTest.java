/*
 * Checks how Table seats philosophers and shares forks, using the example seat classes. Four
 * sleepyheads first take forks 0 to 3. What the fifth seat can then do depends on its class: a
 * left-handed last seat asks first for fork 0, which is already held, while a right-handed one
 * asks first for fork 4, which is free. Threads are daemons, so philosophers left holding or
 * waiting on locks do not keep the test JVM running.
 */
package uk.ac.calrolor.ecs.comp1206.labtestlibrary.threading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import uk.ac.calrolor.ecs.comp1206.labtestlibrary.examples.LabTestExample.ExampleSeatFactory;
import uk.ac.calrolor.ecs.comp1206.labtestlibrary.examples.LabTestExample.LeftHandedSeat;
import uk.ac.calrolor.ecs.comp1206.labtestlibrary.examples.LabTestExample.RightHandedSeat;
import uk.ac.calrolor.ecs.comp1206.labtestlibrary.interfaces.threading.Seat;
import uk.ac.calrolor.ecs.comp1206.labtestlibrary.interfaces.threading.SeatFactory;
import uk.ac.calrolor.ecs.comp1206.labtestlibrary.recursion.Tuple;
import uk.ac.calrolor.ecs.comp1206.labtestlibrary.threading.philosopher.PhilosopherEager;
import uk.ac.calrolor.ecs.comp1206.labtestlibrary.threading.philosopher.PhilosopherSleepyhead;
import uk.ac.calrolor.ecs.comp1206.labtestlibrary.threading.philosopher.Table;

public class TableTest {

	/* Right-handed seats everywhere: the fifth philosopher's first fork (4) is free */
	public static class RightHandedFactory implements SeatFactory {
		public Tuple<Class<? extends Seat>, Class<? extends Seat>> getSeats() {
			return new Tuple<Class<? extends Seat>, Class<? extends Seat>>(RightHandedSeat.class, RightHandedSeat.class);
		}
	}

	private static Thread start(Runnable runnable) {
		Thread thread = new Thread(runnable);
		thread.setDaemon(true);
		thread.start();
		return thread;
	}

	/* Four sleepyheads take their first (left) fork: forks 0 to 3 */
	private static Table fourSleepyheads(SeatFactory factory) throws Exception {
		Table table = new Table(factory);
		for (int i = 0; i < 4; i++) {
			start(new PhilosopherSleepyhead(table.getSeat(i), table));
		}
		// Blocks until four forks are held; the assertion that follows confirms the count before
		// the helper returns the table.
		table.waitForFourForks();
		assertEquals(4, table.getForksInUse());
		return table;
	}

	@Test
	public void fiveSeatsFromBothClassesShareForksRoundTheTable() throws Exception {
		Table table = fourSleepyheads(new ExampleSeatFactory());
		assertEquals(5, table.getNumberSeats());
		for (int i = 0; i < 4; i++) {
			assertSame(RightHandedSeat.class, table.getSeat(i).getClass());
		}
		// The last seat alone comes from the factory's second class.
		assertSame(LeftHandedSeat.class, table.getLastSeat().getClass());
		// the last seat's second fork (left, fork 4) is free; its right fork is fork 0, held by seat 0
		table.getLastSeat().askFork2();
		assertEquals(5, table.getForksInUse());
	}

	@Test
	public void fifthPhilosopherBlockedOnHeldForkIsSeenWaiting() throws Exception {
		Table table = fourSleepyheads(new ExampleSeatFactory());
		Thread eager = start(new PhilosopherEager(table.getLastSeat(), table));
		// false because the eager philosopher blocks on fork 0, which seat 0 holds, so the count
		// stays at 4.
		assertFalse(table.waitForForkOrWaitFifthOrWaitingFork(eager));
		assertEquals(4, table.getForksInUse());
	}

	@Test
	public void fifthPhilosopherGettingHerForkIsReported() throws Exception {
		Table table = fourSleepyheads(new RightHandedFactory());
		Thread eager = start(new PhilosopherEager(table.getLastSeat(), table));
		// true because a right-handed last seat asks first for fork 4, which nobody holds, so the
		// count rises to 5.
		assertTrue(table.waitForForkOrWaitFifthOrWaitingFork(eager));
		assertEquals(5, table.getForksInUse());
	}
}
