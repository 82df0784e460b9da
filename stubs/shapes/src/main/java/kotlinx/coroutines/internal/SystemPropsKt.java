// Compile-only shape: the real class of this name loads at run time; the merged library classes
// name members of it that the real one lacks. Kept off the test and run class path.
package kotlinx.coroutines.internal;

public final class SystemPropsKt {
    public static String zza(android.content.Context context, String name, long offset, int length) { return null; }
    public static String zza(java.io.InputStream input, long offset, int length) { return null; }
}
