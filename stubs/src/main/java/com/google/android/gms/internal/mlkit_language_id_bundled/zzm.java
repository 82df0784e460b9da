// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.android.gms.internal.mlkit_language_id_bundled;

public class zzm implements android.os.Parcelable.Creator<zzl> {
    public zzl createFromParcel(android.os.Parcel source) { return null; }
    public zzl[] newArray(int size) { return new zzl[size]; }
}
