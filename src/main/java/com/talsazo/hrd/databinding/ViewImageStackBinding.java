/*
 * Binds an avatar stack: four circular images, a RelativeLayout found at layout_image_stack_4, and
 * two amount texts, all under a LinearLayout root. bind resolves each child in a fixed order and
 * exits with a NullPointerException naming the first absent ID. Otherwise it returns a holder
 * whose fields are all non-null. As in the material strip binding, the root doubles as
 * layoutImageStack, so that field and getRoot return one view.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewImageStackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgStack1;

  @NonNull
  public final CircleImageView imgStack2;

  @NonNull
  public final CircleImageView imgStack3;

  @NonNull
  public final CircleImageView imgStack4;

  @NonNull
  public final LinearLayout layoutImageStack;

  @NonNull
  public final RelativeLayout layoutImageStack4;

  @NonNull
  public final TextViewCustom tvAmount;

  @NonNull
  public final TextViewCustom tvInstructorAmount;

  private ViewImageStackBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgStack1, @NonNull CircleImageView imgStack2,
      @NonNull CircleImageView imgStack3, @NonNull CircleImageView imgStack4,
      @NonNull LinearLayout layoutImageStack, @NonNull RelativeLayout layoutImageStack4,
      @NonNull TextViewCustom tvAmount, @NonNull TextViewCustom tvInstructorAmount) {
    this.rootView = rootView;
    this.imgStack1 = imgStack1;
    this.imgStack2 = imgStack2;
    this.imgStack3 = imgStack3;
    this.imgStack4 = imgStack4;
    this.layoutImageStack = layoutImageStack;
    this.layoutImageStack4 = layoutImageStack4;
    this.tvAmount = tvAmount;
    this.tvInstructorAmount = tvInstructorAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageStackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageStackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only to build layout params. The manual addView below requires
    // a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_image_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageStackBinding bind(@NonNull View rootView) {
    int id;
    // Each break inside this block jumps to the message and throw after it. Only a full pass
    // through all lookups reaches the return.
    missingId: {
      id = R.id.img_stack_1;
      CircleImageView imgStack1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStack1 == null) {
        break missingId;
      }

      id = R.id.img_stack_2;
      CircleImageView imgStack2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStack2 == null) {
        break missingId;
      }

      id = R.id.img_stack_3;
      CircleImageView imgStack3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStack3 == null) {
        break missingId;
      }

      id = R.id.img_stack_4;
      CircleImageView imgStack4 = ViewBindings.findChildViewById(rootView, id);
      if (imgStack4 == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, because child lookups never match the root
      // itself. No ID is recorded since this step cannot fail.
      LinearLayout layoutImageStack = (LinearLayout) rootView;

      id = R.id.layout_image_stack_4;
      RelativeLayout layoutImageStack4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageStack4 == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextViewCustom tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_instructor_amount;
      TextViewCustom tvInstructorAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructorAmount == null) {
        break missingId;
      }

      // Both the first argument and layoutImageStack refer to the one cast root.
      return new ViewImageStackBinding((LinearLayout) rootView, imgStack1, imgStack2, imgStack3,
          imgStack4, layoutImageStack, layoutImageStack4, tvAmount, tvInstructorAmount);
    }
    // With img_stack_1 to img_stack_3 present and img_stack_4 absent, id still holds img_stack_4
    // here and the message ends in id/img_stack_4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
