/*
 * Binds the activity_idp_status_guideline layout, which holds an included close toolbar and a
 * RecyclerView. bind looks up the two ids in order and wraps the toolbar in its own binding. It
 * then returns the binding, or throws naming the first absent id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityIdpStatusGuidelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included toolbar is kept as its own binding, so callers reach its children through it
   * rather than through this class.
   */
  @NonNull
  public final ViewToolbarCloseLayoutBinding mainToolBar;

  @NonNull
  public final RecyclerView rvItemAction;

  /**
   * Private; instances come only from bind after both views were found.
   */
  private ActivityIdpStatusGuidelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewToolbarCloseLayoutBinding mainToolBar, @NonNull RecyclerView rvItemAction) {
    this.rootView = rootView;
    this.mainToolBar = mainToolBar;
    this.rvItemAction = rvItemAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdpStatusGuidelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdpStatusGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params, but attachToRoot is false so the layout root is returned;
    // attaching follows only on request.
    View root = inflater.inflate(R.layout.activity_idp_status_guideline, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdpStatusGuidelineBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.main_tool_bar;
      View mainToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolBar == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested bind gets a real view; a missing
      // rv_item_action is checked afterwards.
      ViewToolbarCloseLayoutBinding binding_mainToolBar = ViewToolbarCloseLayoutBinding.bind(mainToolBar);

      id = R.id.rv_item_action;
      RecyclerView rvItemAction = ViewBindings.findChildViewById(rootView, id);
      if (rvItemAction == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for any other root
      // class.
      return new ActivityIdpStatusGuidelineBinding((ConstraintLayout) rootView, binding_mainToolBar,
          rvItemAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
