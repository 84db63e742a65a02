/*
 * Holds typed references to the views of the fragment_compentecy_reviewing layout, so callers
 * avoid repeated id lookups. Callers get an instance from inflate, which builds the view tree and
 * hands it to bind, or by calling bind directly on a tree they already have. bind checks that each
 * required id is present, then passes every view to the private constructor, so all public fields
 * are non-null once an instance exists. The root view is held twice: as the private rootView
 * returned by getRoot, and as the public main field.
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

import com.talsazo.core.view.TextInputEditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.textfield.TextInputLayout;
import com.santalu.emptyview.EmptyView;

public final class FragmentCompentecyReviewingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditTextCustom etSearchReviewing;

  @NonNull
  public final ImageView icIconNoResult;

  @NonNull
  public final TextInputLayout layoutEtSearchReviewing;

  @NonNull
  public final LinearLayout layoutNoContent;

  @NonNull
  public final LinearLayout layoutSearchReviewing;

  @NonNull
  public final EmptyView loadingView;

  /**
   * This is the same object as rootView, because bind casts the root instead of looking up a child
   * id, so the layout's root element has to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvItemCompetency;

  @NonNull
  public final TextViewCustom tvFilterReviewing;

  @NonNull
  public final TextViewCustom tvKeyword;

  @NonNull
  public final TextViewCustom tvNoContent;

  @NonNull
  public final TextViewCustom tvTotalCompetency;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * every argument for null.
   */
  private FragmentCompentecyReviewingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditTextCustom etSearchReviewing, @NonNull ImageView icIconNoResult,
      @NonNull TextInputLayout layoutEtSearchReviewing, @NonNull LinearLayout layoutNoContent,
      @NonNull LinearLayout layoutSearchReviewing, @NonNull EmptyView loadingView,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rvItemCompetency,
      @NonNull TextViewCustom tvFilterReviewing, @NonNull TextViewCustom tvKeyword,
      @NonNull TextViewCustom tvNoContent, @NonNull TextViewCustom tvTotalCompetency) {
    this.rootView = rootView;
    this.etSearchReviewing = etSearchReviewing;
    this.icIconNoResult = icIconNoResult;
    this.layoutEtSearchReviewing = layoutEtSearchReviewing;
    this.layoutNoContent = layoutNoContent;
    this.layoutSearchReviewing = layoutSearchReviewing;
    this.loadingView = loadingView;
    this.main = main;
    this.rvItemCompetency = rvItemCompetency;
    this.tvFilterReviewing = tvFilterReviewing;
    this.tvKeyword = tvKeyword;
    this.tvNoContent = tvNoContent;
    this.tvTotalCompetency = tvTotalCompetency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompentecyReviewingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent layout params and nothing is
    // attached, so the caller has to add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompentecyReviewingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here and attaches afterwards with addView, so root is the
    // layout's own root view rather than parent, while parent still supplies the layout params.
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_compentecy_reviewing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompentecyReviewingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the failure message can name it.
    int id;
    missingId: {
      id = R.id.etSearchReviewing;
      TextInputEditTextCustom etSearchReviewing = ViewBindings.findChildViewById(rootView, id);
      if (etSearchReviewing == null) {
        break missingId;
      }

      id = R.id.ic_iconNoResult;
      ImageView icIconNoResult = ViewBindings.findChildViewById(rootView, id);
      if (icIconNoResult == null) {
        break missingId;
      }

      id = R.id.layoutEtSearchReviewing;
      TextInputLayout layoutEtSearchReviewing = ViewBindings.findChildViewById(rootView, id);
      if (layoutEtSearchReviewing == null) {
        break missingId;
      }

      id = R.id.layoutNoContent;
      LinearLayout layoutNoContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoContent == null) {
        break missingId;
      }

      id = R.id.layoutSearchReviewing;
      LinearLayout layoutSearchReviewing = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchReviewing == null) {
        break missingId;
      }

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so id is not updated here. A root of another
      // type fails with ClassCastException, not with the missing-view message below.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rv_itemCompetency;
      RecyclerView rvItemCompetency = ViewBindings.findChildViewById(rootView, id);
      if (rvItemCompetency == null) {
        break missingId;
      }

      id = R.id.tvFilterReviewing;
      TextViewCustom tvFilterReviewing = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterReviewing == null) {
        break missingId;
      }

      id = R.id.tvKeyword;
      TextViewCustom tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.tvNoContent;
      TextViewCustom tvNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContent == null) {
        break missingId;
      }

      id = R.id.tvTotalCompetency;
      TextViewCustom tvTotalCompetency = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCompetency == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once through main, so getRoot() and main
      // refer to the same view.
      return new FragmentCompentecyReviewingBinding((ConstraintLayout) rootView, etSearchReviewing,
          icIconNoResult, layoutEtSearchReviewing, layoutNoContent, layoutSearchReviewing,
          loadingView, main, rvItemCompetency, tvFilterReviewing, tvKeyword, tvNoContent,
          tvTotalCompetency);
    }
    // This point is reached only through a break, so id names the first lookup that failed, in the
    // order above. For example, if both tvKeyword and tvNoContent are absent, only tvKeyword is
    // reported. getResourceName gives the full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
