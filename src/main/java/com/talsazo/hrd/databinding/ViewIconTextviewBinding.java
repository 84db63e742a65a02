/*
 * Gives typed access to the views of the view_icon_textview layout: a LinearLayout root with an
 * ImageView and a TextViewCustom that bind finds by id. inflate creates the tree and delegates to
 * bind. bind returns an instance only when both views exist, and otherwise throws with the
 * resource name of the missing id.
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

public final class ViewIconTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icContent;

  @NonNull
  public final TextViewCustom tvContentName;

  private ViewIconTextviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView icContent,
      @NonNull TextViewCustom tvContentName) {
    this.rootView = rootView;
    this.icContent = icContent;
    this.tvContentName = tvContentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attaching.
   */
  @NonNull
  public static ViewIconTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIconTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; if attachToParent is true, the parent, which must then be non-null,
    // receives it through addView.
    View root = inflater.inflate(R.layout.view_icon_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIconTextviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // icContent is checked first, so when both views are missing the message names icContent.
    missingId: {
      id = R.id.icContent;
      ImageView icContent = ViewBindings.findChildViewById(rootView, id);
      if (icContent == null) {
        break missingId;
      }

      id = R.id.tvContentName;
      TextViewCustom tvContentName = ViewBindings.findChildViewById(rootView, id);
      if (tvContentName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have passed.
      return new ViewIconTextviewBinding((LinearLayout) rootView, icContent, tvContentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
