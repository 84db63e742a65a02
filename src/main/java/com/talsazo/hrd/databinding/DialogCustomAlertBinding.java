/*
 * Wraps the dialog_custom_alert layout, whose header, scrollable body, images, title and detail
 * texts and two buttons are exposed as final fields. Both inflate overloads produce the view tree
 * and pass it to bind. bind resolves the eight ids in turn and throws on the first that is absent.
 * Construction happens only after every id resolves, which keeps every field of an instance
 * non-null.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogCustomAlertBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the view it receives to ConstraintLayout,
   * so a root of another type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ShapeableImageView imgBackground;

  /**
   * Bound from the id img_logo. An error about this view reports that spelling rather than
   * imgLogo.
   */
  @NonNull
  public final ImageView imgLogo;

  /**
   * A ScrollView, so content placed in the body can scroll rather than being clipped.
   */
  @NonNull
  public final ScrollView layoutBody;

  /**
   * A ConstraintLayout nested under the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final TextViewCustom tvDetail;

  @NonNull
  public final TextViewCustom tvTitle;

  private DialogCustomAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull ShapeableImageView imgBackground, @NonNull ImageView imgLogo,
      @NonNull ScrollView layoutBody, @NonNull ConstraintLayout layoutHeader,
      @NonNull TextViewCustom tvDetail, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.imgBackground = imgBackground;
    this.imgLogo = imgLogo;
    this.layoutBody = layoutBody;
    this.layoutHeader = layoutHeader;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attach, so the root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only for layout params. Attaching is done by addView
    // below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_custom_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order is btnCancel, btnConfirm, imgBackground, img_logo, layoutBody,
    // layoutHeader, tvDetail and then tvTitle. When several views are missing, only the earliest
    // in this order is reported. Example: if layoutBody and tvTitle are both absent, the break
    // happens with id set to R.id.layoutBody.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ShapeableImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.layoutBody;
      ScrollView layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextViewCustom tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight views were found by this point, so each argument passed to the constructor is
      // non-null.
      return new DialogCustomAlertBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          imgBackground, imgLogo, layoutBody, layoutHeader, tvDetail, tvTitle);
    }
    // Looks up the resource name of the id left at the break and builds the exception message from
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
