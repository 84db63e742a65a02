/*
 * Holds typed references to the views of the vh_learning_request_overnight layout: a
 * ConstraintLayout root with a RadioGroup, two AppCompatRadioButton views and a TextViewCustom.
 * Both inflate overloads build the view tree and pass its root to bind, which looks up each child
 * by id and only then calls the private constructor. bind can also be called on a view inflated
 * elsewhere. Because construction happens only after every lookup succeeds, a returned instance
 * never holds a null field.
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

public final class VhLearningRequestOvernightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatRadioButton radioNo;

  @NonNull
  public final AppCompatRadioButton radioYes;

  @NonNull
  public final TextViewCustom tvViewAnswer;

  private VhLearningRequestOvernightBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull AppCompatRadioButton radioNo,
      @NonNull AppCompatRadioButton radioYes, @NonNull TextViewCustom tvViewAnswer) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.radioNo = radioNo;
    this.radioYes = radioYes;
    this.tvViewAnswer = tvViewAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLearningRequestOvernightBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the layout_
    // attributes on the XML root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLearningRequestOvernightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false even when attaching is wanted, because with true the inflater
    // returns the parent instead of the layout root. bind would then search, and cast, the wrong
    // view. The parent is still passed so the root gets matching layout params.
    View root = inflater.inflate(R.layout.vh_learning_request_overnight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLearningRequestOvernightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so a break leaves it naming exactly the view that was
    // absent. For example, if radioGroup is found but radioNo is not, the message reports radioNo
    // and radioYes is never searched.
    missingId: {
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioNo;
      AppCompatRadioButton radioNo = ViewBindings.findChildViewById(rootView, id);
      if (radioNo == null) {
        break missingId;
      }

      id = R.id.radioYes;
      AppCompatRadioButton radioYes = ViewBindings.findChildViewById(rootView, id);
      if (radioYes == null) {
        break missingId;
      }

      id = R.id.tvViewAnswer;
      TextViewCustom tvViewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAnswer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, such as a root
      // taken from a different layout.
      return new VhLearningRequestOvernightBinding((ConstraintLayout) rootView, radioGroup, radioNo,
          radioYes, tvViewAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
