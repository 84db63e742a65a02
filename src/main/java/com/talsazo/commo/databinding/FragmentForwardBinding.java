/*
 * Binds the views of fragment_forward to typed fields. Both inflate overloads inflate the layout
 * and hand the root to bind, which looks up seven children by id in a fixed order. The two
 * included layouts become LayoutSearchNotFoundBinding and ViewSearchBoxBinding instances. An
 * instance is built only when all lookups succeed. The first absent id is reported by resource
 * name in a NullPointerException.
 */
package com.talsazo.commo.databinding;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.tabs.TabLayout;

public final class FragmentForwardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom btnDone;

  @NonNull
  public final LayoutSearchNotFoundBinding layoutSearchNotFound;

  /**
   * A ConstraintLayout found under the root, separate from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final RecyclerView rvForward;

  @NonNull
  public final ViewSearchBoxBinding searchBox;

  @NonNull
  public final TabLayout tlForward;

  @NonNull
  public final TextViewCustom tvTitle;

  private FragmentForwardBinding(@NonNull ConstraintLayout rootView, @NonNull TextViewCustom btnDone,
      @NonNull LayoutSearchNotFoundBinding layoutSearchNotFound,
      @NonNull ConstraintLayout layoutToolbar, @NonNull RecyclerView rvForward,
      @NonNull ViewSearchBoxBinding searchBox, @NonNull TabLayout tlForward,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.layoutSearchNotFound = layoutSearchNotFound;
    this.layoutToolbar = layoutToolbar;
    this.rvForward = rvForward;
    this.searchBox = searchBox;
    this.tlForward = tlForward;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only for layout params; addView attaches the view when requested,
   * so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForwardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btnDone;
      // The result is cast to TextViewCustom on assignment, so the layout must declare that type
      // under btnDone or a ClassCastException is thrown.
      TextViewCustom btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.layoutSearchNotFound;
      View layoutSearchNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchNotFound == null) {
        break missingId;
      }
      // The included layout is bound immediately, so its own missing children are reported from
      // LayoutSearchNotFoundBinding.bind before layoutToolbar and later ids are checked.
      LayoutSearchNotFoundBinding binding_layoutSearchNotFound = LayoutSearchNotFoundBinding.bind(layoutSearchNotFound);

      id = R.id.layoutToolbar;
      ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.rvForward;
      RecyclerView rvForward = ViewBindings.findChildViewById(rootView, id);
      if (rvForward == null) {
        break missingId;
      }

      id = R.id.searchBox;
      View searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }
      // Same pattern as layoutSearchNotFound: the found view is handed to
      // ViewSearchBoxBinding.bind, and the field stores that binding.
      ViewSearchBoxBinding binding_searchBox = ViewSearchBoxBinding.bind(searchBox);

      id = R.id.tlForward;
      TabLayout tlForward = ViewBindings.findChildViewById(rootView, id);
      if (tlForward == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentForwardBinding((ConstraintLayout) rootView, btnDone,
          binding_layoutSearchNotFound, layoutToolbar, rvForward, binding_searchBox, tlForward,
          tvTitle);
    }
    // Example: with every view but tlForward present, the sixth check breaks out with id equal to
    // R.id.tlForward, and the message carries its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
