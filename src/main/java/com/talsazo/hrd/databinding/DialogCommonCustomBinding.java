/*
 * Gives typed access to a dialog layout with a RelativeLayout root: cancel and OK containers with
 * their own labels, a warning image, an alert title and a description. Each inflate overload
 * builds the view tree and passes it to bind. bind resolves all seven children by id in a fixed
 * order and stores them with the root. The result is a binding whose every field is non-null, or a
 * NullPointerException naming the first id not found.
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

public final class DialogCommonCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnCancel and btnOk are RelativeLayout containers, not Button widgets. Their visible labels
   * are the separate tvCancel and tvOk fields, so text changes go to different fields than the
   * containers.
   */
  @NonNull
  public final RelativeLayout btnCancel;

  @NonNull
  public final RelativeLayout btnOk;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final TextViewCustom tvAlert;

  @NonNull
  public final TextViewCustom tvCancel;

  @NonNull
  public final TextViewCustom tvDescription;

  @NonNull
  public final TextViewCustom tvOk;

  private DialogCommonCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnCancel, @NonNull RelativeLayout btnOk, @NonNull ImageView imgWarning,
      @NonNull TextViewCustom tvAlert, @NonNull TextViewCustom tvCancel,
      @NonNull TextViewCustom tvDescription, @NonNull TextViewCustom tvOk) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.imgWarning = imgWarning;
    this.tvAlert = tvAlert;
    this.tvCancel = tvCancel;
    this.tvDescription = tvDescription;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false defers
    // attaching to the addView call below. As a result, attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_common_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonCustomBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in 'id'.
    int id;
    // Each lookup sets id before it searches, so a break reports exactly the view that failed. If
    // btnOk and tvOk are both absent, the message names btnOk because it is checked earlier.
    missingId: {
      id = R.id.btnCancel;
      RelativeLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      RelativeLayout btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // imgWarning is typed ImageView, so a view of another, unrelated class at this id throws
      // ClassCastException on assignment rather than producing the missing-view message.
      id = R.id.imgWarning;
      ImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgWarning == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      TextViewCustom tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextViewCustom tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextViewCustom tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextViewCustom tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root cast runs only after all seven children were found. A root that is not a
      // RelativeLayout therefore fails with ClassCastException, not with the missing-view message.
      return new DialogCommonCustomBinding((RelativeLayout) rootView, btnCancel, btnOk, imgWarning,
          tvAlert, tvCancel, tvDescription, tvOk);
    }
    // The id of the first missing child is turned into its resource name and appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
