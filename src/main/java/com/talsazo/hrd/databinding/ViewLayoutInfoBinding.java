/*
 * Wraps the view_layout_info layout, whose LinearLayout root holds two ImageViews, a CardView and
 * a TextViewCustom, each exposed as a public final field. The static inflate overloads create the
 * view tree and pass its root to bind. bind resolves the four children by id in declaration order
 * and constructs the binding only if every lookup succeeds. Otherwise it throws a
 * NullPointerException whose message carries the resource name of the first id that failed. The
 * root is kept private and reached through getRoot.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewLayoutInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icInfoLayoutInfo;

  @NonNull
  public final ImageView imgProviderLayoutInfo;

  @NonNull
  public final CardView imgProvidercard;

  @NonNull
  public final TextViewCustom tvInfoLayoutInfo;

  private ViewLayoutInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icInfoLayoutInfo, @NonNull ImageView imgProviderLayoutInfo,
      @NonNull CardView imgProvidercard, @NonNull TextViewCustom tvInfoLayoutInfo) {
    this.rootView = rootView;
    this.icInfoLayoutInfo = icInfoLayoutInfo;
    this.imgProviderLayoutInfo = imgProviderLayoutInfo;
    this.imgProvidercard = imgProvidercard;
    this.tvInfoLayoutInfo = tvInfoLayoutInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate hands back the inflated root rather than parent;
    // attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.view_layout_info, parent, false);
    // Attaching needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutInfoBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // The first null lookup leaves this block and skips the constructor, with id still holding
    // that lookup's id; if imgProvidercard were absent, the message would name
    // R.id.imgProvidercard and tvInfoLayoutInfo would not be searched.
    missingId: {
      id = R.id.icInfoLayoutInfo;
      ImageView icInfoLayoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (icInfoLayoutInfo == null) {
        break missingId;
      }

      id = R.id.imgProviderLayoutInfo;
      ImageView imgProviderLayoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgProviderLayoutInfo == null) {
        break missingId;
      }

      id = R.id.imgProvidercard;
      CardView imgProvidercard = ViewBindings.findChildViewById(rootView, id);
      if (imgProvidercard == null) {
        break missingId;
      }

      id = R.id.tvInfoLayoutInfo;
      TextViewCustom tvInfoLayoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoLayoutInfo == null) {
        break missingId;
      }

      return new ViewLayoutInfoBinding((LinearLayout) rootView, icInfoLayoutInfo,
          imgProviderLayoutInfo, imgProvidercard, tvInfoLayoutInfo);
    }
    // The break leaves the block before the constructor runs, so reaching this line means one
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
