package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.santalu.emptyview.EmptyView;

/**
 * Binding class for the activity_search_suggestion XML layout.
 */
public final class ActivitySearchSuggestionBinding implements ViewBinding {
  /**
   * Root view of the layout.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * AppBarLayout view of the layout.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Button to clear the search field.
   */
  @NonNull
  public final ImageView btnClear;

  /**
   * EditTextCustom view for search input.
   */
  @NonNull
  public final EditTextCustom edtSearch;

  /**
   * ImageView for search icon.
   */
  @NonNull
  public final ImageView icSearch;

  /**
   * ImageView for search icon.
   */
  @NonNull
  public final ImageView imgIcSearch;

  /**
   * LinearLayout for all suggestions.
   */
  @NonNull
  public final LinearLayout layoutAllSuggestion;

  /**
   * LinearLayout for search icon.
   */
  @NonNull
  public final LinearLayout layoutIcSearch;

  /**
   * LinearLayout for provider items.
   */
  @NonNull
  public final LinearLayout layoutProviderItem;

  /**
   * ConstraintLayout for search layout.
   */
  @NonNull
  public final ConstraintLayout layoutSearch;

  /**
   * LinearLayout for suggestion items.
   */
  @NonNull
  public final LinearLayout layoutSuggestionItem;

  /**
   * ConstraintLayout for tab layout.
   */
  @NonNull
  public final ConstraintLayout layoutTabLayout;

  /**
   * EmptyView for loading state.
   */
  @NonNull
  public final EmptyView loadingView;

  /**
   * Root view of the layout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * TabLayout view.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Toolbar view.
   */
  @NonNull
  public final Toolbar toolBar;

  /**
   * TextViewCustom for cancel button.
   */
  @NonNull
  public final TextViewCustom tvCancel;

  /**
   * TextViewCustom for search icon.
   */
  @NonNull
  public final TextViewCustom tvIcSearch;

  /**
   * TextViewCustom for no suggestion text.
   */
  @NonNull
  public final TextViewCustom tvNoSuggestion;

  /**
   * TextViewCustom for provider header.
   */
  @NonNull
  public final TextViewCustom tvProviderHeader;

  /**
   * TextViewCustom for suggestion header.
   */
  @NonNull
  public final TextViewCustom tvSuggestionHeader;

  /**
   * ViewPager for search results.
   */
  @NonNull
  public final ViewPager vpResult;

  /**
   * Inflate the activity_search_suggestion layout and return a new instance of ActivitySearchSuggestionBinding.
   *
   * @param layoutInflater The LayoutInflater to use for inflating the layout.
   * @return A new instance of ActivitySearchSuggestionBinding.
   */
  @NonNull
  public static ActivitySearchSuggestionBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Passing no parent leaves the root without container layout params. The caller sets them when
    // it adds the root to a container.
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflate the activity_search_suggestion layout and return a new instance of ActivitySearchSuggestionBinding.
   *
   * @param layoutInflater The LayoutInflater to use for inflating the layout.
   * @param parent         The parent view group.
   * @param attachToParent Whether to attach the inflated layout to the parent view group.
   * @return A new instance of ActivitySearchSuggestionBinding.
   */
  @NonNull
  public static ActivitySearchSuggestionBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root's layout
    // params are generated for that parent. This also keeps attaching and binding as two separate
    // steps, so the root is added first when requested and bound afterwards.
    View root = layoutInflater.inflate(R.layout.activity_search_suggestion, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false. A null parent with true here makes
      // addView throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the given view to create a new instance of ActivitySearchSuggestionBinding.
   *
   * @param binding The view to bind.
   * @return A new instance of ActivitySearchSuggestionBinding.
   */
  @NonNull
  public static ActivitySearchSuggestionBinding bind(@NonNull View binding) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Twenty-one child IDs are checked in this order. The first one absent from the layout stops
    // the lookups, and only that ID is reported. Views later in the order are not looked up at
    // all. The search covers the root's descendants, not the root itself. bind never returns null:
    // it returns a complete binding or throws.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(binding, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(binding, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditTextCustom edtSearch = ViewBindings.findChildViewById(binding, id);
      if (edtSearch == null) {
        break missingId;
      }

      // icSearch and imgIcSearch are separate IDs, and both must exist in the layout. Finding one
      // does not satisfy the other.
      id = R.id.icSearch;
      ImageView icSearch = ViewBindings.findChildViewById(binding, id);
      if (icSearch == null) {
        break missingId;
      }

      // imgIcSearch is required independently of icSearch above. A layout that keeps only one of
      // them makes bind throw.
      id = R.id.imgIcSearch;
      ImageView imgIcSearch = ViewBindings.findChildViewById(binding, id);
      if (imgIcSearch == null) {
        break missingId;
      }

      id = R.id.layoutAllSuggestion;
      LinearLayout layoutAllSuggestion = ViewBindings.findChildViewById(binding, id);
      if (layoutAllSuggestion == null) {
        break missingId;
      }

      id = R.id.layoutIcSearch;
      LinearLayout layoutIcSearch = ViewBindings.findChildViewById(binding, id);
      if (layoutIcSearch == null) {
        break missingId;
      }

      id = R.id.layoutProviderItem;
      LinearLayout layoutProviderItem = ViewBindings.findChildViewById(binding, id);
      if (layoutProviderItem == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(binding, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutSuggestionItem;
      LinearLayout layoutSuggestionItem = ViewBindings.findChildViewById(binding, id);
      if (layoutSuggestionItem == null) {
        break missingId;
      }

      id = R.id.layoutTabLayout;
      ConstraintLayout layoutTabLayout = ViewBindings.findChildViewById(binding, id);
      if (layoutTabLayout == null) {
        break missingId;
      }

      // loadingView must be present in the layout as well. Like every other view, it is not
      // optional here.
      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(binding, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root has no ID lookup; it is cast in place. The cast comes before the tabLayout
      // lookup. So a root that is not a RelativeLayout throws ClassCastException even if a later
      // view is also missing, and the missing view is then never reported.
      RelativeLayout rootView = (RelativeLayout) binding;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(binding, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(binding, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextViewCustom tvCancel = ViewBindings.findChildViewById(binding, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvIcSearch;
      TextViewCustom tvIcSearch = ViewBindings.findChildViewById(binding, id);
      if (tvIcSearch == null) {
        break missingId;
      }

      id = R.id.tvNoSuggestion;
      TextViewCustom tvNoSuggestion = ViewBindings.findChildViewById(binding, id);
      if (tvNoSuggestion == null) {
        break missingId;
      }

      id = R.id.tvProviderHeader;
      TextViewCustom tvProviderHeader = ViewBindings.findChildViewById(binding, id);
      if (tvProviderHeader == null) {
        break missingId;
      }

      id = R.id.tvSuggestionHeader;
      TextViewCustom tvSuggestionHeader = ViewBindings.findChildViewById(binding, id);
      if (tvSuggestionHeader == null) {
        break missingId;
      }

      id = R.id.vpResult;
      ViewPager vpResult = ViewBindings.findChildViewById(binding, id);
      if (vpResult == null) {
        break missingId;
      }

      // binding and rootView are the same object, cast twice. The private root field and the
      // public rootView field therefore always point to one RelativeLayout.
      return new ActivitySearchSuggestionBinding((RelativeLayout) binding, appBarLayout, btnClear,
          edtSearch, icSearch, imgIcSearch, layoutAllSuggestion, layoutIcSearch, layoutProviderItem,
          layoutSearch, layoutSuggestionItem, layoutTabLayout, loadingView, rootView, tabLayout,
          toolBar, tvCancel, tvIcSearch, tvNoSuggestion, tvProviderHeader, tvSuggestionHeader,
          vpResult);
    }
    // id is the last value assigned before the break, which is the first missing view.
    // getResourceName gives its package:id/name form for the exception message.
    String missingId = binding.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Constructor for the ActivitySearchSuggestionBinding class.
   *
   * @param root                 Root view of the layout.
   * @param appBarLayout         AppBarLayout view of the layout.
   * @param btnClear             Button to clear the search field.
   * @param edtSearch            EditTextCustom view for search input.
   * @param icSearch             ImageView for search icon.
   * @param imgIcSearch          ImageView for search icon.
   * @param layoutAllSuggestion  LinearLayout for all suggestions.
   * @param layoutIcSearch       LinearLayout for search icon.
   * @param layoutProviderItem   LinearLayout for provider items.
   * @param layoutSearch         ConstraintLayout for search layout.
   * @param layoutSuggestionItem LinearLayout for suggestion items.
   * @param layoutTabLayout      ConstraintLayout for tab layout.
   * @param loadingView          EmptyView for loading state.
   * @param rootView             Root view of the layout.
   * @param tabLayout            TabLayout view.
   * @param toolBar              Toolbar view.
   * @param tvCancel             TextViewCustom for cancel button.
   * @param tvIcSearch           TextViewCustom for search icon.
   * @param tvNoSuggestion       TextViewCustom for no suggestion text.
   * @param tvProviderHeader     TextViewCustom for provider header.
   * @param tvSuggestionHeader   TextViewCustom for suggestion header.
   * @param vpResult             ViewPager for search results.
   */
  private ActivitySearchSuggestionBinding(@NonNull RelativeLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnClear,
      @NonNull EditTextCustom edtSearch, @NonNull ImageView icSearch,
      @NonNull ImageView imgIcSearch, @NonNull LinearLayout layoutAllSuggestion,
      @NonNull LinearLayout layoutIcSearch, @NonNull LinearLayout layoutProviderItem,
      @NonNull ConstraintLayout layoutSearch, @NonNull LinearLayout layoutSuggestionItem,
      @NonNull ConstraintLayout layoutTabLayout, @NonNull EmptyView loadingView,
      @NonNull RelativeLayout rootView, @NonNull TabLayout tabLayout, @NonNull Toolbar toolBar,
      @NonNull TextViewCustom tvCancel, @NonNull TextViewCustom tvIcSearch,
      @NonNull TextViewCustom tvNoSuggestion, @NonNull TextViewCustom tvProviderHeader,
      @NonNull TextViewCustom tvSuggestionHeader, @NonNull ViewPager vpResult) {
    // Only bind calls this constructor, after every lookup succeeded, so none of the fields
    // assigned here is ever null.
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.btnClear = btnClear;
    this.edtSearch = edtSearch;
    this.icSearch = icSearch;
    this.imgIcSearch = imgIcSearch;
    this.layoutAllSuggestion = layoutAllSuggestion;
    this.layoutIcSearch = layoutIcSearch;
    this.layoutProviderItem = layoutProviderItem;
    this.layoutSearch = layoutSearch;
    this.layoutSuggestionItem = layoutSuggestionItem;
    this.layoutTabLayout = layoutTabLayout;
    this.loadingView = loadingView;
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.tvCancel = tvCancel;
    this.tvIcSearch = tvIcSearch;
    this.tvNoSuggestion = tvNoSuggestion;
    this.tvProviderHeader = tvProviderHeader;
    this.tvSuggestionHeader = tvSuggestionHeader;
    this.vpResult = vpResult;
  }

  /**
   * Get the root view of the layout.
   *
   * @return Root view of the layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This returns the same instance as the public rootView field. There is only one root view,
    // reachable through both.
    return root;
  }
}
