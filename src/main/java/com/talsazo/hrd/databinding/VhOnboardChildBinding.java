/*
 * Binds the vh_onboard_child layout, a LinearLayout root holding thirteen required child views of
 * image, text and container types. Both inflate overloads lead into bind, which resolves the
 * children one by one in a fixed order. It either builds the binding from all of them or throws,
 * naming the first id it could not find. The binding keeps only final references and neither
 * inflates again nor changes the views, so a caller can keep it and read children directly.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhOnboardChildBinding implements ViewBinding {
  /**
   * Returned by getRoot(); unlike the root, every child is exposed as a public final field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconArrowRightOnboard;

  @NonNull
  public final ImageView iconLockOnbord;

  @NonNull
  public final ImageView iconStatusOnboard;

  @NonNull
  public final ImageView imgItemOnboard;

  @NonNull
  public final LinearLayout layoutLockedOnboard;

  @NonNull
  public final RelativeLayout layoutOnboardCard;

  @NonNull
  public final FrameLayout layoutProgressOnboard;

  @NonNull
  public final LinearLayout layoutRightOnboard;

  @NonNull
  public final ImageView progressPercentOnboard;

  @NonNull
  public final TextViewCustom tvDescProgressOnboard;

  @NonNull
  public final TextViewCustom tvItemTypeOnboard;

  @NonNull
  public final TextViewCustom tvNameChildOnboard;

  @NonNull
  public final TextViewCustom tvPercentOnboard;

  /**
   * Reached only from bind, where each argument has already been checked for null; the root
   * argument is the result of the cast done at the very end of bind.
   */
  private VhOnboardChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconArrowRightOnboard, @NonNull ImageView iconLockOnbord,
      @NonNull ImageView iconStatusOnboard, @NonNull ImageView imgItemOnboard,
      @NonNull LinearLayout layoutLockedOnboard, @NonNull RelativeLayout layoutOnboardCard,
      @NonNull FrameLayout layoutProgressOnboard, @NonNull LinearLayout layoutRightOnboard,
      @NonNull ImageView progressPercentOnboard, @NonNull TextViewCustom tvDescProgressOnboard,
      @NonNull TextViewCustom tvItemTypeOnboard, @NonNull TextViewCustom tvNameChildOnboard,
      @NonNull TextViewCustom tvPercentOnboard) {
    this.rootView = rootView;
    this.iconArrowRightOnboard = iconArrowRightOnboard;
    this.iconLockOnbord = iconLockOnbord;
    this.iconStatusOnboard = iconStatusOnboard;
    this.imgItemOnboard = imgItemOnboard;
    this.layoutLockedOnboard = layoutLockedOnboard;
    this.layoutOnboardCard = layoutOnboardCard;
    this.layoutProgressOnboard = layoutProgressOnboard;
    this.layoutRightOnboard = layoutRightOnboard;
    this.progressPercentOnboard = progressPercentOnboard;
    this.tvDescProgressOnboard = tvDescProgressOnboard;
    this.tvItemTypeOnboard = tvItemTypeOnboard;
    this.tvNameChildOnboard = tvNameChildOnboard;
    this.tvPercentOnboard = tvPercentOnboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhOnboardChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_width and layout_height attributes produce no
    // layout params and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhOnboardChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, while passing parent lets
    // the inflater build layout params that match that container.
    View root = inflater.inflate(R.layout.vh_onboard_child, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation completes; attachToParent true with a null parent
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhOnboardChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The labeled block is a jump target: a null lookup breaks to the throw below with id still
    // naming that view, while success returns from inside the block, so the code after the block
    // runs only on failure.
    missingId: {
      id = R.id.icon_arrow_right_onboard;
      // findChildViewById returns a generic type, so a view of another class under this id fails
      // with ClassCastException at this assignment rather than with the missing-view message.
      ImageView iconArrowRightOnboard = ViewBindings.findChildViewById(rootView, id);
      if (iconArrowRightOnboard == null) {
        break missingId;
      }

      id = R.id.icon_lock_onbord;
      ImageView iconLockOnbord = ViewBindings.findChildViewById(rootView, id);
      if (iconLockOnbord == null) {
        break missingId;
      }

      id = R.id.icon_status_onboard;
      ImageView iconStatusOnboard = ViewBindings.findChildViewById(rootView, id);
      if (iconStatusOnboard == null) {
        break missingId;
      }

      id = R.id.img_item_onboard;
      ImageView imgItemOnboard = ViewBindings.findChildViewById(rootView, id);
      if (imgItemOnboard == null) {
        break missingId;
      }

      id = R.id.layout_locked_onboard;
      LinearLayout layoutLockedOnboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutLockedOnboard == null) {
        break missingId;
      }

      id = R.id.layout_onboard_card;
      RelativeLayout layoutOnboardCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnboardCard == null) {
        break missingId;
      }

      id = R.id.layout_progress_onboard;
      FrameLayout layoutProgressOnboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressOnboard == null) {
        break missingId;
      }

      id = R.id.layout_right_onboard;
      LinearLayout layoutRightOnboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightOnboard == null) {
        break missingId;
      }

      id = R.id.progress_percent_onboard;
      ImageView progressPercentOnboard = ViewBindings.findChildViewById(rootView, id);
      if (progressPercentOnboard == null) {
        break missingId;
      }

      id = R.id.tv_desc_progress_onboard;
      TextViewCustom tvDescProgressOnboard = ViewBindings.findChildViewById(rootView, id);
      if (tvDescProgressOnboard == null) {
        break missingId;
      }

      id = R.id.tv_item_type_onboard;
      TextViewCustom tvItemTypeOnboard = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTypeOnboard == null) {
        break missingId;
      }

      id = R.id.tv_name_child_onboard;
      TextViewCustom tvNameChildOnboard = ViewBindings.findChildViewById(rootView, id);
      if (tvNameChildOnboard == null) {
        break missingId;
      }

      id = R.id.tv_percent_onboard;
      TextViewCustom tvPercentOnboard = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentOnboard == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all thirteen children are found, so a wrong
      // root type surfaces as ClassCastException and not as a missing-view error.
      return new VhOnboardChildBinding((LinearLayout) rootView, iconArrowRightOnboard,
          iconLockOnbord, iconStatusOnboard, imgItemOnboard, layoutLockedOnboard,
          layoutOnboardCard, layoutProgressOnboard, layoutRightOnboard, progressPercentOnboard,
          tvDescProgressOnboard, tvItemTypeOnboard, tvNameChildOnboard, tvPercentOnboard);
    }
    // The order of the checks decides the message: if both icon_status_onboard and
    // tv_percent_onboard are missing, only icon_status_onboard is reported, because the third
    // check breaks first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
