/*
 * Ties the dialog_mention_list_detail layout to four typed fields: btnClose, rvMention, tvName and
 * viewLine. inflate creates the tree, and bind resolves each view by id in that order, failing on
 * the first one that is absent. viewLine is held as a plain View, so its lookup asks for no
 * narrower type.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogMentionListDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RecyclerView rvMention;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final View viewLine;

  /**
   * This constructor is private, so bind is the only way to create the binding, and each argument
   * has already passed its null check.
   */
  private DialogMentionListDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull RecyclerView rvMention,
      @NonNull TextViewCustom tvName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rvMention = rvMention;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMentionListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMentionListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. When attachToParent is true, addView attaches it,
    // and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_mention_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMentionListDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow the field order. For example, if btnClose exists but rvMention does not, id
    // still holds R.id.rvMention when the break leaves this block.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rvMention;
      RecyclerView rvMention = ViewBindings.findChildViewById(rootView, id);
      if (rvMention == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws.
      return new DialogMentionListDetailBinding((ConstraintLayout) rootView, btnClose, rvMention,
          tvName, viewLine);
    }
    // Builds the error text from the id's resource name, so the exception names the missing view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
