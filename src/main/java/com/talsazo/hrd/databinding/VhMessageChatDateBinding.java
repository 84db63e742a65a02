/*
 * Binds the small vh_message_chat_date layout, a RelativeLayout holding one date text view. Both
 * chat message bindings below also call its bind on an included view.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhMessageChatDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewCustom tvDate;

  /**
   * Takes the single child already found by bind; there is no other way to create an instance.
   */
  private VhMessageChatDateBinding(@NonNull RelativeLayout rootView, @NonNull TextViewCustom tvDate) {
    this.rootView = rootView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhMessageChatDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhMessageChatDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because it is dereferenced on the next
    // line.
    View root = inflater.inflate(R.layout.vh_message_chat_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMessageChatDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required lookup. When it fails, id stays at tvDate's id for the error
      // message.
      id = R.id.tvDate;
      TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. This matters when the view passed in is an included one
      // found by id inside another layout.
      return new VhMessageChatDateBinding((RelativeLayout) rootView, tvDate);
    }
    // The exception names tvDate whenever this layout, or an included copy of it, lacks that
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
