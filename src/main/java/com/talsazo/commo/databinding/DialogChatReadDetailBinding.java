/*
 * Binds the dialog_chat_read_detail layout: a read list, a tab row and a top bar. inflate builds
 * the tree and forwards its root to bind. bind looks up the three children in order and returns an
 * immutable holder, or throws a NullPointerException carrying the resource name of the first child
 * it could not find.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.google.android.material.tabs.TabLayout;

public final class DialogChatReadDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRead;

  @NonNull
  public final TabLayout tlRead;

  @NonNull
  public final View viewTopBar;

  private DialogChatReadDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRead, @NonNull TabLayout tlRead, @NonNull View viewTopBar) {
    this.rootView = rootView;
    this.rvRead = rvRead;
    this.tlRead = tlRead;
    this.viewTopBar = viewTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatReadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatReadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; the view is attached to the parent only by
    // the addView call below.
    View root = inflater.inflate(R.layout.dialog_chat_read_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatReadDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Because id is set before each lookup, a break leaves it on the failing child. Example: if
    // rvRead and tlRead exist but viewTopBar does not, the message names id/viewTopBar.
    missingId: {
      id = R.id.rvRead;
      RecyclerView rvRead = ViewBindings.findChildViewById(rootView, id);
      if (rvRead == null) {
        break missingId;
      }

      id = R.id.tlRead;
      TabLayout tlRead = ViewBindings.findChildViewById(rootView, id);
      if (tlRead == null) {
        break missingId;
      }

      id = R.id.viewTopBar;
      View viewTopBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBar == null) {
        break missingId;
      }

      return new DialogChatReadDetailBinding((ConstraintLayout) rootView, rvRead, tlRead,
          viewTopBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
