/*
 * Binds the vh_radio_content_child layout: a check box, an image and a name text under a
 * ConstraintLayout root. These mirror three of the views in VhRadioContentBinding, but use IDs and
 * fields with a Child suffix. inflate creates the tree and passes it to bind. bind either returns
 * a binding with every field filled or throws.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhRadioContentChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBoxChild;

  @NonNull
  public final ImageView imgContentChild;

  @NonNull
  public final TextViewCustom tvNameChild;

  private VhRadioContentChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBoxChild, @NonNull ImageView imgContentChild,
      @NonNull TextViewCustom tvNameChild) {
    this.rootView = rootView;
    this.checkBoxChild = checkBoxChild;
    this.imgContentChild = imgContentChild;
    this.tvNameChild = tvNameChild;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhRadioContentChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent is used and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhRadioContentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and attaching happens through addView. With attach
    // set to true, LayoutInflater would return the parent, so this way bind always gets the
    // layout's own root.
    View root = inflater.inflate(R.layout.vh_radio_content_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhRadioContentChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so only the earliest absent ID is reported. For example, if
      // both img_content_child and tv_name_child are missing, the message names img_content_child.
      id = R.id.check_box_child;
      CheckBox checkBoxChild = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBoxChild == null) {
        break missingId;
      }

      id = R.id.img_content_child;
      ImageView imgContentChild = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgContentChild == null) {
        break missingId;
      }

      id = R.id.tv_name_child;
      TextViewCustom tvNameChild = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
      if (tvNameChild == null) {
        break missingId;
      }

      return new VhRadioContentChildBinding((ConstraintLayout) rootView, checkBoxChild,
          imgContentChild, tvNameChild);
    }
    // getResourceName turns the numeric ID into a readable "package:id/name" string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
