/*
 * Binds the dialog_alert_create_group_chat layout: an OK button, a text container, three text
 * views, and an included profile view that gets its own binding object. Either inflate overload
 * inflates the layout and hands the root to bind. bind checks the children in declaration order,
 * binds the included view through ViewGroupProfileBinding.bind, and throws a NullPointerException
 * naming the first missing id.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.button.MaterialButton;

public final class DialogAlertCreateGroupChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final TextViewCustom tvDesc;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final ViewGroupProfileBinding viewImageProfile;

  private DialogAlertCreateGroupChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnOk, @NonNull LinearLayout layoutText,
      @NonNull TextViewCustom tvDesc, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvTitle, @NonNull ViewGroupProfileBinding viewImageProfile) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.layoutText = layoutText;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.viewImageProfile = viewImageProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertCreateGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertCreateGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from the parent, but the view is only attached when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_alert_create_group_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertCreateGroupChatBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The id variable is reassigned before every lookup, so whichever lookup breaks out of this
    // block leaves its own identifier in id for the error message below.
    missingId: {
      id = R.id.btnOk;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.layoutText;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextViewCustom tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewImageProfile;
      // This lookup only finds the container of the included layout; its children are resolved by
      // the nested bind on the next line. Any failure inside that call is raised there and does
      // not pass through this block.
      View viewImageProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewImageProfile == null) {
        break missingId;
      }
      ViewGroupProfileBinding binding___public__final__ViewGroupProfileBinding__viewImageProfile = ViewGroupProfileBinding.bind(viewImageProfile);

      return new DialogAlertCreateGroupChatBinding((ConstraintLayout) rootView, btnOk, layoutText,
          tvDesc, tvName, tvTitle,
          binding___public__final__ViewGroupProfileBinding__viewImageProfile);
    }
    // Turns the numeric id into its resource name, so a missing tvName reports a name ending in
    // id/tvName rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
