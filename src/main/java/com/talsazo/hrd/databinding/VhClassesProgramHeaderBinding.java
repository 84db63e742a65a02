/*
 * Binds the views of the vh_classes_program_header layout into typed public fields, so callers
 * reach each child without repeated lookups. Callers either use an inflate overload, both of which
 * end in bind, or pass an already inflated root to bind directly. bind resolves twenty-three
 * children in a fixed order and calls the private constructor only after all of them are found, so
 * a binding never holds a null field. A missing child throws instead, naming its resource. The
 * root must be a LinearLayout, and it is stored twice: once as the private root returned by
 * getRoot and once as the public rootView field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.ButtonCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.flexbox.FlexboxLayout;

public final class VhClassesProgramHeaderBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. bind assigns the same cast object here and to the public
   * rootView field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ButtonCustom btnSeeMore;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final LinearLayout layoutContentProvider;

  @NonNull
  public final LinearLayout layoutDesc;

  @NonNull
  public final FlexboxLayout layoutItemTag;

  @NonNull
  public final FlexboxLayout layoutItemTag2;

  @NonNull
  public final LinearLayout layoutTag;

  /**
   * Unlike layoutTag, this tag container is a ConstraintLayout, so code that adjusts it must use
   * ConstraintLayout params.
   */
  @NonNull
  public final ConstraintLayout layoutTag2;

  /**
   * Same object as rootView_, exposed publicly. It is not looked up by id but taken from the view
   * passed to bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextViewCustom tvCategory;

  @NonNull
  public final TextViewCustom tvCategoryTitle;

  @NonNull
  public final TextViewCustom tvCluster;

  @NonNull
  public final TextViewCustom tvContentProvider;

  @NonNull
  public final TextViewCustom tvDesc;

  @NonNull
  public final TextViewCustom tvDescTitle;

  @NonNull
  public final TextViewCustom tvDuration;

  @NonNull
  public final TextViewCustom tvId;

  @NonNull
  public final TextViewCustom tvLevel;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvSchool;

  @NonNull
  public final TextViewCustom tvTag;

  @NonNull
  public final TextViewCustom tvTag2;

  @NonNull
  public final View viewLineDesc;

  /**
   * Private, so instances come only from bind, after every reference has been checked to be
   * non-null. Each final field is set exactly once here.
   */
  private VhClassesProgramHeaderBinding(@NonNull LinearLayout rootView_,
      @NonNull ButtonCustom btnSeeMore, @NonNull ImageView imgCover,
      @NonNull LinearLayout layoutCategory, @NonNull LinearLayout layoutContentProvider,
      @NonNull LinearLayout layoutDesc, @NonNull FlexboxLayout layoutItemTag,
      @NonNull FlexboxLayout layoutItemTag2, @NonNull LinearLayout layoutTag,
      @NonNull ConstraintLayout layoutTag2, @NonNull LinearLayout rootView,
      @NonNull TextViewCustom tvCategory, @NonNull TextViewCustom tvCategoryTitle,
      @NonNull TextViewCustom tvCluster, @NonNull TextViewCustom tvContentProvider,
      @NonNull TextViewCustom tvDesc, @NonNull TextViewCustom tvDescTitle,
      @NonNull TextViewCustom tvDuration, @NonNull TextViewCustom tvId,
      @NonNull TextViewCustom tvLevel, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvSchool, @NonNull TextViewCustom tvTag,
      @NonNull TextViewCustom tvTag2, @NonNull View viewLineDesc) {
    this.rootView_ = rootView_;
    this.btnSeeMore = btnSeeMore;
    this.imgCover = imgCover;
    this.layoutCategory = layoutCategory;
    this.layoutContentProvider = layoutContentProvider;
    this.layoutDesc = layoutDesc;
    this.layoutItemTag = layoutItemTag;
    this.layoutItemTag2 = layoutItemTag2;
    this.layoutTag = layoutTag;
    this.layoutTag2 = layoutTag2;
    this.rootView = rootView;
    this.tvCategory = tvCategory;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvCluster = tvCluster;
    this.tvContentProvider = tvContentProvider;
    this.tvDesc = tvDesc;
    this.tvDescTitle = tvDescTitle;
    this.tvDuration = tvDuration;
    this.tvId = tvId;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvSchool = tvSchool;
    this.tvTag = tvTag;
    this.tvTag2 = tvTag2;
    this.viewLineDesc = viewLineDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static VhClassesProgramHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and the
    // view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhClassesProgramHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to the
    // parent's type, while leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.vh_classes_program_header, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true; with a null parent this call
      // throws.
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the exception comes after root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static VhClassesProgramHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // so the code after the block knows which view was absent. Only a complete pass reaches the
    // return inside.
    missingId: {
      id = R.id.btnSeeMore;
      // findChildViewById searches below rootView and returns null when no view has this id. Its
      // result is cast to the declared type, so a view of another class carrying this id throws
      // ClassCastException rather than taking the null path.
      ButtonCustom btnSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMore == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.layoutCategory;
      LinearLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.layoutContentProvider;
      LinearLayout layoutContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentProvider == null) {
        break missingId;
      }

      id = R.id.layoutDesc;
      LinearLayout layoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc == null) {
        break missingId;
      }

      id = R.id.layoutItemTag;
      FlexboxLayout layoutItemTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTag == null) {
        break missingId;
      }

      id = R.id.layoutItemTag2;
      FlexboxLayout layoutItemTag2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTag2 == null) {
        break missingId;
      }

      id = R.id.layoutTag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.layoutTag2;
      ConstraintLayout layoutTag2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout. This cast runs only after the nine lookups above succeed,
      // so a missing earlier child is reported before a wrong root type surfaces as
      // ClassCastException.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tvCategory;
      TextViewCustom tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCategoryTitle;
      TextViewCustom tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tvCluster;
      TextViewCustom tvCluster = ViewBindings.findChildViewById(rootView, id);
      if (tvCluster == null) {
        break missingId;
      }

      id = R.id.tvContentProvider;
      TextViewCustom tvContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvContentProvider == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextViewCustom tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDescTitle;
      TextViewCustom tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextViewCustom tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextViewCustom tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextViewCustom tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSchool;
      TextViewCustom tvSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextViewCustom tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      TextViewCustom tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.viewLineDesc;
      View viewLineDesc = ViewBindings.findChildViewById(rootView, id);
      if (viewLineDesc == null) {
        break missingId;
      }

      // rootView_ is passed twice, filling both the private root and the public rootView field
      // with the same view.
      return new VhClassesProgramHeaderBinding(rootView_, btnSeeMore, imgCover,
          layoutCategory, layoutContentProvider, layoutDesc, layoutItemTag, layoutItemTag2,
          layoutTag, layoutTag2, rootView_, tvCategory, tvCategoryTitle, tvCluster,
          tvContentProvider, tvDesc, tvDescTitle, tvDuration, tvId, tvLevel, tvName, tvSchool,
          tvTag, tvTag2, viewLineDesc);
    }
    // This line is reached only through a break. getResourceName returns the full
    // package:type/entry name, so a missing tvCluster, for example, produces a message ending in
    // id/tvCluster.
    String missingId = rootView.getResources().getResourceName(id);
    // bind therefore either returns a fully populated binding or throws; no partially filled
    // instance escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
