/*
 * Binds vh_line, a layout with no child ids, so the binding holds only its root, typed as a plain
 * View. bind needs no lookups: it checks rootView for null and wraps it.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.talsazo.commo.R;

/**
 * Views of vh_line, the divider row of the room list.
 */
public final class VhLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private VhLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLineBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check is what turns a null root
    // into a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new VhLineBinding((View) rootView);
  }
}
