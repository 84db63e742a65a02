/*
 * Binds the fragment_competency_detail_history_list layout, whose root must be a RelativeLayout,
 * to a loading view and a RecyclerView. inflate builds the tree and calls bind, and bind checks
 * both ids before constructing, so neither field is ever null on a returned instance.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

public final class FragmentCompetencyDetailHistoryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final RecyclerView rvItemCompetencyDetailHistory;

  private FragmentCompetencyDetailHistoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView loadingView, @NonNull RecyclerView rvItemCompetencyDetailHistory) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rvItemCompetencyDetailHistory = rvItemCompetencyDetailHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetencyDetailHistoryListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetencyDetailHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and attachment happens only through addView.
    // Passing attachToParent true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.fragment_competency_detail_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetencyDetailHistoryListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the failure message can name it.
    int id;
    missingId: {
      // The lookups run in field order, and the first id not found ends the block with that id
      // still set.
      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_itemCompetencyDetailHistory;
      RecyclerView rvItemCompetencyDetailHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvItemCompetencyDetailHistory == null) {
        break missingId;
      }

      return new FragmentCompetencyDetailHistoryListBinding((RelativeLayout) rootView, loadingView,
          rvItemCompetencyDetailHistory);
    }
    // Only a break reaches this line. If both views are missing, the message names loadingView,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
