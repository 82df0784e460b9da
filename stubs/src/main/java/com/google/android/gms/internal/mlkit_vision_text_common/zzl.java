// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.android.gms.internal.mlkit_vision_text_common;

public class zzl { public zzr[] zza; public Object zzb; public String zze, zzg; }
