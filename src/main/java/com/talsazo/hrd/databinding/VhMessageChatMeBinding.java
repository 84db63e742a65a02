/*
 * Binds the vh_message_chat_me layout, a LinearLayout with message text, a time and an embedded
 * date header. bind finds three direct children by id, then finds the included date view and binds
 * it through VhMessageChatDateBinding.bind. That nested binding is stored as a field, so its
 * tvDate is reached through vhMessageChatDate. Any missing view causes a NullPointerException that
 * names its id.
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

public final class VhMessageChatMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutDateHeader;

  @NonNull
  public final TextViewCustom tvMessage;

  @NonNull
  public final TextViewCustom tvTime;

  /**
   * Holds a nested binding rather than a View, so callers reach the date text as
   * vhMessageChatDate.tvDate.
   */
  @NonNull
  public final VhMessageChatDateBinding vhMessageChatDate;

  private VhMessageChatMeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDateHeader, @NonNull TextViewCustom tvMessage,
      @NonNull TextViewCustom tvTime, @NonNull VhMessageChatDateBinding vhMessageChatDate) {
    this.rootView = rootView;
    this.layoutDateHeader = layoutDateHeader;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.vhMessageChatDate = vhMessageChatDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhMessageChatMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; the root is added before bind runs, so it
   * stays attached even if bind throws.
   */
  @NonNull
  public static VhMessageChatMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_message_chat_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMessageChatMeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.tv_time;
      TextViewCustom tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The included view is looked up as a plain View because its own bind call does the typing.
      id = R.id.vhMessageChatDate;
      View vhMessageChatDate = ViewBindings.findChildViewById(rootView, id);
      if (vhMessageChatDate == null) {
        break missingId;
      }
      // The nested bind needs a RelativeLayout containing tvDate. It can throw its own
      // NullPointerException naming tvDate, which comes out of this method unchanged.
      VhMessageChatDateBinding binding_vhMessageChatDate = VhMessageChatDateBinding.bind(vhMessageChatDate);

      // The outer LinearLayout cast runs only after the nested binding succeeded.
      return new VhMessageChatMeBinding((LinearLayout) rootView, layoutDateHeader, tvMessage, tvTime,
          binding_vhMessageChatDate);
    }
    // This path covers only the four ids looked up here; failures inside the nested date binding
    // are reported by that binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
