package com.system.pro.toerax.trans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

/**
 * delete and screenShot are typed View so either overload's widgets fit. Code that needs a
 * narrower type must know which constructor built the binding.
 */
public final class ItemTabBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View delete;

    @NonNull
    public final View screenShot;

    /**
     * The itemTab argument is stored in screenShot.
     */
    public ItemTabBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView delete,
                          @NonNull AppCompatImageView itemTab) {
        this.rootView = rootView;
        this.delete = delete;
        this.screenShot = itemTab;
    }

    /**
     * Here delete holds a progress bar and screenShot a text view, unlike the image views of the
     * other overload.
     */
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

}
