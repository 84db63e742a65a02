/*
 * Binds the view_child_list_select layout to typed references for its seven named child views, so
 * callers reach them without repeated lookups. An instance comes from an inflate overload, which
 * inflates the layout and passes its root to bind, or from bind called on a view already inflated
 * from that layout. bind resolves every child by id and calls the private constructor only after
 * all seven are found, so each public field of a built instance is non-null.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ViewChildListSelectBinding implements ViewBinding {
  /**
   * The layout's own top view, handed back by getRoot; because bind casts it to LinearLayout, the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBoxChildList;

  @NonNull
  public final ExpandableLayout expandableLayoutChildList;

  @NonNull
  public final ImageView imgToggleChild;

  @NonNull
  public final LinearLayout layoutCheckBox;

  @NonNull
  public final LinearLayout layoutChildList;

  @NonNull
  public final LinearLayout layoutChildListHeader;

  @NonNull
  public final TextViewCustom tvChildListName;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ViewChildListSelectBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBoxChildList, @NonNull ExpandableLayout expandableLayoutChildList,
      @NonNull ImageView imgToggleChild, @NonNull LinearLayout layoutCheckBox,
      @NonNull LinearLayout layoutChildList, @NonNull LinearLayout layoutChildListHeader,
      @NonNull TextViewCustom tvChildListName) {
    this.rootView = rootView;
    this.checkBoxChildList = checkBoxChildList;
    this.expandableLayoutChildList = expandableLayoutChildList;
    this.imgToggleChild = imgToggleChild;
    this.layoutCheckBox = layoutCheckBox;
    this.layoutChildList = layoutChildList;
    this.layoutChildListHeader = layoutChildListHeader;
    this.tvChildListName = tvChildListName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChildListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not turned into layout params until
    // some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChildListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to build the root's layout params, with attach false; addView does
    // the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_child_list_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChildListSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // lookup that failed.
    missingId: {
      id = R.id.checkBoxChildList;
      CheckBox checkBoxChildList = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxChildList == null) {
        break missingId;
      }

      id = R.id.expandableLayoutChildList;
      ExpandableLayout expandableLayoutChildList = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayoutChildList == null) {
        break missingId;
      }

      id = R.id.imgToggleChild;
      ImageView imgToggleChild = ViewBindings.findChildViewById(rootView, id);
      if (imgToggleChild == null) {
        break missingId;
      }

      id = R.id.layoutCheckBox;
      LinearLayout layoutCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckBox == null) {
        break missingId;
      }

      id = R.id.layoutChildList;
      LinearLayout layoutChildList = ViewBindings.findChildViewById(rootView, id);
      if (layoutChildList == null) {
        break missingId;
      }

      id = R.id.layoutChildListHeader;
      LinearLayout layoutChildListHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutChildListHeader == null) {
        break missingId;
      }

      id = R.id.tvChildListName;
      TextViewCustom tvChildListName = ViewBindings.findChildViewById(rootView, id);
      if (tvChildListName == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ViewChildListSelectBinding((LinearLayout) rootView, checkBoxChildList,
          expandableLayoutChildList, imgToggleChild, layoutCheckBox, layoutChildList,
          layoutChildListHeader, tvChildListName);
    }
    // Example: if every view but tvChildListName is present, id still equals R.id.tvChildListName
    // here, and the message ends with that id's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
