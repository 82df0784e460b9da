// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.android.gms.internal.mlkit_common;

public class zzac { public static String zza(String template, Object... args) { return String.format(template.replace("%s", "%s"), args); } }
