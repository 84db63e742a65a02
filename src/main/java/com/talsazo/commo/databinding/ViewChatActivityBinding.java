/*
 * Wraps the view tree inflated from R.layout.view_chat_activity, whose root is a ConstraintLayout,
 * with typed references to seven of its children. Both inflate overloads inflate the layout and
 * hand the root to bind, which can also be called on a root that is already inflated. bind finds
 * every child before it constructs anything, so each public field is non-null on a returned
 * binding. If any child is absent, bind throws a NullPointerException naming the first id it could
 * not find.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewChatActivityBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, which meets the ViewBinding contract with the narrower
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgBackground;

  @NonNull
  public final ShapeableImageView imgEnroll;

  @NonNull
  public final ImageView imgEnrollType;

  @NonNull
  public final ConstraintLayout layoutBody;

  @NonNull
  public final TextViewCustom tvEnrollName;

  @NonNull
  public final TextViewCustom tvEnrollTeacher;

  @NonNull
  public final TextViewCustom tvEnrollType;

  private ViewChatActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgBackground, @NonNull ShapeableImageView imgEnroll,
      @NonNull ImageView imgEnrollType, @NonNull ConstraintLayout layoutBody,
      @NonNull TextViewCustom tvEnrollName, @NonNull TextViewCustom tvEnrollTeacher,
      @NonNull TextViewCustom tvEnrollType) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgEnroll = imgEnroll;
    this.imgEnrollType = imgEnrollType;
    this.layoutBody = layoutBody;
    this.tvEnrollName = tvEnrollName;
    this.tvEnrollTeacher = tvEnrollTeacher;
    this.tvEnrollType = tvEnrollType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, nothing is attached and the root's layout parameters are not resolved against
   * a container.
   */
  @NonNull
  public static ViewChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only guides inflation, because attach is always passed as false, so root is the
   * inflated view and not parent. Attaching is then done by addView, which needs a non-null parent
   * when attachToParent is true.
   */
  @NonNull
  public static ViewChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run in field order and stop at the first null. With imgEnroll and tvEnrollName both
    // missing, for example, the message names imgEnroll.
    missingId: {
      id = R.id.imgBackground;
      ShapeableImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgEnroll;
      ShapeableImageView imgEnroll = ViewBindings.findChildViewById(rootView, id);
      if (imgEnroll == null) {
        break missingId;
      }

      id = R.id.imgEnrollType;
      ImageView imgEnrollType = ViewBindings.findChildViewById(rootView, id);
      if (imgEnrollType == null) {
        break missingId;
      }

      id = R.id.layoutBody;
      ConstraintLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.tvEnrollName;
      TextViewCustom tvEnrollName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollName == null) {
        break missingId;
      }

      id = R.id.tvEnrollTeacher;
      TextViewCustom tvEnrollTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollTeacher == null) {
        break missingId;
      }

      id = R.id.tvEnrollType;
      TextViewCustom tvEnrollType = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollType == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new ViewChatActivityBinding((ConstraintLayout) rootView, imgBackground, imgEnroll,
          imgEnrollType, layoutBody, tvEnrollName, tvEnrollTeacher, tvEnrollType);
    }
    // Only reached through a break, so id holds the failing id, which getResourceName turns into
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
