// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.android.gms.internal.ads;

public class zzcnp {
    public boolean zzP() { return false; }
    public long zzx() { return 0; } public long zzt() { return 0; } public long zzy() { return 0; } public long zzv() { return 0; } public long zzz() { return 0; }
    public int zzu() { return 0; }
}
