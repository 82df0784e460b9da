// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.android.gms.internal.measurement;

public class zzl implements zzap { public zzl(zzab context) {} public Double zzh() { return 0d; } }
