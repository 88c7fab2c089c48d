function hybrid = MyHybridImages(lowImage, lowSigma, highImage, highSigma)
% Low frequencies of lowImage plus high frequencies of highImage
hybrid = blur(lowImage, lowSigma) + highImage - blur(highImage, highSigma);
end

function blurred = blur(image, sigma)
% Each band convolved with a normalised Gaussian, about 8 sigma wide and of odd size
half = floor(4 * sigma);
g = exp(-(-half:half) .^ 2 / (2 * sigma ^ 2));
kernel = g' * g;
kernel = kernel / sum(kernel(:));
blurred = zeros(size(image));
for b = 1:size(image, 3)
    blurred(:, :, b) = MyConvolution(image(:, :, b), kernel);
end
end
