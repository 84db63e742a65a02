/*
 * Gives typed access to the three children and RelativeLayout root of dialog_recyclerview_custom.
 * inflate builds the layout and calls bind, which finds icClose, rvItem and tvTitle in that order.
 * bind throws at the first that is missing and otherwise constructs the binding once, with final
 * fields.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.talsazo.hrd.custom.view.MaxHeightRecyclerView;

public final class DialogRecyclerviewCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icClose;

  /**
   * Typed as MaxHeightRecyclerView, so the view under rvItem must be of that class for the
   * assignment in bind to hold.
   */
  @NonNull
  public final MaxHeightRecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvTitle;

  private DialogRecyclerviewCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icClose, @NonNull MaxHeightRecyclerView rvItem,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.rvItem = rvItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecyclerviewCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, so nothing is attached and no container builds the root's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecyclerviewCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root; when attachToParent is true the root is added
    // to parent by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_recyclerview_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecyclerviewCustomBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.icClose;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.rvItem;
      MaxHeightRecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogRecyclerviewCustomBinding((RelativeLayout) rootView, icClose, rvItem,
          tvTitle);
    }
    // id is whatever lookup broke out, e.g. R.id.rvItem when icClose exists but rvItem does not,
    // and getResourceName turns it into the readable name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
