/*
 * Ties the view_card_learningpath_progress_full layout to typed references: inflate builds the
 * view tree from that layout and hands its root to bind. bind looks up eleven child views by id
 * and passes them, with the root, to the private constructor. The root must be a CardView, and it
 * is both getRoot's result and the layoutCard field. Once built, every field is final and
 * non-null, so callers read the views directly without further lookups or null checks.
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

public final class ViewCardLearningpathProgressFullBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iconDate;

  @NonNull
  public final ImageView imgItem;

  /**
   * Not a child view: bind casts the root itself to CardView, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final CardView layoutCard;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextViewCustom tvDate;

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
   * Private, so instances come only from bind after every lookup has succeeded; it only stores the
   * references it is given.
   */
  private ViewCardLearningpathProgressFullBinding(@NonNull CardView rootView,
      @NonNull ImageView iconDate, @NonNull ImageView imgItem, @NonNull CardView layoutCard,
      @NonNull LinearLayout layoutDate, @NonNull LinearLayout layoutProgress,
      @NonNull ProgressBar progressBar, @NonNull TextViewCustom tvDate,
      @NonNull TextViewCustom tvDateStart, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvPercent, @NonNull TextViewCustom tvProgress,
      @NonNull TextViewCustom tvType) {
    this.rootView = rootView;
    this.iconDate = iconDate;
    this.imgItem = imgItem;
    this.layoutCard = layoutCard;
    this.layoutDate = layoutDate;
    this.layoutProgress = layoutProgress;
    this.progressBar = progressBar;
    this.tvDate = tvDate;
    this.tvDateStart = tvDateStart;
    this.tvName = tvName;
    this.tvPercent = tvPercent;
    this.tvProgress = tvProgress;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardLearningpathProgressFullBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not turned into layout
    // params, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardLearningpathProgressFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true: parent only
    // supplies layout params here and the addView below does the attaching, so inflate returns
    // this layout's root rather than parent.
    View root = inflater.inflate(R.layout.view_card_learningpath_progress_full, parent, false);
    // A true attachToParent needs a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardLearningpathProgressFullBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so only one id is reported even if
    // several views are absent.
    missingId: {
      id = R.id.iconDate;
      ImageView iconDate = ViewBindings.findChildViewById(rootView, id);
      if (iconDate == null) {
        break missingId;
      }

      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of any other type throws ClassCastException here,
      // after iconDate and imgItem were already found.
      CardView layoutCard = (CardView) rootView;

      id = R.id.layoutDate;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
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

      // Reached only when all eleven lookups found a view; the root is cast again for the rootView
      // field.
      return new ViewCardLearningpathProgressFullBinding((CardView) rootView, iconDate, imgItem,
          layoutCard, layoutDate, layoutProgress, progressBar, tvDate, tvDateStart, tvName,
          tvPercent, tvProgress, tvType);
    }
    // The id of the failed lookup becomes its full name, for example com.talsazo.hrd:id/tvName, so
    // the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
