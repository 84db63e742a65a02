/*
 * Gives typed access to the vh_mention_menu layout's detail and title text views; the holder is
 * built through inflate or bind, and bind finds both views by ID or throws.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhMentionMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the passed view, so the layout root must be a
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final TextViewCustom tvDetail;

  public final TextViewCustom tvTitle;

  private VhMentionMenuBinding(ConstraintLayout rootView, TextViewCustom tvDetail,
      TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VhMentionMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VhMentionMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent's layout params apply to the root. The flag below
    // then decides attachment and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.vh_mention_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VhMentionMenuBinding bind(View rootView) {
    int id;
    // tvDetail is looked up first, so when both views are absent the exception names tvDetail. id
    // holds whichever ID failed.
    missingId: {
      id = R.id.tvDetail;
      TextViewCustom tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VhMentionMenuBinding((ConstraintLayout) rootView, tvDetail, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
