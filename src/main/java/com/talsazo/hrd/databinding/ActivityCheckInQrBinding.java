/*
 * Gives typed access to the activity_check_in_qr layout: a content frame, a camera-switch icon and
 * a nested toolbar binding under a LinearLayout root. The root is inflated unattached and
 * optionally added to the parent. bind then resolves the three ids in order and throws a
 * NullPointerException naming the first one absent.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;

public final class ActivityCheckInQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView iconSwitchCamera;

  @NonNull
  public final ViewToolbarBinding viewToolbar;

  private ActivityCheckInQrBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull ImageView iconSwitchCamera,
      @NonNull ViewToolbarBinding viewToolbar) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.iconSwitchCamera = iconSwitchCamera;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckInQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckInQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching is done manually and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_check_in_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckInQrBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.icon_switch_camera;
      ImageView iconSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (iconSwitchCamera == null) {
        break missingId;
      }

      // This layout uses the id viewToolbar, unlike view_toolbar in the calendar layout, yet both
      // views are wrapped by the same ViewToolbarBinding.
      id = R.id.viewToolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_viewToolbar = ViewToolbarBinding.bind(viewToolbar);

      // The LinearLayout cast requires that root type; any other root raises ClassCastException.
      return new ActivityCheckInQrBinding((LinearLayout) rootView, contentFrame, iconSwitchCamera,
          binding_viewToolbar);
    }
    // For example, a root holding the frame and the toolbar but no icon_switch_camera fails here,
    // naming icon_switch_camera.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
