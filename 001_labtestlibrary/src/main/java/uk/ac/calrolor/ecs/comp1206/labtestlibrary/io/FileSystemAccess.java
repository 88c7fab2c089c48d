package uk.ac.calrolor.ecs.comp1206.labtestlibrary.io;

import java.io.File;
import java.io.IOException;
import java.util.Collection;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.DirectoryFileFilter;
import org.apache.commons.io.filefilter.RegexFileFilter;

public class FileSystemAccess {
	/*
	 * Collects the paths of the .java files with the input className
	 * (case sensitive) in currentAbsolutePath AND its sub-directories
	 */
	public static Collection<File> findJavaFile(File currentAbsolutePath, String className) {
		// className is used as a regular expression that must match the whole file name, so the
		// dot matches any character and regex metacharacters in className change the match.
		// DirectoryFileFilter makes the search recurse into every sub-directory.
		final Collection<File> matchingFiles = FileUtils.listFiles(
				currentAbsolutePath, 
				new RegexFileFilter(className + ".java"), 
				DirectoryFileFilter.DIRECTORY);
		
		return matchingFiles;
	}
	
	/*
	 * Function which can handle deleting directories AND their contents
	 */
	public static void deleteDirectory(File directoryToDelete) throws IOException {
		FileUtils.deleteDirectory(directoryToDelete);
	}
	
	/*
	 * Deletes the file without throwing an IOException on failed deletion;
	 * returns whether the file was deleted
	 */
	public static boolean deleteFile(File fileToDelete) {
		// Returns false instead of throwing, including when the file is missing or null.
		return FileUtils.deleteQuietly(fileToDelete);
	}
}
