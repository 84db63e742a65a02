/*
 * Binds the vh_item_multiple_request_form layout, keeping its one custom text view under a
 * LinearLayout root. inflate builds the layout and forwards the root to bind, which looks up
 * tv_request_form_name and wraps it, or throws a NullPointerException with that id's resource name
 * if it is absent.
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

public final class VhItemMultipleRequestFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom tvRequestFormName;

  private VhItemMultipleRequestFormBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewCustom tvRequestFormName) {
    this.rootView = rootView;
    this.tvRequestFormName = tvRequestFormName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhItemMultipleRequestFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhItemMultipleRequestFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root instead of the parent, which bind needs.
    // Attachment is handled separately just below.
    View root = inflater.inflate(R.layout.vh_item_multiple_request_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhItemMultipleRequestFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so any failure always reports tv_request_form_name.
      id = R.id.tv_request_form_name;
      TextViewCustom tvRequestFormName = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestFormName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new VhItemMultipleRequestFormBinding((LinearLayout) rootView, tvRequestFormName);
    }
    // Converts the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
