function result = MyConvolution(image, kernel)
% 2-D convolution of image with an odd-sized kernel; zero padding, result the size of image
[kh, kw] = size(kernel);
[h, w] = size(image);
padded = zeros(h + kh - 1, w + kw - 1);
padded(floor(kh / 2) + (1:h), floor(kw / 2) + (1:w)) = image;
flipped = rot90(kernel, 2);
result = zeros(h, w);
for i = 1:h
    for j = 1:w
        result(i, j) = sum(sum(padded(i:i + kh - 1, j:j + kw - 1) .* flipped));
    end
end
end
