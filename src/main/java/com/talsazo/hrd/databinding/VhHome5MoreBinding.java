/*
 * Binds the vh_home5_more layout, whose root is a ConstraintLayout, holding its logo image and two
 * custom text views. Inflation always goes through bind, which finds the three children in order
 * and either returns a complete holder or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhHome5MoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextViewCustom tvDesc;

  @NonNull
  public final TextViewCustom tvTitle;

  private VhHome5MoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgLogo,
      @NonNull TextViewCustom tvDesc, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhHome5MoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhHome5MoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation so the returned view is always the layout root;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_home5_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhHome5MoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Once a lookup fails, the later ones are not attempted, so only one missing id is ever
      // reported.
      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextViewCustom tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException if the layout root is of another
      // type.
      return new VhHome5MoreBinding((ConstraintLayout) rootView, imgLogo, tvDesc, tvTitle);
    }
    // Runs only after a break; if imgLogo was found but tvDesc was not, id still equals
    // R.id.tvDesc and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
