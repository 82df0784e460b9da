package com.system.pro.toerax.trans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the clean screen; getRoot returns the ConstraintLayout at its top.
 */
public final class ActivityCleanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView anim;

  @NonNull
  public final AppCompatImageView pageReturn;

  /**
   * Every view passed in must be non-null.
   */
  public ActivityCleanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView anim, @NonNull AppCompatImageView pageReturn) {
    this.rootView = rootView;
    this.anim = anim;
    this.pageReturn = pageReturn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
