/*
 * Wraps the activity_language layout in typed view references. inflate builds the tree and can add
 * it to a parent. bind then looks up seven views by id and passes them in constructor order. The
 * object keeps the root, the FrameLayout, the back image view and the RecyclerView as fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout laAd;

  @NonNull
  public final AppCompatImageView laBack;

  /**
   * The RecyclerView under R.id.la_recycler_view shows no items until the caller sets an adapter
   * and a layout manager on it.
   */
  @NonNull
  public final RecyclerView laRecyclerView;

  public ActivityLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline laGuide1,
      @NonNull Guideline laGuide2, @NonNull FrameLayout laAd, @NonNull AppCompatImageView laBack,
      @NonNull RecyclerView laRecyclerView, @NonNull AppCompatImageView laTop) {
    this.rootView = rootView;
    this.laAd = laAd;
    this.laBack = laBack;
    this.laRecyclerView = laRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, and bind
    // needs that root to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // The arguments follow the constructor's parameter order. Reordering one side without the
    // other hands views to the wrong parameters, and where the types differ this fails with
    // ClassCastException at run time.
    return new ActivityLanguageBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.la_guide1),
        rootView.findViewById(R.id.la_guide2),
        rootView.findViewById(R.id.la_ad),
        rootView.findViewById(R.id.la_back),
        rootView.findViewById(R.id.la_recycler_view),
        rootView.findViewById(R.id.la_top));
  }
}
