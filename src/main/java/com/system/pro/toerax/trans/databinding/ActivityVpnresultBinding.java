/*
 * Wraps the activity_vpnresult layout in an object with typed view fields. inflate builds the tree
 * with LayoutInflater and passes the root to bind, which resolves eleven ids in the exact order of
 * the constructor's parameters and constructs the binding. The fields give access to the ad
 * FrameLayout, the ImageViews ocr, resultImageView and text, the resultStatesText and serverText
 * labels, and the back image; getRoot hands back the root ConstraintLayout.
 */
package com.system.pro.toerax.trans.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tranlatepro.coll.app.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class ActivityVpnresultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout maAd;

    @NonNull
    public final ImageView ocr;

    @NonNull
    public final ImageView resultImageView;

    @NonNull
    public final TextView resultStatesText;

    @NonNull
    public final TextView serverText;

    @NonNull
    public final AppCompatImageView teBack;

    @NonNull
    public final ImageView text;

    /**
     * Fields are set straight from the arguments, so whatever bind found for an id, including null
     * for an absent one, is what callers see.
     */
    public ActivityVpnresultBinding(@NonNull ConstraintLayout rootView, @NonNull CardView vpnLoading,
                                    @NonNull Guideline guidelineBottomDescription,
                                    @NonNull Guideline guidelineTopDescription, @NonNull FrameLayout maAd,
                                    @NonNull ImageView ocr, @NonNull ImageView resultImageView,
                                    @NonNull TextView resultStatesText, @NonNull TextView serverText,
                                    @NonNull AppCompatImageView teBack, @NonNull AppCompatImageView teTop,
                                    @NonNull ImageView text) {
        this.rootView = rootView;
        this.maAd = maAd;
        this.ocr = ocr;
        this.resultImageView = resultImageView;
        this.resultStatesText = resultStatesText;
        this.serverText = serverText;
        this.teBack = teBack;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static ActivityVpnresultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVpnresultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params on the root; the
    // addView below then attaches it, which requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_vpnresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVpnresultBinding bind(@NonNull View rootView) {
    // A root other than ConstraintLayout, or a child whose class differs from the constructor
    // parameter at the same position, such as a non-CardView at vpn_loading, fails with
    // ClassCastException.
    return new ActivityVpnresultBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.vpn_loading),
        rootView.findViewById(R.id.guideline_bottom_description),
        rootView.findViewById(R.id.guideline_top_description),
        rootView.findViewById(R.id.ma_ad),
        rootView.findViewById(R.id.ocr),
        rootView.findViewById(R.id.result_image_view),
        rootView.findViewById(R.id.result_states_text),
        rootView.findViewById(R.id.server_text),
        rootView.findViewById(R.id.te_back),
        rootView.findViewById(R.id.te_top),
        rootView.findViewById(R.id.text));
  }
}
