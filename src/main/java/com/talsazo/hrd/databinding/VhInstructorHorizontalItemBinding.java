package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VhInstructorHorizontalItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgArrowRight;

  /**
   * Typed as CircleImageView, so the layout must declare that class, or a subclass of it, under
   * img_instructor. Any other view type there fails at the typed assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView imgInstructor;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvPosition;

  @NonNull
  public final TextViewCustom tvSendMessage;

  private VhInstructorHorizontalItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgArrowRight, @NonNull CircleImageView imgInstructor,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvPosition,
      @NonNull TextViewCustom tvSendMessage) {
    this.rootView = rootView;
    this.imgArrowRight = imgArrowRight;
    this.imgInstructor = imgInstructor;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvSendMessage = tvSendMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhInstructorHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhInstructorHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is, so parent is used only to build
    // layout params for the root. Attaching is a separate addView step.
    View root = inflater.inflate(R.layout.vh_instructor_horizontal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhInstructorHorizontalItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // Lookups run in field order, and id always holds the one just tried. If both
      // img_arrow_right and tv_name were absent, the report would name img_arrow_right.
      id = R.id.img_arrow_right;
      ImageView imgArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRight == null) {
        break missingId;
      }

      id = R.id.img_instructor;
      CircleImageView imgInstructor = ViewBindings.findChildViewById(rootView, id);
      if (imgInstructor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextViewCustom tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_send_message;
      TextViewCustom tvSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMessage == null) {
        break missingId;
      }

      return new VhInstructorHorizontalItemBinding((RelativeLayout) rootView, imgArrowRight,
          imgInstructor, tvName, tvPosition, tvSendMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
