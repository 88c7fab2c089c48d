package uk.ac.calrolor.ecs.comp3204.hybridimages.bridge;

import com.jmatio.io.MatFileReader;
import com.jmatio.io.MatFileWriter;
import com.jmatio.types.MLArray;
import com.jmatio.types.MLChar;
import com.jmatio.types.MLNumericArray;
import com.jmatio.types.MLSingle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.openimaj.image.MBFImage;
import org.openimaj.io.FileUtils;

/**
 * Hybrid image creation using Python.
 * 
 */
public class PythonHybridBridge
{
	/** Name of the system property giving the location of the hybrid image bridge script */
	public static final String HYBRID_BRIDGE_SCRIPT = "hybrid.bridge.script";

	/**
	 * Convert a matlab array to an image
	 * 
	 * @param arr
	 * @return the image
	 */
	public static MBFImage convert(MLArray arr)
	{
		final int[] dims = arr.getDimensions();
		// Width comes from dims[1] and height from dims[0]. The array must hold height*width*3
		// values.
		final MBFImage img = new MBFImage(dims[1], dims[0]);
		final MLNumericArray<?> mlarr = (MLNumericArray<?>) arr;
		final int height = img.getHeight();
		final int width = img.getWidth();
		for (int b = 0; b < 3; b++) {
			final float[][] pixels = img.getBand(b).pixels;
			for (int i = 0; i < height; i++) {
				for (int j = 0; j < width; j++) {
					// Column-major index with row fastest, then column, then band. For height 2
					// and width 3, (i=1, j=2, b=1) gives 1 + 4 + 6 = 11.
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
		// Reads bands 0 to 2 only, so the image needs at least three bands and any others are
		// ignored.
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
		// A one-row array holding just this value.
		return new MLSingle(name, new Float[] { d }, 1);
	}

	/**
	 * Perform hybrid image creation in Python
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
			
			// write the inputs
			MatFileWriter writer = new MatFileWriter();
			List<MLArray> inputs = new ArrayList<>();
			inputs.add(convert(image1, "image1"));
			inputs.add(convert(sigma1, "sigma1"));
			inputs.add(convert(image2, "image2"));
			inputs.add(convert(sigma2, "sigma2"));
			writer.write(inFile, inputs);

			// where's python?
			String python = System.getProperty("python.path", "/Applications/anaconda3/bin/python");

			// copy python script to same folder
			FileUtils.copyStreamToFile(PythonHybridBridge.class.getResourceAsStream("python/HybridBridge.py"), new File(scriptfile.getParent(), "hybrbridge.py"));
			
			// run python to execute the script
			final ProcessBuilder pb = new ProcessBuilder();
			pb.inheritIO();
			pb.directory(scriptfile.getParentFile());
			// hybrbridge.py is found relative to the working directory set just above.
			pb.command(python, "hybrbridge.py", inFile.getAbsolutePath(), outFile.getAbsolutePath());
			// An output.mat from an earlier run must not pass for this run's result.
			outFile.delete();
			Process p = pb.start();
			// Waits for Python to finish. Its exit status is not checked, so only output.mat tells
			// whether it worked.
			p.waitFor();

			// parse the output
			final MatFileReader reader = new MatFileReader();
			final Map<String, MLArray> outputs = reader.read(outFile);
			// The script signals failure with an "error" variable, which becomes the exception
			// message.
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
