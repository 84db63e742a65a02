/*
 * Gives typed access to a ConstraintLayout-rooted layout built around a ViewPager. Around it sit
 * page back and next containers, a page-indicator text, a SegmentedProgressBar under spb2, an
 * information panel with an icon and instructor text, a loading EmptyView and an included toolbar.
 * inflate inflates detached, optionally attaches, and passes the root to bind. bind looks up each
 * child by ID in a fixed order and wraps the included toolbar in its own ViewToolbarBinding, so
 * callers reach its views through includeToolBar. If any lookup returns null, bind stops and
 * throws a NullPointerException naming that ID.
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
import androidx.viewpager.widget.ViewPager;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.talsazo.hrd.custom.SegmentedBar.SegmentedProgressBar;
import com.santalu.emptyview.EmptyView;

public final class ViewVpToolbarFlashcardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dddddd;

  @NonNull
  public final ImageView icInfo;

  /**
   * Holds a nested binding, not a view, so the toolbar's children are reached through its fields,
   * and its root through its getRoot.
   */
  @NonNull
  public final ViewToolbarBinding includeToolBar;

  @NonNull
  public final ConstraintLayout layoutInformation;

  @NonNull
  public final LinearLayout layoutPage;

  @NonNull
  public final LinearLayout layoutPageBack;

  @NonNull
  public final LinearLayout layoutPageNext;

  @NonNull
  public final LinearLayout layoutViewPager;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final SegmentedProgressBar spb2;

  @NonNull
  public final TextViewCustom tvContentname;

  @NonNull
  public final TextViewCustom tvInfoInstructor;

  @NonNull
  public final TextViewCustom tvpageIndicator;

  @NonNull
  public final ViewPager viewPager;

  private ViewVpToolbarFlashcardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dddddd, @NonNull ImageView icInfo,
      @NonNull ViewToolbarBinding includeToolBar, @NonNull ConstraintLayout layoutInformation,
      @NonNull LinearLayout layoutPage, @NonNull LinearLayout layoutPageBack,
      @NonNull LinearLayout layoutPageNext, @NonNull LinearLayout layoutViewPager,
      @NonNull EmptyView loadingView, @NonNull SegmentedProgressBar spb2,
      @NonNull TextViewCustom tvContentname, @NonNull TextViewCustom tvInfoInstructor,
      @NonNull TextViewCustom tvpageIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.dddddd = dddddd;
    this.icInfo = icInfo;
    this.includeToolBar = includeToolBar;
    this.layoutInformation = layoutInformation;
    this.layoutPage = layoutPage;
    this.layoutPageBack = layoutPageBack;
    this.layoutPageNext = layoutPageNext;
    this.layoutViewPager = layoutViewPager;
    this.loadingView = loadingView;
    this.spb2 = spb2;
    this.tvContentname = tvContentname;
    this.tvInfoInstructor = tvInfoInstructor;
    this.tvpageIndicator = tvpageIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVpToolbarFlashcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVpToolbarFlashcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root, which bind must search, instead of the parent.
    // Attachment is done with addView when attachToParent is true, and the parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.view_vp_toolbar_flashcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVpToolbarFlashcardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step stores its ID in id before searching, so a break leaves id at the first ID not
    // found. Lookups after the failing one are skipped.
    missingId: {
      id = R.id.dddddd;
      LinearLayout dddddd = ViewBindings.findChildViewById(rootView, id);
      if (dddddd == null) {
        break missingId;
      }

      id = R.id.ic_info;
      ImageView icInfo = ViewBindings.findChildViewById(rootView, id);
      if (icInfo == null) {
        break missingId;
      }

      id = R.id.include_tool_bar;
      // Looked up as a plain View because the include is wrapped in a binding next. Only its
      // presence is checked here.
      View includeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolBar == null) {
        break missingId;
      }
      // The included view is handed to ViewToolbarBinding.bind, which is not a lookup in this
      // layout, so anything it throws propagates out of this method unchanged. It runs before
      // layoutInformation is searched, so a failure inside the include is reported before any
      // later missing ID here.
      ViewToolbarBinding binding_includeToolBar = ViewToolbarBinding.bind(includeToolBar);

      id = R.id.layoutInformation;
      ConstraintLayout layoutInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutInformation == null) {
        break missingId;
      }

      id = R.id.layoutPage;
      LinearLayout layoutPage = ViewBindings.findChildViewById(rootView, id);
      if (layoutPage == null) {
        break missingId;
      }

      id = R.id.layoutPageBack;
      LinearLayout layoutPageBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutPageBack == null) {
        break missingId;
      }

      id = R.id.layoutPageNext;
      LinearLayout layoutPageNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutPageNext == null) {
        break missingId;
      }

      id = R.id.layoutViewPager;
      LinearLayout layoutViewPager = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewPager == null) {
        break missingId;
      }

      id = R.id.loading_view;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.spb2;
      // The result is cast to SegmentedProgressBar at this assignment, so another view type under
      // spb2 throws ClassCastException before the null check.
      SegmentedProgressBar spb2 = ViewBindings.findChildViewById(rootView, id);
      if (spb2 == null) {
        break missingId;
      }

      id = R.id.tv_contentname;
      TextViewCustom tvContentname = ViewBindings.findChildViewById(rootView, id);
      if (tvContentname == null) {
        break missingId;
      }

      id = R.id.tv_info_instructor;
      TextViewCustom tvInfoInstructor = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoInstructor == null) {
        break missingId;
      }

      id = R.id.tvpage_indicator;
      TextViewCustom tvpageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvpageIndicator == null) {
        break missingId;
      }

      // This pager is found under viewPager, not vp_item, and is exposed through the viewPager
      // field.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type throws
      // ClassCastException even though every child was found. The nested toolbar binding is passed
      // in place of the raw included view.
      return new ViewVpToolbarFlashcardBinding((ConstraintLayout) rootView, dddddd, icInfo,
          binding_includeToolBar, layoutInformation, layoutPage, layoutPageBack, layoutPageNext,
          layoutViewPager, loadingView, spb2, tvContentname, tvInfoInstructor, tvpageIndicator,
          viewPager);
    }
    // Only a break reaches this. getResourceName maps id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
