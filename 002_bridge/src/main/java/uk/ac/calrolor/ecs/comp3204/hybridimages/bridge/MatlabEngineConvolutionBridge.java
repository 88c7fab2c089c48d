package uk.ac.calrolor.ecs.comp3204.hybridimages.bridge;

import com.mathworks.engine.EngineException;
import com.mathworks.engine.MatlabEngine;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;

import org.openimaj.io.FileUtils;

/**
 * Bridge to convolve with the Matlab engine.
 * 
 */
public class MatlabEngineConvolutionBridge extends ConvolutionBridge
{
	/**
	 * One engine is shared by every instance and by MatlabEngineHybridBridge. It starts on the
	 * first construction.
	 */
	protected static MatlabEngine matlab;

	/**
	 * Add a path to the native library search paths, unless it is already
	 * present
	 * 
	 * @param pathToAdd
	 * @throws Exception
	 */
	public static void addLibraryPath(String pathToAdd) throws Exception
	{
		// usr_paths is a static field, so get and set below take a null receiver.
		final Field usrPathsField;
		try {
			usrPathsField = ClassLoader.class.getDeclaredField("usr_paths");
		} catch (NoSuchFieldException e) {
			// Java 15 and later have no such field: the path is left to java.library.path
			return;
		}
		usrPathsField.setAccessible(true);

		// get array of paths
		final String[] paths = (String[]) usrPathsField.get(null);
		// check if the path to add is already present
		for (String path : paths) {
			if (path.equals(pathToAdd)) {
				return;
			}
		}

		// add the new path
		final String[] newPaths = Arrays.copyOf(paths, paths.length + 1);
		newPaths[newPaths.length - 1] = pathToAdd;
		usrPathsField.set(null, newPaths);
	}

	/**
	 * Construct using the given kernel
	 * 
	 * @param kernel
	 */
	public MatlabEngineConvolutionBridge(float[][] kernel)
	{
		super(kernel);
		try {
			if (matlab == null) {
				// The native library folder must be on the search path before startMatlab runs.
				addLibraryPath("/Applications/MATLAB_R2018b.app/bin/maci64");
				matlab = MatlabEngine.startMatlab();
				// Closes the shared engine at JVM exit. Close errors are dropped because nothing
				// can act on them then.
				Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
					@Override
					public void run()
					{
						try {
							matlab.close();
						} catch (EngineException e) {
						}
					}
				}));
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	protected void perform(File script, File inFile, File outFile) throws Exception
	{
		// copy the m script into the same folder
		FileUtils.copyStreamToFile(MatlabEngineConvolutionBridge.class.getResourceAsStream("matlab/ConvolutionBridge.m"), new File(script.getParent(), "convbridge.m"));
		
		// run the command to execute the script
		matlab.eval("clear");
		// Changing folder lets "convbridge" resolve to the copy written above, next to the mat
		// files.
		matlab.eval("cd('" + script.getParent().replace("'", "''") + "')");
		matlab.eval("convbridge");
	}
}
