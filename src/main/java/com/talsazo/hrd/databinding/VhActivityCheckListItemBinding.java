/*
 * Binds the vh_activity_check_list_item layout: a LinearLayout root holding two image views, six
 * nested layouts and eight custom text views. inflate builds the tree detached and hands it to
 * bind, which takes layoutRootView from the root itself, looks up sixteen children in a fixed
 * order, and throws a NullPointerException naming the first child it cannot find. Two fields are
 * easy to confuse: rootView_ is the layout root returned by getRoot, while the public rootView is
 * a separate child with the id rootView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhActivityCheckListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView iconScore;

  @NonNull
  public final ImageView imgQRcode;

  @NonNull
  public final LinearLayout layoutFullScore;

  /**
   * The only RelativeLayout among the nested layouts; if the layout gives this id another view
   * type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutInspector;

  @NonNull
  public final LinearLayout layoutLocation;

  /**
   * Same object as rootView_, taken from the root without a lookup.
   */
  @NonNull
  public final LinearLayout layoutRootView;

  @NonNull
  public final LinearLayout layoutScore;

  @NonNull
  public final LinearLayout layoutSeeDetail;

  /**
   * A descendant found through R.id.rootView, distinct from the root in rootView_;
   * findChildViewById only searches below the root, so the root's own id cannot fill it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextViewCustom tvFullScore;

  @NonNull
  public final TextViewCustom tvInspector;

  @NonNull
  public final TextViewCustom tvLocation;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvScore;

  @NonNull
  public final TextViewCustom tvSeeDetail;

  @NonNull
  public final TextViewCustom tvTag;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Parameter order must match the call in bind: the first parameter is the root and the tenth is
   * the child with the id rootView, so swapping them would make getRoot return the child.
   */
  private VhActivityCheckListItemBinding(@NonNull LinearLayout rootView_, @NonNull ImageView iconScore,
      @NonNull ImageView imgQRcode, @NonNull LinearLayout layoutFullScore,
      @NonNull RelativeLayout layoutInspector, @NonNull LinearLayout layoutLocation,
      @NonNull LinearLayout layoutRootView, @NonNull LinearLayout layoutScore,
      @NonNull LinearLayout layoutSeeDetail, @NonNull LinearLayout rootView,
      @NonNull TextViewCustom tvFullScore, @NonNull TextViewCustom tvInspector,
      @NonNull TextViewCustom tvLocation, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvScore, @NonNull TextViewCustom tvSeeDetail,
      @NonNull TextViewCustom tvTag, @NonNull TextViewCustom tvTitle) {
    this.rootView_ = rootView_;
    this.iconScore = iconScore;
    this.imgQRcode = imgQRcode;
    this.layoutFullScore = layoutFullScore;
    this.layoutInspector = layoutInspector;
    this.layoutLocation = layoutLocation;
    this.layoutRootView = layoutRootView;
    this.layoutScore = layoutScore;
    this.layoutSeeDetail = layoutSeeDetail;
    this.rootView = rootView;
    this.tvFullScore = tvFullScore;
    this.tvInspector = tvInspector;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvSeeDetail = tvSeeDetail;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static VhActivityCheckListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhActivityCheckListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the view is added to parent by hand, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.vh_activity_check_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhActivityCheckListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup sets id first, so a break always leaves the failing id behind for the error
      // message.
      id = R.id.iconScore;
      ImageView iconScore = ViewBindings.findChildViewById(rootView, id);
      if (iconScore == null) {
        break missingId;
      }

      id = R.id.imgQRcode;
      ImageView imgQRcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQRcode == null) {
        break missingId;
      }

      id = R.id.layoutFullScore;
      LinearLayout layoutFullScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutFullScore == null) {
        break missingId;
      }

      id = R.id.layoutInspector;
      RelativeLayout layoutInspector = ViewBindings.findChildViewById(rootView, id);
      if (layoutInspector == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      // No lookup and no id assignment here; a root of another type fails with ClassCastException
      // instead of the missing-view error.
      LinearLayout layoutRootView = (LinearLayout) rootView;

      id = R.id.layoutScore;
      LinearLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }

      id = R.id.layoutSeeDetail;
      LinearLayout layoutSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeeDetail == null) {
        break missingId;
      }

      // The local is named rootView_ but holds the child, and is passed to the constructor's
      // rootView parameter; the root itself goes in as the first argument.
      id = R.id.rootView;
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tvFullScore;
      TextViewCustom tvFullScore = ViewBindings.findChildViewById(rootView, id);
      if (tvFullScore == null) {
        break missingId;
      }

      id = R.id.tvInspector;
      TextViewCustom tvInspector = ViewBindings.findChildViewById(rootView, id);
      if (tvInspector == null) {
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

      id = R.id.tvScore;
      TextViewCustom tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvSeeDetail;
      TextViewCustom tvSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeDetail == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextViewCustom tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // layoutRootView and the first argument are both the root, so two of the eighteen fields
      // share one view.
      return new VhActivityCheckListItemBinding((LinearLayout) rootView, iconScore, imgQRcode,
          layoutFullScore, layoutInspector, layoutLocation, layoutRootView, layoutScore,
          layoutSeeDetail, rootView_, tvFullScore, tvInspector, tvLocation, tvName, tvScore,
          tvSeeDetail, tvTag, tvTitle);
    }
    // Example: if every view exists except tvTag and tvTitle, the tvTag check breaks first and
    // tvTitle is never looked up, so only tvTag is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
