// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.android.gms.measurement.internal;

public interface zzen { void zza(String url, int code, Throwable error, byte[] response, java.util.Map<String, java.util.List<String>> headers); }
