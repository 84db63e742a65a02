/*
 * Binds R.layout.vh_home5_banner: a CardView root and one ShapeableImageView found beneath it.
 * layoutCard is the root itself under a second name, so getRoot and layoutCard return the same
 * object. Instances come only from bind, called directly or through either inflate overload.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class VhHome5BannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView imgBanner;

  /**
   * Set from the root by cast in bind, never by ID lookup.
   */
  @NonNull
  public final CardView layoutCard;

  private VhHome5BannerBinding(@NonNull CardView rootView, @NonNull ShapeableImageView imgBanner,
      @NonNull CardView layoutCard) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.layoutCard = layoutCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhHome5BannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhHome5BannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets LayoutParams; addView below attaches, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_home5_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhHome5BannerBinding bind(@NonNull View rootView) {
    int id;
    // id is stored first so a missing imgBanner can be named after the block.
    missingId: {
      id = R.id.imgBanner;
      ShapeableImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a CardView.
      CardView layoutCard = (CardView) rootView;

      return new VhHome5BannerBinding((CardView) rootView, imgBanner, layoutCard);
    }
    // The numeric ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
