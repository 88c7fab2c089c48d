package uk.ac.calrolor.ecs.comp1206.labtestlibrary.recursion;

/*
 * Immutable pair of two values of possibly different types
 */
public class Tuple<A, B> {
	private final A firstValue;
	private final B secondValue;
	
	public Tuple(A firstValue, B secondValue) {
		this.firstValue = firstValue;
		this.secondValue = secondValue;
	}
	
	public A getFirstValue() {
		return this.firstValue;
	}
	
	public B getSecondValue() {
		return this.secondValue;
	}
}
