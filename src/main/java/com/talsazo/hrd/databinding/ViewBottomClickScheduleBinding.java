/*
 * Gives typed access to the views of the view_bottom_click_schedule layout: a ConstraintLayout
 * root with back and next ImageViews, a LinearLayout and a TextViewCustom. The inflate methods
 * inflate the layout and pass the root to bind, which can also be used on a root inflated by other
 * code. bind finds the four children by ID in a fixed order and either returns a binding over them
 * or throws naming the first one missing. getRoot returns the same root the fields were found
 * under.
 */
package com.talsazo.hrd.databinding;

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

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewBottomClickScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBackSchedule;

  @NonNull
  public final ImageView iconNextSchedule;

  @NonNull
  public final LinearLayout layoutBottomSchedule;

  @NonNull
  public final TextViewCustom tvNameBottomSchedule;

  private ViewBottomClickScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconBackSchedule, @NonNull ImageView iconNextSchedule,
      @NonNull LinearLayout layoutBottomSchedule, @NonNull TextViewCustom tvNameBottomSchedule) {
    this.rootView = rootView;
    this.iconBackSchedule = iconBackSchedule;
    this.iconNextSchedule = iconNextSchedule;
    this.layoutBottomSchedule = layoutBottomSchedule;
    this.tvNameBottomSchedule = tvNameBottomSchedule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomClickScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not placed
    // anywhere; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomClickScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the next step; parent only shapes the layout params, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_bottom_click_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomClickScheduleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID of the current lookup, so after a break it names the view that was missing;
    // lookups stop at the first failure.
    missingId: {
      id = R.id.icon_back_schedule;
      ImageView iconBackSchedule = ViewBindings.findChildViewById(rootView, id);
      if (iconBackSchedule == null) {
        break missingId;
      }

      id = R.id.icon_next_schedule;
      ImageView iconNextSchedule = ViewBindings.findChildViewById(rootView, id);
      if (iconNextSchedule == null) {
        break missingId;
      }

      id = R.id.layout_bottom_schedule;
      LinearLayout layoutBottomSchedule = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomSchedule == null) {
        break missingId;
      }

      id = R.id.tv_name_bottom_schedule;
      TextViewCustom tvNameBottomSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvNameBottomSchedule == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; all four children are
      // non-null once execution gets here.
      return new ViewBottomClickScheduleBinding((ConstraintLayout) rootView, iconBackSchedule,
          iconNextSchedule, layoutBottomSchedule, tvNameBottomSchedule);
    }
    // The failed ID is turned into its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
