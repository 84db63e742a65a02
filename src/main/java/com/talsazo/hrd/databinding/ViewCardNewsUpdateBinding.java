/*
 * Holds final references to a card's root and its image and two text children. Inflation routes
 * through bind, which checks the three children in order. If one is missing it raises an error
 * naming it rather than returning a partly filled binding.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewCardNewsUpdateBinding implements ViewBinding {
  private final CardView rootView;

  public final ImageView imgNewsUpdate;

  /**
   * Not a child lookup: bind casts the root itself into this field, so it equals getRoot().
   */
  public final CardView layoutCard;

  public final TextViewCustom tvDate;

  public final TextViewCustom tvName;

  private ViewCardNewsUpdateBinding(CardView rootView, ImageView imgNewsUpdate,
      CardView layoutCard, TextViewCustom tvDate, TextViewCustom tvName) {
    this.rootView = rootView;
    this.imgNewsUpdate = imgNewsUpdate;
    this.layoutCard = layoutCard;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ViewCardNewsUpdateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewCardNewsUpdateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes resolve against it. Attaching
    // happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_card_news_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewCardNewsUpdateBinding bind(View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.imgNewsUpdate;
      ImageView imgNewsUpdate = ViewBindings.findChildViewById(rootView, id);
      if (imgNewsUpdate == null) {
        break missingId;
      }

      // id is left unchanged here because nothing is searched, so this step cannot trigger the
      // error branch.
      CardView layoutCard = (CardView) rootView;

      id = R.id.tvDate;
      TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ViewCardNewsUpdateBinding((CardView) rootView, imgNewsUpdate, layoutCard, tvDate,
          tvName);
    }
    // Reached only through a break; if tvDate is absent, for example, id still holds R.id.tvDate
    // and tvName is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
