// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.android.gms.internal.ads;

public class zzdqc {
    public zzcop zzi, zzj, zzk;
    public Object zzl, zzb, zzc, zzd, zze_2, zzh, zzm, zzn, zzo, zzq, zzr, zzs;
    public java.util.List zzt, zzu;
}
