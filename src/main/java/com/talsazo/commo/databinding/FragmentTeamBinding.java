/*
 * Binds the team form layout to final fields: two text inputs and their wrappers, count and label
 * texts, confirm and cancel buttons, a card and an included bar. Both inflate methods create the
 * layout detached, optionally add it to the parent, and call bind. bind looks up each required
 * child in field order, wraps the included bar in its own binding, and throws a
 * NullPointerException naming the first ID it cannot find. A returned object therefore has every
 * field set and exposes its root only through getRoot.
 */
package com.talsazo.commo.databinding;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextInputEditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTeamBinding implements ViewBinding {
  /**
   * Returned by getRoot and filled from the root passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final TextInputEditTextCustom edtDescription;

  @NonNull
  public final TextInputEditTextCustom edtPosition;

  /**
   * A binding for an included bar layout rather than a view; LayoutBarBinding.bind builds it from
   * the view found under the layoutBar ID, and the bar's inner views are reached through this
   * object.
   */
  @NonNull
  public final LayoutBarBinding layoutBar;

  @NonNull
  public final CardView layoutCreate;

  @NonNull
  public final TextInputLayout layoutEdtDescription;

  @NonNull
  public final TextInputLayout layoutEdtPosition;

  @NonNull
  public final TextViewCustom tvCountDescription;

  @NonNull
  public final TextViewCustom tvCountPosition;

  @NonNull
  public final TextViewCustom tvDescription;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvRequire;

  /**
   * Private, so the only way to build one is through bind, which passes arguments it has already
   * checked for null.
   */
  private FragmentTeamBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnConfirm, @NonNull TextInputEditTextCustom edtDescription,
      @NonNull TextInputEditTextCustom edtPosition, @NonNull LayoutBarBinding layoutBar,
      @NonNull CardView layoutCreate, @NonNull TextInputLayout layoutEdtDescription,
      @NonNull TextInputLayout layoutEdtPosition, @NonNull TextViewCustom tvCountDescription,
      @NonNull TextViewCustom tvCountPosition, @NonNull TextViewCustom tvDescription,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvRequire) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.edtDescription = edtDescription;
    this.edtPosition = edtPosition;
    this.layoutBar = layoutBar;
    this.layoutCreate = layoutCreate;
    this.layoutEdtDescription = layoutEdtDescription;
    this.layoutEdtPosition = layoutEdtPosition;
    this.tvCountDescription = tvCountDescription;
    this.tvCountPosition = tvCountPosition;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvRequire = tvRequire;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root rather than the parent, which bind
    // requires; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_team, parent, false);
    // Here parent must be non-null, since addView is called on it when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, and a null result breaks out of this block, so afterwards
    // id holds the first missing ID; with btnCancel and btnConfirm present but edtDescription
    // absent, the exception names R.id.edtDescription.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edtDescription;
      TextInputEditTextCustom edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.edtPosition;
      TextInputEditTextCustom edtPosition = ViewBindings.findChildViewById(rootView, id);
      if (edtPosition == null) {
        break missingId;
      }

      id = R.id.layoutBar;
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      // Bound right after it is found, so any exception from LayoutBarBinding.bind is raised
      // before layoutCreate and the later views are looked up.
      LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layoutBar);

      id = R.id.layoutCreate;
      CardView layoutCreate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreate == null) {
        break missingId;
      }

      id = R.id.layoutEdtDescription;
      TextInputLayout layoutEdtDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdtDescription == null) {
        break missingId;
      }

      id = R.id.layoutEdtPosition;
      TextInputLayout layoutEdtPosition = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdtPosition == null) {
        break missingId;
      }

      id = R.id.tvCountDescription;
      TextViewCustom tvCountDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDescription == null) {
        break missingId;
      }

      id = R.id.tvCountPosition;
      TextViewCustom tvCountPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvCountPosition == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextViewCustom tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRequire;
      TextViewCustom tvRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvRequire == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is another kind of view.
      return new FragmentTeamBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          edtDescription, edtPosition, binding_layoutBar, layoutCreate, layoutEdtDescription,
          layoutEdtPosition, tvCountDescription, tvCountPosition, tvDescription, tvName, tvRequire);
    }
    // Turns the numeric ID left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
