package uk.ac.calrolor.ecs.comp1206.labtestlibrary.datastructure;

/*
 * Binary tree of ints; a missing subtree is null
 */
public class Tree {
	private final int val;
	private final Tree left;
	private final Tree right;
	
	public Tree(int val, Tree left, Tree right) {
		this.val = val;
		this.left = left;
		this.right = right;
	}
	
	public int getVal() {
		return this.val;
	}
	
	public Tree left() {
		return this.left;
	}
	
	public Tree right() {
		return this.right;
	}
}
