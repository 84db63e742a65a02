/*
 * Binds the vh_material_schedule_section_header_card_view layout, a LinearLayout root with a
 * header area and a nested RecyclerView, to typed fields. inflate builds the tree and passes its
 * root to bind. bind finds each of the seven required children by id and throws a
 * NullPointerException naming the first one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhMaterialScheduleSectionHeaderCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icDoc;

  @NonNull
  public final ConstraintLayout layoutSessionHeader;

  @NonNull
  public final LinearLayout layoutSortSection;

  /**
   * bind only locates this RecyclerView; nothing here sets its adapter or layout manager, so the
   * code that owns the binding has to do that before items can show.
   */
  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvDuration;

  @NonNull
  public final TextViewCustom tvSectionName;

  @NonNull
  public final TextViewCustom tvSortSection;

  /**
   * All parameters come from bind after their null checks, and the fields are final, so a binding
   * never holds a null view.
   */
  private VhMaterialScheduleSectionHeaderCardViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icDoc, @NonNull ConstraintLayout layoutSessionHeader,
      @NonNull LinearLayout layoutSortSection, @NonNull RecyclerView rvItem,
      @NonNull TextViewCustom tvDuration, @NonNull TextViewCustom tvSectionName,
      @NonNull TextViewCustom tvSortSection) {
    this.rootView = rootView;
    this.icDoc = icDoc;
    this.layoutSessionHeader = layoutSessionHeader;
    this.layoutSortSection = layoutSortSection;
    this.rvItem = rvItem;
    this.tvDuration = tvDuration;
    this.tvSectionName = tvSectionName;
    this.tvSortSection = tvSortSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhMaterialScheduleSectionHeaderCardViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it directly.
   */
  @NonNull
  public static VhMaterialScheduleSectionHeaderCardViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout's root rather than
    // parent, which bind requires for its LinearLayout cast.
    View root = inflater.inflate(R.layout.vh_material_schedule_section_header_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMaterialScheduleSectionHeaderCardViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view's id, and the lookup order decides
    // which id is reported when several are missing.
    missingId: {
      id = R.id.ic_doc;
      ImageView icDoc = ViewBindings.findChildViewById(rootView, id);
      if (icDoc == null) {
        break missingId;
      }

      id = R.id.layout_session_header;
      ConstraintLayout layoutSessionHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutSessionHeader == null) {
        break missingId;
      }

      id = R.id.layout_sort_section;
      LinearLayout layoutSortSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutSortSection == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextViewCustom tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_section_name;
      TextViewCustom tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      id = R.id.tv_sort_section;
      TextViewCustom tvSortSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSortSection == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seven children were found; a root of another
      // type throws ClassCastException here.
      return new VhMaterialScheduleSectionHeaderCardViewBinding((LinearLayout) rootView, icDoc,
          layoutSessionHeader, layoutSortSection, rvItem, tvDuration, tvSectionName, tvSortSection);
    }
    // The int id is turned into its resource name so the exception message names the missing view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
