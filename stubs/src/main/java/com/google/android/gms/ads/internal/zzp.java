// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.android.gms.ads.internal;

public class zzp { public static int lookAheadTest(CharSequence msg, int startpos, int currentMode) { return currentMode; } }
