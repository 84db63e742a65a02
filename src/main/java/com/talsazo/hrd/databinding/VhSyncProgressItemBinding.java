/*
 * Binds the vh_sync_progress_item layout, a LinearLayout root holding a ProgressBar and two text
 * views. The inflate methods build the tree and pass it to bind. bind looks up progress_bar,
 * tv_name and tv_status in that order and throws a NullPointerException naming the first one
 * missing; otherwise it casts the root and builds the binding.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhSyncProgressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvStatus;

  private VhSyncProgressItemBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvStatus) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhSyncProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhSyncProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns this layout's own root instead of parent. When attaching is requested,
    // addView below does it, and then parent must be non-null.
    View root = inflater.inflate(R.layout.vh_sync_progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSyncProgressItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned before the lookup, so a break leaves id naming this view.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextViewCustom tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new VhSyncProgressItemBinding((LinearLayout) rootView, progressBar, tvName, tvStatus);
    }
    // Example: if progress_bar is present but tv_name is absent, id is R.id.tv_name and the
    // message ends with "<package>:id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
