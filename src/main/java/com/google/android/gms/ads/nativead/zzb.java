/*
 * Wraps one object in zza, and each method casts it to the type it needs, so a method works only
 * on an instance built with the matching constructor. then(Object) runs after an earlier task: tag
 * 5 copies the remote config's zzk into zzj under a timer, and other tags make sure a remote model
 * is downloaded, reusing, restarting or scheduling a download by its status code. then(Task)
 * checks a model download result and adjusts the loader's retry delay. encode copies a stream to a
 * file through a pooled buffer, zza(int, ...) sends a message to a log channel chosen by type, and
 * zza(Object) builds a Text.Element using the stored Matrix.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.Matrix;
import android.util.Log;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Jobs;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.google.android.gms.internal.ads.zzjq;
import com.google.android.gms.internal.mlkit_common.zzid;
import com.google.android.gms.internal.mlkit_common.zzij;
import com.google.android.gms.internal.mlkit_translate.zzf;
import com.google.android.gms.internal.mlkit_translate.zzkl;
import com.google.android.gms.internal.mlkit_translate.zznt;
import com.google.android.gms.internal.mlkit_translate.zzpp;
import com.google.android.gms.internal.mlkit_vision_text_common.zzab;
import com.google.android.gms.internal.mlkit_vision_text_common.zzr;
import com.google.android.gms.internal.mlkit_vision_text_common.zzu;
import com.google.android.gms.measurement.internal.zzej;
import com.google.android.gms.measurement.internal.zzfm;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.sdkinternal.ModelInfo;
import com.google.mlkit.common.sdkinternal.ModelType;
import com.google.mlkit.common.sdkinternal.model.RemoteModelDownloadManager;
import com.google.mlkit.nl.translate.internal.zzy;
import com.google.mlkit.vision.text.Text;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.internal.ProgressionUtilKt;

/** Merged implementation whose behaviour is selected by {@code $r8$classId}. */
public class zzb  implements Encoder, SuccessContinuation, Continuation, zzu {

	  /**
	   * Fixed at construction; only then(Object) switches on it, with tag 5 taking the config path
	   * and every other tag the model download path.
	   */
	  public final int $r8$classId;
	  /**
	   * Constructor tag 4 leaves this null; for every other constructor it holds the argument or a
	   * fresh collection.
	   */
	  public Object zza;

		  @Override
	public Task then(Object o) {
	        switch ($r8$classId){
	            case 5:
	                zzpp remoteConfig= (zzpp) this.zza;
	                Void unused= (Void) o;
	                
	                  // Fails with NullPointerException before the timer starts if no config was
	                  // wrapped.
	                  Objects.requireNonNull(remoteConfig);
	                  zznt timer = new zznt();
	                  timer.zzg();
	                  // The timer brackets only this field copy, so the logged duration covers
	                  // just that step.
	                  remoteConfig.zzj = remoteConfig.zzk;
	                  timer.zze();
	                  remoteConfig.zzn.zza(zzkl.REMOTE_CONFIG_ACTIVATE, timer);
	          		// The Void input from the earlier task is ignored; the returned task completes
	          		// with null.
	          		return Tasks.forResult(null);
	            default:
	                RemoteModelDownloadManager downloadManager = (RemoteModelDownloadManager) this.zza;
	                Object ignored = (Void) o;
	                zzid errorCode = zzid.NO_ERROR;
	                // Logged first, before any check, with NO_ERROR, an UNKNOWN model type and the
	                // explicitly requested reason.
	                downloadManager.zzi.zze(zzjq.zzg(), downloadManager.zzg, errorCode, false, ModelType.UNKNOWN, zzij.EXPLICITLY_REQUESTED);
	                ModelInfo modelInfo = null;
	                MlKitException infoException = null;
	                // A failure to get model info is kept, not thrown, so the status checks still
	                // run and the error can later become the cause of a scheduling failure.
	                try {
	                    modelInfo = downloadManager.zzg();
	                } catch (MlKitException error) {
	                    infoException = error;
	                }
	                try {
	                    Integer statusCode = downloadManager.getDownloadingModelStatusCode();
	                    Long downloadingId = downloadManager.getDownloadingId();
	                    // If the model is already local or the status is 8, a new download is
	                    // scheduled only when model info exists; otherwise the result is null.
	                    if (downloadManager.zzk.modelExistsLocally(downloadManager.zzg.getUniqueModelNameForPersist(), downloadManager.zzh) || (statusCode != null && statusCode.intValue() == 8)) {
	                        if (modelInfo != null) {
	                            Long newDownloadId = downloadManager.zzo(modelInfo, downloadManager.zzn);
	                            if (newDownloadId != null) {
	                                return downloadManager.zzj(newDownloadId);
	                            }
	                            Jobs logger = RemoteModelDownloadManager.zza;
	                            if (logger.canLog(4) && logger.onlyCacheJobs != null) {
	                                ((String) logger.onlyCacheJobs).concat("Didn't schedule download for the updated model");
	                            }
	                        }
	                        return Tasks.forResult(null);
	                    } else if (statusCode != null && statusCode.intValue() == 16) {
	                        MlKitException error = downloadManager.zzl(downloadingId);
	                        downloadManager.removeOrCancelDownload();
	                        return Tasks.forException(error);
	                    } else if ((statusCode != null && (statusCode.intValue() == 4 || statusCode.intValue() == 2 || statusCode.intValue() == 1)) && downloadingId != null) {
	                        String downloadingModelHash;
	                        // The hash is read while holding the manager's monitor.
	                        synchronized (downloadManager) {
	                            downloadingModelHash = downloadManager.zzj.getDownloadingModelHash(downloadManager.zzg);
	                        }
	                        if (downloadingModelHash != null) {
	                            downloadManager.zzi.zze(zzjq.zzg(), downloadManager.zzg, errorCode, false, downloadManager.zzg.zze, zzij.DOWNLOADING);
	                            return downloadManager.zzj(downloadingId);
	                        }
	                    }
	                    // For every remaining case, no model info or a null id from zzo fails with
	                    // code 13 and the earlier info error as cause.
	                    Long downloadId = modelInfo == null ? null : downloadManager.zzo(modelInfo, downloadManager.zzn);
	                    return downloadId == null ? Tasks.forException(new MlKitException("Failed to schedule the download task", 13, infoException)) : downloadManager.zzj(downloadId);
	                } catch (MlKitException error) {
	                    // An MlKitException from the status queries or scheduling is wrapped, also
	                    // with code 13.
	                    return Tasks.forException(new MlKitException("Failed to ensure the model is downloaded.", 13, error));
	                }
	        }
		  }

  @Override
  public Object then(Task task) throws MlKitException {
      com.google.mlkit.nl.translate.internal.zzab loader = (com.google.mlkit.nl.translate.internal.zzab) this.zza;
      // Cleared first, whatever the task's outcome.
      loader.zze = null;
      Exception exception = task.getException();
      if (exception != null) {
          // Doubles the retry delay (at least 0.5), caps it at 60 and adds random jitter.
          zzy backoff = loader.zzd;
          // Example: a delay of 0 becomes max(0, 0.5) doubled to 1.0, then 1.0 plus a random part
          // below 1.0; a delay of 40 doubles to 80, is capped to 60, and ends between 60 and 120.
          double current = backoff.zza;
          double base = Math.max(current, 0.5d);
          double delay = base + base;
          backoff.zza = delay;
          double capped = backoff.zza;
          if (capped > 60.0d) {
              backoff.zza = 60.0d;
              delay = 60.0d;
          }
          backoff.zza = delay + (Math.random() * delay);
      }
      // A failed task and a result whose zza() is false both end in code 13; the delay grows only
      // for a failed task.
      if (exception != null || !((zzf) task.getResult()).zza()) {
          throw new MlKitException("Model not downloaded.",13,exception);
      }
      zzy resetBackoff = loader.zzd;
      // Success resets the delay before zzg runs, so the next failure starts again from the 0.5
      // floor.
      resetBackoff.zza = 0.0d;
      loader.zzg();
      return null;
  }

  @Override
  public boolean encode(Object input,  File file,
                        Options options) {
          final InputStream inputStream = (InputStream) input;
          // The 64 KiB buffer is borrowed from the pool and handed back in finally on every path.
          final byte[] buffer = ((ArrayPool) this.zza).get(65536, byte[].class);
          OutputStream outputStream = null;

          boolean success = false;
          try {
              outputStream = new FileOutputStream(file);

              int read = -1;
              // Copies until read returns -1; each write takes only the bytes just read, so a
              // short final read writes no old buffer data.
              while ((read = inputStream.read(buffer)) != -1) {
                  outputStream.write(buffer, 0, read);
              }

              // Closing inside try makes an error on close count as failure; the close in finally
              // only matters when an earlier step threw.
              outputStream.close();
              success = true;
          } catch (IOException e) {
              // An IOException gives a false result instead of an exception; the input stream is
              // not closed here.
              Log.isLoggable("StreamEncoder", Log.DEBUG);
          } finally {
              if (outputStream != null) {
                  try {
                      outputStream.close();
                  } catch (IOException unused) {
                  }
              }

              ((ArrayPool) this.zza).put(buffer);
          }

          return success;
      }

  public zzb(NativeAdView nativeAdView) {
  	  this.$r8$classId = 0;
      this.zza=nativeAdView;
  }

  public zzb(ArrayPool arrayPool) {
  	  this.$r8$classId = 1;
      this.zza=arrayPool;
  }

  /**
   * Tag 3 starts with an empty HashMap, tag 4 with null, and any other tag with an empty
   * ArrayList.
   */
  public zzb(int classId) {
  	  this.$r8$classId = classId;
  	  switch(classId) {
  	  case 3:
  		  this.zza= new HashMap<>();
  		  break;
  	  case 4:
  		  break;
  	  default:
  		  this.zza= new ArrayList<>();
  	  }
  }

  public zzb(zzpp remoteConfig) {
  	  this.$r8$classId = 5;
      this.zza=remoteConfig;
  }

  public zzb(zzfm measurement) {
  	  this.$r8$classId = 6;
      this.zza=measurement;
  }

  public zzb(RemoteModelDownloadManager remoteModelDownloadManager) {
  	  this.$r8$classId = 7;
      this.zza=remoteModelDownloadManager;
  }

  public zzb(com.google.mlkit.nl.translate.internal.zzab loader) {
  	  this.$r8$classId = 8;
      this.zza=loader;
  }

  public zzb(Matrix matrix) {
  	  this.$r8$classId = 9;
      this.zza=matrix;
  }

  public void zza(int type, String str, List<String> args, boolean hasCloudLogger, boolean hasOptions) {
      zzej channel;
      
        // Types 2 and 5 each choose among three channels, testing hasCloudLogger before
        // hasOptions; 1 and 4 map to one channel each, and any other value uses zzj.
        switch (type) {
            case 2:
            if (hasCloudLogger) {
                channel = ((zzfm) this.zza).zzs.zzay().zze;
            } else if (!hasOptions) {
                channel = ((zzfm) this.zza).zzs.zzay().zzf;
            } else {
                channel = ((zzfm) this.zza).zzs.zzay().zzd;
            }
            break;
            case 1:
            channel = ((zzfm) this.zza).zzs.zzay().zzk;
            break;
            case 4:
            channel = ((zzfm) this.zza).zzs.zzay().zzl;
            break;
            case 5:
            if (hasCloudLogger) {
                channel = ((zzfm) this.zza).zzs.zzay().zzh;
            } else if (!hasOptions) {
                channel = ((zzfm) this.zza).zzs.zzay().zzi;
            } else {
                channel = ((zzfm) this.zza).zzs.zzay().zzg;
            }
            break;
            default:
            channel = ((zzfm) this.zza).zzs.zzay().zzj;
            break;
        }
        // The size of args picks the overload for 1, 2 or 3 arguments; 0 or more than 3 logs str
        // alone and drops the arguments.
        int size = args.size();
        if (size == 1) {
            channel.zzb(str, args.get(0));
        } else if (size == 3) {
            channel.zzd(str, args.get(0), args.get(1), args.get(2));
        } else if (size != 2) {
            channel.zza(str);
        } else {
            channel.zzc(str, args.get(0), args.get(1));
        }
    }


  @Override
  public Object zza(Object o) {
      // The tag is not checked; zza must hold the Matrix from the Matrix constructor.
      final Matrix matrix = (Matrix) this.zza;

    zzr element =(zzr)o;

      // Symbols are built from zzb, and the second Text.Element argument is derived from that same
      // list.
      final List symbols = ProgressionUtilKt.zzb(element.zzb);
      // When zzab.zzb is true for zzd the text is empty, and when it is true for zzf the fourth
      // argument becomes und.
      return new Text.Element(
              zzab.zzb(element.zzd) ? "" : element.zzd,
              ProgressionUtilKt.zza(symbols),
              symbols,
              zzab.zzb(element.zzf) ? "und" : element.zzf,
              matrix);
  }
}
