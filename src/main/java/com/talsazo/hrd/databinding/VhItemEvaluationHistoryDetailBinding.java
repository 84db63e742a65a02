/*
 * Binds the vh_item_evaluation_history_detail layout, holding one image, one nested LinearLayout
 * and eight custom text views under a LinearLayout root. Both inflate overloads end in bind, which
 * resolves the ten children in declaration order and builds the binding only when all are present.
 * On the first missing child, bind converts its id to a resource name and throws a
 * NullPointerException carrying that name.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhItemEvaluationHistoryDetailBinding implements ViewBinding {
  /**
   * Set only from bind's cast, so it is a LinearLayout whenever a binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image view found under the id ic_detail.
   */
  @NonNull
  public final ImageView icDetail;

  /**
   * Container found under the id layout_last_update. It is a child of the root, not the root
   * itself.
   */
  @NonNull
  public final LinearLayout layoutLastUpdate;

  @NonNull
  public final TextViewCustom tvCompletedDate;

  @NonNull
  public final TextViewCustom tvCompletedDateTitle;

  @NonNull
  public final TextViewCustom tvCurrentTitle;

  @NonNull
  public final TextViewCustom tvCurrentUser;

  @NonNull
  public final TextViewCustom tvNumber;

  @NonNull
  public final TextViewCustom tvTarget;

  @NonNull
  public final TextViewCustom tvUpdate;

  @NonNull
  public final TextViewCustom tvUpdateBy;

  /**
   * Private, so bind is the only way to create an instance, and it passes only non-null views.
   */
  private VhItemEvaluationHistoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icDetail, @NonNull LinearLayout layoutLastUpdate,
      @NonNull TextViewCustom tvCompletedDate, @NonNull TextViewCustom tvCompletedDateTitle,
      @NonNull TextViewCustom tvCurrentTitle, @NonNull TextViewCustom tvCurrentUser,
      @NonNull TextViewCustom tvNumber, @NonNull TextViewCustom tvTarget,
      @NonNull TextViewCustom tvUpdate, @NonNull TextViewCustom tvUpdateBy) {
    this.rootView = rootView;
    this.icDetail = icDetail;
    this.layoutLastUpdate = layoutLastUpdate;
    this.tvCompletedDate = tvCompletedDate;
    this.tvCompletedDateTitle = tvCompletedDateTitle;
    this.tvCurrentTitle = tvCurrentTitle;
    this.tvCurrentUser = tvCurrentUser;
    this.tvNumber = tvNumber;
    this.tvTarget = tvTarget;
    this.tvUpdate = tvUpdate;
    this.tvUpdateBy = tvUpdateBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with a null parent and no attachment, so no parent-based layout params
   * are built for the root.
   */
  @NonNull
  public static VhItemEvaluationHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhItemEvaluationHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout's own root even when a
    // parent is given.
    View root = inflater.inflate(R.layout.vh_item_evaluation_history_detail, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhItemEvaluationHistoryDetailBinding bind(@NonNull View rootView) {
    // Set before every lookup, so a break leaves it naming the view that was not found.
    int id;
    missingId: {
      // Lookups follow field order and halt at the first null. For example, if tv_current_user is
      // missing, the four lookups after it never run and the message names tv_current_user.
      id = R.id.ic_detail;
      ImageView icDetail = ViewBindings.findChildViewById(rootView, id);
      if (icDetail == null) {
        break missingId;
      }

      id = R.id.layout_last_update;
      LinearLayout layoutLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastUpdate == null) {
        break missingId;
      }

      id = R.id.tv_completed_date;
      TextViewCustom tvCompletedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedDate == null) {
        break missingId;
      }

      id = R.id.tv_completed_date_title;
      TextViewCustom tvCompletedDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_current_title;
      TextViewCustom tvCurrentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTitle == null) {
        break missingId;
      }

      id = R.id.tv_current_user;
      TextViewCustom tvCurrentUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentUser == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextViewCustom tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // This id is written tvTarget while the other ids here use underscores, so the layout must
      // declare exactly tvTarget or this lookup returns null.
      id = R.id.tvTarget;
      TextViewCustom tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextViewCustom tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update_by;
      TextViewCustom tvUpdateBy = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateBy == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new VhItemEvaluationHistoryDetailBinding((LinearLayout) rootView, icDetail,
          layoutLastUpdate, tvCompletedDate, tvCompletedDateTitle, tvCurrentTitle, tvCurrentUser,
          tvNumber, tvTarget, tvUpdate, tvUpdateBy);
    }
    // Maps the failing numeric id to its resource name so the error shows text such as
    // id/tv_update_by rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
