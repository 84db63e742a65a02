/*
 * Binds the vh_external_training_learning_result_status layout. It exposes a RadioGroup, two
 * AppCompatRadioButton views and a title text view as non-null final fields. inflate builds the
 * tree and calls bind, and bind can also take a tree built elsewhere. bind returns a binding only
 * when every view is present; otherwise it throws with the missing id's name.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhExternalTrainingLearningResultStatusBinding implements ViewBinding {
  /**
   * Private root; getRoot returns this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id anywhere below the root, whether or not it sits inside radioGroup. The group and
   * both buttons are separate lookups, each of which can fail on its own.
   */
  @NonNull
  public final AppCompatRadioButton radioFailed;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatRadioButton radioPass;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Only bind constructs instances, once all four views are known to exist.
   */
  private VhExternalTrainingLearningResultStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton radioFailed, @NonNull RadioGroup radioGroup,
      @NonNull AppCompatRadioButton radioPass, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.radioFailed = radioFailed;
    this.radioGroup = radioGroup;
    this.radioPass = radioPass;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhExternalTrainingLearningResultStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation, so bind always receives the inflated root, not
   * the parent.
   */
  @NonNull
  public static VhExternalTrainingLearningResultStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_external_training_learning_result_status, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhExternalTrainingLearningResultStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // The order is radio_failed, radio_group, radio_pass, tv_title. If radio_group is absent, the
    // break happens with id still set to R.id.radio_group, before radio_pass is searched.
    missingId: {
      id = R.id.radio_failed;
      AppCompatRadioButton radioFailed = ViewBindings.findChildViewById(rootView, id);
      if (radioFailed == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_pass;
      AppCompatRadioButton radioPass = ViewBindings.findChildViewById(rootView, id);
      if (radioPass == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new VhExternalTrainingLearningResultStatusBinding((ConstraintLayout) rootView,
          radioFailed, radioGroup, radioPass, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
