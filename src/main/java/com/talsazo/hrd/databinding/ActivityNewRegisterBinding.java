/*
 * Holds typed references to the views of the activity_new_register layout, so callers can reach
 * them without repeated lookups. Both inflate overloads build the view tree from that layout and
 * hand its root to bind. bind looks up each required child by id, wraps the toolbar include in its
 * own ViewToolbarBinding, and passes everything to the private constructor. A binding therefore
 * exists only when every listed view was found. Otherwise bind throws, naming the first id it
 * could not find. All fields are final and set once, and no listeners or state are attached here.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

public final class ActivityNewRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same LinearLayout object as rootView below, because bind passes
   * the cast layout root for both.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextViewCustom btnRegister;

  @NonNull
  public final CheckBox checkboxIsAcceptedPrivacy;

  @NonNull
  public final CheckBox checkboxIsAcceptedTerm;

  /**
   * Holds a nested binding, not a View, so the toolbar's own children are reached through this
   * object's fields.
   */
  @NonNull
  public final ViewToolbarBinding includeToolBar;

  @NonNull
  public final LinearLayout layoutBG;

  @NonNull
  public final LinearLayout layoutIsAcceptedPrivacy;

  @NonNull
  public final LinearLayout layoutIsAcceptedTerm;

  @NonNull
  public final EmptyView loadingView;

  /**
   * Set to the layout root itself rather than to a child found by id. getRoot and this field give
   * the same view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvIsAcceptedPrivacy;

  @NonNull
  public final TextViewCustom tvIsAcceptedTerm;

  @NonNull
  public final TextViewCustom tvRegisterHeader;

  @NonNull
  public final TextViewCustom tvSignin;

  private ActivityNewRegisterBinding(@NonNull LinearLayout root,
      @NonNull TextViewCustom btnRegister, @NonNull CheckBox checkboxIsAcceptedPrivacy,
      @NonNull CheckBox checkboxIsAcceptedTerm, @NonNull ViewToolbarBinding includeToolBar,
      @NonNull LinearLayout layoutBG, @NonNull LinearLayout layoutIsAcceptedPrivacy,
      @NonNull LinearLayout layoutIsAcceptedTerm, @NonNull EmptyView loadingView,
      @NonNull LinearLayout rootView, @NonNull RecyclerView rvItem,
      @NonNull TextViewCustom tvIsAcceptedPrivacy, @NonNull TextViewCustom tvIsAcceptedTerm,
      @NonNull TextViewCustom tvRegisterHeader, @NonNull TextViewCustom tvSignin) {
    this.root = root;
    this.btnRegister = btnRegister;
    this.checkboxIsAcceptedPrivacy = checkboxIsAcceptedPrivacy;
    this.checkboxIsAcceptedTerm = checkboxIsAcceptedTerm;
    this.includeToolBar = includeToolBar;
    this.layoutBG = layoutBG;
    this.layoutIsAcceptedPrivacy = layoutIsAcceptedPrivacy;
    this.layoutIsAcceptedTerm = layoutIsAcceptedTerm;
    this.loadingView = loadingView;
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.tvIsAcceptedPrivacy = tvIsAcceptedPrivacy;
    this.tvIsAcceptedTerm = tvIsAcceptedTerm;
    this.tvRegisterHeader = tvRegisterHeader;
    this.tvSignin = tvSignin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityNewRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params suited to
    // the parent. It still returns the inflated root. Inflating with attach true would return the
    // parent instead, and bind could not use that.
    View root = inflater.inflate(R.layout.activity_new_register, parent, false);
    // When attachToParent is true, a non-null parent is required, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first null, so when several views are missing
    // only the earliest is reported. For example, if btn_register is found but
    // checkbox_is_accepted_privacy is not, id still holds the checkbox id at the break.
    missingId: {
      id = R.id.btn_register;
      TextViewCustom btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.checkbox_is_accepted_privacy;
      CheckBox checkboxIsAcceptedPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (checkboxIsAcceptedPrivacy == null) {
        break missingId;
      }

      id = R.id.checkbox_is_accepted_term;
      CheckBox checkboxIsAcceptedTerm = ViewBindings.findChildViewById(rootView, id);
      if (checkboxIsAcceptedTerm == null) {
        break missingId;
      }

      id = R.id.include_tool_bar;
      View includeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolBar == null) {
        break missingId;
      }
      // The found include root is handed to ViewToolbarBinding.bind, so the field stores a binding
      // object rather than the raw view.
      ViewToolbarBinding binding_includeToolBar = ViewToolbarBinding.bind(includeToolBar);

      id = R.id.layout_b_g;
      LinearLayout layoutBG = ViewBindings.findChildViewById(rootView, id);
      if (layoutBG == null) {
        break missingId;
      }

      id = R.id.layout_is_accepted_privacy;
      LinearLayout layoutIsAcceptedPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutIsAcceptedPrivacy == null) {
        break missingId;
      }

      id = R.id.layout_is_accepted_term;
      LinearLayout layoutIsAcceptedTerm = ViewBindings.findChildViewById(rootView, id);
      if (layoutIsAcceptedTerm == null) {
        break missingId;
      }

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, before the remaining lookups run.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_is_accepted_privacy;
      TextViewCustom tvIsAcceptedPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIsAcceptedPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_is_accepted_term;
      TextViewCustom tvIsAcceptedTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvIsAcceptedTerm == null) {
        break missingId;
      }

      id = R.id.tv_register_header;
      TextViewCustom tvRegisterHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterHeader == null) {
        break missingId;
      }

      id = R.id.tv_signin;
      TextViewCustom tvSignin = ViewBindings.findChildViewById(rootView, id);
      if (tvSignin == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null. The constructor's arguments are
      // positional, so their order must match its parameter list.
      return new ActivityNewRegisterBinding((LinearLayout) rootView, btnRegister,
          checkboxIsAcceptedPrivacy, checkboxIsAcceptedTerm, binding_includeToolBar, layoutBG,
          layoutIsAcceptedPrivacy, layoutIsAcceptedTerm, loadingView, rootView2, rvItem,
          tvIsAcceptedPrivacy, tvIsAcceptedTerm, tvRegisterHeader, tvSignin);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the exception
    // message shows a readable id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
