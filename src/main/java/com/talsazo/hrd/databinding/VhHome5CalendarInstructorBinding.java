/*
 * Binds the two CircleImageView children of the vh_home5_calendar_instructor layout, whose root is
 * a ConstraintLayout. inflate builds the tree and bind resolves imgAvatar, then imgMore. It builds
 * the binding only if both exist and otherwise throws with the missing view's resource name.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VhHome5CalendarInstructorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final CircleImageView imgMore;

  private VhHome5CalendarInstructorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull CircleImageView imgMore) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgMore = imgMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhHome5CalendarInstructorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhHome5CalendarInstructorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is attached by addView instead, so
    // a true flag with a null parent fails at that call.
    View root = inflater.inflate(R.layout.vh_home5_calendar_instructor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhHome5CalendarInstructorBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // imgAvatar is checked first, so when both views are absent the error names imgAvatar.
      id = R.id.imgAvatar;
      CircleImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgMore;
      CircleImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root that is not a ConstraintLayout
      // passes the ID checks and then throws ClassCastException.
      return new VhHome5CalendarInstructorBinding((ConstraintLayout) rootView, imgAvatar, imgMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
