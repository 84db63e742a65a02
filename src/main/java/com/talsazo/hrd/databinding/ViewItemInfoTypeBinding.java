/*
 * Binds a single-text row: a LinearLayout root holding tvInfoType, built by bind after one ID
 * lookup. Both inflate overloads create the view and delegate to bind. A layout without
 * tv_info_type fails with a NullPointerException naming that ID. A root of another type fails the
 * cast with ClassCastException.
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

public final class ViewItemInfoTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom tvInfoType;

  private ViewItemInfoTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewCustom tvInfoType) {
    this.rootView = rootView;
    this.tvInfoType = tvInfoType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemInfoTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemInfoTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only. The view joins the parent solely through
    // the addView branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_item_info_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemInfoTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_info_type;
      TextViewCustom tvInfoType = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoType == null) {
        break missingId;
      }

      return new ViewItemInfoTypeBinding((LinearLayout) rootView, tvInfoType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
