/*
 * Gives typed access to the views of the view_bottom_click_image layout, whose root is a
 * RelativeLayout with a ButtonCustom, an ImageView, a LinearLayout and a TextViewCustom somewhere
 * below it. A caller either inflates the layout through one of the inflate methods, which hands
 * the new root to bind, or calls bind on a root it already has. bind looks up each child by ID in
 * a fixed order and builds the object only when all four are found. getRoot returns the root, so
 * the caller can place it in a window or container.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.ButtonCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewBottomClickImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonCustom btnBottom;

  @NonNull
  public final ImageView imgIconBottom;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextViewCustom tvNameBottom;

  private ViewBottomClickImageBinding(@NonNull RelativeLayout rootView, @NonNull ButtonCustom btnBottom,
      @NonNull ImageView imgIconBottom, @NonNull LinearLayout layoutBottom,
      @NonNull TextViewCustom tvNameBottom) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.imgIconBottom = imgIconBottom;
    this.layoutBottom = layoutBottom;
    this.tvNameBottom = tvNameBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomClickImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add the
    // returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomClickImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added below instead, so parent
    // only supplies layout params here; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.view_bottom_click_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomClickImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found, and
    // the code after the block reports that ID; the first missing view in the order below is the
    // one reported.
    missingId: {
      id = R.id.btn_bottom;
      ButtonCustom btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.img_icon_bottom;
      ImageView imgIconBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgIconBottom == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.tv_name_bottom;
      TextViewCustom tvNameBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvNameBottom == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; a root of any other
      // type throws ClassCastException here rather than the missing-view error.
      return new ViewBottomClickImageBinding((RelativeLayout) rootView, btnBottom, imgIconBottom,
          layoutBottom, tvNameBottom);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
