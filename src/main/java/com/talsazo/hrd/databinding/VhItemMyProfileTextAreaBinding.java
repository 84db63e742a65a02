/*
 * Binds the vh_item_my_profile_text_area layout to typed fields: an EditTextCustom, four
 * TextViewCustom views, and the root repeated as roooot. bind looks up the five child ids in order
 * and builds an instance only when all of them are found, so the fields are never null.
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

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhItemMyProfileTextAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextCustom edtAnswer;

  @NonNull
  public final TextViewCustom icOptional;

  /**
   * Holds the same object as rootView, so roooot and getRoot() refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout roooot;

  @NonNull
  public final TextViewCustom tvDetail;

  @NonNull
  public final TextViewCustom tvErrorField;

  @NonNull
  public final TextViewCustom tvTitle;

  private VhItemMyProfileTextAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextCustom edtAnswer, @NonNull TextViewCustom icOptional,
      @NonNull ConstraintLayout roooot, @NonNull TextViewCustom tvDetail,
      @NonNull TextViewCustom tvErrorField, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.edtAnswer = edtAnswer;
    this.icOptional = icOptional;
    this.roooot = roooot;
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
  public static VhItemMyProfileTextAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhItemMyProfileTextAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the new root instead of parent; the addView below
    // attaches it when asked.
    View root = inflater.inflate(R.layout.vh_item_my_profile_text_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhItemMyProfileTextAreaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edt_answer;
      EditTextCustom edtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (edtAnswer == null) {
        break missingId;
      }

      // This binding reads the ic_optional id, which is a different R.id field from the
      // icon_optional id used by the icon bindings.
      id = R.id.ic_optional;
      TextViewCustom icOptional = ViewBindings.findChildViewById(rootView, id);
      if (icOptional == null) {
        break missingId;
      }

      // No lookup happens here: roooot is the root itself, cast directly, so id is unchanged and
      // this step cannot take the break. A root of another class throws a ClassCastException at
      // this point, before tv_detail is searched.
      ConstraintLayout roooot = (ConstraintLayout) rootView;

      id = R.id.tv_detail;
      TextViewCustom tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_error_field;
      TextViewCustom tvErrorField = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorField == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time here and passed both as rootView and as roooot.
      return new VhItemMyProfileTextAreaBinding((ConstraintLayout) rootView, edtAnswer, icOptional,
          roooot, tvDetail, tvErrorField, tvTitle);
    }
    // This reports the first missing id, e.g. "com.talsazo.hrd:id/tv_detail". Later views are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
