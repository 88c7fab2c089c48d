import numpy as np

from MyConvolution import convolve


def gaussian(sigma):
    """Normalised 2-D Gaussian kernel, about 8 sigma wide and of odd size"""
    half = int(4 * sigma)
    x = np.arange(-half, half + 1)
    g = np.exp(-x ** 2 / (2.0 * sigma ** 2))
    kernel = np.outer(g, g)
    return kernel / kernel.sum()


def blur(image, sigma):
    kernel = gaussian(sigma)
    return np.dstack([convolve(image[:, :, b], kernel) for b in range(image.shape[2])])


def myHybridImages(lowImage, lowSigma, highImage, highSigma):
    """Low frequencies of lowImage plus high frequencies of highImage"""
    return blur(lowImage, lowSigma) + highImage - blur(highImage, highSigma)
