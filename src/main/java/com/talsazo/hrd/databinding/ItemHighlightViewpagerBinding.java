/*
 * Binds a highlight pager item: a CardView root wrapping one ShapeableImageView, exposed as
 * imgHighlight. inflate routes through bind, which returns a binding only when img_highlight is
 * found under the root and otherwise throws a NullPointerException naming that id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.talsazo.hrd.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHighlightViewpagerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView imgHighlight;

  private ItemHighlightViewpagerBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView imgHighlight) {
    this.rootView = rootView;
    this.imgHighlight = imgHighlight;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHighlightViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHighlightViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params but left detached. The addView
    // below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_highlight_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighlightViewpagerBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing, leave the block with its id.
    int id;
    missingId: {
      id = R.id.img_highlight;
      ShapeableImageView imgHighlight = ViewBindings.findChildViewById(rootView, id);
      if (imgHighlight == null) {
        break missingId;
      }

      // The root must be a CardView; otherwise this cast throws ClassCastException.
      return new ItemHighlightViewpagerBinding((CardView) rootView, imgHighlight);
    }
    // With a single lookup, the only possible message carries the resource name of img_highlight,
    // in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
