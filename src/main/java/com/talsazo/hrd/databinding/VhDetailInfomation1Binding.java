/*
 * Binds the vh_detail_infomation_1 layout, whose LinearLayout root holds four included
 * sub-layouts, layout1 to layout4, and a LinearLayout child named layoutInfo1. Inflation leads to
 * bind. bind checks each id in order, wraps every include in a ViewLayoutImgTextviewBinding as
 * soon as it is found, and throws at the first missing child. The four nested bindings and the
 * child layout are then passed together to the private constructor.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;

public final class VhDetailInfomation1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewLayoutImgTextviewBinding layout1;

  @NonNull
  public final ViewLayoutImgTextviewBinding layout2;

  @NonNull
  public final ViewLayoutImgTextviewBinding layout3;

  @NonNull
  public final ViewLayoutImgTextviewBinding layout4;

  /**
   * Unlike the layoutInfo2 field in the other bindings, this one is found by id under the root, so
   * it is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout layoutInfo1;

  private VhDetailInfomation1Binding(@NonNull LinearLayout rootView,
      @NonNull ViewLayoutImgTextviewBinding layout1, @NonNull ViewLayoutImgTextviewBinding layout2,
      @NonNull ViewLayoutImgTextviewBinding layout3, @NonNull ViewLayoutImgTextviewBinding layout4,
      @NonNull LinearLayout layoutInfo1) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layoutInfo1 = layoutInfo1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDetailInfomation1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDetailInfomation1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up layout params that suit
    // parent; the add happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_detail_infomation_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDetailInfomation1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout1;
      View layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }
      // Each include's root is passed to its nested bind before the next lookup, so layout1 is
      // fully bound before layout2 is searched.
      ViewLayoutImgTextviewBinding binding_layout1 = ViewLayoutImgTextviewBinding.bind(layout1);

      id = R.id.layout2;
      View layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }
      ViewLayoutImgTextviewBinding binding_layout2 = ViewLayoutImgTextviewBinding.bind(layout2);

      id = R.id.layout3;
      View layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }
      ViewLayoutImgTextviewBinding binding_layout3 = ViewLayoutImgTextviewBinding.bind(layout3);

      id = R.id.layout4;
      View layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }
      ViewLayoutImgTextviewBinding binding_layout4 = ViewLayoutImgTextviewBinding.bind(layout4);

      // This lookup comes last, so if layout4 and layout_info1 are both absent, the exception
      // names layout4.
      id = R.id.layout_info1;
      LinearLayout layoutInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo1 == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all five lookups, so a root of another class
      // fails here with ClassCastException.
      return new VhDetailInfomation1Binding((LinearLayout) rootView, binding_layout1,
          binding_layout2, binding_layout3, binding_layout4, layoutInfo1);
    }
    // id holds the id whose lookup returned null, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
