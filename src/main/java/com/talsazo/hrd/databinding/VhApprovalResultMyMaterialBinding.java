/*
 * Wraps the my-material layout root and its two required children so callers can use them
 * directly. Both inflate methods delegate to bind, which finds btnGoToMyMaterial and
 * tvGoToMyMaterial by id and throws if either is missing.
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

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhApprovalResultMyMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnGoToMyMaterial;

  /**
   * Holds the same object as rootView, because bind assigns the root itself to this field.
   */
  @NonNull
  public final ConstraintLayout myMateriaLayoutCl;

  @NonNull
  public final TextViewCustom tvGoToMyMaterial;

  private VhApprovalResultMyMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnGoToMyMaterial, @NonNull ConstraintLayout myMateriaLayoutCl,
      @NonNull TextViewCustom tvGoToMyMaterial) {
    this.rootView = rootView;
    this.btnGoToMyMaterial = btnGoToMyMaterial;
    this.myMateriaLayoutCl = myMateriaLayoutCl;
    this.tvGoToMyMaterial = tvGoToMyMaterial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhApprovalResultMyMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhApprovalResultMyMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own view; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.vh_approval_result_my_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhApprovalResultMyMaterialBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btnGoToMyMaterial;
      LinearLayout btnGoToMyMaterial = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToMyMaterial == null) {
        break missingId;
      }

      // The root carries this id, and findChildViewById searches only descendants, so the root is
      // used directly; this cast and the one in the return both need a ConstraintLayout root.
      ConstraintLayout myMateriaLayoutCl = (ConstraintLayout) rootView;

      id = R.id.tvGoToMyMaterial;
      TextViewCustom tvGoToMyMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToMyMaterial == null) {
        break missingId;
      }

      return new VhApprovalResultMyMaterialBinding((ConstraintLayout) rootView, btnGoToMyMaterial,
          myMateriaLayoutCl, tvGoToMyMaterial);
    }
    // At this point id is R.id.btnGoToMyMaterial or R.id.tvGoToMyMaterial, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
