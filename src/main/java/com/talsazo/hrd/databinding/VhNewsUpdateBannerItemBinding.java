/*
 * Binds the banner item layout (vh_news_update_banner_item), a CardView holding a single
 * ImageView. Inflate creates the tree and passes it to bind, which returns a binding only when
 * img_banner is found.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhNewsUpdateBannerItemBinding implements ViewBinding {
  /**
   * bind casts the root to CardView, so the layout must be rooted at one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgBanner;

  private VhNewsUpdateBannerItemBinding(@NonNull CardView rootView, @NonNull ImageView imgBanner) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhNewsUpdateBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the card is returned without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhNewsUpdateBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_news_update_banner_item, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhNewsUpdateBannerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the missing view.
    int id;
    missingId: {
      id = R.id.img_banner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      return new VhNewsUpdateBannerItemBinding((CardView) rootView, imgBanner);
    }
    // With only one lookup, id here is always img_banner, resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
