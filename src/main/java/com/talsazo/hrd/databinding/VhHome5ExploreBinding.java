/*
 * Binds the vh_home5_explore layout: a ConstraintLayout root containing a CardView, two ImageViews
 * and three TextViewCustom labels. inflate creates the tree and passes it to bind. bind checks the
 * six children in order and builds the binding only when all exist; otherwise it throws with the
 * first missing ID's name. getRoot returns the same root view the lookups ran against.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhHome5ExploreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewMain;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgLogoBack;

  @NonNull
  public final TextViewCustom tvDesc;

  @NonNull
  public final TextViewCustom tvGroupTitle;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Private, so every instance goes through bind's checks.
   */
  private VhHome5ExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewMain, @NonNull ImageView imgLogo, @NonNull ImageView imgLogoBack,
      @NonNull TextViewCustom tvDesc, @NonNull TextViewCustom tvGroupTitle,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.cardViewMain = cardViewMain;
    this.imgLogo = imgLogo;
    this.imgLogoBack = imgLogoBack;
    this.tvDesc = tvDesc;
    this.tvGroupTitle = tvGroupTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhHome5ExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhHome5ExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so that the addView below is the only attach step; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_home5_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhHome5ExploreBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // Checked first, so a layout lacking the CardView reports cardViewMain even if later views
      // are also absent.
      id = R.id.cardViewMain;
      CardView cardViewMain = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMain == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgLogoBack;
      ImageView imgLogoBack = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoBack == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextViewCustom tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGroupTitle;
      TextViewCustom tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast follows all six lookups, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new VhHome5ExploreBinding((ConstraintLayout) rootView, cardViewMain, imgLogo,
          imgLogoBack, tvDesc, tvGroupTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
