// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.android.gms.ads.internal;

public class zzt {
    public static zzt zza;
    public com.google.android.gms.common.util.Clock zzk;
    public Reporter zzh;
    public Registry zzB;
    public static class Reporter { public void zzr(Throwable error, String where) {} }
    public static class Registry { public java.util.Map zza; }
}
