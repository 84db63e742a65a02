/*
 * Binds the views of fragment_directory to typed fields so callers can reach them without repeated
 * lookups. Either inflate overload inflates the layout and hands its root to bind. bind finds each
 * required child by id in a fixed order and wraps the three included layouts in their own binding
 * classes. It builds the instance only when every lookup succeeds. The first id with no view stops
 * the lookup and is reported by resource name in a NullPointerException.
 */
package com.talsazo.commo.databinding;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentDirectoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, which getRoot returns; bind casts it to ConstraintLayout, so a
   * root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCreate;

  @NonNull
  public final ShapeableImageView imgBtnCreate;

  /**
   * Holds a binding for an included layout, not a view: bind finds the view with id layoutBar and
   * passes it to LayoutBarBinding.bind, which checks that layout's own children.
   */
  @NonNull
  public final LayoutBarBinding layoutBar;

  @NonNull
  public final CardView layoutCreate;

  @NonNull
  public final LayoutSearchNotFoundBinding layoutSearchNotFound;

  @NonNull
  public final RecyclerView rvDirectory;

  @NonNull
  public final ViewSearchBoxBinding searchBox;

  @NonNull
  public final TabLayout tlDirectory;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentDirectoryBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCreate,
      @NonNull ShapeableImageView imgBtnCreate, @NonNull LayoutBarBinding layoutBar,
      @NonNull CardView layoutCreate, @NonNull LayoutSearchNotFoundBinding layoutSearchNotFound,
      @NonNull RecyclerView rvDirectory, @NonNull ViewSearchBoxBinding searchBox,
      @NonNull TabLayout tlDirectory) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.imgBtnCreate = imgBtnCreate;
    this.layoutBar = layoutBar;
    this.layoutCreate = layoutCreate;
    this.layoutSearchNotFound = layoutSearchNotFound;
    this.rvDirectory = rvDirectory;
    this.searchBox = searchBox;
    this.tlDirectory = tlDirectory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so its layout params apply to the root, but the inflater
   * is always told not to attach, and addView does it instead. A true attachToParent therefore
   * needs a non-null parent. The one-argument overload passes a null parent and false.
   */
  @NonNull
  public static FragmentDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btnCreate;
      // Lookups run in declared order, so when both btnCreate and tlDirectory are missing,
      // btnCreate is the one reported.
      MaterialButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.imgBtnCreate;
      ShapeableImageView imgBtnCreate = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnCreate == null) {
        break missingId;
      }

      id = R.id.layoutBar;
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      // The included layout is bound as soon as it is found, so a missing child inside it throws
      // from LayoutBarBinding.bind before rvDirectory or any later id here is checked.
      LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layoutBar);

      id = R.id.layoutCreate;
      CardView layoutCreate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreate == null) {
        break missingId;
      }

      id = R.id.layoutSearchNotFound;
      View layoutSearchNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchNotFound == null) {
        break missingId;
      }
      LayoutSearchNotFoundBinding binding_layoutSearchNotFound = LayoutSearchNotFoundBinding.bind(layoutSearchNotFound);

      id = R.id.rvDirectory;
      RecyclerView rvDirectory = ViewBindings.findChildViewById(rootView, id);
      if (rvDirectory == null) {
        break missingId;
      }

      id = R.id.searchBox;
      View searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }
      ViewSearchBoxBinding binding_searchBox = ViewSearchBoxBinding.bind(searchBox);

      id = R.id.tlDirectory;
      TabLayout tlDirectory = ViewBindings.findChildViewById(rootView, id);
      if (tlDirectory == null) {
        break missingId;
      }

      return new FragmentDirectoryBinding((ConstraintLayout) rootView, btnCreate, imgBtnCreate,
          binding_layoutBar, layoutCreate, binding_layoutSearchNotFound, rvDirectory,
          binding_searchBox, tlDirectory);
    }
    // Example: if rvDirectory is absent, id still holds R.id.rvDirectory at the break, and
    // getResourceName expands it to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
