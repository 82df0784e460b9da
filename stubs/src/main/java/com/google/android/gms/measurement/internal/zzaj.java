// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.android.gms.measurement.internal;

public class zzaj {
    public zzfv zzs;
    public void zzw() {} public void zzg() {} public void zzY() {} public void zzD() {} public void zzy() {}
    public void zzz(java.util.List<Long> rowIds) {}
    public android.database.sqlite.SQLiteDatabase zzh() { return null; }
}
