/*
 * Binds a small status row, a LinearLayout holding a title text and a status text.
 * ViewIdpGoalDetailBinding also reuses it to wrap its two included status rows. inflate creates
 * the row and delegates to bind. bind can also be handed an existing view, in which case it
 * searches only beneath that view.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewIdpStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom tvStatus;

  @NonNull
  public final TextViewCustom tvTitle;

  private ViewIdpStatusBinding(@NonNull LinearLayout rootView, @NonNull TextViewCustom tvStatus,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIdpStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIdpStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given. Adding to the parent happens only on
    // the explicit attachToParent branch.
    View root = inflater.inflate(R.layout.view_idp_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIdpStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_status;
      TextViewCustom tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, including when this is reached through a nested
      // bind on an included row.
      return new ViewIdpStatusBinding((LinearLayout) rootView, tvStatus, tvTitle);
    }
    // The lookups stop at the first gap, so if tvStatus is absent the message names tv_status and
    // tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
