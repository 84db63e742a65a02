/*
 * Binds a root CardView and a single image child. inflate creates the tree, and bind checks the
 * one child, throwing with its resource name if it is absent.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;

public final class ViewCardPublicLearningSourceBinding implements ViewBinding {
  private final CardView rootView;

  public final ImageView imgItem;

  /**
   * Same object as rootView; bind casts the root into this field.
   */
  public final CardView layoutCard;

  private ViewCardPublicLearningSourceBinding(CardView rootView,
      ImageView imgItem, CardView layoutCard) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.layoutCard = layoutCard;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ViewCardPublicLearningSourceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewCardPublicLearningSourceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is false, so only addView below attaches, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_card_public_learning_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewCardPublicLearningSourceBinding bind(View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      // Reached only after imgItem is found, so a root that is not a CardView throws
      // ClassCastException here.
      CardView layoutCard = (CardView) rootView;

      return new ViewCardPublicLearningSourceBinding((CardView) rootView, imgItem, layoutCard);
    }
    // The only way here is a null imgItem, so id is always R.id.imgItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
