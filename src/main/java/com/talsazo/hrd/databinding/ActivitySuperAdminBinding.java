/*
 * Gives typed access to the activity_super_admin layout, a LinearLayout root with two Buttons
 * found by the ids btnHideDict and btnQrCode. The inflate overloads build the view tree and pass
 * its root to bind. bind checks both ids in order and throws a NullPointerException naming the
 * first one that is missing.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;

public final class ActivitySuperAdminBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHideDict;

  @NonNull
  public final Button btnQrCode;

  private ActivitySuperAdminBinding(@NonNull LinearLayout rootView, @NonNull Button btnHideDict,
      @NonNull Button btnQrCode) {
    this.rootView = rootView;
    this.btnHideDict = btnHideDict;
    this.btnQrCode = btnQrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the new root rather than parent, which bind
    // requires; attaching is done by addView only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_super_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperAdminBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.btnHideDict;
      Button btnHideDict = ViewBindings.findChildViewById(rootView, id);
      if (btnHideDict == null) {
        break missingId;
      }

      id = R.id.btnQrCode;
      Button btnQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnQrCode == null) {
        break missingId;
      }

      // Needs a LinearLayout root, or the cast throws ClassCastException.
      return new ActivitySuperAdminBinding((LinearLayout) rootView, btnHideDict, btnQrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
