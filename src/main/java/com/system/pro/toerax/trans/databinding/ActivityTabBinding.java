/*
 * Collects the views of the activity_tab layout into one object. inflate builds the tree and can
 * add it to a parent. bind then looks up seven views by id and hands them, in constructor order,
 * to fields beside the root: two text views, a FrameLayout, two image views, a RecyclerView and a
 * plain View.
 */
package com.system.pro.toerax.trans.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tranlatepro.coll.app.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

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

  /**
   * The RecyclerView under R.id.rlv shows no items until the caller sets an adapter and a layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView rlv;

  /**
   * vB is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vB;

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

  @NonNull
  public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the layout root rather than the parent, so bind can cast it. Attaching
    // is done separately through addView.
    View root = inflater.inflate(R.layout.activity_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabBinding bind(@NonNull View rootView) {
    // The lookup order must match the constructor. back and done share a type, so swapping their
    // ids would quietly swap the fields with no ClassCastException.
    return new ActivityTabBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.back),
        rootView.findViewById(R.id.done),
        rootView.findViewById(R.id.fl_ad),
        rootView.findViewById(R.id.new_window),
        rootView.findViewById(R.id.page_return),
        rootView.findViewById(R.id.rlv),
        rootView.findViewById(R.id.v_b));
  }
}
