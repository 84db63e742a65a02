/*
 * Binds R.layout.vh_slot_list_fake: a RelativeLayout root plus 9 required child views held as
 * final fields. Each of those 9 names and types also appears in VhSlotChildBinding, while the
 * lock, progress and status views of that class are absent here. As in the other bindings, inflate
 * feeds bind, and bind either returns a complete instance or throws naming the first missing id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhSlotListFakeBinding implements ViewBinding {
  /**
   * Returned by getRoot already typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout bgView;

  @NonNull
  public final ImageView imgIdenSlotchild;

  @NonNull
  public final ImageView imgSlotType;

  @NonNull
  public final TextViewCustom tvNameChild;

  @NonNull
  public final TextViewCustom tvNewLayout;

  @NonNull
  public final TextViewCustom tvRequiredLayout;

  @NonNull
  public final TextViewCustom tvSlotType;

  @NonNull
  public final TextViewCustom tvSurveyType;

  @NonNull
  public final TextViewCustom tvTime;

  /**
   * Called only from bind once all 9 views are found; it copies the references and nothing more.
   */
  private VhSlotListFakeBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout bgView,
      @NonNull ImageView imgIdenSlotchild, @NonNull ImageView imgSlotType,
      @NonNull TextViewCustom tvNameChild, @NonNull TextViewCustom tvNewLayout,
      @NonNull TextViewCustom tvRequiredLayout, @NonNull TextViewCustom tvSlotType,
      @NonNull TextViewCustom tvSurveyType, @NonNull TextViewCustom tvTime) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.imgIdenSlotchild = imgIdenSlotchild;
    this.imgSlotType = imgSlotType;
    this.tvNameChild = tvNameChild;
    this.tvNewLayout = tvNewLayout;
    this.tvRequiredLayout = tvRequiredLayout;
    this.tvSlotType = tvSlotType;
    this.tvSurveyType = tvSurveyType;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSlotListFakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSlotListFakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching returns this layout's root, which is what bind
    // expects to receive.
    View root = inflater.inflate(R.layout.vh_slot_list_fake, parent, false);
    // A null parent here makes addView throw NullPointerException, so callers attaching must
    // supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSlotListFakeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order; the first null ends the block with id still naming that view,
    // and the later ids are not checked.
    missingId: {
      id = R.id.bgView;
      ConstraintLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.imgIdenSlotchild;
      ImageView imgIdenSlotchild = ViewBindings.findChildViewById(rootView, id);
      if (imgIdenSlotchild == null) {
        break missingId;
      }

      id = R.id.imgSlotType;
      ImageView imgSlotType = ViewBindings.findChildViewById(rootView, id);
      if (imgSlotType == null) {
        break missingId;
      }

      id = R.id.tvNameChild;
      TextViewCustom tvNameChild = ViewBindings.findChildViewById(rootView, id);
      if (tvNameChild == null) {
        break missingId;
      }

      id = R.id.tvNewLayout;
      TextViewCustom tvNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLayout == null) {
        break missingId;
      }

      id = R.id.tvRequiredLayout;
      TextViewCustom tvRequiredLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvRequiredLayout == null) {
        break missingId;
      }

      id = R.id.tvSlotType;
      TextViewCustom tvSlotType = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotType == null) {
        break missingId;
      }

      id = R.id.tvSurveyType;
      TextViewCustom tvSurveyType = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyType == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextViewCustom tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All lookups passed; the cast still throws ClassCastException if the root is not a
      // RelativeLayout.
      return new VhSlotListFakeBinding((RelativeLayout) rootView, bgView, imgIdenSlotchild,
          imgSlotType, tvNameChild, tvNewLayout, tvRequiredLayout, tvSlotType, tvSurveyType, tvTime);
    }
    // getResourceName throws Resources.NotFoundException for an id absent from these resources;
    // otherwise its name fills the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
