/*
 * Inflates dialog_downloading_custom and binds an ImageView, a ProgressBar and a TextViewCustom
 * under its RelativeLayout root. bind checks the three ids in order and throws a
 * NullPointerException naming the first one missing; otherwise the holder keeps all three for
 * direct use.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class DialogDownloadingCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ProgressBar progressBarDownload;

  @NonNull
  public final TextViewCustom tvStatus;

  private DialogDownloadingCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCancel, @NonNull ProgressBar progressBarDownload,
      @NonNull TextViewCustom tvStatus) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.progressBarDownload = progressBarDownload;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadingCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadingCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root itself because attach is false. Attaching is left to addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_downloading_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadingCustomBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.progressBarDownload;
      ProgressBar progressBarDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDownload == null) {
        break missingId;
      }

      // The status text is bound through the tv_status id.
      id = R.id.tv_status;
      TextViewCustom tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout.
      return new DialogDownloadingCustomBinding((RelativeLayout) rootView, imgCancel,
          progressBarDownload, tvStatus);
    }
    // If imgCancel and progressBarDownload resolve but tv_status does not, id is R.id.tv_status
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
