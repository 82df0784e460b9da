package com.system.pro.toerax.trans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the splash root layout and its loading bar.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ContentLoadingProgressBar shows only after a short delay and then stays visible for a
   * minimum time.
   */
  @NonNull
  public final ContentLoadingProgressBar spLoading;

  public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentLoadingProgressBar spLoading) {
    this.rootView = rootView;
    this.spLoading = spLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
