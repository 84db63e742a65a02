/*
 * Binds the vh_external_training_list layout, exposing ten of its descendants: a Guideline, three
 * AppCompatImageView views, five custom text views and one view typed only as View. The inflate
 * overloads build the tree and pass its root to bind. bind looks up each id in turn and constructs
 * the binding only after all ten are found. A missing view stops the process with an exception
 * naming its id. Since every field is final and checked for non-null beforehand, a binding that
 * exists holds every view.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhExternalTrainingListBinding implements ViewBinding {
  /**
   * The root ConstraintLayout, private and returned only by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a View, so like the other fields it must be present under its id or bind
   * throws.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivTime;

  @NonNull
  public final AppCompatImageView ivType;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvProvider;

  @NonNull
  public final TextViewCustom tvProviderBy;

  @NonNull
  public final TextViewCustom tvTime;

  @NonNull
  public final TextViewCustom tvType;

  /**
   * Typed only as View, so its lookup fails only if the id is absent, never because of its class.
   */
  @NonNull
  public final View viewImage;

  /**
   * Private so that only bind can create a binding, and only after all ten lookups succeed.
   */
  private VhExternalTrainingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull AppCompatImageView ivImage,
      @NonNull AppCompatImageView ivTime, @NonNull AppCompatImageView ivType,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvProvider,
      @NonNull TextViewCustom tvProviderBy, @NonNull TextViewCustom tvTime,
      @NonNull TextViewCustom tvType, @NonNull View viewImage) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivImage = ivImage;
    this.ivTime = ivTime;
    this.ivType = ivType;
    this.tvName = tvName;
    this.tvProvider = tvProvider;
    this.tvProviderBy = tvProviderBy;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: no container supplies layout params and nothing is attached.
   */
  @NonNull
  public static VhExternalTrainingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhExternalTrainingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested. With true, the inflater would
    // return the parent, and bind would then search the parent instead of the new root.
    View root = inflater.inflate(R.layout.vh_external_training_list, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ten ids in a fixed order, so only the earliest missing view is ever reported, even
   * if others are also absent.
   */
  @NonNull
  public static VhExternalTrainingListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Each step sets id before searching, so a break leaves the failing id behind. For example, if
    // guideline and all three image views resolve but tv_name does not, id ends as R.id.tv_name.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_time;
      AppCompatImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.iv_type;
      AppCompatImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_provider;
      TextViewCustom tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      id = R.id.tv_provider_by;
      TextViewCustom tvProviderBy = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderBy == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextViewCustom tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextViewCustom tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_image;
      View viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if the
      // bound root is not a ConstraintLayout.
      return new VhExternalTrainingListBinding((ConstraintLayout) rootView, guideline, ivImage,
          ivTime, ivType, tvName, tvProvider, tvProviderBy, tvTime, tvType, viewImage);
    }
    // Maps the failing id to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
