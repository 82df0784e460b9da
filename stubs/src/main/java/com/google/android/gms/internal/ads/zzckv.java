// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.android.gms.internal.ads;

public class zzckv implements zzckn { public android.view.View zzc; public void zze() {} public void zzf() {} }
