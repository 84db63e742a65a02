/*
 * Binds a category card, rooted at a CardView, to its image and two text views. inflate builds
 * R.layout.vh_category_item_new and calls bind. bind looks up the three children by id, reuses the
 * root as layoutCard, and throws a NullPointerException naming the first missing id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhCategoryItemNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgProfile;

  /**
   * Holds the same object as rootView; bind takes it from the root rather than by lookup.
   */
  @NonNull
  public final CardView layoutCard;

  @NonNull
  public final TextViewCustom tvCategoryCount;

  @NonNull
  public final TextViewCustom tvCategoryName;

  private VhCategoryItemNewBinding(@NonNull CardView rootView, @NonNull ImageView imgProfile,
      @NonNull CardView layoutCard, @NonNull TextViewCustom tvCategoryCount,
      @NonNull TextViewCustom tvCategoryName) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.layoutCard = layoutCard;
    this.tvCategoryCount = tvCategoryCount;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhCategoryItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the card without parent LayoutParams and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhCategoryItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the card rather than the parent;
    // attaching is done by addView below. That call requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_category_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhCategoryItemNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      // This step sets no id and cannot reach the error path. It runs after the imgProfile check,
      // so a missing imgProfile is reported before a non-CardView root would throw
      // ClassCastException.
      CardView layoutCard = (CardView) rootView;

      id = R.id.tvCategoryCount;
      TextViewCustom tvCategoryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryCount == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextViewCustom tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new VhCategoryItemNewBinding((CardView) rootView, imgProfile, layoutCard,
          tvCategoryCount, tvCategoryName);
    }
    // With a missing tvCategoryName, the message ends in id/tvCategoryName, taken from the
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
