// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.android.gms.internal.mlkit_translate;

public class zzpp { public Object zzj, zzk; public zzno zzn; }
