/*
 * The tests share process-wide system properties: tools() sets the interpreter paths once for the
 * class, and userFunction overwrites the script properties for every test, so the tests cannot run
 * in parallel. Each result check rebuilds its inputs with image() or colour() and compares values
 * within a small tolerance.
 */
package uk.ac.calrolor.ecs.comp3204.hybridimages.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.openimaj.image.FImage;
import org.openimaj.image.MBFImage;

import com.jmatio.types.MLNumericArray;

/**
 * Each test writes the user's function into a temporary folder and runs it through a bridge. The
 * functions are simple sums, so the results are computed here; the asymmetric kernel and the
 * non-square images make a swapped row/column, band or argument show.
 */
public class BridgeTest {
	/**
	 * Only row 0, column 1 (2) and row 1, column 0 (3) are non-zero. A bridge that transposed the
	 * kernel would give the user's function 3 and 2 instead of 2 and 3, so the expected image*2+3
	 * would not match.
	 */
	private static final float[][] KERNEL = { { 0, 2, 0 }, { 3, 0, 0 }, { 0, 0, 0 } };

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void tools() {
		// The Python tests need an interpreter at this fixed path.
		System.setProperty("python.path", "/usr/bin/python3");
		// Resolved against the working directory, so the tests must run from a folder next to the
		// stubs folder.
		System.setProperty("matlab.path", new File("../stubs/matlab/matlab").getAbsolutePath());
	}

	/** Writes the user's file into a folder whose path has a space and points the bridges at it */
	private void userFunction(String name, String code) throws Exception {
		// The space in the folder name checks that the bridges pass paths with spaces intact.
		File folder = new File(tmp.getRoot(), "user functions");
		// If the folder already exists, mkdir just returns false, so a test can call this twice.
		folder.mkdir();
		File script = new File(folder, name);
		Files.write(script.toPath(), code.getBytes("UTF-8"));
		// Both properties point at the same file, so each bridge finds the script whichever
		// property it reads.
		System.setProperty(ConvolutionBridge.CONVOLUTION_BRIDGE_SCRIPT, script.getPath());
		System.setProperty(PythonHybridBridge.HYBRID_BRIDGE_SCRIPT, script.getPath());
	}

	private static FImage image() {
		// Three columns wide and two rows high, with pixel = 10*y + x; for example row 1, column 2
		// is 12.
		FImage image = new FImage(3, 2);
		for (int y = 0; y < 2; y++) {
			for (int x = 0; x < 3; x++) {
				image.pixels[y][x] = 10 * y + x;
			}
		}
		return image;
	}

	private static MBFImage colour(float offset) {
		MBFImage colour = new MBFImage(3, 2);
		for (int b = 0; b < 3; b++) {
			// Band b is the grey image plus offset + 100*b; with offset 0, row 1, column 2 of band
			// 1 is 112.
			colour.getBand(b).internalAssign(image().add(offset + 100 * b));
		}
		return colour;
	}

	/** image * kernel(row 0, column 1) + kernel(row 1, column 0) */
	private static void assertConvolved(ConvolutionBridge bridge) {
		FImage result = image().process(bridge);
		// For example, pixel 12 is expected to become 12*2 + 3 = 27.
		FImage expected = image().multiply(2f).add(3f);
		// A result with swapped rows and columns would have height 3 and fail here.
		assertEquals(2, result.height);
		for (int y = 0; y < 2; y++) {
			assertArrayEquals(expected.pixels[y], result.pixels[y], 1e-5f);
		}
	}

	/** low * lowSigma + high * highSigma */
	private static void assertHybrid(MBFImage result) {
		MBFImage low = colour(1);
		MBFImage high = colour(7);
		for (int b = 0; b < 3; b++) {
			for (int y = 0; y < 2; y++) {
				for (int x = 0; x < 3; x++) {
					// For example, band 0, row 0, column 0: low is 1 and high is 7, so 1*2 + 7*0.5
					// = 5.5.
					float expected = low.getBand(b).pixels[y][x] * 2f + high.getBand(b).pixels[y][x] * 0.5f;
					assertEquals(expected, result.getBand(b).pixels[y][x], 1e-4f);
				}
			}
		}
	}

	/**
	 * Python indexes from 0, so [0, 1] and [1, 0] read the 2 and the 3 of KERNEL.
	 */
	private static final String PY_CONVOLVE = "def convolve(image, kernel):\n    return image * kernel[0, 1] + kernel[1, 0]\n";
	/**
	 * MATLAB indexes from 1, so (1, 2) and (2, 1) read the same two kernel entries as the Python
	 * version.
	 */
	private static final String M_CONVOLVE = "function r = MyConvolution(image, kernel)\n r = image * kernel(1, 2) + kernel(2, 1);\nend\n";

	@Test
	public void pythonConvolution() throws Exception {
		userFunction("MyConvolution.py", PY_CONVOLVE);
		assertConvolved(new PythonConvolutionBridge(KERNEL));
	}

	@Test
	public void pythonHybrid() throws Exception {
		userFunction("MyHybridImages.py", "def myHybridImages(low, lowSigma, high, highSigma):\n    return low * lowSigma + high * highSigma\n");
		assertHybrid(PythonHybridBridge.makeHybrid(colour(1), 2f, colour(7), 0.5f));
	}

	@Test
	public void matlabCommandLineConvolution() throws Exception {
		userFunction("MyConvolution.m", M_CONVOLVE);
		assertConvolved(new MatlabConvolutionBridge(KERNEL));
	}

	@Test
	public void matlabEngineConvolution() throws Exception {
		userFunction("MyConvolution.m", M_CONVOLVE);
		assertConvolved(new MatlabEngineConvolutionBridge(KERNEL));
	}

	@Test
	public void matlabEngineHybrid() throws Exception {
		userFunction("MyHybridImages.m", "function h = MyHybridImages(low, lowSigma, high, highSigma)\n h = low * lowSigma + high * highSigma;\nend\n");
		assertHybrid(MatlabEngineHybridBridge.makeHybrid(colour(1), 2f, colour(7), 0.5f));
	}

	@Test
	public void userFunctionErrorReachesJavaWithItsMessage() throws Exception {
		userFunction("MyConvolution.py", "def convolve(image, kernel):\n    raise ValueError('kernel too small')\n");
		try {
			image().process(new PythonConvolutionBridge(KERNEL));
			fail();
		} catch (RuntimeException e) {
			// The error text from Python must reach the Java exception message.
			assertTrue(e.getMessage(), e.getMessage().contains("ValueError: kernel too small"));
		}
	}

	@Test
	public void scriptThatWritesNoOutputFailsInsteadOfReturningTheLastResult() throws Exception {
		userFunction("MyConvolution.py", PY_CONVOLVE);
		// The first run succeeds and leaves a result behind. The second script exits without
		// writing anything, and the bridge must then fail with a message naming output.mat instead
		// of returning the earlier result.
		image().process(new PythonConvolutionBridge(KERNEL));
		userFunction("MyConvolution.py", "import sys\ndef convolve(image, kernel):\n    sys.exit(1)\n");
		try {
			image().process(new PythonConvolutionBridge(KERNEL));
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("output.mat"));
		}
	}

	@Test
	public void convertPairsKeepRowsColumnsAndBands() {
		FImage image = image();
		MLNumericArray<?> array = (MLNumericArray<?>) ConvolutionBridge.convert(image, "image");
		// get(row, column) gives 12 at row 1, column 2, so array rows follow image y and columns
		// follow image x.
		assertEquals(12f, array.get(1, 2).floatValue(), 0f);
		assertArrayEquals(image.pixels[1], ConvolutionBridge.convert(array).pixels[1], 0f);
		MBFImage colour = colour(0);
		MLNumericArray<?> colourArray = (MLNumericArray<?>) PythonHybridBridge.convert(colour, "image");
		// column-major: row 1, column 2, band 1 is 1 + 2 * 2 + 1 * 6
		assertEquals(112f, colourArray.get(11).floatValue(), 0f);
		// Round-trips through both pairs of hybrid converters, and each must restore every band's
		// row 1.
		for (MBFImage back : new MBFImage[] { PythonHybridBridge.convert(colourArray), MatlabEngineHybridBridge.convert(MatlabEngineHybridBridge.convert(colour, "image")) }) {
			for (int b = 0; b < 3; b++) {
				assertArrayEquals(colour.getBand(b).pixels[1], back.getBand(b).pixels[1], 0f);
			}
		}
	}
}
