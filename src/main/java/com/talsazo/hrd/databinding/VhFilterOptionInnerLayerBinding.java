/*
 * Binds the vh_filter_option_inner_layer layout into final public fields: a LinearLayout root with
 * a child layout, a layout around a spinner, and the spinner itself. inflate builds the view tree
 * and passes its root to bind. bind checks the three ids in order and builds the holder only when
 * all are found.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;

/**
 * FILTER
 *
 */
public final class VhFilterOptionInnerLayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutChild;

  @NonNull
  public final LinearLayout layoutChildSpinner;

  @NonNull
  public final Spinner spinnerChildItem;

  @NonNull
  public static VhFilterOptionInnerLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhFilterOptionInnerLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching happens in the next step,
    // so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.vh_filter_option_inner_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhFilterOptionInnerLayerBinding bind(@NonNull View rootView) {
    int id;
    // This is a labelled block: any failed lookup breaks out with id still set to that lookup's
    // id, skipping the constructor and reaching the error path. layout_child is checked first,
    // then layout_child_spinner, then spinner_child_item.
    missingId: {
      id = R.id.layout_child;
      LinearLayout layoutChild = ViewBindings.findChildViewById(rootView, id);
      if (layoutChild == null) {
        break missingId;
      }

      id = R.id.layout_child_spinner;
      LinearLayout layoutChildSpinner = ViewBindings.findChildViewById(rootView, id);
      if (layoutChildSpinner == null) {
        break missingId;
      }

      id = R.id.spinner_child_item;
      Spinner spinnerChildItem = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChildItem == null) {
        break missingId;
      }

      return new VhFilterOptionInnerLayerBinding((LinearLayout) rootView, layoutChild,
          layoutChildSpinner, spinnerChildItem);
    }
    // getResourceName turns the int id back into its name, so the exception text says which view
    // the layout lacks. For example, a layout without spinner_child_item fails here naming that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VhFilterOptionInnerLayerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutChild, @NonNull LinearLayout layoutChildSpinner,
      @NonNull Spinner spinnerChildItem) {
    this.rootView = rootView;
    this.layoutChild = layoutChild;
    this.layoutChildSpinner = layoutChildSpinner;
    this.spinnerChildItem = spinnerChildItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind cast, typed as LinearLayout instead of plain View.
    return rootView;
  }
}
