/*
 * Binds the vh_file_list layout: a LinearLayoutCompat root containing two ButtonCustom views, a
 * nested LinearLayoutCompat and an AppCompatTextView. inflate produces the tree and bind resolves
 * the four children. A binding is returned only when each child is present; otherwise bind throws
 * with the missing id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.talsazo.core.view.ButtonCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhFileListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ButtonCustom btnDownload;

  @NonNull
  public final ButtonCustom btnRemove;

  /**
   * Found by searching below the root, so it is a descendant rather than the root itself.
   */
  @NonNull
  public final LinearLayoutCompat layoutFile;

  @NonNull
  public final AppCompatTextView tvFileName;

  private VhFileListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ButtonCustom btnDownload, @NonNull ButtonCustom btnRemove,
      @NonNull LinearLayoutCompat layoutFile, @NonNull AppCompatTextView tvFileName) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnRemove = btnRemove;
    this.layoutFile = layoutFile;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VhFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root, not the parent, must reach bind, hence attachToRoot false followed by an optional
    // addView that requires parent to be non-null.
    View root = inflater.inflate(R.layout.vh_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhFileListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btnDownload, btnRemove, layoutFile, tvFileName. id holds the last
    // searched id so the failure path can report it.
    missingId: {
      id = R.id.btnDownload;
      ButtonCustom btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      ButtonCustom btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.layoutFile;
      LinearLayoutCompat layoutFile = ViewBindings.findChildViewById(rootView, id);
      if (layoutFile == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      AppCompatTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // Casting the root to LinearLayoutCompat fails with ClassCastException for any other root
      // type.
      return new VhFileListBinding((LinearLayoutCompat) rootView, btnDownload, btnRemove,
          layoutFile, tvFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
