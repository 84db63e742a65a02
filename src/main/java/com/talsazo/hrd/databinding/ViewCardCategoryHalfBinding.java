/*
 * Wraps a category card layout whose root is a CardView holding an image and two TextViewCustom
 * labels. inflate builds the tree from R.layout.view_card_category_half and passes it to bind,
 * which looks up the three children in order and throws on the first one missing.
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

public final class ViewCardCategoryHalfBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextViewCustom tvCount;

  @NonNull
  public final TextViewCustom tvName;

  /**
   * Private, so bind is the only way to build an instance, and only after all three children were
   * found.
   */
  private ViewCardCategoryHalfBinding(@NonNull CardView rootView, @NonNull ImageView imgProfile,
      @NonNull TextViewCustom tvCount, @NonNull TextViewCustom tvName) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardCategoryHalfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardCategoryHalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_card_category_half, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardCategoryHalfBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Lookups run in the order img_profile, tv_count, tv_name. For example, if both tv_count and
    // tv_name are missing, the break happens at tv_count and only that id is reported.
    missingId: {
      id = R.id.img_profile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextViewCustom tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Built only when all three lookups returned non-null. The root must itself be a CardView;
      // otherwise the cast throws ClassCastException.
      return new ViewCardCategoryHalfBinding((CardView) rootView, imgProfile, tvCount, tvName);
    }
    // Turns the failed id into its package:id/entry name for the message, so the error names the
    // missing view, not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
