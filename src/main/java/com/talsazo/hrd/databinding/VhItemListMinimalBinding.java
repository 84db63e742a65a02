/*
 * Binds the vh_item_list_minimal layout: an image, a bottom line and a custom text view under a
 * LinearLayout root. inflate creates the layout and calls bind on the new root. bind resolves the
 * three children in order, builds the binding only when all exist, and otherwise throws a
 * NullPointerException naming the first missing id.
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

public final class VhItemListMinimalBinding implements ViewBinding {
  /**
   * Filled from bind's cast, which requires the layout's root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemList;

  /**
   * A plain View found under the id line_bottom, typed as View, so only generic View calls are
   * available on it.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextViewCustom tvItemListName;

  private VhItemListMinimalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItemList, @NonNull View lineBottom,
      @NonNull TextViewCustom tvItemListName) {
    this.rootView = rootView;
    this.imgItemList = imgItemList;
    this.lineBottom = lineBottom;
    this.tvItemListName = tvItemListName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhItemListMinimalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhItemListMinimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root. The parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.vh_item_list_minimal, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhItemListMinimalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First of three ordered lookups. If this one succeeds but line_bottom is missing,
      // tv_item_list_name is skipped and the error names line_bottom.
      id = R.id.img_item_list;
      ImageView imgItemList = ViewBindings.findChildViewById(rootView, id);
      if (imgItemList == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.tv_item_list_name;
      TextViewCustom tvItemListName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemListName == null) {
        break missingId;
      }

      // Constructs the binding only when all three lookups succeed. The LinearLayout cast throws
      // ClassCastException for any other root type.
      return new VhItemListMinimalBinding((LinearLayout) rootView, imgItemList, lineBottom,
          tvItemListName);
    }
    // Reads the resource name of the id that failed, so the message shows a name instead of an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
