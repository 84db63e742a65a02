/*
 * Wraps one file item from the vh_room_file_item layout. inflate builds the tree, bind finds the
 * background and file images and the name and size text views under the ConstraintLayout root, and
 * the private constructor keeps them in final fields. No wrapper is made unless all four are
 * present, so callers can use every public field without null checks.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.imageview.ShapeableImageView;

public final class VhRoomFileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgBackground;

  @NonNull
  public final ShapeableImageView imgFile;

  @NonNull
  public final TextViewCustom tvFileName;

  @NonNull
  public final TextViewCustom tvFileSize;

  @NonNull
  public static VhRoomFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form gives no parent, so the root is not attached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhRoomFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the following addView rather than by the inflater, so a true
    // flag requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_room_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private VhRoomFileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgBackground, @NonNull ShapeableImageView imgFile,
      @NonNull TextViewCustom tvFileName, @NonNull TextViewCustom tvFileSize) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgFile = imgFile;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
  }

  @NonNull
  public static VhRoomFileItemBinding bind(@NonNull View rootView) {
    // On the first required child that is missing, its ID is reported.
    int id;
    // Images are checked before text. If imgFile is absent, the message names imgFile and neither
    // text view is searched for.
    missingId: {
      id = R.id.imgBackground;
      ShapeableImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgFile;
      ShapeableImageView imgFile = ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextViewCustom tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextViewCustom tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root cast requires a
      // ConstraintLayout.
      return new VhRoomFileItemBinding((ConstraintLayout) rootView, imgBackground, imgFile,
          tvFileName, tvFileSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
