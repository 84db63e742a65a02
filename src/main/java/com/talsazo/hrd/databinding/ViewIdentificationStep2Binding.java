/*
 * Gives typed access to the views of the view_identification_step2 layout. Below a LinearLayout
 * root it finds an EditTextCustom, a LinearLayout and nine TextViewCustom views, one of them under
 * the id btnRequestOTP. inflate builds the tree and passes its root to bind. bind looks up all
 * eleven ids in declaration order and returns a populated instance only if each one is found. On
 * the first missing id it stops and throws, so callers never see a partly filled binding.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewIdentificationStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextViewCustom despite its name; bind assigns whatever view carries this id, so the
   * layout must use that type or a subclass.
   */
  @NonNull
  public final TextViewCustom btnRequestOTP;

  @NonNull
  public final EditTextCustom edtOTPField;

  @NonNull
  public final LinearLayout layoutRequestOTP;

  @NonNull
  public final TextViewCustom tvDescriptionStep2;

  @NonNull
  public final TextViewCustom tvEmailTitle;

  @NonNull
  public final TextViewCustom tvEmailUser;

  @NonNull
  public final TextViewCustom tvHeaderStep2;

  @NonNull
  public final TextViewCustom tvOTPDescription;

  @NonNull
  public final TextViewCustom tvOTPWarning;

  @NonNull
  public final TextViewCustom tvOTPnote;

  @NonNull
  public final TextViewCustom tvStepStep2;

  /**
   * Parameter order matches the field order and the argument order in bind; nine parameters share
   * the TextViewCustom type, so swapping two of them would compile yet wire the wrong views.
   */
  private ViewIdentificationStep2Binding(@NonNull LinearLayout rootView,
      @NonNull TextViewCustom btnRequestOTP, @NonNull EditTextCustom edtOTPField,
      @NonNull LinearLayout layoutRequestOTP, @NonNull TextViewCustom tvDescriptionStep2,
      @NonNull TextViewCustom tvEmailTitle, @NonNull TextViewCustom tvEmailUser,
      @NonNull TextViewCustom tvHeaderStep2, @NonNull TextViewCustom tvOTPDescription,
      @NonNull TextViewCustom tvOTPWarning, @NonNull TextViewCustom tvOTPnote,
      @NonNull TextViewCustom tvStepStep2) {
    this.rootView = rootView;
    this.btnRequestOTP = btnRequestOTP;
    this.edtOTPField = edtOTPField;
    this.layoutRequestOTP = layoutRequestOTP;
    this.tvDescriptionStep2 = tvDescriptionStep2;
    this.tvEmailTitle = tvEmailTitle;
    this.tvEmailUser = tvEmailUser;
    this.tvHeaderStep2 = tvHeaderStep2;
    this.tvOTPDescription = tvOTPDescription;
    this.tvOTPWarning = tvOTPWarning;
    this.tvOTPnote = tvOTPnote;
    this.tvStepStep2 = tvStepStep2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIdentificationStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIdentificationStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only lends layout params; addView below attaches it when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_identification_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIdentificationStep2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // With eleven lookups, the earliest one that fails decides the message; for example, if both
    // tvOTPWarning and tvOTPnote are missing, only tvOTPWarning is reported.
    missingId: {
      id = R.id.btnRequestOTP;
      // If the view under this id is not a TextViewCustom, the assignment throws
      // ClassCastException instead of taking the missing-id path.
      TextViewCustom btnRequestOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestOTP == null) {
        break missingId;
      }

      id = R.id.edtOTPField;
      EditTextCustom edtOTPField = ViewBindings.findChildViewById(rootView, id);
      if (edtOTPField == null) {
        break missingId;
      }

      id = R.id.layoutRequestOTP;
      LinearLayout layoutRequestOTP = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequestOTP == null) {
        break missingId;
      }

      id = R.id.tvDescriptionStep2;
      TextViewCustom tvDescriptionStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionStep2 == null) {
        break missingId;
      }

      id = R.id.tvEmailTitle;
      TextViewCustom tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tvEmailUser;
      TextViewCustom tvEmailUser = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailUser == null) {
        break missingId;
      }

      id = R.id.tvHeaderStep2;
      TextViewCustom tvHeaderStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderStep2 == null) {
        break missingId;
      }

      id = R.id.tvOTPDescription;
      TextViewCustom tvOTPDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOTPDescription == null) {
        break missingId;
      }

      id = R.id.tvOTPWarning;
      TextViewCustom tvOTPWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvOTPWarning == null) {
        break missingId;
      }

      id = R.id.tvOTPnote;
      TextViewCustom tvOTPnote = ViewBindings.findChildViewById(rootView, id);
      if (tvOTPnote == null) {
        break missingId;
      }

      id = R.id.tvStepStep2;
      TextViewCustom tvStepStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepStep2 == null) {
        break missingId;
      }

      // Argument order here must match the constructor's; only the order links each TextViewCustom
      // to its field.
      return new ViewIdentificationStep2Binding((LinearLayout) rootView, btnRequestOTP, edtOTPField,
          layoutRequestOTP, tvDescriptionStep2, tvEmailTitle, tvEmailUser, tvHeaderStep2,
          tvOTPDescription, tvOTPWarning, tvOTPnote, tvStepStep2);
    }
    // Resource name of the failed lookup's id, for example one ending in id/edtOTPField when the
    // input field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
