/*
 * Inflates or wraps a row layout and keeps typed references to a CircleImageView and two text
 * views inside it. Both inflate overloads end in bind. bind finds the children by id in order and
 * builds the object only when all three exist. Otherwise it throws a NullPointerException naming
 * the first missing id.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class VhItemQuestionnaireBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CircleImageView imgProfile;

  public final TextViewCustom tvAnswer;

  public final TextViewCustom tvName;

  /**
   * Private; bind calls it only after all three lookups returned views.
   */
  private VhItemQuestionnaireBinding(ConstraintLayout rootView, CircleImageView imgProfile,
      TextViewCustom tvAnswer, TextViewCustom tvName) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.tvAnswer = tvAnswer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhItemQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhItemQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root. The explicit addView then
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_item_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhItemQuestionnaireBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view; its id is then reported.
    int id;
    missingId: {
      // Example: with imgProfile present and tvAnswer absent, id is R.id.tvAnswer at the break, so
      // tvName is not looked up.
      id = R.id.imgProfile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextViewCustom tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new VhItemQuestionnaireBinding((ConstraintLayout) rootView, imgProfile, tvAnswer,
          tvName);
    }
    // The id of the failed lookup becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
