/*
 * Binds the vh_explore_explore_item layout, whose root is a CardView, to an image and two text
 * views. inflate produces the root and passes it to bind. bind looks up the three children by id
 * and takes the card by casting the root, throwing a NullPointerException for the first child that
 * is absent.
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

public final class VhExploreExploreItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgBackground;

  /**
   * The root itself, not a child found by id, so it always equals getRoot().
   */
  @NonNull
  public final CardView layoutCard;

  @NonNull
  public final TextViewCustom tvBrowseby;

  @NonNull
  public final TextViewCustom tvExploreName;

  private VhExploreExploreItemBinding(@NonNull CardView rootView, @NonNull ImageView imgBackground,
      @NonNull CardView layoutCard, @NonNull TextViewCustom tvBrowseby,
      @NonNull TextViewCustom tvExploreName) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.layoutCard = layoutCard;
    this.tvBrowseby = tvBrowseby;
    this.tvExploreName = tvExploreName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhExploreExploreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflater builds no LayoutParams from the root's layout attributes until
    // the caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhExploreExploreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so LayoutParams come from the root's attributes; attachToParent true
    // requires parent to be non-null for addView.
    View root = inflater.inflate(R.layout.vh_explore_explore_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhExploreExploreItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      // Casting the root between lookups skips the id step. A root that is not a CardView fails
      // here with ClassCastException once imgBackground is found.
      CardView layoutCard = (CardView) rootView;

      id = R.id.tvBrowseby;
      TextViewCustom tvBrowseby = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseby == null) {
        break missingId;
      }

      id = R.id.tvExploreName;
      TextViewCustom tvExploreName = ViewBindings.findChildViewById(rootView, id);
      if (tvExploreName == null) {
        break missingId;
      }

      // Both rootView and layoutCard receive the same cast root, keeping the two fields identical.
      return new VhExploreExploreItemBinding((CardView) rootView, imgBackground, layoutCard,
          tvBrowseby, tvExploreName);
    }
    // id holds the first absent child among imgBackground, tvBrowseby and tvExploreName, in that
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
