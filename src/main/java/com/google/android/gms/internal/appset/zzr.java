/*
 * Wraps two AppSetIdClient instances behind one client: zza is built from the given context and
 * GoogleApiAvailabilityLight.zza, and zzb is a single process-wide zzl shared by every zzr.
 * getAppSetIdInfo starts with zza's task and chains a continuation that receives this object, so
 * the continuation can reach both fields.
 */
package com.google.android.gms.internal.appset;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.gson.FieldAttributes;

public final class zzr implements AppSetIdClient {

    public final AppSetIdClient zza;
    public final AppSetIdClient zzb;

    public zzr(Context context) {
        zza = new zzp(context,
            GoogleApiAvailabilityLight.zza);
        AppSetIdClient sharedClient;
        // Lazily creates the process-wide client on first use.
        synchronized (zzl.class) {
            Preconditions.checkNotNull(context, "Context must not be null");
            if (zzl.zza == null) {
                // Storing the application context rather than the caller's keeps the shared
                // instance from holding onto a short-lived context.
                zzl.zza = new zzl(context.getApplicationContext());
            }
            sharedClient = zzl.zza;
        }
        zzb = sharedClient;
    }

    @Override
    public final Task<AppSetIdInfo> getAppSetIdInfo() {
        // The continuation runs after zza's task finishes, and its result becomes the returned
        // task.
        return zza.getAppSetIdInfo().continueWithTask(new FieldAttributes(this));
    }
}
