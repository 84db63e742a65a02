/*
 * Exposes the fragment_account layout's back image, header ConstraintLayout, RecyclerView and
 * title text view as non-null fields of one holder. Both inflate overloads end in bind. bind
 * searches under the root for the four ids in order and constructs the holder only if each one is
 * found. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id. getRoot returns the ConstraintLayout root.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final RecyclerView rvSetting;

  @NonNull
  public final TextViewCustom tvTitle;

  /**
   * Private, and bind is its only caller, so every field here has already passed its null check.
   */
  private FragmentAccountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ConstraintLayout layoutHeader, @NonNull RecyclerView rvSetting,
      @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutHeader = layoutHeader;
    this.rvSetting = rvSetting;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so root is the inflated layout itself. addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The order decides which id is reported when several are absent: btnBack is checked first and
    // tvTitle last.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.rvSetting;
      RecyclerView rvSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvSetting == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all four lookups have passed.
      return new FragmentAccountBinding((ConstraintLayout) rootView, btnBack, layoutHeader,
          rvSetting, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
