/*
 * Builds a typed holder for the dialog_session layout. Either inflate overload produces the view
 * tree and hands it to bind. bind looks up four required children by ID and passes them, with the
 * root, to the private constructor. A holder therefore exists only when every child was found;
 * otherwise bind throws a NullPointerException naming the missing ID.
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

public final class DialogSessionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextViewCustom tvDate;

  @NonNull
  public final TextViewCustom tvTitle;

  private DialogSessionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnExit,
      @NonNull RelativeLayout layoutTitle, @NonNull TextViewCustom tvDate,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.layoutTitle = layoutTitle;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind gets the layout root rather than the parent. Attaching is
    // done by hand below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSessionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run btn_exit, layout_title, tv_date, tv_title, and id is reassigned before each. The
    // error therefore names the first absent one, e.g. tv_date when both it and tv_title are
    // missing.
    missingId: {
      id = R.id.btn_exit;
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a RelativeLayout.
      return new DialogSessionBinding((RelativeLayout) rootView, btnExit, layoutTitle, tvDate,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
