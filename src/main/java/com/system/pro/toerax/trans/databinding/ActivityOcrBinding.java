/*
 * Gathers the views of the activity_ocr layout into one object. bind looks up twenty-seven views
 * by id, in the same order as the constructor parameters. The constructor keeps the root plus
 * sixteen of those views as fields: three ConstraintLayout groups, a CameraX PreviewView, image
 * views, text views and plain views. inflate builds the tree first and can add it to a parent.
 */
package com.system.pro.toerax.trans.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tranlatepro.coll.app.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class ActivityOcrBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to every view it references.
   * Toggling grCapture, grGray or grOcGuide therefore shows or hides several views at once.
   */
  @NonNull
  public final Group grCapture;

  @NonNull
  public final Group grGray;

  @NonNull
  public final Group grOcGuide;

  @NonNull
  public final AppCompatImageView ocBack;

  /**
   * ocBottom is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ocBottom;

  @NonNull
  public final AppCompatImageView ocCapture;

  @NonNull
  public final AppCompatTextView ocCopy;

  @NonNull
  public final View ocGap2;

  @NonNull
  public final View ocGary;

  @NonNull
  public final View ocGuide3;

  @NonNull
  public final AppCompatImageView ocImage;

  @NonNull
  public final AppCompatTextView ocOri;

  /**
   * The CameraX PreviewView shows frames only after a Preview use case is bound with the view's
   * surface provider.
   */
  @NonNull
  public final PreviewView ocPreview;

  @NonNull
  public final AppCompatTextView ocRetry;

  @NonNull
  public final AppCompatTextView ocTar;

  @NonNull
  public final AppCompatTextView ocText;

  public ActivityOcrBinding(@NonNull ConstraintLayout rootView, @NonNull Group grCapture,
      @NonNull Group grGray, @NonNull Group grOcGuide, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull Guideline guideline6, @NonNull Guideline guideline7,
      @NonNull AppCompatImageView ocBack, @NonNull View ocBottom,
      @NonNull AppCompatImageView ocCapture, @NonNull AppCompatTextView ocCopy,
      @NonNull AppCompatImageView ocGap, @NonNull View ocGap2, @NonNull View ocGary,
      @NonNull AppCompatTextView ocGuide1, @NonNull AppCompatImageView ocGuide2,
      @NonNull View ocGuide3, @NonNull AppCompatImageView ocImage, @NonNull AppCompatTextView ocOri,
      @NonNull PreviewView ocPreview, @NonNull AppCompatTextView ocRetry,
      @NonNull NestedScrollView ocScroll, @NonNull AppCompatTextView ocTar,
      @NonNull AppCompatTextView ocText) {
    this.rootView = rootView;
    this.grCapture = grCapture;
    this.grGray = grGray;
    this.grOcGuide = grOcGuide;
    this.ocBack = ocBack;
    this.ocBottom = ocBottom;
    this.ocCapture = ocCapture;
    this.ocCopy = ocCopy;
    this.ocGap2 = ocGap2;
    this.ocGary = ocGary;
    this.ocGuide3 = ocGuide3;
    this.ocImage = ocImage;
    this.ocOri = ocOri;
    this.ocPreview = ocPreview;
    this.ocRetry = ocRetry;
    this.ocTar = ocTar;
    this.ocText = ocText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the layout root rather than the parent, so bind can cast it. Attaching
    // is then done separately through addView.
    View root = inflater.inflate(R.layout.activity_ocr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcrBinding bind(@NonNull View rootView) {
    // The arguments follow the constructor's parameter order. Reordering one side without the
    // other passes views to the wrong parameters, and where the types differ this fails with
    // ClassCastException at run time.
    return new ActivityOcrBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.gr_capture),
        rootView.findViewById(R.id.gr_gray),
        rootView.findViewById(R.id.gr_oc_guide),
        rootView.findViewById(R.id.guideline1),
        rootView.findViewById(R.id.guideline2),
        rootView.findViewById(R.id.guideline3),
        rootView.findViewById(R.id.guideline4),
        rootView.findViewById(R.id.guideline5),
        rootView.findViewById(R.id.guideline6),
        rootView.findViewById(R.id.guideline7),
        rootView.findViewById(R.id.oc_back),
        rootView.findViewById(R.id.oc_bottom),
        rootView.findViewById(R.id.oc_capture),
        rootView.findViewById(R.id.oc_copy),
        rootView.findViewById(R.id.oc_gap),
        rootView.findViewById(R.id.oc_gap2),
        rootView.findViewById(R.id.oc_gary),
        rootView.findViewById(R.id.oc_guide1),
        rootView.findViewById(R.id.oc_guide2),
        rootView.findViewById(R.id.oc_guide3),
        rootView.findViewById(R.id.oc_image),
        rootView.findViewById(R.id.oc_ori),
        rootView.findViewById(R.id.oc_preview),
        rootView.findViewById(R.id.oc_retry),
        rootView.findViewById(R.id.oc_scroll),
        rootView.findViewById(R.id.oc_tar),
        rootView.findViewById(R.id.oc_text));
  }
}
