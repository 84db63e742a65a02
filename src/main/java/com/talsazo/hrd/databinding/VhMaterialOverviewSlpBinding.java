/*
 * Binds a layout whose root is a RelativeLayout, exposing a button, two icons, several layout
 * containers, a RecyclerView and four text views as public final fields. Callers get a binding
 * from inflate or bind, and inflate always routes through bind. bind resolves every child by id in
 * a fixed order and throws on the first one missing. The root view is held twice, once privately
 * for getRoot and once in the public rootView field, and both refer to the same object.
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

import com.talsazo.core.view.ButtonCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhMaterialOverviewSlpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ButtonCustom btnSeeMore;

  @NonNull
  public final ImageView iconPen;

  @NonNull
  public final ImageView iconQrcode;

  @NonNull
  public final RelativeLayout layoutIconPen;

  @NonNull
  public final LinearLayout layoutOnboardWelcome;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final LinearLayout layoutQrcode;

  /**
   * Not looked up by id: bind casts the view it was given, so this equals rootView_ and callers
   * can use either.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvChangeSession;

  @NonNull
  public final TextViewCustom tvQrcode;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvTotalContent;

  private VhMaterialOverviewSlpBinding(@NonNull final RelativeLayout rootView_,
      @NonNull final ButtonCustom btnSeeMore, @NonNull final ImageView iconPen,
      @NonNull final ImageView iconQrcode, @NonNull final RelativeLayout layoutIconPen,
      @NonNull final LinearLayout layoutOnboardWelcome, @NonNull final LinearLayout layoutParent,
      @NonNull final LinearLayout layoutQrcode, @NonNull final RelativeLayout rootView,
      @NonNull final RecyclerView rvItem, @NonNull final TextViewCustom tvChangeSession,
      @NonNull final TextViewCustom tvQrcode, @NonNull final TextViewCustom tvTitle,
      @NonNull final TextViewCustom tvTotalContent) {
    this.rootView_ = rootView_;
    this.btnSeeMore = btnSeeMore;
    this.iconPen = iconPen;
    this.iconQrcode = iconQrcode;
    this.layoutIconPen = layoutIconPen;
    this.layoutOnboardWelcome = layoutOnboardWelcome;
    this.layoutParent = layoutParent;
    this.layoutQrcode = layoutQrcode;
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.tvChangeSession = tvChangeSession;
    this.tvQrcode = tvQrcode;
    this.tvTitle = tvTitle;
    this.tvTotalContent = tvTotalContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static VhMaterialOverviewSlpBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhMaterialOverviewSlpBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the view is added by addView
    // below, which needs parent to be non-null. A non-null parent still lets the inflater create
    // layout params for it.
    final View root = inflater.inflate(R.layout.vh_material_overview_slp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMaterialOverviewSlpBinding bind(@NonNull final View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Twelve children are looked up in the order below. The first null breaks out with id holding
    // that child's id, and later children are not searched.
    missingId: {
      id = R.id.btn_see_more;
      final ButtonCustom btnSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMore == null) {
        break missingId;
      }

      id = R.id.icon_pen;
      final ImageView iconPen = ViewBindings.findChildViewById(rootView, id);
      if (iconPen == null) {
        break missingId;
      }

      id = R.id.icon_qrcode;
      final ImageView iconQrcode = ViewBindings.findChildViewById(rootView, id);
      if (iconQrcode == null) {
        break missingId;
      }

      id = R.id.layout_icon_pen;
      final RelativeLayout layoutIconPen = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconPen == null) {
        break missingId;
      }

      id = R.id.layout_onboard_welcome;
      final LinearLayout layoutOnboardWelcome = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnboardWelcome == null) {
        break missingId;
      }

      id = R.id.layout_parent;
      final LinearLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.layout_qrcode;
      final LinearLayout layoutQrcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrcode == null) {
        break missingId;
      }

      // The root is taken as the rootView field directly rather than searched for. This cast
      // throws ClassCastException before the remaining lookups if the root is not a
      // RelativeLayout.
      final RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.rv_item;
      final RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_change_session;
      final TextViewCustom tvChangeSession = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSession == null) {
        break missingId;
      }

      id = R.id.tv_qrcode;
      final TextViewCustom tvQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      final TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_content;
      final TextViewCustom tvTotalContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalContent == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The first argument and rootView2 are the
      // same view, filling rootView_ and rootView.
      return new VhMaterialOverviewSlpBinding((RelativeLayout) rootView, btnSeeMore, iconPen,
          iconQrcode, layoutIconPen, layoutOnboardWelcome, layoutParent, layoutQrcode, rootView2,
          rvItem, tvChangeSession, tvQrcode, tvTitle, tvTotalContent);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message names the view rather than a number.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
