/*
 * Binds the vh_ecertificate_image layout to typed fields. inflate builds the view tree and hands
 * it to bind, which looks up six child views by id and passes them with the LinearLayout root to
 * the private constructor. The first lookup that returns null ends the search, and that id's
 * resource name goes into a thrown NullPointerException, so a binding is only returned when every
 * field holds a found view.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.button.MaterialButton;

public final class VhEcertificateImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final AppCompatImageView imgDate;

  @NonNull
  public final ImageView imgEcertificate;

  @NonNull
  public final TextViewCustom tvDateEnd;

  @NonNull
  public final TextViewCustom tvDateStart;

  @NonNull
  public final TextViewCustom tvName;

  /**
   * Stores the views without checking them; bind, its only caller, has already rejected every
   * null.
   */
  private VhEcertificateImageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDownload, @NonNull AppCompatImageView imgDate,
      @NonNull ImageView imgEcertificate, @NonNull TextViewCustom tvDateEnd,
      @NonNull TextViewCustom tvDateStart, @NonNull TextViewCustom tvName) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.imgDate = imgDate;
    this.imgEcertificate = imgEcertificate;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhEcertificateImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container until someone adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhEcertificateImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent still supplies the root's
    // layout params, and attaching happens by hand on the next lines.
    View root = inflater.inflate(R.layout.vh_ecertificate_image, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhEcertificateImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the failed id, skips the
    // return and falls through to the throw.
    missingId: {
      id = R.id.btnDownload;
      MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.imgDate;
      AppCompatImageView imgDate = ViewBindings.findChildViewById(rootView, id);
      if (imgDate == null) {
        break missingId;
      }

      id = R.id.imgEcertificate;
      ImageView imgEcertificate = ViewBindings.findChildViewById(rootView, id);
      if (imgEcertificate == null) {
        break missingId;
      }

      id = R.id.tvDateEnd;
      TextViewCustom tvDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.id.tvDateStart;
      TextViewCustom tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new VhEcertificateImageBinding((LinearLayout) rootView, btnDownload, imgDate,
          imgEcertificate, tvDateEnd, tvDateStart, tvName);
    }
    // Example: if imgEcertificate is absent, id still equals R.id.imgEcertificate, and the message
    // ends with its full name in package:id/imgEcertificate form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
