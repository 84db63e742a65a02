/*
 * Binds the view_tab_custom layout, a LinearLayout root with a single required TextViewCustom,
 * tvTabTitle, into a final field. inflate creates the tree and calls bind, which finds the title
 * by id and builds the binding. If the title is absent, bind throws NullPointerException naming
 * it.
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

public final class ViewTabCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom tvTabTitle;

  private ViewTabCustomBinding(@NonNull LinearLayout rootView, @NonNull TextViewCustom tvTabTitle) {
    this.rootView = rootView;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater takes layout params from parent but does not attach here.
    View root = inflater.inflate(R.layout.view_tab_custom, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view that is missing.
    int id;
    missingId: {
      id = R.id.tvTabTitle;
      // Only children of rootView are searched, so a root that is not a ViewGroup yields null
      // here.
      TextViewCustom tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new ViewTabCustomBinding((LinearLayout) rootView, tvTabTitle);
    }
    // id can only be R.id.tvTabTitle at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
