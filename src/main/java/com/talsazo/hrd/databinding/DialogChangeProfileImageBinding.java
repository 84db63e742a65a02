/*
 * Holds typed references to the ten required child views of the dialog_change_profile_image layout
 * under a RelativeLayout root. Callers get an instance from one of the inflate overloads, which
 * inflate the layout and defer to bind. They can also call bind directly on a view tree inflated
 * elsewhere. bind checks each child in turn and throws on the first ID it cannot find, so every
 * field of a returned binding is non-null.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class DialogChangeProfileImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the type is fixed here: btnCancel is a TextViewCustom, btnSave a LinearLayout and btnExit
   * an ImageView, none of them a Button widget.
   */
  @NonNull
  public final TextViewCustom btnCancel;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutExit;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvDesc;

  @NonNull
  public final TextViewCustom tvSave;

  @NonNull
  public final TextViewCustom tvTitle;

  private DialogChangeProfileImageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewCustom btnCancel, @NonNull ImageView btnExit, @NonNull LinearLayout btnSave,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutExit,
      @NonNull RelativeLayout layoutTitle, @NonNull RecyclerView rvItem,
      @NonNull TextViewCustom tvDesc, @NonNull TextViewCustom tvSave,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnExit = btnExit;
    this.btnSave = btnSave;
    this.layoutBottom = layoutBottom;
    this.layoutExit = layoutExit;
    this.layoutTitle = layoutTitle;
    this.rvItem = rvItem;
    this.tvDesc = tvDesc;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeProfileImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_* attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root, which is what bind must
    // receive. Attaching, if asked, happens on the next lines and throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_change_profile_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeProfileImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // A break skips the return and falls through to the throw, with id left at the lookup that
    // failed. For example, a missing layout_exit breaks at the fifth check with id equal to
    // R.id.layout_exit.
    missingId: {
      id = R.id.btn_cancel;
      TextViewCustom btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_save;
      LinearLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_exit;
      LinearLayout layoutExit = ViewBindings.findChildViewById(rootView, id);
      if (layoutExit == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextViewCustom tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextViewCustom tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root passed to bind has to be a RelativeLayout, or this cast fails with
      // ClassCastException.
      return new DialogChangeProfileImageBinding((RelativeLayout) rootView, btnCancel, btnExit,
          btnSave, layoutBottom, layoutExit, layoutTitle, rvItem, tvDesc, tvSave, tvTitle);
    }
    // The message carries the resource name of the missing ID, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
