/*
 * Holds final references to the views of the view_card_my_material_list layout so callers reach
 * them without lookups. The static inflate and bind methods pass that layout resource to
 * ViewDataBinding, which builds the concrete binding and returns it cast to this abstract type.
 * Each overload without a component argument calls DataBindingUtil.getDefaultComponent() and then
 * forwards a null component to its deprecated twin, so both routes end in the same inflateInternal
 * or bind call. A subclass fills every field once through the protected constructor, and the set
 * of views stays fixed for the binding's life.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

/**
 * Abstract because ViewDataBinding's inflate and bind paths supply the concrete subclass, which
 * reads each view out of a mapped array and passes it to the constructor.
 */
public abstract class ViewCardMyMaterialListBinding extends ViewDataBinding {
  public final AppCompatImageView editImageView;

  public final ImageView imgItem;

  public final ImageView imgItemBackground;

  public final ImageView imgRequestStatus;

  public final ImageView imgStatus;

  /**
   * The root card of the layout; the implementation takes it from slot 0 of its bindings array,
   * the one slot not listed in its id table.
   */
  public final CardView layoutCard;

  public final ConstraintLayout layoutDetail;

  public final LinearLayout layoutEdit;

  public final ConstraintLayout layoutPicture;

  public final LinearLayout layoutPublish;

  public final LinearLayout layoutRequestStatus;

  public final LinearLayout layoutTime;

  public final View lineHeaderAtFooter;

  public final View lineHeaderBetweenEditAndPreview;

  public final View lineHeaderPreview;

  public final AppCompatImageView previewImageView;

  public final TextViewCustom requestStatusTextView;

  public final TextViewCustom tvName;

  public final TextViewCustom tvProviderName;

  public final TextViewCustom tvStatus;

  public final TextViewCustom tvTimeLayoutTime;

  /**
   * Inflates with no parent, so the card gets no layout params from a container and is not
   * attached anywhere; the caller must add it to a parent.
   */
  @NonNull
  public static ViewCardMyMaterialListBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewCardMyMaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout and binds it through DataBindingUtil; the cast holds
    // only because this layout resource maps to a subclass of this type.
    return ((ViewCardMyMaterialListBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.view_card_my_material_list, null, false, component));
  }

  /**
   * The root supplies layout params whether or not attachToRoot is set; with attachToRoot true the
   * inflated card is also added to root.
   */
  @NonNull
  public static ViewCardMyMaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewCardMyMaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ViewCardMyMaterialListBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.view_card_my_material_list, root, attachToRoot, component));
  }

  /**
   * The view must be the root of an inflated view_card_my_material_list layout, since the result
   * is cast to this layout's binding type.
   */
  public static ViewCardMyMaterialListBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewCardMyMaterialListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewCardMyMaterialListBinding)ViewDataBinding.bind(component, view, R.layout.view_card_my_material_list);
  }

  /**
   * _localFieldCount is the number of observable fields ViewDataBinding tracks for this binding;
   * the implementation passes 0, and the remaining arguments are stored unchanged in the matching
   * final fields.
   */
  protected ViewCardMyMaterialListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView editImageView, ImageView imgItem, ImageView imgItemBackground,
      ImageView imgRequestStatus, ImageView imgStatus, CardView layoutCard,
      ConstraintLayout layoutDetail, LinearLayout layoutEdit, ConstraintLayout layoutPicture,
      LinearLayout layoutPublish, LinearLayout layoutRequestStatus, LinearLayout layoutTime,
      View lineHeaderAtFooter, View lineHeaderBetweenEditAndPreview, View lineHeaderPreview,
      AppCompatImageView previewImageView, TextViewCustom requestStatusTextView,
      TextViewCustom tvName, TextViewCustom tvProviderName, TextViewCustom tvStatus,
      TextViewCustom tvTimeLayoutTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editImageView = editImageView;
    this.imgItem = imgItem;
    this.imgItemBackground = imgItemBackground;
    this.imgRequestStatus = imgRequestStatus;
    this.imgStatus = imgStatus;
    this.layoutCard = layoutCard;
    this.layoutDetail = layoutDetail;
    this.layoutEdit = layoutEdit;
    this.layoutPicture = layoutPicture;
    this.layoutPublish = layoutPublish;
    this.layoutRequestStatus = layoutRequestStatus;
    this.layoutTime = layoutTime;
    this.lineHeaderAtFooter = lineHeaderAtFooter;
    this.lineHeaderBetweenEditAndPreview = lineHeaderBetweenEditAndPreview;
    this.lineHeaderPreview = lineHeaderPreview;
    this.previewImageView = previewImageView;
    this.requestStatusTextView = requestStatusTextView;
    this.tvName = tvName;
    this.tvProviderName = tvProviderName;
    this.tvStatus = tvStatus;
    this.tvTimeLayoutTime = tvTimeLayoutTime;
  }
}
