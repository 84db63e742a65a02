/*
 * Binds the views of the fragment_new_group_chat layout to typed fields. Both inflate overloads
 * build the tree and hand its root to bind. bind checks each required child in declaration order.
 * Three of those children are included layouts, and it wraps them in their own bindings
 * (LayoutSearchNotFoundBinding, ViewSearchBoxBinding and ViewGroupProfileBinding) as it reaches
 * them. The private constructor runs only after every lookup succeeds. If a lookup fails, bind
 * throws with the resource name of the first id not found.
 */
package com.talsazo.commo.databinding;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentNewGroupChatBinding implements ViewBinding {
  /**
   * Only getRoot exposes this field, typed as ConstraintLayout to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnCreate;

  @NonNull
  public final ShapeableImageView imgGroupProfile;

  @NonNull
  public final LinearLayout layoutBottomBar;

  @NonNull
  public final ConstraintLayout layoutProfile;

  /**
   * Holds a nested binding rather than a plain view; its root and inner views come from that
   * binding's own fields.
   */
  @NonNull
  public final LayoutSearchNotFoundBinding layoutSearchNotFound;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final RecyclerView rvPeople;

  /**
   * Holds the nested binding of the included search box; the search views are reached through it.
   */
  @NonNull
  public final ViewSearchBoxBinding searchBox;

  @NonNull
  public final TextViewCustom tvProfileText;

  /**
   * Holds the nested binding for the included profile view, which bind wraps last.
   */
  @NonNull
  public final ViewGroupProfileBinding viewImageProfile;

  /**
   * Private, so every instance comes from bind with all thirteen references already checked for
   * null.
   */
  private FragmentNewGroupChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull MaterialButton btnCreate, @NonNull ShapeableImageView imgGroupProfile,
      @NonNull LinearLayout layoutBottomBar, @NonNull ConstraintLayout layoutProfile,
      @NonNull LayoutSearchNotFoundBinding layoutSearchNotFound,
      @NonNull LinearLayout layoutToolbar, @NonNull RecyclerView rvMember,
      @NonNull RecyclerView rvPeople, @NonNull ViewSearchBoxBinding searchBox,
      @NonNull TextViewCustom tvProfileText, @NonNull ViewGroupProfileBinding viewImageProfile) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCreate = btnCreate;
    this.imgGroupProfile = imgGroupProfile;
    this.layoutBottomBar = layoutBottomBar;
    this.layoutProfile = layoutProfile;
    this.layoutSearchNotFound = layoutSearchNotFound;
    this.layoutToolbar = layoutToolbar;
    this.rvMember = rvMember;
    this.rvPeople = rvPeople;
    this.searchBox = searchBox;
    this.tvProfileText = tvProfileText;
    this.viewImageProfile = viewImageProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller must attach it before it
    // can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so the parent supplies only layout params and the view
    // is added by hand below. A true attachToParent needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.fragment_new_group_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView's descendants. Lookups run in field order, so the first missing
   * view is the one reported even when later ones are also missing.
   */
  @NonNull
  public static FragmentNewGroupChatBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      MaterialButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.imgGroupProfile;
      ShapeableImageView imgGroupProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgGroupProfile == null) {
        break missingId;
      }

      id = R.id.layoutBottomBar;
      LinearLayout layoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBar == null) {
        break missingId;
      }

      id = R.id.layoutProfile;
      ConstraintLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.layoutSearchNotFound;
      View layoutSearchNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchNotFound == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found. A view missing inside the included
      // layout throws from there, before layoutToolbar and the later views are checked.
      LayoutSearchNotFoundBinding binding_layoutSearchNotFound = LayoutSearchNotFoundBinding.bind(layoutSearchNotFound);

      id = R.id.layoutToolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.rvMember;
      RecyclerView rvMember = ViewBindings.findChildViewById(rootView, id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.rvPeople;
      RecyclerView rvPeople = ViewBindings.findChildViewById(rootView, id);
      if (rvPeople == null) {
        break missingId;
      }

      id = R.id.searchBox;
      View searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }
      // Same nested rule as above: an incomplete search box layout fails inside
      // ViewSearchBoxBinding.bind.
      ViewSearchBoxBinding binding_searchBox = ViewSearchBoxBinding.bind(searchBox);

      id = R.id.tvProfileText;
      TextViewCustom tvProfileText = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileText == null) {
        break missingId;
      }

      id = R.id.viewImageProfile;
      View viewImageProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewImageProfile == null) {
        break missingId;
      }
      // The last child checked; reaching the constructor below means every required view was
      // found.
      ViewGroupProfileBinding binding_viewImageProfile = ViewGroupProfileBinding.bind(viewImageProfile);

      // The layout's root must be a ConstraintLayout; any other root throws ClassCastException
      // here instead of the missing-view error.
      return new FragmentNewGroupChatBinding((ConstraintLayout) rootView, btnBack, btnCreate,
          imgGroupProfile, layoutBottomBar, layoutProfile, binding_layoutSearchNotFound,
          layoutToolbar, rvMember, rvPeople, binding_searchBox, tvProfileText,
          binding_viewImageProfile);
    }
    // Reached only through a break, so id holds the failed lookup. For example, if btnBack and
    // btnCreate are found and imgGroupProfile is not, the message names the imgGroupProfile
    // resource as package:id/imgGroupProfile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
