// Compile-only shape: the real class of this name loads at run time; the merged library classes
// name members of it that the real one lacks. Kept off the test and run class path.
package kotlinx.coroutines.channels;

public final class ChannelsKt {
    public static int zza(android.os.Parcel parcel, int header) { return 0; }
    public static void zzb(android.os.Parcel parcel, int position) {}
    public static void writeString(android.os.Parcel parcel, int id, String value, boolean nullable) {}
    public static void writeFloatObject(android.os.Parcel parcel, int id, Float value, boolean nullable) {}
}
