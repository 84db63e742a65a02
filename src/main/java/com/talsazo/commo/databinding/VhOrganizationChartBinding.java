/*
 * Wraps one inflated vh_organization_chart layout and exposes twenty-four of its child views as
 * final public fields, alongside the root ConstraintLayout. Callers enter through inflate, which
 * builds the view tree, or through bind, which takes an existing tree. Both paths end in bind,
 * which finds every child by id and only then calls the private constructor. Because the
 * constructor is reached only after every lookup succeeds, none of the twenty-four child fields of
 * a returned instance is null. The fields never change after construction.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class VhOrganizationChartBinding implements ViewBinding {
  /**
   * The same view passed to bind, kept with its ConstraintLayout type so getRoot can return it
   * without a cast.
   */
  private final ConstraintLayout rootView;

  /**
   * Fields ending in User are looked up by their own ids, separate from the matching names without
   * the suffix, so each pair such as imgProfile and imgProfileUser points at two distinct views.
   */
  public final ShapeableImageView bgManagerCount;

  public final ShapeableImageView bgManagerCountUser;

  public final MaterialButton btnSend;

  public final ImageView imgIcEmail;

  public final ImageView imgIcTelephone;

  public final ImageView imgIconCommunity;

  public final ShapeableImageView imgProfile;

  public final ShapeableImageView imgProfileUser;

  public final ConstraintLayout layoutBtn;

  public final ConstraintLayout layoutManager;

  public final ConstraintLayout layoutManagerCount;

  public final ConstraintLayout layoutManagerCountUser;

  public final ConstraintLayout layoutUser;

  public final TextViewCustom tvDefaultPic;

  public final TextViewCustom tvDefaultPicUser;

  public final TextViewCustom tvDepartmentName;

  public final TextViewCustom tvEmail;

  public final TextViewCustom tvManagerCount;

  public final TextViewCustom tvManagerCountUser;

  public final TextViewCustom tvName;

  public final TextViewCustom tvNameUser;

  public final TextViewCustom tvPhoneNumber;

  public final TextViewCustom tvPosition;

  public final TextViewCustom tvPositionUser;

  /**
   * Private so that instances come only from bind, which passes views it has already checked for
   * null; the arguments follow the same order as the fields.
   */
  private VhOrganizationChartBinding(ConstraintLayout rootView,
      ShapeableImageView bgManagerCount, ShapeableImageView bgManagerCountUser,
      MaterialButton btnSend, ImageView imgIcEmail,
      ImageView imgIcTelephone, ImageView imgIconCommunity,
      ShapeableImageView imgProfile, ShapeableImageView imgProfileUser,
      ConstraintLayout layoutBtn, ConstraintLayout layoutManager,
      ConstraintLayout layoutManagerCount,
      ConstraintLayout layoutManagerCountUser, ConstraintLayout layoutUser,
      TextViewCustom tvDefaultPic, TextViewCustom tvDefaultPicUser,
      TextViewCustom tvDepartmentName, TextViewCustom tvEmail,
      TextViewCustom tvManagerCount, TextViewCustom tvManagerCountUser,
      TextViewCustom tvName, TextViewCustom tvNameUser,
      TextViewCustom tvPhoneNumber, TextViewCustom tvPosition,
      TextViewCustom tvPositionUser) {
    this.rootView = rootView;
    this.bgManagerCount = bgManagerCount;
    this.bgManagerCountUser = bgManagerCountUser;
    this.btnSend = btnSend;
    this.imgIcEmail = imgIcEmail;
    this.imgIcTelephone = imgIcTelephone;
    this.imgIconCommunity = imgIconCommunity;
    this.imgProfile = imgProfile;
    this.imgProfileUser = imgProfileUser;
    this.layoutBtn = layoutBtn;
    this.layoutManager = layoutManager;
    this.layoutManagerCount = layoutManagerCount;
    this.layoutManagerCountUser = layoutManagerCountUser;
    this.layoutUser = layoutUser;
    this.tvDefaultPic = tvDefaultPic;
    this.tvDefaultPicUser = tvDefaultPicUser;
    this.tvDepartmentName = tvDepartmentName;
    this.tvEmail = tvEmail;
    this.tvManagerCount = tvManagerCount;
    this.tvManagerCountUser = tvManagerCountUser;
    this.tvName = tvName;
    this.tvNameUser = tvNameUser;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPosition = tvPosition;
    this.tvPositionUser = tvPositionUser;
  }

  /**
   * Returns the view that bind received, which is also the view inflate created when the binding
   * came from inflate.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters are not built
   * from any container; use the three-argument form when a parent is known.
   */
  public static VhOrganizationChartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it receives addView; when false,
   * parent may be null and serves only to build layout parameters for the root.
   */
  public static VhOrganizationChartBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand keeps the returned view equal to the layout's
    // own root; with true, LayoutInflater would return parent instead, and bind would search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.vh_organization_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view tree already inflated from vh_organization_chart; the root must be a
   * ConstraintLayout, or the cast before construction throws ClassCastException even after all
   * lookups pass.
   */
  public static VhOrganizationChartBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup jumps to the end of this labelled block as soon as a view is absent, so lookups
    // stop at the first missing id; for example, if imgIcEmail and tvEmail were both absent, only
    // imgIcEmail would be reported because it is checked first.
    missingId: {
      id = R.id.bgManagerCount;
      ShapeableImageView bgManagerCount = ViewBindings.findChildViewById(rootView, id);
      if (bgManagerCount == null) {
        break missingId;
      }

      id = R.id.bgManagerCountUser;
      ShapeableImageView bgManagerCountUser = ViewBindings.findChildViewById(rootView, id);
      if (bgManagerCountUser == null) {
        break missingId;
      }

      id = R.id.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.imgIcEmail;
      ImageView imgIcEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgIcEmail == null) {
        break missingId;
      }

      id = R.id.imgIcTelephone;
      ImageView imgIcTelephone = ViewBindings.findChildViewById(rootView, id);
      if (imgIcTelephone == null) {
        break missingId;
      }

      id = R.id.imgIconCommunity;
      ImageView imgIconCommunity = ViewBindings.findChildViewById(rootView, id);
      if (imgIconCommunity == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ShapeableImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.imgProfileUser;
      ShapeableImageView imgProfileUser = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileUser == null) {
        break missingId;
      }

      id = R.id.layoutBtn;
      ConstraintLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.layoutManager;
      ConstraintLayout layoutManager = ViewBindings.findChildViewById(rootView, id);
      if (layoutManager == null) {
        break missingId;
      }

      id = R.id.layoutManagerCount;
      ConstraintLayout layoutManagerCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutManagerCount == null) {
        break missingId;
      }

      id = R.id.layoutManagerCountUser;
      ConstraintLayout layoutManagerCountUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutManagerCountUser == null) {
        break missingId;
      }

      id = R.id.layoutUser;
      ConstraintLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.tvDefaultPic;
      TextViewCustom tvDefaultPic = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultPic == null) {
        break missingId;
      }

      id = R.id.tvDefaultPicUser;
      TextViewCustom tvDefaultPicUser = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultPicUser == null) {
        break missingId;
      }

      id = R.id.tvDepartmentName;
      TextViewCustom tvDepartmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentName == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextViewCustom tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvManagerCount;
      TextViewCustom tvManagerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerCount == null) {
        break missingId;
      }

      id = R.id.tvManagerCountUser;
      TextViewCustom tvManagerCountUser = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerCountUser == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameUser;
      TextViewCustom tvNameUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNameUser == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextViewCustom tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextViewCustom tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvPositionUser;
      TextViewCustom tvPositionUser = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionUser == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null views, so every child field of
      // the new instance is set.
      return new VhOrganizationChartBinding((ConstraintLayout) rootView, bgManagerCount,
          bgManagerCountUser, btnSend, imgIcEmail, imgIcTelephone, imgIconCommunity, imgProfile,
          imgProfileUser, layoutBtn, layoutManager, layoutManagerCount, layoutManagerCountUser,
          layoutUser, tvDefaultPic, tvDefaultPicUser, tvDepartmentName, tvEmail, tvManagerCount,
          tvManagerCountUser, tvName, tvNameUser, tvPhoneNumber, tvPosition, tvPositionUser);
    }
    // id still holds the last id assigned, which is the one whose lookup failed; getResourceName
    // turns it into its package, type and entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a null return, so callers
    // never receive a binding with only some of its views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
