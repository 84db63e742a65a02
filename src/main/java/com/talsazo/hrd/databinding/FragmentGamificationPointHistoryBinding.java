/*
 * Binds the fragment_gamification_point_history layout to typed fields. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds the three required child views by id
 * and stores them, with the LinearLayoutCompat root, in final fields. The constructor is private
 * and only bind calls it, after every lookup has succeeded, so every instance holds non-null
 * references to all views. A layout lacking any of them fails with a NullPointerException that
 * names the missing id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGamificationPointHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final RecyclerView rvPointHistoryHeader;

  @NonNull
  public final TextViewCustom tvNoPointHistory;

  private FragmentGamificationPointHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EmptyView loadingView, @NonNull RecyclerView rvPointHistoryHeader,
      @NonNull TextViewCustom tvNoPointHistory) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rvPointHistoryHeader = rvPointHistoryHeader;
    this.tvNoPointHistory = tvNoPointHistory;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamificationPointHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamificationPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs,
    // rather than the parent; the parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_gamification_point_history, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamificationPointHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the labelled block with id still holding the id just searched. For
    // example, if loadingView is found but rvPointHistoryHeader is not, id is
    // R.id.rvPointHistoryHeader when the exception below is built.
    missingId: {
      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvPointHistoryHeader;
      RecyclerView rvPointHistoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvPointHistoryHeader == null) {
        break missingId;
      }

      id = R.id.tvNoPointHistory;
      TextViewCustom tvNoPointHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPointHistory == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new FragmentGamificationPointHistoryBinding((LinearLayoutCompat) rootView, loadingView,
          rvPointHistoryHeader, tvNoPointHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
