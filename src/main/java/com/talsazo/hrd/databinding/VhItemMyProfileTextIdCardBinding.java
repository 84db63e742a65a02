/*
 * Inflates or wraps one list-row layout and keeps typed references to ten of its child views, so
 * callers reach them without repeated lookups. Both inflate overloads end in bind. bind resolves
 * every child by id in a fixed order and only then builds the object through the private
 * constructor, so every public field of a returned instance is non-null. A layout lacking any of
 * those ids makes bind throw before any instance exists. The fields are final and nothing here
 * reassigns them after construction.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhItemMyProfileTextIdCardBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot. It is the same View that was handed to bind,
   * cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final EditTextCustom edtID1;

  public final EditTextCustom edtID2;

  public final EditTextCustom edtID3;

  public final EditTextCustom edtID4;

  public final EditTextCustom edtID5;

  public final TextViewCustom icOptional;

  public final LinearLayout layoutIdCard;

  public final TextViewCustom tvDetail;

  public final TextViewCustom tvErrorField;

  public final TextViewCustom tvTitle;

  /**
   * Private, so bind is the only way to obtain an instance; every argument has already been
   * checked non-null there.
   */
  private VhItemMyProfileTextIdCardBinding(ConstraintLayout rootView, EditTextCustom edtID1,
      EditTextCustom edtID2, EditTextCustom edtID3, EditTextCustom edtID4,
      EditTextCustom edtID5, TextViewCustom icOptional, LinearLayout layoutIdCard,
      TextViewCustom tvDetail, TextViewCustom tvErrorField, TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.edtID1 = edtID1;
    this.edtID2 = edtID2;
    this.edtID3 = edtID3;
    this.edtID4 = edtID4;
    this.edtID5 = edtID5;
    this.icOptional = icOptional;
    this.layoutIdCard = layoutIdCard;
    this.tvDetail = tvDetail;
    this.tvErrorField = tvErrorField;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhItemMyProfileTextIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhItemMyProfileTextIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout params, and the explicit
    // addView below does the attaching, so the value handed to bind is this layout's root rather
    // than the parent. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.vh_item_my_profile_text_id_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhItemMyProfileTextIdCardBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view; its id is then reported.
    int id;
    missingId: {
      // Example: if edtID1 to edtID3 resolve but edtID4 does not, id still holds R.id.edtID4 at
      // the break, so the error names edtID4 and edtID5 onward are never looked up.
      id = R.id.edtID1;
      EditTextCustom edtID1 = ViewBindings.findChildViewById(rootView, id);
      if (edtID1 == null) {
        break missingId;
      }

      id = R.id.edtID2;
      EditTextCustom edtID2 = ViewBindings.findChildViewById(rootView, id);
      if (edtID2 == null) {
        break missingId;
      }

      id = R.id.edtID3;
      EditTextCustom edtID3 = ViewBindings.findChildViewById(rootView, id);
      if (edtID3 == null) {
        break missingId;
      }

      id = R.id.edtID4;
      EditTextCustom edtID4 = ViewBindings.findChildViewById(rootView, id);
      if (edtID4 == null) {
        break missingId;
      }

      id = R.id.edtID5;
      EditTextCustom edtID5 = ViewBindings.findChildViewById(rootView, id);
      if (edtID5 == null) {
        break missingId;
      }

      id = R.id.icOptional;
      TextViewCustom icOptional = ViewBindings.findChildViewById(rootView, id);
      if (icOptional == null) {
        break missingId;
      }

      id = R.id.layoutIdCard;
      LinearLayout layoutIdCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdCard == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextViewCustom tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvErrorField;
      TextViewCustom tvErrorField = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorField == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if the root
      // view is not a ConstraintLayout.
      return new VhItemMyProfileTextIdCardBinding((ConstraintLayout) rootView, edtID1, edtID2,
          edtID3, edtID4, edtID5, icOptional, layoutIdCard, tvDetail, tvErrorField, tvTitle);
    }
    // Turns the id of the failed lookup into its resource name, of the form package:id/name, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
