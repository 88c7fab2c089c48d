package uk.ac.calrolor.ecs.comp3204.hybridimages.bridge;

import java.io.File;

import org.openimaj.io.FileUtils;

/**
 * Bridge to convolve with Python.
 * 
 */
public class PythonConvolutionBridge extends ConvolutionBridge
{
	/**
	 * Read once per instance, falling back to the default when the property is absent.
	 */
	private String python = System.getProperty("python.path", "/Applications/anaconda3/bin/python");

	/**
	 * Construct using the given kernel
	 * 
	 * @param kernel
	 */
	public PythonConvolutionBridge(float [][] kernel)
	{
		super(kernel);
	}

	@Override
	protected void perform(File script, File inFile, File outFile) throws Exception
	{
		// copy the python script into the same folder
		FileUtils.copyStreamToFile(PythonConvolutionBridge.class.getResourceAsStream("python/ConvolutionBridge.py"), new File(script.getParent(), "convbridge.py"));
		
		// run the command to execute the script
		final ProcessBuilder pb = new ProcessBuilder();
		pb.inheritIO();
		pb.directory(script.getParentFile());
		// The relative script name resolves against the working directory set above. The mat files
		// are passed as absolute paths.
		pb.command(python, "convbridge.py", inFile.getAbsolutePath(), outFile.getAbsolutePath());
		Process p = pb.start();
		// Blocks until Python exits. The exit code is ignored, so failures surface only through
		// output.mat.
		p.waitFor();
	}
}
