/*
 * Binds the activity_collaborator layout: an included toolbar wrapped in its own
 * ViewToolbarBinding, plus two child views, all under a LinearLayout root. bind looks the ids up
 * in order, builds the nested toolbar binding on the way, and throws if any id is missing. The
 * root is stored twice, once privately for getRoot and once as the public rootView field.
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

import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

public final class ActivityCollaboratorBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same LinearLayout as the public rootView field.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ViewToolbarBinding includeToolBar;

  @NonNull
  public final LinearLayout layoutOtherPosition;

  @NonNull
  public final EmptyView loadingView;

  /**
   * Set from the same cast of the root that fills rootLayout, so binding.rootView ==
   * binding.getRoot() holds.
   */
  @NonNull
  public final LinearLayout rootView;

  private ActivityCollaboratorBinding(@NonNull LinearLayout rootLayout,
      @NonNull ViewToolbarBinding includeToolBar, @NonNull LinearLayout layoutOtherPosition,
      @NonNull EmptyView loadingView, @NonNull LinearLayout rootView) {
    this.rootLayout = rootLayout;
    this.includeToolBar = includeToolBar;
    this.layoutOtherPosition = layoutOtherPosition;
    this.loadingView = loadingView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCollaboratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollaboratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attaching, if asked for, follows with
    // a non-null parent required.
    View root = inflater.inflate(R.layout.activity_collaborator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollaboratorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checked in order: include_tool_bar, layout_other_position, loadingView.
    missingId: {
      id = R.id.include_tool_bar;
      // Found as a plain View because it is handed on to ViewToolbarBinding.bind rather than
      // stored directly.
      View includeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolBar == null) {
        break missingId;
      }
      // The nested binding is built before the remaining ids are checked, so it is created even
      // when a later view turns out to be missing.
      ViewToolbarBinding binding_includeToolBar = ViewToolbarBinding.bind(includeToolBar);

      id = R.id.layout_other_position;
      LinearLayout layoutOtherPosition = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherPosition == null) {
        break missingId;
      }

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here and again in the constructor call, giving both root
      // fields the same object.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new ActivityCollaboratorBinding((LinearLayout) rootView, binding_includeToolBar,
          layoutOtherPosition, loadingView, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
