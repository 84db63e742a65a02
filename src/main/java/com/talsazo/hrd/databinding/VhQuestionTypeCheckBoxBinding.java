/*
 * Binds the vh_question_type_check_box layout into typed fields: two LinearLayouts (checkBoxGroup,
 * layoutAnswer) and five TextViewCustom children, under a private LinearLayout root. inflate
 * creates the tree without attaching it, adds it to the given parent only when asked, and then
 * calls bind. bind resolves all seven children in a fixed order. Because the constructor is
 * private and only bind calls it, a constructed binding always has every field non-null.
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

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhQuestionTypeCheckBoxBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than the
   * plain View that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkBoxGroup;

  @NonNull
  public final TextViewCustom iconOptional;

  @NonNull
  public final LinearLayout layoutAnswer;

  @NonNull
  public final TextViewCustom tvAnswercheckBox;

  @NonNull
  public final TextViewCustom tvQuestionNumber;

  @NonNull
  public final TextViewCustom tvSubTitle;

  @NonNull
  public final TextViewCustom tvTitle;

  private VhQuestionTypeCheckBoxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkBoxGroup, @NonNull TextViewCustom iconOptional,
      @NonNull LinearLayout layoutAnswer, @NonNull TextViewCustom tvAnswercheckBox,
      @NonNull TextViewCustom tvQuestionNumber, @NonNull TextViewCustom tvSubTitle,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.checkBoxGroup = checkBoxGroup;
    this.iconOptional = iconOptional;
    this.layoutAnswer = layoutAnswer;
    this.tvAnswercheckBox = tvAnswercheckBox;
    this.tvQuestionNumber = tvQuestionNumber;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhQuestionTypeCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means addView is never reached, so this overload
    // cannot fail on the parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhQuestionTypeCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself rather than parent; passing
    // true would make bind receive the parent instead.
    View root = inflater.inflate(R.layout.vh_question_type_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhQuestionTypeCheckBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this order. When several views are missing, only the first one reached,
      // such as checkBoxGroup before tvTitle, appears in the exception.
      id = R.id.checkBoxGroup;
      LinearLayout checkBoxGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxGroup == null) {
        break missingId;
      }

      id = R.id.iconOptional;
      TextViewCustom iconOptional = ViewBindings.findChildViewById(rootView, id);
      if (iconOptional == null) {
        break missingId;
      }

      id = R.id.layoutAnswer;
      // findChildViewById searches the descendants of rootView, so layoutAnswer may sit at any
      // depth below the root, not only as a direct child.
      LinearLayout layoutAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnswer == null) {
        break missingId;
      }

      id = R.id.tvAnswercheckBox;
      TextViewCustom tvAnswercheckBox = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswercheckBox == null) {
        break missingId;
      }

      id = R.id.tvQuestionNumber;
      TextViewCustom tvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextViewCustom tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws a ClassCastException if the
      // layout's root is not a LinearLayout.
      return new VhQuestionTypeCheckBoxBinding((LinearLayout) rootView, checkBoxGroup, iconOptional,
          layoutAnswer, tvAnswercheckBox, tvQuestionNumber, tvSubTitle, tvTitle);
    }
    // id still holds the value set just before the failed lookup, so the message names that view's
    // resource, in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
