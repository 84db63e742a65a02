/*
 * Gives typed, final access to the child views of the vh_pathway_information_textview layout.
 * Either inflate overload builds the view tree from that layout and hands its root to bind. bind
 * finds each required child by id, casts it to its field type, and throws if any child is absent.
 * The private constructor only stores the results, so every field is set once and is never null
 * afterwards.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class VhPathwayInformationTextviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom btnSeeMore;

  @NonNull
  public final ShapeableImageView imgSeeMore;

  /**
   * Not a separate child: bind fills it with the root view itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutRootView;

  @NonNull
  public final TextViewCustom tvInfo;

  @NonNull
  public final TextViewCustom tvTitle;

  private VhPathwayInformationTextviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom btnSeeMore, @NonNull ShapeableImageView imgSeeMore,
      @NonNull ConstraintLayout layoutRootView, @NonNull TextViewCustom tvInfo,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnSeeMore = btnSeeMore;
    this.imgSeeMore = imgSeeMore;
    this.layoutRootView = layoutRootView;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPathwayInformationTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own layout attributes get no LayoutParams, and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPathwayInformationTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build LayoutParams. Attaching through the inflater would
    // make it return the parent rather than the layout root, so addView is done separately.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_pathway_information_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPathwayInformationTextviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_see_more;
      TextViewCustom btnSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMore == null) {
        break missingId;
      }

      id = R.id.img_see_more;
      ShapeableImageView imgSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (imgSeeMore == null) {
        break missingId;
      }

      // Filled by casting the root, with no id lookup, so a root that is not a ConstraintLayout
      // fails with ClassCastException instead of the missing-view error.
      ConstraintLayout layoutRootView = (ConstraintLayout) rootView;

      id = R.id.tv_info;
      TextViewCustom tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VhPathwayInformationTextviewBinding((ConstraintLayout) rootView, btnSeeMore,
          imgSeeMore, layoutRootView, tvInfo, tvTitle);
    }
    // id still holds the id that was not found; getResourceName renders it as package:type/entry
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
