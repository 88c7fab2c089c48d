/*
 * Formats an int array as braces around comma-separated values, and a tree as nested text with
 * each subtree in parentheses.
 */
package uk.ac.calrolor.ecs.comp1206.labtestlibrary.io;

import uk.ac.calrolor.ecs.comp1206.labtestlibrary.datastructure.Tree;

public class StringUtil {
	public static String arrayAsString(int[] numbers) {
		String arrayAsString = "{";
		for (int i=0; i < numbers.length -1; i++) {
			arrayAsString += numbers[i] + ",";
		}
		// The last element is added outside the loop so no trailing comma appears, e.g. {1,2,3};
		// the array needs at least one element.
		arrayAsString += numbers[numbers.length-1] + "}";
		
		return arrayAsString;
	}
	
	public static String printTree(Tree tree) {
		String leftTree = "";
		if(tree.left() != null) {
			leftTree = "(" + printTree(tree.left()) +")";
		}
		
		String rightTree = "";
		if(tree.right() != null) {
			rightTree = "(" + printTree(tree.right()) +")";
		}
		
		// Left, value, then right: leaf children 1 and 3 under 2 give (1)2(3).
		String treeAsString = leftTree + tree.getVal() + rightTree;
		
		return treeAsString;
	}
}
