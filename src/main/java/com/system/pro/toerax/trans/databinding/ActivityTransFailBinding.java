/*
 * Gathers the views of the activity_trans_fail layout into one object. bind looks up fourteen
 * views by id, in constructor order, and the constructor keeps the root plus nine of them as
 * fields: a FrameLayout, image views and text views. inflate builds the tree first and can add it
 * to a parent.
 */
package com.system.pro.toerax.trans.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tranlatepro.coll.app.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class ActivityTransFailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout tfAd;

  @NonNull
  public final AppCompatTextView tfAgain;

  @NonNull
  public final AppCompatImageView tfBack;

  @NonNull
  public final AppCompatTextView tfHint;

  @NonNull
  public final AppCompatImageView tfTop;

  @NonNull
  public final AppCompatImageView tfTrans;

  @NonNull
  public final AppCompatTextView tfTransTe;

  @NonNull
  public final AppCompatTextView tfTransTi;

  /**
   * vpnContainer is an AppCompatImageView found under R.id.vpn_container, not a container type.
   */
  @NonNull
  public final AppCompatImageView vpnContainer;

  /**
   * The parameters mix AppCompat views with a plain TextView and Guidelines; each must match the
   * type of the view that bind finds for it.
   */
  public ActivityTransFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull TextView serverContent, @NonNull FrameLayout tfAd,
      @NonNull AppCompatTextView tfAgain, @NonNull AppCompatImageView tfBack,
      @NonNull AppCompatTextView tfHint, @NonNull AppCompatImageView tfImg,
      @NonNull AppCompatImageView tfTop, @NonNull AppCompatImageView tfTrans,
      @NonNull AppCompatTextView tfTransTe, @NonNull AppCompatTextView tfTransTi,
      @NonNull AppCompatImageView vpnContainer) {
    this.rootView = rootView;
    this.tfAd = tfAd;
    this.tfAgain = tfAgain;
    this.tfBack = tfBack;
    this.tfHint = tfHint;
    this.tfTop = tfTop;
    this.tfTrans = tfTrans;
    this.tfTransTe = tfTransTe;
    this.tfTransTi = tfTransTi;
    this.vpnContainer = vpnContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the layout root rather than the parent, so bind can cast it. Attaching
    // is then done separately.
    View root = inflater.inflate(R.layout.activity_trans_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransFailBinding bind(@NonNull View rootView) {
    // The arguments follow the constructor's parameter order. Reordering either side hands views
    // to the wrong parameters, which fails with ClassCastException where the types differ and
    // silently swaps fields where they match.
    return new ActivityTransFailBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.guideline),
        rootView.findViewById(R.id.guideline1),
        rootView.findViewById(R.id.guideline2),
        rootView.findViewById(R.id.server_content),
        rootView.findViewById(R.id.tf_ad),
        rootView.findViewById(R.id.tf_again),
        rootView.findViewById(R.id.tf_back),
        rootView.findViewById(R.id.tf_hint),
        rootView.findViewById(R.id.tf_img),
        rootView.findViewById(R.id.tf_top),
        rootView.findViewById(R.id.tf_trans),
        rootView.findViewById(R.id.tf_trans_te),
        rootView.findViewById(R.id.tf_trans_ti),
        rootView.findViewById(R.id.vpn_container));
  }
}
