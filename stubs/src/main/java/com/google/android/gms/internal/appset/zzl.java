// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.android.gms.internal.appset;

public class zzl implements com.google.android.gms.appset.AppSetIdClient {
    public static zzl zza;
    public zzl(android.content.Context context) {}
    public com.google.android.gms.tasks.Task<com.google.android.gms.appset.AppSetIdInfo> getAppSetIdInfo() { return null; }
}
