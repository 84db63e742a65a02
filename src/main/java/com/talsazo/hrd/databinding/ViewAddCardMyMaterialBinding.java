/*
 * Binds the view_add_card_my_material layout, whose root is a LinearLayout, to typed references
 * for twelve of its child views. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated tree to bind. Both paths end in bind, which looks up every
 * child by ID. It stops at the first lookup that returns null and throws; otherwise it builds the
 * instance through the private constructor. The references are final and set once, so the binding
 * stays tied to that one view tree.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Each field ending in Small has a partner of the same type without the suffix. layoutBox and
 * layoutBoxSmall are ShapeableImageViews despite their names.
 */
public final class ViewAddCardMyMaterialBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCreate;

  @NonNull
  public final ImageView imgCreateSmall;

  @NonNull
  public final ShapeableImageView layoutBox;

  @NonNull
  public final ShapeableImageView layoutBoxSmall;

  @NonNull
  public final CardView layoutCard;

  @NonNull
  public final ConstraintLayout layoutCardBorder;

  @NonNull
  public final ConstraintLayout layoutCardBorderSmall;

  @NonNull
  public final LinearLayout layoutCardBox;

  @NonNull
  public final LinearLayout layoutCardBoxSmall;

  @NonNull
  public final TextViewCustom tvCreate;

  @NonNull
  public final TextViewCustom tvCreateSmall;

  @NonNull
  public final TextViewCustom tvTotalContent;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private ViewAddCardMyMaterialBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCreate,
      @NonNull ImageView imgCreateSmall, @NonNull ShapeableImageView layoutBox,
      @NonNull ShapeableImageView layoutBoxSmall, @NonNull CardView layoutCard,
      @NonNull ConstraintLayout layoutCardBorder, @NonNull ConstraintLayout layoutCardBorderSmall,
      @NonNull LinearLayout layoutCardBox, @NonNull LinearLayout layoutCardBoxSmall,
      @NonNull TextViewCustom tvCreate, @NonNull TextViewCustom tvCreateSmall,
      @NonNull TextViewCustom tvTotalContent) {
    this.rootView = rootView;
    this.imgCreate = imgCreate;
    this.imgCreateSmall = imgCreateSmall;
    this.layoutBox = layoutBox;
    this.layoutBoxSmall = layoutBoxSmall;
    this.layoutCard = layoutCard;
    this.layoutCardBorder = layoutCardBorder;
    this.layoutCardBorderSmall = layoutCardBorderSmall;
    this.layoutCardBox = layoutCardBox;
    this.layoutCardBoxSmall = layoutCardBoxSmall;
    this.tvCreate = tvCreate;
    this.tvCreateSmall = tvCreateSmall;
    this.tvTotalContent = tvTotalContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's XML layout parameters are
   * not resolved against a parent, and the view is left detached for the caller to add.
   */
  @NonNull
  public static ViewAddCardMyMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly. With false, a null parent is allowed.
   */
  @NonNull
  public static ViewAddCardMyMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent, which is what bind needs. parent is still passed so its layout parameters apply
    // to that root.
    View root = inflater.inflate(R.layout.view_add_card_my_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's LinearLayout root, or the cast at the end throws
   * ClassCastException after all lookups have passed.
   */
  @NonNull
  public static ViewAddCardMyMaterialBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labeled block lets any failed lookup jump past the return to the shared error path
    // below. id is assigned before each lookup, so it names the view that failed. Lookups run in
    // field order, so if tv_create and tv_total_content were both missing, the message would name
    // tv_create.
    missingId: {
      id = R.id.img_create;
      ImageView imgCreate = ViewBindings.findChildViewById(rootView, id);
      if (imgCreate == null) {
        break missingId;
      }

      id = R.id.img_create_small;
      ImageView imgCreateSmall = ViewBindings.findChildViewById(rootView, id);
      if (imgCreateSmall == null) {
        break missingId;
      }

      id = R.id.layout_box;
      ShapeableImageView layoutBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutBox == null) {
        break missingId;
      }

      id = R.id.layout_box_small;
      ShapeableImageView layoutBoxSmall = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoxSmall == null) {
        break missingId;
      }

      id = R.id.layout_card;
      CardView layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layout_card_border;
      ConstraintLayout layoutCardBorder = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardBorder == null) {
        break missingId;
      }

      id = R.id.layout_card_border_small;
      ConstraintLayout layoutCardBorderSmall = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardBorderSmall == null) {
        break missingId;
      }

      id = R.id.layout_card_box;
      LinearLayout layoutCardBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardBox == null) {
        break missingId;
      }

      id = R.id.layout_card_box_small;
      LinearLayout layoutCardBoxSmall = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardBoxSmall == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextViewCustom tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_create_small;
      TextViewCustom tvCreateSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateSmall == null) {
        break missingId;
      }

      id = R.id.tv_total_content;
      TextViewCustom tvTotalContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalContent == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so every constructor argument is non-null.
      return new ViewAddCardMyMaterialBinding((LinearLayout) rootView, imgCreate, imgCreateSmall,
          layoutBox, layoutBoxSmall, layoutCard, layoutCardBorder, layoutCardBorderSmall,
          layoutCardBox, layoutCardBoxSmall, tvCreate, tvCreateSmall, tvTotalContent);
    }
    // Every ID comes from R, so getResourceName resolves it. The message carries the full name,
    // such as com.talsazo.hrd:id/tv_total_content.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a view fails here at bind time with this message, instead of leaving a
    // null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
