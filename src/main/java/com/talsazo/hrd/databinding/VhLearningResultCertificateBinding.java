/*
 * Binds the vh_learning_result_certificate layout to typed fields, so callers reach its upload
 * button, limit text field, certificate list and alert labels without their own lookups. A caller
 * either inflates the layout through one of the two inflate methods, which both end in bind, or
 * passes an already inflated root straight to bind. bind checks all sixteen child IDs in a fixed
 * order. It then either builds an instance holding every view or throws on the first ID it cannot
 * find. Instances hold nothing but these final view references.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhLearningResultCertificateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat btnUpload;

  @NonNull
  public final EditTextCustom edtCertificateLimit;

  @NonNull
  public final TextViewCustom iconOptional;

  @NonNull
  public final TextViewCustom iconOptionalCer;

  @NonNull
  public final AppCompatImageView imgUpload;

  @NonNull
  public final LinearLayoutCompat layoutCertificateHeader;

  @NonNull
  public final LinearLayoutCompat layoutCertificateTitle;

  @NonNull
  public final LinearLayoutCompat layoutNote;

  /**
   * Only the view reference is kept; nothing in this class sets an adapter on it.
   */
  @NonNull
  public final RecyclerView rvCertificate;

  @NonNull
  public final TextViewCustom tvCerAlert;

  @NonNull
  public final TextViewCustom tvCerNameAlert;

  @NonNull
  public final TextViewCustom tvCertName;

  @NonNull
  public final TextViewCustom tvCertificateLimit;

  /**
   * Bound from tv_e_cer, while tvEcer below is bound from the separate ID tv_ecer, so these two
   * names differ only by case but point at different views.
   */
  @NonNull
  public final TextViewCustom tvECer;

  @NonNull
  public final TextViewCustom tvEcer;

  @NonNull
  public final TextViewCustom tvUpload;

  /**
   * Private, so the only way to get an instance is bind, which passes in views it has already
   * checked for null.
   */
  private VhLearningResultCertificateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat btnUpload, @NonNull EditTextCustom edtCertificateLimit,
      @NonNull TextViewCustom iconOptional, @NonNull TextViewCustom iconOptionalCer,
      @NonNull AppCompatImageView imgUpload,
      @NonNull LinearLayoutCompat layoutCertificateHeader,
      @NonNull LinearLayoutCompat layoutCertificateTitle, @NonNull LinearLayoutCompat layoutNote,
      @NonNull RecyclerView rvCertificate, @NonNull TextViewCustom tvCerAlert,
      @NonNull TextViewCustom tvCerNameAlert, @NonNull TextViewCustom tvCertName,
      @NonNull TextViewCustom tvCertificateLimit, @NonNull TextViewCustom tvECer,
      @NonNull TextViewCustom tvEcer, @NonNull TextViewCustom tvUpload) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.edtCertificateLimit = edtCertificateLimit;
    this.iconOptional = iconOptional;
    this.iconOptionalCer = iconOptionalCer;
    this.imgUpload = imgUpload;
    this.layoutCertificateHeader = layoutCertificateHeader;
    this.layoutCertificateTitle = layoutCertificateTitle;
    this.layoutNote = layoutNote;
    this.rvCertificate = rvCertificate;
    this.tvCerAlert = tvCerAlert;
    this.tvCerNameAlert = tvCerNameAlert;
    this.tvCertName = tvCertName;
    this.tvCertificateLimit = tvCertificateLimit;
    this.tvECer = tvECer;
    this.tvEcer = tvEcer;
    this.tvUpload = tvUpload;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayoutCompat, the type bind casts the root to.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the root's layout_ attributes; callers that
   * need those params once the view is in a container should use the three-argument form with that
   * container.
   */
  @NonNull
  public static VhLearningResultCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLearningResultCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than parent, which
    // is the view bind must receive.
    View root = inflater.inflate(R.layout.vh_learning_result_certificate, parent, false);
    // parent.addView throws a NullPointerException here if attachToParent is true while parent is
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLearningResultCertificateBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Each lookup sets id first and breaks on null, so only the first missing view in this order
    // is reported; reordering the lookups changes which ID the error names when several are
    // missing.
    missingId: {
      id = R.id.btn_upload;
      LinearLayoutCompat btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.edt_certificate_limit;
      EditTextCustom edtCertificateLimit = ViewBindings.findChildViewById(rootView, id);
      if (edtCertificateLimit == null) {
        break missingId;
      }

      id = R.id.icon_optional;
      TextViewCustom iconOptional = ViewBindings.findChildViewById(rootView, id);
      if (iconOptional == null) {
        break missingId;
      }

      id = R.id.icon_optional_cer;
      TextViewCustom iconOptionalCer = ViewBindings.findChildViewById(rootView, id);
      if (iconOptionalCer == null) {
        break missingId;
      }

      id = R.id.img_upload;
      AppCompatImageView imgUpload = ViewBindings.findChildViewById(rootView, id);
      if (imgUpload == null) {
        break missingId;
      }

      id = R.id.layout_certificate_header;
      LinearLayoutCompat layoutCertificateHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutCertificateHeader == null) {
        break missingId;
      }

      id = R.id.layout_certificate_title;
      LinearLayoutCompat layoutCertificateTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCertificateTitle == null) {
        break missingId;
      }

      id = R.id.layout_note;
      LinearLayoutCompat layoutNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.rv_certificate;
      RecyclerView rvCertificate = ViewBindings.findChildViewById(rootView, id);
      if (rvCertificate == null) {
        break missingId;
      }

      id = R.id.tv_cer_alert;
      TextViewCustom tvCerAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvCerAlert == null) {
        break missingId;
      }

      id = R.id.tv_cer_name_alert;
      TextViewCustom tvCerNameAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvCerNameAlert == null) {
        break missingId;
      }

      id = R.id.tv_cert_name;
      TextViewCustom tvCertName = ViewBindings.findChildViewById(rootView, id);
      if (tvCertName == null) {
        break missingId;
      }

      id = R.id.tv_certificate_limit;
      TextViewCustom tvCertificateLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateLimit == null) {
        break missingId;
      }

      id = R.id.tv_e_cer;
      TextViewCustom tvECer = ViewBindings.findChildViewById(rootView, id);
      if (tvECer == null) {
        break missingId;
      }

      id = R.id.tv_ecer;
      TextViewCustom tvEcer = ViewBindings.findChildViewById(rootView, id);
      if (tvEcer == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextViewCustom tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new VhLearningResultCertificateBinding((LinearLayoutCompat) rootView, btnUpload,
          edtCertificateLimit, iconOptional, iconOptionalCer, imgUpload, layoutCertificateHeader,
          layoutCertificateTitle, layoutNote, rvCertificate, tvCerAlert, tvCerNameAlert,
          tvCertName, tvCertificateLimit, tvECer, tvEcer, tvUpload);
    }
    // Example: if btn_upload is found but edt_certificate_limit is not, id still holds
    // R.id.edt_certificate_limit, and getResourceName turns it into the
    // package:id/edt_certificate_limit form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
