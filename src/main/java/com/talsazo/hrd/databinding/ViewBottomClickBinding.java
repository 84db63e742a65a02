/*
 * Binds the view_bottom_click layout to typed fields: a ConstraintLayout root with a ButtonCustom,
 * a LinearLayout and a TextViewCustom. inflate hands the new root to bind, which checks
 * btn_bottom, layout_bottom and tv_name_bottom in that order. It either builds the instance or
 * throws naming the first ID it could not find.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.ButtonCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewBottomClickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ButtonCustom here, while the btn_bottom ID in view_bottom_click_full is bound as a
   * TextViewCustom. Code shared between the two bindings cannot assume one type for it.
   */
  @NonNull
  public final ButtonCustom btnBottom;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextViewCustom tvNameBottom;

  private ViewBottomClickBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonCustom btnBottom, @NonNull LinearLayout layoutBottom,
      @NonNull TextViewCustom tvNameBottom) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.layoutBottom = layoutBottom;
    this.tvNameBottom = tvNameBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached and is added below only when asked, so bind always gets the
    // ConstraintLayout itself. A true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.view_bottom_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomClickBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Worked case: btn_bottom is found and layout_bottom is missing, so id is R.id.layout_bottom
    // at the break. tv_name_bottom is never looked up, and the message reads Missing required view
    // with ID: com.talsazo.hrd:id/layout_bottom.
    missingId: {
      id = R.id.btn_bottom;
      ButtonCustom btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.tv_name_bottom;
      TextViewCustom tvNameBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvNameBottom == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three lookups pass, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view message.
      return new ViewBottomClickBinding((ConstraintLayout) rootView, btnBottom, layoutBottom,
          tvNameBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
