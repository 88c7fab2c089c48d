% Runs the user's MyConvolution(image, kernel) from MyConvolution.m in the current folder.
% Reads inputs.mat; output.mat receives the result as the single-precision "image", or the
% failure as "error". Saved as -v6, which jmatio reads, from MATLAB and GNU Octave alike.
try
    load('inputs.mat');
    image = single(MyConvolution(double(image), double(kernel)));
    save('output.mat', 'image', '-v6');
catch err
    error = err.message;
    save('output.mat', 'error', '-v6');
end
