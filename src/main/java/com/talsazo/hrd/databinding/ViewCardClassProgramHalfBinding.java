/*
 * Exposes the views of the view_card_class_program_half card layout as typed fields. inflate
 * builds the tree and passes its root to bind, which checks six children by id in order and
 * throws, naming the first that is absent, before it calls the private constructor. The CardView
 * root is returned by getRoot and also stored as layoutCard.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewCardClassProgramHalfBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgItem;

  /**
   * The same object as rootView, assigned by casting the root in bind.
   */
  @NonNull
  public final CardView layoutCard;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final TextViewCustom tvDateStart;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvStatus;

  @NonNull
  public final TextViewCustom tvTotal;

  @NonNull
  public final TextViewCustom tvType;

  private ViewCardClassProgramHalfBinding(@NonNull CardView rootView, @NonNull ImageView imgItem,
      @NonNull CardView layoutCard, @NonNull LinearLayout layoutStatus,
      @NonNull TextViewCustom tvDateStart, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvStatus, @NonNull TextViewCustom tvTotal,
      @NonNull TextViewCustom tvType) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.layoutCard = layoutCard;
    this.layoutStatus = layoutStatus;
    this.tvDateStart = tvDateStart;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTotal = tvTotal;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardClassProgramHalfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardClassProgramHalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached afterwards, so bind sees the card root rather
    // than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_card_class_program_half, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated tree whose root is a CardView. Example: with imgItem present but
   * layoutStatus missing, id holds R.id.layoutStatus at the break and the exception names it.
   */
  @NonNull
  public static ViewCardClassProgramHalfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      // The root is not searched by the child lookup, so it is cast directly; any other root type
      // throws ClassCastException.
      CardView layoutCard = (CardView) rootView;

      id = R.id.layoutStatus;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.tvDateStart;
      TextViewCustom tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextViewCustom tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextViewCustom tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextViewCustom tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // This line is reached only after every lookup succeeded, so each argument is non-null.
      return new ViewCardClassProgramHalfBinding((CardView) rootView, imgItem, layoutCard,
          layoutStatus, tvDateStart, tvName, tvStatus, tvTotal, tvType);
    }
    // Resolves the failing id to its resource name so the thrown message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
