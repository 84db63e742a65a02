/*
 * Binds the vh_item_my_profile_icon layout's root and its six named child views to typed fields.
 * inflate builds the view tree and hands its root to bind, which looks up each id in turn. bind
 * constructs an instance only when all six views are found; otherwise it throws, naming the first
 * missing id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhItemMyProfileIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextCustom edtAnswer;

  @NonNull
  public final ImageView iconDesc;

  /**
   * Declared as TextViewCustom, so the view with id icon_optional must be of that class for bind
   * to succeed.
   */
  @NonNull
  public final TextViewCustom iconOptional;

  @NonNull
  public final LinearLayout layoutAnswer;

  @NonNull
  public final TextViewCustom tvDesc;

  @NonNull
  public final TextViewCustom tvErrorField;

  private VhItemMyProfileIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextCustom edtAnswer, @NonNull ImageView iconDesc,
      @NonNull TextViewCustom iconOptional, @NonNull LinearLayout layoutAnswer,
      @NonNull TextViewCustom tvDesc, @NonNull TextViewCustom tvErrorField) {
    // Each field is assigned once here and, being final, holds the same view for the binding's
    // lifetime.
    this.rootView = rootView;
    this.edtAnswer = edtAnswer;
    this.iconDesc = iconDesc;
    this.iconOptional = iconOptional;
    this.layoutAnswer = layoutAnswer;
    this.tvDesc = tvDesc;
    this.tvErrorField = tvErrorField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhItemMyProfileIconBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot turn the root's layout_ attributes into layout
    // params, so whoever later adds the root supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhItemMyProfileIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_item_my_profile_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhItemMyProfileIconBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edt_answer;
      // findChildViewById searches below rootView, not rootView itself. A null result takes the
      // break, while a view of another class throws a ClassCastException at this assignment.
      EditTextCustom edtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (edtAnswer == null) {
        break missingId;
      }

      id = R.id.icon_desc;
      ImageView iconDesc = ViewBindings.findChildViewById(rootView, id);
      if (iconDesc == null) {
        break missingId;
      }

      id = R.id.icon_optional;
      TextViewCustom iconOptional = ViewBindings.findChildViewById(rootView, id);
      if (iconOptional == null) {
        break missingId;
      }

      id = R.id.layout_answer;
      LinearLayout layoutAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnswer == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextViewCustom tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_error_field;
      TextViewCustom tvErrorField = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorField == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast then requires the inflated root to be
      // a ConstraintLayout.
      return new VhItemMyProfileIconBinding((ConstraintLayout) rootView, edtAnswer, iconDesc,
          iconOptional, layoutAnswer, tvDesc, tvErrorField);
    }
    // This resolves the id recorded just before the break, e.g.
    // "com.talsazo.hrd:id/tv_error_field" when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
