/*
 * Gives typed access to the activity_privacypolicy layout: the ConstraintLayout root, the text
 * views under R.id.content and R.id.title, and the image view under R.id.page_return.
 */
package com.system.pro.toerax.trans.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tranlatepro.coll.app.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityPrivacypolicyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatImageView pageReturn;

  @NonNull
  public final AppCompatTextView title;

  public ActivityPrivacypolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView content, @NonNull AppCompatImageView pageReturn,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.pageReturn = pageReturn;
    this.title = title;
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
  public static ActivityPrivacypolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacypolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, which bind casts. With true
    // it would return the parent.
    View root = inflater.inflate(R.layout.activity_privacypolicy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacypolicyBinding bind(@NonNull View rootView) {
    // The views are passed in constructor order, content before pageReturn before title; if the
    // root is not a ConstraintLayout, the cast throws ClassCastException.
    return new ActivityPrivacypolicyBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.content),
        rootView.findViewById(R.id.page_return),
        rootView.findViewById(R.id.title));
  }
}
