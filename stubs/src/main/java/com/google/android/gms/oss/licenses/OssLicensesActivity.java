// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.android.gms.oss.licenses;

public class OssLicensesActivity extends android.app.Activity {
    public com.google.android.gms.tasks.Task<String> zzn, zzm;
    public zzc zzo;
    public zze zzp;
    public android.widget.ScrollView zzj;
    public android.widget.TextView zzk;
    public String zzi;
    public com.google.android.gms.internal.oss_licenses.zzc zzh;
    public int zzl;
}
