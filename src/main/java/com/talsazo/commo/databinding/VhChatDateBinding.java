/*
 * Binds the vh_chat_date layout, whose only required child is the tvDate TextViewCustom; inflate
 * delegates to bind, which throws a NullPointerException naming tvDate if it is absent.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhChatDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom tvDate;

  /**
   * Private, so instances come only from bind, after tvDate has been found.
   */
  private VhChatDateBinding(@NonNull ConstraintLayout rootView, @NonNull TextViewCustom tvDate) {
    this.rootView = rootView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhChatDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChatDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root, not the parent, is passed to bind; with attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.vh_chat_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhChatDateBinding bind(@NonNull View rootView) {
    // A missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvDate;
      TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another type throws
      // ClassCastException here.
      return new VhChatDateBinding((ConstraintLayout) rootView, tvDate);
    }
    // Only reached when tvDate was not found, so id always holds R.id.tvDate at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
