/*
 * Gives typed access to the views of the view_framelayout_toolbar_full_bottom_click layout. Under
 * a RelativeLayout root it finds an AppBarLayout, a Toolbar, a title text, a FrameLayout and a
 * loading EmptyView, plus one included bottom view that it wraps in a ViewBottomClickFullBinding.
 * inflate builds the tree and delegates to bind. bind checks each id in turn and either returns a
 * fully populated instance or throws, naming the first id it could not find.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.appbar.AppBarLayout;
import com.santalu.emptyview.EmptyView;

public final class ViewFramelayoutToolbarFullBottomClickBinding implements ViewBinding {
  /**
   * The root is kept only in this private field and is exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Nested binding for the included bottom view, built in bind from the view found under
   * R.id.viewBottomClick.
   */
  @NonNull
  public final ViewBottomClickFullBinding viewBottomClick;

  private ViewFramelayoutToolbarFullBottomClickBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout frameLayout,
      @NonNull EmptyView loadingView, @NonNull Toolbar toolBar, @NonNull TextViewCustom tvTitle,
      @NonNull ViewBottomClickFullBinding viewBottomClick) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.frameLayout = frameLayout;
    this.loadingView = loadingView;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
    this.viewBottomClick = viewBottomClick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFramelayoutToolbarFullBottomClickBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFramelayoutToolbarFullBottomClickBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent supplies only layout params;
    // addView below does the attaching, and bind still gets the layout's root.
    View root = inflater.inflate(R.layout.view_framelayout_toolbar_full_bottom_click, parent, false);
    // A true attachToParent with a null parent fails on addView, so callers passing true must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFramelayoutToolbarFullBottomClickBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Each failed lookup breaks out of this block to the throw; the return at its end is the only
    // normal exit.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBottomClick;
      View viewBottomClick = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomClick == null) {
        break missingId;
      }
      // Bound only after the null check above, so the nested binding always gets a real view.
      ViewBottomClickFullBinding binding_viewBottomClick = ViewBottomClickFullBinding.bind(viewBottomClick);

      // The root cast happens here, after all lookups, so a missing view is reported before a
      // wrong root type would be.
      return new ViewFramelayoutToolbarFullBottomClickBinding((RelativeLayout) rootView,
          appBarLayout, frameLayout, loadingView, toolBar, tvTitle, binding_viewBottomClick);
    }
    // id holds the first id not found; for example, a missing toolbar gives a resource name ending
    // in id/toolBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
