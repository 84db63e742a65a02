/*
 * Binds dialog_recyclerview_list_custom: a RelativeLayout root holding icClose, a plain
 * RecyclerView rvItem and tvTitle. inflate builds the layout and delegates to bind, which resolves
 * the three ids in order. bind stops at the first absent one with an exception and otherwise
 * creates the immutable holder.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class DialogRecyclerviewListCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icClose;

  /**
   * A plain RecyclerView here, so any RecyclerView subclass under rvItem passes the assignment in
   * bind.
   */
  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvTitle;

  private DialogRecyclerviewListCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icClose, @NonNull RecyclerView rvItem, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.rvItem = rvItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecyclerviewListCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the new root is left unattached and has no container to supply its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecyclerviewListCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned View is the root itself. Attaching happens next
    // via addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_recyclerview_list_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecyclerviewListCustomBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.icClose;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogRecyclerviewListCustomBinding((RelativeLayout) rootView, icClose, rvItem,
          tvTitle);
    }
    // Reached only after a break; if icClose and rvItem exist but tvTitle does not, id is
    // R.id.tvTitle and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
