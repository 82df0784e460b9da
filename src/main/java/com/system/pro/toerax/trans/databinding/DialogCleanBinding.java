package com.system.pro.toerax.trans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the clean dialog; the exposed views are final and set once.
 */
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
     * clean and countDown are both AppCompatTextView, so passing them in the wrong order still
     * compiles.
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

}
