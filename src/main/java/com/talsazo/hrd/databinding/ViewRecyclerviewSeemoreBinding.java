/*
 * Wraps the view_recyclerview_seemore layout, a LinearLayout root, in typed references to a title
 * text, a RecyclerView and three see-more views: a LinearLayout, an ImageView and a text. inflate
 * creates the root and passes it to bind, and bind can also take a root inflated elsewhere. bind
 * resolves five children in a fixed order and throws on the first one missing, so every field of a
 * returned binding is non-null.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewRecyclerviewSeemoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view with id btnSeeMore must be one; any other type makes the
   * lookup assignment throw ClassCastException.
   */
  @NonNull
  public final LinearLayout btnSeeMore;

  @NonNull
  public final ImageView iconSeeMore;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvSeeMore;

  @NonNull
  public final TextViewCustom tvTitle;

  private ViewRecyclerviewSeemoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnSeeMore, @NonNull ImageView iconSeeMore,
      @NonNull RecyclerView rvItem, @NonNull TextViewCustom tvSeeMore,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnSeeMore = btnSeeMore;
    this.iconSeeMore = iconSeeMore;
    this.rvItem = rvItem;
    this.tvSeeMore = tvSeeMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecyclerviewSeemoreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecyclerviewSeemoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself comes back for bind; parent must be non-null when
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_recyclerview_seemore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecyclerviewSeemoreBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnSeeMore;
      LinearLayout btnSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMore == null) {
        break missingId;
      }

      id = R.id.iconSeeMore;
      ImageView iconSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (iconSeeMore == null) {
        break missingId;
      }

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextViewCustom tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewRecyclerviewSeemoreBinding((LinearLayout) rootView, btnSeeMore, iconSeeMore,
          rvItem, tvSeeMore, tvTitle);
    }
    // Example: if iconSeeMore is absent, id is R.id.iconSeeMore at the break, so its resource name
    // goes into the message and rvItem, tvSeeMore and tvTitle are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
