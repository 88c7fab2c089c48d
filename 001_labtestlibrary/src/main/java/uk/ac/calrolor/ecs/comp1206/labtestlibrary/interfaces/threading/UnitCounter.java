/*
 * Declares a counter that can be raised by one and read back.
 */
package uk.ac.calrolor.ecs.comp1206.labtestlibrary.interfaces.threading;

public interface UnitCounter {
	public void addOne();
	
	public int getCounter();
}
