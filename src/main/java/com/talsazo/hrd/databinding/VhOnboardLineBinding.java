/*
 * Binds the vh_onboard_line layout, a LinearLayout root with three required children. The inflate
 * overloads build the tree and call bind, which looks up each child in turn and either constructs
 * the binding or throws, naming the first id not found.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhOnboardLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under layout_line is accepted without a cast failure.
   */
  @NonNull
  public final View layoutLine;

  @NonNull
  public final LinearLayout layoutOnboard;

  @NonNull
  public final TextViewCustom tvEnd;

  private VhOnboardLineBinding(@NonNull LinearLayout rootView, @NonNull View layoutLine,
      @NonNull LinearLayout layoutOnboard, @NonNull TextViewCustom tvEnd) {
    this.rootView = rootView;
    this.layoutLine = layoutLine;
    this.layoutOnboard = layoutOnboard;
    this.tvEnd = tvEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhOnboardLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller attaches getRoot() later if it needs to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhOnboardLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_onboard_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhOnboardLineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing child; if
    // layout_onboard is absent, tv_end is never searched.
    missingId: {
      id = R.id.layout_line;
      View layoutLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutLine == null) {
        break missingId;
      }

      id = R.id.layout_onboard;
      LinearLayout layoutOnboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnboard == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextViewCustom tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found, so a wrong root
      // type is reported as ClassCastException, not as a missing view.
      return new VhOnboardLineBinding((LinearLayout) rootView, layoutLine, layoutOnboard, tvEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
