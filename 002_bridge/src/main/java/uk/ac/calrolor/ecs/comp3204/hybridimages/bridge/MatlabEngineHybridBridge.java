package uk.ac.calrolor.ecs.comp3204.hybridimages.bridge;

import com.jmatio.io.MatFileReader;
import com.jmatio.io.MatFileWriter;
import com.jmatio.types.MLArray;
import com.jmatio.types.MLChar;
import com.jmatio.types.MLNumericArray;
import com.jmatio.types.MLSingle;
import com.mathworks.engine.MatlabEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.openimaj.image.MBFImage;
import org.openimaj.io.FileUtils;

/**
 * Hybrid image creation using Matlab.
 * 
 */
public class MatlabEngineHybridBridge
{
	static MatlabEngine matlab;
	/** Name of the system property giving the location of the hybrid image bridge script */
	public static final String HYBRID_BRIDGE_SCRIPT = "hybrid.bridge.script";
	static {
		// The kernel is unused here. Construction only makes sure the shared engine is started
		// when this class is first used.
		new MatlabEngineConvolutionBridge(null);
		matlab = MatlabEngineConvolutionBridge.matlab;
	}

	/**
	 * Convert a matlab array to an image
	 * 
	 * @param arr
	 * @return the image
	 */
	public static MBFImage convert(MLArray arr)
	{
		// dims[0] is rows (height) and dims[1] is columns (width). The array must hold
		// height*width*3 values.
		final int[] dims = arr.getDimensions();
		final MBFImage img = new MBFImage(dims[1], dims[0]);
		final MLNumericArray<?> mlarr = (MLNumericArray<?>) arr;
		final int height = img.getHeight();
		final int width = img.getWidth();
		for (int b = 0; b < 3; b++) {
			final float[][] pixels = img.getBand(b).pixels;
			for (int i = 0; i < height; i++) {
				for (int j = 0; j < width; j++) {
					// Column-major order: row varies fastest, then column, then band. For height 2
					// and width 3, pixel (i=1, j=2, b=1) is 1 + 2*2 + 1*6 = 11.
					int idx = i + j * height + b * height * width;
					pixels[i][j] = mlarr.get(idx).floatValue();
				}
			}
		}
		return img;
	}

	/**
	 * Convert an image to a matlab array
	 * 
	 * @param img
	 * @param name
	 * @return the matlab array
	 */
	public static MLArray convert(MBFImage img, String name)
	{
		final int height = img.getHeight();
		final int width = img.getWidth();
		// Only bands 0 to 2 are written, so the image needs at least three bands and any extra
		// bands are dropped.
		final MLSingle arr = new MLSingle(name, new int[] { height, width, 3 }, MLArray.mxSINGLE_CLASS, 0);
		for (int b = 0; b < 3; b++) {
			final float[][] pixels = img.getBand(b).pixels;
			for (int i = 0; i < height; i++) {
				for (int j = 0; j < width; j++) {
					int idx = i + j * height + b * height * width;
					arr.set(pixels[i][j], idx);
				}
			}
		}
		return arr;
	}

	/**
	 * Convert a java float to a matlab float
	 * 
	 * @param d
	 * @param name
	 * @return the matlab float
	 */
	public static MLArray convert(float d, String name)
	{
		// A one-row array holding the single value.
		return new MLSingle(name, new Float[] { d }, 1);
	}

	/**
	 * Perform hybrid image creation in Matlab
	 * 
	 * @param image1
	 * @param sigma1
	 * @param image2
	 * @param sigma2
	 * @return the hybrid image as a result from the script
	 */
	public static MBFImage makeHybrid(MBFImage image1, float sigma1, MBFImage image2, float sigma2)
	{
		try {
			// files for the script and the matfiles
			final File scriptfile = new File(System.getProperty(HYBRID_BRIDGE_SCRIPT));
			final File baseDir = scriptfile.getParentFile();
			final File inFile = new File(baseDir, "inputs.mat");
			final File outFile = new File(baseDir, "output.mat");
			
			// write the input files
			MatFileWriter writer = new MatFileWriter();
			List<MLArray> inputs = new ArrayList<>();
			inputs.add(convert(image1, "image1"));
			inputs.add(convert(sigma1, "sigma1"));
			inputs.add(convert(image2, "image2"));
			inputs.add(convert(sigma2, "sigma2"));
			// The names image1, sigma1, image2 and sigma2 are the ones the script reads them by.
			writer.write(inFile, inputs);

			// copy the m script into the same folder
			FileUtils.copyStreamToFile(MatlabEngineHybridBridge.class.getResourceAsStream("matlab/HybridBridge.m"), new File(scriptfile.getParent(), "hybrbridge.m"));
			
			// run the command to execute the script
			matlab.eval("clear");
			matlab.eval("cd('" + scriptfile.getParent().replace("'", "''") + "')");
			matlab.eval("hybrbridge");

			// parse the outputs
			final MatFileReader reader = new MatFileReader();
			final Map<String, MLArray> outputs = reader.read(outFile);
			// Failure arrives as an "error" variable and is turned into an exception before
			// "image" is read.
			if (outputs.containsKey("error")) {
				final MLChar res = (MLChar) outputs.get("error");
				final String err = res.contentToString();
				throw new RuntimeException(err);
			}
			return (convert(outputs.get("image")));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
