/*
 * Wraps the dialog_alert_chat layout so callers reach its OK button, image, text container and two
 * text views through typed fields. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each child once, in a fixed order, and throws if any is absent. The
 * resulting object never changes and only holds references into that one tree.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.button.MaterialButton;

public final class DialogAlertChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final TextViewCustom tvDetail;

  @NonNull
  public final TextViewCustom tvTitle;

  private DialogAlertChatBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnOk,
      @NonNull ImageView imgMessage, @NonNull LinearLayout layoutText,
      @NonNull TextViewCustom tvDetail, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imgMessage = imgMessage;
    this.layoutText = layoutText;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for
    // that container without attaching; attaching is done below, so a caller passing true must
    // also pass a non-null parent.
    View root = inflater.inflate(R.layout.dialog_alert_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertChatBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, leaving id set to
    // the lookup that failed. Example: if btnOk is found but imgMessage is not, id is
    // R.id.imgMessage and the message ends with its resource name.
    missingId: {
      id = R.id.btnOk;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.imgMessage;
      ImageView imgMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.layoutText;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextViewCustom tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAlertChatBinding((ConstraintLayout) rootView, btnOk, imgMessage, layoutText,
          tvDetail, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
