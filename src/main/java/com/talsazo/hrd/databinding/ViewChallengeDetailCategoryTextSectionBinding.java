/*
 * Binds the challenge detail text section layout, which holds an icon and two custom text views
 * under a ConstraintLayout root. inflate produces the root from the layout resource and delegates
 * to bind. bind resolves the three children in declaration order and either returns a binding
 * holding them or throws a NullPointerException naming the first absent id.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewChallengeDetailCategoryTextSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgChallengeDescriptionIcon;

  @NonNull
  public final TextViewCustom tvChallengeDescription;

  @NonNull
  public final TextViewCustom tvChallengeTotal;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ViewChallengeDetailCategoryTextSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgChallengeDescriptionIcon,
      @NonNull TextViewCustom tvChallengeDescription, @NonNull TextViewCustom tvChallengeTotal) {
    this.rootView = rootView;
    this.imgChallengeDescriptionIcon = imgChallengeDescriptionIcon;
    this.tvChallengeDescription = tvChallengeDescription;
    this.tvChallengeTotal = tvChallengeTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChallengeDetailCategoryTextSectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChallengeDetailCategoryTextSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off even when attachToParent is true, so bind sees the layout's own
    // root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.view_challenge_detail_category_text_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChallengeDetailCategoryTextSectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception can name whichever one is missing.
    int id;
    // The three lookups run in field order. If tv_challenge_description is missing, the icon
    // lookup has already succeeded and the exception names tv_challenge_description, not
    // tv_challenge_total.
    missingId: {
      id = R.id.img_challenge_description_icon;
      ImageView imgChallengeDescriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgChallengeDescriptionIcon == null) {
        break missingId;
      }

      id = R.id.tv_challenge_description;
      TextViewCustom tvChallengeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeDescription == null) {
        break missingId;
      }

      id = R.id.tv_challenge_total;
      TextViewCustom tvChallengeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeTotal == null) {
        break missingId;
      }

      return new ViewChallengeDetailCategoryTextSectionBinding((ConstraintLayout) rootView,
          imgChallengeDescriptionIcon, tvChallengeDescription, tvChallengeTotal);
    }
    // Only reached through the break, so id always matches a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
