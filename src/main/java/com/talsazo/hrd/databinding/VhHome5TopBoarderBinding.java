/*
 * Binds the vh_home5_top_boarder layout, which has no child views with ids, so the holder carries
 * only its LinearLayout root. Inflation and bind do no lookups; bind checks for null and casts.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;

public final class VhHome5TopBoarderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private VhHome5TopBoarderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhHome5TopBoarderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhHome5TopBoarderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.vh_home5_top_boarder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhHome5TopBoarderBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with a message naming
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not a LinearLayout.
    return new VhHome5TopBoarderBinding((LinearLayout) rootView);
  }
}
