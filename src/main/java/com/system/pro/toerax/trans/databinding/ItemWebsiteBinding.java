/*
 * Gives typed access to the icon image and name text of the item_website layout; inflate builds
 * the tree, and bind looks both up by id and constructs the binding.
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

public final class ItemWebsiteBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView name;

    public ItemWebsiteBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
                              @NonNull AppCompatTextView name) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
    }

    /**
     * Differs from the other constructor only in parameter order, so the static types of the
     * arguments decide which one runs; either way the same two fields end up set.
     */
    public ItemWebsiteBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView name,
                              @NonNull AppCompatImageView icon) {
        this.rootView = rootView;
        this.name = name;
        this.icon = icon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static ItemWebsiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebsiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so attachment happens only through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_website, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebsiteBinding bind(@NonNull View rootView) {
    // The casts match the icon-then-name constructor; without them the generic findViewById calls
    // could fit both overloads.
    return new ItemWebsiteBinding((ConstraintLayout) rootView,
        (AppCompatImageView) rootView.findViewById(R.id.icon),
        (AppCompatTextView) rootView.findViewById(R.id.name));
  }
}
