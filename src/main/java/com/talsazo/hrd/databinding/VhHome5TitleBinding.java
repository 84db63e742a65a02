/*
 * Binds the vh_home5_title layout, a ConstraintLayout root holding a title text, a text view used
 * as a button, a chip group and a horizontal scroll view. The inflate overloads produce the view
 * tree and pass it to bind, which resolves the four children one by one and builds the holder only
 * when all are present. The first missing id is turned into a resource name and thrown as a
 * NullPointerException, so callers never receive a holder with null fields.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhHome5TitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom btnSeeAll;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * Bound independently of chipGroup; each is located by its own id anywhere below the root,
   * whatever their nesting in the layout.
   */
  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final TextViewCustom tvTitle;

  private VhHome5TitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextViewCustom btnSeeAll,
      @NonNull ChipGroup chipGroup, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnSeeAll = btnSeeAll;
    this.chipGroup = chipGroup;
    this.horizontalScrollView = horizontalScrollView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhHome5TitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhHome5TitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps the returned view as the layout root; the manual
    // addView then attaches it when requested, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_home5_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhHome5TitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Order of lookups decides which id is reported: with btnSeeAll and chipGroup both absent,
      // btnSeeAll is named.
      id = R.id.btnSeeAll;
      TextViewCustom btnSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAll == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new VhHome5TitleBinding((ConstraintLayout) rootView, btnSeeAll, chipGroup,
          horizontalScrollView, tvTitle);
    }
    // Only reachable through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
