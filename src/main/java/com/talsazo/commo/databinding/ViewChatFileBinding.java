/*
 * Wraps the view tree of R.layout.view_chat_file: a LinearLayout root holding a
 * ShapeableImageView, an inner LinearLayout and two TextViewCustom fields. inflate produces the
 * root, and bind resolves the four children, returning a binding only when all of them exist.
 * Otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewChatFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imgFile;

  @NonNull
  public final LinearLayout layoutFile;

  @NonNull
  public final TextViewCustom tvFileName;

  @NonNull
  public final TextViewCustom tvFileSize;

  private ViewChatFileBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView imgFile,
      @NonNull LinearLayout layoutFile, @NonNull TextViewCustom tvFileName,
      @NonNull TextViewCustom tvFileSize) {
    this.rootView = rootView;
    this.imgFile = imgFile;
    this.layoutFile = layoutFile;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only informs inflation; attaching is done separately with addView, so the returned
   * binding wraps the inflated root. If attachToParent is true and parent is null, a
   * NullPointerException is thrown.
   */
  @NonNull
  public static ViewChatFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatFileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Checks run in the order imgFile, layoutFile, tvFileName, tvFileSize. If layoutFile and
    // tvFileSize were both absent, the message would name layoutFile.
    missingId: {
      id = R.id.imgFile;
      ShapeableImageView imgFile = ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
        break missingId;
      }

      id = R.id.layoutFile;
      LinearLayout layoutFile = ViewBindings.findChildViewById(rootView, id);
      if (layoutFile == null) {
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

      // The cast fails with ClassCastException unless the root is a LinearLayout.
      return new ViewChatFileBinding((LinearLayout) rootView, imgFile, layoutFile, tvFileName,
          tvFileSize);
    }
    // Only reached after a break, when id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
