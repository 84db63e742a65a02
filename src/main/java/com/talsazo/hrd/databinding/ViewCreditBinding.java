/*
 * Binds the view_credit layout, a LinearLayout root holding an image and a text view, to an
 * immutable holder. inflate produces the view tree and passes its root to bind. bind checks
 * img_credit, then tv_credit, and throws a NullPointerException naming the first one it cannot
 * find, so a returned object always has both fields non-null.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewCreditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCredit;

  @NonNull
  public final TextViewCustom tvCredit;

  private ViewCreditBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCredit,
      @NonNull TextViewCustom tvCredit) {
    this.rootView = rootView;
    this.imgCredit = imgCredit;
    this.tvCredit = tvCredit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches on its own. When attaching is asked for, it is a separate addView
   * call, which needs a non-null parent.
   */
  @NonNull
  public static ViewCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreditBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.img_credit;
      ImageView imgCredit = ViewBindings.findChildViewById(rootView, id);
      if (imgCredit == null) {
        break missingId;
      }

      id = R.id.tv_credit;
      TextViewCustom tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      return new ViewCreditBinding((LinearLayout) rootView, imgCredit, tvCredit);
    }
    // getResourceName turns the numeric id back into its resource name for the message. It runs
    // only after a lookup has failed, so a successful bind does no name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
