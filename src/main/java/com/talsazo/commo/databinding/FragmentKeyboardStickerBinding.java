/*
 * Binds the views of the fragment_keyboard_sticker layout to typed fields, so callers reach them
 * without looking up ids themselves. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds each required child by id, wraps the included search box in a
 * ViewSearchBoxSmallBinding, and only then calls the private constructor. A caller that already
 * holds an inflated root can call bind directly. Every field of a finished instance points into
 * the tree that getRoot returns.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;

public final class FragmentKeyboardStickerBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which can return it as a ConstraintLayout because
   * bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout layoutSetting;

  @NonNull
  public final RecyclerView rvAnchor;

  @NonNull
  public final RecyclerView rvSpacialKeyboard;

  @NonNull
  public final SwitchCompat switchSetting;

  @NonNull
  public final TextViewCustom tvSettingDetail;

  @NonNull
  public final TextViewCustom tvSettingTitle;

  @NonNull
  public final View viewHorizontalLine;

  /**
   * Holds the binding for the included search box rather than a plain View, so its inner views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final ViewSearchBoxSmallBinding viewSearch;

  /**
   * Private, so an instance only comes from bind, after each view passed in has been checked for
   * null.
   */
  private FragmentKeyboardStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ConstraintLayout layoutSetting,
      @NonNull RecyclerView rvAnchor, @NonNull RecyclerView rvSpacialKeyboard,
      @NonNull SwitchCompat switchSetting, @NonNull TextViewCustom tvSettingDetail,
      @NonNull TextViewCustom tvSettingTitle, @NonNull View viewHorizontalLine,
      @NonNull ViewSearchBoxSmallBinding viewSearch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutSetting = layoutSetting;
    this.rvAnchor = rvAnchor;
    this.rvSpacialKeyboard = rvSpacialKeyboard;
    this.switchSetting = switchSetting;
    this.tvSettingDetail = tvSettingDetail;
    this.tvSettingTitle = tvSettingTitle;
    this.viewHorizontalLine = viewHorizontalLine;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeyboardStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root has no container, and no layout params come
    // from one, until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeyboardStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here: the parent only supplies layout params, and the view is
    // added by hand below so bind sees the same root in both cases. A true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_keyboard_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search rootView's descendants in the order below, and the first one missing ends the
   * search, so only one absent id is reported even when several are missing.
   */
  @NonNull
  public static FragmentKeyboardStickerBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layoutSetting;
      ConstraintLayout layoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting == null) {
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

      id = R.id.switchSetting;
      SwitchCompat switchSetting = ViewBindings.findChildViewById(rootView, id);
      if (switchSetting == null) {
        break missingId;
      }

      id = R.id.tvSettingDetail;
      TextViewCustom tvSettingDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingDetail == null) {
        break missingId;
      }

      id = R.id.tvSettingTitle;
      TextViewCustom tvSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      id = R.id.viewHorizontalLine;
      View viewHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalLine == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      View viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }
      // A view missing inside the included layout makes this nested bind throw its own error
      // before the remaining steps here run.
      ViewSearchBoxSmallBinding binding_viewSearch = ViewSearchBoxSmallBinding.bind(viewSearch);

      // The layout's root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentKeyboardStickerBinding((ConstraintLayout) rootView, btnBack,
          layoutSetting, rvAnchor, rvSpacialKeyboard, switchSetting, tvSettingDetail,
          tvSettingTitle, viewHorizontalLine, binding_viewSearch);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // btnBack is found but layoutSetting is not, id equals R.id.layoutSetting, and getResourceName
    // turns it into its package:id/layoutSetting form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
