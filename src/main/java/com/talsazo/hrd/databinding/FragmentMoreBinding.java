/*
 * Binds the layout with a toolbar, a loading view, a RecyclerView and a credit section to typed
 * fields. inflate creates the tree and passes the root to bind. bind finds each child by id and
 * wraps the two included layouts in their own bindings. It fills both the private root and the
 * public rootView with the same LinearLayout. The root must be a LinearLayout.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind sets it to the same object as the public rootView field.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ViewToolbarBinding includeToolBar;

  @NonNull
  public final EmptyView loadingView;

  /**
   * The same LinearLayout as root, exposed as a public field, because bind passes two casts of one
   * view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final ViewCreditBinding viewCredit;

  /**
   * Private, so instances come only from bind after all required children are found.
   */
  private FragmentMoreBinding(@NonNull LinearLayout root,
      @NonNull ViewToolbarBinding includeToolBar, @NonNull EmptyView loadingView,
      @NonNull LinearLayout rootView, @NonNull RecyclerView rvItem,
      @NonNull ViewCreditBinding viewCredit) {
    this.root = root;
    this.includeToolBar = includeToolBar;
    this.loadingView = loadingView;
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.viewCredit = viewCredit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. A true attachToParent adds the view with
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks includeToolBar, loadingView, rvItem and viewCredit in that order among the descendants
   * of rootView. The first missing one is the id reported.
   */
  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.includeToolBar;
      // The included toolbar is found as a plain View and wrapped by its own binding's bind.
      View includeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolBar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_includeToolBar = ViewToolbarBinding.bind(includeToolBar);

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root itself fills the rootView field, so this cast happens mid-sequence. It throws
      // ClassCastException for a non-LinearLayout root before rvItem and viewCredit are even
      // looked up.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.viewCredit;
      View viewCredit = ViewBindings.findChildViewById(rootView, id);
      if (viewCredit == null) {
        break missingId;
      }
      ViewCreditBinding binding_viewCredit = ViewCreditBinding.bind(viewCredit);

      // root and rootView_ are both casts of the same view, so the two fields hold one object.
      return new FragmentMoreBinding((LinearLayout) rootView, binding_includeToolBar, loadingView,
          rootView_, rvItem, binding_viewCredit);
    }
    // Resolves the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
