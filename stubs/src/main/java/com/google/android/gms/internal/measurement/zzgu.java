// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.android.gms.internal.measurement;

public class zzgu extends android.database.ContentObserver { public zzgu() { super(null); } }
