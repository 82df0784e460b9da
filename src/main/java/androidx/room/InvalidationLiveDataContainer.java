/*
 * Two untyped fields take a different meaning under each constructor, and each method casts them
 * to the types that its own constructor stored. With a FragmentStore and a name, zza(zzap) assigns
 * values. With a GenericGF, the class caches Reed-Solomon generator polynomials and appends
 * error-correction symbols. Two TreeMaps of functions are run by processEntries. A zzks service
 * and a key handle an upload response. A RoomDatabase and an identity set track live data.
 */
package androidx.room;

import android.database.sqlite.SQLiteException;

import androidx.fragment.app.FragmentStore;

import com.google.android.gms.internal.ads.zztm;
import com.google.android.gms.internal.measurement.zzaa;
import com.google.android.gms.internal.measurement.zzab;
import com.google.android.gms.internal.measurement.zzah;
import com.google.android.gms.internal.measurement.zzao;
import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzbf;
import com.google.android.gms.internal.measurement.zzl;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzen;
import com.google.android.gms.measurement.internal.zzer;
import com.google.android.gms.measurement.internal.zzks;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.GenericGFPoly;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Callable;

public class InvalidationLiveDataContainer implements zzbf, zzen {
    /**
     * Calling a method that belongs to a different constructor fails with ClassCastException, or
     * with NullPointerException when the fields were never set.
     */
    public Object mDatabase;
    public Object mLiveDataSet;

    public InvalidationLiveDataContainer(FragmentStore fragmentStore, String str) {
        this.mLiveDataSet = fragmentStore;
        this.mDatabase = str;
    }

    /**
     * Passes the argument to the function as a one-element list. Only a zzah result is converted,
     * through zztm.zzb; any other result gives -1.
     */
    public static final int evaluate(FragmentStore fragmentStore, zzao function, zzap argument) {
        zzap result = function.zza(fragmentStore, Collections.singletonList(argument));
        if (result instanceof zzah) {
            return zztm.zzb(result.zzh());
        }
        return -1;
    }

    /**
     * The list index equals the generator degree. A missing degree d is made by multiplying degree
     * d-1 by x + expTable[generatorBase + d - 1]; in GF(2^m), minus is plus. Example: with only
     * [1] cached and i = 2, the loop multiplies by the factors for base and base+1 and stores both
     * results for later calls.
     */
    public GenericGFPoly buildGenerator(int i) {
        if (i >= ((List) this.mDatabase).size()) {
            Object generators = this.mDatabase;
            GenericGFPoly genericGFPoly = (GenericGFPoly) ((List) generators).get(((List) generators).size() - 1);
            for (int size = ((List) this.mDatabase).size(); size <= i; size++) {
                Object gf = this.mLiveDataSet;
                GenericGFPoly genericGFPoly2 = new GenericGFPoly((GenericGF) gf, new int[]{1, ((GenericGF) gf).expTable[((GenericGF) gf).generatorBase + (size - 1)]});
                if (!genericGFPoly.field.equals((GenericGF) this.mLiveDataSet)) {
                    throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
                }
                if (genericGFPoly.isZero() || genericGFPoly2.isZero()) {
                    genericGFPoly = genericGFPoly.field.zero;
                } else {
                    int[] coefficients = genericGFPoly.coefficients;
                    int length = coefficients.length;
                    int[] otherCoefficients = genericGFPoly2.coefficients;
                    int length2 = otherCoefficients.length;
                    // Schoolbook product: the coefficient at index i2+i4 accumulates by XOR, which
                    // is field addition, so the result has length+length2-1 coefficients.
                    int[] product = new int[(length + length2) - 1];
                    for (int i2 = 0; i2 < length; i2++) {
                        int i3 = coefficients[i2];
                        for (int i4 = 0; i4 < length2; i4++) {
                            int i5 = i2 + i4;
                            product[i5] = product[i5] ^ genericGFPoly.field.multiply(i3, otherCoefficients[i4]);
                        }
                    }
                    genericGFPoly = new GenericGFPoly(genericGFPoly.field, product);
                }
                ((List) this.mDatabase).add(genericGFPoly);
            }
        }
        return (GenericGFPoly) ((List) this.mDatabase).get(i);
    }

    /**
     * The first data.length-i entries are the message. The last i entries are overwritten with the
     * remainder of message·x^i divided by the degree-i generator, which is the systematic
     * Reed-Solomon form.
     */
    public void encode(int[] data, int i) {
        if (i == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }
        int length = data.length - i;
        if (length <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }
        GenericGFPoly buildGenerator = buildGenerator(i);
        int[] dataCoefficients = new int[length];
        System.arraycopy(data, 0, dataCoefficients, 0, length);
        // Shifting by i leaves the low i degrees empty for the remainder.
        GenericGFPoly multiplyByMonomial = new GenericGFPoly((GenericGF) this.mLiveDataSet, dataCoefficients).multiplyByMonomial(i, 1);
        if (!multiplyByMonomial.field.equals(buildGenerator.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (buildGenerator.isZero()) {
            throw new IllegalArgumentException("Divide by 0");
        }
        GenericGFPoly genericGFPoly = multiplyByMonomial.field.zero;
        int coefficient = buildGenerator.getCoefficient(buildGenerator.getDegree());
        GenericGF genericGF = multiplyByMonomial.field;
        Objects.requireNonNull(genericGF);
        if (coefficient == 0) {
            throw new ArithmeticException();
        }
        // Multiplicative inverse of the leading coefficient
        int inverse = genericGF.expTable[genericGF.size - genericGF.logTable[coefficient] - 1];
        // Each step cancels the remainder's leading term using the generator scaled by a monomial.
        // The loop ends once the remainder's degree is below i, or it is zero.
        while (true) {
            if (multiplyByMonomial.getDegree() < buildGenerator.getDegree() || multiplyByMonomial.isZero()) {
                break;
            }
            int degree = multiplyByMonomial.getDegree() - buildGenerator.getDegree();
            int multiply = multiplyByMonomial.field.multiply(multiplyByMonomial.getCoefficient(multiplyByMonomial.getDegree()), inverse);
            genericGFPoly = genericGFPoly.addOrSubtract(multiplyByMonomial.field.buildMonomial(degree, multiply));
            multiplyByMonomial = multiplyByMonomial.addOrSubtract(buildGenerator.multiplyByMonomial(degree, multiply));
        }
        GenericGFPoly[] genericGFPolyArr2 = {genericGFPoly, multiplyByMonomial};
        // The remainder holds the error correction codewords
        int[] coefficients = genericGFPolyArr2[1].coefficients;
        // Leading zeros of the remainder are dropped from its coefficients, so fewer than i may
        // remain. Example: i = 10 with 8 coefficients writes 2 zeros, then the 8 values, filling
        // exactly the last 10 slots.
        int i2 = i - coefficients.length;
        for (int i3 = 0; i3 < i2; i3++) {
            data[length + i3] = 0;
        }
        System.arraycopy(coefficients, 0, data, length + i2, coefficients.length);
    }

    /**
     * Stores the value under the held name with zze and returns the same store.
     */
    @Override // com.google.android.gms.internal.measurement.zzbf
    public FragmentStore zza(zzap value) {
        ((FragmentStore) this.mLiveDataSet).zze((String) this.mDatabase, value);
        return (FragmentStore) this.mLiveDataSet;
    }

    /**
     * Functions in the first map run in ascending key order, each on a snapshot of context.zzb. A
     * result of 2 or -1 restores the snapshot, discarding that function's changes. The second map
     * then runs with its results ignored and nothing restored.
     */
    public void processEntries(FragmentStore fragmentStore, zzab context) {
        zzl wrapper = new zzl(context);
        Iterator it = ((TreeMap) this.mLiveDataSet).keySet().iterator();
        while (it.hasNext()) {
            zzaa clone = context.zzb.clone();
            int evaluate = evaluate(fragmentStore, (zzao) ((TreeMap) this.mLiveDataSet).get((Integer) it.next()), wrapper);
            if (evaluate == 2 || evaluate == -1) {
                context.zzb = clone;
            }
        }
        Iterator it2 = ((TreeMap) this.mDatabase).keySet().iterator();
        while (it2.hasNext()) {
            evaluate(fragmentStore, (zzao) ((TreeMap) this.mDatabase).get((Integer) it2.next()), wrapper);
        }
    }

    public InvalidationLiveDataContainer(zzks service, String str) {
        this.mDatabase = service;
        this.mLiveDataSet = str;
    }

    /**
     * Takes the pending row ids from service.zzy and clears that field. On HTTP 200 or 204 with no
     * error, it records times and deletes each uploaded row from the queue table between zzw and
     * zzy. Any other outcome logs the failure, records retry times and hands the ids to zzz.
     */
    @Override // com.google.android.gms.measurement.internal.zzen
    public void zza(String str, int i, Throwable error, byte[] response, Map<String, List<String>> headers) {
        zzks service = (zzks) this.mDatabase;
        String key = (String) this.mLiveDataSet;
        service.zzaz().zzg();
        service.zzB();
        try {
            // A null body counts as empty so the logged size is 0.
            if (response == null) {
                response = new byte[0];
            }
            List<Long> rowIds = service.zzy;
            Objects.requireNonNull(rowIds, "null reference");
            service.zzy = null;
            // A 200 or 204 that arrives with an error still takes the failure path below.
            if ((i == 200 || i == 204) && error == null) {
                try {
                    service.zzk.zzc.zzb(service.zzav().currentTimeMillis());
                    service.zzk.zzd.zzb(0L);
                    service.zzaf();
                    service.zzay().zzl.zzc("Successful upload. Got network response. code, size", Integer.valueOf(i), Integer.valueOf(response.length));
                    zzaj store = service.zze;
                    zzks.zzak(store);
                    store.zzw();
                    try {
                        for (Long l : rowIds) {
                            try {
                                zzaj queueStore = service.zze;
                                zzks.zzak(queueStore);
                                long longValue = l.longValue();
                                queueStore.zzg();
                                queueStore.zzY();
                                try {
                                    // Exactly one row must be deleted per id; any other count is
                                    // raised as SQLiteException, logged and rethrown.
                                    if (queueStore.zzh().delete("queue", "rowid=?", new String[]{String.valueOf(longValue)}) != 1) {
                                        throw new SQLiteException("Deleted fewer rows from queue than expected");
                                    }
                                } catch (SQLiteException e) {
                                    queueStore.zzs.zzay().zzd.zzb("Failed to delete a bundle in a queue table", e);
                                    throw e;
                                }
                            } catch (SQLiteException e2) {
                                // A failure for an id listed in service.zzz is swallowed and the
                                // loop continues; any other failure leaves the loop.
                                List<Long> retryIds = service.zzz;
                                if (retryIds == null || !retryIds.contains(l)) {
                                    throw e2;
                                }
                            }
                        }
                        zzaj commitStore = service.zze;
                        zzks.zzak(commitStore);
                        commitStore.zzD();
                        zzaj endStore = service.zze;
                        zzks.zzak(endStore);
                        endStore.zzy();
                        service.zzz = null;
                        zzer network = service.zzd;
                        zzks.zzak(network);
                        // After the deletes, either zzA is set to -1 and zzaf runs, or zzV runs
                        // when both zza() and zzai() hold. Either way, service.zza is reset to 0.
                        if (!network.zza() || !service.zzai()) {
                            service.zzA = -1L;
                            service.zzaf();
                        } else {
                            service.zzV();
                        }
                        service.zza = 0L;
                        return;
                    } catch (Throwable failure) {
                        // zzy runs here too, so it is reached after a failed delete loop as well
                        // as after success.
                        zzaj endStore = service.zze;
                        zzks.zzak(endStore);
                        endStore.zzy();
                        throw failure;
                    }
                } catch (SQLiteException e3) {
                    // Stores the current elapsedRealtime in service.zza, logged as the time
                    // uploads are disabled. The ids are not passed to the retry store.
                    service.zzay().zzd.zzb("Database error while trying to delete uploaded bundles", e3);
                    service.zza = service.zzav().elapsedRealtime();
                    service.zzay().zzl.zzb("Disable upload, time", service.zza);
                    return;
                }
            }
            service.zzay().zzl.zzc("Network upload failed. Will retry later. code, error", Integer.valueOf(i), error);
            service.zzk.zzd.zzb(service.zzav().currentTimeMillis());
            // Only 503 and 429 also write the current time to zzk.zzb, besides the zzk.zzd time
            // set for every failure.
            if (i == 503 || i == 429) {
                service.zzk.zzb.zzb(service.zzav().currentTimeMillis());
            }
            zzaj retryStore = service.zze;
            zzks.zzak(retryStore);
            retryStore.zzz(rowIds);
            service.zzaf();
        } finally {
            // Runs after every outcome, including the early returns and thrown exceptions.
            service.zzu = false;
            service.zzac();
        }
    }

    /**
     * The role Room's InvalidationTracker gives this class: the live data it creates for the
     * database, kept while they are active.
     */
    public InvalidationLiveDataContainer(RoomDatabase database) {
        this.mDatabase = database;
        // Identity semantics keep two LiveData objects that are equals() as separate entries. A
        // repeated add has no effect, and removing an absent one is a no-op.
        this.mLiveDataSet = Collections.newSetFromMap(new IdentityHashMap<LiveData, Boolean>());
    }

    public <T> LiveData<T> create(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
        // Hands this container to each new live data along with the database, the tables and the
        // computation.
        return new RoomTrackingLiveData<>((RoomDatabase) mDatabase, this, inTransaction, computeFunction, tableNames);
    }

    void onActive(LiveData liveData) {
        ((Set<LiveData>) mLiveDataSet).add(liveData);
    }

    void onInactive(LiveData liveData) {
        ((Set<LiveData>) mLiveDataSet).remove(liveData);
    }

    public InvalidationLiveDataContainer(int i) {
        // Any argument other than 3 creates the two empty maps that processEntries walks; with 3,
        // both fields stay null.
        if (i != 3) {
            this.mLiveDataSet = new TreeMap();
            this.mDatabase = new TreeMap();
            return;
        }
    }

    public InvalidationLiveDataContainer(GenericGF genericGF) {
        this.mLiveDataSet = genericGF;
        ArrayList arrayList = new ArrayList();
        this.mDatabase = arrayList;
        // Seeds index 0 with the constant polynomial 1, the degree-0 generator that buildGenerator
        // extends.
        arrayList.add(new GenericGFPoly(genericGF, new int[]{1}));
    }
}
