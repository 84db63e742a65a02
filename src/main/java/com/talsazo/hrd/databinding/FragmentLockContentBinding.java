/*
 * Binds the lock content layout, with a button, an image and a title, to typed fields. inflate
 * creates the tree from the layout resource and hands its root to bind. bind finds the three views
 * by id, in a fixed order, and throws at the first missing one. The root must be a
 * ConstraintLayout.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLockContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnInformation;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private FragmentLockContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnInformation, @NonNull ImageView imgLock,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnInformation = btnInformation;
    this.imgLock = imgLock;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached through addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lock_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btnInformation, imgLock and tvTitle in that order among the descendants of rootView. If
   * imgLock and tvTitle are both absent, the message names imgLock, because it is checked first.
   */
  @NonNull
  public static FragmentLockContentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.btnInformation;
      MaterialButton btnInformation = ViewBindings.findChildViewById(rootView, id);
      if (btnInformation == null) {
        break missingId;
      }

      id = R.id.imgLock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new FragmentLockContentBinding((ConstraintLayout) rootView, btnInformation, imgLock,
          tvTitle);
    }
    // Turns the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
