/*
 * Binds the vh_dashboard_competency layout, whose LinearLayout root holds four TextViewCustom
 * children for date, id, name and status. The inflate overloads produce the view and delegate to
 * bind, which resolves the four children by id and throws with the first missing one's resource
 * name; the private constructor then stores them. The public rootview field and getRoot hold the
 * same root object.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhDashboardCompetencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Differs from the private rootView only in letter case; bind assigns both from the same cast
   * root, so they are one object.
   */
  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final TextViewCustom tvDate;

  @NonNull
  public final TextViewCustom tvId;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvStatus;

  private VhDashboardCompetencyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootview, @NonNull TextViewCustom tvDate, @NonNull TextViewCustom tvId,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvStatus) {
    this.rootView = rootView;
    this.rootview = rootview;
    this.tvDate = tvDate;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDashboardCompetencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDashboardCompetencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies LayoutParams only; attaching is done separately below, and with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.vh_dashboard_competency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDashboardCompetencyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The cast comes before any child lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any id is checked.
      LinearLayout rootview = (LinearLayout) rootView;

      // Checked in the order date, id, name, status; if both tv_name and tv_status are absent,
      // tv_name is the one reported.
      id = R.id.tv_date;
      TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextViewCustom tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextViewCustom tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new VhDashboardCompetencyBinding((LinearLayout) rootView, rootview, tvDate, tvId,
          tvName, tvStatus);
    }
    // id still holds the lookup that failed, so its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
