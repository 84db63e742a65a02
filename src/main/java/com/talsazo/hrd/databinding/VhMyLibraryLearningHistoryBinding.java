/*
 * Binds the learning-history section layout: a LinearLayout root with an EmptyView, a RecyclerView
 * and a title text view. bind resolves loadingView, rvItem and tvTitle in that order and stops at
 * the first id not found, turning it into a NullPointerException that names the resource.
 * Otherwise it passes all three, with the cast root, to the private constructor. Both inflate
 * overloads end in bind, so a layout missing any of the three views fails inside inflate itself.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

public final class VhMyLibraryLearningHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvTitle;

  private VhMyLibraryLearningHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView loadingView, @NonNull RecyclerView rvItem,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rvItem = rvItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhMyLibraryLearningHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhMyLibraryLearningHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent only provides layout params, and
    // the addView below does the attaching. A null parent therefore works only when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.vh_my_library_learning_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMyLibraryLearningHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VhMyLibraryLearningHistoryBinding((LinearLayout) rootView, loadingView, rvItem,
          tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
