package com.system.pro.toerax.trans.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the translation result screen, each set once in the constructor and never
 * reassigned. getRoot() hands back the same rootView instance on every call.
 */
public final class ActivityTransResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout trAd;

    @NonNull
    public final AppCompatImageView trBack;

    @NonNull
    public final AppCompatTextView trOriLang;

    @NonNull
    public final AppCompatTextView trOriText;

    @NonNull
    public final AppCompatTextView trTarLang;

    @NonNull
    public final AppCompatTextView trTarText;

    /**
     * Arguments are matched by position only. trOriLang, trOriText, trTarLang and trTarText share
     * one type, so swapping any two still compiles and shows text in the wrong place.
     */
    public ActivityTransResultBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline trBottom,
                                      @NonNull Guideline trCenter, @NonNull FrameLayout trAd,
                                      @NonNull AppCompatImageView trBack, @NonNull LinearLayoutCompat trOri,
                                      @NonNull AppCompatTextView trOriLang, @NonNull AppCompatTextView trOriText,
                                      @NonNull LinearLayoutCompat trTar, @NonNull AppCompatTextView trTarLang,
                                      @NonNull AppCompatTextView trTarText, @NonNull AppCompatImageView trTop) {
        this.rootView = rootView;
        this.trAd = trAd;
        this.trBack = trBack;
        this.trOriLang = trOriLang;
        this.trOriText = trOriText;
        this.trTarLang = trTarLang;
        this.trTarText = trTarText;
    }

    /**
     * Always this object's rootView, the layout passed to the constructor; no view is created
     * here.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
