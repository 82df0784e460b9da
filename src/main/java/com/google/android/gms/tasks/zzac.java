/*
 * Static helpers that convert codes and check bounds. They map camera access reasons to
 * CameraUnavailableException codes, integers to zzll values and to name strings. The range checks
 * throw IndexOutOfBoundsException with formatted messages, and zzc builds its messages through
 * zze.
 */
package com.google.android.gms.tasks;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.core.CameraUnavailableException;

import com.google.android.gms.internal.mlkit_vision_text_common.zzll;

public final class zzac {
    public static CameraUnavailableException createFrom(CameraAccessExceptionCompat compat) {
        // Reasons 1 through 5 keep their value, 10001 becomes 6 and anything else becomes 0; for
        // example reason 7 yields 0.
        int code = compat.mReason;
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    code = code != 4 ? (code != 5 ? (code != 10001 ? 0 : 6) : 5) : 4;
                } else {
                    code = 3;
                }
            } else {
                code = 2;
            }
        } else {
            code = 1;
        }
        return new CameraUnavailableException(code, compat);
    }

    /**
     * Returns index when 0 <= index < size. For example zza(3, 3, ...) throws "index (3) must be
     * less than size (3)", while zza(0, -1, ...) throws IllegalArgumentException "negative size:
     * -1".
     */
    public static int zza(int index, int size, String desc) {
        if (index >= 0 && index < size)return index;
        String message;
        if (index < 0) {
            message = com.google.android.gms.internal.mlkit_common.zzac.zza("%s (%s) must not be negative", "index", index);
        } else {
            if (size < 0) {
                StringBuilder builder = new StringBuilder(26);
                builder.append("negative size: ");
                builder.append(size);
                throw new IllegalArgumentException(builder.toString());
            }

            message = com.google.android.gms.internal.mlkit_common.zzac.zza("%s (%s) must be less than size (%s)", "index", index, size);
        }

        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Requires 0 <= start <= end <= size and checks start first. zzc(2, 1, 5) fails with "end
     * index (1) must not be less than start index (2)", and zzc(-1, 0, 5) reports the start index.
     */
    public static void zzc(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            String message;
            if (start >= 0 && start <= size) {
                if (end < 0 || end > size) {
                    message = zze(end, size, "end index");
                    throw new IndexOutOfBoundsException(message);
                }

                message = com.google.android.gms.internal.mlkit_common.zzac.zza("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            } else {
                message = zze(start, size, "start index");
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Builds the message for an index outside [0, size]. A negative index is reported first;
     * otherwise the index is assumed to exceed size, and a negative size throws instead of
     * returning.
     */
    public static String zze(int index, int size, String desc) {
        if (index < 0)return com.google.android.gms.internal.mlkit_common.zzac.zza("%s (%s) must not be negative", desc, index);
        if (size < 0) {
            StringBuilder builder = new StringBuilder(26);
            builder.append("negative size: ");
            builder.append(size);
            throw new IllegalArgumentException(builder.toString());
        } else {
            return com.google.android.gms.internal.mlkit_common.zzac.zza("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
    }

    public static zzll zza(int type) {
        // Values 1 to 5 map to the LATIN variants; any other value gives TYPE_UNKNOWN.
        return type != 1 ? (type != 2 ? (type != 3 ? (type != 4 ? (type != 5 ? zzll.TYPE_UNKNOWN : zzll.LATIN_AND_KOREAN) : zzll.LATIN_AND_JAPANESE) : zzll.LATIN_AND_DEVANAGARI) : zzll.LATIN_AND_CHINESE) : zzll.LATIN;
    }

    public static String zza_3(int code) {
        // Codes 1 to 8 have names; any other value, including 0, returns "WRONG_EXP_SETUP".
        switch(code) {
            case 1:
                return "PLATFORM_VERSION_TOO_LOW";
            case 2:
                return "CONTEXT_NOT_AN_ACTIVITY";
            case 3:
                return "CONTEXT_NULL";
            case 4:
                return "CCT_NOT_SUPPORTED";
            case 5:
                return "CCT_READY_TO_OPEN";
            case 6:
                return "ACTIVITY_NOT_FOUND";
            case 7:
                return "EMPTY_URL";
            case 8:
                return "UNKNOWN";
            default:
                return "WRONG_EXP_SETUP";
        }
    }
}
