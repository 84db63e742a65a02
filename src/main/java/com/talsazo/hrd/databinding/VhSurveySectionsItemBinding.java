/*
 * Binds the vh_survey_sections_item layout, a LinearLayout root with two text views, tv_name and
 * tv_question. The inflate methods build the tree and call bind. bind finds both children and
 * throws a NullPointerException naming the first absent id. It casts the root only when both
 * children are present.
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

public final class VhSurveySectionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvQuestion;

  private VhSurveySectionsItemBinding(@NonNull LinearLayout rootView, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvQuestion) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSurveySectionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSurveySectionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root rather than parent, which only
    // supplies layout params. addView below attaches it, and that requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.vh_survey_sections_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSurveySectionsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_name is checked first, so when both children are missing the message names tv_name.
      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextViewCustom tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The root cast happens only here, after both lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new VhSurveySectionsItemBinding((LinearLayout) rootView, tvName, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
