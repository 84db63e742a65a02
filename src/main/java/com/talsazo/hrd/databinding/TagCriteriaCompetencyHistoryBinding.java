/*
 * Binds the tag_criteria_competency_history layout, keeping its LinearLayout root, an ImageView
 * icTag, a nested LinearLayout layoutTag and a TextViewCustom tvTagCriteria. bind resolves the
 * three children in that order and throws on the first missing one; the inflate overloads feed a
 * freshly inflated root into it.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class TagCriteriaCompetencyHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the resource id ic_tag, whose name differs from this field's, so an error for it
   * names ic_tag.
   */
  @NonNull
  public final ImageView icTag;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final TextViewCustom tvTagCriteria;

  @NonNull
  public static TagCriteriaCompetencyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagCriteriaCompetencyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters; attachment is done separately below.
    View root = inflater.inflate(R.layout.tag_criteria_competency_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagCriteriaCompetencyHistoryBinding bind(@NonNull View rootView) {
    int id;
    // If, say, icTag and layoutTag exist but tvTagCriteria does not, two lookups succeed, the
    // third breaks with id set to R.id.tvTagCriteria, and the message names that resource.
    missingId: {
      id = R.id.ic_tag;
      ImageView icTag = ViewBindings.findChildViewById(rootView, id);
      if (icTag == null) {
        break missingId;
      }

      id = R.id.layoutTag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.tvTagCriteria;
      TextViewCustom tvTagCriteria = ViewBindings.findChildViewById(rootView, id);
      if (tvTagCriteria == null) {
        break missingId;
      }

      return new TagCriteriaCompetencyHistoryBinding((LinearLayout) rootView, icTag, layoutTag,
          tvTagCriteria);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Reachable only from bind once all three views are found.
   */
  private TagCriteriaCompetencyHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icTag, @NonNull LinearLayout layoutTag,
      @NonNull TextViewCustom tvTagCriteria) {
    this.rootView = rootView;
    this.icTag = icTag;
    this.layoutTag = layoutTag;
    this.tvTagCriteria = tvTagCriteria;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
