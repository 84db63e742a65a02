/*
 * Binds the detail header layout's thirteen required child views to typed, final fields, with the
 * root exposed through getRoot. inflate inflates the layout and hands the root to bind. bind
 * resolves the children in a fixed order and builds the instance only when all are present;
 * otherwise it throws a NullPointerException naming the first absent id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class VhDetailHeaderInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bgContentId;

  @NonNull
  public final ShapeableImageView bgMandatory;

  /**
   * Despite the btn prefix, this is a TextViewCustom, not a button type.
   */
  @NonNull
  public final TextViewCustom btnAddToPlaylist;

  @NonNull
  public final MaterialButton btnEnroll;

  @NonNull
  public final LinearLayout layoutBtnEnroll;

  @NonNull
  public final LinearLayout layoutId;

  @NonNull
  public final TextViewCustom tvContentId;

  @NonNull
  public final TextViewCustom tvDescription;

  @NonNull
  public final TextViewCustom tvEnrollSchedule;

  @NonNull
  public final TextViewCustom tvMandatory;

  @NonNull
  public final TextViewCustom tvName;

  /**
   * Looked up by the ids view_content_id and view_mandatory. Error messages report those id names,
   * not these camelCase field names.
   */
  @NonNull
  public final ConstraintLayout viewContentId;

  @NonNull
  public final ConstraintLayout viewMandatory;

  /**
   * Private and unchecked. bind calls it only after every lookup has returned a non-null view.
   */
  private VhDetailHeaderInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bgContentId, @NonNull ShapeableImageView bgMandatory,
      @NonNull TextViewCustom btnAddToPlaylist, @NonNull MaterialButton btnEnroll,
      @NonNull LinearLayout layoutBtnEnroll, @NonNull LinearLayout layoutId,
      @NonNull TextViewCustom tvContentId, @NonNull TextViewCustom tvDescription,
      @NonNull TextViewCustom tvEnrollSchedule, @NonNull TextViewCustom tvMandatory,
      @NonNull TextViewCustom tvName, @NonNull ConstraintLayout viewContentId,
      @NonNull ConstraintLayout viewMandatory) {
    this.rootView = rootView;
    this.bgContentId = bgContentId;
    this.bgMandatory = bgMandatory;
    this.btnAddToPlaylist = btnAddToPlaylist;
    this.btnEnroll = btnEnroll;
    this.layoutBtnEnroll = layoutBtnEnroll;
    this.layoutId = layoutId;
    this.tvContentId = tvContentId;
    this.tvDescription = tvDescription;
    this.tvEnrollSchedule = tvEnrollSchedule;
    this.tvMandatory = tvMandatory;
    this.tvName = tvName;
    this.viewContentId = viewContentId;
    this.viewMandatory = viewMandatory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDetailHeaderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDetailHeaderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the inflated root rather than the parent passed
    // in.
    View root = inflater.inflate(R.layout.vh_detail_header_info, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. That is enforced only by the cast in the final return,
   * after all thirteen lookups succeed.
   */
  @NonNull
  public static VhDetailHeaderInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The first null lookup breaks out with id still set to that view's id. For example, if
    // btnEnroll is absent, the three lookups before it succeed, id is R.id.btnEnroll, and the
    // later ids are never tried.
    missingId: {
      id = R.id.bgContentId;
      ShapeableImageView bgContentId = ViewBindings.findChildViewById(rootView, id);
      if (bgContentId == null) {
        break missingId;
      }

      id = R.id.bgMandatory;
      ShapeableImageView bgMandatory = ViewBindings.findChildViewById(rootView, id);
      if (bgMandatory == null) {
        break missingId;
      }

      id = R.id.btnAddToPlaylist;
      TextViewCustom btnAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToPlaylist == null) {
        break missingId;
      }

      id = R.id.btnEnroll;
      MaterialButton btnEnroll = ViewBindings.findChildViewById(rootView, id);
      if (btnEnroll == null) {
        break missingId;
      }

      id = R.id.layoutBtnEnroll;
      LinearLayout layoutBtnEnroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnEnroll == null) {
        break missingId;
      }

      id = R.id.layoutId;
      LinearLayout layoutId = ViewBindings.findChildViewById(rootView, id);
      if (layoutId == null) {
        break missingId;
      }

      id = R.id.tvContentId;
      TextViewCustom tvContentId = ViewBindings.findChildViewById(rootView, id);
      if (tvContentId == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextViewCustom tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEnrollSchedule;
      TextViewCustom tvEnrollSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollSchedule == null) {
        break missingId;
      }

      id = R.id.tvMandatory;
      TextViewCustom tvMandatory = ViewBindings.findChildViewById(rootView, id);
      if (tvMandatory == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_content_id;
      ConstraintLayout viewContentId = ViewBindings.findChildViewById(rootView, id);
      if (viewContentId == null) {
        break missingId;
      }

      id = R.id.view_mandatory;
      ConstraintLayout viewMandatory = ViewBindings.findChildViewById(rootView, id);
      if (viewMandatory == null) {
        break missingId;
      }

      return new VhDetailHeaderInfoBinding((ConstraintLayout) rootView, bgContentId, bgMandatory,
          btnAddToPlaylist, btnEnroll, layoutBtnEnroll, layoutId, tvContentId, tvDescription,
          tvEnrollSchedule, tvMandatory, tvName, viewContentId, viewMandatory);
    }
    // Example message: "Missing required view with ID: com.talsazo.hrd:id/view_mandatory".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException even though nothing null is dereferenced, so
    // callers that want to catch it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
