/*
 * Gives typed access to one exchange-rate item row: a rate input, date and label text views, a
 * calendar icon, a reset LinearLayout and a plain TextView. inflate hands the inflated root to
 * bind. bind resolves seven children by id in a fixed order and throws on the first one missing.
 * The fields are final and assigned once, so a binding always refers to the view tree it was built
 * from.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhLearningRequestExchangeRateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as LinearLayout, not a button. The view with id btn_reset must be a LinearLayout or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout btnReset;

  @NonNull
  public final EditTextCustom etRate;

  @NonNull
  public final AppCompatImageView ivCalendar;

  @NonNull
  public final TextViewCustom tvAsOf;

  @NonNull
  public final TextViewCustom tvBahtPer;

  @NonNull
  public final TextViewCustom tvDate;

  /**
   * A plain TextView rather than TextViewCustom, so only standard TextView methods are reachable
   * through this field.
   */
  @NonNull
  public final TextView tvReset;

  private VhLearningRequestExchangeRateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnReset, @NonNull EditTextCustom etRate,
      @NonNull AppCompatImageView ivCalendar, @NonNull TextViewCustom tvAsOf,
      @NonNull TextViewCustom tvBahtPer, @NonNull TextViewCustom tvDate, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.etRate = etRate;
    this.ivCalendar = ivCalendar;
    this.tvAsOf = tvAsOf;
    this.tvBahtPer = tvBahtPer;
    this.tvDate = tvDate;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLearningRequestExchangeRateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and its layout_ attributes are not applied as parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLearningRequestExchangeRateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent shapes LayoutParams only. The addView below needs parent to
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.vh_learning_request_exchange_rate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLearningRequestExchangeRateItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_reset;
      LinearLayout btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.et_rate;
      // The declared types drive the casts, so each view in the layout must match its field type.
      // For example, et_rate must be an EditTextCustom.
      EditTextCustom etRate = ViewBindings.findChildViewById(rootView, id);
      if (etRate == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      AppCompatImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.tv_as_of;
      TextViewCustom tvAsOf = ViewBindings.findChildViewById(rootView, id);
      if (tvAsOf == null) {
        break missingId;
      }

      id = R.id.tv_baht_per;
      TextViewCustom tvBahtPer = ViewBindings.findChildViewById(rootView, id);
      if (tvBahtPer == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // All seven lookups passed. For example, if et_rate and tv_date were both missing, the block
      // would exit at et_rate and tv_date would never be searched.
      return new VhLearningRequestExchangeRateItemBinding((ConstraintLayout) rootView, btnReset,
          etRate, ivCalendar, tvAsOf, tvBahtPer, tvDate, tvReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
