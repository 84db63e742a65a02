/*
 * Binds R.layout.vh_suggestion: a ConstraintLayout root with 5 required children, a
 * MaterialButton, a ShapeableImageView and three TextViewCustom views. inflate builds the tree,
 * adds it to a parent only on request, then calls bind. bind finds each child by id in a fixed
 * order and builds the instance only when all 5 exist, so every public field is non-null;
 * otherwise it throws naming the first id not found.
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

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class VhSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnView;

  @NonNull
  public final ShapeableImageView imgSuggestion;

  @NonNull
  public final TextViewCustom tvContentDesc;

  @NonNull
  public final TextViewCustom tvContentId;

  @NonNull
  public final TextViewCustom tvNameClass;

  /**
   * Private, so an instance can come only from bind after every view has been found.
   */
  private VhSuggestionBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnView,
      @NonNull ShapeableImageView imgSuggestion, @NonNull TextViewCustom tvContentDesc,
      @NonNull TextViewCustom tvContentId, @NonNull TextViewCustom tvNameClass) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.imgSuggestion = imgSuggestion;
    this.tvContentDesc = tvContentDesc;
    this.tvContentId = tvContentId;
    this.tvNameClass = tvNameClass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned and handed to bind.
    View root = inflater.inflate(R.layout.vh_suggestion, parent, false);
    // Requires a non-null parent when true; bind then runs with the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSuggestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each null result breaks out with id set to that view's id; for example, a missing
    // tvContentId leaves id equal to R.id.tvContentId, and tvNameClass is never looked up.
    missingId: {
      id = R.id.btnView;
      MaterialButton btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.imgSuggestion;
      ShapeableImageView imgSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (imgSuggestion == null) {
        break missingId;
      }

      id = R.id.tvContentDesc;
      TextViewCustom tvContentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDesc == null) {
        break missingId;
      }

      id = R.id.tvContentId;
      TextViewCustom tvContentId = ViewBindings.findChildViewById(rootView, id);
      if (tvContentId == null) {
        break missingId;
      }

      id = R.id.tvNameClass;
      TextViewCustom tvNameClass = ViewBindings.findChildViewById(rootView, id);
      if (tvNameClass == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new VhSuggestionBinding((ConstraintLayout) rootView, btnView, imgSuggestion,
          tvContentDesc, tvContentId, tvNameClass);
    }
    // getResourceName throws Resources.NotFoundException if the id is not in these resources;
    // otherwise its name fills the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
