/*
 * Wraps the room-about section from the vh_room_about layout: a ConstraintLayout root with four
 * LinearLayout rows for department, email, phone and position, their four text views, and a title
 * text view. inflate produces the tree and passes it to bind, which looks up all nine children by
 * ID and only then calls the private constructor, so each public field is a non-null view. The row
 * layouts and their text views are held separately, so callers can reach a row container apart
 * from its text.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;

public final class VhRoomAboutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, unlike the child views, which are public final
   * fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutDepartment;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutPosition;

  @NonNull
  public final TextViewCustom tvDepartment;

  @NonNull
  public final TextViewCustom tvEmail;

  @NonNull
  public final TextViewCustom tvPhone;

  @NonNull
  public final TextViewCustom tvPosition;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public static VhRoomAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is not attached and takes no container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhRoomAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; when it is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.vh_room_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private VhRoomAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutDepartment, @NonNull LinearLayout layoutEmail,
      @NonNull LinearLayout layoutPhone, @NonNull LinearLayout layoutPosition,
      @NonNull TextViewCustom tvDepartment, @NonNull TextViewCustom tvEmail,
      @NonNull TextViewCustom tvPhone, @NonNull TextViewCustom tvPosition,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.layoutDepartment = layoutDepartment;
    this.layoutEmail = layoutEmail;
    this.layoutPhone = layoutPhone;
    this.layoutPosition = layoutPosition;
    this.tvDepartment = tvDepartment;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.tvPosition = tvPosition;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static VhRoomAboutBinding bind(@NonNull View rootView) {
    // On the first required child that is missing, its ID is reported.
    int id;
    // All four layout rows are checked before any text view. If layoutEmail and tvTitle are both
    // absent, the message names layoutEmail and tvTitle is never searched for.
    missingId: {
      id = R.id.layoutDepartment;
      LinearLayout layoutDepartment = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepartment == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutPhone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layoutPosition;
      LinearLayout layoutPosition = ViewBindings.findChildViewById(rootView, id);
      if (layoutPosition == null) {
        break missingId;
      }

      id = R.id.tvDepartment;
      TextViewCustom tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextViewCustom tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextViewCustom tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextViewCustom tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // tvTitle is checked last; reaching the return below means all nine lookups succeeded.
      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VhRoomAboutBinding((ConstraintLayout) rootView, layoutDepartment, layoutEmail,
          layoutPhone, layoutPosition, tvDepartment, tvEmail, tvPhone, tvPosition, tvTitle);
    }
    // id still holds the ID of the child that failed, and getResourceName renders it as
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
