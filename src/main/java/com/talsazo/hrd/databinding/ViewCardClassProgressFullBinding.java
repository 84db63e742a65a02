/*
 * Holds the views of the class-progress card layout and is built only through bind. Both inflate
 * variants turn the layout resource into views and pass the root to bind. bind looks up each
 * required child by id and passes them all to the private constructor, so any instance it returns
 * holds a non-null view in every field. If the layout lacks any required id, bind throws instead
 * of returning a partial binding. The root CardView is stored twice: privately for getRoot, and
 * publicly as layoutCard.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewCardClassProgressFullBinding implements ViewBinding {
  /**
   * The same object as layoutCard; it is kept private so that, under the ViewBinding contract,
   * callers reach it through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final CardView layoutCard;

  @NonNull
  public final LinearLayout layoutClass;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextViewCustom tvClass;

  @NonNull
  public final TextViewCustom tvDateStart;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvPercent;

  @NonNull
  public final TextViewCustom tvProgress;

  @NonNull
  public final TextViewCustom tvType;

  /**
   * A nested binding for the image-stack part of the card, so that part's inner views are reached
   * through this object rather than as fields here.
   */
  @NonNull
  public final ViewImageStackBinding viewImageStack;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references without checking them again.
   */
  private ViewCardClassProgressFullBinding(@NonNull CardView rootView, @NonNull ImageView imgItem,
      @NonNull CardView layoutCard, @NonNull LinearLayout layoutClass,
      @NonNull LinearLayout layoutProgress, @NonNull ProgressBar progressBar,
      @NonNull TextViewCustom tvClass, @NonNull TextViewCustom tvDateStart,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvPercent,
      @NonNull TextViewCustom tvProgress, @NonNull TextViewCustom tvType,
      @NonNull ViewImageStackBinding viewImageStack) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.layoutCard = layoutCard;
    this.layoutClass = layoutClass;
    this.layoutProgress = layoutProgress;
    this.progressBar = progressBar;
    this.tvClass = tvClass;
    this.tvDateStart = tvDateStart;
    this.tvName = tvName;
    this.tvPercent = tvPercent;
    this.tvProgress = tvProgress;
    this.tvType = tvType;
    this.viewImageStack = viewImageStack;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardClassProgressFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached until
    // the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardClassProgressFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with false so the inflater can build layout params from parent but still
    // return the layout's own root; inflating with true would return parent itself, and the
    // CardView cast in bind would then fail.
    View root = inflater.inflate(R.layout.view_card_class_progress_full, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardClassProgressFullBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: each failed lookup breaks out while id still holds the id it was looking
    // for, so the code after the block can name the exact missing view. Lookups run in this fixed
    // order, and the first missing view is the one reported.
    missingId: {
      id = R.id.imgItem;
      // findChildViewById searches the views under rootView. The result is cast to the declared
      // type on assignment, so a view with this id but a different class throws ClassCastException
      // instead of taking the missing-id path.
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      // The card is the root itself, so this step needs no lookup and cannot break out; a root
      // that is not a CardView throws ClassCastException here.
      CardView layoutCard = (CardView) rootView;

      id = R.id.layoutClass;
      LinearLayout layoutClass = ViewBindings.findChildViewById(rootView, id);
      if (layoutClass == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvClass;
      TextViewCustom tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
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

      id = R.id.tvPercent;
      TextViewCustom tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextViewCustom tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextViewCustom tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.viewImageStack;
      View viewImageStack = ViewBindings.findChildViewById(rootView, id);
      if (viewImageStack == null) {
        break missingId;
      }
      // The generic View found above is wrapped in its own binding type, which is what the
      // viewImageStack field holds.
      ViewImageStackBinding binding_viewImageStack = ViewImageStackBinding.bind(viewImageStack);

      return new ViewCardClassProgressFullBinding((CardView) rootView, imgItem, layoutCard,
          layoutClass, layoutProgress, progressBar, tvClass, tvDateStart, tvName, tvPercent,
          tvProgress, tvType, binding_viewImageStack);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name, so an absent tvName gives a message ending in id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
