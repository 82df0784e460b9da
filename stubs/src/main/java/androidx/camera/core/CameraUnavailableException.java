// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package androidx.camera.core;

public class CameraUnavailableException extends Exception { public CameraUnavailableException(int reason, Throwable cause) { super(cause); } }
