/*
 * Binds the views of the vh_item_my_profile_header_sub layout to typed final fields, so callers
 * reach them without their own lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind resolves eleven child ids in a fixed order and calls the private constructor
 * only after all of them are found, so an instance exists only when every view is present. A
 * caller that already holds an inflated root can call bind directly, and getRoot returns that same
 * root.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VhItemMyProfileHeaderSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgDesc1;

  @NonNull
  public final LinearLayout layoutDesc1;

  @NonNull
  public final LinearLayout layoutDesc2;

  @NonNull
  public final LinearLayout layoutSupervisor;

  @NonNull
  public final TextViewCustom tvDesc1;

  /**
   * Typed as a LinearLayout, so the view under tv_desc1_multi must be one; a view of any other
   * class fails the typed assignment in bind with a ClassCastException.
   */
  @NonNull
  public final LinearLayout tvDesc1Multi;

  @NonNull
  public final TextViewCustom tvDesc2;

  @NonNull
  public final TextViewCustom tvDescSupervisor;

  @NonNull
  public final TextViewCustom tvSubHeader;

  @NonNull
  public final TextViewCustom tvTitle1;

  @NonNull
  public final TextViewCustom tvTitle2;

  /**
   * Private, so bind is the only way to build an instance, and every view is checked before it is
   * stored.
   */
  private VhItemMyProfileHeaderSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgDesc1, @NonNull LinearLayout layoutDesc1,
      @NonNull LinearLayout layoutDesc2, @NonNull LinearLayout layoutSupervisor,
      @NonNull TextViewCustom tvDesc1, @NonNull LinearLayout tvDesc1Multi,
      @NonNull TextViewCustom tvDesc2, @NonNull TextViewCustom tvDescSupervisor,
      @NonNull TextViewCustom tvSubHeader, @NonNull TextViewCustom tvTitle1,
      @NonNull TextViewCustom tvTitle2) {
    this.rootView = rootView;
    this.imgDesc1 = imgDesc1;
    this.layoutDesc1 = layoutDesc1;
    this.layoutDesc2 = layoutDesc2;
    this.layoutSupervisor = layoutSupervisor;
    this.tvDesc1 = tvDesc1;
    this.tvDesc1Multi = tvDesc1Multi;
    this.tvDesc2 = tvDesc2;
    this.tvDescSupervisor = tvDescSupervisor;
    this.tvSubHeader = tvSubHeader;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhItemMyProfileHeaderSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhItemMyProfileHeaderSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because with true the inflater would return parent instead of
    // the new view. Parent only supplies layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.vh_item_my_profile_header_sub, parent, false);
    // Asking to attach with a null parent throws a NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhItemMyProfileHeaderSubBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the throw with id
    // still holding the lookup that failed.
    missingId: {
      // Lookup order decides what is reported: with both img_desc1 and tv_title2 absent, the block
      // exits here and only img_desc1 is named.
      id = R.id.img_desc1;
      CircleImageView imgDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (imgDesc1 == null) {
        break missingId;
      }

      id = R.id.layout_desc1;
      LinearLayout layoutDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc1 == null) {
        break missingId;
      }

      id = R.id.layout_desc2;
      LinearLayout layoutDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc2 == null) {
        break missingId;
      }

      id = R.id.layout_supervisor;
      LinearLayout layoutSupervisor = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupervisor == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      TextViewCustom tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc1_multi;
      LinearLayout tvDesc1Multi = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1Multi == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextViewCustom tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_desc_supervisor;
      TextViewCustom tvDescSupervisor = ViewBindings.findChildViewById(rootView, id);
      if (tvDescSupervisor == null) {
        break missingId;
      }

      id = R.id.tv_sub_header;
      TextViewCustom tvSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeader == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextViewCustom tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextViewCustom tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root passes all eleven lookups and
      // then throws a ClassCastException here.
      return new VhItemMyProfileHeaderSubBinding((ConstraintLayout) rootView, imgDesc1,
          layoutDesc1, layoutDesc2, layoutSupervisor, tvDesc1, tvDesc1Multi, tvDesc2,
          tvDescSupervisor, tvSubHeader, tvTitle1, tvTitle2);
    }
    // getResourceName gives the full name, e.g. "com.talsazo.hrd:id/img_desc1", so the message
    // points at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
