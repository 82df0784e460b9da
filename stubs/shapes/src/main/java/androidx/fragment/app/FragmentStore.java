// Compile-only shape: the real class of this name loads at run time; the merged library classes
// name members of it that the real one lacks. Kept off the test and run class path.
package androidx.fragment.app;

public class FragmentStore { public void zze(String name, Object value) {} }
