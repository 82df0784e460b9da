// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.android.gms.measurement.internal;

public interface zzky { void zza(String origin, String eventName, android.os.Bundle params); }
