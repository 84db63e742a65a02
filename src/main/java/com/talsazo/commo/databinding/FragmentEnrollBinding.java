/*
 * Binds the views of fragment_enroll to typed fields. The inflate overloads inflate the layout and
 * pass its root to bind, which looks up ten children by id in declaration order. The two included
 * layouts, layoutSearchNotFound and searchBox, are wrapped in their own binding classes. The
 * instance is built only when every lookup succeeds. The first id that finds no view ends the
 * lookup, and its resource name goes into a NullPointerException.
 */
package com.talsazo.commo.databinding;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.button.MaterialButton;

public final class FragmentEnrollBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final LinearLayout layoutBottomBar;

  /**
   * Holds a binding, not a view: the view with id layoutSearchNotFound is passed to
   * LayoutSearchNotFoundBinding.bind, which looks up that layout's own children.
   */
  @NonNull
  public final LayoutSearchNotFoundBinding layoutSearchNotFound;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvActivity;

  @NonNull
  public final ViewSearchBoxBinding searchBox;

  @NonNull
  public final TextViewCustom tvHint;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Private, so an instance exists only after bind has found all ten children.
   */
  private FragmentEnrollBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull MaterialButton btnShare, @NonNull LinearLayout layoutBottomBar,
      @NonNull LayoutSearchNotFoundBinding layoutSearchNotFound,
      @NonNull LinearLayout layoutToolbar, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvActivity, @NonNull ViewSearchBoxBinding searchBox,
      @NonNull TextViewCustom tvHint, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnShare = btnShare;
    this.layoutBottomBar = layoutBottomBar;
    this.layoutSearchNotFound = layoutSearchNotFound;
    this.layoutToolbar = layoutToolbar;
    this.progressBar = progressBar;
    this.rvActivity = rvActivity;
    this.searchBox = searchBox;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params to the inflater, but attaching is done by addView, so a true
   * attachToParent with a null parent fails there.
   */
  @NonNull
  public static FragmentEnrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_enroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnrollBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btnBack;
      // findChildViewById is generic, so its result is cast to ImageView on assignment; a view of
      // another type under this id throws ClassCastException instead of the missing-view error.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.layoutBottomBar;
      LinearLayout layoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBar == null) {
        break missingId;
      }

      id = R.id.layoutSearchNotFound;
      View layoutSearchNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchNotFound == null) {
        break missingId;
      }
      // Bound right after it is found, so a missing child inside the included layout throws from
      // LayoutSearchNotFoundBinding.bind before layoutToolbar and the later ids are checked.
      LayoutSearchNotFoundBinding binding_layoutSearchNotFound = LayoutSearchNotFoundBinding.bind(layoutSearchNotFound);

      id = R.id.layoutToolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvActivity;
      RecyclerView rvActivity = ViewBindings.findChildViewById(rootView, id);
      if (rvActivity == null) {
        break missingId;
      }

      id = R.id.searchBox;
      View searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }
      ViewSearchBoxBinding binding_searchBox = ViewSearchBoxBinding.bind(searchBox);

      id = R.id.tvHint;
      // tvHint and tvTitle must be TextViewCustom from com.talsazo.core.view in the layout for
      // these assignments to succeed.
      TextViewCustom tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentEnrollBinding((ConstraintLayout) rootView, btnBack, btnShare,
          layoutBottomBar, binding_layoutSearchNotFound, layoutToolbar, progressBar, rvActivity,
          binding_searchBox, tvHint, tvTitle);
    }
    // Example: if btnBack and btnShare are found but layoutBottomBar is missing, the third check
    // breaks out with id set to R.id.layoutBottomBar, so the message names layoutBottomBar and no
    // later view is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
