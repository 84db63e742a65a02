/*
 * Binds the dialog_banner_item layout, rooted at a CardView, to four fields: three children found
 * by id, and layoutCard, which is the root itself. inflate builds the tree and calls bind. bind
 * returns an instance only when all three lookups succeed; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class DialogBannerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgBanner;

  /**
   * Same object as rootView: two names for one view.
   */
  @NonNull
  public final CardView layoutCard;

  @NonNull
  public final TextViewCustom tvDate;

  @NonNull
  public final TextViewCustom tvTitle;

  private DialogBannerItemBinding(@NonNull CardView rootView, @NonNull ImageView imgBanner,
      @NonNull CardView layoutCard, @NonNull TextViewCustom tvDate,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.layoutCard = layoutCard;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and returning the parent, so bind receives the
    // layout's own root. Attaching by hand below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBannerItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.imgBanner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      // The root is reused rather than searched for, since findChildViewById looks only below it.
      // The cast throws ClassCastException if the root is not a CardView, and id stays at
      // R.id.imgBanner.
      CardView layoutCard = (CardView) rootView;

      id = R.id.tvDate;
      TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBannerItemBinding((CardView) rootView, imgBanner, layoutCard, tvDate,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
