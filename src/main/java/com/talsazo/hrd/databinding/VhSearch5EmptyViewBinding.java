/*
 * Binds the vh_search5_empty_view layout, a LinearLayout root holding a see-all button, a card, an
 * image and ten custom text views, to one object with a public final field per view. inflate
 * creates the tree from the layout resource and always ends in bind. bind resolves each view by ID
 * beneath the root and passes all thirteen, plus the root, to the private constructor. A binding
 * is only created when every lookup succeeds, so callers can read any field without null checks.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhSearch5EmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btSeeAll;

  @NonNull
  public final CardView emptyView;

  @NonNull
  public final AppCompatImageView imageEmpty;

  @NonNull
  public final TextViewCustom tvDot1;

  @NonNull
  public final TextViewCustom tvDot2;

  @NonNull
  public final TextViewCustom tvDot3;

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

  @NonNull
  public final TextViewCustom tvTotal;

  @NonNull
  public final TextViewCustom tvYouMayAlsoLike;

  private VhSearch5EmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btSeeAll, @NonNull CardView emptyView,
      @NonNull AppCompatImageView imageEmpty, @NonNull TextViewCustom tvDot1,
      @NonNull TextViewCustom tvDot2, @NonNull TextViewCustom tvDot3,
      @NonNull TextViewCustom tvKeyword, @NonNull TextViewCustom tvSearchTips,
      @NonNull TextViewCustom tvSearchTips1, @NonNull TextViewCustom tvSearchTips2,
      @NonNull TextViewCustom tvSearchTips3, @NonNull TextViewCustom tvTotal,
      @NonNull TextViewCustom tvYouMayAlsoLike) {
    this.rootView = rootView;
    this.btSeeAll = btSeeAll;
    this.emptyView = emptyView;
    this.imageEmpty = imageEmpty;
    this.tvDot1 = tvDot1;
    this.tvDot2 = tvDot2;
    this.tvDot3 = tvDot3;
    this.tvKeyword = tvKeyword;
    this.tvSearchTips = tvSearchTips;
    this.tvSearchTips1 = tvSearchTips1;
    this.tvSearchTips2 = tvSearchTips2;
    this.tvSearchTips3 = tvSearchTips3;
    this.tvTotal = tvTotal;
    this.tvYouMayAlsoLike = tvYouMayAlsoLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSearch5EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no parent-derived layout
    // parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSearch5EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters only; attaching happens in the addView below.
    // A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_search5_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSearch5EmptyViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // Thirteen lookups run in declaration order and stop at the first miss. For example, if
    // bt_see_all and empty_view resolve but image_empty does not, id still holds R.id.image_empty
    // when the block is left, and the later views are never looked up.
    missingId: {
      id = R.id.bt_see_all;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and yields null when the root is not a ViewGroup. A view found with the wrong type
      // throws ClassCastException at the assignment.
      MaterialButton btSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btSeeAll == null) {
        break missingId;
      }

      id = R.id.empty_view;
      CardView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.image_empty;
      AppCompatImageView imageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageEmpty == null) {
        break missingId;
      }

      id = R.id.tv_dot1;
      TextViewCustom tvDot1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot1 == null) {
        break missingId;
      }

      id = R.id.tv_dot2;
      TextViewCustom tvDot2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot2 == null) {
        break missingId;
      }

      id = R.id.tv_dot3;
      TextViewCustom tvDot3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot3 == null) {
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

      id = R.id.tv_total;
      TextViewCustom tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_you_may_also_like;
      TextViewCustom tvYouMayAlsoLike = ViewBindings.findChildViewById(rootView, id);
      if (tvYouMayAlsoLike == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new VhSearch5EmptyViewBinding((LinearLayout) rootView, btSeeAll, emptyView, imageEmpty,
          tvDot1, tvDot2, tvDot3, tvKeyword, tvSearchTips, tvSearchTips1, tvSearchTips2,
          tvSearchTips3, tvTotal, tvYouMayAlsoLike);
    }
    // getResourceName gives the full package:id/name form, so the exception names exactly which
    // view the layout lacks. Failure is reported by throwing; a partially filled binding is never
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
