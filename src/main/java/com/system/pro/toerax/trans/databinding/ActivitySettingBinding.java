package com.system.pro.toerax.trans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the settings screen; getRoot returns the ConstraintLayout.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView pageReturn;

  @NonNull
  public final AppCompatTextView privacy;

  @NonNull
  public final AppCompatTextView rate;

  @NonNull
  public final AppCompatTextView terms;

  @NonNull
  public final AppCompatTextView tvCopy;

  @NonNull
  public final AppCompatTextView tvNew;

  @NonNull
  public final AppCompatTextView tvShare;

  /**
   * vSetting is a plain View, not a text view like the entries above.
   */
  @NonNull
  public final View vSetting;

  /**
   * All views must be non-null; each argument is stored in the field of the same name.
   */
  public ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView pageReturn, @NonNull AppCompatTextView privacy,
      @NonNull AppCompatTextView rate, @NonNull AppCompatTextView terms,
      @NonNull AppCompatTextView tvCopy, @NonNull AppCompatTextView tvNew,
      @NonNull AppCompatTextView tvShare, @NonNull View vSetting) {
    this.rootView = rootView;
    this.pageReturn = pageReturn;
    this.privacy = privacy;
    this.rate = rate;
    this.terms = terms;
    this.tvCopy = tvCopy;
    this.tvNew = tvNew;
    this.tvShare = tvShare;
    this.vSetting = vSetting;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
