// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.android.gms.measurement.internal;

public class zzks {
    public zzfv zzn_2;
    public java.util.List<Long> zzy, zzz;
    public zzfa zzk;
    public zzaj zze;
    public zzer zzd;
    public long zzA, zza;
    public boolean zzu;
    public zzfs zzaz() { return null; }
    public zzel zzay() { return null; }
    public com.google.android.gms.common.util.Clock zzav() { return null; }
    public void zzB() {} public void zzaf() {} public void zzV() {} public void zzac() {}
    public boolean zzai() { return false; }
    public static void zzak(Object store) {}
}
