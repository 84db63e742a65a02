/*
 * Binds the vh_classes_session_header layout, a LinearLayout root plus five required children
 * including a RecyclerView, into typed fields. Both inflate overloads end in bind. bind checks
 * every child before building the binding, so each field is non-null once an instance exists, and
 * a missing child throws with its resource name.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhClassesSessionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconQrcode;

  @NonNull
  public final LinearLayout layoutQrcode;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvDate;

  @NonNull
  public final TextViewCustom tvQrcode;

  /**
   * Private, so the only path to an instance is bind, after all five lookups have succeeded.
   */
  private VhClassesSessionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconQrcode, @NonNull LinearLayout layoutQrcode,
      @NonNull RecyclerView rvItem, @NonNull TextViewCustom tvDate,
      @NonNull TextViewCustom tvQrcode) {
    this.rootView = rootView;
    this.iconQrcode = iconQrcode;
    this.layoutQrcode = layoutQrcode;
    this.rvItem = rvItem;
    this.tvDate = tvDate;
    this.tvQrcode = tvQrcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhClassesSessionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhClassesSessionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment, if requested, happens through addView below.
    View root = inflater.inflate(R.layout.vh_classes_session_header, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhClassesSessionHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.iconQrcode;
      // A null result, meaning no descendant has this id, breaks out with id naming this view.
      ImageView iconQrcode = ViewBindings.findChildViewById(rootView, id);
      if (iconQrcode == null) {
        break missingId;
      }

      id = R.id.layoutQrcode;
      LinearLayout layoutQrcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrcode == null) {
        break missingId;
      }

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvQrcode;
      TextViewCustom tvQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcode == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a non-LinearLayout root with a
      // missing child reports the missing id first.
      return new VhClassesSessionHeaderBinding((LinearLayout) rootView, iconQrcode, layoutQrcode,
          rvItem, tvDate, tvQrcode);
    }
    // Reached only via a break. The resource name of the last id tried becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
