/*
 * Gives typed access to the description, open-now and time TextViews of the dialog_vpn layout
 * through two overloaded constructors. inflate builds the tree and bind fetches four children by
 * id. The explicit casts in bind pick the constructor that takes a TextView, an AppCompatImageView
 * and two more TextViews.
 */
package com.system.pro.toerax.trans.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tranlatepro.coll.app.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogVpnBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView openNow;

    @NonNull
    public final TextView timeView;

    public DialogVpnBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
                            @NonNull AppCompatImageView close, @NonNull TextView openNow,
                            @NonNull TextView timeView) {
        this.rootView = rootView;
        this.description = description;
        this.openNow = openNow;
        this.timeView = timeView;
    }

    /**
     * bind does not call this overload; it accepts AppCompatTextView arguments, which fit the
     * TextView fields since AppCompatTextView extends TextView.
     */
    public DialogVpnBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView description,
                            @NonNull AppCompatTextView openNow, @NonNull AppCompatTextView timeView,
                            @NonNull AppCompatTextView view) {
        this.rootView = rootView;
        this.description = description;
        this.openNow = openNow;
        this.timeView = timeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static DialogVpnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVpnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params during inflation; attachment comes from addView,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_vpn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVpnBinding bind(@NonNull View rootView) {
    // Without these casts both five-argument constructors could be candidates for the generic
    // findViewById results; the casts make the first one the only match, and a close view that is
    // not an AppCompatImageView throws ClassCastException.
    return new DialogVpnBinding((ConstraintLayout) rootView,
        (TextView) rootView.findViewById(R.id.description),
        (AppCompatImageView) rootView.findViewById(R.id.close),
        (TextView) rootView.findViewById(R.id.open_now),
        (TextView) rootView.findViewById(R.id.time_view));
  }
}
