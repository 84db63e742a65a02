/*
 * Binds a card layout with fourteen children found by id, plus the root itself, which also serves
 * as layoutCard. The inflate overloads create the tree from one layout resource and delegate to
 * bind. bind walks the children in a fixed alphabetical order and records each id before searching
 * for it. On the first null it leaves the block so the error can report which resource was
 * missing. Instances never change after construction and are obtained only through these factory
 * methods.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewCardPublicLearningFullBinding implements ViewBinding {
  private final CardView rootView;

  public final ImageView iconContentPeriod;

  public final ImageView iconTest;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the view carrying this id must be
   * of that class for bind to succeed.
   */
  public final CircleImageView imgContentProvider;

  public final ImageView imgExam;

  /**
   * Alias of rootView; bind fills it by casting the root, not by a search.
   */
  public final CardView layoutCard;

  public final LinearLayout layoutDate;

  public final RelativeLayout layoutIconTop;

  public final RelativeLayout layoutImageTop;

  public final RelativeLayout layoutStatus;

  public final TextViewCustom tvCategoryName;

  public final TextViewCustom tvContentPeriod;

  public final TextViewCustom tvContentProvider;

  public final TextViewCustom tvName;

  public final TextViewCustom tvTestType;

  public final TextViewCustom tvType;

  /**
   * Private, so an instance is only obtained through bind, which passes non-null values for every
   * argument.
   */
  private ViewCardPublicLearningFullBinding(CardView rootView,
      ImageView iconContentPeriod, ImageView iconTest,
      CircleImageView imgContentProvider, ImageView imgExam,
      CardView layoutCard, LinearLayout layoutDate,
      RelativeLayout layoutIconTop, RelativeLayout layoutImageTop,
      RelativeLayout layoutStatus, TextViewCustom tvCategoryName,
      TextViewCustom tvContentPeriod, TextViewCustom tvContentProvider,
      TextViewCustom tvName, TextViewCustom tvTestType,
      TextViewCustom tvType) {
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
    this.tvTestType = tvTestType;
    this.tvType = tvType;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ViewCardPublicLearningFullBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewCardPublicLearningFullBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with parent's layout params but without attaching. When attachToParent is true the
    // root is added via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_card_public_learning_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root returned by inflating this card layout. Any other root must be a CardView
   * containing all fourteen ids, or bind throws.
   */
  public static ViewCardPublicLearningFullBinding bind(View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.iconContentPeriod;
      ImageView iconContentPeriod = ViewBindings.findChildViewById(rootView, id);
      if (iconContentPeriod == null) {
        break missingId;
      }

      id = R.id.iconTest;
      ImageView iconTest = ViewBindings.findChildViewById(rootView, id);
      if (iconTest == null) {
        break missingId;
      }

      id = R.id.imgContentProvider;
      // findChildViewById is generic, so the cast to CircleImageView happens at this assignment. A
      // view of another class with this id throws ClassCastException rather than yielding null.
      CircleImageView imgContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (imgContentProvider == null) {
        break missingId;
      }

      id = R.id.imgExam;
      ImageView imgExam = ViewBindings.findChildViewById(rootView, id);
      if (imgExam == null) {
        break missingId;
      }

      // Nothing is looked up at this step, so id is not updated. A failing cast here surfaces as
      // ClassCastException, not through the missing-id message.
      CardView layoutCard = (CardView) rootView;

      id = R.id.layoutDate;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layoutIconTop;
      RelativeLayout layoutIconTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconTop == null) {
        break missingId;
      }

      id = R.id.layoutImageTop;
      RelativeLayout layoutImageTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageTop == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      RelativeLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextViewCustom tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvContentPeriod;
      TextViewCustom tvContentPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvContentPeriod == null) {
        break missingId;
      }

      id = R.id.tvContentProvider;
      TextViewCustom tvContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvContentProvider == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTestType;
      TextViewCustom tvTestType = ViewBindings.findChildViewById(rootView, id);
      if (tvTestType == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextViewCustom tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as layoutCard, so both fields point to
      // the same view.
      return new ViewCardPublicLearningFullBinding((CardView) rootView, iconContentPeriod, iconTest,
          imgContentProvider, imgExam, layoutCard, layoutDate, layoutIconTop, layoutImageTop,
          layoutStatus, tvCategoryName, tvContentPeriod, tvContentProvider, tvName, tvTestType,
          tvType);
    }
    // id holds the last id tried. If layoutStatus is absent, say, the seven lookups before it
    // succeeded and the six after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
