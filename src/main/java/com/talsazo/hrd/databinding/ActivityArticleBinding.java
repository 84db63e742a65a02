/*
 * Binds the activity_article layout: a ConstraintLayout root holding a RichEditor and two included
 * layouts, wrapped as ToolbarMainBinding and ViewToolEicheditorBinding. inflate builds the tree
 * and bind finds each child by id. bind stops at the first missing child with a
 * NullPointerException that names it. The main field is the root itself, so main and getRoot()
 * give the same view.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.hrd.R;
import com.talsazo.hrd.util.richeditor.RichEditor;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RichEditor edtRich;

  /**
   * Nested binding created from the view under layoutBar, giving typed access to that included
   * layout.
   */
  @NonNull
  public final ToolbarMainBinding layoutBar;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ViewToolEicheditorBinding mainTool;

  private ActivityArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RichEditor edtRich, @NonNull ToolbarMainBinding layoutBar,
      @NonNull ConstraintLayout main, @NonNull ViewToolEicheditorBinding mainTool) {
    this.rootView = rootView;
    this.edtRich = edtRich;
    this.layoutBar = layoutBar;
    this.main = main;
    this.mainTool = mainTool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params at this point. The root is added afterwards, and only
    // when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.activity_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run edtRich, layoutBar, mainTool, and the first absent one is the id reported.
    missingId: {
      id = R.id.edtRich;
      RichEditor edtRich = ViewBindings.findChildViewById(rootView, id);
      if (edtRich == null) {
        break missingId;
      }

      id = R.id.layoutBar;
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      ToolbarMainBinding binding_layoutBar = ToolbarMainBinding.bind(layoutBar);

      // main is the root, not a child lookup, so it cannot be missing. It fails only with a
      // ClassCastException when the root is another type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mainTool;
      View mainTool = ViewBindings.findChildViewById(rootView, id);
      if (mainTool == null) {
        break missingId;
      }
      // Built only after mainTool is found. A missing mainTool breaks out before any nested
      // binding is made for it.
      ViewToolEicheditorBinding binding_mainTool = ViewToolEicheditorBinding.bind(mainTool);

      return new ActivityArticleBinding((ConstraintLayout) rootView, edtRich, binding_layoutBar,
          main, binding_mainTool);
    }
    // id still holds the value set just before the failing lookup, which is how the message names
    // the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
