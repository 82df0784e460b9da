/*
 * Parcelable holding a string and a float, read back through the zzk creator. writeToParcel writes
 * field 1 as a string and field 2 as a raw float behind a hand-written header. Both are bracketed
 * by ChannelsKt.zza and ChannelsKt.zzb.
 */
package com.google.android.gms.internal.mlkit_language_id_bundled;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import kotlinx.coroutines.channels.ChannelsKt;

public final class zzj extends AbstractSafeParcelable {

    public static final Parcelable.Creator<zzj> CREATOR = new zzk();
    public final String zza;
    public final float zzb;

    public zzj(String languageTag, float confidence) {
        this.zza = languageTag;
        this.zzb = confidence;
    }

    @Override
    public final void writeToParcel(Parcel destination, int flags) {
        // The returned position is handed to ChannelsKt.zzb after the last field, so every field
        // write must sit between these two calls.
        int prefixPos = ChannelsKt.zza(destination, 20293);
        ChannelsKt.writeString(destination, 1, zza, false);
        // Header for field 2 with a 4-byte payload.
        destination.writeInt(262146);
        destination.writeFloat(zzb);
        ChannelsKt.zzb(destination, prefixPos);
    }
}
