/*
 * Wraps the view_no_result_search layout, whose LinearLayout root holds an ImageView and two
 * TextViewCustom views with the same ids as in view_no_result. inflate produces the tree and
 * passes it to bind, which looks up imgSearch, tvNoContent and tvNoResults and throws on the first
 * one it cannot find. A returned binding therefore always carries all three views alongside the
 * root.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewNoResultSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final TextViewCustom tvNoContent;

  @NonNull
  public final TextViewCustom tvNoResults;

  private ViewNoResultSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSearch,
      @NonNull TextViewCustom tvNoContent, @NonNull TextViewCustom tvNoResults) {
    this.rootView = rootView;
    this.imgSearch = imgSearch;
    this.tvNoContent = tvNoContent;
    this.tvNoResults = tvNoResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoResultSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoResultSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given, but the inflater never attaches;
    // addView below does that, and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_no_result_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoResultSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so the code after the block can report whichever view
    // broke out; with only imgSearch present and the other two absent, the reported name is
    // tvNoContent's.
    missingId: {
      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.tvNoContent;
      TextViewCustom tvNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContent == null) {
        break missingId;
      }

      id = R.id.tvNoResults;
      TextViewCustom tvNoResults = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResults == null) {
        break missingId;
      }

      // ClassCastException results here if rootView is not a LinearLayout.
      return new ViewNoResultSearchBinding((LinearLayout) rootView, imgSearch, tvNoContent,
          tvNoResults);
    }
    // The numeric id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
