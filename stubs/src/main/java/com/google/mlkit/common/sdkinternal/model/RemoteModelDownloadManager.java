// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.mlkit.common.sdkinternal.model;

/**
 * Every method here returns null or false or does nothing, whereas ML Kit's manager tracks model
 * downloads through Android's DownloadManager.
 */
public class RemoteModelDownloadManager {
    public static com.bumptech.glide.load.engine.Jobs zza;
    public Logger zzi;
    public Model zzg;
    public Store zzk, zzj;
    public Object zzh, zzn;
    public com.google.android.gms.common.api.internal.RemoteCall zzl_unused;
    public com.google.mlkit.common.sdkinternal.ModelInfo zzg() throws com.google.mlkit.common.MlKitException { return null; }
    public Integer getDownloadingModelStatusCode() throws com.google.mlkit.common.MlKitException { return null; }
    public Long getDownloadingId() { return null; }
    public Long zzo(com.google.mlkit.common.sdkinternal.ModelInfo info, Object conditions) throws com.google.mlkit.common.MlKitException { return null; }
    public com.google.android.gms.tasks.Task<Void> zzj(Long id) { return null; }
    public com.google.mlkit.common.MlKitException zzl(Long id) { return null; }
    public void removeOrCancelDownload() {}
    public static class Logger { public void zze(Object a, Model b, Object c, boolean d, Object e, Object f) {} }
    public static class Model { public com.google.mlkit.common.sdkinternal.ModelType zze; public String getUniqueModelNameForPersist() { return null; } }
    public static class Store { public boolean modelExistsLocally(String name, Object type) { return false; } public String getDownloadingModelHash(Model model) { return null; } }
}
