# Runs the user's myHybridImages(lowImage, lowSigma, highImage, highSigma) from MyHybridImages.py
# in this folder: image1/sigma1 are the low-pass pair, image2/sigma2 the high-pass pair.
# Usage: python hybrbridge.py inputs.mat output.mat
# output.mat receives the result as the single-precision "image" (height x width x 3), or the
# failure as "error".
import sys

import numpy as np
import scipy.io

try:
    inputs = scipy.io.loadmat(sys.argv[1])
    from MyHybridImages import myHybridImages
    result = myHybridImages(inputs['image1'].astype(np.float64), inputs['sigma1'].item(),
                            inputs['image2'].astype(np.float64), inputs['sigma2'].item())
    scipy.io.savemat(sys.argv[2], {'image': np.asarray(result, dtype=np.float32)})
except Exception as e:
    scipy.io.savemat(sys.argv[2], {'error': '%s: %s' % (type(e).__name__, e)})
