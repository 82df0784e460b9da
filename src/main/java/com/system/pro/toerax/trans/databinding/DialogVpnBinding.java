package com.system.pro.toerax.trans.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Fields are typed TextView so both overloads can fill them; AppCompatTextView is a TextView
 * subclass.
 */
public final class DialogVpnBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView openNow;

    @NonNull
    public final TextView timeView;

    /**
     * Order here is description, close, openNow, timeView; close sits between description and
     * openNow.
     */
    public DialogVpnBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
                            @NonNull AppCompatImageView close, @NonNull TextView openNow,
                            @NonNull TextView timeView) {
        this.rootView = rootView;
        this.description = description;
        this.openNow = openNow;
        this.timeView = timeView;
    }

    /**
     * This overload takes description, openNow, timeView, view. Positions differ from the one
     * above, so moving a call between overloads means reordering its arguments.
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

}
