/*
 * Binds the view_material_type layout, whose root is a CardView containing an image view, two
 * custom text views and a LinearLayout. inflate builds the tree and calls bind. bind resolves
 * those four children by id and exposes the root card twice: privately as rootView and publicly as
 * layoutCard.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewMaterialTypeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewCustom comingSoonTextView;

  @NonNull
  public final ImageView imgType;

  /**
   * Same object as rootView and getRoot(); bind assigns it from the root rather than searching for
   * it.
   */
  @NonNull
  public final CardView layoutCard;

  @NonNull
  public final LinearLayout layoutComingSoon;

  @NonNull
  public final TextViewCustom tvName;

  private ViewMaterialTypeBinding(@NonNull CardView rootView,
      @NonNull TextViewCustom comingSoonTextView, @NonNull ImageView imgType,
      @NonNull CardView layoutCard, @NonNull LinearLayout layoutComingSoon,
      @NonNull TextViewCustom tvName) {
    this.rootView = rootView;
    this.comingSoonTextView = comingSoonTextView;
    this.imgType = imgType;
    this.layoutCard = layoutCard;
    this.layoutComingSoon = layoutComingSoon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMaterialTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMaterialTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the card itself. Attaching to parent happens
    // on the next lines, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_material_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMaterialTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so the first absent id decides the error message.
      id = R.id.comingSoonTextView;
      TextViewCustom comingSoonTextView = ViewBindings.findChildViewById(rootView, id);
      if (comingSoonTextView == null) {
        break missingId;
      }

      id = R.id.imgType;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      // findChildViewById only looks below the root, so the root is cast directly instead. A root
      // that is not a CardView throws ClassCastException.
      CardView layoutCard = (CardView) rootView;

      id = R.id.layoutComingSoon;
      LinearLayout layoutComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (layoutComingSoon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ViewMaterialTypeBinding((CardView) rootView, comingSoonTextView, imgType,
          layoutCard, layoutComingSoon, tvName);
    }
    // Reached only from a break, when id holds the first child id that had no matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
