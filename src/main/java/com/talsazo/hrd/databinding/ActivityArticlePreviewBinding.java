/*
 * Binds the activity_article_preview layout under a ConstraintLayout root: a RichEditor, a profile
 * ShapeableImageView, an included bar wrapped as a LayoutBarBinding from
 * com.talsazo.commo.databinding, two custom text views and a plain View. bind checks the ids in
 * order and throws NullPointerException with the resource name of the first absent one. Otherwise
 * every field is non-null. main and getRoot() return the same root.
 */
package com.talsazo.hrd.databinding;

import com.talsazo.commo.databinding.LayoutBarBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.talsazo.hrd.util.richeditor.RichEditor;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityArticlePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RichEditor edtRich;

  @NonNull
  public final ShapeableImageView imgProfile;

  @NonNull
  public final LayoutBarBinding layoutBar;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextViewCustom tvCreateBy;

  @NonNull
  public final TextViewCustom tvTitleContent;

  /**
   * Typed only as View, so any widget carrying the id view satisfies the lookup.
   */
  @NonNull
  public final View view;

  private ActivityArticlePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RichEditor edtRich, @NonNull ShapeableImageView imgProfile,
      @NonNull LayoutBarBinding layoutBar, @NonNull ConstraintLayout main,
      @NonNull TextViewCustom tvCreateBy, @NonNull TextViewCustom tvTitleContent,
      @NonNull View view) {
    this.rootView = rootView;
    this.edtRich = edtRich;
    this.imgProfile = imgProfile;
    this.layoutBar = layoutBar;
    this.main = main;
    this.tvCreateBy = tvCreateBy;
    this.tvTitleContent = tvTitleContent;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticlePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticlePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, which runs only when attachToParent is true and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_article_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticlePreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order is edtRich, imgProfile, layoutBar, tvCreateBy, tvTitleContent, view. With
    // imgProfile and view both absent, the message names imgProfile.
    missingId: {
      id = R.id.edtRich;
      RichEditor edtRich = ViewBindings.findChildViewById(rootView, id);
      if (edtRich == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ShapeableImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.layoutBar;
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      // Built from the found view using a binding class from the commo databinding package rather
      // than this one.
      LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layoutBar);

      // Reuses the root as main. No lookup runs and no null case exists; a root of another type
      // throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvCreateBy;
      TextViewCustom tvCreateBy = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateBy == null) {
        break missingId;
      }

      id = R.id.tvTitleContent;
      TextViewCustom tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      // Checked last, so this is the reported id only when every other view is present.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityArticlePreviewBinding((ConstraintLayout) rootView, edtRich, imgProfile,
          binding_layoutBar, main, tvCreateBy, tvTitleContent, view);
    }
    // Reached only by a break. The message ends with the full resource name of the first missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
