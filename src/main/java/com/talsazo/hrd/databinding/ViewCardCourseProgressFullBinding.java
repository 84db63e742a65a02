/*
 * Binds the full-width course-progress card: a CardView root with a date row, a progress bar and
 * text views for name, type, percent and progress. inflate builds the layout and hands its root to
 * bind. bind looks up nine descendants by id in turn and uses the root as layoutCard. A complete
 * binding is returned only when every view is found; the first missing id ends bind with a
 * NullPointerException that names it.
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

public final class ViewCardCourseProgressFullBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object as layoutCard.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iconDate;

  @NonNull
  public final ImageView imgItem;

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
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvPercent;

  @NonNull
  public final TextViewCustom tvProgress;

  @NonNull
  public final TextViewCustom tvType;

  /**
   * Private, so bind, after all lookups succeed, is the sole source of instances.
   */
  private ViewCardCourseProgressFullBinding(@NonNull CardView rootView,
      @NonNull ImageView iconDate, @NonNull ImageView imgItem, @NonNull CardView layoutCard,
      @NonNull LinearLayout layoutDate, @NonNull LinearLayout layoutProgress,
      @NonNull ProgressBar progressBar, @NonNull TextViewCustom tvDate,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvPercent,
      @NonNull TextViewCustom tvProgress, @NonNull TextViewCustom tvType) {
    this.rootView = rootView;
    this.iconDate = iconDate;
    this.imgItem = imgItem;
    this.layoutCard = layoutCard;
    this.layoutDate = layoutDate;
    this.layoutProgress = layoutProgress;
    this.progressBar = progressBar;
    this.tvDate = tvDate;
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
  public static ViewCardCourseProgressFullBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardCourseProgressFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the card as the returned view even when a parent is given; parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.view_card_course_progress_full, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardCourseProgressFullBinding bind(@NonNull View rootView) {
    int id;
    // On each failed lookup, the break leaves id equal to the view being sought; the lookups run
    // from icon_date through tvType, and the first failure ends the search.
    missingId: {
      // The snake_case resource id icon_date feeds the camelCase field iconDate.
      id = R.id.icon_date;
      ImageView iconDate = ViewBindings.findChildViewById(rootView, id);
      if (iconDate == null) {
        break missingId;
      }

      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      // Taken from the root without a search, so it cannot trigger a break; a root that is not a
      // CardView throws ClassCastException.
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
      // The found view is cast to ProgressBar on assignment, so a wrong widget type under this id
      // throws ClassCastException rather than reaching the missing-id exit.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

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

      // rootView is cast again here, making getRoot and layoutCard the same reference.
      return new ViewCardCourseProgressFullBinding((CardView) rootView, iconDate, imgItem,
          layoutCard, layoutDate, layoutProgress, progressBar, tvDate, tvName, tvPercent,
          tvProgress, tvType);
    }
    // Resolves the failing id to its full resource name; a layout without tvPercent produces a
    // message ending in id/tvPercent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
