/*
 * Binds the view_tag_new layout, a LinearLayout root with one required TextViewCustom, tvTagName,
 * to final fields. inflate builds the tree and passes it to bind, which finds the label by id and
 * constructs the binding. If the label is absent, bind throws NullPointerException carrying its
 * resource name.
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

public final class ViewTagNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom tvTagName;

  private ViewTagNewBinding(@NonNull LinearLayout rootView, @NonNull TextViewCustom tvTagName) {
    this.rootView = rootView;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTagNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; adding the view happens only through the flag below.
    View root = inflater.inflate(R.layout.view_tag_new, parent, false);
    // A null parent with a true flag fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTagNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view that is missing.
    int id;
    missingId: {
      id = R.id.tvTagName;
      // A root that is not a ViewGroup has no children to search, so this returns null.
      TextViewCustom tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ViewTagNewBinding((LinearLayout) rootView, tvTagName);
    }
    // Reached only when tvTagName was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
