package uk.ac.calrolor.ecs.comp3204.hybridimages.examples;

import org.openimaj.image.FImage;
import org.openimaj.image.MBFImage;

import uk.ac.calrolor.ecs.comp3204.hybridimages.bridge.MatlabConvolutionBridge;
import uk.ac.calrolor.ecs.comp3204.hybridimages.bridge.MatlabEngineConvolutionBridge;
import uk.ac.calrolor.ecs.comp3204.hybridimages.bridge.MatlabEngineHybridBridge;
import uk.ac.calrolor.ecs.comp3204.hybridimages.bridge.PythonConvolutionBridge;
import uk.ac.calrolor.ecs.comp3204.hybridimages.bridge.PythonHybridBridge;

/**
 * Convolves a small image and makes a hybrid of two small images through every bridge, printing a
 * few result pixels. The system properties convolution.bridge.script and hybrid.bridge.script name
 * the user's function files (only their folder is used), python.path the Python interpreter and
 * matlab.path the MATLAB command.
 */
public class HybridImagesExample {

	/** A width x height image with three bands, each a different ramp */
	private static MBFImage makeImage(int width, int height, int step) {
		MBFImage image = new MBFImage(width, height);
		for (int b = 0; b < 3; b++) {
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					image.getBand(b).pixels[y][x] = ((x * step + y + b) % 8) / 8f;
				}
			}
		}
		return image;
	}

	private static String pixels(FImage image) {
		return image.pixels[0][0] + " " + image.pixels[1][1] + " " + image.pixels[2][3];
	}

	public static void main(String[] args) {
		float[][] kernel = { { 0, 0.1f, 0 }, { 0.1f, 0.6f, 0.1f }, { 0, 0.1f, 0 } };
		FImage image = makeImage(6, 5, 1).getBand(0);
		System.out.println("Input pixels (0,0) (1,1) (3,2): " + pixels(image));
		System.out.println("Python convolution: " + pixels(image.clone().process(new PythonConvolutionBridge(kernel))));
		System.out.println("MATLAB command line convolution: " + pixels(image.clone().process(new MatlabConvolutionBridge(kernel))));
		System.out.println("MATLAB engine convolution: " + pixels(image.clone().process(new MatlabEngineConvolutionBridge(kernel))));

		MBFImage low = makeImage(6, 5, 1);
		MBFImage high = makeImage(6, 5, 3);
		System.out.println("Python hybrid, band 0: " + pixels(PythonHybridBridge.makeHybrid(low, 1f, high, 1f).getBand(0)));
		System.out.println("MATLAB engine hybrid, band 0: " + pixels(MatlabEngineHybridBridge.makeHybrid(low, 1f, high, 1f).getBand(0)));
	}
}
