/*
 * Wraps the view_recyclerview_seemore_vertical layout, whose root is a ConstraintLayout, in typed
 * references to its children. These are a title text, a RecyclerView, a see-more LinearLayout,
 * ImageView and text, and a plain View named viewLine. inflate creates the root and hands it to
 * bind, and bind can also be called on a root inflated elsewhere. bind resolves six children in a
 * fixed order and throws on the first one missing, so a returned binding never holds a null field.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewRecyclerviewSeemoreVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Typed as plain View, so any view type with id viewLine is accepted; only its absence fails
   * bind.
   */
  @NonNull
  public final View viewLine;

  private ViewRecyclerviewSeemoreVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnSeeMore, @NonNull ImageView iconSeeMore,
      @NonNull RecyclerView rvItem, @NonNull TextViewCustom tvSeeMore,
      @NonNull TextViewCustom tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnSeeMore = btnSeeMore;
    this.iconSeeMore = iconSeeMore;
    this.rvItem = rvItem;
    this.tvSeeMore = tvSeeMore;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecyclerviewSeemoreVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecyclerviewSeemoreVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the ConstraintLayout root that bind casts, not
    // parent; parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_recyclerview_seemore_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecyclerviewSeemoreVerticalBinding bind(@NonNull View rootView) {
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

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all six lookups succeed and throws
      // ClassCastException if the root is another type.
      return new ViewRecyclerviewSeemoreVerticalBinding((ConstraintLayout) rootView, btnSeeMore,
          iconSeeMore, rvItem, tvSeeMore, tvTitle, viewLine);
    }
    // Example: if btnSeeMore is absent, the very first lookup breaks with id equal to
    // R.id.btnSeeMore, so none of the other five children are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
