// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.android.gms.common.internal;

public final class Preconditions { public static <T> T checkNotNull(T value, Object message) { return value; } }
