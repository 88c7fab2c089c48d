# Runs the user's convolve(image, kernel) from MyConvolution.py in this folder.
# Usage: python convbridge.py inputs.mat output.mat
# output.mat receives the result as the single-precision "image", or the failure as "error".
import sys

import numpy as np
import scipy.io

try:
    inputs = scipy.io.loadmat(sys.argv[1])
    from MyConvolution import convolve
    result = convolve(inputs['image'].astype(np.float64), inputs['kernel'].astype(np.float64))
    scipy.io.savemat(sys.argv[2], {'image': np.asarray(result, dtype=np.float32)})
except Exception as e:
    scipy.io.savemat(sys.argv[2], {'error': '%s: %s' % (type(e).__name__, e)})
