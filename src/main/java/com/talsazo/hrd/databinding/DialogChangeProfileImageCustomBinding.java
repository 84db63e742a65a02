/*
 * Binds the dialog_change_profile_image_custom layout, a RelativeLayout root with three required
 * children. inflate defers to bind, which finds btn_camera, btn_select and root_view in that order
 * and throws naming the first one absent.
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

public final class DialogChangeProfileImageCustomBinding implements ViewBinding {
  /**
   * The outer RelativeLayout returned by getRoot. The trailing underscore keeps it apart from the
   * public rootView field, which holds a child LinearLayout with ID root_view.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextViewCustom btnCamera;

  @NonNull
  public final TextViewCustom btnSelect;

  @NonNull
  public final LinearLayout rootView;

  private DialogChangeProfileImageCustomBinding(@NonNull RelativeLayout rootView_,
      @NonNull TextViewCustom btnCamera, @NonNull TextViewCustom btnSelect,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.btnCamera = btnCamera;
    this.btnSelect = btnSelect;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogChangeProfileImageCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeProfileImageCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind gets the layout's root; a true attachToParent adds it
    // to parent afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_change_profile_image_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeProfileImageCustomBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.btn_camera;
      TextViewCustom btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_select;
      TextViewCustom btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Named rootView_1 because the parameter already uses rootView. The search covers the
      // children of the root, so this finds the inner LinearLayout, not the root.
      LinearLayout rootView_1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView_1 == null) {
        break missingId;
      }

      // The parameter becomes rootView_ and the found LinearLayout becomes the public rootView
      // field.
      return new DialogChangeProfileImageCustomBinding((RelativeLayout) rootView, btnCamera,
          btnSelect, rootView_1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
