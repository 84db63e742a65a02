/*
 * Binds the dialog_learning_history_detail layout, a RelativeLayout with an exit image, a title
 * container and three text views, to final typed fields. inflate creates the views and passes the
 * root to bind. bind must find all five children by id before it builds the object, and it throws
 * a NullPointerException naming the first id it cannot find.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class DialogLearningHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextViewCustom tvId;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * The constructor is private, so the only instances come from bind, after all five lookups have
   * returned non-null.
   */
  private DialogLearningHistoryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnExit, @NonNull RelativeLayout layoutTitle, @NonNull TextViewCustom tvId,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.layoutTitle = layoutTitle;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLearningHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLearningHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachment off; when attachToParent is true, the addView below
    // attaches it, so parent must not be null then.
    View root = inflater.inflate(R.layout.dialog_learning_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLearningHistoryDetailBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be reported by name.
    int id;
    // The checks stop at the first null. For example, if layoutTitle were missing, id is
    // R.id.layoutTitle when the break runs, and tvId, tvName and tvTitle are not searched.
    missingId: {
      id = R.id.btnExit;
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextViewCustom tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogLearningHistoryDetailBinding((RelativeLayout) rootView, btnExit, layoutTitle,
          tvId, tvName, tvTitle);
    }
    // Turns the failing id into its package:type/name form so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
