// Compile-only shape: the real class of this name loads at run time; the merged library classes
// name members of it that the real one lacks. Kept off the test and run class path.
package com.google.android.material.internal;

public interface ViewOverlayImpl {}
