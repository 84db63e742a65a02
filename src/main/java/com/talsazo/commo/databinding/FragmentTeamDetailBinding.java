/*
 * Holds typed references to the views of the fragment_team_detail layout, so callers can reach
 * them without repeated lookups. A caller can inflate the layout through either inflate overload,
 * both of which end in bind, or pass an existing root view straight to bind. bind looks up each
 * required id in a fixed order, wraps the included bar layout in a LayoutBarBinding, and builds an
 * instance only after every lookup succeeds. The first failed lookup aborts with a
 * NullPointerException that names its id. Every field is final and set once in the private
 * constructor, so an instance never holds a null view.
 */
package com.talsazo.commo.databinding;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private, and both inflate overloads
 * route through bind as well.
 */
public final class FragmentTeamDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and handed out through getRoot; bind casts the given
   * root to ConstraintLayout, so a root of any other type throws ClassCastException before
   * anything is constructed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddDesc;

  @NonNull
  public final MaterialButton btnAddMemBers;

  /**
   * Unlike the other public fields, this is not a View but the binding of the included bar layout,
   * built from the view found under R.id.layoutBar.
   */
  @NonNull
  public final LayoutBarBinding layoutBar;

  @NonNull
  public final ConstraintLayout layoutContactPerson;

  @NonNull
  public final LinearLayout layoutContactPersonEmpty;

  @NonNull
  public final ConstraintLayout layoutDesc;

  @NonNull
  public final LinearLayout layoutDescNotFound;

  @NonNull
  public final FrameLayout layoutMemberDetail;

  @NonNull
  public final RecyclerView rvContact;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final TextViewCustom tvContactPerson;

  @NonNull
  public final TextViewCustom tvCountMembers;

  @NonNull
  public final TextViewCustom tvDesc;

  @NonNull
  public final TextViewCustom tvDescTitle;

  @NonNull
  public final TextViewCustom tvMemBers;

  @NonNull
  public final TextViewCustom tvMembersTitle;

  @NonNull
  public final TextViewCustom tvNoContractPerson;

  @NonNull
  public final TextViewCustom tvNoDescDetail;

  @NonNull
  public final TextViewCustom tvNoDescTitle;

  /**
   * Stores the looked-up views as given and checks nothing itself; it relies on bind having
   * rejected every null first.
   */
  private FragmentTeamDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddDesc, @NonNull MaterialButton btnAddMemBers,
      @NonNull LayoutBarBinding layoutBar, @NonNull ConstraintLayout layoutContactPerson,
      @NonNull LinearLayout layoutContactPersonEmpty, @NonNull ConstraintLayout layoutDesc,
      @NonNull LinearLayout layoutDescNotFound, @NonNull FrameLayout layoutMemberDetail,
      @NonNull RecyclerView rvContact, @NonNull RecyclerView rvMembers,
      @NonNull TextViewCustom tvContactPerson, @NonNull TextViewCustom tvCountMembers,
      @NonNull TextViewCustom tvDesc, @NonNull TextViewCustom tvDescTitle,
      @NonNull TextViewCustom tvMemBers, @NonNull TextViewCustom tvMembersTitle,
      @NonNull TextViewCustom tvNoContractPerson, @NonNull TextViewCustom tvNoDescDetail,
      @NonNull TextViewCustom tvNoDescTitle) {
    this.rootView = rootView;
    this.btnAddDesc = btnAddDesc;
    this.btnAddMemBers = btnAddMemBers;
    this.layoutBar = layoutBar;
    this.layoutContactPerson = layoutContactPerson;
    this.layoutContactPersonEmpty = layoutContactPersonEmpty;
    this.layoutDesc = layoutDesc;
    this.layoutDescNotFound = layoutDescNotFound;
    this.layoutMemberDetail = layoutMemberDetail;
    this.rvContact = rvContact;
    this.rvMembers = rvMembers;
    this.tvContactPerson = tvContactPerson;
    this.tvCountMembers = tvCountMembers;
    this.tvDesc = tvDesc;
    this.tvDescTitle = tvDescTitle;
    this.tvMemBers = tvMemBers;
    this.tvMembersTitle = tvMembersTitle;
    this.tvNoContractPerson = tvNoContractPerson;
    this.tvNoDescDetail = tvNoDescDetail;
    this.tvNoDescTitle = tvNoDescTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout parameters while
    // returning the layout's own root rather than the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_team_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the nineteen required ids in a fixed order and keeps the current one in id so the
   * failure path can name it; for example, if btnAddDesc is found but btnAddMemBers is not, the
   * block is left with id equal to R.id.btnAddMemBers, and the message ends in a name of the form
   * package:id/btnAddMemBers.
   */
  @NonNull
  public static FragmentTeamDetailBinding bind(@NonNull View rootView) {
    // The first missing view ends the lookup and is reported by its resource name.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below with one
    // break instead of repeating the throw nineteen times.
    missingId: {
      id = R.id.btnAddDesc;
      MaterialButton btnAddDesc = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDesc == null) {
        break missingId;
      }

      id = R.id.btnAddMemBers;
      MaterialButton btnAddMemBers = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMemBers == null) {
        break missingId;
      }

      id = R.id.layoutBar;
      // Looked up as a plain View because it is the root of an included layout; it is passed to
      // LayoutBarBinding.bind only after the null check.
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layoutBar);

      id = R.id.layoutContactPerson;
      ConstraintLayout layoutContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactPerson == null) {
        break missingId;
      }

      id = R.id.layoutContactPersonEmpty;
      LinearLayout layoutContactPersonEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactPersonEmpty == null) {
        break missingId;
      }

      id = R.id.layoutDesc;
      ConstraintLayout layoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc == null) {
        break missingId;
      }

      id = R.id.layoutDescNotFound;
      LinearLayout layoutDescNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescNotFound == null) {
        break missingId;
      }

      id = R.id.layoutMemberDetail;
      FrameLayout layoutMemberDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemberDetail == null) {
        break missingId;
      }

      id = R.id.rvContact;
      RecyclerView rvContact = ViewBindings.findChildViewById(rootView, id);
      if (rvContact == null) {
        break missingId;
      }

      id = R.id.rvMembers;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.tvContactPerson;
      TextViewCustom tvContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPerson == null) {
        break missingId;
      }

      id = R.id.tvCountMembers;
      TextViewCustom tvCountMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvCountMembers == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextViewCustom tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDescTitle;
      TextViewCustom tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tvMemBers;
      TextViewCustom tvMemBers = ViewBindings.findChildViewById(rootView, id);
      if (tvMemBers == null) {
        break missingId;
      }

      id = R.id.tvMembersTitle;
      TextViewCustom tvMembersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMembersTitle == null) {
        break missingId;
      }

      id = R.id.tvNoContractPerson;
      TextViewCustom tvNoContractPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContractPerson == null) {
        break missingId;
      }

      id = R.id.tvNoDescDetail;
      TextViewCustom tvNoDescDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDescDetail == null) {
        break missingId;
      }

      id = R.id.tvNoDescTitle;
      TextViewCustom tvNoDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDescTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast assumes the root of this layout
      // is a ConstraintLayout.
      return new FragmentTeamDetailBinding((ConstraintLayout) rootView, btnAddDesc, btnAddMemBers,
          binding_layoutBar, layoutContactPerson, layoutContactPersonEmpty, layoutDesc,
          layoutDescNotFound, layoutMemberDetail, rvContact, rvMembers, tvContactPerson,
          tvCountMembers, tvDesc, tvDescTitle, tvMemBers, tvMembersTitle, tvNoContractPerson,
          tvNoDescDetail, tvNoDescTitle);
    }
    // getResourceName turns the failing numeric id back into its full resource name, and throws
    // Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name, and nothing is
    // constructed, so no partly filled binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
