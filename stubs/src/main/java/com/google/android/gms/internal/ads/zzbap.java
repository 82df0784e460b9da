// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.android.gms.internal.ads;

public class zzbap implements Runnable {
    public zzbap(Object a, Object b, Object c) {}
    public zzbap(Object a, Object b, Object c, Object d) {}
    public void run() {}
}
