/*
 * Binds the vh_room_setting layout to twelve views: a menu row with an icon, an arrow and two
 * labels, a divider view, and a mute group holding five mute option labels. Inflating loads the
 * layout and passes the root to bind. bind looks up the children in sorted field-name order and
 * builds the holder only when every one is found. The holder only keeps references and sets no
 * listeners or visibility itself.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;

public final class VhRoomSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnMenu;

  /**
   * All five mute options are TextViewCustom, so swapping two of their ids in the layout would
   * still bind without error and would only change which field holds which label.
   */
  @NonNull
  public final TextViewCustom btnMute1hr;

  @NonNull
  public final TextViewCustom btnMute24hr;

  @NonNull
  public final TextViewCustom btnMute4hr;

  @NonNull
  public final TextViewCustom btnMute8hr;

  @NonNull
  public final TextViewCustom btnMuteUntil;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final LinearLayout layoutMute;

  @NonNull
  public final TextViewCustom tvMenu;

  @NonNull
  public final TextViewCustom tvSubMenu;

  /**
   * Typed as a plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private VhRoomSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnMenu, @NonNull TextViewCustom btnMute1hr,
      @NonNull TextViewCustom btnMute24hr, @NonNull TextViewCustom btnMute4hr,
      @NonNull TextViewCustom btnMute8hr, @NonNull TextViewCustom btnMuteUntil,
      @NonNull ImageView imgArrow, @NonNull ImageView imgMenu, @NonNull LinearLayout layoutMute,
      @NonNull TextViewCustom tvMenu, @NonNull TextViewCustom tvSubMenu, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnMenu = btnMenu;
    this.btnMute1hr = btnMute1hr;
    this.btnMute24hr = btnMute24hr;
    this.btnMute4hr = btnMute4hr;
    this.btnMute8hr = btnMute8hr;
    this.btnMuteUntil = btnMuteUntil;
    this.imgArrow = imgArrow;
    this.imgMenu = imgMenu;
    this.layoutMute = layoutMute;
    this.tvMenu = tvMenu;
    this.tvSubMenu = tvSubMenu;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhRoomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no container layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhRoomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens in addView below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_room_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhRoomSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookup order follows the sorted field names; for example, btnMute24hr comes before
    // btnMute4hr, so if both are missing the message names btnMute24hr.
    missingId: {
      id = R.id.btnMenu;
      LinearLayout btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnMute1hr;
      TextViewCustom btnMute1hr = ViewBindings.findChildViewById(rootView, id);
      if (btnMute1hr == null) {
        break missingId;
      }

      id = R.id.btnMute24hr;
      TextViewCustom btnMute24hr = ViewBindings.findChildViewById(rootView, id);
      if (btnMute24hr == null) {
        break missingId;
      }

      id = R.id.btnMute4hr;
      TextViewCustom btnMute4hr = ViewBindings.findChildViewById(rootView, id);
      if (btnMute4hr == null) {
        break missingId;
      }

      id = R.id.btnMute8hr;
      TextViewCustom btnMute8hr = ViewBindings.findChildViewById(rootView, id);
      if (btnMute8hr == null) {
        break missingId;
      }

      id = R.id.btnMuteUntil;
      TextViewCustom btnMuteUntil = ViewBindings.findChildViewById(rootView, id);
      if (btnMuteUntil == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgMenu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.layoutMute;
      LinearLayout layoutMute = ViewBindings.findChildViewById(rootView, id);
      if (layoutMute == null) {
        break missingId;
      }

      id = R.id.tvMenu;
      TextViewCustom tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tvSubMenu;
      TextViewCustom tvSubMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvSubMenu == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null; the cast then needs the root to be
      // a ConstraintLayout.
      return new VhRoomSettingBinding((ConstraintLayout) rootView, btnMenu, btnMute1hr, btnMute24hr,
          btnMute4hr, btnMute8hr, btnMuteUntil, imgArrow, imgMenu, layoutMute, tvMenu, tvSubMenu,
          viewLine);
    }
    // Only the first missing id is reported; later ones stay unchecked until that view exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
