// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.android.gms.measurement.internal;

public class zzju { public Object zza; public zzel zzk() { return null; } }
