/*
 * Inflates or wraps the continue-learning card layout and holds typed references to seven child
 * views found by id, plus the CardView root, which also appears as layoutCard. The inflate
 * overloads build the view tree and hand it to bind. bind checks each id in turn and constructs
 * the binding only when all are present, otherwise throwing with the missing id's name.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewCardHomeContinueLearningBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ImageView imgItemBackground;

  /**
   * The root itself, taken by cast in bind rather than looked up, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final CardView layoutCard;

  @NonNull
  public final ConstraintLayout layoutPicture;

  /**
   * The binding only holds this bar and the two progress text views; it sets none of their values.
   */
  @NonNull
  public final ProgressBar progressBarLayoutProgress;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvPercentLayoutProgress;

  @NonNull
  public final TextViewCustom tvProgressLayoutProgress;

  /**
   * Private, so bind is the only way in, and every argument has already been checked as non-null.
   */
  private ViewCardHomeContinueLearningBinding(@NonNull CardView rootView,
      @NonNull ImageView imgItem, @NonNull ImageView imgItemBackground, @NonNull CardView layoutCard,
      @NonNull ConstraintLayout layoutPicture, @NonNull ProgressBar progressBarLayoutProgress,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvPercentLayoutProgress,
      @NonNull TextViewCustom tvProgressLayoutProgress) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.imgItemBackground = imgItemBackground;
    this.layoutCard = layoutCard;
    this.layoutPicture = layoutPicture;
    this.progressBarLayoutProgress = progressBarLayoutProgress;
    this.tvName = tvName;
    this.tvPercentLayoutProgress = tvPercentLayoutProgress;
    this.tvProgressLayoutProgress = tvProgressLayoutProgress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardHomeContinueLearningBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardHomeContinueLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the card, not the parent, for bind. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_card_home_continue_learning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardHomeContinueLearningBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // If img_item_background is missing, img_item passes, id becomes R.id.img_item_background,
      // and the break leaves the block with that id for the message.
      id = R.id.img_item;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.img_item_background;
      ImageView imgItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgItemBackground == null) {
        break missingId;
      }

      // Cast after two lookups have passed, so a non-card root fails here with ClassCastException,
      // not with the missing-view message.
      CardView layoutCard = (CardView) rootView;
      id = R.id.layout_picture;
      ConstraintLayout layoutPicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutPicture == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout_progress;
      ProgressBar progressBarLayoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayoutProgress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_percent_layout_progress;
      TextViewCustom tvPercentLayoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentLayoutProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress_layout_progress;
      TextViewCustom tvProgressLayoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressLayoutProgress == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed.
      return new ViewCardHomeContinueLearningBinding((CardView) rootView, imgItem,
          imgItemBackground, layoutCard, layoutPicture, progressBarLayoutProgress, tvName,
          tvPercentLayoutProgress, tvProgressLayoutProgress);
    }
    // The int id becomes its package:type/entry name; an id unknown to the resources makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
