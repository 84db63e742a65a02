/*
 * Binds the view_tag_with_close_ic layout, a LinearLayout root with a close ImageView, a tag label
 * and an inner LinearLayout, to final fields. inflate creates the tree and passes the root to
 * bind, which checks the three children in order and only then builds the binding. If any child is
 * missing, bind throws NullPointerException naming the first one not found.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTagWithCloseIcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextViewCustom tvTagName;

  /**
   * Inner LinearLayout found by id; it is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout viewTag;

  private ViewTagWithCloseIcBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextViewCustom tvTagName, @NonNull LinearLayout viewTag) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvTagName = tvTagName;
    this.viewTag = viewTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagWithCloseIcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTagWithCloseIcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; attachment is controlled by the flag.
    View root = inflater.inflate(R.layout.view_tag_with_close_ic, parent, false);
    // Calls addView on parent, so a true flag with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTagWithCloseIcBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnClose;
      // If the root is not a ViewGroup, this first lookup already returns null.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Example: if btnClose is found but tvTagName is not, bind breaks with id equal to
      // R.id.tvTagName, and viewTag is never looked up.
      id = R.id.tvTagName;
      TextViewCustom tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      id = R.id.viewTag;
      LinearLayout viewTag = ViewBindings.findChildViewById(rootView, id);
      if (viewTag == null) {
        break missingId;
      }

      // Reached after all three lookups succeed; the root cast throws if it is not a LinearLayout.
      return new ViewTagWithCloseIcBinding((LinearLayout) rootView, btnClose, tvTagName, viewTag);
    }
    // id names whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
