/*
 * Binds the version-row layout, whose RelativeLayout root holds two text views, tvVersion and
 * tvVersionTitle. inflate passes the inflated root to bind, which finds both children and fails on
 * the first absent one before the private constructor stores them.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhMoreVersionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewCustom tvVersion;

  @NonNull
  public final TextViewCustom tvVersionTitle;

  private VhMoreVersionBinding(@NonNull RelativeLayout rootView, @NonNull TextViewCustom tvVersion,
      @NonNull TextViewCustom tvVersionTitle) {
    this.rootView = rootView;
    this.tvVersion = tvVersion;
    this.tvVersionTitle = tvVersionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent to build layout params from and attaches the view nowhere; the caller
   * must add getRoot to a container itself.
   */
  @NonNull
  public static VhMoreVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhMoreVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_more_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMoreVersionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // tvVersion is checked before tvVersionTitle, so when both are missing only tvVersion is
    // reported.
    missingId: {
      id = R.id.tvVersion;
      TextViewCustom tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvVersionTitle;
      TextViewCustom tvVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both lookups succeed, so a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new VhMoreVersionBinding((RelativeLayout) rootView, tvVersion, tvVersionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
