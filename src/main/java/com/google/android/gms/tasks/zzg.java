/*
 * Wraps one target object and a numeric tag so that a single Runnable type can carry many
 * unrelated deferred actions to executors, handlers and UI threads. Each constructor overload
 * fixes $r8$classId from the static type of its argument. run() switches on that tag, casts zza
 * back to that type and performs the matching step. The steps include notifying a cancel listener
 * under its lock, resolving a method by reflection and then releasing a latch, polling a video
 * preload until it finishes or fails (rescheduling itself in between), tearing down held views,
 * and scrolling a license text view. Both fields are final.
 */
package com.google.android.gms.tasks;

import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.zzalx;
import com.google.android.gms.internal.ads.zzamp;
import com.google.android.gms.internal.ads.zzams;
import com.google.android.gms.internal.ads.zzanz;
import com.google.android.gms.internal.ads.zzbgq;
import com.google.android.gms.internal.ads.zzblj;
import com.google.android.gms.internal.ads.zzbuo;
import com.google.android.gms.internal.ads.zzckm;
import com.google.android.gms.internal.ads.zzckn;
import com.google.android.gms.internal.ads.zzckv;
import com.google.android.gms.internal.ads.zzcky;
import com.google.android.gms.internal.ads.zzcly;
import com.google.android.gms.internal.ads.zzcno;
import com.google.android.gms.internal.ads.zzcop;
import com.google.android.gms.internal.ads.zzcwz;
import com.google.android.gms.internal.ads.zzcxf;
import com.google.android.gms.internal.ads.zzdpx;
import com.google.android.gms.internal.ads.zzdqc;
import com.google.android.gms.internal.ads.zzdqx;
import com.google.android.gms.internal.ads.zzdty;
import com.google.android.gms.internal.ads.zzdwn;
import com.google.android.gms.internal.ads.zzedx;
import com.google.android.gms.internal.ads.zzezr;
import com.google.android.gms.internal.ads.zzfda;
import com.google.android.gms.internal.ads.zzfls;
import com.google.android.gms.internal.ads.zzflw;
import com.google.android.gms.internal.ads.zzfqg;
import com.google.android.gms.internal.ads.zzhr;
import com.google.android.gms.internal.ads.zzia;
import com.google.android.gms.internal.ads.zzjw;
import com.google.android.gms.measurement.internal.zzio;
import com.google.android.gms.oss.licenses.OssLicensesActivity;
import com.google.gson.FieldAttributes;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class zzg implements Runnable {
    /**
     * Picks the branch in run() and is set only by the constructor; for example, a zzcno target
     * gives 9. Tag 20 has no case of its own and reaches the default branch.
     */
    public final int $r8$classId;
    /**
     * The single target. Its runtime type must match the tag, because run() casts it without
     * checking and a mismatch throws ClassCastException.
     */
    public final Object zza;

    public zzg(com.google.android.gms.ads.internal.util.zzj target) {
        $r8$classId = 1;
        this.zza = target;
    }

    // Runs the action selected by $r8$classId on the wrapped target.
    @Override
    public final void run() {
        switch ($r8$classId) {
            case 0:
                // Locking on the target's zzb makes the null check and the onCanceled call see the
                // same zzc, so a listener cleared concurrently by code that also takes this lock
                // cannot cause a NullPointerException here.
                synchronized (((zzh) zza).zzb) {
                    if (((zzh) zza).zzc != null) {
                        ((zzh) zza).zzc.onCanceled();
                    }
                }
                return;
            case 1:
                ((com.google.android.gms.ads.internal.util.zzj) zza).zzf();
                return;
            case 3:
                zzblj.zzc(((zzams) zza).zza);
                return;
            case 4: {
                zzanz loader = (zzanz) zza;
                try {
                    // Resolves the class name and the method name through loader.zzc with the key
                    // zzb.zzh, then looks up the method with parameter types zzf and stores it in
                    // zze.
                    Class loadClass = loader.zzb.zzf.loadClass(loader.zzc(loader.zzb.zzh, loader.zzc));
                    if (loadClass != null) {
                        loader.zze = loadClass.getMethod(loader.zzc(loader.zzb.zzh, loader.zzd), loader.zzf);
                    }
                    return;
                } catch (zzalx | UnsupportedEncodingException | ClassNotFoundException | NoSuchMethodException e) {
                    return;
                } catch (NullPointerException e2) {
                    return;
                } finally {
                    // The latch is counted down on every exit path, including exceptions not
                    // caught here, so waiters are released even when the lookup fails.
                    loader.zzg.countDown();
                }
            }
            case 5:
                break;
            case 6:
                ((zzbuo) zza).zzc();
                break;
            case 7: {
                zzckm videoView = (zzckm) zza;
                zzckn listener = videoView.zzs;
                if (listener != null) {
                    // zzt_2 records that the listener's view was already hidden (4 is
                    // View.INVISIBLE). Hiding therefore happens only on the first run, while zze()
                    // is called on every run.
                    if (!videoView.zzt_2) {
                        ((zzckv) listener).zzc.setVisibility(4);
                        videoView.zzt_2 = true;
                    }
                    ((zzckv) videoView.zzs).zze();
                }
                return;
            }
            case 8: {
                zzckn listener = ((zzcly) zza).zzg;
                if (listener != null) {
                    ((zzckv) listener).zzf();
                }
                return;
            }
            case 9: {
                zzcno cache = (zzcno) zza;
                // The key is derived from the URL zzf and is passed with every progress,
                // completion and error callback below.
                String cacheKey = zzcno.zzu(cache.zzf);
                // Starts as the generic "error" and is overwritten just before each specific
                // throw, so the catch block reports the most specific reason.
                String errorCode = "error";
                boolean finished = false;
                try {
                    zzbgq flags = zzbgq.zza;
                    // The configured value is scaled by 1000 to compare against currentTimeMillis
                    // differences; for example, 60 becomes 60000.
                    long timeoutMs = flags.zzd.zzb(zzblj.zzs).longValue() * 1000;
                    int minThreshold = flags.zzd.zzb(zzblj.zzr).intValue();
                    boolean reportDetails = flags.zzd.zzb(zzblj.zzbr).booleanValue();
                    // Every check and update runs under the cache's monitor, so the abort flag
                    // zzg, the done flag zzh and the last reported count zzk are read and written
                    // consistently with other code that locks the cache.
                    synchronized (cache) {
                        // zzj is the start time. If preloading started 70000 ms ago and the limit
                        // is 60000 ms, the preload fails with downloadTimeout.
                        if (com.google.android.gms.ads.internal.zzt.zza.zzk.currentTimeMillis() - cache.zzj > timeoutMs) {
                            errorCode = "downloadTimeout";
                            StringBuilder sb = new StringBuilder(47);
                            sb.append("Timeout reached. Limit: ");
                            sb.append(timeoutMs);
                            sb.append(" ms");
                            throw new IOException(sb.toString());
                        } else if (cache.zzg) {
                            errorCode = "externalAbort";
                            throw new IOException("Abort requested before buffering finished. ");
                        } else if (cache.zzh) {
                            finished = true;
                        } else {
                            // When zzP() returns false, the player is treated as released and the
                            // preload fails.
                            if (!cache.zze_2.zzP()) {
                                errorCode = "exoPlayerReleased";
                                throw new IOException("ExoPlayer was released during preloading.");
                            }
                            long totalBytes = cache.zze_2.zzx();
                            // A total that is not positive reports nothing and leaves finished
                            // false, so the task polls again later.
                            if (totalBytes > 0) {
                                long loadedBytes = cache.zze_2.zzt();
                                // Progress is reported only when the loaded count differs from the
                                // one stored in zzk at the last report, which avoids duplicate
                                // updates.
                                if (loadedBytes != cache.zzk) {
                                    boolean hasProgress = loadedBytes > 0;
                                    String url = cache.zzf;
                                    // The three detail values are fetched only when the zzbr flag
                                    // is on; otherwise -1 is passed for each.
                                    long firstDetail = reportDetails ? cache.zze_2.zzy() : -1;
                                    long secondDetail = reportDetails ? cache.zze_2.zzv() : -1;
                                    long thirdDetail = reportDetails ? cache.zze_2.zzz() : -1;
                                    int globalFirst = zzcky.zzq();
                                    int globalSecond = zzcky.zzs();
                                    cache.zzg(url, cacheKey, loadedBytes, totalBytes, hasProgress, firstDetail, secondDetail, thirdDetail, globalFirst, globalSecond);
                                    cache.zzk = loadedBytes;
                                }
                                // A full load, for example 5000 of 5000 bytes, sends the
                                // completion callback and stops polling.
                                if (loadedBytes >= totalBytes) {
                                    cache.zze(cache.zzf, cacheKey, totalBytes);
                                    finished = true;
                                } else if (cache.zze_2.zzu() >= minThreshold && loadedBytes > 0) {
                                    finished = true;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    String failedUrl = cache.zzf;
                    String message = e.getMessage();
                    // The capacity is the URL length plus the message length plus 34 for the fixed
                    // text. String.valueOf turns a null URL or message into "null" instead of
                    // failing.
                    StringBuilder errorText = new StringBuilder(String.valueOf(failedUrl).length() + 34 + String.valueOf(message).length());
                    errorText.append("Failed to preload url ");
                    errorText.append(failedUrl);
                    errorText.append(" Exception: ");
                    errorText.append(message);
                    com.google.android.gms.ads.internal.util.zze.zzj(errorText.toString());
                    com.google.android.gms.ads.internal.zzt.zza.zzh.zzr(e, "VideoStreamExoPlayerCache.preload");
                    // On any failure the cache is released, the error code and details are
                    // reported, and zzi is removed from the shared registry so the entry does not
                    // stay behind.
                    cache.release();
                    cache.zzc(cache.zzf, cacheKey, errorCode, zzcno.zzw(errorCode, e));
                    com.google.android.gms.ads.internal.zzt.zza.zzB.zza.remove(cache.zzi);
                    return;
                }
                if (!finished) {
                    // Not done yet: check again after the configured delay.
                    long delay = zzbgq.zza.zzd.zzb(zzblj.zzt).longValue();
                    // A new wrapper around the same cache is posted. Polling ends only through the
                    // success path or the failure path, and both remove zzi.
                    com.google.android.gms.ads.internal.util.zzt.zza.postDelayed(new zzg(cache), delay);
                    return;
                }
                com.google.android.gms.ads.internal.zzt.zza.zzB.zza.remove(cache.zzi);
                return;
            }
            case 10: {
                zzcxf state = ((zzcwz) zza).zza.zzd;
                // zzk() and setting zzi to true happen together under the state's lock, so readers
                // that also lock see both or neither.
                synchronized (state) {
                    state.zzk();
                    state.zzi = true;
                }
                return;
            }
            case 11: {
                zzdpx owner = (zzdpx) zza;
                // zzh() on zze_3 runs before the lock is taken. The held views and references are
                // then cleared inside it.
                owner.zze_3.zzh();
                zzdqc state = owner.zzd;
                synchronized (state) {
                    zzcop firstView = state.zzi;
                    // Each view is destroyed only if present and then set to null, so a repeated
                    // run finds nothing left to destroy.
                    if (firstView != null) {
                        firstView.destroy();
                        state.zzi = null;
                    }
                    zzcop secondView = state.zzj;
                    if (secondView != null) {
                        secondView.destroy();
                        state.zzj = null;
                    }
                    zzcop thirdView = state.zzk;
                    if (thirdView != null) {
                        thirdView.destroy();
                        state.zzk = null;
                    }
                    state.zzl = null;
                    state.zzt.clear();
                    state.zzu.clear();
                    state.zzb = null;
                    state.zzc = null;
                    state.zzd = null;
                    state.zze_2 = null;
                    state.zzh = null;
                    state.zzm = null;
                    state.zzn = null;
                    state.zzo = null;
                    state.zzq = null;
                    state.zzr = null;
                    state.zzs = null;
                }
                return;
            }
            case 12: {
                zzdqx container = (zzdqx) zza;
                // The spacer view is created once, on first use, with MATCH_PARENT width (-1) and
                // zero height.
                if (container.zzg == null) {
                    (container.zzg = new View(container.zzd.getContext())).setLayoutParams(new FrameLayout.LayoutParams(-1, 0));
                }
                // Adding the view only when zzd is not already its parent avoids adding the same
                // child to zzd twice.
                if (container.zzd != container.zzg.getParent()) {
                    container.zzd.addView(container.zzg);
                }
                return;
            }
            case 13:
                try {
                    ((zzdty) zza).zzd();
                } catch (RemoteException e) {
                    // A RemoteException is logged and not rethrown, so the posting thread keeps
                    // running.
                    com.google.android.gms.ads.internal.util.zze.zzl("#007 Could not call remote method.", e);
                }
                return;
            case 14:
                ((zzedx) zza).zza();
                return;
            case 15:
                return;
            case 16: {
                zzezr task = (zzezr) zza;
                // Hands the task to the executor from zzb.zzC() instead of running it on the
                // current thread.
                task.zzb.zzC().execute(new zzamp(task));
                return;
            }
            case 17:
                ((zzfda) zza).zzd.zza(zzfqg.zzd(6, null, null));
                return;
            case 18: {
                zzhr handler = ((zzfls) zza).zzj;
                ((zzia) handler.zzb).zzb(new zzflw(handler));
                return;
            }
            case 19:
                ((zzio) zza).zza = ((zzio) zza).zzh;
                return;
            default: {
                // getLayout() returns null before the text view is laid out, so this branch must
                // run after layout. It finds the line holding the offset zzl, then scrolls zzj
                // vertically so that line's top sits at the top.
                int lineForOffset = ((OssLicensesActivity) ((FieldAttributes) zza).field).zzk.getLayout().getLineForOffset(((OssLicensesActivity) ((FieldAttributes) zza).field).zzl);
                ((OssLicensesActivity) ((FieldAttributes) zza).field).zzj.scrollTo(0, ((OssLicensesActivity) ((FieldAttributes) zza).field).zzk.getLayout().getLineTop(lineForOffset));
                return;
            }
        }
    }

    public zzg(zzams target) {
        $r8$classId = 3;
        zza = target;
    }

    public zzg(zzanz target) {
        $r8$classId = 4;
        zza = target;
    }

    public zzg(zzbuo target) {
        $r8$classId = 6;
        this.zza = target;
    }

    public zzg(zzckm target) {
        $r8$classId = 7;
        zza = target;
    }

    public zzg(zzcly target) {
        $r8$classId = 8;
        this.zza = target;
    }

    public zzg(zzcno target) {
        $r8$classId = 9;
        this.zza = target;
    }

    public zzg(zzcwz target) {
        $r8$classId = 10;
        this.zza = target;
    }

    public zzg(zzdpx target) {
        $r8$classId = 11;
        this.zza = target;
    }

    public zzg(zzdqx target) {
        $r8$classId = 12;
        this.zza = target;
    }

    public zzg(zzdty target) {
        $r8$classId = 13;
        this.zza = target;
    }

    /**
     * The tag is 15 even though the zzedx overload takes 14; branch 15 returns without any action.
     */
    public zzg(zzdwn target) {
        $r8$classId = 15;
        this.zza = target;
    }

    public zzg(zzedx target) {
        $r8$classId = 14;
        this.zza = target;
    }

    public zzg(zzezr target) {
        $r8$classId = 16;
        this.zza = target;
    }

    public zzg(zzfda target) {
        $r8$classId = 17;
        this.zza = target;
    }

    public zzg(zzfls target) {
        $r8$classId = 18;
        zza = target;
    }

    /**
     * Tag 5 reaches a branch that breaks without any action.
     */
    public zzg(zzjw target) {
        $r8$classId = 5;
        zza = target;
    }

    public zzg(zzio target) {
        $r8$classId = 19;
        zza = target;
    }

    public zzg(zzh target) {
        $r8$classId = 0;
        zza = target;
    }

    /**
     * Tag 20 uses the default branch, which requires attributes.field to hold an
     * OssLicensesActivity.
     */
    public zzg(FieldAttributes attributes) {
        $r8$classId = 20;
        zza = attributes;
    }
}
