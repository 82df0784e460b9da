/*
 * Packs several unrelated helpers into one class: classId records which constructor ran, and the
 * two Object fields hold that role's data. Examples are the all-jobs and cache-only job maps for
 * id 0, a log tag and prefix for id 3, a TextView for id 1, a loader and key for id 4, and a file
 * name and store for id 7. Each method casts the fields to the types its role needs, so it works
 * only on an instance built by the matching constructor. zza keeps a process-wide cache in static
 * fields of zzgv, which all id 4 instances share under that class's lock.
 */
package com.bumptech.glide.load.engine;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import com.bumptech.glide.load.Key;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.internal.measurement.zzgu;
import com.google.android.gms.internal.measurement.zzgv;
import com.google.android.gms.internal.measurement.zzhd;
import com.google.android.gms.internal.measurement.zzhh;
import com.google.android.gms.measurement.internal.zzkd;
import com.google.firebase.crashlytics.internal.persistence.FileStoreImpl;
import com.google.firebase.inject.Provider;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Jobs implements CustomEventBannerListener, zzhd {
    // Selects which of the merged roles this instance plays.
    public final int classId;
    public Object jobs;
    public Object onlyCacheJobs;

    public Jobs(CustomEventAdapter customEventAdapter, MediationBannerListener mediationBannerListener) {
        this.classId = 2;
        this.jobs = customEventAdapter;
        this.onlyCacheJobs = mediationBannerListener;
    }

    /**
     * Checks the tag stored by the id 3 constructor, which has already rejected tags over 23
     * characters. d, w and e pass Log levels 3, 5 and 6, that is DEBUG, WARN and ERROR.
     */
    public boolean canLog(int i) {
        return Log.isLoggable((String) this.jobs, i);
    }

    /**
     * The tag fixed at construction decides whether to log; the message goes out under the given
     * tag, after the prefix when there is one.
     */
    public void d(String tag, String message) {
        if (canLog(3)) {
            String prefix = (String) this.onlyCacheJobs;
            if (prefix != null) {
                message = prefix.concat(message);
            }
            Log.d(tag, message);
        }
    }

    public void e(String tag, String message) {
        if (canLog(6)) {
            String prefix = (String) this.onlyCacheJobs;
            if (prefix != null) {
                message = prefix.concat(message);
            }
            Log.e(tag, message);
        }
    }

    /**
     * True picks the cache-only map and false the general map, so a job is found only with the
     * flag it was stored under.
     */
    public Map<Key, EngineJob<?>> getJobMap(boolean z) {
        return (Map) (z ? this.onlyCacheJobs : this.jobs);
    }

    /**
     * Only for id 0, the role Glide's Engine gives this class: the running load for a key.
     */
    public EngineJob<?> get(Key key, boolean onlyRetrieveFromCache) {
        return getJobMap(onlyRetrieveFromCache).get(key);
    }

    /**
     * The job's own onlyRetrieveFromCache picks the map, and any earlier job under the same key in
     * that map is replaced.
     */
    public void put(Key key, EngineJob<?> job) {
        getJobMap(job.onlyRetrieveFromCache()).put(key, job);
    }

    /**
     * Removes the entry only while it still maps to expected, so a newer job put under the same
     * key stays in place.
     */
    public void removeIfCurrent(Key key, EngineJob<?> expected) {
        Map<Key, EngineJob<?>> jobMap = getJobMap(expected.onlyRetrieveFromCache());
        if (expected.equals(jobMap.get(key))) {
            jobMap.remove(key);
        }
    }

    /**
     * Needs id 7: builds a File named by the stored file name inside the store's files directory,
     * without creating it.
     */
    public File getMarkerFile() {
        return new File(((FileStoreImpl) this.onlyCacheJobs).getFilesDir(), (String) this.jobs);
    }

    public TextClassifier getTextClassifier() {
        // The id 1 constructor leaves this field null, so the system TextClassificationManager is
        // asked. A missing manager yields the no-op classifier.
        if (this.onlyCacheJobs == null) {
            TextClassificationManager textClassificationManager = (TextClassificationManager) ((TextView) this.jobs).getContext().getSystemService(TextClassificationManager.class);
            if (textClassificationManager == null) {
                return TextClassifier.NO_OP;
            }
            return textClassificationManager.getTextClassifier();
        }
        return (TextClassifier) this.onlyCacheJobs;
    }

    public void w(String tag, String message) {
        if (canLog(5)) {
            String prefix = (String) this.onlyCacheJobs;
            if (prefix != null) {
                message = prefix.concat(message);
            }
            Log.w(tag, message);
        }
    }

    @Override // com.google.android.gms.internal.measurement.zzhd
    public Object zza() {
        zzhh loader = (zzhh) this.jobs;
        String key = (String) this.onlyCacheJobs;
        ContentResolver contentResolver = loader.zzb.getContentResolver();
        String result = null;
        Uri uri = zzgv.zza;
        Object cacheVersion;
        // Makes setup or reset and the cache check one step, so two first callers cannot both
        // register an observer.
        synchronized (zzgv.class) {
            // First use registers the observer; a pending change clears all caches.
            if (zzgv.zze == null) {
                zzgv.zzk.set(false);
                zzgv.zze = new HashMap();
                zzgv.zzl = new Object();
                contentResolver.registerContentObserver(zzgv.zza, true, new zzgu());
            } else if (zzgv.zzk.getAndSet(false)) {
                zzgv.zze.clear();
                zzgv.zzf.clear();
                zzgv.zzg.clear();
                zzgv.zzh.clear();
                zzgv.zzi.clear();
                zzgv.zzl = new Object();
            }
            // A reset replaces this object, so the copy captured here marks the cache generation
            // the lookup started in. It is passed to zzc with the result.
            cacheVersion = zzgv.zzl;
            // A cached key returns at once, even when the cached value is null, without touching
            // the provider.
            if (zzgv.zze.containsKey(key)) {
                String cached = (String) zzgv.zze.get(key);
                return cached != null ? cached : null;
            }
            int length = zzgv.zzj.length;
        }
        // Runs outside the lock, so a slow provider does not hold up other callers. The key is the
        // only selection argument.
        Cursor query = contentResolver.query(zzgv.zza, null, null, new String[]{key}, null);
        // A null cursor skips caching and returns null.
        if (query != null) {
            try {
                if (query.moveToFirst()) {
                    String string = query.getString(1);
                    if (string != null && string.equals(null)) {
                        string = null;
                    }
                    zzgv.zzc(cacheVersion, key, string);
                    if (string != null) {
                        result = string;
                    }
                } else {
                    // When no row is found, null is recorded for the key and the method returns
                    // null.
                    zzgv.zzc(cacheVersion, key, null);
                }
            } finally {
                // Runs in finally, so the cursor is released even if reading or caching throws.
                query.close();
            }
        }
        return result;
    }

    public Jobs(zzhh loader, String key) {
        this.classId = 4;
        this.jobs = loader;
        this.onlyCacheJobs = key;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Id 0 keeps plain, unsynchronized HashMaps for the general jobs and the cache-only jobs.
     */
    public Jobs() {
        this.classId = 0;
        this.jobs = new HashMap();
        this.onlyCacheJobs = new HashMap();
    }

    public Jobs(TextView textView) {
        this.classId = 1;
        this.jobs = textView;
    }

    public Jobs(zzkd service) {
        this.classId = 6;
        this.onlyCacheJobs = service;
    }

    /**
     * A 24-character tag throws IllegalArgumentException. An empty prefix is stored as null, so
     * messages are logged unchanged, while a prefix "Net: " turns "ok" into "Net: ok".
     */
    public Jobs(String tag, String prefix) {
        this.classId = 3;
        int i = 0;
        boolean z = tag.length() <= 23;
        Object[] objArr = {tag, 23};
        if (!z) {
            throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", objArr));
        }
        this.jobs = tag;
        if (prefix.length() > 0) {
            i = 1;
        }
        if (i != 0) {
            this.onlyCacheJobs = prefix;
        } else {
            this.onlyCacheJobs = null;
        }
    }

    public Jobs(String fileName, FileStoreImpl fileStoreImpl) {
        this.classId = 7;
        this.jobs = fileName;
        this.onlyCacheJobs = fileStoreImpl;
    }

    /**
     * Wraps the HashMap in Collections.synchronizedMap, so each single map call is locked, and
     * keeps the provider beside it.
     */
    public Jobs(Provider provider) {
        this.classId = 8;
        this.jobs = Collections.synchronizedMap(new HashMap());
        this.onlyCacheJobs = provider;
    }
}
