/*
 * Inflates or wraps the exam card layout and keeps typed references to fifteen child views found
 * by resource id, plus the CardView root, which is stored twice, as rootView and as layoutCard.
 * Both inflate overloads end in bind. bind looks up every view in a fixed order and either builds
 * the binding through the private constructor or throws on the first id it cannot find. The
 * references are final and set once, so a binding stays tied to the view tree it was built from.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewCardExamFullBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the given view to CardView, so a
   * layout with another root type fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iconContentPeriod;

  @NonNull
  public final ImageView iconTest;

  /**
   * Typed as CircleImageView, so the view carrying this id must be that class or a subclass.
   * Otherwise the assignment of the generic findChildViewById result fails with ClassCastException
   * rather than the missing-view message.
   */
  @NonNull
  public final CircleImageView imgContentProvider;

  @NonNull
  public final ImageView imgExam;

  /**
   * Same object as rootView: bind takes it from the root itself rather than from a child lookup,
   * so it can never be reported missing.
   */
  @NonNull
  public final CardView layoutCard;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final RelativeLayout layoutIconTop;

  @NonNull
  public final RelativeLayout layoutImageTop;

  @NonNull
  public final RelativeLayout layoutStatus;

  @NonNull
  public final TextViewCustom tvCategoryName;

  @NonNull
  public final TextViewCustom tvContentPeriod;

  @NonNull
  public final TextViewCustom tvContentProvider;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvProgress;

  @NonNull
  public final TextViewCustom tvTestType;

  @NonNull
  public final TextViewCustom tvType;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * present.
   */
  private ViewCardExamFullBinding(@NonNull CardView rootView, @NonNull ImageView iconContentPeriod,
      @NonNull ImageView iconTest, @NonNull CircleImageView imgContentProvider,
      @NonNull ImageView imgExam, @NonNull CardView layoutCard, @NonNull LinearLayout layoutDate,
      @NonNull RelativeLayout layoutIconTop, @NonNull RelativeLayout layoutImageTop,
      @NonNull RelativeLayout layoutStatus, @NonNull TextViewCustom tvCategoryName,
      @NonNull TextViewCustom tvContentPeriod, @NonNull TextViewCustom tvContentProvider,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvProgress,
      @NonNull TextViewCustom tvTestType, @NonNull TextViewCustom tvType) {
    this.rootView = rootView;
    this.iconContentPeriod = iconContentPeriod;
    this.iconTest = iconTest;
    this.imgContentProvider = imgContentProvider;
    this.imgExam = imgExam;
    this.layoutCard = layoutCard;
    this.layoutDate = layoutDate;
    this.layoutIconTop = layoutIconTop;
    this.layoutImageTop = layoutImageTop;
    this.layoutStatus = layoutStatus;
    this.tvCategoryName = tvCategoryName;
    this.tvContentPeriod = tvContentPeriod;
    this.tvContentProvider = tvContentProvider;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvTestType = tvTestType;
    this.tvType = tvType;
  }

  /**
   * Narrows the ViewBinding return type to CardView, so callers can use card methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardExamFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout params from. The root's
    // layout_ attributes in the XML are then not applied.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true it is dereferenced by
   * addView.
   */
  @NonNull
  public static ViewCardExamFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that inflate returns the card itself rather than the
    // parent, which bind needs. The parent still supplies layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.view_card_exam_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All or nothing: every required id is checked before the constructor runs, so a caller gets
   * either a fully filled binding or an exception, never a half-filled one.
   */
  @NonNull
  public static ViewCardExamFullBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it names exactly the missing view. For
      // example, if img_exam is absent, the first three lookups pass, id becomes R.id.img_exam,
      // and the message ends with that id's resource name.
      id = R.id.icon_content_period;
      ImageView iconContentPeriod = ViewBindings.findChildViewById(rootView, id);
      if (iconContentPeriod == null) {
        break missingId;
      }

      id = R.id.icon_test;
      ImageView iconTest = ViewBindings.findChildViewById(rootView, id);
      if (iconTest == null) {
        break missingId;
      }

      id = R.id.img_content_provider;
      CircleImageView imgContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (imgContentProvider == null) {
        break missingId;
      }

      id = R.id.img_exam;
      ImageView imgExam = ViewBindings.findChildViewById(rootView, id);
      if (imgExam == null) {
        break missingId;
      }

      // This cast runs after the first four lookups, so a non-card root passes those and only then
      // throws ClassCastException.
      CardView layoutCard = (CardView) rootView;
      id = R.id.layout_date;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layout_icon_top;
      RelativeLayout layoutIconTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconTop == null) {
        break missingId;
      }

      id = R.id.layout_image_top;
      RelativeLayout layoutImageTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageTop == null) {
        break missingId;
      }

      id = R.id.layout_status;
      RelativeLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextViewCustom tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_content_period;
      TextViewCustom tvContentPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvContentPeriod == null) {
        break missingId;
      }

      id = R.id.tv_content_provider;
      TextViewCustom tvContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvContentProvider == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextViewCustom tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_test_type;
      TextViewCustom tvTestType = ViewBindings.findChildViewById(rootView, id);
      if (tvTestType == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextViewCustom tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new ViewCardExamFullBinding((CardView) rootView, iconContentPeriod, iconTest,
          imgContentProvider, imgExam, layoutCard, layoutDate, layoutIconTop, layoutImageTop,
          layoutStatus, tvCategoryName, tvContentPeriod, tvContentProvider, tvName, tvProgress,
          tvTestType, tvType);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException instead if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
