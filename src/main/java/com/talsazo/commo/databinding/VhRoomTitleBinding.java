/*
 * Inflates the vh_room_title layout, or wraps a view already inflated from it, and exposes the
 * root ConstraintLayout plus two TextViewCustom children as final fields. Both inflate overloads
 * end in bind, which finds each child by id. It then either builds the binding with every field
 * non-null or throws, naming the first id that could not be found.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;

public final class VhRoomTitleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextViewCustom btnSeeAll;

  public final TextViewCustom tvTitle;

  public static VhRoomTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VhRoomTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is done
    // by the next step; when attachToParent is true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.vh_room_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private VhRoomTitleBinding(ConstraintLayout rootView,
      TextViewCustom btnSeeAll, TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnSeeAll = btnSeeAll;
    this.tvTitle = tvTitle;
  }

  public static VhRoomTitleBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnSeeAll;
      TextViewCustom btnSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new VhRoomTitleBinding((ConstraintLayout) rootView, btnSeeAll, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
