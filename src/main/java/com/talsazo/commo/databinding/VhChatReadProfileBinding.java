/*
 * Wraps the vh_chat_read_profile layout: a LinearLayout root holding one required
 * ShapeableImageView. inflate builds the view tree, and bind looks the image up by id, throwing
 * with that id when it is absent.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class VhChatReadProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imgProfile;

  /**
   * Private; bind calls it only after the image lookup returned non-null.
   */
  private VhChatReadProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imgProfile) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhChatReadProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChatReadProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root; it is attached below only on request, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.vh_chat_read_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChatReadProfileBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    // id is stored before the lookup so the break carries it to the error.
    missingId: {
      id = R.id.imgProfile;
      // The search covers the descendants of rootView; a view of another type under this id throws
      // ClassCastException.
      ShapeableImageView imgProfile = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new VhChatReadProfileBinding((LinearLayout) rootView, imgProfile);
    }
    // getResourceName gives the package:id/name form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
