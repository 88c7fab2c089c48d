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

import org.openimaj.image.FImage;
import org.openimaj.image.processor.SinglebandImageProcessor;

/**
 * Bridge to convolve with an external script.
 * 
 */
public abstract class ConvolutionBridge implements SinglebandImageProcessor<Float, FImage>
{
	/** Name of the system property giving the location of the convolution bridge script */
	public static final String CONVOLUTION_BRIDGE_SCRIPT = "convolution.bridge.script";
	private float[][] kernel;

	/**
	 * Construct using the given kernel
	 * 
	 * @param kernel
	 */
	public ConvolutionBridge(float[][] kernel)
	{
		this.kernel = kernel;
	}

	/**
	 * MatlabArray columns (getN) become the image width and rows (getM) its height. The cast fails
	 * for any non-numeric array.
	 */
	public static FImage convert(MLArray arr)
	{
		final FImage img = new FImage(arr.getN(), arr.getM());
		final MLNumericArray<?> mlarr = (MLNumericArray<?>) arr;
		for (int i = 0; i < img.height; i++) {
			for (int j = 0; j < img.width; j++) {
				img.pixels[i][j] = mlarr.get(i, j).floatValue();
			}
		}
		return img;
	}

	public static MLArray convert(FImage img, String name)
	{
		// The array has the same rows-by-columns shape as the image, with one cell set per pixel.
		final MLSingle arr = new MLSingle(name, new int[] { img.height, img.width }, MLArray.mxSINGLE_CLASS, 0);
		for (int i = 0; i < img.height; i++) {
			for (int j = 0; j < img.width; j++) {
				arr.set(img.pixels[i][j], i, j);
			}
		}
		return arr;
	}

	@Override
	public void processImage(FImage image)
	{
		try {
			// files for the script and the matfiles
			final File scriptfile = new File(System.getProperty(CONVOLUTION_BRIDGE_SCRIPT));
			final File baseDir = scriptfile.getParentFile();
			final File inFile = new File(baseDir, "inputs.mat");
			final File outFile = new File(baseDir, "output.mat");
			
			// write the inputs
			MatFileWriter writer = new MatFileWriter();
			List<MLArray> inputs = new ArrayList<>();
			inputs.add(convert(new FImage(this.kernel), "kernel"));
			inputs.add(convert(image, "image"));
			writer.write(inFile, inputs);

			// An output.mat left by an earlier run is removed first, so a script that writes none
			// fails the read below instead of handing back the old result.
			outFile.delete();
			perform(scriptfile, inFile, outFile);
			
			// parse the outputs
			final MatFileReader reader = new MatFileReader();
			final Map<String, MLArray> outputs = reader.read(outFile);
			// The script reports failure through an "error" variable, checked before "image" is
			// touched.
			if (outputs.containsKey("error")) {
				final MLChar res = (MLChar) outputs.get("error");
				final String err = res.contentToString();
				throw new RuntimeException(err);
			}
			final FImage tmp = convert(outputs.get("image"));
			// The result replaces the caller's image contents in place.
			image.internalAssign(tmp);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Execute the script
	 * @param script
	 * @param inFile
	 * @param outFile 
	 * @throws Exception 
	 */
	protected abstract void perform(File script, File inFile, File outFile) throws Exception;
}
