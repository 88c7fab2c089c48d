package uk.ac.calrolor.ecs.comp3204.hybridimages.bridge;

import java.io.File;

import org.openimaj.io.FileUtils;

/**
 * Bridge to convolve with Matlab.
 * 
 */
@Deprecated
public class MatlabConvolutionBridge extends ConvolutionBridge
{
	/**
	 * Read once per instance; the default is used when the property is absent.
	 */
	private String matlab = System.getProperty("matlab.path", "/Applications/MATLAB_R2018b.app/bin/matlab");

	/**
	 * Construct using the given kernel
	 * 
	 * @param kernel
	 */
	public MatlabConvolutionBridge(float[][] kernel)
	{
		super(kernel);
	}

	@Override
	protected void perform(File script, File inFile, File outFile) throws Exception
	{
		// copy the m script into the same folder
		FileUtils.copyStreamToFile(MatlabConvolutionBridge.class.getResourceAsStream("matlab/ConvolutionBridge.m"), new File(script.getParent(), "convbridge.m"));
		
		// run the command to execute the script
		final ProcessBuilder pb = new ProcessBuilder();
		pb.inheritIO();
		pb.directory(script.getParentFile());
		System.out.println(script.getParentFile());
		// The trailing exit makes the process end, so waitFor below can return. The exit code is
		// never checked.
		pb.command(matlab, "-nojvm", "-r", "convbridge;exit;", script.getAbsolutePath());
		Process p = pb.start();
		p.waitFor();
	}
}
