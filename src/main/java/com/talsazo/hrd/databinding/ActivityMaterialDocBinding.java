/*
 * Binds the activity_material_doc layout, whose root is a LinearLayout, to a nested toolbar
 * binding, a loading view and a PDF viewer. inflate inflates the layout unattached, adds the root
 * to the parent if asked, and then calls bind. bind looks up each required child by id in a fixed
 * order and throws a NullPointerException naming the first one that is missing.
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
import com.github.barteksc.pdfviewer.PDFView;
import com.santalu.emptyview.EmptyView;

public final class ActivityMaterialDocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewToolbarBinding layoutToolBar;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final PDFView pdfView;

  private ActivityMaterialDocBinding(@NonNull LinearLayout rootView,
      @NonNull ViewToolbarBinding layoutToolBar, @NonNull EmptyView loadingView,
      @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.layoutToolBar = layoutToolBar;
    this.loadingView = loadingView;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it after the
    // unattached inflate.
    View root = inflater.inflate(R.layout.activity_material_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialDocBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_tool_bar;
      // The toolbar is fetched as a plain View because it is stored through its own binding below,
      // not as a widget field.
      View layoutToolBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolBar == null) {
        break missingId;
      }
      // ViewToolbarBinding.bind runs before the remaining lookups, so whatever it throws takes
      // precedence over a missing loading view or PDF view.
      ViewToolbarBinding binding_layoutToolBar = ViewToolbarBinding.bind(layoutToolBar);

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; this cast is the only check on the root's type.
      return new ActivityMaterialDocBinding((LinearLayout) rootView, binding_layoutToolBar,
          loadingView, pdfView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
