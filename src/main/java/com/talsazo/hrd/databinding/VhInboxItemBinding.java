/*
 * Binds one inbox row under a LinearLayout root: two images plus texts for the name, the message
 * body and the time. inflate builds the row and hands it to bind. bind finds the five children in
 * the order img_inbox, img_role, tv_body, tv_name, tv_time and fails on the first one that is
 * absent.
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

public final class VhInboxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgInbox;

  @NonNull
  public final ImageView imgRole;

  @NonNull
  public final TextViewCustom tvBody;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvTime;

  private VhInboxItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgInbox,
      @NonNull ImageView imgRole, @NonNull TextViewCustom tvBody,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvTime) {
    this.rootView = rootView;
    this.imgInbox = imgInbox;
    this.imgRole = imgRole;
    this.tvBody = tvBody;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhInboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhInboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_inbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhInboxItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_inbox;
      ImageView imgInbox = ViewBindings.findChildViewById(rootView, id);
      if (imgInbox == null) {
        break missingId;
      }

      id = R.id.img_role;
      ImageView imgRole = ViewBindings.findChildViewById(rootView, id);
      if (imgRole == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextViewCustom tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      // With tv_body present but tv_name and tv_time missing, the break happens here and the
      // message names tv_name.
      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextViewCustom tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new VhInboxItemBinding((LinearLayout) rootView, imgInbox, imgRole, tvBody, tvName,
          tvTime);
    }
    // Reached only through a break, so id holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
