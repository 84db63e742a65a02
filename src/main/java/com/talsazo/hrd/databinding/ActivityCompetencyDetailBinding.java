/*
 * Binds the activity_competency_detail layout: a tab strip, a pager and an included toolbar under
 * a RelativeLayout root. bind looks up three ids in order and wraps the toolbar's view in a nested
 * ViewToolbarBinding. It returns a complete binding or throws a NullPointerException naming the
 * first id that was not found.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talsazo.hrd.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Only bind can create instances, so every field points at a view that was present in the inflated
 * tree.
 */
public final class ActivityCompetencyDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout tlCompetencyDetail;

  /**
   * Holds a nested binding rather than a View, so callers reach the toolbar's own children through
   * this object.
   */
  @NonNull
  public final ViewToolbarBinding toolBarCompetencyDetail;

  @NonNull
  public final ViewPager vpItemCompetencyDetail;

  /**
   * Private; callers go through bind or inflate.
   */
  private ActivityCompetencyDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout tlCompetencyDetail, @NonNull ViewToolbarBinding toolBarCompetencyDetail,
      @NonNull ViewPager vpItemCompetencyDetail) {
    this.rootView = rootView;
    this.tlCompetencyDetail = tlCompetencyDetail;
    this.toolBarCompetencyDetail = toolBarCompetencyDetail;
    this.vpItemCompetencyDetail = vpItemCompetencyDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompetencyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompetencyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root; parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.activity_competency_detail, parent, false);
    // Manual attach; a null parent with attachToParent true throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompetencyDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is tlCompetencyDetail, toolBarCompetencyDetail, vpItemCompetencyDetail; if the tab
    // layout is missing, neither later id is looked up.
    missingId: {
      id = R.id.tlCompetencyDetail;
      TabLayout tlCompetencyDetail = ViewBindings.findChildViewById(rootView, id);
      if (tlCompetencyDetail == null) {
        break missingId;
      }

      id = R.id.toolBarCompetencyDetail;
      // Kept as a plain View because it is passed on to the nested binding below instead of being
      // stored.
      View toolBarCompetencyDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolBarCompetencyDetail == null) {
        break missingId;
      }
      // Runs before the pager is checked, so the nested binding exists even if the pager is the
      // missing view.
      ViewToolbarBinding binding_toolBarCompetencyDetail = ViewToolbarBinding.bind(toolBarCompetencyDetail);

      id = R.id.vpItemCompetencyDetail;
      ViewPager vpItemCompetencyDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpItemCompetencyDetail == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only once all lookups succeed.
      return new ActivityCompetencyDetailBinding((RelativeLayout) rootView, tlCompetencyDetail,
          binding_toolBarCompetencyDetail, vpItemCompetencyDetail);
    }
    // Converts the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
