// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.mlkit.vision.text;

public class zzb { public Object zza; public zzb(int type) {} }
