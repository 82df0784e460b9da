// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.android.gms.internal.mlkit_language_id;

public class zzlb { public Object get(Object key) { return null; } }
