/*
 * Binds a competency item: a LinearLayout root with a FlexboxLayout, an icon, two TextViewCustom
 * labels and a plain View line. inflate builds the item_competency layout and hands its root to
 * bind. bind looks up the five children in a fixed order and passes them to the private
 * constructor, the only way to create an instance. No view is optional: a missing child stops
 * construction with a NullPointerException carrying that child's resource name, so callers never
 * get a binding with null fields.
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
import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCompetencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexboxLayoutCompetency;

  @NonNull
  public final ImageView iconCompetency;

  @NonNull
  public final TextViewCustom tvCompetency;

  @NonNull
  public final TextViewCustom tvCompetencySeemore;

  @NonNull
  public final View viewLineCompetency;

  private ItemCompetencyBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexboxLayoutCompetency, @NonNull ImageView iconCompetency,
      @NonNull TextViewCustom tvCompetency, @NonNull TextViewCustom tvCompetencySeemore,
      @NonNull View viewLineCompetency) {
    this.rootView = rootView;
    this.flexboxLayoutCompetency = flexboxLayoutCompetency;
    this.iconCompetency = iconCompetency;
    this.tvCompetency = tvCompetency;
    this.tvCompetencySeemore = tvCompetencySeemore;
    this.viewLineCompetency = viewLineCompetency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompetencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompetencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root parent-specific layout params but leaves it detached
    // until the addView below. That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_competency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompetencyBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, leave the block with its id.
    int id;
    missingId: {
      id = R.id.flexbox_layout_competency;
      FlexboxLayout flexboxLayoutCompetency = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayoutCompetency == null) {
        break missingId;
      }

      id = R.id.icon_competency;
      ImageView iconCompetency = ViewBindings.findChildViewById(rootView, id);
      if (iconCompetency == null) {
        break missingId;
      }

      id = R.id.tv_competency;
      TextViewCustom tvCompetency = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetency == null) {
        break missingId;
      }

      id = R.id.tv_competency_seemore;
      TextViewCustom tvCompetencySeemore = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetencySeemore == null) {
        break missingId;
      }

      id = R.id.view_line_competency;
      View viewLineCompetency = ViewBindings.findChildViewById(rootView, id);
      if (viewLineCompetency == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException; the lookups above
      // check only the children.
      return new ItemCompetencyBinding((LinearLayout) rootView, flexboxLayoutCompetency,
          iconCompetency, tvCompetency, tvCompetencySeemore, viewLineCompetency);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // child, for example ending in id/tv_competency.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
