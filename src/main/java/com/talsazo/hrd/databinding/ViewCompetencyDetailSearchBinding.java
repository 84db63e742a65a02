/*
 * Binds the view_competency_detail_search layout. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up four required child views by id and stores
 * them, with the ConstraintLayout root, in an immutable holder. If a child is missing, binding
 * stops with a NullPointerException naming that id, so a caller either gets every field filled or
 * no object at all.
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

import com.talsazo.core.view.TextInputEditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewCompetencyDetailSearchBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the given root to ConstraintLayout, so a layout whose
   * top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditTextCustom etSearchReviewing;

  @NonNull
  public final TextInputLayout layoutEtSearchReviewing;

  @NonNull
  public final LinearLayout layoutSearchReviewing;

  @NonNull
  public final TextViewCustom tvFilterReviewing;

  /**
   * Private, so bind is the only way to build an instance, and every field has passed its null
   * check.
   */
  private ViewCompetencyDetailSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditTextCustom etSearchReviewing,
      @NonNull TextInputLayout layoutEtSearchReviewing,
      @NonNull LinearLayout layoutSearchReviewing, @NonNull TextViewCustom tvFilterReviewing) {
    this.rootView = rootView;
    this.etSearchReviewing = etSearchReviewing;
    this.layoutEtSearchReviewing = layoutEtSearchReviewing;
    this.layoutSearchReviewing = layoutSearchReviewing;
    this.tvFilterReviewing = tvFilterReviewing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompetencyDetailSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout parameters and
   * attaching is a separate addView call. With attachToParent true, parent must be non-null or
   * addView throws.
   */
  @NonNull
  public static ViewCompetencyDetailSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_competency_detail_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompetencyDetailSearchBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Each lookup stores its id before searching, so the break leaves id on the missing view. For
    // example, if layout_search_reviewing is absent, the first two lookups succeed and the message
    // ends in id/layout_search_reviewing.
    missingId: {
      id = R.id.et_search_reviewing;
      TextInputEditTextCustom etSearchReviewing = ViewBindings.findChildViewById(rootView, id);
      if (etSearchReviewing == null) {
        break missingId;
      }

      id = R.id.layout_et_search_reviewing;
      TextInputLayout layoutEtSearchReviewing = ViewBindings.findChildViewById(rootView, id);
      if (layoutEtSearchReviewing == null) {
        break missingId;
      }

      id = R.id.layout_search_reviewing;
      LinearLayout layoutSearchReviewing = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchReviewing == null) {
        break missingId;
      }

      id = R.id.tv_filter_reviewing;
      TextViewCustom tvFilterReviewing = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterReviewing == null) {
        break missingId;
      }

      return new ViewCompetencyDetailSearchBinding((ConstraintLayout) rootView, etSearchReviewing,
          layoutEtSearchReviewing, layoutSearchReviewing, tvFilterReviewing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
