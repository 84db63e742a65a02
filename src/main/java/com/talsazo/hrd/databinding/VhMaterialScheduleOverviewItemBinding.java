/*
 * Binds a layout whose root is a LinearLayout, exposing two icons, a RelativeLayout, a
 * ProgressBar, three text views and the root itself as public final fields. The inflate overloads
 * create the view and pass it to bind, which resolves children by id in a fixed order and throws
 * on the first missing one. The root is stored twice: privately for getRoot and in the public
 * rootview field.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhMaterialScheduleOverviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconLock;

  @NonNull
  public final ImageView iconType;

  @NonNull
  public final RelativeLayout layoutPercent;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as the private rootView, set by casting the root in bind rather than by an id
   * lookup. The two names differ only by case.
   */
  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final TextViewCustom tvExpireDate;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvPercent;

  private VhMaterialScheduleOverviewItemBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView iconLock, @NonNull final ImageView iconType,
      @NonNull final RelativeLayout layoutPercent, @NonNull final ProgressBar progressBar,
      @NonNull final LinearLayout rootview, @NonNull final TextViewCustom tvExpireDate,
      @NonNull final TextViewCustom tvName, @NonNull final TextViewCustom tvPercent) {
    this.rootView = rootView;
    this.iconLock = iconLock;
    this.iconType = iconType;
    this.layoutPercent = layoutPercent;
    this.progressBar = progressBar;
    this.rootview = rootview;
    this.tvExpireDate = tvExpireDate;
    this.tvName = tvName;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhMaterialScheduleOverviewItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // Builds the layout detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhMaterialScheduleOverviewItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching happens below via addView, so
    // attachToParent true with a null parent fails there.
    final View root = inflater.inflate(R.layout.vh_material_schedule_overview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMaterialScheduleOverviewItemBinding bind(@NonNull final View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is overwritten before every lookup and left unchanged on success, so after a break it
    // identifies exactly the child that was null.
    missingId: {
      id = R.id.icon_lock;
      final ImageView iconLock = ViewBindings.findChildViewById(rootView, id);
      if (iconLock == null) {
        break missingId;
      }

      id = R.id.icon_type;
      final ImageView iconType = ViewBindings.findChildViewById(rootView, id);
      if (iconType == null) {
        break missingId;
      }

      id = R.id.layout_percent;
      final RelativeLayout layoutPercent = ViewBindings.findChildViewById(rootView, id);
      if (layoutPercent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root needs no lookup, being the view passed in. The cast throws ClassCastException if
      // it is not a LinearLayout, before tv_expire_date and later views are searched.
      final LinearLayout rootview = (LinearLayout) rootView;

      id = R.id.tv_expire_date;
      final TextViewCustom tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      final TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      final TextViewCustom tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // Reached only when all seven child lookups returned views. rootView and rootview receive
      // the same LinearLayout.
      return new VhMaterialScheduleOverviewItemBinding((LinearLayout) rootView, iconLock, iconType,
          layoutPercent, progressBar, rootview, tvExpireDate, tvName, tvPercent);
    }
    // Turns the numeric id into a package-qualified name so the exception message identifies the
    // view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
