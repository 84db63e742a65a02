/*
 * Holds the views of the tablayout_notification_item layout: a LinearLayout root and two
 * TextViewCustom children, ivTabRed and tvTabTitle. The inflate overloads produce the tree and
 * bind finds both children, raising NullPointerException with the resource name of the first one
 * that is not found.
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

public final class TablayoutNotificationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom ivTabRed;

  @NonNull
  public final TextViewCustom tvTabTitle;

  @NonNull
  public static TablayoutNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablayoutNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tablayout_notification_item, parent, false);
    // Reached only when attachToParent is true; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablayoutNotificationItemBinding bind(@NonNull View rootView) {
    int id;
    // ivTabRed is searched first, then tvTabTitle; each break leaves id on the view just searched,
    // which the code after the block turns into the error message.
    missingId: {
      id = R.id.ivTabRed;
      TextViewCustom ivTabRed = ViewBindings.findChildViewById(rootView, id);
      if (ivTabRed == null) {
        break missingId;
      }

      id = R.id.tvTabTitle;
      TextViewCustom tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      return new TablayoutNotificationItemBinding((LinearLayout) rootView, ivTabRed, tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private TablayoutNotificationItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewCustom ivTabRed, @NonNull TextViewCustom tvTabTitle) {
    this.rootView = rootView;
    this.ivTabRed = ivTabRed;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
