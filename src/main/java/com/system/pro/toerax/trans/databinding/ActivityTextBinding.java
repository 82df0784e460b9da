/*
 * Gathers the views of the activity_text layout into one object. bind looks up eighteen views by
 * id, in constructor order, and the constructor keeps the root plus ten of them as fields: a
 * ConstraintLayout group, a FrameLayout, image views, text views, plain views and an editable text
 * field. inflate builds the tree first and can add it to a parent.
 */
package com.system.pro.toerax.trans.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tranlatepro.coll.app.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class ActivityTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * grTeGuide is a ConstraintLayout Group, so a visibility change on it applies to every view it
   * references.
   */
  @NonNull
  public final Group grTeGuide;

  @NonNull
  public final FrameLayout teAd;

  @NonNull
  public final AppCompatImageView teBack;

  @NonNull
  public final View teBg;

  @NonNull
  public final AppCompatTextView teBtn;

  /**
   * teEdit is an AppCompatEditText, the one editable text field among the fields; its current
   * content is read through getText.
   */
  @NonNull
  public final AppCompatEditText teEdit;

  @NonNull
  public final AppCompatImageView teEmpty;

  /**
   * teBg and teGuide3 are typed as plain Views, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View teGuide3;

  @NonNull
  public final AppCompatTextView teOri;

  @NonNull
  public final AppCompatTextView teTar;

  public ActivityTextBinding(@NonNull ConstraintLayout rootView, @NonNull Group grTeGuide,
      @NonNull Guideline guideline1, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull FrameLayout teAd,
      @NonNull AppCompatImageView teBack, @NonNull View teBg, @NonNull AppCompatTextView teBtn,
      @NonNull AppCompatEditText teEdit, @NonNull AppCompatImageView teEmpty,
      @NonNull AppCompatImageView teGap, @NonNull AppCompatTextView teGuide1,
      @NonNull AppCompatImageView teGuide2, @NonNull View teGuide3,
      @NonNull AppCompatTextView teOri, @NonNull AppCompatTextView teTar,
      @NonNull AppCompatImageView teTop) {
    this.rootView = rootView;
    this.grTeGuide = grTeGuide;
    this.teAd = teAd;
    this.teBack = teBack;
    this.teBg = teBg;
    this.teBtn = teBtn;
    this.teEdit = teEdit;
    this.teEmpty = teEmpty;
    this.teGuide3 = teGuide3;
    this.teOri = teOri;
    this.teTar = teTar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the layout root itself, which bind casts to ConstraintLayout. With
    // true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextBinding bind(@NonNull View rootView) {
    // The arguments follow the constructor's parameter order. Reordering either side passes views
    // to the wrong parameters; where the types differ this fails with ClassCastException at run
    // time, and where they match it silently mixes up the fields.
    return new ActivityTextBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.gr_te_guide),
        rootView.findViewById(R.id.guideline1),
        rootView.findViewById(R.id.guideline3),
        rootView.findViewById(R.id.guideline4),
        rootView.findViewById(R.id.guideline5),
        rootView.findViewById(R.id.te_ad),
        rootView.findViewById(R.id.te_back),
        rootView.findViewById(R.id.te_bg),
        rootView.findViewById(R.id.te_btn),
        rootView.findViewById(R.id.te_edit),
        rootView.findViewById(R.id.te_empty),
        rootView.findViewById(R.id.te_gap),
        rootView.findViewById(R.id.te_guide1),
        rootView.findViewById(R.id.te_guide2),
        rootView.findViewById(R.id.te_guide3),
        rootView.findViewById(R.id.te_ori),
        rootView.findViewById(R.id.te_tar),
        rootView.findViewById(R.id.te_top));
  }
}
