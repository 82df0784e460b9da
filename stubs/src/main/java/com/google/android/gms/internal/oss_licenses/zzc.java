// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.android.gms.internal.oss_licenses;

public class zzc { public long zzaf; public int zzag; public String zzah; }
