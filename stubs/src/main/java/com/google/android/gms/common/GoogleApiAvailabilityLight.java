// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.android.gms.common;

public class GoogleApiAvailabilityLight { public static final GoogleApiAvailabilityLight zza = new GoogleApiAvailabilityLight(); }
