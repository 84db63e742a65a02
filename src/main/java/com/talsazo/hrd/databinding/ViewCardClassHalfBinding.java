/*
 * Gives typed access to the views of the view_card_class_half card layout, so code that fills a
 * card can use fields instead of findViewById. An instance comes from inflate, which creates the
 * tree and passes it to bind, or from bind directly on an existing tree. bind finds each required
 * child by id in a fixed order and throws as soon as one is absent, so the private constructor
 * only ever receives non-null views. The CardView root is both what getRoot returns and the
 * layoutCard field.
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

public final class ViewCardClassHalfBinding implements ViewBinding {
  /**
   * The CardView root that getRoot returns; it is the same object held in layoutCard.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iconDate;

  @NonNull
  public final ImageView iconLocation;

  @NonNull
  public final ImageView iconUnlimited;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final LinearLayout layoutBatch;

  /**
   * Set from the root itself in bind, so it is identical to rootView and not a separate child
   * view.
   */
  @NonNull
  public final CardView layoutCard;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutEnrolled;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutUnlimited;

  @NonNull
  public final TextViewCustom tvBatch;

  @NonNull
  public final TextViewCustom tvDate;

  @NonNull
  public final TextViewCustom tvDateStart;

  @NonNull
  public final TextViewCustom tvEnrolled;

  @NonNull
  public final TextViewCustom tvLocation;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvType;

  @NonNull
  public final TextViewCustom tvUnlimited;

  private ViewCardClassHalfBinding(@NonNull CardView rootView, @NonNull ImageView iconDate,
      @NonNull ImageView iconLocation, @NonNull ImageView iconUnlimited, @NonNull ImageView imgItem,
      @NonNull LinearLayout layoutBatch, @NonNull CardView layoutCard,
      @NonNull LinearLayout layoutDate, @NonNull LinearLayout layoutEnrolled,
      @NonNull LinearLayout layoutLocation, @NonNull LinearLayout layoutUnlimited,
      @NonNull TextViewCustom tvBatch, @NonNull TextViewCustom tvDate,
      @NonNull TextViewCustom tvDateStart, @NonNull TextViewCustom tvEnrolled,
      @NonNull TextViewCustom tvLocation, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvType, @NonNull TextViewCustom tvUnlimited) {
    this.rootView = rootView;
    this.iconDate = iconDate;
    this.iconLocation = iconLocation;
    this.iconUnlimited = iconUnlimited;
    this.imgItem = imgItem;
    this.layoutBatch = layoutBatch;
    this.layoutCard = layoutCard;
    this.layoutDate = layoutDate;
    this.layoutEnrolled = layoutEnrolled;
    this.layoutLocation = layoutLocation;
    this.layoutUnlimited = layoutUnlimited;
    this.tvBatch = tvBatch;
    this.tvDate = tvDate;
    this.tvDateStart = tvDateStart;
    this.tvEnrolled = tvEnrolled;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvType = tvType;
    this.tvUnlimited = tvUnlimited;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the returned root stands alone until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ViewCardClassHalfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardClassHalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching separately keeps root as the card
    // itself, which bind needs. If attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.view_card_class_half, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated tree whose root must be a CardView. On the first
   * required id that is missing, it throws NullPointerException naming that id. For example, if
   * all views through layoutBatch are found but layoutDate is absent, id is R.id.layoutDate at the
   * break.
   */
  @NonNull
  public static ViewCardClassHalfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Each lookup assigns id first, so after a break the variable already holds the id that was
      // not found.
      id = R.id.iconDate;
      ImageView iconDate = ViewBindings.findChildViewById(rootView, id);
      if (iconDate == null) {
        break missingId;
      }

      id = R.id.iconLocation;
      ImageView iconLocation = ViewBindings.findChildViewById(rootView, id);
      if (iconLocation == null) {
        break missingId;
      }

      id = R.id.iconUnlimited;
      ImageView iconUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (iconUnlimited == null) {
        break missingId;
      }

      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.layoutBatch;
      LinearLayout layoutBatch = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatch == null) {
        break missingId;
      }

      // The root cannot be found by the child lookup, which searches below the root, so it is cast
      // directly; a root of another type throws ClassCastException here.
      CardView layoutCard = (CardView) rootView;

      id = R.id.layoutDate;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layoutEnrolled;
      LinearLayout layoutEnrolled = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnrolled == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutUnlimited;
      LinearLayout layoutUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnlimited == null) {
        break missingId;
      }

      id = R.id.tvBatch;
      TextViewCustom tvBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvBatch == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateStart;
      TextViewCustom tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tvEnrolled;
      TextViewCustom tvEnrolled = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrolled == null) {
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

      id = R.id.tvType;
      TextViewCustom tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvUnlimited;
      TextViewCustom tvUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlimited == null) {
        break missingId;
      }

      // This line is reached only if no lookup broke out of the block; the root is cast again, so
      // rootView and layoutCard are one object.
      return new ViewCardClassHalfBinding((CardView) rootView, iconDate, iconLocation, iconUnlimited,
          imgItem, layoutBatch, layoutCard, layoutDate, layoutEnrolled, layoutLocation,
          layoutUnlimited, tvBatch, tvDate, tvDateStart, tvEnrolled, tvLocation, tvName, tvType,
          tvUnlimited);
    }
    // Maps the id to its full resource name, so the error message names the missing view instead
    // of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
