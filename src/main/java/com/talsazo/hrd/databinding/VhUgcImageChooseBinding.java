/*
 * Holds typed references to the seven child views of the vh_ugc_image_choose layout, whose root is
 * a CardView. inflate builds the view tree and hands it to bind, which looks up each child by id.
 * bind stops at the first child that is absent and throws a NullPointerException that names that
 * id; otherwise it returns a binding whose fields are all non-null.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhUgcImageChooseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgDisplayImage;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgImage;

  @NonNull
  public final LinearLayout layoutCheck;

  @NonNull
  public final LinearLayout layoutUpload;

  @NonNull
  public final LinearLayout layoutUploadText;

  @NonNull
  public final TextViewCustom tvUpload;

  private VhUgcImageChooseBinding(@NonNull CardView rootView, @NonNull ImageView imgDisplayImage,
      @NonNull ImageView imgIcon, @NonNull ImageView imgImage, @NonNull LinearLayout layoutCheck,
      @NonNull LinearLayout layoutUpload, @NonNull LinearLayout layoutUploadText,
      @NonNull TextViewCustom tvUpload) {
    this.rootView = rootView;
    this.imgDisplayImage = imgDisplayImage;
    this.imgIcon = imgIcon;
    this.imgImage = imgImage;
    this.layoutCheck = layoutCheck;
    this.layoutUpload = layoutUpload;
    this.layoutUploadText = layoutUploadText;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static VhUgcImageChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhUgcImageChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is left to the
    // explicit addView below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.vh_ugc_image_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhUgcImageChooseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // break missingId skips the return and jumps to the resource-name lookup for the id last
    // assigned, so the reported view is always the first missing one in this order.
    missingId: {
      id = R.id.imgDisplayImage;
      // findChildViewById searches beneath rootView, not rootView itself, so an id set on the root
      // does not satisfy it.
      ImageView imgDisplayImage = ViewBindings.findChildViewById(rootView, id);
      if (imgDisplayImage == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgImage;
      ImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.layoutCheck;
      LinearLayout layoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck == null) {
        break missingId;
      }

      id = R.id.layoutUpload;
      LinearLayout layoutUpload = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpload == null) {
        break missingId;
      }

      id = R.id.layoutUploadText;
      LinearLayout layoutUploadText = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadText == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextViewCustom tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // The cast assumes the root is a CardView; any other root type fails here with a
      // ClassCastException even when every child is found.
      return new VhUgcImageChooseBinding((CardView) rootView, imgDisplayImage, imgIcon, imgImage,
          layoutCheck, layoutUpload, layoutUploadText, tvUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
