/*
 * Holds one int, zza_2, and a $r8$classId tag fixed at construction that decides what each
 * overridden method does with it. getTrimmedStackTrace works in one of two ways. Tag 13 keeps only
 * the first and last frames of a long trace. Every other tag collapses runs of frames that repeat
 * back to back, letting each run appear at most zza_2 times. zza_3 passes zza_2 to a setter on a
 * host object whose type the tag picks, toString packs it into four chars for tag 1, and zza_5
 * returns it boxed.
 */
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.internal.overlay.zzo;
import com.google.android.gms.internal.ads.zzcem;
import com.google.android.gms.internal.ads.zzcfg;
import com.google.android.gms.internal.ads.zzdja;
import com.google.android.gms.internal.ads.zzdka;
import com.google.android.gms.internal.ads.zzezj;
import com.google.android.gms.internal.ads.zzfap;
import com.google.android.gms.internal.ads.zzfqs;
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;

import java.util.HashMap;
import java.util.Map;

/**
 * Merged implementation whose behaviour is selected by {@code $r8$classId}.
 */
public class zza implements zzdka, zzdja, zzfap, zzfqs, StackTraceTrimmingStrategy {
    /**
     * Set once by a constructor; every switch in the class reads it, so a tag only has meaning
     * through the cases those switches list.
     */
    public final int $r8$classId;
    /**
     * One setting shared by every tag: the frame limit for tag 13, the repeat limit for the
     * default trimming path, the value zza_3 pushes and the packed bytes toString reads.
     */
    public int zza_2;

    public zza(int classId) {
        $r8$classId = classId;
        // Tag 9 starts at 2 and every other tag here starts at 0. With 0 in the default trimming
        // path a repeated run is never copied, because recurrences 1 is not below 0.
        if (classId == 9) {
            zza_2 = 2;
        }
    }
	
	// Packs the four bytes of the value into a four character string, highest byte first.
	public static String zzf (int booleans) {
    // Example: 0x41424344 yields chars with codes 0x41, 0x42, 0x43, 0x44; the 0xFF mask keeps each
    // code in 0..255, so a negative int still gives exactly four chars.
    return new StringBuilder(4)
      .append((char) ((booleans >> 24) & 0xFF))
      .append((char) ((booleans >> 16) & 0xFF))
      .append((char) ((booleans >> 8) & 0xFF))
      .append((char) (booleans & 0xFF))
      .toString();
  }

	@Override
	public StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stackTrace) {
        switch ($r8$classId){
            case 13:
                // A trace no longer than zza_2 is returned as the same array. Example: zza_2 = 5
                // and 8 frames give top 2 and bottom 3, keeping frames 0..2 then 6..7 in order.
                if (stackTrace.length > zza_2) {
                    int top = zza_2/2;
                    int bottom = zza_2 - top;
                    StackTraceElement[] newStackTrace = new StackTraceElement[zza_2];
                    System.arraycopy(stackTrace, 0, newStackTrace, 0, bottom);
                    System.arraycopy(stackTrace, stackTrace.length - top, newStackTrace, bottom, top);
                    stackTrace = newStackTrace;
                }

                return stackTrace;
            default:
                // A frame seen before at index p marks a candidate run of length i - p; it counts
                // as a repeat only if the whole block from p equals the block from i.
                final int maxRecurrences = zza_2;
                final Map<StackTraceElement, Integer> seenIndex = new HashMap<StackTraceElement, Integer>();

                StackTraceElement[] trimmed = new StackTraceElement[stackTrace.length];
                int countWrites = 0;
                // Counts copies of the current run including the first; any non-repeat frame
                // resets it to 1.
                int recurrences = 1;
                for (int i = 0; i < stackTrace.length; i++) {
                    StackTraceElement element = stackTrace[i];
                    final int index = i;
                    // Holds the last index at which each frame was examined; frames inside a
                    // skipped run are never recorded, so the candidate length is the distance back
                    // to that index.
                    Integer previousIndex = seenIndex.get(element);
                    boolean duplicate = false;
                    int length = 0;

                    if (previousIndex != null) {
                        length = i - previousIndex;

                        duplicate = true;

                        // A run that would pass the end of the trace cannot be a full repeat, so
                        // this frame is kept alone.
                        if ((i + length) > stackTrace.length) {
                            duplicate = false;
                        } else {
                            for (int j = 0; j < length; j++) {
                                if (!stackTrace[previousIndex + j].equals(stackTrace[i + j])) {
                                    duplicate = false;

                                    break;
                                }
                            }
                        }
                    }

                    if (!duplicate) {
                        recurrences = 1;

                        trimmed[countWrites] = stackTrace[i];
                        countWrites++;
                    } else {
                        // Example with frames A B A B A B and zza_2 = 2. A and B are written, and
                        // the A at 2 matches run AB, so AB is copied and recurrences becomes 2.
                        // The A at 4 matches again but 2 is not below 2, so it is skipped, leaving
                        // A B A B.
                        if (recurrences < maxRecurrences) {
                            int writeLength = length;
                            System.arraycopy(stackTrace, i, trimmed, countWrites, writeLength);
                            countWrites += writeLength;

                            recurrences += 1;
                        }

                        // Skips the rest of the run whether or not it was copied; with the loop's
                        // i++ the next frame examined is the one right after the run.
                        i += length - 1;
                    }

                    seenIndex.put(element, index);
                }

                StackTraceElement[] compressedTrace = new StackTraceElement[countWrites];
                System.arraycopy(trimmed, 0, compressedTrace, 0, countWrites);

                // If nothing was dropped the original array is returned rather than the copy.
                if (countWrites < stackTrace.length) {
                    stackTrace = compressedTrace;
                }

                return stackTrace;
        }
    }

    @Override
		public String toString() {
            switch ($r8$classId){
            case 1:
                return zzf(this.zza_2);
            }
            return super.toString();
        }

        @Override
    	public Object zza_5(){
    		// Both the tag-11 case and the fallback return the boxed zza_2, so every tag gives the
    		// same result.
    		switch ($r8$classId){
                case 11:
    			return this.zza_2;
    		}
            return this.zza_2;
    	}

        /**
         * Copies zza_2 from the source but always tags the copy 10, whatever tag the source had.
         */
        public zza(zza integerObject) {
            $r8$classId = 10;
            zza_2 = integerObject.zza_2;
        }

        @Override
    public void zza_3(Object host) {
            // Tags 3 and 6 call zzo.zzf, tag 4 zzezj.zzf, tag 7 zzcem.zzg and any other tag
            // zzcfg.zze. A host of another type raises ClassCastException, which the catch passes
            // on unchanged.
            try {
                int setValue = this.zza_2;
                switch ($r8$classId){
                    case 3:
                        ((zzo) host).zzf(setValue);
                        return;
                    case 4:
                        ((zzezj) host).zzf(setValue);
                        return;
                    case 7:
                        ((zzcem) host).zzg(setValue);
                        return;
                    case 6:
                        ((zzo) host).zzf(setValue);
                        return;
                    default:
                        ((zzcfg) host).zze(setValue);
                        return;
                }
            } catch (Throwable thrown) {
                // rethrow$ always throws, so this throw only ends the path for Java's flow checks;
                // the caller gets the original throwable unwrapped.
                throw rethrow$(thrown);
            }
    	}
        /**
         * Every case stores value the same way, so x only changes later behaviour, not what
         * construction does.
         */
        public zza(int value, int x) {
            $r8$classId = x;
            switch (x){
                case 2:
                    this.zza_2 = value;
                    return;
                case 5:
                    this.zza_2 = value;
                    return;
                case 7:
                    this.zza_2 = value;
                    return;
                case 14:
                    this.zza_2 = value;
                    return;
                case 13:
                    this.zza_2 = value;
                    return;
                case 12:
                    this.zza_2 = value;
                    return;
                case 8:
                    this.zza_2 = value;
                    return;
                case 11:
                    this.zza_2 = value;
                    return;
                default:
                    this.zza_2 = value;
            }
        }

        // Rethrows any throwable, checked ones included, without wrapping it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // The cast to T is erased and never fails at run time; T is inferred as
            // RuntimeException at the call site, so checked throwables pass with no throws clause.
            throw (T) thrown;
        }
}
