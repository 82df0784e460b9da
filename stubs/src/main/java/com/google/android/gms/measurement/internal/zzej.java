// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.android.gms.measurement.internal;

public class zzej { public void zza(String s) {} public void zzb(String s, Object a) {} public void zzc(String s, Object a, Object b) {} public void zzd(String s, Object a, Object b, Object c) {} }
