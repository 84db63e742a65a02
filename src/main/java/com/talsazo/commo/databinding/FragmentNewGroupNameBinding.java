/*
 * Binds the views of the fragment_new_group_name layout to typed fields. The inflate overloads
 * build the view tree and pass it to bind. bind looks up each required child by id, wraps the
 * included profile view in a ViewGroupProfileBinding, and builds the object only when all are
 * present. getRoot returns the ConstraintLayout that bind cast the root to, and each field refers
 * to a view inside it.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextInputEditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.button.MaterialButton;

public final class FragmentNewGroupNameBinding implements ViewBinding {
  /**
   * Reached only through getRoot, as the ConstraintLayout that bind cast the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddUser;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout btnClear;

  @NonNull
  public final TextInputEditTextCustom edtGroupName;

  @NonNull
  public final LinearLayout layoutBottomBar;

  @NonNull
  public final ConstraintLayout layoutName;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final TextViewCustom tvHint;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * A nested binding, not a view: the included profile layout's inner views are reached through
   * this object's fields.
   */
  @NonNull
  public final ViewGroupProfileBinding viewImageProfile;

  /**
   * Private, so instances come only from bind, after all ten child references have passed their
   * null checks.
   */
  private FragmentNewGroupNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddUser, @NonNull ImageView btnBack,
      @NonNull FrameLayout btnClear, @NonNull TextInputEditTextCustom edtGroupName,
      @NonNull LinearLayout layoutBottomBar, @NonNull ConstraintLayout layoutName,
      @NonNull LinearLayout layoutToolbar, @NonNull TextViewCustom tvHint,
      @NonNull TextViewCustom tvTitle, @NonNull ViewGroupProfileBinding viewImageProfile) {
    this.rootView = rootView;
    this.btnAddUser = btnAddUser;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.edtGroupName = edtGroupName;
    this.layoutBottomBar = layoutBottomBar;
    this.layoutName = layoutName;
    this.layoutToolbar = layoutToolbar;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.viewImageProfile = viewImageProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewGroupNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; the parent is used only for layout params, and
    // attaching is done below by addView. A true attachToParent with a null parent fails at that
    // call.
    View root = inflater.inflate(R.layout.fragment_new_group_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the descendants of rootView in the order below. The first one that returns null
   * stops the search, so later missing views go unreported until that one is restored.
   */
  @NonNull
  public static FragmentNewGroupNameBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnAddUser;
      MaterialButton btnAddUser = ViewBindings.findChildViewById(rootView, id);
      if (btnAddUser == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClear;
      FrameLayout btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.edtGroupName;
      TextInputEditTextCustom edtGroupName = ViewBindings.findChildViewById(rootView, id);
      if (edtGroupName == null) {
        break missingId;
      }

      id = R.id.layoutBottomBar;
      LinearLayout layoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBar == null) {
        break missingId;
      }

      id = R.id.layoutName;
      ConstraintLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextViewCustom tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewImageProfile;
      View viewImageProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewImageProfile == null) {
        break missingId;
      }
      // An included layout missing one of its own views makes this nested bind throw before the
      // constructor is reached.
      ViewGroupProfileBinding binding_viewImageProfile = ViewGroupProfileBinding.bind(viewImageProfile);

      // The cast needs a ConstraintLayout at the layout root; any other type throws
      // ClassCastException.
      return new FragmentNewGroupNameBinding((ConstraintLayout) rootView, btnAddUser, btnBack,
          btnClear, edtGroupName, layoutBottomBar, layoutName, layoutToolbar, tvHint, tvTitle,
          binding_viewImageProfile);
    }
    // Reached only by a break, so id still holds the failed lookup. For example, if btnAddUser is
    // found but btnBack is not, id equals R.id.btnBack, and the message shows its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
