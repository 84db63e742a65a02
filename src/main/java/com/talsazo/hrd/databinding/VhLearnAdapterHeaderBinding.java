/*
 * Binds the vh_learn_adapter_header layout, whose LinearLayout root holds a single header text
 * view; inflate builds the tree and bind resolves that view and wraps it with the root.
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

public final class VhLearnAdapterHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom tvHeader;

  private VhLearnAdapterHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewCustom tvHeader) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLearnAdapterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLearnAdapterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root pointing at the layout's own root, which bind needs
    // for its lookup and cast; attaching happens afterwards only when asked, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.vh_learn_adapter_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLearnAdapterHeaderBinding bind(@NonNull View rootView) {
    TextViewCustom tvHeader = ViewBindings.findChildViewById(rootView, R.id.tvHeader);
    // A missing header view is reported by its resource name rather than its numeric id.
    if (tvHeader == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tvHeader);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new VhLearnAdapterHeaderBinding((LinearLayout) rootView, tvHeader);
  }
}
