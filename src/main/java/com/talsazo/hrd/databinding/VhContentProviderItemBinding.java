/*
 * Wraps the vh_content_provider_item layout, a LinearLayout root holding a CircleImageView and two
 * TextViewCustom children, in an object whose final fields point at them. inflate creates the tree
 * and passes it to bind, and bind is also the entry point for a tree inflated elsewhere. bind
 * checks imgContentProvider, tvItemCount and tvName in that order and builds the binding only when
 * all three exist.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class VhContentProviderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgContentProvider;

  @NonNull
  public final TextViewCustom tvItemCount;

  @NonNull
  public final TextViewCustom tvName;

  private VhContentProviderItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgContentProvider, @NonNull TextViewCustom tvItemCount,
      @NonNull TextViewCustom tvName) {
    this.rootView = rootView;
    this.imgContentProvider = imgContentProvider;
    this.tvItemCount = tvItemCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhContentProviderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhContentProviderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns the item root rather than the parent,
    // which is the view bind expects. addView below then attaches it once, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.vh_content_provider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhContentProviderItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.imgContentProvider;
      CircleImageView imgContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (imgContentProvider == null) {
        break missingId;
      }

      id = R.id.tvItemCount;
      TextViewCustom tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, which is what the NonNull annotations
      // on the fields rely on.
      return new VhContentProviderItemBinding((LinearLayout) rootView, imgContentProvider,
          tvItemCount, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
