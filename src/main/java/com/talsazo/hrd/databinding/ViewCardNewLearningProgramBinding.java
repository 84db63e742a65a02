/*
 * Keeps typed references to one inflated card and its four children so callers skip repeated id
 * searches. Both inflate overloads build the view tree and pass it to bind. bind resolves the
 * children in a fixed order and stops at the first missing one, so a binding exists only when
 * every lookup succeeded.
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

public final class ViewCardNewLearningProgramBinding implements ViewBinding {
  private final CardView rootView;

  public final ImageView imgIconTitle;

  public final ImageView imgItem;

  /**
   * Same CardView as rootView, handed out under a second name rather than found among the
   * children.
   */
  public final CardView layoutCard;

  public final TextViewCustom tvTitle;

  public final TextViewCustom tvTitleName;

  private ViewCardNewLearningProgramBinding(CardView rootView,
      ImageView imgIconTitle, ImageView imgItem, CardView layoutCard,
      TextViewCustom tvTitle, TextViewCustom tvTitleName) {
    this.rootView = rootView;
    this.imgIconTitle = imgIconTitle;
    this.imgItem = imgItem;
    this.layoutCard = layoutCard;
    this.tvTitle = tvTitle;
    this.tvTitleName = tvTitleName;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ViewCardNewLearningProgramBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewCardNewLearningProgramBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params for the root. The
    // addView below does any attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_card_new_learning_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the card itself, since the children are searched beneath it and it is cast to
   * CardView. A root of another view type throws ClassCastException once both image lookups before
   * the cast have succeeded.
   */
  public static ViewCardNewLearningProgramBinding bind(View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.imgIconTitle;
      ImageView imgIconTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgIconTitle == null) {
        break missingId;
      }

      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      CardView layoutCard = (CardView) rootView;

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextViewCustom tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      return new ViewCardNewLearningProgramBinding((CardView) rootView, imgIconTitle, imgItem,
          layoutCard, tvTitle, tvTitleName);
    }
    // id names the first child found null; for example, with imgItem absent the message carries
    // its resource name and tvTitle is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
