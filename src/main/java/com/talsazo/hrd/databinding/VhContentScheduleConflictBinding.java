/*
 * Wraps the vh_content_schedule_conflict layout, a ConstraintLayout root with ten children, in one
 * object with a final field per child. The children are three ImageViews, a LinearLayout, a
 * CardView and five TextViewCustom views. inflate produces the tree and passes it to bind, and
 * bind can also take a tree inflated by other means. bind resolves the ten ids one after another,
 * storing each id before its lookup, and either constructs the binding with every view or throws
 * naming the first id that was not found. Field order, constructor parameters and lookup order all
 * follow the id names alphabetically.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

/**
 * Holds only references to views inside the inflated tree and keeps no other state.
 */
public final class VhContentScheduleConflictBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icArrow;

  @NonNull
  public final ImageView icContentStatusArrow;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final LinearLayout layoutContentStatus;

  @NonNull
  public final CardView layoutPicture;

  @NonNull
  public final TextViewCustom tvContentCurrentStatus;

  @NonNull
  public final TextViewCustom tvContentDateTime;

  @NonNull
  public final TextViewCustom tvContentName;

  @NonNull
  public final TextViewCustom tvContentNewStatus;

  @NonNull
  public final TextViewCustom tvId;

  private VhContentScheduleConflictBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icArrow, @NonNull ImageView icContentStatusArrow,
      @NonNull ImageView imgItem, @NonNull LinearLayout layoutContentStatus,
      @NonNull CardView layoutPicture, @NonNull TextViewCustom tvContentCurrentStatus,
      @NonNull TextViewCustom tvContentDateTime, @NonNull TextViewCustom tvContentName,
      @NonNull TextViewCustom tvContentNewStatus, @NonNull TextViewCustom tvId) {
    this.rootView = rootView;
    this.icArrow = icArrow;
    this.icContentStatusArrow = icContentStatusArrow;
    this.imgItem = imgItem;
    this.layoutContentStatus = layoutContentStatus;
    this.layoutPicture = layoutPicture;
    this.tvContentCurrentStatus = tvContentCurrentStatus;
    this.tvContentDateTime = tvContentDateTime;
    this.tvContentName = tvContentName;
    this.tvContentNewStatus = tvContentNewStatus;
    this.tvId = tvId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhContentScheduleConflictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhContentScheduleConflictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout params come from parent here. The tree is attached, if at all, by the
    // explicit addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.vh_content_schedule_conflict, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhContentScheduleConflictBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path below, with
    // id still set to that lookup's id.
    missingId: {
      id = R.id.icArrow;
      ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.icContentStatusArrow;
      ImageView icContentStatusArrow = ViewBindings.findChildViewById(rootView, id);
      if (icContentStatusArrow == null) {
        break missingId;
      }

      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      // Each lookup is typed by its assignment. A view with this id that is not a LinearLayout
      // therefore fails with ClassCastException instead of the missing-view message.
      id = R.id.layoutContentStatus;
      LinearLayout layoutContentStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentStatus == null) {
        break missingId;
      }

      id = R.id.layoutPicture;
      CardView layoutPicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutPicture == null) {
        break missingId;
      }

      id = R.id.tvContentCurrentStatus;
      TextViewCustom tvContentCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCurrentStatus == null) {
        break missingId;
      }

      id = R.id.tvContentDateTime;
      TextViewCustom tvContentDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDateTime == null) {
        break missingId;
      }

      id = R.id.tvContentName;
      TextViewCustom tvContentName = ViewBindings.findChildViewById(rootView, id);
      if (tvContentName == null) {
        break missingId;
      }

      id = R.id.tvContentNewStatus;
      TextViewCustom tvContentNewStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNewStatus == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextViewCustom tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      // Checks run in the order written, so with both icArrow and tvId missing the error names
      // icArrow. The root cast happens only once all ten children are found.
      return new VhContentScheduleConflictBinding((ConstraintLayout) rootView, icArrow,
          icContentStatusArrow, imgItem, layoutContentStatus, layoutPicture,
          tvContentCurrentStatus, tvContentDateTime, tvContentName, tvContentNewStatus, tvId);
    }
    // The resource name of the failing id, not the raw int, goes into the NullPointerException
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
