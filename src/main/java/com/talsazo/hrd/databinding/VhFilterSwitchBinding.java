/*
 * Binds the vh_filter_switch layout, a ConstraintLayout root with a SwitchCompat and a title text
 * view, into a holder of final fields. inflate creates the tree and passes the root to bind. bind
 * checks switchView, then tvtitle, and throws on the first one missing.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

/**
 * FILTER
 *
 */

public final class VhFilterSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final TextViewCustom tvtitle;

  @NonNull
  public static VhFilterSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhFilterSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind always gets the inflated view. Attaching, when asked,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_filter_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhFilterSwitchBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so the break leaves the failing id for the message below.
    missingId: {
      id = R.id.switchView;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tvtitle;
      TextViewCustom tvtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvtitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout root is not a ConstraintLayout.
      return new VhFilterSwitchBinding((ConstraintLayout) rootView, switchView, tvtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VhFilterSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat switchView,
      @NonNull TextViewCustom tvtitle) {
    this.rootView = rootView;
    this.switchView = switchView;
    this.tvtitle = tvtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
