/*
 * Binds the vh_question_type_accept_box layout into one object with a private LinearLayout root
 * and three public child views: checkBox, tvCheckbox and tvErrorField. Either inflate overload
 * creates the views and hands the root to bind. bind resolves the children by id in declaration
 * order. It constructs the binding only when all three are found; otherwise it throws with the
 * first absent id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhQuestionTypeAcceptBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextViewCustom tvCheckbox;

  @NonNull
  public final TextViewCustom tvErrorField;

  private VhQuestionTypeAcceptBoxBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextViewCustom tvCheckbox,
      @NonNull TextViewCustom tvErrorField) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.tvCheckbox = tvCheckbox;
    this.tvErrorField = tvErrorField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhQuestionTypeAcceptBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhQuestionTypeAcceptBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The result is the inflated root itself because attachToRoot is false; attaching happens
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_question_type_accept_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhQuestionTypeAcceptBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tvCheckbox;
      TextViewCustom tvCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckbox == null) {
        break missingId;
      }

      id = R.id.tvErrorField;
      TextViewCustom tvErrorField = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorField == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new VhQuestionTypeAcceptBoxBinding((LinearLayout) rootView, checkBox, tvCheckbox,
          tvErrorField);
    }
    // This is reached only through a break, so id is the first of checkBox, tvCheckbox and
    // tvErrorField that was not found. getResourceName turns that int into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
