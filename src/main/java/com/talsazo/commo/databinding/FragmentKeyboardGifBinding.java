/*
 * Binds the views of fragment_keyboard_gif to typed fields. The inflate overloads inflate the
 * layout and pass the root to bind. bind looks up eleven children by id in declaration order,
 * wraps the one included layout, viewSearch, in ViewSearchBoxSmallBinding, and builds the instance
 * only when every lookup succeeds. The first absent id stops the lookup and is reported by
 * resource name in a NullPointerException.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentKeyboardGifBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to ConstraintLayout, so the layout must use
   * that root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnArrowBack;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout btnSetting;

  @NonNull
  public final ImageView imgPowerGyGiphy;

  @NonNull
  public final ImageView imgSetting;

  /**
   * A ConstraintLayout nested under the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout layoutSetting;

  @NonNull
  public final RecyclerView rvSpacialKeyboard;

  @NonNull
  public final SwitchCompat switchSetting;

  @NonNull
  public final TextViewCustom tvSettingDetail;

  @NonNull
  public final TextViewCustom tvSettingTitle;

  /**
   * Holds ViewSearchBoxSmallBinding, not the ViewSearchBoxBinding used by the other fragment
   * bindings, so the view with this id must match that smaller layout's children.
   */
  @NonNull
  public final ViewSearchBoxSmallBinding viewSearch;

  /**
   * Private, so instances come only from bind after all eleven lookups have succeeded.
   */
  private FragmentKeyboardGifBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnArrowBack, @NonNull ImageView btnBack,
      @NonNull FrameLayout btnSetting, @NonNull ImageView imgPowerGyGiphy,
      @NonNull ImageView imgSetting, @NonNull ConstraintLayout layoutSetting,
      @NonNull RecyclerView rvSpacialKeyboard, @NonNull SwitchCompat switchSetting,
      @NonNull TextViewCustom tvSettingDetail, @NonNull TextViewCustom tvSettingTitle,
      @NonNull ViewSearchBoxSmallBinding viewSearch) {
    this.rootView = rootView;
    this.btnArrowBack = btnArrowBack;
    this.btnBack = btnBack;
    this.btnSetting = btnSetting;
    this.imgPowerGyGiphy = imgPowerGyGiphy;
    this.imgSetting = imgSetting;
    this.layoutSetting = layoutSetting;
    this.rvSpacialKeyboard = rvSpacialKeyboard;
    this.switchSetting = switchSetting;
    this.tvSettingDetail = tvSettingDetail;
    this.tvSettingTitle = tvSettingTitle;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeyboardGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent gives the inflater layout params but is not attached by it; addView does that, so a
   * true attachToParent requires a non-null parent.
   */
  @NonNull
  public static FragmentKeyboardGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_keyboard_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeyboardGifBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btnArrowBack;
      // findChildViewById is generic, so the value is cast to ImageView on assignment; a different
      // view type under this id throws ClassCastException rather than the missing-view error.
      ImageView btnArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (btnArrowBack == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      FrameLayout btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.imgPowerGyGiphy;
      ImageView imgPowerGyGiphy = ViewBindings.findChildViewById(rootView, id);
      if (imgPowerGyGiphy == null) {
        break missingId;
      }

      id = R.id.imgSetting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.layoutSetting;
      ConstraintLayout layoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.rvSpacialKeyboard;
      RecyclerView rvSpacialKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (rvSpacialKeyboard == null) {
        break missingId;
      }

      id = R.id.switchSetting;
      // The layout must declare a SwitchCompat under this id for the assignment's cast to succeed.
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

      id = R.id.viewSearch;
      View viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }
      // The only included layout, checked last, so its own children are looked up only after every
      // direct view here has been found.
      ViewSearchBoxSmallBinding binding_viewSearch = ViewSearchBoxSmallBinding.bind(viewSearch);

      return new FragmentKeyboardGifBinding((ConstraintLayout) rootView, btnArrowBack, btnBack,
          btnSetting, imgPowerGyGiphy, imgSetting, layoutSetting, rvSpacialKeyboard, switchSetting,
          tvSettingDetail, tvSettingTitle, binding_viewSearch);
    }
    // Example: if viewSearch is absent, the first ten lookups succeed, the last check breaks out
    // with id equal to R.id.viewSearch, and getResourceName gives the full name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
