/*
 * Binds the content-provider detail layout's views to typed, final fields so callers can reach
 * each child without doing their own lookups. Callers get an instance from either inflate
 * overload, which inflates the layout and passes its root to bind, or by calling bind on a view
 * already inflated from that layout. bind looks up every required child in a fixed order and wraps
 * the competency include in its own nested binding. Only after all of that does it call the
 * private constructor, so a returned instance has every field set; if any child is absent, bind
 * throws instead of returning a partly filled object.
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
import com.google.android.flexbox.FlexboxLayout;

/**
 * Holds nothing but view references. Every field is final and set once, and the private
 * constructor is called only from bind.
 */
public final class VhDetailContentProviderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewImgCreator;

  @NonNull
  public final CardView cardViewImgProvider;

  @NonNull
  public final ImageView imgCreator;

  @NonNull
  public final ImageView imgProvider;

  @NonNull
  public final LinearLayout layoutCategory;

  /**
   * A nested binding rather than a view. bind finds the layout_competency container and passes it
   * to ItemCompetencyBinding.bind, so the included layout's children are reached through this
   * object.
   */
  @NonNull
  public final ItemCompetencyBinding layoutCompetency;

  @NonNull
  public final LinearLayout layoutContentProvider;

  @NonNull
  public final LinearLayout layoutCreator;

  @NonNull
  public final LinearLayout layoutInstructors;

  @NonNull
  public final FlexboxLayout layoutItemTag;

  @NonNull
  public final ConstraintLayout layoutTag;

  @NonNull
  public final TextViewCustom tvCategory;

  @NonNull
  public final TextViewCustom tvCategoryName;

  @NonNull
  public final TextViewCustom tvContentProvider;

  @NonNull
  public final TextViewCustom tvContentProviderName;

  @NonNull
  public final TextViewCustom tvContentType;

  @NonNull
  public final TextViewCustom tvCreator;

  @NonNull
  public final TextViewCustom tvCreatorName;

  @NonNull
  public final TextViewCustom tvInstructors;

  @NonNull
  public final TextViewCustom tvNoInstructor;

  @NonNull
  public final TextViewCustom tvTag;

  /**
   * Typed as plain View, like viewLine2 and viewLine4, so only View methods are available without
   * a cast.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine4;

  /**
   * Performs no checks of its own and relies on bind having rejected any missing view before
   * calling it.
   */
  private VhDetailContentProviderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewImgCreator, @NonNull CardView cardViewImgProvider,
      @NonNull ImageView imgCreator, @NonNull ImageView imgProvider,
      @NonNull LinearLayout layoutCategory, @NonNull ItemCompetencyBinding layoutCompetency,
      @NonNull LinearLayout layoutContentProvider, @NonNull LinearLayout layoutCreator,
      @NonNull LinearLayout layoutInstructors, @NonNull FlexboxLayout layoutItemTag,
      @NonNull ConstraintLayout layoutTag, @NonNull TextViewCustom tvCategory,
      @NonNull TextViewCustom tvCategoryName, @NonNull TextViewCustom tvContentProvider,
      @NonNull TextViewCustom tvContentProviderName, @NonNull TextViewCustom tvContentType,
      @NonNull TextViewCustom tvCreator, @NonNull TextViewCustom tvCreatorName,
      @NonNull TextViewCustom tvInstructors, @NonNull TextViewCustom tvNoInstructor,
      @NonNull TextViewCustom tvTag, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine4) {
    this.rootView = rootView;
    this.cardViewImgCreator = cardViewImgCreator;
    this.cardViewImgProvider = cardViewImgProvider;
    this.imgCreator = imgCreator;
    this.imgProvider = imgProvider;
    this.layoutCategory = layoutCategory;
    this.layoutCompetency = layoutCompetency;
    this.layoutContentProvider = layoutContentProvider;
    this.layoutCreator = layoutCreator;
    this.layoutInstructors = layoutInstructors;
    this.layoutItemTag = layoutItemTag;
    this.layoutTag = layoutTag;
    this.tvCategory = tvCategory;
    this.tvCategoryName = tvCategoryName;
    this.tvContentProvider = tvContentProvider;
    this.tvContentProviderName = tvContentProviderName;
    this.tvContentType = tvContentType;
    this.tvCreator = tvCreator;
    this.tvCreatorName = tvCreatorName;
    this.tvInstructors = tvInstructors;
    this.tvNoInstructor = tvNoInstructor;
    this.tvTag = tvTag;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine4 = viewLine4;
  }

  /**
   * Satisfies ViewBinding with the return type narrowed to LinearLayout, so callers get
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDetailContentProviderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root belongs to no view group until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDetailContentProviderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, even when a parent is given. The parent only supplies layout
    // parameters here, and attaching is done separately below. With attaching, LayoutInflater
    // would return the parent, and bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.vh_detail_content_provider_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view whose tree was inflated from this layout. rootView must itself be a
   * LinearLayout, or the cast in the final return throws ClassCastException, and that happens only
   * after all lookups succeed.
   */
  @NonNull
  public static VhDetailContentProviderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Any break leaves the block with id holding the first id that was not found. The block can
    // only be exited by a break or by the return at its end.
    missingId: {
      id = R.id.cardViewImgCreator;
      // findChildViewById searches the root's descendants, not the root itself, so none of these
      // ids may belong to the root view.
      CardView cardViewImgCreator = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImgCreator == null) {
        break missingId;
      }

      id = R.id.cardViewImgProvider;
      CardView cardViewImgProvider = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImgProvider == null) {
        break missingId;
      }

      id = R.id.imgCreator;
      ImageView imgCreator = ViewBindings.findChildViewById(rootView, id);
      if (imgCreator == null) {
        break missingId;
      }

      id = R.id.imgProvider;
      ImageView imgProvider = ViewBindings.findChildViewById(rootView, id);
      if (imgProvider == null) {
        break missingId;
      }

      id = R.id.layoutCategory;
      LinearLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.layout_competency;
      View layoutCompetency = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompetency == null) {
        break missingId;
      }
      // The include's children are resolved by ItemCompetencyBinding.bind, right after the
      // container is found and before the later ids are looked up.
      ItemCompetencyBinding binding_layoutCompetency = ItemCompetencyBinding.bind(layoutCompetency);

      id = R.id.layoutContentProvider;
      LinearLayout layoutContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentProvider == null) {
        break missingId;
      }

      id = R.id.layoutCreator;
      LinearLayout layoutCreator = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreator == null) {
        break missingId;
      }

      id = R.id.layoutInstructors;
      LinearLayout layoutInstructors = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstructors == null) {
        break missingId;
      }

      id = R.id.layoutItemTag;
      FlexboxLayout layoutItemTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTag == null) {
        break missingId;
      }

      id = R.id.layoutTag;
      ConstraintLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextViewCustom tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextViewCustom tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvContentProvider;
      TextViewCustom tvContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvContentProvider == null) {
        break missingId;
      }

      id = R.id.tvContentProviderName;
      TextViewCustom tvContentProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvContentProviderName == null) {
        break missingId;
      }

      id = R.id.tvContentType;
      TextViewCustom tvContentType = ViewBindings.findChildViewById(rootView, id);
      if (tvContentType == null) {
        break missingId;
      }

      id = R.id.tvCreator;
      TextViewCustom tvCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tvCreatorName;
      TextViewCustom tvCreatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorName == null) {
        break missingId;
      }

      id = R.id.tvInstructors;
      TextViewCustom tvInstructors = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructors == null) {
        break missingId;
      }

      id = R.id.tvNoInstructor;
      TextViewCustom tvNoInstructor = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInstructor == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextViewCustom tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // These ids use underscores, such as view_line1, while the fields are camelCase. Error
      // messages report the id name, not the field name.
      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The LinearLayout cast of rootView
      // happens here and nowhere earlier.
      return new VhDetailContentProviderDetailBinding((LinearLayout) rootView, cardViewImgCreator,
          cardViewImgProvider, imgCreator, imgProvider, layoutCategory, binding_layoutCompetency,
          layoutContentProvider, layoutCreator, layoutInstructors, layoutItemTag, layoutTag,
          tvCategory, tvCategoryName, tvContentProvider, tvContentProviderName, tvContentType,
          tvCreator, tvCreatorName, tvInstructors, tvNoInstructor, tvTag, viewLine1, viewLine2,
          viewLine4);
    }
    // getResourceName gives package:type/entry, e.g. "Missing required view with ID:
    // com.talsazo.hrd:id/tvTag".
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first missing view. For example, if both imgCreator and tvTag were
    // absent, only imgCreator would be named, because its lookup comes first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
