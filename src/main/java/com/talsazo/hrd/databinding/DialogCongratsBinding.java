/*
 * Wraps the dialog_congrats layout, whose thirteen named views span an animation, two buttons, an
 * image, three containers and six text views. Either inflate overload creates the tree and
 * forwards it to bind. bind resolves the ids one at a time and aborts with a NullPointerException
 * on the first that has no view. When all are found, bind hands them to the private constructor in
 * the same order it resolved them. The instance keeps nothing but these final references, so it
 * reflects whatever state the views hold at the moment they are read.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.button.MaterialButton;

public final class DialogCongratsBinding implements ViewBinding {
  /**
   * Root of the layout, exposed by getRoot. bind casts the passed view to ConstraintLayout, so the
   * layout root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found through the id animation_view. An exception about this view shows that spelling, not the
   * field name.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView img;

  /**
   * A ConstraintLayout nested inside the root; it is distinct from rootView, even though both have
   * the same type.
   */
  @NonNull
  public final ConstraintLayout layoutButton;

  @NonNull
  public final LinearLayout layoutDateTime;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final TextViewCustom tvDate;

  @NonNull
  public final TextViewCustom tvDesc;

  @NonNull
  public final TextViewCustom tvTime;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvTitleDate;

  @NonNull
  public final TextViewCustom tvTitleTime;

  private DialogCongratsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnConfirm, @NonNull ImageView img,
      @NonNull ConstraintLayout layoutButton, @NonNull LinearLayout layoutDateTime,
      @NonNull LinearLayout layoutText, @NonNull TextViewCustom tvDate,
      @NonNull TextViewCustom tvDesc, @NonNull TextViewCustom tvTime,
      @NonNull TextViewCustom tvTitle, @NonNull TextViewCustom tvTitleDate,
      @NonNull TextViewCustom tvTitleTime) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.img = img;
    this.layoutButton = layoutButton;
    this.layoutDateTime = layoutDateTime;
    this.layoutText = layoutText;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitleDate = tvTitleDate;
    this.tvTitleTime = tvTitleTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCongratsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, which leaves the new root without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCongratsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute layout params while keeping the view unattached.
    // The view is attached only by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_congrats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCongratsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The ids are checked in alphabetical order, from animation_view to tvTitleTime. When several
    // are absent, the one reported is the earliest in that order. Example: if both img and tvDate
    // are missing, the break happens at img with id set to R.id.img, and tvDate is never checked.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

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

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      ConstraintLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layoutDateTime;
      LinearLayout layoutDateTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateTime == null) {
        break missingId;
      }

      id = R.id.layoutText;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextViewCustom tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextViewCustom tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDate;
      TextViewCustom tvTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDate == null) {
        break missingId;
      }

      id = R.id.tvTitleTime;
      TextViewCustom tvTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTime == null) {
        break missingId;
      }

      // This point is reached only after all thirteen lookups succeeded, so every constructor
      // argument is non-null.
      return new DialogCongratsBinding((ConstraintLayout) rootView, animationView, btnCancel,
          btnConfirm, img, layoutButton, layoutDateTime, layoutText, tvDate, tvDesc, tvTime,
          tvTitle, tvTitleDate, tvTitleTime);
    }
    // Converts the int id held at the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
