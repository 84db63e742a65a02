/*
 * Binds the three child views of vh_profile5_menu: two ShapeableImageView instances and a title
 * text view. inflate creates the tree and bind finds each child by id in turn. bind builds the
 * holder, or throws a NullPointerException naming the first id it could not find.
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

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class VhProfile5MenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ShapeableImageView, so the view under img in the layout must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final ShapeableImageView imgDirection;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Private constructor; bind is the only caller and has already checked each view for null.
   */
  private VhProfile5MenuBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView img,
      @NonNull ShapeableImageView imgDirection, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.img = img;
    this.imgDirection = imgDirection;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhProfile5MenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params without attaching; addView attaches only when
   * attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static VhProfile5MenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_profile5_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout inflated from vh_profile5_menu; the lookups run img,
   * img_direction, tv_title.
   */
  @NonNull
  public static VhProfile5MenuBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    // On a break, id still holds the last id tried; for example, a missing img_direction is
    // reported even if tv_title is also absent.
    missingId: {
      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_direction;
      ShapeableImageView imgDirection = ViewBindings.findChildViewById(rootView, id);
      if (imgDirection == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException for any
      // other root class.
      return new VhProfile5MenuBinding((ConstraintLayout) rootView, img, imgDirection, tvTitle);
    }
    // Converts the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
