/*
 * Inflates the toolbar_main layout and resolves the root plus four required child views into one
 * binding object. Both inflate overloads lead into bind, which looks each child up in a fixed
 * order and throws on the first one it cannot find, naming that view's resource.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ToolbarMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final ConstraintLayout btnRight;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final TextViewCustom tvRight;

  @NonNull
  public final TextViewCustom tvTitle;

  private ToolbarMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnLeft,
      @NonNull ConstraintLayout btnRight, @NonNull ConstraintLayout layoutToolbar,
      @NonNull TextViewCustom tvRight, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.layoutToolbar = layoutToolbar;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the returned view
    // the inflated root rather than the parent; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.toolbar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMainBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the id that failed.
    missingId: {
      id = R.id.btnLeft;
      ImageView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      ConstraintLayout btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      // The toolbar container is the root itself, so it needs no lookup and cannot be reported
      // missing; the cast throws ClassCastException if the layout root is another type.
      ConstraintLayout layoutToolbar = (ConstraintLayout) rootView;

      id = R.id.tvRight;
      TextViewCustom tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ToolbarMainBinding((ConstraintLayout) rootView, btnLeft, btnRight, layoutToolbar,
          tvRight, tvTitle);
    }
    // Example: if btnLeft is found but btnRight is not, id still holds R.id.btnRight here and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
