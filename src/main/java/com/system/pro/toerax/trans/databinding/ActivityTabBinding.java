package com.system.pro.toerax.trans.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the tab screen; rlv is the RecyclerView and flAd a FrameLayout.
 */
public final class ActivityTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView back;

  @NonNull
  public final AppCompatTextView done;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final AppCompatImageView newWindow;

  @NonNull
  public final AppCompatImageView pageReturn;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final View vB;

  /**
   * Every argument is stored in the field of the same name and must be non-null.
   */
  public ActivityTabBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView back,
      @NonNull AppCompatTextView done, @NonNull FrameLayout flAd,
      @NonNull AppCompatImageView newWindow, @NonNull AppCompatImageView pageReturn,
      @NonNull RecyclerView rlv, @NonNull View vB) {
    this.rootView = rootView;
    this.back = back;
    this.done = done;
    this.flAd = flAd;
    this.newWindow = newWindow;
    this.pageReturn = pageReturn;
    this.rlv = rlv;
    this.vB = vB;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
