/*
 * Binds the progress variant of the full list card, rooted at a LinearLayout, to typed references.
 * inflate builds R.layout.vh_card_new_list_full_progress and passes its root to bind. bind looks
 * up 15 children by id and takes the root itself as layoutCard. It also wraps four included
 * sub-layouts, for date, progress, time and type, in their own binding classes. bind either
 * returns a fully filled instance or throws a NullPointerException naming the first id it could
 * not find.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class VhCardNewListFullProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icInfoLayoutInfo2;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ShapeableImageView imgItemBackground;

  /**
   * Holds the same object as rootView, assigned from the root in bind without a lookup.
   */
  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final ViewLayoutDateBinding layoutDate;

  @NonNull
  public final ConstraintLayout layoutDetail;

  @NonNull
  public final ConstraintLayout layoutNoPermission;

  @NonNull
  public final ConstraintLayout layoutPicture;

  @NonNull
  public final ViewLayoutProgressBinding layoutProgress;

  /**
   * Named for time but typed as ViewLayoutInfoBinding, the same class the full card uses for
   * viewLayoutInfo.
   */
  @NonNull
  public final ViewLayoutInfoBinding layoutTime;

  @NonNull
  public final ViewLayoutTypeBinding layoutType;

  /**
   * The lower-case i matches the id R.id.layoutinfo2 as it stands. The related icon and text come
   * from ids ic_InfoLayoutInfo2 and tvInfoLayoutInfo2.
   */
  @NonNull
  public final LinearLayout layoutinfo2;

  @NonNull
  public final TextViewCustom tvInfoLayoutInfo2;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvNoPermission;

  @NonNull
  public final TextViewCustom tvStatus;

  /**
   * Private and called only from bind. Its 17 parameters follow the field order, with the root
   * first.
   */
  private VhCardNewListFullProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icInfoLayoutInfo2, @NonNull ImageView imgItem,
      @NonNull ShapeableImageView imgItemBackground, @NonNull LinearLayout layoutCard,
      @NonNull ViewLayoutDateBinding layoutDate, @NonNull ConstraintLayout layoutDetail,
      @NonNull ConstraintLayout layoutNoPermission, @NonNull ConstraintLayout layoutPicture,
      @NonNull ViewLayoutProgressBinding layoutProgress, @NonNull ViewLayoutInfoBinding layoutTime,
      @NonNull ViewLayoutTypeBinding layoutType, @NonNull LinearLayout layoutinfo2,
      @NonNull TextViewCustom tvInfoLayoutInfo2, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvNoPermission, @NonNull TextViewCustom tvStatus) {
    this.rootView = rootView;
    this.icInfoLayoutInfo2 = icInfoLayoutInfo2;
    this.imgItem = imgItem;
    this.imgItemBackground = imgItemBackground;
    this.layoutCard = layoutCard;
    this.layoutDate = layoutDate;
    this.layoutDetail = layoutDetail;
    this.layoutNoPermission = layoutNoPermission;
    this.layoutPicture = layoutPicture;
    this.layoutProgress = layoutProgress;
    this.layoutTime = layoutTime;
    this.layoutType = layoutType;
    this.layoutinfo2 = layoutinfo2;
    this.tvInfoLayoutInfo2 = tvInfoLayoutInfo2;
    this.tvName = tvName;
    this.tvNoPermission = tvNoPermission;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhCardNewListFullProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent LayoutParams and no attachment; the caller places the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhCardNewListFullProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, because with true LayoutInflater returns the
    // parent and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.vh_card_new_list_full_progress, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhCardNewListFullProgressBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends in the exception below.
    int id;
    // A failed lookup breaks out of this block with id still set to the id that failed, which
    // feeds the error message.
    missingId: {
      id = R.id.ic_InfoLayoutInfo2;
      ImageView icInfoLayoutInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (icInfoLayoutInfo2 == null) {
        break missingId;
      }

      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.imgItemBackground;
      ShapeableImageView imgItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgItemBackground == null) {
        break missingId;
      }

      // The root doubles as layoutCard, so this step sets no id and cannot reach the error path.
      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutCard = (LinearLayout) rootView;

      id = R.id.layoutDate;
      // Each include is found as a plain View first, so its absence is reported under this
      // layout's id before its nested binding is built.
      View layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }
      ViewLayoutDateBinding binding_layoutDate = ViewLayoutDateBinding.bind(layoutDate);

      id = R.id.layoutDetail;
      ConstraintLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layoutNoPermission;
      ConstraintLayout layoutNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoPermission == null) {
        break missingId;
      }

      id = R.id.layoutPicture;
      ConstraintLayout layoutPicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutPicture == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      // The progress sub-layout's inner views are resolved by ViewLayoutProgressBinding.bind, not
      // by this lookup chain. Any exception from that call propagates from here, past the message
      // below.
      ViewLayoutProgressBinding binding_layoutProgress = ViewLayoutProgressBinding.bind(layoutProgress);

      id = R.id.layoutTime;
      View layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }
      // The view under id layoutTime is bound with ViewLayoutInfoBinding, so its inner views
      // follow that binding's fields rather than the id's name.
      ViewLayoutInfoBinding binding_layoutTime = ViewLayoutInfoBinding.bind(layoutTime);

      id = R.id.layoutType;
      View layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }
      ViewLayoutTypeBinding binding_layoutType = ViewLayoutTypeBinding.bind(layoutType);

      id = R.id.layoutinfo2;
      LinearLayout layoutinfo2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutinfo2 == null) {
        break missingId;
      }

      id = R.id.tvInfoLayoutInfo2;
      TextViewCustom tvInfoLayoutInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoLayoutInfo2 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNoPermission;
      TextViewCustom tvNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPermission == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextViewCustom tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all 15 lookups and four nested binds succeed. Arguments must keep the
      // constructor's order, because adjacent parameters share types and a swap would still
      // compile.
      return new VhCardNewListFullProgressBinding((LinearLayout) rootView, icInfoLayoutInfo2,
          imgItem, imgItemBackground, layoutCard, binding_layoutDate, layoutDetail,
          layoutNoPermission, layoutPicture, binding_layoutProgress, binding_layoutTime,
          binding_layoutType, layoutinfo2, tvInfoLayoutInfo2, tvName, tvNoPermission, tvStatus);
    }
    // The package:type/entry resource name turns a missing tvName into a message ending in
    // id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
