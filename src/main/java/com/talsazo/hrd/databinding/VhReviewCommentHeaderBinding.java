/*
 * Binds vh_review_comment_header: a title, a see-more text, an image, two LinearLayouts and a
 * RecyclerView, all under a ConstraintLayout root. inflate creates the view tree and passes it to
 * bind, which resolves the six views by ID in order. A missing view makes bind throw with that
 * view's name. The RecyclerView is only located here; nothing in this code sets its adapter or
 * layout manager.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhReviewCommentHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLayoutCircle;

  @NonNull
  public final LinearLayout layoutRightArrow;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * A RecyclerView shows no items until an adapter and layout manager are set; this field only
   * provides the reference.
   */
  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvSeeMore;

  @NonNull
  public final TextViewCustom tvTitle;

  private VhReviewCommentHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLayoutCircle, @NonNull LinearLayout layoutRightArrow,
      @NonNull LinearLayout linearLayout3, @NonNull RecyclerView rvItem,
      @NonNull TextViewCustom tvSeeMore, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.imgLayoutCircle = imgLayoutCircle;
    this.layoutRightArrow = layoutRightArrow;
    this.linearLayout3 = linearLayout3;
    this.rvItem = rvItem;
    this.tvSeeMore = tvSeeMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhReviewCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root keeps its own layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhReviewCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach forced to false keeps the returned view equal to the layout root,
    // which bind needs in order to search its children.
    View root = inflater.inflate(R.layout.vh_review_comment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhReviewCommentHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_layout_circle;
      ImageView imgLayoutCircle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLayoutCircle == null) {
        break missingId;
      }

      id = R.id.layout_right_arrow;
      LinearLayout layoutRightArrow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRightArrow == null) {
        break missingId;
      }

      // The ID keeps its numbered name, and the field is named the same way.
      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // A missing rv_item stops binding here, before tv_see_more or tv_title are checked.
      id = R.id.rv_item;
      RecyclerView rvItem = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextViewCustom tvSeeMore = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind was handed a view that is not a
      // ConstraintLayout.
      return new VhReviewCommentHeaderBinding((ConstraintLayout) rootView, imgLayoutCircle,
          layoutRightArrow, linearLayout3, rvItem, tvSeeMore, tvTitle);
    }
    // Only reached through a break, with id still set to the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
