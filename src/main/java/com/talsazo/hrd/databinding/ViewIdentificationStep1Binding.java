/*
 * Gives typed access to the views of the view_identification_step1 layout. Under a LinearLayout
 * root it finds an ImageView, two RadioButtons, a RadioGroup and two TextViewCustom views.
 * Instances are built only through bind, called directly or via inflate. bind checks the six ids
 * in a fixed order, so the first absent one is the one reported. The fields are final and set
 * once, so a binding points at the same views for its whole life.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewIdentificationStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIconMini;

  /**
   * Both radio buttons are looked up from rootView, not from radioGroupButton, so bind does not
   * check that they sit inside the group.
   */
  @NonNull
  public final RadioButton radioBtSendEmail;

  @NonNull
  public final RadioButton radioBtnSendSms;

  @NonNull
  public final RadioGroup radioGroupButton;

  @NonNull
  public final TextViewCustom tvDescriptionStep1;

  @NonNull
  public final TextViewCustom tvHeaderStep1;

  /**
   * Private; bind is the only caller and supplies every view non-null.
   */
  private ViewIdentificationStep1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgIconMini, @NonNull RadioButton radioBtSendEmail,
      @NonNull RadioButton radioBtnSendSms, @NonNull RadioGroup radioGroupButton,
      @NonNull TextViewCustom tvDescriptionStep1, @NonNull TextViewCustom tvHeaderStep1) {
    this.rootView = rootView;
    this.imgIconMini = imgIconMini;
    this.radioBtSendEmail = radioBtSendEmail;
    this.radioBtnSendSms = radioBtnSendSms;
    this.radioGroupButton = radioGroupButton;
    this.tvDescriptionStep1 = tvDescriptionStep1;
    this.tvHeaderStep1 = tvHeaderStep1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIdentificationStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIdentificationStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens through addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_identification_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIdentificationStep1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Order matters only for the error: if both radio buttons are missing, the message names
    // radioBtSendEmail because it is checked first.
    missingId: {
      id = R.id.imgIconMini;
      ImageView imgIconMini = ViewBindings.findChildViewById(rootView, id);
      if (imgIconMini == null) {
        break missingId;
      }

      id = R.id.radioBtSendEmail;
      RadioButton radioBtSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (radioBtSendEmail == null) {
        break missingId;
      }

      id = R.id.radioBtnSendSms;
      RadioButton radioBtnSendSms = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnSendSms == null) {
        break missingId;
      }

      id = R.id.radioGroupButton;
      RadioGroup radioGroupButton = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupButton == null) {
        break missingId;
      }

      id = R.id.tvDescriptionStep1;
      TextViewCustom tvDescriptionStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionStep1 == null) {
        break missingId;
      }

      id = R.id.tvHeaderStep1;
      TextViewCustom tvHeaderStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderStep1 == null) {
        break missingId;
      }

      // Reached only with all six views found; the root cast can still throw ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ViewIdentificationStep1Binding((LinearLayout) rootView, imgIconMini,
          radioBtSendEmail, radioBtnSendSms, radioGroupButton, tvDescriptionStep1, tvHeaderStep1);
    }
    // id is the last value assigned before the break, which is the id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
