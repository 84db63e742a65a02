/*
 * Binds the vh_message_chat_other layout. This is the message row variant that adds a profile
 * image and a sender name to the message text, time and embedded date header. bind looks up five
 * direct children in order and then binds the included date view through
 * VhMessageChatDateBinding.bind. It returns a binding only when every view resolves. Otherwise it
 * throws a NullPointerException naming the first id missing.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VhMessageChatOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns this lookup to a CircleImageView variable, so the view with id imgProfile must be
   * of that class or ClassCastException is thrown.
   */
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final LinearLayout layoutDateHeader;

  @NonNull
  public final TextViewCustom tvMessage;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvTime;

  /**
   * Nested binding for the included date header; its own bind has already checked that tvDate
   * exists.
   */
  @NonNull
  public final VhMessageChatDateBinding vhMessageChatDate;

  private VhMessageChatOtherBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgProfile, @NonNull LinearLayout layoutDateHeader,
      @NonNull TextViewCustom tvMessage, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvTime, @NonNull VhMessageChatDateBinding vhMessageChatDate) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.layoutDateHeader = layoutDateHeader;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.vhMessageChatDate = vhMessageChatDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhMessageChatOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it without
   * a check.
   */
  @NonNull
  public static VhMessageChatOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_message_chat_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMessageChatOtherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the first lookup, so a layout missing imgProfile is reported as imgProfile even if
      // other views are missing too.
      id = R.id.imgProfile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.layout_date_header;
      LinearLayout layoutDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateHeader == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextViewCustom tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextViewCustom tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The included date view is fetched as a plain View, and a missing include is reported here
      // under vhMessageChatDate.
      id = R.id.vhMessageChatDate;
      View vhMessageChatDate = ViewBindings.findChildViewById(rootView, id);
      if (vhMessageChatDate == null) {
        break missingId;
      }
      // A failure inside the included layout throws from VhMessageChatDateBinding.bind and names
      // tvDate rather than an id from this layout.
      VhMessageChatDateBinding binding_vhMessageChatDate = VhMessageChatDateBinding.bind(vhMessageChatDate);

      // The root is cast to LinearLayout only here, after all lookups and the nested bind
      // succeeded.
      return new VhMessageChatOtherBinding((LinearLayout) rootView, imgProfile, layoutDateHeader,
          tvMessage, tvName, tvTime, binding_vhMessageChatDate);
    }
    // The name comes from the id left by the last lookup attempted, so it is always the view whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
