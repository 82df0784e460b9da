package com.system.pro.toerax.trans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the root layout and the ViewPager2 vPager; getRoot returns the ConstraintLayout.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 vPager;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 vPager) {
    this.rootView = rootView;
    this.vPager = vPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
