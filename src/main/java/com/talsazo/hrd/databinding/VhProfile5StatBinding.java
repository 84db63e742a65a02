/*
 * Binds a ConstraintLayout root holding two TextViewCustom children, tvNumber and tvTitle. inflate
 * creates the view tree and passes its root to bind, which finds both children by id and builds
 * the binding only when both exist; otherwise it throws a NullPointerException with the resource
 * name of the first one not found.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhProfile5StatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom tvNumber;

  @NonNull
  public final TextViewCustom tvTitle;

  private VhProfile5StatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom tvNumber, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhProfile5StatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhProfile5StatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root rather than parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(2131559337, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhProfile5StatBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // tvNumber is checked first, so when both views are missing the message names tvNumber.
    missingId: {
      id = R.id.tvNumber;
      TextViewCustom tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VhProfile5StatBinding((ConstraintLayout) rootView, tvNumber, tvTitle);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
