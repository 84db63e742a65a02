/*
 * Holds typed references to the views of one upload file item: a delete button, an icon, a
 * RelativeLayout container and a name text view, all inside a LinearLayout root. Both inflate
 * methods inflate the item layout and hand its root to bind. bind looks up the four views by id in
 * a fixed order and builds the binding only when each one is found. Otherwise it throws with the
 * resource name of the first id missing, so a layout change that drops a listed id fails as soon
 * as the item is bound.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

/**
 * The private constructor leaves bind as the only way in, so all four view fields refer to views
 * that were found.
 */
public final class ViewUploadFileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout layoutUpload;

  @NonNull
  public final TextViewCustom tvName;

  private ViewUploadFileItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDelete,
      @NonNull ImageView iconImage, @NonNull RelativeLayout layoutUpload,
      @NonNull TextViewCustom tvName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.iconImage = iconImage;
    this.layoutUpload = layoutUpload;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUploadFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds getRoot() wherever the item
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUploadFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params, and passing false defers attaching to the
    // addView call below. That call throws a NullPointerException if attachToParent is true with a
    // null parent.
    View root = inflater.inflate(R.layout.view_upload_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUploadFileItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks here to the throw, with id left at the view that was not found.
    // For example, if only layout_upload is missing, btn_delete and icon_image succeed and the
    // message names R.id.layout_upload.
    missingId: {
      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.layout_upload;
      RelativeLayout layoutUpload = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpload == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another class throws ClassCastException
      // after the four lookups succeed.
      return new ViewUploadFileItemBinding((LinearLayout) rootView, btnDelete, iconImage,
          layoutUpload, tvName);
    }
    // Resolves the failing numeric id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
