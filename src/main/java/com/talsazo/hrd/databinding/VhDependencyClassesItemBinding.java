/*
 * Binds the vh_dependency_classes_item layout, rooted in a LinearLayout, to typed fields for an
 * item row: a shaped background image, arrow and lock icons, labels, nested layouts and a plain
 * divider view. The inflate overloads create the tree and pass the root to bind. bind looks up all
 * ten children in a fixed order and throws on the first one absent. Unlike the other bindings, it
 * keeps no public alias of the root, so getRoot is the only way to reach it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class VhDependencyClassesItemBinding implements ViewBinding {
  /**
   * The only reference to the root. No public field duplicates it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView bgContentId;

  @NonNull
  public final ImageView iconArrowRight;

  @NonNull
  public final ImageView iconLock;

  @NonNull
  public final LinearLayout layoutId;

  @NonNull
  public final LinearLayout layoutLocked;

  @NonNull
  public final TextViewCustom tvContentId;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvProgress;

  /**
   * Declared as a plain View, so the lookup in bind accepts a view of any class with this id and
   * can fail only by being absent.
   */
  @NonNull
  public final View underLine;

  @NonNull
  public final ConstraintLayout viewContentId;

  /**
   * Private and called only from bind, after all ten children have been checked for null.
   */
  private VhDependencyClassesItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView bgContentId, @NonNull ImageView iconArrowRight,
      @NonNull ImageView iconLock, @NonNull LinearLayout layoutId,
      @NonNull LinearLayout layoutLocked, @NonNull TextViewCustom tvContentId,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvProgress, @NonNull View underLine,
      @NonNull ConstraintLayout viewContentId) {
    this.rootView = rootView;
    this.bgContentId = bgContentId;
    this.iconArrowRight = iconArrowRight;
    this.iconLock = iconLock;
    this.layoutId = layoutId;
    this.layoutLocked = layoutLocked;
    this.tvContentId = tvContentId;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.underLine = underLine;
    this.viewContentId = viewContentId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDependencyClassesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDependencyClassesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to resolve layout params. Attaching is handled on the next lines
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_dependency_classes_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDependencyClassesItemBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out of this block. The throw below then names the id
    // being fetched at that moment.
    missingId: {
      id = R.id.bg_content_id;
      // Typed as ShapeableImageView, so an ordinary ImageView with this id throws
      // ClassCastException here rather than reporting a missing view.
      ShapeableImageView bgContentId = ViewBindings.findChildViewById(rootView, id);
      if (bgContentId == null) {
        break missingId;
      }

      id = R.id.icon_arrow_right;
      ImageView iconArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (iconArrowRight == null) {
        break missingId;
      }

      id = R.id.icon_lock;
      ImageView iconLock = ViewBindings.findChildViewById(rootView, id);
      if (iconLock == null) {
        break missingId;
      }

      id = R.id.layout_id;
      LinearLayout layoutId = ViewBindings.findChildViewById(rootView, id);
      if (layoutId == null) {
        break missingId;
      }

      id = R.id.layout_locked;
      LinearLayout layoutLocked = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocked == null) {
        break missingId;
      }

      id = R.id.tv_content_id;
      TextViewCustom tvContentId = ViewBindings.findChildViewById(rootView, id);
      if (tvContentId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextViewCustom tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.under_line;
      // Because the type is View, no cast can fail on this lookup. Only a missing under_line can
      // stop it.
      View underLine = ViewBindings.findChildViewById(rootView, id);
      if (underLine == null) {
        break missingId;
      }

      id = R.id.view_content_id;
      ConstraintLayout viewContentId = ViewBindings.findChildViewById(rootView, id);
      if (viewContentId == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has passed. A wrong root
      // type is therefore found only once all children have been confirmed present.
      return new VhDependencyClassesItemBinding((LinearLayout) rootView, bgContentId,
          iconArrowRight, iconLock, layoutId, layoutLocked, tvContentId, tvName, tvProgress,
          underLine, viewContentId);
    }
    // If icon_lock and under_line were both absent, lookup stops at icon_lock, which comes first,
    // so the message names icon_lock alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
