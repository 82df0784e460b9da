// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.android.gms.internal.ads;

public class zzblj {
    public static zzbjb<Long> zzs, zzt;
    public static zzbjb<Integer> zzr;
    public static zzbjb<Boolean> zzbr;
    public static void zzc(Object value) {}
}
