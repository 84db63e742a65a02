/*
 * Binds the vh_search_empty layout to one object with a public field per view. The layout is a
 * ConstraintLayout root with a see-all button, an image, tvKeyword and the four tvSearchTips
 * views. inflate creates the tree and always passes it to bind, which looks up each view by ID
 * beneath the root in declaration order. The binding exists only if all seven views are found; the
 * first missing one stops the lookups and is named in the thrown exception.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhSearchEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btSeeAll;

  @NonNull
  public final AppCompatImageView imageEmpty;

  @NonNull
  public final TextViewCustom tvKeyword;

  @NonNull
  public final TextViewCustom tvSearchTips;

  @NonNull
  public final TextViewCustom tvSearchTips1;

  @NonNull
  public final TextViewCustom tvSearchTips2;

  @NonNull
  public final TextViewCustom tvSearchTips3;

  private VhSearchEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btSeeAll, @NonNull AppCompatImageView imageEmpty,
      @NonNull TextViewCustom tvKeyword, @NonNull TextViewCustom tvSearchTips,
      @NonNull TextViewCustom tvSearchTips1, @NonNull TextViewCustom tvSearchTips2,
      @NonNull TextViewCustom tvSearchTips3) {
    this.rootView = rootView;
    this.btSeeAll = btSeeAll;
    this.imageEmpty = imageEmpty;
    this.tvKeyword = tvKeyword;
    this.tvSearchTips = tvSearchTips;
    this.tvSearchTips1 = tvSearchTips1;
    this.tvSearchTips2 = tvSearchTips2;
    this.tvSearchTips3 = tvSearchTips3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters are derived from a parent and the root
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters only. Attaching is left to the addView below,
    // so bind always gets the layout's own root; attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.vh_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSearchEmptyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // For example, with bt_see_all and image_empty present and tv_keyword absent, the block exits
    // with id equal to R.id.tv_keyword. The message then ends with that ID's resource name in
    // package:id/name form.
    missingId: {
      id = R.id.bt_see_all;
      // findChildViewById searches below rootView, not rootView itself. A found view of another
      // type throws ClassCastException at this assignment rather than returning null.
      MaterialButton btSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btSeeAll == null) {
        break missingId;
      }

      id = R.id.image_empty;
      AppCompatImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      TextViewCustom tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.tv_search_tips;
      TextViewCustom tvSearchTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTips == null) {
        break missingId;
      }

      id = R.id.tv_search_tips1;
      TextViewCustom tvSearchTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTips1 == null) {
        break missingId;
      }

      id = R.id.tv_search_tips2;
      TextViewCustom tvSearchTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTips2 == null) {
        break missingId;
      }

      id = R.id.tv_search_tips3;
      TextViewCustom tvSearchTips3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTips3 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new VhSearchEmptyBinding((ConstraintLayout) rootView, btSeeAll, imageEmpty, tvKeyword,
          tvSearchTips, tvSearchTips1, tvSearchTips2, tvSearchTips3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
