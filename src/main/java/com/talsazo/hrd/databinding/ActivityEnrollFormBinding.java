/*
 * Gives typed access to the enroll-form layout. inflate builds the tree from activity_enroll_form
 * unattached, optionally adds it to the parent, and passes it to bind. bind looks up eight
 * children by id in a fixed order and wraps the included toolbar in its own ViewToolbarBinding. It
 * builds the binding only when every lookup succeeds, and otherwise throws NullPointerException
 * with the first missing id's resource name. The instance just holds the found views in final
 * fields.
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
import com.talsazo.hrd.custom.view.NoSwipePagerCustom;
import com.google.android.material.button.MaterialButton;
import com.santalu.emptyview.EmptyView;

public final class ActivityEnrollFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final TextViewCustom tvCountSection;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final ViewToolbarBinding viewToolbar;

  @NonNull
  public final NoSwipePagerCustom vpEnrollForm;

  @NonNull
  public static ActivityEnrollFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnrollFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards keeps the layout's own root as the
    // returned view; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_enroll_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnrollFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so if both btn_back and tv_name
      // are absent the message names btn_back.
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.loading_view;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_count_section;
      TextViewCustom tvCountSection = ViewBindings.findChildViewById(rootView, id);
      if (tvCountSection == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      // The include is found as a plain View and then wrapped by ViewToolbarBinding.bind; the
      // vp_enroll_form lookup runs only after that call returns.
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_viewToolbar = ViewToolbarBinding.bind(viewToolbar);

      id = R.id.vp_enroll_form;
      NoSwipePagerCustom vpEnrollForm = ViewBindings.findChildViewById(rootView, id);
      if (vpEnrollForm == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of another type ends in ClassCastException
      // rather than the missing-view error.
      return new ActivityEnrollFormBinding((LinearLayout) rootView, btnBack, btnNext, layoutBottom,
          loadingView, tvCountSection, tvName, binding_viewToolbar, vpEnrollForm);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName turns it
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so instances come only from bind, after every view has been checked for non-null.
   */
  private ActivityEnrollFormBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull MaterialButton btnNext,
      @NonNull LinearLayout layoutBottom, @NonNull EmptyView loadingView,
      @NonNull TextViewCustom tvCountSection, @NonNull TextViewCustom tvName,
      @NonNull ViewToolbarBinding viewToolbar, @NonNull NoSwipePagerCustom vpEnrollForm) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.layoutBottom = layoutBottom;
    this.loadingView = loadingView;
    this.tvCountSection = tvCountSection;
    this.tvName = tvName;
    this.viewToolbar = viewToolbar;
    this.vpEnrollForm = vpEnrollForm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
