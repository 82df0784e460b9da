// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package androidx.camera.camera2.internal.compat;

public class CameraAccessExceptionCompat extends Exception { public int mReason; }
