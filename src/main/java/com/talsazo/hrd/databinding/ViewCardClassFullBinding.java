/*
 * Holds direct references to every view in the view_card_class_full card layout, so callers can
 * set its text, icons and image without repeated lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each required child by id and throws on the first
 * one it cannot find; otherwise it passes all of them to the private constructor. The root must be
 * a CardView: getRoot returns it, and layoutCard exposes the same object. The image-stack child is
 * held as its own nested binding, not as a raw view.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewCardClassFullBinding implements ViewBinding {
  /**
   * The root CardView that getRoot returns; layoutCard refers to this same object.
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
  public final ImageView iconViews;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final LinearLayout layoutBatch;

  /**
   * The same CardView as rootView, because bind takes it from the root itself rather than from a
   * child lookup.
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
  public final RelativeLayout layoutStatus;

  @NonNull
  public final LinearLayout layoutUnlimited;

  @NonNull
  public final LinearLayout layoutViews;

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

  @NonNull
  public final TextViewCustom tvViews;

  /**
   * A nested binding over the image-stack child, built in bind by ViewImageStackBinding.bind; that
   * child's own views are reached through this object.
   */
  @NonNull
  public final ViewImageStackBinding viewImageStack;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so no field
   * of a constructed instance is null.
   */
  private ViewCardClassFullBinding(@NonNull CardView rootView, @NonNull ImageView iconDate,
      @NonNull ImageView iconLocation, @NonNull ImageView iconUnlimited,
      @NonNull ImageView iconViews, @NonNull ImageView imgItem, @NonNull LinearLayout layoutBatch,
      @NonNull CardView layoutCard, @NonNull LinearLayout layoutDate,
      @NonNull LinearLayout layoutEnrolled, @NonNull LinearLayout layoutLocation,
      @NonNull RelativeLayout layoutStatus, @NonNull LinearLayout layoutUnlimited,
      @NonNull LinearLayout layoutViews, @NonNull TextViewCustom tvBatch,
      @NonNull TextViewCustom tvDate, @NonNull TextViewCustom tvDateStart,
      @NonNull TextViewCustom tvEnrolled, @NonNull TextViewCustom tvLocation,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvType,
      @NonNull TextViewCustom tvUnlimited, @NonNull TextViewCustom tvViews,
      @NonNull ViewImageStackBinding viewImageStack, @NonNull View viewLine) {
    this.rootView = rootView;
    this.iconDate = iconDate;
    this.iconLocation = iconLocation;
    this.iconUnlimited = iconUnlimited;
    this.iconViews = iconViews;
    this.imgItem = imgItem;
    this.layoutBatch = layoutBatch;
    this.layoutCard = layoutCard;
    this.layoutDate = layoutDate;
    this.layoutEnrolled = layoutEnrolled;
    this.layoutLocation = layoutLocation;
    this.layoutStatus = layoutStatus;
    this.layoutUnlimited = layoutUnlimited;
    this.layoutViews = layoutViews;
    this.tvBatch = tvBatch;
    this.tvDate = tvDate;
    this.tvDateStart = tvDateStart;
    this.tvEnrolled = tvEnrolled;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvType = tvType;
    this.tvUnlimited = tvUnlimited;
    this.tvViews = tvViews;
    this.viewImageStack = viewImageStack;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not applied against any
   * container and nothing is attached.
   */
  @NonNull
  public static ViewCardClassFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardClassFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is done below
    // instead, so that bind always receives the layout's own root and not the parent. If
    // attachToParent is true, parent must not be null, or the addView call fails.
    View root = inflater.inflate(R.layout.view_card_class_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding over an existing view tree, checking the required children in the fixed
   * order below. The root must be a CardView, or the cast fails with ClassCastException. Example:
   * if iconDate is found but iconLocation is not, the block is left while id still holds
   * R.id.iconLocation, and the exception names that id.
   */
  @NonNull
  public static ViewCardClassFullBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block name the right view;
      // any added lookup must follow the same pattern.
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

      id = R.id.iconViews;
      ImageView iconViews = ViewBindings.findChildViewById(rootView, id);
      if (iconViews == null) {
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

      // The lookup helper searches only the root's children, never the root itself, so the card is
      // obtained by casting the root.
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

      id = R.id.layoutStatus;
      RelativeLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layoutUnlimited;
      LinearLayout layoutUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnlimited == null) {
        break missingId;
      }

      id = R.id.layoutViews;
      LinearLayout layoutViews = ViewBindings.findChildViewById(rootView, id);
      if (layoutViews == null) {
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

      id = R.id.tvViews;
      TextViewCustom tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      id = R.id.viewImageStack;
      // This child is looked up as a plain View and then wrapped, so the nested binding exists
      // before viewLine is checked, and the constructor receives the binding, not the raw view.
      View viewImageStack = ViewBindings.findChildViewById(rootView, id);
      if (viewImageStack == null) {
        break missingId;
      }
      ViewImageStackBinding binding_viewImageStack = ViewImageStackBinding.bind(viewImageStack);

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This line runs only when every lookup succeeded; the root is cast again here, so rootView
      // and layoutCard end up as one object.
      return new ViewCardClassFullBinding((CardView) rootView, iconDate, iconLocation, iconUnlimited,
          iconViews, imgItem, layoutBatch, layoutCard, layoutDate, layoutEnrolled, layoutLocation,
          layoutStatus, layoutUnlimited, layoutViews, tvBatch, tvDate, tvDateStart, tvEnrolled,
          tvLocation, tvName, tvType, tvUnlimited, tvViews, binding_viewImageStack, viewLine);
    }
    // Converts the numeric id into its package:type/entry resource name, so the message names the
    // missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
