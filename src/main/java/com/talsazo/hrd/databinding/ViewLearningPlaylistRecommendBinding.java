/*
 * Binds a layout rooted at a RelativeLayout that holds a RecyclerView, an EmptyView, a search
 * icon, a bottom bar, a no-content panel and three text views. Both inflate overloads inflate the
 * layout and pass the root to bind. Bind checks eight ids in order and then either builds the
 * binding through the private constructor or throws naming the first id not found.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLearningPlaylistRecommendBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from the view given to bind, so that view must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed TextViewCustom rather than a button class, so click handling is attached to this text
   * view directly.
   */
  @NonNull
  public final TextViewCustom btnAcceptAll;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutNoContent;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final RecyclerView rvItemRecommendItem;

  @NonNull
  public final TextViewCustom tvNameRecommend;

  @NonNull
  public final TextViewCustom tvNoContent;

  /**
   * Private and called only from bind once all eight lookups succeed, so no field is ever null.
   */
  private ViewLearningPlaylistRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewCustom btnAcceptAll, @NonNull ImageView imgSearch,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutNoContent,
      @NonNull EmptyView loadingView, @NonNull RecyclerView rvItemRecommendItem,
      @NonNull TextViewCustom tvNameRecommend, @NonNull TextViewCustom tvNoContent) {
    this.rootView = rootView;
    this.btnAcceptAll = btnAcceptAll;
    this.imgSearch = imgSearch;
    this.layoutBottom = layoutBottom;
    this.layoutNoContent = layoutNoContent;
    this.loadingView = loadingView;
    this.rvItemRecommendItem = rvItemRecommendItem;
    this.tvNameRecommend = tvNameRecommend;
    this.tvNoContent = tvNoContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLearningPlaylistRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller is responsible for placing the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLearningPlaylistRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the inflated root as the return value, which bind needs; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_learning_playlist_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLearningPlaylistRecommendBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in "id" so a missing view can be reported after the block.
    int id;
    // A null from any lookup breaks past the return to the throw below, with id left at that
    // lookup's value.
    missingId: {
      id = R.id.btn_accept_all;
      TextViewCustom btnAcceptAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptAll == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_no_content;
      LinearLayout layoutNoContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoContent == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // Searches only under this binding's rootView, so it finds this layout's loading view even
      // when another layout in the same window uses the same id name.
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_item_recommend_item;
      RecyclerView rvItemRecommendItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItemRecommendItem == null) {
        break missingId;
      }

      id = R.id.tv_name_recommend;
      TextViewCustom tvNameRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRecommend == null) {
        break missingId;
      }

      id = R.id.tv_no_content;
      TextViewCustom tvNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContent == null) {
        break missingId;
      }

      // Reached only after every lookup down to R.id.tv_no_content has found its view; the root
      // cast is the last check.
      return new ViewLearningPlaylistRecommendBinding((RelativeLayout) rootView, btnAcceptAll,
          imgSearch, layoutBottom, layoutNoContent, loadingView, rvItemRecommendItem,
          tvNameRecommend, tvNoContent);
    }
    // For example, if layout_no_content is absent, the first three lookups succeed, id stays at
    // R.id.layout_no_content, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
