/*
 * Wraps the view_progress layout in a holder whose LinearLayout root has one required child,
 * btnTodoTest. inflate creates the tree and calls bind. bind either finds that child and builds
 * the holder or throws NullPointerException naming the absent ID.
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

public final class ViewProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom btnTodoTest;

  /**
   * The constructor is private, so instances come only from bind once btnTodoTest has been found.
   */
  private ViewProgressBinding(@NonNull LinearLayout rootView, @NonNull TextViewCustom btnTodoTest) {
    this.rootView = rootView;
    this.btnTodoTest = btnTodoTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's LinearLayout root rather than
    // the parent. Attaching is done explicitly below.
    View root = inflater.inflate(R.layout.view_progress, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressBinding bind(@NonNull View rootView) {
    int id;
    // The label has only one lookup to guard here, but it keeps the same shape as the other
    // bindings. A null result skips to the error with id set to R.id.btnTodoTest.
    missingId: {
      id = R.id.btnTodoTest;
      TextViewCustom btnTodoTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTodoTest == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException at this cast.
      return new ViewProgressBinding((LinearLayout) rootView, btnTodoTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
