/*
 * Binds either the tab item layout or the loading dialog layout with one class, storing the
 * children found under the delete and screen_shot ids as plain View fields. bind picks the
 * constructor by the runtime class of the delete view. inflate always uses the
 * dialog_trans_loading layout.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

public final class ItemTabBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as View so it can hold either an AppCompatImageView or a ContentLoadingProgressBar,
     * depending on the constructor used.
     */
    @NonNull
    public final View delete;

    @NonNull
    public final View screenShot;

    public ItemTabBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView delete,
                          @NonNull AppCompatImageView itemTab) {
        this.rootView = rootView;
        this.delete = delete;
        this.screenShot = itemTab;
    }

    public ItemTabBinding(@NonNull ConstraintLayout rootView, @NonNull ContentLoadingProgressBar delete,
                          @NonNull AppCompatTextView screenShot) {
        this.rootView = rootView;
        this.delete = delete;
        this.screenShot = screenShot;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_trans_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBinding bind(@NonNull View rootView) {
    // delete decides the constructor below; a null delete fails the instanceof test and falls to
    // the image branch, where casting null succeeds, so a root lacking both ids still yields a
    // binding whose two fields are null.
    View delete = rootView.findViewById(R.id.delete);
    View screenShot = rootView.findViewById(R.id.screen_shot);
    // The loading dialog's layout holds a progress bar and a text, the tab item's two images.
    if (delete instanceof ContentLoadingProgressBar) {
      return new ItemTabBinding((ConstraintLayout) rootView, (ContentLoadingProgressBar) delete,
          (AppCompatTextView) screenShot);
    }
    // Reached for any delete view that is not a ContentLoadingProgressBar; a non-null view that is
    // not an AppCompatImageView throws ClassCastException here.
    return new ItemTabBinding((ConstraintLayout) rootView, (AppCompatImageView) delete,
        (AppCompatImageView) screenShot);
  }
}
