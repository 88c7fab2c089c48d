% Runs the user's MyHybridImages(lowImage, lowSigma, highImage, highSigma) from MyHybridImages.m in
% the current folder: image1/sigma1 are the low-pass pair, image2/sigma2 the high-pass pair.
% Reads inputs.mat; output.mat receives the result as the single-precision "image"
% (height x width x 3), or the failure as "error". Saved as -v6, which jmatio reads.
try
    load('inputs.mat');
    image = single(MyHybridImages(double(image1), double(sigma1), double(image2), double(sigma2)));
    save('output.mat', 'image', '-v6');
catch err
    error = err.message;
    save('output.mat', 'error', '-v6');
end
