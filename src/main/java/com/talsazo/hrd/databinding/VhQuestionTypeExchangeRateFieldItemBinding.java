/*
 * Binds the vh_question_type_exchange_rate_field_item layout, a LinearLayout root with an
 * EditTextCustom edtPriceRate, an ImageView iconDate, a layoutDate LinearLayout and three
 * TextViewCustom views. The inflate overloads build the tree and call bind, while bind can also
 * wrap a root inflated elsewhere. bind checks the six children in order and throws with the first
 * missing id, so a returned binding has all of them.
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

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhQuestionTypeExchangeRateFieldItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextCustom edtPriceRate;

  /**
   * A plain ImageView, unlike the custom text classes used for the other children.
   */
  @NonNull
  public final ImageView iconDate;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final TextViewCustom tvAsOf;

  @NonNull
  public final TextViewCustom tvDate;

  @NonNull
  public final TextViewCustom tvRate;

  private VhQuestionTypeExchangeRateFieldItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextCustom edtPriceRate, @NonNull ImageView iconDate,
      @NonNull LinearLayout layoutDate, @NonNull TextViewCustom tvAsOf,
      @NonNull TextViewCustom tvDate, @NonNull TextViewCustom tvRate) {
    this.rootView = rootView;
    this.edtPriceRate = edtPriceRate;
    this.iconDate = iconDate;
    this.layoutDate = layoutDate;
    this.tvAsOf = tvAsOf;
    this.tvDate = tvDate;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhQuestionTypeExchangeRateFieldItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add getRoot() to a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhQuestionTypeExchangeRateFieldItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is this layout's root and not parent, which is
    // what bind expects to cast.
    View root = inflater.inflate(R.layout.vh_question_type_exchange_rate_field_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhQuestionTypeExchangeRateFieldItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order. If both edtPriceRate and tvRate are missing, only
      // edtPriceRate is reported.
      id = R.id.edtPriceRate;
      EditTextCustom edtPriceRate = ViewBindings.findChildViewById(rootView, id);
      if (edtPriceRate == null) {
        break missingId;
      }

      id = R.id.iconDate;
      ImageView iconDate = ViewBindings.findChildViewById(rootView, id);
      if (iconDate == null) {
        break missingId;
      }

      id = R.id.layoutDate;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.tvAsOf;
      TextViewCustom tvAsOf = ViewBindings.findChildViewById(rootView, id);
      if (tvAsOf == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextViewCustom tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // Reached only when all six views are found. The root must be a LinearLayout, or the cast
      // throws a ClassCastException.
      return new VhQuestionTypeExchangeRateFieldItemBinding((LinearLayout) rootView, edtPriceRate,
          iconDate, layoutDate, tvAsOf, tvDate, tvRate);
    }
    // getResourceName maps the failed id to a package:type/name string. It throws
    // Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
