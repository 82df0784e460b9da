/*
 * Creates and keeps typed references to the views of the activity_vpnactivity layout. The inflate
 * overloads build the tree with LayoutInflater and forward its root to bind, which fetches eleven
 * children by id in constructor-parameter order and constructs the object. Callers then reach the
 * button label, the LoadingView, the ad container, the server label, the back image, an image, a
 * ContentLoadingProgressBar and an inner state ConstraintLayout through the fields. getRoot
 * returns the outer ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.system.pro.toerax.trans.view.LoadingView;

public final class ActivityVpnactivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView buttonText;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final FrameLayout maAd;

    @NonNull
    public final TextView serverText;

    @NonNull
    public final AppCompatImageView teBack;

    @NonNull
    public final ImageView vpnImage;

    @NonNull
    public final ContentLoadingProgressBar vpnProgressBar;

    @NonNull
    public final ConstraintLayout vpnStateContainer;

    /**
     * Each argument is copied into its field without a check, so an id missing from the layout
     * leaves that field null.
     */
    public ActivityVpnactivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonText,
                                      @NonNull Guideline guidelineBottomDescription,
                                      @NonNull Guideline guidelineTopDescription, @NonNull LoadingView loadingView,
                                      @NonNull FrameLayout maAd, @NonNull TextView serverText,
                                      @NonNull AppCompatImageView teBack, @NonNull AppCompatImageView teTop,
                                      @NonNull ImageView vpnImage,
                                      @NonNull ContentLoadingProgressBar vpnProgressBar,
                                      @NonNull ConstraintLayout vpnStateContainer) {
        this.rootView = rootView;
        this.buttonText = buttonText;
        this.loadingView = loadingView;
        this.maAd = maAd;
        this.serverText = serverText;
        this.teBack = teBack;
        this.vpnImage = vpnImage;
        this.vpnProgressBar = vpnProgressBar;
        this.vpnStateContainer = vpnStateContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static ActivityVpnactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, which leaves the root unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVpnactivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here so that attachment happens only through the explicit
    // addView below; with attachToParent true and a null parent that call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_vpnactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVpnactivityBinding bind(@NonNull View rootView) {
    // Argument order must follow the constructor; because generic findViewById infers its type
    // from the parameter, a view of the wrong class under an id, say a plain TextView at
    // loading_view, throws ClassCastException here.
    return new ActivityVpnactivityBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.button_text),
        rootView.findViewById(R.id.guideline_bottom_description),
        rootView.findViewById(R.id.guideline_top_description),
        rootView.findViewById(R.id.loading_view),
        rootView.findViewById(R.id.ma_ad),
        rootView.findViewById(R.id.server_text),
        rootView.findViewById(R.id.te_back),
        rootView.findViewById(R.id.te_top),
        rootView.findViewById(R.id.vpn_image),
        rootView.findViewById(R.id.vpn_progress_bar),
        rootView.findViewById(R.id.vpn_state_container));
  }
}
