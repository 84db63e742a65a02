/*
 * Binds the view_discussion_bottom layout. Its LinearLayout root doubles as layoutBottom, and two
 * text views, tv_delete and tv_edit, are looked up as required children. inflate builds the tree
 * and hands its root to bind, which fills the immutable holder or throws a NullPointerException
 * naming the first missing id.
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

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewDiscussionBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both; changes made
   * through either reference affect one view.
   */
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextViewCustom tvDelete;

  @NonNull
  public final TextViewCustom tvEdit;

  private ViewDiscussionBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBottom, @NonNull TextViewCustom tvDelete,
      @NonNull TextViewCustom tvEdit) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscussionBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ViewDiscussionBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_discussion_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscussionBottomBinding bind(@NonNull View rootView) {
    // The root view itself serves as layoutBottom.
    LinearLayout layoutBottom = (LinearLayout) rootView;

    // On the first missing child view, break out and report its id.
    int id;
    // The cast above runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when both text views exist. With tv_delete present and tv_edit
    // absent, the message ends in id/tv_edit.
    missingId: {
      id = R.id.tv_delete;
      TextViewCustom tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextViewCustom tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      return new ViewDiscussionBottomBinding((LinearLayout) rootView, layoutBottom, tvDelete, tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
