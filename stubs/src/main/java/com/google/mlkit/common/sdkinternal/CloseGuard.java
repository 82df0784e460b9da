// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.mlkit.common.sdkinternal;

public class CloseGuard { public java.util.concurrent.atomic.AtomicBoolean zza; public String zzb; }
