/*
 * Parcelable holding one boxed Float, read back through the zzm creator. writeToParcel writes it
 * as field 1 between ChannelsKt.zza, whose returned position is passed on, and ChannelsKt.zzb.
 */
package com.google.android.gms.internal.mlkit_language_id_bundled;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import kotlinx.coroutines.channels.ChannelsKt;

public final class zzl extends AbstractSafeParcelable {

    public static final Parcelable.Creator<zzl> CREATOR = new zzm();
    public final Float zza;

    public zzl(Float value) {
        this.zza = value;
    }

    @Override
    public final void writeToParcel(Parcel destination, int flags) {
        int prefixPos = ChannelsKt.zza(destination, 20293);
        // The boxed Float is passed through as is, so a null value given to the constructor
        // reaches this call.
        ChannelsKt.writeFloatObject(destination, 1, zza, false);
        ChannelsKt.zzb(destination, prefixPos);
    }
}
