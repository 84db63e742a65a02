/*
 * Binds the views of fragment_keyboard_emoji to typed fields. The inflate overloads inflate the
 * layout and hand its root to bind. bind looks up seven children by id in declaration order and
 * builds the instance only when all are found. None of them is an included layout, so every field
 * holds a view. The first missing id ends the lookup and is reported by resource name in a
 * NullPointerException.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;

public final class FragmentKeyboardEmojiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  /**
   * btnSetting and imgSetting are looked up separately, so each needs its own id in the layout.
   */
  @NonNull
  public final FrameLayout btnSetting;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final FrameLayout layoutIcon;

  @NonNull
  public final RecyclerView rvAnchor;

  @NonNull
  public final RecyclerView rvSpacialKeyboard;

  /**
   * Typed as plain View, so any view class under this id passes the assignment; only its absence
   * makes bind fail.
   */
  @NonNull
  public final View viewHorizontalLine;

  private FragmentKeyboardEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDelete, @NonNull FrameLayout btnSetting, @NonNull ImageView imgSetting,
      @NonNull FrameLayout layoutIcon, @NonNull RecyclerView rvAnchor,
      @NonNull RecyclerView rvSpacialKeyboard, @NonNull View viewHorizontalLine) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSetting = btnSetting;
    this.imgSetting = imgSetting;
    this.layoutIcon = layoutIcon;
    this.rvAnchor = rvAnchor;
    this.rvSpacialKeyboard = rvSpacialKeyboard;
    this.viewHorizontalLine = viewHorizontalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeyboardEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater; addView attaches the root afterwards,
   * so a true attachToParent with a null parent fails there.
   */
  @NonNull
  public static FragmentKeyboardEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_keyboard_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeyboardEmojiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btnDelete;
      // Lookups run in a fixed order, so if several views are missing, the earliest, starting with
      // btnDelete, is the one reported.
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      FrameLayout btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.imgSetting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.layoutIcon;
      FrameLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.rvAnchor;
      RecyclerView rvAnchor = ViewBindings.findChildViewById(rootView, id);
      if (rvAnchor == null) {
        break missingId;
      }

      id = R.id.rvSpacialKeyboard;
      RecyclerView rvSpacialKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (rvSpacialKeyboard == null) {
        break missingId;
      }

      id = R.id.viewHorizontalLine;
      View viewHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalLine == null) {
        break missingId;
      }

      return new FragmentKeyboardEmojiBinding((ConstraintLayout) rootView, btnDelete, btnSetting,
          imgSetting, layoutIcon, rvAnchor, rvSpacialKeyboard, viewHorizontalLine);
    }
    // Example: if only rvAnchor is absent, the lookups for btnDelete through layoutIcon succeed,
    // and the fifth breaks out with id set to R.id.rvAnchor, whose full resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
