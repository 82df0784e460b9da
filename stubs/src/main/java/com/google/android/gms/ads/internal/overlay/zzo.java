// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.android.gms.ads.internal.overlay;

public class zzo { public void zzf(int value) {} }
