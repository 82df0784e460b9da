// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.android.gms.measurement.internal;

public class zzjt { public boolean zzc(int startId) { return false; } public void zza(android.content.Intent intent) {} }
