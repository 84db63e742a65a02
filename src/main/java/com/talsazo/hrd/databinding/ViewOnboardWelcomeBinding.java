/*
 * Wraps the view_onboard_welcome layout: a RelativeLayout root with two ImageViews, exposed as
 * iconDisableWelcome and imgDesignTool. inflate builds the view tree, optionally attaches it to a
 * parent, and passes it to bind. bind resolves both images in turn and constructs the binding only
 * when both exist; otherwise it throws a NullPointerException naming the first missing one.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;

public final class ViewOnboardWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconDisableWelcome;

  @NonNull
  public final ImageView imgDesignTool;

  private ViewOnboardWelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconDisableWelcome, @NonNull ImageView imgDesignTool) {
    this.rootView = rootView;
    this.iconDisableWelcome = iconDisableWelcome;
    this.imgDesignTool = imgDesignTool;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnboardWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnboardWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_onboard_welcome, parent, false);
    // parent is used here without a null check, so attachToParent true must come with a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnboardWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // path, with id left at the view that failed.
    missingId: {
      id = R.id.iconDisableWelcome;
      ImageView iconDisableWelcome = ViewBindings.findChildViewById(rootView, id);
      if (iconDisableWelcome == null) {
        break missingId;
      }

      id = R.id.imgDesignTool;
      ImageView imgDesignTool = ViewBindings.findChildViewById(rootView, id);
      if (imgDesignTool == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new ViewOnboardWelcomeBinding((RelativeLayout) rootView, iconDisableWelcome,
          imgDesignTool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
