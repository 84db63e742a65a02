/*
 * Gives typed access to the views of the view_bottom_hint layout: back, next, skip and close image
 * buttons, a hint ScrollView, a RecyclerView, text views and a nested material layout, all under a
 * RelativeLayout root. The inflate methods create the layout and pass its root to bind, and bind
 * also works on a root inflated elsewhere. bind checks eighteen child IDs in a fixed order and
 * throws on the first one missing. It also takes the root itself as layoutBottom, and it wraps the
 * view found under view_material in a ViewMaterialBinding instead of keeping it as a plain view.
 * The returned object holds all of these for as long as the caller keeps it.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewBottomHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final LinearLayout btnShowHint;

  @NonNull
  public final ImageView btnSkipBack;

  @NonNull
  public final ImageView btnSkipNext;

  /**
   * btnSubmit is typed as a TextViewCustom rather than a button, so the element with this ID must
   * be that class or a subclass of it.
   */
  @NonNull
  public final TextViewCustom btnSubmit;

  @NonNull
  public final ImageView iconHint;

  /**
   * layoutBottom is the root view itself, not a child, so it and rootView always refer to the same
   * object.
   */
  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutButtonBack;

  @NonNull
  public final RelativeLayout layoutButtonNext;

  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final ScrollView layoutHint;

  @NonNull
  public final LinearLayout layoutPage;

  @NonNull
  public final RelativeLayout layoutSectionList;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextViewCustom tvHint;

  @NonNull
  public final TextViewCustom tvQuestionCount;

  /**
   * The nested binding for the view_material include, built inside bind, replaces the raw view so
   * its children can be reached as typed fields.
   */
  @NonNull
  public final ViewMaterialBinding viewMaterial;

  private ViewBottomHintBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnClose, @NonNull ImageView btnNext, @NonNull LinearLayout btnShowHint,
      @NonNull ImageView btnSkipBack, @NonNull ImageView btnSkipNext,
      @NonNull TextViewCustom btnSubmit, @NonNull ImageView iconHint,
      @NonNull RelativeLayout layoutBottom, @NonNull RelativeLayout layoutButtonBack,
      @NonNull RelativeLayout layoutButtonNext, @NonNull LinearLayout layoutHead,
      @NonNull ScrollView layoutHint, @NonNull LinearLayout layoutPage,
      @NonNull RelativeLayout layoutSectionList, @NonNull RecyclerView rvItem,
      @NonNull TextViewCustom tvHint, @NonNull TextViewCustom tvQuestionCount,
      @NonNull ViewMaterialBinding viewMaterial) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.btnShowHint = btnShowHint;
    this.btnSkipBack = btnSkipBack;
    this.btnSkipNext = btnSkipNext;
    this.btnSubmit = btnSubmit;
    this.iconHint = iconHint;
    this.layoutBottom = layoutBottom;
    this.layoutButtonBack = layoutButtonBack;
    this.layoutButtonNext = layoutButtonNext;
    this.layoutHead = layoutHead;
    this.layoutHint = layoutHint;
    this.layoutPage = layoutPage;
    this.layoutSectionList = layoutSectionList;
    this.rvItem = rvItem;
    this.tvHint = tvHint;
    this.tvQuestionCount = tvQuestionCount;
    this.viewMaterial = viewMaterial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomHintBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back without a parent and without layout params from a container; the caller
    // has to add it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; parent only gives layout params, and when
    // attachToParent is true it must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_bottom_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomHintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup the ID goes into id, so a break leaves the missing ID there for the error
    // message; with eighteen lookups in this order, only the first absent view is reported.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_show_hint;
      LinearLayout btnShowHint = ViewBindings.findChildViewById(rootView, id);
      if (btnShowHint == null) {
        break missingId;
      }

      id = R.id.btn_skip_back;
      ImageView btnSkipBack = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipBack == null) {
        break missingId;
      }

      id = R.id.btn_skip_next;
      ImageView btnSkipNext = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipNext == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextViewCustom btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.icon_hint;
      ImageView iconHint = ViewBindings.findChildViewById(rootView, id);
      if (iconHint == null) {
        break missingId;
      }

      // The root is taken directly, without a search, because findChildViewById looks only at the
      // root's descendants and would never match the root's own ID; id is not updated here, so
      // this step cannot be the one reported as missing.
      RelativeLayout layoutBottom = (RelativeLayout) rootView;

      id = R.id.layout_button_back;
      RelativeLayout layoutButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonBack == null) {
        break missingId;
      }

      id = R.id.layout_button_next;
      RelativeLayout layoutButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonNext == null) {
        break missingId;
      }

      id = R.id.layout_head;
      LinearLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.layout_hint;
      ScrollView layoutHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutHint == null) {
        break missingId;
      }

      id = R.id.layout_page;
      LinearLayout layoutPage = ViewBindings.findChildViewById(rootView, id);
      if (layoutPage == null) {
        break missingId;
      }

      id = R.id.layout_section_list;
      RelativeLayout layoutSectionList = ViewBindings.findChildViewById(rootView, id);
      if (layoutSectionList == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextViewCustom tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_question_count;
      TextViewCustom tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.view_material;
      // The include is first found as a plain View, so a missing view_material ID is reported here
      // in the same way as every other missing child.
      View viewMaterial = ViewBindings.findChildViewById(rootView, id);
      if (viewMaterial == null) {
        break missingId;
      }
      // Binding the nested layout only after its root is confirmed non-null means
      // ViewMaterialBinding.bind always gets a real view; any check it makes on its own children
      // happens inside that call.
      ViewMaterialBinding binding_viewMaterial = ViewMaterialBinding.bind(viewMaterial);

      // The cast requires the layout's root to be a RelativeLayout, and the same root fills both
      // rootView and layoutBottom; the nested binding is passed in place of the raw view_material
      // view.
      return new ViewBottomHintBinding((RelativeLayout) rootView, btnBack, btnClose, btnNext,
          btnShowHint, btnSkipBack, btnSkipNext, btnSubmit, iconHint, layoutBottom,
          layoutButtonBack, layoutButtonNext, layoutHead, layoutHint, layoutPage,
          layoutSectionList, rvItem, tvHint, tvQuestionCount, binding_viewMaterial);
    }
    // The numeric ID that failed is turned into its resource name so the exception says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
