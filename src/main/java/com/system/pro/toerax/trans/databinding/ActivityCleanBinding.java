/*
 * Holds typed references to the activity_clean layout. inflate builds the view tree, and bind
 * looks up the two image views by id and wraps them together with the root.
 */
package com.system.pro.toerax.trans.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tranlatepro.coll.app.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityCleanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView anim;

  @NonNull
  public final AppCompatImageView pageReturn;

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

  /**
   * Inflating with no parent means the root's layout parameters are not taken from any container.
   */
  @NonNull
  public static ActivityCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, which bind casts. With true
    // it would return the parent, so attaching is done separately with addView.
    View root = inflater.inflate(R.layout.activity_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCleanBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new ActivityCleanBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.anim),
        rootView.findViewById(R.id.page_return));
  }
}
