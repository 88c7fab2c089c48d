package uk.ac.calrolor.ecs.comp1206.labtestlibrary.threading;

/*
 * Classes which implement this class MUST take some sort of control action
 * to ensure that when isSleepingForJUnitTestTrue is True, they
 * execute code (e.g. have a boolean which the function here switches). 
 * This can be used to ensure that JUnit tests, which require controlled timing, are possible.
 */
public interface CanSleepForJUnitTest {
	/*
	 * When this function is executed the class MUST enter a "sleeping state"
	 * where it may no longer execute i.e. process tickets
	 * (so that a tickets order can be controlled for JUnit tests).
	 */
	public void setIsSleepingForJUnitTestTrue();
}
