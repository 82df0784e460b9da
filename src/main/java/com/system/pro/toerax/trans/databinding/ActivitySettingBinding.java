/*
 * Collects the views of the activity_setting layout into one object. inflate builds the tree and
 * can add it to a parent. bind looks up eight views by id, in the constructor's parameter order,
 * and stores them with the root: an image view, six text views and a plain View.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView pageReturn;

  /**
   * privacy, rate, terms, tvCopy, tvNew and tvShare are all AppCompatTextViews, each found under
   * the id of the same name in snake case.
   */
  @NonNull
  public final AppCompatTextView privacy;

  @NonNull
  public final AppCompatTextView rate;

  @NonNull
  public final AppCompatTextView terms;

  @NonNull
  public final AppCompatTextView tvCopy;

  @NonNull
  public final AppCompatTextView tvNew;

  @NonNull
  public final AppCompatTextView tvShare;

  /**
   * vSetting is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vSetting;

  public ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView pageReturn, @NonNull AppCompatTextView privacy,
      @NonNull AppCompatTextView rate, @NonNull AppCompatTextView terms,
      @NonNull AppCompatTextView tvCopy, @NonNull AppCompatTextView tvNew,
      @NonNull AppCompatTextView tvShare, @NonNull View vSetting) {
    this.rootView = rootView;
    this.pageReturn = pageReturn;
    this.privacy = privacy;
    this.rate = rate;
    this.terms = terms;
    this.tvCopy = tvCopy;
    this.tvNew = tvNew;
    this.tvShare = tvShare;
    this.vSetting = vSetting;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the layout root rather than the parent, so bind can cast it. Attaching
    // is then done separately.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The lookup order must match the constructor parameters. Swapping two text-view ids would
    // quietly swap the fields, because they share a type and raise no ClassCastException.
    return new ActivitySettingBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.page_return),
        rootView.findViewById(R.id.privacy),
        rootView.findViewById(R.id.rate),
        rootView.findViewById(R.id.terms),
        rootView.findViewById(R.id.tv_copy),
        rootView.findViewById(R.id.tv_new),
        rootView.findViewById(R.id.tv_share),
        rootView.findViewById(R.id.v_setting));
  }
}
