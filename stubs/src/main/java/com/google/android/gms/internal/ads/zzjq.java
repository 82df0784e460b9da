// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.android.gms.internal.ads;

public class zzjq { public zzjq(com.google.android.gms.ads.internal.zza event, int flags) {} public static Object zzg() { return null; } }
