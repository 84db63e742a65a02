/*
 * Binds the dialog_text_size layout, exposing two ImageView and two RelativeLayout children from a
 * RelativeLayout root. inflate supplies the tree, and bind verifies that all four children exist
 * in the order btn_add_size, btn_reduce_size, layout_add, layout_reduce. Only a fully verified set
 * reaches the constructor.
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

import com.talsazo.hrd.R;

public final class DialogTextSizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAddSize;

  @NonNull
  public final ImageView btnReduceSize;

  @NonNull
  public final RelativeLayout layoutAdd;

  @NonNull
  public final RelativeLayout layoutReduce;

  /**
   * Private so that bind stays the only way in, keeping every field non-null.
   */
  private DialogTextSizeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnAddSize,
      @NonNull ImageView btnReduceSize, @NonNull RelativeLayout layoutAdd,
      @NonNull RelativeLayout layoutReduce) {
    this.rootView = rootView;
    this.btnAddSize = btnAddSize;
    this.btnReduceSize = btnReduceSize;
    this.layoutAdd = layoutAdd;
    this.layoutReduce = layoutReduce;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, the one combination that cannot fail at addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation plus a manual addView gives the same attached result as letting the
    // inflater attach, but returns the layout root for bind.
    View root = inflater.inflate(R.layout.dialog_text_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextSizeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_add_size;
      ImageView btnAddSize = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSize == null) {
        break missingId;
      }

      id = R.id.btn_reduce_size;
      ImageView btnReduceSize = ViewBindings.findChildViewById(rootView, id);
      if (btnReduceSize == null) {
        break missingId;
      }

      id = R.id.layout_add;
      RelativeLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.layout_reduce;
      RelativeLayout layoutReduce = ViewBindings.findChildViewById(rootView, id);
      if (layoutReduce == null) {
        break missingId;
      }

      return new DialogTextSizeBinding((RelativeLayout) rootView, btnAddSize, btnReduceSize,
          layoutAdd, layoutReduce);
    }
    // id still names the lookup that returned null, e.g. layout_add when the two ImageViews were
    // found but that container was not. Its resource name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
