/*
 * Wraps one object, whose type depends on the constructor used, so that a single class can serve
 * several callback interfaces: a set of library versions, analytics logging, a license screen
 * callback, an app set ID task continuation and a text line converter. Each interface method casts
 * the shared field back to the type it expects. An instance only works for the methods that match
 * its constructor; any other call fails with a ClassCastException. The license callback reads
 * state that the activity prepared before it and writes the loaded text and views back into that
 * activity.
 */
package com.google.gson;

import android.content.res.Resources;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.camera.core.ImageReaderProxys;

import com.google.android.gms.ads.nativead.zzb;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.appset.zzr;
import com.google.android.gms.internal.mlkit_vision_text_common.zzab;
import com.google.android.gms.internal.mlkit_vision_text_common.zzl;
import com.google.android.gms.internal.mlkit_vision_text_common.zzu;
import com.google.android.gms.measurement.internal.zzfv;
import com.google.android.gms.measurement.internal.zzia;
import com.google.android.gms.measurement.internal.zzky;
import com.google.android.gms.oss.licenses.OssLicensesActivity;
import com.google.android.gms.oss.licenses.R$string;
import com.google.android.gms.oss.licenses.zzc;
import com.google.android.gms.oss.licenses.zze;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tasks.zzg;
import com.google.android.material.internal.ViewOverlayImpl;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.platforminfo.LibraryVersion;
import com.google.mlkit.vision.text.Text;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import kotlin.internal.ProgressionUtilKt;

import kotlinx.coroutines.internal.SystemPropsKt;

public class FieldAttributes implements Continuation, zzky, OnCompleteListener, ViewOverlayImpl, AnalyticsEventLogger, zzu {
    /**
     * Volatile, so an instance written here by one thread is seen by other threads without
     * locking.
     */
    public static volatile FieldAttributes INSTANCE$com$google$firebase$platforminfo$GlobalLibraryVersionRegistrar;
    /**
     * Its runtime type is set by the constructor (field, matrix, overlay, connector, logger,
     * client, activity or HashSet), and every method below casts it back to the type it expects.
     */
    public final Object field;

    public FieldAttributes(Field field2) {
        this.field = field2;
    }

    public FieldAttributes(Matrix matrix) {
        this.field = matrix;
    }

    /**
     * Stores the view's overlay, not the view itself.
     */
    public FieldAttributes(View view) {
        this.field = view.getOverlay();
    }

    public FieldAttributes(AnalyticsConnector analyticsConnector) {
        this.field = analyticsConnector;
    }

    public FieldAttributes(zzia eventLogger) {
        this.field = eventLogger;
    }

    public FieldAttributes(zzr appSetClient) {
        this.field = appSetClient;
    }

    public FieldAttributes(OssLicensesActivity ossLicensesActivity) {
        this.field = ossLicensesActivity;
    }

    public FieldAttributes() {
        // Only this constructor gives the HashSet that getRegisteredVersions locks on and wraps.
        this.field = new HashSet();
    }

    public Set<LibraryVersion> getRegisteredVersions() {
        Set<LibraryVersion> unmodifiableSet;
        // Locks on the set itself, but Collections.unmodifiableSet returns a live view, so changes
        // made later to the set show through it and iterating the view is not done under this
        // lock.
        synchronized (this.field) {
            unmodifiableSet = Collections.unmodifiableSet((Set) this.field);
        }
        return unmodifiableSet;
    }

    @Override
    public void logEvent(String name, Bundle bundle) {
        ((AnalyticsConnector) this.field).logEvent("clx", name, bundle);
    }

    @Override
    public void onComplete(Task task) {
        OssLicensesActivity activity = (OssLicensesActivity) this.field;
        if (!activity.isDestroyed()) {
            OssLicensesActivity finishingActivity = (OssLicensesActivity) this.field;
            if (!finishingActivity.isFinishing()) {
                OssLicensesActivity packageActivity = (OssLicensesActivity) this.field;
                String packageName = packageActivity.getPackageName();
                // Uses the package name from task zzn when that task succeeded; otherwise it keeps
                // the activity's own package name.
                if (((OssLicensesActivity) this.field).zzn.isSuccessful()) {
                    packageName = ((OssLicensesActivity) this.field).zzn.getResult();
                }
                OssLicensesActivity resourceActivity = (OssLicensesActivity) this.field;
                zzc helper = resourceActivity.zzo;
                // zzp must be built before the next steps, because the layout and both view
                // lookups resolve their identifiers through its resources and package name.
                resourceActivity.zzp = zzc.zza(resourceActivity, packageName);
                OssLicensesActivity layoutActivity = (OssLicensesActivity) this.field;
                zzc layoutHelper = layoutActivity.zzo;
                LayoutInflater layoutInflater = layoutActivity.getLayoutInflater();
                zze layoutResources = ((OssLicensesActivity) this.field).zzp;
                // Looks the layout up by name in the chosen package's resources and inflates it
                // from XML, with no parent.
                layoutActivity.setContentView(layoutInflater.inflate(((Resources) layoutResources.zzg).getXml(((Resources) layoutResources.zzg).getIdentifier("libraries_social_licenses_license_activity", "layout", (String) layoutResources.packageName)), null, false));
                OssLicensesActivity scrollActivity = (OssLicensesActivity) this.field;
                zzc scrollHelper = scrollActivity.zzo;
                zze scrollResources = scrollActivity.zzp;
                scrollActivity.zzj = (ScrollView) scrollActivity.findViewById(((Resources) scrollResources.zzg).getIdentifier("license_activity_scrollview", "id", (String) scrollResources.packageName));
                OssLicensesActivity textActivity = (OssLicensesActivity) this.field;
                zzc textHelper = textActivity.zzo;
                zze textResources = textActivity.zzp;
                textActivity.zzk = (TextView) textActivity.findViewById(((Resources) textResources.zzg).getIdentifier("license_activity_textview", "id", (String) textResources.packageName));
                // A successful zzm result becomes the license text; otherwise any earlier zzi is
                // kept.
                if (((OssLicensesActivity) this.field).zzm.isSuccessful()) {
                    OssLicensesActivity resultActivity = (OssLicensesActivity) this.field;
                    resultActivity.zzi = resultActivity.zzm.getResult();
                }
                String licenseText = ((OssLicensesActivity) this.field).zzi;
                // With no text yet, it reads length characters from offset out of
                // "third_party_licenses": from the activity's own resources when zzah is empty, or
                // from res/raw inside the jar at zzah.
                if (licenseText == null || licenseText.isEmpty()) {
                    OssLicensesActivity licenseActivity = (OssLicensesActivity) this.field;
                    com.google.android.gms.internal.oss_licenses.zzc licenseInfo = licenseActivity.zzh;
                    long offset = licenseInfo.zzaf;
                    int length = licenseInfo.zzag;
                    String licensePath = licenseInfo.zzah;
                    String text = null;
                    if (licensePath.isEmpty()) {
                        text = SystemPropsKt.zza(licenseActivity, "third_party_licenses", offset, length);
                    } else {
                        JarFile jarFile = null;
                        try {
                            jarFile = new JarFile(licensePath);
                            // A jar without this entry leaves text null, which leads to the
                            // exception thrown below.
                            JarEntry jarEntry = jarFile.getJarEntry("res/raw/third_party_licenses");
                            if (jarEntry != null) {
                                InputStream inputStream = jarFile.getInputStream(jarEntry);
                                text = SystemPropsKt.zza(inputStream, offset, length);
                            }
                        } catch (IOException e) {
                            // Read failures are rethrown unchecked; the finally block still closes
                            // the jar and ignores any failure to close it.
                            throw new RuntimeException("Failed to read license text.", e);
                        } finally {
                            if (jarFile != null) {
                                try {
                                    jarFile.close();
                                } catch (IOException ignored) {
                                }
                            }
                        }
                        if (text == null) {
                            // 46 is the length of the suffix appended next, so the builder never
                            // grows; a 20-character path gives a capacity of 66.
                            StringBuilder sb = new StringBuilder(licensePath.length() + 46);
                            sb.append(licensePath);
                            sb.append(" does not contain res/raw/third_party_licenses");
                            throw new RuntimeException(sb.toString());
                        }
                    }
                    licenseActivity.zzi = text;
                }
                activity = (OssLicensesActivity) this.field;
                // Only null is replaced by the error string; an empty text stays empty.
                if (activity.zzi == null) {
                    activity = (OssLicensesActivity) this.field;
                    activity.zzi = activity.getString(R$string.license_content_error);
                }
                TextView textView = activity.zzk;
                OssLicensesActivity displayActivity = (OssLicensesActivity) this.field;
                textView.setText(displayActivity.zzi);
                // With zzl at zero the method stops here; otherwise a zzg holding this instance is
                // queued on the scroll view to run after this callback returns.
                if (displayActivity.zzl == 0) {
                    return;
                }
                displayActivity.zzj.post(new zzg(this));
                return;
            }
        }
    }

    @Override
    public Object then(Task task) {
        zzr appSetClient = (zzr) this.field;
        if (task.isSuccessful() || task.isCanceled()) {
            return task;
        }
        Exception exception = task.getException();
        if (!(exception instanceof ApiException)) {
            return task;
        }
        int statusCode = ((ApiException) exception).mStatus.zzc;
        if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
            return appSetClient.zzb.getAppSetIdInfo();
        }
        if (statusCode == 43000) {
            return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
        }
        return statusCode == 15 ? Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later.")) : task;
    }

    @Override
    public Object zza(Object obj) {
        Matrix matrix = (Matrix) this.field;
        zzl lineData = (zzl) obj;
        List points = ProgressionUtilKt.zzb(lineData.zzb);
        return new Text.Line(zzab.zzb(lineData.zze) ? "" : lineData.zze, ProgressionUtilKt.zza(points), points, zzab.zzb(lineData.zzg) ? "und" : lineData.zzg, matrix, ImageReaderProxys.zza(Arrays.asList(lineData.zza), new zzb(matrix)));
    }

    @Override
    public void zza(String origin, String eventName, Bundle bundle) {
        if (!TextUtils.isEmpty(origin)) {
            Objects.requireNonNull((zzia) this.field);
            zzfv.zzO();
            throw null;
        }
        ((zzia) this.field).zzD("auto", "_err", bundle);
    }
}
