/*
 * Binds the download button layout and exposes its image, its inner container, its label and its
 * root as final fields. inflate inflates R.layout.vh_download_button and calls bind. bind resolves
 * the ids in order and throws a NullPointerException naming the first one it cannot find. The root
 * LinearLayout is held twice, as rootView_ and as the public field rootView.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhDownloadButtonBinding implements ViewBinding {
  /**
   * This backs getRoot(); it holds the same object as the public field rootView, which already
   * uses the plain name.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final LinearLayout layoutDownload;

  /**
   * This is the layout's root itself, so it is the same object as getRoot(), not a child view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextViewCustom tvName;

  private VhDownloadButtonBinding(@NonNull LinearLayout rootView_, @NonNull ImageView imgDownload,
      @NonNull LinearLayout layoutDownload, @NonNull LinearLayout rootView,
      @NonNull TextViewCustom tvName) {
    this.rootView_ = rootView_;
    this.imgDownload = imgDownload;
    this.layoutDownload = layoutDownload;
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static VhDownloadButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDownloadButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only on the next line, and only when requested; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_download_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDownloadButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_download;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.layout_download;
      LinearLayout layoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownload == null) {
        break missingId;
      }

      // No id is looked up here, so id still holds R.id.layout_download. This step can fail only
      // with ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new VhDownloadButtonBinding((LinearLayout) rootView, imgDownload, layoutDownload,
          layoutRoot, tvName);
    }
    // Example: if tv_name is absent, img_download and layout_download resolve, id ends at
    // R.id.tv_name, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
