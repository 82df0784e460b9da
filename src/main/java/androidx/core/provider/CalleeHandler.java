/*
 * Returns a logger for the given string from a shared cache. The cache is created on first use,
 * and the lookup key is built from the string, true and 1. Creating the cache and looking up the
 * entry both happen while the class lock is held.
 */
package androidx.core.provider;

import com.google.android.gms.internal.mlkit_language_id.zzkj;
import com.google.android.gms.internal.mlkit_language_id.zzkr;
import com.google.android.gms.internal.mlkit_language_id.zzlb;

public class CalleeHandler {
    public static zzlb cache;

    public static synchronized zzkr getLogger(String str) {
        zzkr logger;
        byte b = (byte) 1;
        byte b2 = (byte) (b | 2);
        if (b2 != 3) {
            StringBuilder sb = new StringBuilder();
            if ((b & 1) == 0) {
                sb.append(" enableFirelog");
            }
            if ((b2 & 2) == 0) {
                sb.append(" firelogEventType");
            }
            throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
        }
        zzkj options = new zzkj(str, true, 1);
        // The static synchronized method already holds this same class monitor, so this block
        // re-enters it and adds no second lock.
        synchronized (CalleeHandler.class) {
            if (cache == null) {
                cache = new zzlb();
            }
            logger = (zzkr) cache.get(options);
        }
        return logger;
    }
}
