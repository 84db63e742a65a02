/*
 * Holds typed references to the vh_enroll layout's images, text views and containers. inflate
 * builds the layout and passes its root to bind, and bind can also wrap a view built elsewhere.
 * bind looks up each required child in a fixed order and constructs the object only if all of them
 * exist, so every public field is non-null and unchanging afterwards. The first child found
 * missing ends binding with a NullPointerException naming its resource.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.imageview.ShapeableImageView;

public final class VhEnrollBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set from the view passed to bind after a cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgBackground;

  @NonNull
  public final ShapeableImageView imgEnroll;

  /**
   * Declared as a plain ImageView, unlike the ShapeableImageView fields. The assignment in bind
   * casts to this type, so a view of an unrelated class with this ID would throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView imgEnrollType;

  @NonNull
  public final ConstraintLayout layoutBody;

  @NonNull
  public final FrameLayout layoutSelected;

  @NonNull
  public final TextViewCustom tvEnrollName;

  @NonNull
  public final TextViewCustom tvEnrollTeacher;

  @NonNull
  public final TextViewCustom tvEnrollType;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private VhEnrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgBackground, @NonNull ShapeableImageView imgEnroll,
      @NonNull ImageView imgEnrollType, @NonNull ConstraintLayout layoutBody,
      @NonNull FrameLayout layoutSelected, @NonNull TextViewCustom tvEnrollName,
      @NonNull TextViewCustom tvEnrollTeacher, @NonNull TextViewCustom tvEnrollType) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgEnroll = imgEnroll;
    this.imgEnrollType = imgEnrollType;
    this.layoutBody = layoutBody;
    this.layoutSelected = layoutSelected;
    this.tvEnrollName = tvEnrollName;
    this.tvEnrollTeacher = tvEnrollTeacher;
    this.tvEnrollType = tvEnrollType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhEnrollBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is neither given container LayoutParams nor attached,
    // so the caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhEnrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false so the inflater returns the layout's root. The parent
    // is used only for LayoutParams.
    View root = inflater.inflate(R.layout.vh_enroll, parent, false);
    // The parent is dereferenced here, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhEnrollBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break jumps past this block with id set to the child being sought. Only a complete run
    // reaches the return inside.
    missingId: {
      id = R.id.imgBackground;
      ShapeableImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgEnroll;
      ShapeableImageView imgEnroll = ViewBindings.findChildViewById(rootView, id);
      if (imgEnroll == null) {
        break missingId;
      }

      id = R.id.imgEnrollType;
      ImageView imgEnrollType = ViewBindings.findChildViewById(rootView, id);
      if (imgEnrollType == null) {
        break missingId;
      }

      id = R.id.layoutBody;
      ConstraintLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layoutSelected;
      FrameLayout layoutSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelected == null) {
        break missingId;
      }

      id = R.id.tvEnrollName;
      TextViewCustom tvEnrollName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollName == null) {
        break missingId;
      }

      id = R.id.tvEnrollTeacher;
      TextViewCustom tvEnrollTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollTeacher == null) {
        break missingId;
      }

      id = R.id.tvEnrollType;
      TextViewCustom tvEnrollType = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrollType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Otherwise ClassCastException
      // is thrown here instead of the missing-view error.
      return new VhEnrollBinding((ConstraintLayout) rootView, imgBackground, imgEnroll, imgEnrollType,
          layoutBody, layoutSelected, tvEnrollName, tvEnrollTeacher, tvEnrollType);
    }
    // Example: if the first five children are found but tvEnrollName is missing, id equals
    // R.id.tvEnrollName and the message names that resource. tvEnrollTeacher and tvEnrollType are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
