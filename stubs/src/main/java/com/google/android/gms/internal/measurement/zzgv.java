// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.android.gms.internal.measurement;

public class zzgv {
    public static android.net.Uri zza;
    public static java.util.HashMap zze, zzf, zzg, zzh, zzi;
    public static java.util.concurrent.atomic.AtomicBoolean zzk;
    public static Object zzl;
    public static String[] zzj;
    public static void zzc(Object version, String key, String value) {}
}
