/*
 * Gives typed access to the views of the vh_edit_pin_room layout. inflate builds the layout and
 * passes its root to bind, and bind can also be used on a view that already exists. bind looks up
 * each required child under the root and calls the private constructor only when all of them are
 * present. Every public field of a returned instance is therefore non-null and fixed from then on.
 * A missing child stops binding with a NullPointerException that names that child's resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.imageview.ShapeableImageView;

public final class VhEditPinRoomBinding implements ViewBinding {
  /**
   * Returned by getRoot and kept separate from layoutBody and layoutImage, which are
   * ConstraintLayouts found beneath this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnRemove;

  @NonNull
  public final ShapeableImageView btnReorder;

  @NonNull
  public final ShapeableImageView imgBackground;

  @NonNull
  public final ShapeableImageView imgCoordinator;

  @NonNull
  public final ShapeableImageView imgProfile;

  @NonNull
  public final ConstraintLayout layoutBody;

  @NonNull
  public final ConstraintLayout layoutImage;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final TextViewCustom tvDefaultPic;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvType;

  /**
   * Reached only from bind once every child has been found, so no argument here is null.
   */
  private VhEditPinRoomBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnRemove,
      @NonNull ShapeableImageView btnReorder, @NonNull ShapeableImageView imgBackground,
      @NonNull ShapeableImageView imgCoordinator, @NonNull ShapeableImageView imgProfile,
      @NonNull ConstraintLayout layoutBody, @NonNull ConstraintLayout layoutImage,
      @NonNull LinearLayout layoutName, @NonNull TextViewCustom tvDefaultPic,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvType) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.btnReorder = btnReorder;
    this.imgBackground = imgBackground;
    this.imgCoordinator = imgCoordinator;
    this.imgProfile = imgProfile;
    this.layoutBody = layoutBody;
    this.layoutImage = layoutImage;
    this.layoutName = layoutName;
    this.tvDefaultPic = tvDefaultPic;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhEditPinRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is neither given container LayoutParams nor attached,
    // so the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhEditPinRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching as false lets the inflater size the root for that container
    // but still return the root itself. Attachment happens only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.vh_edit_pin_room, parent, false);
    // A true attachToParent with a null parent fails at addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhEditPinRoomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break carries control past this block to the throw, with id set to the child that could
    // not be found. Only a full pass reaches the return inside.
    missingId: {
      id = R.id.btnRemove;
      FrameLayout btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btnReorder;
      ShapeableImageView btnReorder = ViewBindings.findChildViewById(rootView, id);
      if (btnReorder == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ShapeableImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgCoordinator;
      ShapeableImageView imgCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (imgCoordinator == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ShapeableImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.layoutBody;
      ConstraintLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      ConstraintLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layoutName;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.tvDefaultPic;
      TextViewCustom tvDefaultPic = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultPic == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextViewCustom tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here. A different root type raises ClassCastException
      // instead of the missing-view error.
      return new VhEditPinRoomBinding((ConstraintLayout) rootView, btnRemove, btnReorder,
          imgBackground, imgCoordinator, imgProfile, layoutBody, layoutImage, layoutName,
          tvDefaultPic, tvName, tvType);
    }
    // Example: if btnRemove is found but btnReorder is absent, the second lookup breaks out with
    // id equal to R.id.btnReorder and the message names that resource. imgBackground and the later
    // children are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
