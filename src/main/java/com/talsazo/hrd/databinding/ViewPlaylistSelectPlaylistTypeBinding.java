/*
 * Wraps the view_playlist_select_playlist_type layout in a typed holder of seventeen named
 * children plus the root. Both inflate overloads create the tree and pass it to bind. bind fetches
 * each child by ID in a fixed order, stops at the first one that is absent, and reports that ID by
 * its resource name. The fields are final and set once in the private constructor, so a binding
 * either holds every child or is never created.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

public final class ViewPlaylistSelectPlaylistTypeBinding implements ViewBinding {
  /**
   * Root of the tree passed to bind, cast to ConstraintLayout. A root of another type makes bind
   * throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a separate ConstraintLayout found among the root's descendants, not the root itself.
   * bind searches below rootView for it by ID.
   */
  @NonNull
  public final ConstraintLayout backgroundSelectAccountToShare;

  @NonNull
  public final EditTextCustom edtSelectAccountToShare;

  @NonNull
  public final EmptyView emptyViewPlaylistAccount;

  @NonNull
  public final ImageView icDropDown2;

  @NonNull
  public final LinearLayout layoutDropDownSelectPersonToShare;

  @NonNull
  public final LinearLayout layoutPersonal;

  @NonNull
  public final LinearLayout layoutPublic;

  @NonNull
  public final RadioButton radioBtnPersonal;

  @NonNull
  public final RadioButton radioBtnPublic;

  /**
   * The RecyclerView is only looked up here; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rvItemPlaylistAccountList;

  @NonNull
  public final TextViewCustom tvPersonalDescription;

  @NonNull
  public final TextViewCustom tvPublicDescription;

  @NonNull
  public final TextViewCustom tvSelectPersonal;

  @NonNull
  public final TextViewCustom tvTitlePersonal;

  @NonNull
  public final TextViewCustom tvTitlePublic;

  @NonNull
  public final TextViewCustom tvTitleSelectPlaylistType;

  /**
   * The parameter order must match the argument order in bind exactly. Several parameters share a
   * type (LinearLayout, RadioButton, TextViewCustom), so a swapped pair would still compile but
   * would bind the wrong views.
   */
  private ViewPlaylistSelectPlaylistTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundSelectAccountToShare,
      @NonNull EditTextCustom edtSelectAccountToShare,
      @NonNull EmptyView emptyViewPlaylistAccount, @NonNull ImageView icDropDown2,
      @NonNull LinearLayout layoutDropDownSelectPersonToShare,
      @NonNull LinearLayout layoutPersonal, @NonNull LinearLayout layoutPublic,
      @NonNull RadioButton radioBtnPersonal, @NonNull RadioButton radioBtnPublic,
      @NonNull RecyclerView rvItemPlaylistAccountList,
      @NonNull TextViewCustom tvPersonalDescription,
      @NonNull TextViewCustom tvPublicDescription, @NonNull TextViewCustom tvSelectPersonal,
      @NonNull TextViewCustom tvTitlePersonal, @NonNull TextViewCustom tvTitlePublic,
      @NonNull TextViewCustom tvTitleSelectPlaylistType) {
    this.rootView = rootView;
    this.backgroundSelectAccountToShare = backgroundSelectAccountToShare;
    this.edtSelectAccountToShare = edtSelectAccountToShare;
    this.emptyViewPlaylistAccount = emptyViewPlaylistAccount;
    this.icDropDown2 = icDropDown2;
    this.layoutDropDownSelectPersonToShare = layoutDropDownSelectPersonToShare;
    this.layoutPersonal = layoutPersonal;
    this.layoutPublic = layoutPublic;
    this.radioBtnPersonal = radioBtnPersonal;
    this.radioBtnPublic = radioBtnPublic;
    this.rvItemPlaylistAccountList = rvItemPlaylistAccountList;
    this.tvPersonalDescription = tvPersonalDescription;
    this.tvPublicDescription = tvPublicDescription;
    this.tvSelectPersonal = tvSelectPersonal;
    this.tvTitlePersonal = tvTitlePersonal;
    this.tvTitlePublic = tvTitlePublic;
    this.tvTitleSelectPlaylistType = tvTitleSelectPlaylistType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlaylistSelectPlaylistTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlaylistSelectPlaylistTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root and bind can cast it.
    // Adding the root to the parent happens in the next step, only when requested.
    View root = inflater.inflate(R.layout.view_playlist_select_playlist_type, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlaylistSelectPlaylistTypeBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the ID
    // whose lookup failed.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several are absent. For
      // example, if both radioBtnPublic and tvTitlePublic are missing, the break happens at
      // radioBtnPublic and that name appears in the error.
      id = R.id.backgroundSelectAccountToShare;
      // findChildViewById is generic, so the cast to ConstraintLayout happens at this assignment.
      // A view that has this ID but a different class throws ClassCastException instead of taking
      // the missing-ID path.
      ConstraintLayout backgroundSelectAccountToShare = ViewBindings.findChildViewById(rootView, id);
      if (backgroundSelectAccountToShare == null) {
        break missingId;
      }

      id = R.id.edtSelectAccountToShare;
      EditTextCustom edtSelectAccountToShare = ViewBindings.findChildViewById(rootView, id);
      if (edtSelectAccountToShare == null) {
        break missingId;
      }

      id = R.id.emptyViewPlaylistAccount;
      EmptyView emptyViewPlaylistAccount = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewPlaylistAccount == null) {
        break missingId;
      }

      id = R.id.icDropDown2;
      ImageView icDropDown2 = ViewBindings.findChildViewById(rootView, id);
      if (icDropDown2 == null) {
        break missingId;
      }

      id = R.id.layoutDropDownSelectPersonToShare;
      LinearLayout layoutDropDownSelectPersonToShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutDropDownSelectPersonToShare == null) {
        break missingId;
      }

      id = R.id.layoutPersonal;
      LinearLayout layoutPersonal = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonal == null) {
        break missingId;
      }

      id = R.id.layoutPublic;
      LinearLayout layoutPublic = ViewBindings.findChildViewById(rootView, id);
      if (layoutPublic == null) {
        break missingId;
      }

      id = R.id.radioBtnPersonal;
      RadioButton radioBtnPersonal = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnPersonal == null) {
        break missingId;
      }

      id = R.id.radioBtnPublic;
      RadioButton radioBtnPublic = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnPublic == null) {
        break missingId;
      }

      id = R.id.rvItemPlaylistAccountList;
      RecyclerView rvItemPlaylistAccountList = ViewBindings.findChildViewById(rootView, id);
      if (rvItemPlaylistAccountList == null) {
        break missingId;
      }

      id = R.id.tvPersonalDescription;
      TextViewCustom tvPersonalDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalDescription == null) {
        break missingId;
      }

      id = R.id.tvPublicDescription;
      TextViewCustom tvPublicDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicDescription == null) {
        break missingId;
      }

      id = R.id.tvSelectPersonal;
      TextViewCustom tvSelectPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPersonal == null) {
        break missingId;
      }

      id = R.id.tvTitlePersonal;
      TextViewCustom tvTitlePersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePersonal == null) {
        break missingId;
      }

      id = R.id.tvTitlePublic;
      TextViewCustom tvTitlePublic = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePublic == null) {
        break missingId;
      }

      id = R.id.tvTitleSelectPlaylistType;
      TextViewCustom tvTitleSelectPlaylistType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSelectPlaylistType == null) {
        break missingId;
      }

      // This is reached only after all seventeen lookups returned non-null. The arguments follow
      // the constructor's parameter order.
      return new ViewPlaylistSelectPlaylistTypeBinding((ConstraintLayout) rootView,
          backgroundSelectAccountToShare, edtSelectAccountToShare, emptyViewPlaylistAccount,
          icDropDown2, layoutDropDownSelectPersonToShare, layoutPersonal, layoutPublic,
          radioBtnPersonal, radioBtnPublic, rvItemPlaylistAccountList, tvPersonalDescription,
          tvPublicDescription, tvSelectPersonal, tvTitlePersonal, tvTitlePublic,
          tvTitleSelectPlaylistType);
    }
    // getResourceName turns the numeric ID into a readable name, so the message reads "Missing
    // required view with ID: " followed by something like package:id/tvTitlePublic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
