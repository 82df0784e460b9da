// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.android.gms.measurement.internal;

public class zzia { public void zzD(String origin, String name, android.os.Bundle bundle) {} }
