// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.android.gms.ads.internal;

public class zza { public Object zzf; public zza(int type) {} }
