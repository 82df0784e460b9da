/*
 * Binds the dialog_clean layout: inflate creates its tree, and bind looks up six children by id,
 * keeping the clean label, close image, countdown label and a plain View alongside the root
 * ConstraintLayout.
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

public final class DialogCleanBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView clean;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final AppCompatTextView countDown;

    @NonNull
    public final View vClean;

    /**
     * Assignments copy the arguments unchanged, so a field is null when bind found no view for its
     * id.
     */
    public DialogCleanBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView clean,
                              @NonNull AppCompatImageView close, @NonNull AppCompatTextView countDown,
                              @NonNull AppCompatImageView icon, @NonNull AppCompatTextView text,
                              @NonNull View vClean) {
        this.rootView = rootView;
        this.clean = clean;
        this.close = close;
        this.countDown = countDown;
        this.vClean = vClean;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static DialogCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater; a true attachToParent with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCleanBinding bind(@NonNull View rootView) {
    // Each findViewById result is cast to its constructor parameter type; for example, if
    // count_down held a view that is not an AppCompatTextView, this call would throw
    // ClassCastException.
    return new DialogCleanBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.clean),
        rootView.findViewById(R.id.close),
        rootView.findViewById(R.id.count_down),
        rootView.findViewById(R.id.icon),
        rootView.findViewById(R.id.text),
        rootView.findViewById(R.id.v_clean));
  }
}
