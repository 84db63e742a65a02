/*
 * Binds the views of the view_card_class_program_full card layout to typed fields. inflate creates
 * the tree and hands its root to bind, which checks nine children by id in a fixed order and
 * throws, naming the first one absent, before it calls the private constructor. The root must be a
 * CardView, which serves as both the getRoot result and layoutCard.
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

public final class ViewCardClassProgramFullBinding implements ViewBinding {
  /**
   * The CardView root; layoutCard holds this same reference.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iconLocation;

  @NonNull
  public final ImageView imgItem;

  /**
   * The root itself, taken by a cast in bind, not a separate child.
   */
  @NonNull
  public final CardView layoutCard;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final TextViewCustom tvContentType;

  @NonNull
  public final TextViewCustom tvDateStart;

  @NonNull
  public final TextViewCustom tvLocation;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvStatus;

  /**
   * Called only from bind, after every view was found, so all fields are non-null.
   */
  private ViewCardClassProgramFullBinding(@NonNull CardView rootView,
      @NonNull ImageView iconLocation, @NonNull ImageView imgItem, @NonNull CardView layoutCard,
      @NonNull LinearLayout layoutLocation, @NonNull LinearLayout layoutStatus,
      @NonNull TextViewCustom tvContentType, @NonNull TextViewCustom tvDateStart,
      @NonNull TextViewCustom tvLocation, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvStatus) {
    this.rootView = rootView;
    this.iconLocation = iconLocation;
    this.imgItem = imgItem;
    this.layoutCard = layoutCard;
    this.layoutLocation = layoutLocation;
    this.layoutStatus = layoutStatus;
    this.tvContentType = tvContentType;
    this.tvDateStart = tvDateStart;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardClassProgramFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardClassProgramFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and is attached below when asked; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_card_class_program_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding for an inflated tree whose root is a CardView. Example: if iconLocation and
   * imgItem are found but layoutLocation is missing, the block is left with id equal to
   * R.id.layoutLocation, and the exception names it.
   */
  @NonNull
  public static ViewCardClassProgramFullBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.iconLocation;
      ImageView iconLocation = ViewBindings.findChildViewById(rootView, id);
      if (iconLocation == null) {
        break missingId;
      }

      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      // The child lookup does not match the root, so the card is obtained by casting; a
      // non-CardView root throws ClassCastException here.
      CardView layoutCard = (CardView) rootView;

      id = R.id.layoutLocation;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.tvContentType;
      TextViewCustom tvContentType = ViewBindings.findChildViewById(rootView, id);
      if (tvContentType == null) {
        break missingId;
      }

      id = R.id.tvDateStart;
      TextViewCustom tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextViewCustom tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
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

      // This line runs only when all lookups succeeded; the root is passed both as rootView and,
      // through layoutCard, a second time.
      return new ViewCardClassProgramFullBinding((CardView) rootView, iconLocation, imgItem,
          layoutCard, layoutLocation, layoutStatus, tvContentType, tvDateStart, tvLocation, tvName,
          tvStatus);
    }
    // Translates the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
