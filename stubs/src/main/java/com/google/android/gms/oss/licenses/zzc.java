// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.android.gms.oss.licenses;

public class zzc { public static zze zza(android.content.Context context, String packageName) { return null; } }
