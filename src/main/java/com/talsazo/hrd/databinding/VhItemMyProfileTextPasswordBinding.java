/*
 * Inflates or wraps a row layout and keeps typed references to five text views found inside it.
 * Both inflate overloads delegate to bind, which looks the children up in a fixed order and
 * constructs the object only when all of them exist. If any is absent, bind throws a
 * NullPointerException naming the first missing id, and no instance is returned.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhItemMyProfileTextPasswordBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextViewCustom btnEditPassword;

  public final TextViewCustom icOptional;

  public final TextViewCustom tvLastUpdate;

  public final TextViewCustom tvPassword;

  public final TextViewCustom tvTitle;

  /**
   * Private; bind supplies views it has already verified are present.
   */
  private VhItemMyProfileTextPasswordBinding(ConstraintLayout rootView,
      TextViewCustom btnEditPassword, TextViewCustom icOptional, TextViewCustom tvLastUpdate,
      TextViewCustom tvPassword, TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnEditPassword = btnEditPassword;
    this.icOptional = icOptional;
    this.tvLastUpdate = tvLastUpdate;
    this.tvPassword = tvPassword;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhItemMyProfileTextPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhItemMyProfileTextPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root, while
    // parent still provides layout params. addView then attaches it on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.vh_item_my_profile_text_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhItemMyProfileTextPasswordBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view; its id is then reported.
    int id;
    missingId: {
      // Example: if btnEditPassword and icOptional resolve but tvLastUpdate is missing, id holds
      // R.id.tvLastUpdate at the break, and tvPassword and tvTitle are never searched.
      id = R.id.btnEditPassword;
      TextViewCustom btnEditPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPassword == null) {
        break missingId;
      }

      id = R.id.icOptional;
      TextViewCustom icOptional = ViewBindings.findChildViewById(rootView, id);
      if (icOptional == null) {
        break missingId;
      }

      id = R.id.tvLastUpdate;
      TextViewCustom tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      TextViewCustom tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a ConstraintLayout fails
      // at this cast with ClassCastException.
      return new VhItemMyProfileTextPasswordBinding((ConstraintLayout) rootView, btnEditPassword,
          icOptional, tvLastUpdate, tvPassword, tvTitle);
    }
    // The resource name of the failed id, not its raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
