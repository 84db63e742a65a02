/*
 * Wraps the inflated vh_live_chat_other layout, a ConstraintLayout root holding a circular profile
 * image and three text views for the message, name and time. Both inflate overloads end in bind,
 * which looks up the four children by id in a fixed order. bind returns a binding only when all
 * four are present; otherwise it throws an exception naming the first view it could not find.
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

public final class VhLiveChatOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final TextViewCustom tvMessage;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvTime;

  private VhLiveChatOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgProfile, @NonNull TextViewCustom tvMessage,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvTime) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLiveChatOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLiveChatOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's own root, so bind searches this item
    // and not the parent. When attachToParent is true the root is added by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.vh_live_chat_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLiveChatOtherBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw with id still
    // holding the id that failed. Lookups stop at the first miss, so later views are not checked.
    missingId: {
      id = R.id.imgProfile;
      // CircleImageView comes from the de.hdodenhof circleimageview library; a view under this id
      // must be of that type to fit the field.
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextViewCustom tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextViewCustom tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the ConstraintLayout cast then fails with
      // ClassCastException if the root is of another type.
      return new VhLiveChatOtherBinding((ConstraintLayout) rootView, imgProfile, tvMessage, tvName,
          tvTime);
    }
    // If, say, imgProfile and tvTime are both missing, only imgProfile is named, because it is
    // checked first; the message ends in id/imgProfile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
