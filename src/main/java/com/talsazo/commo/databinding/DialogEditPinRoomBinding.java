/*
 * Binds the dialog_edit_pin_room layout, whose root is a FrameLayout rather than the
 * ConstraintLayout used by the other dialog bindings here. It exposes cancel, close and save
 * controls, two inner ConstraintLayouts, a pinned-room list, two text views and a plain view with
 * the id view. The inflate overloads build the tree and call bind, which resolves all nine
 * children in order and throws naming the first one missing.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.button.MaterialButton;

public final class DialogEditPinRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ConstraintLayout layoutButton;

  @NonNull
  public final ConstraintLayout layoutDialog;

  @NonNull
  public final RecyclerView rvPinRoom;

  @NonNull
  public final TextViewCustom tvNoPin;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final View view;

  private DialogEditPinRoomBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull ImageView btnClose,
      @NonNull MaterialButton btnSave, @NonNull ConstraintLayout layoutButton,
      @NonNull ConstraintLayout layoutDialog, @NonNull RecyclerView rvPinRoom,
      @NonNull TextViewCustom tvNoPin, @NonNull TextViewCustom tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.layoutButton = layoutButton;
    this.layoutDialog = layoutDialog;
    this.rvPinRoom = rvPinRoom;
    this.tvNoPin = tvNoPin;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditPinRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditPinRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build matching layout params; attaching happens below when
    // requested, and then the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_edit_pin_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditPinRoomBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Nine lookups run in declaration order, from btnCancel to view. Example: if the first eight
    // are present and the last is missing, the break leaves id at R.id.view and the message names
    // id/view.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      ConstraintLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layoutDialog;
      ConstraintLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      id = R.id.rvPinRoom;
      RecyclerView rvPinRoom = ViewBindings.findChildViewById(rootView, id);
      if (rvPinRoom == null) {
        break missingId;
      }

      id = R.id.tvNoPin;
      TextViewCustom tvNoPin = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPin == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All nine views were found, so the remaining risk is the root cast, which requires a
      // FrameLayout.
      return new DialogEditPinRoomBinding((FrameLayout) rootView, btnCancel, btnClose, btnSave,
          layoutButton, layoutDialog, rvPinRoom, tvNoPin, tvTitle, view);
    }
    // getResourceName gives the full package:id/name string, which is what ends up in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
