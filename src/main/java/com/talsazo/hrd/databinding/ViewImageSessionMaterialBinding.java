/*
 * Binds a material strip whose LinearLayout root holds an add image and two material slots. Each
 * slot is a LinearLayout with its own image and text. Fields come from bind, which checks children
 * in declaration order and reports the first missing ID as a NullPointerException. The root is
 * exposed twice, through getRoot and as layoutMaterialCount, so changing visibility or children
 * through either one touches the same view.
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

public final class ViewImageSessionMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgMaterial1;

  @NonNull
  public final ImageView imgMaterial2;

  @NonNull
  public final LinearLayout layoutMaterial1;

  @NonNull
  public final LinearLayout layoutMaterial2;

  /**
   * The same object as rootView; it is not looked up but taken from the cast in bind.
   */
  @NonNull
  public final LinearLayout layoutMaterialCount;

  @NonNull
  public final TextViewCustom tvMaterial1;

  @NonNull
  public final TextViewCustom tvMaterial2;

  private ViewImageSessionMaterialBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAdd,
      @NonNull ImageView imgMaterial1, @NonNull ImageView imgMaterial2,
      @NonNull LinearLayout layoutMaterial1, @NonNull LinearLayout layoutMaterial2,
      @NonNull LinearLayout layoutMaterialCount, @NonNull TextViewCustom tvMaterial1,
      @NonNull TextViewCustom tvMaterial2) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgMaterial1 = imgMaterial1;
    this.imgMaterial2 = imgMaterial2;
    this.layoutMaterial1 = layoutMaterial1;
    this.layoutMaterial2 = layoutMaterial2;
    this.layoutMaterialCount = layoutMaterialCount;
    this.tvMaterial1 = tvMaterial1;
    this.tvMaterial2 = tvMaterial2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageSessionMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageSessionMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens on the branch below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_image_session_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageSessionMaterialBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so the error path always reports the view that failed. For
    // example, if img_add and img_material_1 exist but img_material_2 does not, id still holds
    // img_material_2 at the throw.
    int id;
    missingId: {
      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_material_1;
      ImageView imgMaterial1 = ViewBindings.findChildViewById(rootView, id);
      if (imgMaterial1 == null) {
        break missingId;
      }

      id = R.id.img_material_2;
      ImageView imgMaterial2 = ViewBindings.findChildViewById(rootView, id);
      if (imgMaterial2 == null) {
        break missingId;
      }

      id = R.id.layout_material_1;
      LinearLayout layoutMaterial1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaterial1 == null) {
        break missingId;
      }

      id = R.id.layout_material_2;
      LinearLayout layoutMaterial2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaterial2 == null) {
        break missingId;
      }

      // The root carries this ID itself and child lookups search only below the root, so the cast
      // root is used directly. This step cannot fail, which is why id is not updated here.
      LinearLayout layoutMaterialCount = (LinearLayout) rootView;

      id = R.id.tv_material_1;
      TextViewCustom tvMaterial1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterial1 == null) {
        break missingId;
      }

      id = R.id.tv_material_2;
      TextViewCustom tvMaterial2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterial2 == null) {
        break missingId;
      }

      // rootView and layoutMaterialCount receive the same root. A root that is not a LinearLayout
      // has already failed with ClassCastException at the earlier cast.
      return new ViewImageSessionMaterialBinding((LinearLayout) rootView, imgAdd, imgMaterial1,
          imgMaterial2, layoutMaterial1, layoutMaterial2, layoutMaterialCount, tvMaterial1,
          tvMaterial2);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
