/*
 * Gives typed, final access to the child views of the vh_pathway_provider layout. inflate builds
 * the tree and passes its root to bind, which finds each child by id and throws naming the first
 * absent one. Otherwise bind builds the binding, and the root view ends up in two fields: the
 * private one behind getRoot and the public rootView.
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

public final class VhPathwayProviderBinding implements ViewBinding {
  /**
   * Holds the same object as the public rootView field; bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnSeeMore;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ShapeableImageView imgProvider;

  /**
   * Public alias of the root, the same object getRoot returns, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom tvContentProvider;

  @NonNull
  public final TextViewCustom tvProviderName;

  private VhPathwayProviderBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton btnSeeMore, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ShapeableImageView imgProvider, @NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom tvContentProvider, @NonNull TextViewCustom tvProviderName) {
    this.root = root;
    this.btnSeeMore = btnSeeMore;
    this.constraintLayout2 = constraintLayout2;
    this.imgProvider = imgProvider;
    this.rootView = rootView;
    this.tvContentProvider = tvContentProvider;
    this.tvProviderName = tvProviderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VhPathwayProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPathwayProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below so the inflater returns the layout root; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_pathway_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPathwayProviderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_see_more;
      // Cast to MaterialButton here, so this layout must give btn_see_more a
      // MaterialButton-compatible class or a ClassCastException is thrown.
      MaterialButton btnSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMore == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.img_provider;
      ShapeableImageView imgProvider = ViewBindings.findChildViewById(rootView, id);
      if (imgProvider == null) {
        break missingId;
      }

      // The parameter already uses the name rootView, so the cast root is kept under rootView_. A
      // root that is not a ConstraintLayout throws ClassCastException here, before the last two
      // lookups.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv_content_provider;
      TextViewCustom tvContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvContentProvider == null) {
        break missingId;
      }

      id = R.id.tv_provider_name;
      TextViewCustom tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      return new VhPathwayProviderBinding((ConstraintLayout) rootView, btnSeeMore, constraintLayout2,
          imgProvider, rootView_, tvContentProvider, tvProviderName);
    }
    // id holds the lookup that failed; getResourceName renders it as package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
