// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.android.gms.internal.ads;

public class zzcno {
    public String zzf;
    public long zzj, zzk;
    public boolean zzg, zzh;
    public zzcnp zze_2;
    public Object zzi;
    public static String zzu(String url) { return url; }
    public static String zzw(String code, Exception e) { return code; }
    public void zzg(String url, String key, long loaded, long total, boolean progress, long a, long b, long c, int d, int e) {}
    public void zze(String url, String key, long total) {}
    public void zzc(String url, String key, String code, String detail) {}
    public void release() {}
}
