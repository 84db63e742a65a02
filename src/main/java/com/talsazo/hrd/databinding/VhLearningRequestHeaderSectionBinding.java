/*
 * Binds the section header: a root ConstraintLayout with section name, form name and form
 * description text views, plus a nested ConstraintLayout clEdit and a tvEdit text view. inflate
 * creates the tree and calls bind. bind resolves the five children by id in order and throws on
 * the first one missing, so the fields are never null afterwards.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhLearningRequestHeaderSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout below the root. findChildViewById searches beneath rootView, so tvEdit is
   * found by id whether or not it sits inside clEdit.
   */
  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final TextViewCustom tvEdit;

  @NonNull
  public final TextViewCustom tvFormDesc;

  @NonNull
  public final TextViewCustom tvFormName;

  @NonNull
  public final TextViewCustom tvSectionName;

  private VhLearningRequestHeaderSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEdit, @NonNull TextViewCustom tvEdit,
      @NonNull TextViewCustom tvFormDesc, @NonNull TextViewCustom tvFormName,
      @NonNull TextViewCustom tvSectionName) {
    this.rootView = rootView;
    this.clEdit = clEdit;
    this.tvEdit = tvEdit;
    this.tvFormDesc = tvFormDesc;
    this.tvFormName = tvFormName;
    this.tvSectionName = tvSectionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLearningRequestHeaderSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and its root layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLearningRequestHeaderSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent shapes LayoutParams without the view being added. The add
    // below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_learning_request_header_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLearningRequestHeaderSectionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Ids are tried in the order cl_edit, tv_edit, tv_form_desc, tv_form_name, tv_section_name.
      // For example, with tv_edit and tv_section_name both absent, the message names only tv_edit.
      id = R.id.cl_edit;
      ConstraintLayout clEdit = ViewBindings.findChildViewById(rootView, id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextViewCustom tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_form_desc;
      TextViewCustom tvFormDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFormDesc == null) {
        break missingId;
      }

      id = R.id.tv_form_name;
      TextViewCustom tvFormName = ViewBindings.findChildViewById(rootView, id);
      if (tvFormName == null) {
        break missingId;
      }

      id = R.id.tv_section_name;
      TextViewCustom tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      // tvEdit, tvFormDesc, tvFormName and tvSectionName share a type. Argument order here must
      // follow the constructor exactly, or views get swapped without any compile error.
      return new VhLearningRequestHeaderSectionBinding((ConstraintLayout) rootView, clEdit, tvEdit,
          tvFormDesc, tvFormName, tvSectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
