/*
 * Binds the activity_cluster layout to typed references for its root and seven child views.
 * Inflation and binding follow one path: inflate creates the view tree, then bind looks each id up
 * in a fixed order. bind either returns a binding with every view present or throws a
 * NullPointerException naming the first id it failed to find. Instances can only be made through
 * bind, because the constructor is private.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextInputEditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

/**
 * All fields are final and public except the root, so callers read the views directly and cannot
 * swap them after binding.
 */
public final class ActivityClusterBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to ConstraintLayout; getRoot hands it back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditTextCustom etClusterUrl;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final TextViewCustom tvClusterSuffix;

  @NonNull
  public final TextViewCustom tvClusterUrlWarning;

  @NonNull
  public final TextViewCustom tvGetStarted;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvTitle2;

  /**
   * Only bind calls this, and only after every lookup came back non-null.
   */
  private ActivityClusterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditTextCustom etClusterUrl, @NonNull AppCompatImageView ivLogo,
      @NonNull TextViewCustom tvClusterSuffix, @NonNull TextViewCustom tvClusterUrlWarning,
      @NonNull TextViewCustom tvGetStarted, @NonNull TextViewCustom tvTitle,
      @NonNull TextViewCustom tvTitle2) {
    this.rootView = rootView;
    this.etClusterUrl = etClusterUrl;
    this.ivLogo = ivLogo;
    this.tvClusterSuffix = tvClusterSuffix;
    this.tvClusterUrlWarning = tvClusterUrlWarning;
    this.tvGetStarted = tvGetStarted;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClusterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the inflated root without a parent, for cases such as setting
    // it as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout root itself, which bind needs; the
    // caller's attach choice is honoured on the next lines.
    View root = inflater.inflate(R.layout.activity_cluster, parent, false);
    // A true flag needs a non-null parent, otherwise addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClusterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The first missing id wins: if etClusterUrl is absent, the error names it even when tvTitle2
    // is also missing, because the block exits before reaching later ids.
    missingId: {
      id = R.id.etClusterUrl;
      TextInputEditTextCustom etClusterUrl = ViewBindings.findChildViewById(rootView, id);
      if (etClusterUrl == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvClusterSuffix;
      TextViewCustom tvClusterSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvClusterSuffix == null) {
        break missingId;
      }

      id = R.id.tvClusterUrlWarning;
      TextViewCustom tvClusterUrlWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvClusterUrlWarning == null) {
        break missingId;
      }

      id = R.id.tvGetStarted;
      TextViewCustom tvGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (tvGetStarted == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextViewCustom tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at the end, so a wrong root type surfaces as
      // ClassCastException only when every child exists.
      return new ActivityClusterBinding((ConstraintLayout) rootView, etClusterUrl, ivLogo,
          tvClusterSuffix, tvClusterUrlWarning, tvGetStarted, tvTitle, tvTitle2);
    }
    // The numeric id is turned back into a readable resource name so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
