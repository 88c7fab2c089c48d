import numpy as np


def convolve(image, kernel):
    """2-D convolution of image with an odd-sized kernel; zero padding, result the size of image"""
    kh, kw = kernel.shape
    padded = np.pad(image, ((kh // 2, kh // 2), (kw // 2, kw // 2)))
    flipped = kernel[::-1, ::-1]
    result = np.zeros(image.shape)
    for i in range(image.shape[0]):
        for j in range(image.shape[1]):
            result[i, j] = np.sum(padded[i:i + kh, j:j + kw] * flipped)
    return result
