/*
 * Binds the e-certificate description layout: a download button, a description container, a title,
 * a description text and the root. inflate inflates R.layout.vh_ecertificate_description and calls
 * bind. bind resolves each id in order and throws a NullPointerException naming the first one it
 * cannot find, so an instance always has every field set. The root LinearLayout is exposed both
 * through getRoot() and as the public field rootView.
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

import com.talsazo.core.view.ButtonCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhEcertificateDescriptionBinding implements ViewBinding {
  /**
   * This backs getRoot(); it is the same LinearLayout as the public field rootView.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ButtonCustom btnDownload;

  @NonNull
  public final LinearLayout layoutDescription;

  /**
   * This is the root view itself, cast in bind, not a child found by id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextViewCustom tvDesc;

  @NonNull
  public final TextViewCustom tvTitle;

  private VhEcertificateDescriptionBinding(@NonNull LinearLayout rootView_,
      @NonNull ButtonCustom btnDownload, @NonNull LinearLayout layoutDescription,
      @NonNull LinearLayout rootView, @NonNull TextViewCustom tvDesc,
      @NonNull TextViewCustom tvTitle) {
    this.rootView_ = rootView_;
    this.btnDownload = btnDownload;
    this.layoutDescription = layoutDescription;
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static VhEcertificateDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhEcertificateDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with parent's LayoutParams but attached only if requested; in that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.vh_ecertificate_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhEcertificateDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves its id in id and breaks out of this block; only a complete run
    // reaches the return.
    missingId: {
      id = R.id.btnDownload;
      ButtonCustom btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.layout_description;
      LinearLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      // This cast sets no id and looks nothing up, so it can fail only with ClassCastException on
      // a root that is not a LinearLayout.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.tvDesc;
      TextViewCustom tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VhEcertificateDescriptionBinding((LinearLayout) rootView, btnDownload,
          layoutDescription, layoutRoot, tvDesc, tvTitle);
    }
    // Example: if tv_title is absent, btnDownload, layout_description and tvDesc resolve, id ends
    // at R.id.tv_title, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
