/*
 * Builds and holds typed references to the views of the activity_trans_result layout. Both inflate
 * overloads create the view tree through LayoutInflater and pass its root to bind. bind looks each
 * child up by id and hands the results to the constructor in a fixed order. The object then
 * exposes the root ConstraintLayout, an ad FrameLayout, a back image, and a language label plus a
 * text view for each side, and getRoot returns the root.
 */
package com.system.pro.toerax.trans.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tranlatepro.coll.app.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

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
     * Arguments are stored exactly as received; findViewById yields null for an id absent from the
     * tree, and such a null ends up in the field.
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

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static ActivityTransResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params suited to it;
    // attaching is left to the branch below, which needs a non-null parent whenever attachToParent
    // is true, else addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_trans_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransResultBinding bind(@NonNull View rootView) {
    // Casting the root to ConstraintLayout throws ClassCastException for any other root type, and
    // each generic findViewById takes its type from the matching constructor parameter, so tr_back
    // must hold an AppCompatImageView.
    return new ActivityTransResultBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.tr_bottom),
        rootView.findViewById(R.id.tr_center),
        rootView.findViewById(R.id.tr_ad),
        rootView.findViewById(R.id.tr_back),
        rootView.findViewById(R.id.tr_ori),
        rootView.findViewById(R.id.tr_ori_lang),
        rootView.findViewById(R.id.tr_ori_text),
        rootView.findViewById(R.id.tr_tar),
        rootView.findViewById(R.id.tr_tar_lang),
        rootView.findViewById(R.id.tr_tar_text),
        rootView.findViewById(R.id.tr_top));
  }
}
