package uk.ac.calrolor.ecs.comp1206.labtestlibrary.interfaces.threading;

import uk.ac.calrolor.ecs.comp1206.labtestlibrary.recursion.Tuple;

/**
 * Table calls getSeats once and creates every Seat through a public no-argument constructor.
 */
public interface SeatFactory {
	/*
	 * Returns the classes to use for Seat creation
	 * The first used for instances 1,2,3,4, and the second for 5
	 */
	public Tuple<Class<? extends Seat>,Class<? extends Seat>> getSeats();
}
