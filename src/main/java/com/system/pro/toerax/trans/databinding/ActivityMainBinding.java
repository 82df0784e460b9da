/*
 * Gives typed access to the activity_main layout: its ConstraintLayout root and the ViewPager2
 * under R.id.v_pager, built by inflate or bind.
 */
package com.system.pro.toerax.trans.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tranlatepro.coll.app.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The ViewPager2 shows no pages until the caller sets an adapter on it.
   */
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

  /**
   * Inflating with no parent means the root's layout parameters are not taken from any container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the layout root itself for bind to cast; with true the inflater would
    // return the parent instead.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    return new ActivityMainBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.v_pager));
  }
}
