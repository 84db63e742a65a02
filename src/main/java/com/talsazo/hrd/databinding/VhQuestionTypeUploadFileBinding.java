/*
 * Gives typed access to the thirteen child views of the vh_question_type_upload_file layout, plus
 * its LinearLayout root. The inflate overloads create the layout and hand the root to bind, while
 * bind alone works on a root that is already inflated. bind looks up the children one at a time,
 * in the order of the constructor's parameters. It constructs the instance only after every lookup
 * succeeds, so no public field is ever null on a returned object. An absent child ends binding
 * with a NullPointerException naming its resource id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.button.MaterialButton;

public final class VhQuestionTypeUploadFileBinding implements ViewBinding {
  /**
   * Layout root; bind casts it to LinearLayout, and a root of any other class fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ImageView looked up first in bind, so it is the id reported when several children are missing,
   * this one included.
   */
  @NonNull
  public final ImageView btnDelete;

  /**
   * A MaterialButton from the Material Components library, not a plain Button, so its
   * Material-specific setters are available.
   */
  @NonNull
  public final MaterialButton btnUpload;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextViewCustom iconOptional;

  /**
   * layoutProgress and layoutUpload are both RelativeLayouts, looked up by separate ids, so each
   * can be shown or hidden independently.
   */
  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final RelativeLayout layoutUpload;

  @NonNull
  public final LinearLayout layoutUploadDesc;

  @NonNull
  public final TextViewCustom tvImageName;

  @NonNull
  public final TextViewCustom tvLimit;

  @NonNull
  public final TextViewCustom tvQuestionNumber;

  @NonNull
  public final TextViewCustom tvSubTitle;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * ProgressBar looked up last, so it is reported only when all twelve earlier children were
   * found.
   */
  @NonNull
  public final ProgressBar uploadProgressBar;

  /**
   * Private, with fourteen parameters whose order must match the call at the end of bind. Swapping
   * two arguments of the same type, such as the two RelativeLayouts, would still compile but bind
   * the wrong views.
   */
  private VhQuestionTypeUploadFileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDelete, @NonNull MaterialButton btnUpload, @NonNull ImageView iconImage,
      @NonNull TextViewCustom iconOptional, @NonNull RelativeLayout layoutProgress,
      @NonNull RelativeLayout layoutUpload, @NonNull LinearLayout layoutUploadDesc,
      @NonNull TextViewCustom tvImageName, @NonNull TextViewCustom tvLimit,
      @NonNull TextViewCustom tvQuestionNumber, @NonNull TextViewCustom tvSubTitle,
      @NonNull TextViewCustom tvTitle, @NonNull ProgressBar uploadProgressBar) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnUpload = btnUpload;
    this.iconImage = iconImage;
    this.iconOptional = iconOptional;
    this.layoutProgress = layoutProgress;
    this.layoutUpload = layoutUpload;
    this.layoutUploadDesc = layoutUploadDesc;
    this.tvImageName = tvImageName;
    this.tvLimit = tvLimit;
    this.tvQuestionNumber = tvQuestionNumber;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.uploadProgressBar = uploadProgressBar;
  }

  /**
   * Returns the LinearLayout root rather than the plain View that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhQuestionTypeUploadFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ XML attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhQuestionTypeUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that inflate returns the layout root, not parent. When
    // requested, attaching happens on the next line.
    View root = inflater.inflate(R.layout.vh_question_type_upload_file, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhQuestionTypeUploadFileBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      // Setting id before every lookup keeps the failing id available after the break. For
      // example, if tvLimit and uploadProgressBar are both absent, tvLimit is reported because it
      // comes earlier.
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      MaterialButton btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iconOptional;
      TextViewCustom iconOptional = ViewBindings.findChildViewById(rootView, id);
      if (iconOptional == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layoutUpload;
      RelativeLayout layoutUpload = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpload == null) {
        break missingId;
      }

      id = R.id.layoutUploadDesc;
      LinearLayout layoutUploadDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadDesc == null) {
        break missingId;
      }

      id = R.id.tvImageName;
      TextViewCustom tvImageName = ViewBindings.findChildViewById(rootView, id);
      if (tvImageName == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextViewCustom tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tvQuestionNumber;
      TextViewCustom tvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextViewCustom tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.uploadProgressBar;
      ProgressBar uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      return new VhQuestionTypeUploadFileBinding((LinearLayout) rootView, btnDelete, btnUpload,
          iconImage, iconOptional, layoutProgress, layoutUpload, layoutUploadDesc, tvImageName,
          tvLimit, tvQuestionNumber, tvSubTitle, tvTitle, uploadProgressBar);
    }
    // getResourceName gives the full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
