/*
 * Holds typed references to the views of the vh_public_request_item_list layout, so callers can
 * reach them without looking each one up again. Both inflate overloads build the layout and hand
 * its root to bind. bind finds each required child by id, stops at the first one that is missing
 * and throws, and otherwise passes all of them to the private constructor. The root must be a
 * ConstraintLayout, and the same root object is stored both as rootView and as layoutItemMain.
 * Every view field is final and set once, so a binding never changes after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhPublicRequestItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icDetail;

  @NonNull
  public final LinearLayout layoutInfoTop;

  /**
   * Refers to the same object as the root: bind assigns the cast root here instead of searching
   * for a child view.
   */
  @NonNull
  public final ConstraintLayout layoutItemMain;

  @NonNull
  public final TextViewCustom tvContentPovider;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvNumber;

  @NonNull
  public final TextViewCustom tvStatusTitle;

  @NonNull
  public final TextViewCustom tvStatusValue;

  @NonNull
  public final TextViewCustom tvTimeEnd;

  @NonNull
  public final TextViewCustom tvTimeStart;

  /**
   * Private, so instances come only from bind, after every view has been checked as non-null.
   */
  private VhPublicRequestItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icDetail, @NonNull LinearLayout layoutInfoTop,
      @NonNull ConstraintLayout layoutItemMain, @NonNull TextViewCustom tvContentPovider,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvNumber,
      @NonNull TextViewCustom tvStatusTitle, @NonNull TextViewCustom tvStatusValue,
      @NonNull TextViewCustom tvTimeEnd, @NonNull TextViewCustom tvTimeStart) {
    this.rootView = rootView;
    this.icDetail = icDetail;
    this.layoutInfoTop = layoutInfoTop;
    this.layoutItemMain = layoutItemMain;
    this.tvContentPovider = tvContentPovider;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvStatusTitle = tvStatusTitle;
    this.tvStatusValue = tvStatusValue;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPublicRequestItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument overload with no parent and no attaching, so the inflated
    // root gets no parent to build its LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPublicRequestItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so parent only supplies
    // LayoutParams and the view is added by hand on the next lines. If attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.vh_public_request_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPublicRequestItemListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first null wins. If icDetail and layoutInfoTop are
      // present but tvName is missing, id holds R.id.tvName at the break and that name is
      // reported. A child found under the id but with another view type fails with
      // ClassCastException when the generic result is assigned.
      id = R.id.icDetail;
      ImageView icDetail = ViewBindings.findChildViewById(rootView, id);
      if (icDetail == null) {
        break missingId;
      }

      id = R.id.layoutInfoTop;
      LinearLayout layoutInfoTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoTop == null) {
        break missingId;
      }

      // There is no lookup here because this view is the root itself. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, before any later lookup runs.
      ConstraintLayout layoutItemMain = (ConstraintLayout) rootView;

      id = R.id.tvContentPovider;
      TextViewCustom tvContentPovider = ViewBindings.findChildViewById(rootView, id);
      if (tvContentPovider == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextViewCustom tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvStatusTitle;
      TextViewCustom tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvStatusValue;
      TextViewCustom tvStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusValue == null) {
        break missingId;
      }

      id = R.id.tvTimeEnd;
      TextViewCustom tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tvTimeStart;
      TextViewCustom tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      return new VhPublicRequestItemListBinding((ConstraintLayout) rootView, icDetail,
          layoutInfoTop, layoutItemMain, tvContentPovider, tvName, tvNumber, tvStatusTitle,
          tvStatusValue, tvTimeEnd, tvTimeStart);
    }
    // Reached only through a break, so id is the first missing view's id. getResourceName turns it
    // into a full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
