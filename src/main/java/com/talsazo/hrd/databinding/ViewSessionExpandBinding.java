/*
 * Maps the view_session_expand layout, a LinearLayout root holding nine required child views, onto
 * final typed fields so callers can use them without repeated lookups. Both inflate methods build
 * the tree from the layout and pass its root to bind. bind looks up each child by id in a fixed
 * order and gives the results to the private constructor, so a binding can only be made from a
 * complete tree. If any child is absent, bind throws NullPointerException carrying that child's
 * resource name, and nothing is returned.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Holds references into exactly one inflated tree; the constructor is private, so instances come
 * only from bind.
 */
public final class ViewSessionExpandBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the tree, kept private and reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnExpand;

  @NonNull
  public final TextViewCustom btnSeemore;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final ImageView icBtnAddNewPlaylistSection;

  @NonNull
  public final LinearLayout layoutUnclick;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvItemExpandableLayout;

  @NonNull
  public final TextViewCustom tvSessionHeaderTotal;

  @NonNull
  public final TextViewCustom tvSessionName;

  private ViewSessionExpandBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnExpand,
      @NonNull TextViewCustom btnSeemore, @NonNull ExpandableLayout expandableLayout,
      @NonNull ImageView icBtnAddNewPlaylistSection, @NonNull LinearLayout layoutUnclick,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvItemExpandableLayout,
      @NonNull TextViewCustom tvSessionHeaderTotal, @NonNull TextViewCustom tvSessionName) {
    // Plain assignment of references already checked in bind; the constructor itself performs no
    // validation.
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.btnSeemore = btnSeemore;
    this.expandableLayout = expandableLayout;
    this.icBtnAddNewPlaylistSection = icBtnAddNewPlaylistSection;
    this.layoutUnclick = layoutUnclick;
    this.progressBar = progressBar;
    this.rvItemExpandableLayout = rvItemExpandableLayout;
    this.tvSessionHeaderTotal = tvSessionHeaderTotal;
    this.tvSessionName = tvSessionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSessionExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no parent-specific layout params for the root, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSessionExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets LayoutInflater derive layout params from the
    // parent but leaves adding the view to the step below.
    View root = inflater.inflate(R.layout.view_session_expand, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ViewSessionExpandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnExpand;
      // findChildViewById searches the descendants of rootView and returns null for a
      // non-ViewGroup root, which makes every check fail at btnExpand.
      ImageView btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      // Example: if btnExpand is found but btnSeemore is not, the break leaves id equal to
      // R.id.btnSeemore and the message below names that resource.
      id = R.id.btnSeemore;
      TextViewCustom btnSeemore = ViewBindings.findChildViewById(rootView, id);
      if (btnSeemore == null) {
        break missingId;
      }

      id = R.id.expandableLayout;
      ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.ic_btn_add_new_playlist_section;
      ImageView icBtnAddNewPlaylistSection = ViewBindings.findChildViewById(rootView, id);
      if (icBtnAddNewPlaylistSection == null) {
        break missingId;
      }

      id = R.id.layout_unclick;
      LinearLayout layoutUnclick = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnclick == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvItemExpandableLayout;
      RecyclerView rvItemExpandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvItemExpandableLayout == null) {
        break missingId;
      }

      id = R.id.tvSessionHeaderTotal;
      TextViewCustom tvSessionHeaderTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionHeaderTotal == null) {
        break missingId;
      }

      id = R.id.tvSessionName;
      TextViewCustom tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the root to be a
      // LinearLayout, otherwise ClassCastException is thrown here.
      return new ViewSessionExpandBinding((LinearLayout) rootView, btnExpand, btnSeemore,
          expandableLayout, icBtnAddNewPlaylistSection, layoutUnclick, progressBar,
          rvItemExpandableLayout, tvSessionHeaderTotal, tvSessionName);
    }
    // Reached only through a break, so id still holds the lookup that returned null;
    // getResourceName turns it into the readable package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
