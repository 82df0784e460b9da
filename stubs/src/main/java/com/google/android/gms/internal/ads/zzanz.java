// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.android.gms.internal.ads;

public class zzanz {
    public zzanw zzb;
    public String zzc, zzd;
    public Class[] zzf;
    public java.lang.reflect.Method zze;
    public java.util.concurrent.CountDownLatch zzg;
    public String zzc(Object key, String value) throws zzalx, java.io.UnsupportedEncodingException { return null; }
}
