// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.android.gms.oss.licenses;

public final class R$string { public static int license_content_error; }
