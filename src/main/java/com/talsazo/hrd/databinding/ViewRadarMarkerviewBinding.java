/*
 * Wraps the view_radar_markerview layout in a holder whose ConstraintLayout root has one required
 * text child, tvRadarMakerName. Both inflate overloads end in bind. bind either returns a holder
 * with that child or throws NullPointerException naming its ID.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewRadarMarkerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom tvRadarMakerName;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after the
   * lookup succeeds.
   */
  private ViewRadarMarkerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom tvRadarMakerName) {
    this.rootView = rootView;
    this.tvRadarMakerName = tvRadarMakerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRadarMarkerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRadarMarkerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here, because attachToRoot is
    // false. The optional addView below does the attaching.
    View root = inflater.inflate(R.layout.view_radar_markerview, parent, false);
    // Throws NullPointerException if attaching is requested without a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRadarMarkerviewBinding bind(@NonNull View rootView) {
    int id;
    // If tvRadarMakerName is not found among the root's descendants, the break skips the
    // constructor and id names it in the error. A matching view of a class other than
    // TextViewCustom throws ClassCastException at the assignment instead.
    missingId: {
      id = R.id.tvRadarMakerName;
      TextViewCustom tvRadarMakerName = ViewBindings.findChildViewById(rootView, id);
      if (tvRadarMakerName == null) {
        break missingId;
      }

      return new ViewRadarMarkerviewBinding((ConstraintLayout) rootView, tvRadarMakerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
