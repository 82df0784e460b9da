/*
 * Holds typed references to the views of the fragment_tab layout, which include an EditText input,
 * a WebView, a RecyclerView, a ProgressBar, a tab counter label and a row of image buttons. The
 * two inflate overloads create the tree with LayoutInflater and give its root to bind. bind
 * resolves eighteen ids and passes them, plus the root, to the constructor in the order of its
 * parameters. The fields expose these views, and getRoot returns the root ConstraintLayout.
 */
package com.system.pro.toerax.trans.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tranlatepro.coll.app.R;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentTabBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView clean;

    @NonNull
    public final AppCompatImageView closeInput;

    @NonNull
    public final FrameLayout maAd;

    @NonNull
    public final AppCompatEditText maInput;

    @NonNull
    public final AppCompatImageView maOcr;

    @NonNull
    public final ConstraintLayout maServer;

    @NonNull
    public final AppCompatImageView maText;

    @NonNull
    public final AppCompatImageView next;

    @NonNull
    public final ProgressBar pbLoadingNet;

    @NonNull
    public final AppCompatImageView previous;

    @NonNull
    public final RecyclerView rlv;

    @NonNull
    public final AppCompatImageView setting;

    @NonNull
    public final AppCompatImageView tab;

    @NonNull
    public final AppCompatTextView tvTabNum;

    @NonNull
    public final WebView web;

    /**
     * Assigns the arguments as received; a null from a failed lookup in bind is stored just like a
     * view.
     */
    public FragmentTabBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView clean,
                              @NonNull AppCompatImageView closeInput,
                              @NonNull ConstraintLayout clsNav, @NonNull FrameLayout maAd,
                              @NonNull AppCompatEditText maInput, @NonNull AppCompatImageView maOcr,
                              @NonNull ConstraintLayout maServer, @NonNull AppCompatImageView maText,
                              @NonNull AppCompatImageView next, @NonNull ProgressBar pbLoadingNet,
                              @NonNull AppCompatImageView previous, @NonNull RecyclerView rlv,
                              @NonNull ImageView serverImage, @NonNull TextView serverName,
                              @NonNull AppCompatImageView setting, @NonNull AppCompatImageView tab,
                              @NonNull AppCompatTextView tvTabNum, @NonNull WebView web) {
        this.rootView = rootView;
        this.clean = clean;
        this.closeInput = closeInput;
        this.maAd = maAd;
        this.maInput = maInput;
        this.maOcr = maOcr;
        this.maServer = maServer;
        this.maText = maText;
        this.next = next;
        this.pbLoadingNet = pbLoadingNet;
        this.previous = previous;
        this.rlv = rlv;
        this.setting = setting;
        this.tab = tab;
        this.tvTabNum = tvTabNum;
        this.web = web;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attachment, so the root
    // gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets the root take the parent's layout params
    // while leaving attachment to the explicit addView, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabBinding bind(@NonNull View rootView) {
    // Eight parameters share the type AppCompatImageView, so only the argument order routes each
    // id to its field: swapping the next and previous lines would still compile yet bind the two
    // buttons the other way round. A view whose class does not match its parameter, such as a
    // non-WebView at web, throws ClassCastException.
    return new FragmentTabBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.clean),
        rootView.findViewById(R.id.close_input),
        rootView.findViewById(R.id.cls_nav),
        rootView.findViewById(R.id.ma_ad),
        rootView.findViewById(R.id.ma_input),
        rootView.findViewById(R.id.ma_ocr),
        rootView.findViewById(R.id.ma_server),
        rootView.findViewById(R.id.ma_text),
        rootView.findViewById(R.id.next),
        rootView.findViewById(R.id.pb_loading_net),
        rootView.findViewById(R.id.previous),
        rootView.findViewById(R.id.rlv),
        rootView.findViewById(R.id.server_image),
        rootView.findViewById(R.id.server_name),
        rootView.findViewById(R.id.setting),
        rootView.findViewById(R.id.tab),
        rootView.findViewById(R.id.tv_tab_num),
        rootView.findViewById(R.id.web));
  }
}
