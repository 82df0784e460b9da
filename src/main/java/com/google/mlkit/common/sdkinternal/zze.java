/*
 * Runs one of four tasks, chosen by $r8$classId. Each constructor sets that id and puts its
 * arguments into three untyped slots and one int, and run switches on the id and casts the slots
 * back. Id 0 reports an unclosed handle and then always runs its close action. Id 1 sends a
 * precache-complete event map, id 2 calls zzQ with the count minus one, and the default branch
 * finishes a service intent for a given start id.
 */
package com.google.mlkit.common.sdkinternal;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.internal.zza;
import com.google.android.gms.internal.ads.zzbap;
import com.google.android.gms.internal.ads.zzcgf;
import com.google.android.gms.internal.ads.zzcnf;
import com.google.android.gms.internal.ads.zzcow;
import com.google.android.gms.internal.ads.zzjq;
import com.google.android.gms.internal.mlkit_common.zzhz;
import com.google.android.gms.internal.mlkit_common.zzic;
import com.google.android.gms.internal.mlkit_common.zzie;
import com.google.android.gms.internal.mlkit_common.zzll;
import com.google.android.gms.measurement.internal.zzel;
import com.google.android.gms.measurement.internal.zzjt;
import com.google.android.gms.measurement.internal.zzju;

import java.util.HashMap;
import java.util.Locale;

public final class zze implements Runnable {
    /**
     * Set to 0, 1, 2 or 3 by the four constructors; the default branch of run handles 3.
     */
    public final int $r8$classId;
    public final Object zza;
    /**
     * Holds the close code, the total bytes, the count or the start id, depending on the
     * constructor.
     */
    public final int zzb;
    public final Object zzc;
    public final Object zzd;

    public zze(CloseGuard closeGuard, int code, zzll logger, Runnable closeAction) {
        this.$r8$classId = 0;
        this.zza = closeGuard;
        this.zzb = code;
        this.zzc = logger;
        this.zzd = closeAction;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0: {
                CloseGuard closeGuard = (CloseGuard) this.zza;
                int code = this.zzb;
                zzll logger = (zzll) this.zzc;
                Runnable closeAction = (Runnable) this.zzd;
                // A false zza flag means the guard was never closed; only then is a HANDLE_LEAKED
                // event built and logged.
                if (!closeGuard.zza.get()) {
                    String.format(Locale.ENGLISH, "%s has not been closed", closeGuard.zzb);
                    zza event = new zza(1);
                    com.google.mlkit.vision.text.zzb details = new com.google.mlkit.vision.text.zzb(5);
                    // The first value whose zzd equals the code wins, so duplicate codes resolve
                    // to the earlier value in declaration order.
                    zzhz[] values = zzhz.values();
                    int length = values.length;
                    int index = 0;
                    zzhz match;
                    // Falls back to UNKNOWN when no value carries the stored code.
                    while (true) {
                        if (index >= length) {
                            match = zzhz.UNKNOWN;
                            break;
                        }
                        match = values[index];
                        if (match.zzd == code) {
                            break;
                        }
                        index++;
                    }
                    details.zza = match;
                    event.zzf = new zzic(details);
                    zzjq wrappedEvent = new zzjq(event, 0);
                    zzie eventType = zzie.HANDLE_LEAKED;
                    String name = logger.zzi();
                    Object executorState = MLTaskExecutor.zza;
                    // The logging call is handed to zzh.INSTANCE to execute rather than run
                    // inline.
                    zzh.INSTANCE.execute(new zzbap(logger, wrappedEvent, eventType, name));
                }
                // Runs whether or not a leak was reported.
                closeAction.run();
                return;
            }
            case 1: {
                HashMap map = new HashMap<>();
                map.put("event", "precacheComplete");
                map.put("src", (String) this.zza);
                map.put("cachedSrc", (String) this.zzc);
                // The byte count is sent as text, so 2048 becomes "2048".
                map.put("totalBytes", Integer.toString(this.zzb));
                zzcnf.zza((zzcnf) this.zzd, map);
                return;
            }
            case 2:
                ((zzcow) this.zza).zzQ((View) this.zzc, (zzcgf) this.zzd, this.zzb - 1);
                return;
            default: {
                zzju service = (zzju) this.zza;
                int startId = this.zzb;
                zzel logger = (zzel) this.zzc;
                Intent intent = (Intent) this.zzd;
                // Only when zzc accepts this start id does it log the upload message and pass the
                // intent to zza; otherwise nothing happens.
                if (((zzjt) service.zza).zzc(startId)) {
                    logger.zzl.zzb("Local AppMeasurementService processed last upload request. StartId", startId);
                    service.zzk().zzl.zza("Completed wakeful intent.");
                    ((zzjt) service.zza).zza(intent);
                }
                return;
            }
        }
    }

    /**
     * Note the slot order: the target goes in zzd and the two sources in zza and zzc, which is how
     * case 1 reads them back.
     */
    public zze(zzcnf target, String src, String cachedSrc, int totalBytes) {
        this.$r8$classId = 1;
        this.zzd = target;
        this.zza = src;
        this.zzc = cachedSrc;
        this.zzb = totalBytes;
    }

    public zze(zzcow host, View view, zzcgf handler, int count) {
        this.$r8$classId = 2;
        this.zza = host;
        this.zzc = view;
        this.zzd = handler;
        this.zzb = count;
    }

    public zze(zzju service, int startId, zzel logger, Intent intent) {
        this.$r8$classId = 3;
        this.zza = service;
        this.zzb = startId;
        this.zzc = logger;
        this.zzd = intent;
    }
}
