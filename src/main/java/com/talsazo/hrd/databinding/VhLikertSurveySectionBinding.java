/*
 * Wraps the inflated vh_likert_survey_section layout, whose root is itself a TextViewCustom used
 * as tvSectionName. bind does no lookup by id: it casts the root, so the root and the section-name
 * field refer to one view.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;

public final class VhLikertSurveySectionBinding implements ViewBinding {
  @NonNull
  private final TextViewCustom rootView;

  @NonNull
  public final TextViewCustom tvSectionName;

  private VhLikertSurveySectionBinding(@NonNull TextViewCustom rootView,
      @NonNull TextViewCustom tvSectionName) {
    this.rootView = rootView;
    this.tvSectionName = tvSectionName;
  }

  @Override
  @NonNull
  public TextViewCustom getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLikertSurveySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLikertSurveySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the text view itself, which bind can cast;
    // attaching afterwards by addView requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_likert_survey_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLikertSurveySectionBinding bind(@NonNull View rootView) {
    // A null root is rejected up front with a NullPointerException whose message is just the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The section name is the layout's root, not a child, so a root of any other type fails here
    // with ClassCastException.
    TextViewCustom tvSectionName = (TextViewCustom) rootView;

    // Both constructor arguments are the same object, so getRoot and tvSectionName return one
    // view.
    return new VhLikertSurveySectionBinding((TextViewCustom) rootView, tvSectionName);
  }
}
