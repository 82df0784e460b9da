// Compile-only shape: the real class of this name loads at run time; the merged library classes
// name members of it that the real one lacks. Kept off the test and run class path.
package kotlin.internal;

public final class ProgressionUtilKt {
    public static java.util.List zzb(Object points) { return null; }
    public static android.graphics.Rect zza(java.util.List points) { return null; }
}
