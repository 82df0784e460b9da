// Compile shape of zxing classes that the merged classes read by field (the served zxing keeps
// them private): only the members they touch.
package com.google.zxing.datamatrix.encoder;

public interface Encoder { void encode(EncoderContext context); }
