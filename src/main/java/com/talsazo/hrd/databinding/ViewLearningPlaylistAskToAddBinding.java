/*
 * Wraps the view_learning_playlist_ask_to_add layout: a RelativeLayout root holding seven required
 * children. They are an ImageView, a LinearLayout, an EmptyView, a RecyclerView and three
 * TextViewCustom views. inflate creates the tree and passes its root to bind, which looks up the
 * children by id in field order. A binding is returned only when all seven are present; the first
 * absent one ends binding with a NullPointerException naming its resource. The object holds
 * references only and sets no adapter, text or visibility.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

public final class ViewLearningPlaylistAskToAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout layoutNoContent;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final RecyclerView rvItemAskToAddItem;

  @NonNull
  public final TextViewCustom tvNameAsktoAdd;

  @NonNull
  public final TextViewCustom tvNoContent;

  @NonNull
  public final TextViewCustom tvTotalContents;

  private ViewLearningPlaylistAskToAddBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSearch, @NonNull LinearLayout layoutNoContent,
      @NonNull EmptyView loadingView, @NonNull RecyclerView rvItemAskToAddItem,
      @NonNull TextViewCustom tvNameAsktoAdd, @NonNull TextViewCustom tvNoContent,
      @NonNull TextViewCustom tvTotalContents) {
    this.rootView = rootView;
    this.imgSearch = imgSearch;
    this.layoutNoContent = layoutNoContent;
    this.loadingView = loadingView;
    this.rvItemAskToAddItem = rvItemAskToAddItem;
    this.tvNameAsktoAdd = tvNameAsktoAdd;
    this.tvNoContent = tvNoContent;
    this.tvTotalContents = tvTotalContents;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLearningPlaylistAskToAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLearningPlaylistAskToAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the RelativeLayout root itself, which bind
    // casts; a non-null parent only gives it layout params.
    View root = inflater.inflate(R.layout.view_learning_playlist_ask_to_add, parent, false);
    // Attaching needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLearningPlaylistAskToAddBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Any null lookup breaks out past the return; for example, a tree with the first four views
    // but no tvNameAsktoAdd stops at the fifth check with id equal to R.id.tvNameAsktoAdd, and
    // tvNoContent and tvTotalContents are never searched.
    missingId: {
      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.layoutNoContent;
      LinearLayout layoutNoContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoContent == null) {
        break missingId;
      }

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvItemAskToAddItem;
      RecyclerView rvItemAskToAddItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItemAskToAddItem == null) {
        break missingId;
      }

      id = R.id.tvNameAsktoAdd;
      TextViewCustom tvNameAsktoAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAsktoAdd == null) {
        break missingId;
      }

      id = R.id.tvNoContent;
      TextViewCustom tvNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContent == null) {
        break missingId;
      }

      id = R.id.tvTotalContents;
      TextViewCustom tvTotalContents = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalContents == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a RelativeLayout.
      return new ViewLearningPlaylistAskToAddBinding((RelativeLayout) rootView, imgSearch,
          layoutNoContent, loadingView, rvItemAskToAddItem, tvNameAsktoAdd, tvNoContent,
          tvTotalContents);
    }
    // getResourceName turns the int id into its resource name, so the message shows a readable
    // name rather than a number; it can itself throw if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
