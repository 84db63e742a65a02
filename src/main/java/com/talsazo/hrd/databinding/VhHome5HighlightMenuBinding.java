/*
 * Binds the vh_home5_highlight_menu layout, whose FrameLayout root holds a LinearLayout btnMenu,
 * an ImageView, a nested FrameLayout and a name label. bind looks up the four children in order
 * and builds the binding only when all are present. Otherwise it throws with the first missing
 * ID's resource name. The root comes straight from bind's argument, while layoutIcon is found by
 * its own ID.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhHome5HighlightMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnMenu;

  @NonNull
  public final ImageView img;

  /**
   * Found by an ID lookup under the root, unlike rootView, which bind receives directly, even
   * though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout layoutIcon;

  @NonNull
  public final TextViewCustom tvName;

  private VhHome5HighlightMenuBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnMenu,
      @NonNull ImageView img, @NonNull FrameLayout layoutIcon, @NonNull TextViewCustom tvName) {
    this.rootView = rootView;
    this.btnMenu = btnMenu;
    this.img = img;
    this.layoutIcon = layoutIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhHome5HighlightMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhHome5HighlightMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached; attaching happens through addView, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.vh_home5_highlight_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhHome5HighlightMenuBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookup order decides the error message: btnMenu is checked first, so it is the one named
      // whenever it is missing, even if later views are missing too.
      id = R.id.btnMenu;
      LinearLayout btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layoutIcon;
      FrameLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The FrameLayout cast follows all four lookups, so a root of another type throws
      // ClassCastException only after they pass.
      return new VhHome5HighlightMenuBinding((FrameLayout) rootView, btnMenu, img, layoutIcon,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
