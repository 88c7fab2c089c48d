/*
 * Tests FileSystemAccess and StringUtil inside a JUnit temporary folder that is made fresh for
 * each test. The tests cover finding .java files by exact name through sub folders, deleting a
 * folder that still has contents, and the text forms of an int array and a tree.
 */
package uk.ac.calrolor.ecs.comp1206.labtestlibrary.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import uk.ac.calrolor.ecs.comp1206.labtestlibrary.datastructure.Tree;

public class IoTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void findJavaFileSearchesSubFoldersByWholeName() throws Exception {
		File a = new File(tmp.newFolder("x", "y"), "A.java");
		a.createNewFile();
		// BA.java and A.javax must not match, so the search needs the whole name and the exact
		// extension.
		new File(tmp.getRoot(), "x/BA.java").createNewFile();
		new File(tmp.getRoot(), "x/A.javax").createNewFile();
		// Compared as sets, so the order in which files are found does not matter.
		assertEquals(new HashSet<File>(Arrays.asList(a)), new HashSet<File>(FileSystemAccess.findJavaFile(tmp.getRoot(), "A")));
	}

	@Test
	public void deletesFolderWithContentsAndReportsMissingFile() throws Exception {
		File dir = tmp.newFolder("d", "e");
		new File(dir, "f.txt").createNewFile();
		FileSystemAccess.deleteDirectory(new File(tmp.getRoot(), "d"));
		assertFalse(new File(tmp.getRoot(), "d").exists());
		assertFalse(FileSystemAccess.deleteFile(new File(tmp.getRoot(), "missing")));
	}

	@Test
	public void arrayAndTreeAsString() {
		assertEquals("{1,2,3}", StringUtil.arrayAsString(new int[] {1, 2, 3}));
		Tree tree = new Tree(4, new Tree(2, new Tree(1, null, null), null), new Tree(5, null, null));
		// Each subtree is printed in parentheses around its root: 1 under 2 gives ((1)2), then 4,
		// then (5).
		assertEquals("((1)2)4(5)", StringUtil.printTree(tree));
	}

	@Test(expected = ArrayIndexOutOfBoundsException.class)
	public void emptyArrayThrows() {
		StringUtil.arrayAsString(new int[0]);
	}
}
