/*
 * Bundles several unrelated roles into one class: each constructor fixes classId and stores a
 * payload in mViewOverlay, and each method casts that payload to the type its role needs.
 * getFloatValue reads a float from a two-level map, and zza passes an analytics event on through a
 * held service object.
 */
package androidx.transition;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.camera.core.impl.Quirks;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.ads.zzbap;
import com.google.android.gms.internal.appset.zzp;
import com.google.android.gms.measurement.internal.zzfv;
import com.google.android.gms.measurement.internal.zzks;
import com.google.android.gms.measurement.internal.zzky;

import java.util.ArrayDeque;
import java.util.HashMap;

public class ViewOverlayApi18 implements RemoteCall, zzky {
    // Selects which of the merged roles this instance plays.
    public final int classId;
    /**
     * Holds the role's payload: a HashMap for id 3, the fixed string for id 8, nothing for ids 6
     * and 7, an ArrayDeque for any other int id, or the object given to a typed constructor.
     */
    public Object mViewOverlay;

    public ViewOverlayApi18(TelemetryData telemetryData) {
        this.classId = 4;
        this.mViewOverlay = telemetryData;
    }

    public ViewOverlayApi18(int i) {
        this.classId = i;
        if (i == 3) {
            this.mViewOverlay = new HashMap();
        } else if (i == 8) {
            this.mViewOverlay = "#vk ";
        } else if (i != 6 && i != 7) {
            this.mViewOverlay = new ArrayDeque();
        }
    }

    /**
     * Needs the id 3 map, which is keyed by target and then by attribute and holds float arrays. A
     * missing target, attribute or array yields NaN, and so does an index at or past the array's
     * end, so an array of length 2 gives NaN for index 2.
     */
    public float getFloatValue(Object target, String attribute, int index) {
        if (!((HashMap) this.mViewOverlay).containsKey(target)) {
            return Float.NaN;
        }
        HashMap values = (HashMap) ((HashMap) this.mViewOverlay).get(target);
        if (values == null || !values.containsKey(attribute)) {
            return Float.NaN;
        }
        float[] floats = (float[]) values.get(attribute);
        if (floats == null) {
            return Float.NaN;
        }
        if (floats.length > index) {
            return floats[index];
        }
        return Float.NaN;
    }

    @Override
    public void zza(String appId, String eventName, Bundle params) {
        // Needs the service given to the id 9 constructor. A null or empty appId is never passed
        // on: it is logged under _err when the service's zzn_2 is set, and otherwise dropped.
        if (TextUtils.isEmpty(appId)) {
            zzfv service = ((zzks) this.mViewOverlay).zzn_2;
            if (service != null) {
                service.zzay().zzd.zzb("AppId not known when logging event", "_err");
                return;
            }
            return;
        }
        ((zzks) this.mViewOverlay).zzaz().zzp(new zzbap(this, appId, eventName, params));
    }

    public ViewOverlayApi18(zzp appSetClient) {
        this.classId = 5;
        this.mViewOverlay = appSetClient;
    }

    public ViewOverlayApi18(zzks service) {
        this.classId = 9;
        this.mViewOverlay = service;
    }

    public ViewOverlayApi18(Quirks quirks) {
        this.classId = 2;
        this.mViewOverlay = quirks;
    }
}
