/*
 * Binds the vh_explore_content_item layout: two images and a text view under a LinearLayout root,
 * which is also exposed as layoutcontentitem. inflate produces the root and bind fills the fields.
 * bind looks up the three children by id and takes the root by cast, throwing on the first absent
 * child.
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

public final class VhExploreContentItemBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the same object as layoutcontentitem.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconContent;

  @NonNull
  public final ImageView imgContent;

  /**
   * Not found by id: bind casts the root into it, so this and getRoot() are one view.
   */
  @NonNull
  public final LinearLayout layoutcontentitem;

  @NonNull
  public final TextViewCustom tvContentName;

  private VhExploreContentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconContent, @NonNull ImageView imgContent,
      @NonNull LinearLayout layoutcontentitem, @NonNull TextViewCustom tvContentName) {
    this.rootView = rootView;
    this.iconContent = iconContent;
    this.imgContent = imgContent;
    this.layoutcontentitem = layoutcontentitem;
    this.tvContentName = tvContentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhExploreContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhExploreContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only supplies LayoutParams. addView does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_explore_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhExploreContentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iconContent;
      ImageView iconContent = ViewBindings.findChildViewById(rootView, id);
      if (iconContent == null) {
        break missingId;
      }

      id = R.id.imgContent;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      // The root cast sits between lookups and leaves id unchanged. A non-LinearLayout root fails
      // here with ClassCastException after the two image lookups succeed.
      LinearLayout layoutcontentitem = (LinearLayout) rootView;

      id = R.id.tvContentName;
      TextViewCustom tvContentName = ViewBindings.findChildViewById(rootView, id);
      if (tvContentName == null) {
        break missingId;
      }

      // The root is cast again for rootView, so both fields hold the same reference.
      return new VhExploreContentItemBinding((LinearLayout) rootView, iconContent, imgContent,
          layoutcontentitem, tvContentName);
    }
    // Reached only from a break, so id names whichever of iconContent, imgContent or tvContentName
    // was absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
