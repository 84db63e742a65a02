/*
 * Binds the vh_dashboard_last_added layout: a LinearLayout root holding a ShapeableImageView, an
 * ImageView, two TextViewCustom views and a ConstraintLayout. The inflate overloads inflate the
 * view and pass it to bind, which resolves each child by id in a fixed order and throws with the
 * first missing id's resource name. If all are found, the private constructor keeps them in final
 * fields. rootview and getRoot both expose the root.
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

public final class VhDashboardLastAddedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ShapeableImageView, so the view with this id must be that class; another class
   * throws ClassCastException in bind.
   */
  @NonNull
  public final ShapeableImageView bgContentId;

  @NonNull
  public final ImageView iconType;

  /**
   * Assigned from the same cast root as rootView, so it is the object that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final TextViewCustom tvId;

  @NonNull
  public final TextViewCustom tvName;

  /**
   * Must be a ConstraintLayout in the layout, for the same reason as bgContentId.
   */
  @NonNull
  public final ConstraintLayout viewContentId;

  private VhDashboardLastAddedBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView bgContentId, @NonNull ImageView iconType,
      @NonNull LinearLayout rootview, @NonNull TextViewCustom tvId, @NonNull TextViewCustom tvName,
      @NonNull ConstraintLayout viewContentId) {
    this.rootView = rootView;
    this.bgContentId = bgContentId;
    this.iconType = iconType;
    this.rootview = rootview;
    this.tvId = tvId;
    this.tvName = tvName;
    this.viewContentId = viewContentId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDashboardLastAddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDashboardLastAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is what gets bound; attachToParent true requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.vh_dashboard_last_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDashboardLastAddedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // If bg_content_id and tv_name are both absent, bg_content_id is reported, because it is
      // checked first.
      id = R.id.bg_content_id;
      ShapeableImageView bgContentId = ViewBindings.findChildViewById(rootView, id);
      if (bgContentId == null) {
        break missingId;
      }

      id = R.id.icon_type;
      ImageView iconType = ViewBindings.findChildViewById(rootView, id);
      if (iconType == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, but only after both
      // image lookups have succeeded.
      LinearLayout rootview = (LinearLayout) rootView;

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

      id = R.id.view_content_id;
      // The final lookup; the return below is reached only when all five lookups found views.
      ConstraintLayout viewContentId = ViewBindings.findChildViewById(rootView, id);
      if (viewContentId == null) {
        break missingId;
      }

      return new VhDashboardLastAddedBinding((LinearLayout) rootView, bgContentId, iconType,
          rootview, tvId, tvName, viewContentId);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the package:id/name
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
