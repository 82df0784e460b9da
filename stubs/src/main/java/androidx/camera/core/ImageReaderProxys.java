// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package androidx.camera.core;

public class ImageReaderProxys { public static java.util.List zza(java.util.List items, Object mapper) { return items; } }
