/*
 * Holds typed references to the image view and two text views of the vh_quiz_user_list layout,
 * which has a ConstraintLayout root. Both inflate overloads end in bind, which looks up each view
 * by ID and builds the binding only when every view is found. If a view is absent, bind throws an
 * exception that names the first missing ID. Callers read the public final fields instead of
 * calling findViewById themselves.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhQuizUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgImage;

  @NonNull
  public final TextViewCustom tvUserAnswer;

  @NonNull
  public final TextViewCustom tvUserName;

  private VhQuizUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgImage, @NonNull TextViewCustom tvUserAnswer,
      @NonNull TextViewCustom tvUserName) {
    this.rootView = rootView;
    this.imgImage = imgImage;
    this.tvUserAnswer = tvUserAnswer;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhQuizUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhQuizUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root can take its layout params, but attaching is forced off
    // here and done by hand below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_quiz_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhQuizUserListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it holds the ID that
    // came back null. For example, a missing tv_user_answer gives "Missing required view with ID:
    // <package>:id/tv_user_answer".
    missingId: {
      id = R.id.img_image;
      CircleImageView imgImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.tv_user_answer;
      TextViewCustom tvUserAnswer = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
      if (tvUserAnswer == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextViewCustom tvUserName = (TextViewCustom) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new VhQuizUserListBinding((ConstraintLayout) rootView, imgImage, tvUserAnswer,
          tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
