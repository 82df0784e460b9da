/*
 * Encodes characters from the context as one byte-mode run. It buffers characters behind a
 * placeholder length slot while the look-ahead test keeps returning 5. It then fills in the length
 * prefix when needed and appends each buffered value to the codewords with a position-based
 * offset.
 */
package androidx.camera.core;

import com.google.android.gms.ads.internal.zzp;
import com.google.android.gms.internal.ads.zzoe;
import com.google.android.material.shape.ShapePath;
import com.google.zxing.datamatrix.encoder.Encoder;
import com.google.zxing.datamatrix.encoder.EncoderContext;

public class AspectRatio implements zzoe, Encoder {
    public AspectRatio(int i) {
    }

    @Override
    public void encode(EncoderContext encoderContext) {
        StringBuilder sb = new StringBuilder();
        // Placeholder for the length field, filled in below
        sb.append((char) 0);
        // Each pass consumes one character and advances pos. Once the look-ahead from the new
        // position returns anything but 5, newEncoding becomes 0 and the run ends.
        while (encoderContext.hasMoreCharacters()) {
            sb.append(encoderContext.getCurrentChar());
            int i = encoderContext.pos + 1;
            encoderContext.pos = i;
            if (zzp.lookAheadTest(encoderContext.msg, i, 5) != 5) {
                encoderContext.newEncoding = 0;
                break;
            }
        }
        int length = sb.length() - 1;
        // Counts the codewords already written, the run's data and one length byte, so the symbol
        // chosen next has room for all of them.
        int codewordCount = encoderContext.getCodewordCount() + length + 1;
        encoderContext.updateSymbolInfo(codewordCount);
        boolean hasSpareCapacity = encoderContext.symbolInfo.dataCapacity - codewordCount > 0;
        if (encoderContext.hasMoreCharacters() || hasSpareCapacity) {
            // With no more characters and no spare capacity, the prefix stays 0. Example: a length
            // of 300 gives a first byte of 300/250+249 = 250 and an inserted second byte of
            // 300%250 = 50.
            if (length <= 249) {
                sb.setCharAt(0, (char) length);
            } else if (length > 1555) {
                throw new IllegalStateException("Message length not in valid ranges: ".concat(String.valueOf(length)));
            } else {
                sb.setCharAt(0, (char) ((length / 250) + 249));
                sb.insert(1, (char) (length % 250));
            }
        }
        int length2 = sb.length();
        for (int i2 = 0; i2 < length2; i2++) {
            char charAt = sb.charAt(i2);
            // 255-state randomization based on the codeword position
            int randomized = (((encoderContext.getCodewordCount() + 1) * 149) % 255) + 1 + charAt;
            if (randomized > 255) {
                randomized -= 256;
            }
            encoderContext.codewords.append((char) randomized);
        }
    }

    public void getCornerPath(ShapePath shapePath, float f, float f2, float f3) {
        throw null;
    }
}
