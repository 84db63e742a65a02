/*
 * Binds the vh_dependency_program_item layout, rooted in a LinearLayout, to typed fields: an arrow
 * icon, a nested RecyclerView and two labels. The inflate overloads build the tree and delegate to
 * bind, which requires all four children and throws naming the first one missing.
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

public final class VhDependencyProgramItemBinding implements ViewBinding {
  /**
   * The only reference to the root, returned by getRoot. This binding has no public rootview
   * alias.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconArrowRight;

  /**
   * A RecyclerView nested inside this item, typed so a view of another class with this id fails
   * with ClassCastException in bind.
   */
  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvId;

  @NonNull
  public final TextViewCustom tvName;

  private VhDependencyProgramItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconArrowRight, @NonNull RecyclerView rvItem, @NonNull TextViewCustom tvId,
      @NonNull TextViewCustom tvName) {
    this.rootView = rootView;
    this.iconArrowRight = iconArrowRight;
    this.rvItem = rvItem;
    this.tvId = tvId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDependencyProgramItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDependencyProgramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. A true attachToParent adds the root below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_dependency_program_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDependencyProgramItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order icon_arrow_right, rv_item, tv_id, tv_name. A null breaks out
    // with id pointing at the view that failed.
    missingId: {
      id = R.id.icon_arrow_right;
      ImageView iconArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (iconArrowRight == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextViewCustom tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only once all four children are found, so a root that is not a
      // LinearLayout throws ClassCastException at this point.
      return new VhDependencyProgramItemBinding((LinearLayout) rootView, iconArrowRight, rvItem,
          tvId, tvName);
    }
    // If rv_item were missing, the break happens before tv_id or tv_name is checked, and the
    // message names rv_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
