/*
 * Wraps one inflated tree of R.layout.vh_gamification_point_history_header: a root
 * LinearLayoutCompat plus seven views found beneath it, each held in a final field so callers skip
 * repeated lookups. Both inflate overloads end in bind, which is the only caller of the private
 * constructor. bind searches for each child by ID in a fixed order. It either returns an instance
 * with every field set, or throws naming the first ID it could not find, so a returned binding
 * never holds a null view.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhGamificationPointHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imgGamiBig;

  @NonNull
  public final LinearLayout layoutGamiPoint;

  @NonNull
  public final TextViewCustom tvGamiPointBig;

  @NonNull
  public final TextViewCustom tvHistory;

  @NonNull
  public final TextViewCustom tvMyPoint;

  @NonNull
  public final TextViewCustom tvPoint;

  @NonNull
  public final TextViewCustom tvTotalActivity;

  /**
   * Private, so an instance exists only after bind has found every view; it stores the references
   * and checks nothing itself.
   */
  private VhGamificationPointHistoryHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView imgGamiBig, @NonNull LinearLayout layoutGamiPoint,
      @NonNull TextViewCustom tvGamiPointBig, @NonNull TextViewCustom tvHistory,
      @NonNull TextViewCustom tvMyPoint, @NonNull TextViewCustom tvPoint,
      @NonNull TextViewCustom tvTotalActivity) {
    this.rootView = rootView;
    this.imgGamiBig = imgGamiBig;
    this.layoutGamiPoint = layoutGamiPoint;
    this.tvGamiPointBig = tvGamiPointBig;
    this.tvHistory = tvHistory;
    this.tvMyPoint = tvMyPoint;
    this.tvPoint = tvPoint;
    this.tvTotalActivity = tvTotalActivity;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VhGamificationPointHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams for, so the root's
    // layout_* attributes are not applied until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhGamificationPointHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams of the parent's type. Attaching is
    // always false here and is done by addView below, so the inflated root, not the parent, is
    // what bind receives. Passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_gamification_point_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhGamificationPointHistoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so after a break id still holds the ID that
    // was absent. The checks run in field order, so if both tvHistory and tvPoint are missing,
    // only tvHistory is reported.
    missingId: {
      id = R.id.imgGamiBig;
      ImageView imgGamiBig = ViewBindings.findChildViewById(rootView, id);
      if (imgGamiBig == null) {
        break missingId;
      }

      id = R.id.layoutGamiPoint;
      LinearLayout layoutGamiPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutGamiPoint == null) {
        break missingId;
      }

      id = R.id.tvGamiPointBig;
      TextViewCustom tvGamiPointBig = ViewBindings.findChildViewById(rootView, id);
      if (tvGamiPointBig == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextViewCustom tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvMyPoint;
      TextViewCustom tvMyPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPoint == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextViewCustom tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvTotalActivity;
      TextViewCustom tvTotalActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalActivity == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a layout whose top view is not a
      // LinearLayoutCompat fails here with ClassCastException even after all seven children were
      // found.
      return new VhGamificationPointHistoryHeaderBinding((LinearLayoutCompat) rootView, imgGamiBig,
          layoutGamiPoint, tvGamiPointBig, tvHistory, tvMyPoint, tvPoint, tvTotalActivity);
    }
    // Reached only through a break; the numeric id becomes a name of the form package:id/entry so
    // the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
