/*
 * Binds the continue-5 layout, whose root is a LinearLayoutCompat, to thirteen fields: twelve
 * plain views plus a toolbar held as a nested ViewToolbarHome5Binding. The inflate overloads only
 * inflate the layout and optionally attach it before calling bind. bind finds each child by id in
 * a fixed order, wraps the toolbar view in its own binding, and passes everything to the private
 * constructor. A missing child stops the search and throws with that id's name.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

public final class FragmentContinue5Binding implements ViewBinding {
  /**
   * The root type is LinearLayoutCompat rather than LinearLayout, so getRoot and the cast in bind
   * both use that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as TextViewCustom, and btnNewFilter below as LinearLayout; bind's assignments require
   * the views with those ids to be of these classes.
   */
  @NonNull
  public final TextViewCustom btnHandleNoItem;

  @NonNull
  public final LinearLayout btnNewFilter;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView imgNoItem;

  @NonNull
  public final LinearLayoutCompat layoutNoItem;

  @NonNull
  public final RecyclerView rvContinue;

  @NonNull
  public final TabLayout tlRoom;

  /**
   * A nested binding rather than a view: bind finds the included toolbar view and wraps it with
   * ViewToolbarHome5Binding.bind, so its inner views are read through this field.
   */
  @NonNull
  public final ViewToolbarHome5Binding toolbar;

  @NonNull
  public final TextViewCustom tvNoItemTitle;

  @NonNull
  public final TextViewCustom tvNoItemTitle2;

  @NonNull
  public final TextViewCustom tvTotal;

  /**
   * Private; it stores arguments without checks, relying on bind to pass only non-null values in
   * the declared order.
   */
  private FragmentContinue5Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextViewCustom btnHandleNoItem, @NonNull LinearLayout btnNewFilter,
      @NonNull ChipGroup chipGroup, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull ImageView imgFilter, @NonNull ImageView imgNoItem,
      @NonNull LinearLayoutCompat layoutNoItem, @NonNull RecyclerView rvContinue,
      @NonNull TabLayout tlRoom, @NonNull ViewToolbarHome5Binding toolbar,
      @NonNull TextViewCustom tvNoItemTitle, @NonNull TextViewCustom tvNoItemTitle2,
      @NonNull TextViewCustom tvTotal) {
    this.rootView = rootView;
    this.btnHandleNoItem = btnHandleNoItem;
    this.btnNewFilter = btnNewFilter;
    this.chipGroup = chipGroup;
    this.horizontalScrollView = horizontalScrollView;
    this.imgFilter = imgFilter;
    this.imgNoItem = imgNoItem;
    this.layoutNoItem = layoutNoItem;
    this.rvContinue = rvContinue;
    this.tlRoom = tlRoom;
    this.toolbar = toolbar;
    this.tvNoItemTitle = tvNoItemTitle;
    this.tvNoItemTitle2 = tvNoItemTitle2;
    this.tvTotal = tvTotal;
  }

  /**
   * Returns the root bind received, typed as LinearLayoutCompat.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContinue5Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent LayoutParams and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContinue5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root, which bind needs, instead of parent.
    View root = inflater.inflate(R.layout.fragment_continue_5, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContinue5Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, the labelled block is left
    // with its id so that the error below can name it.
    int id;
    missingId: {
      // For example, if btnHandleNoItem is missing, id is R.id.btnHandleNoItem at the break and
      // the error names it without checking the other twelve.
      id = R.id.btnHandleNoItem;
      TextViewCustom btnHandleNoItem = ViewBindings.findChildViewById(rootView, id);
      if (btnHandleNoItem == null) {
        break missingId;
      }

      id = R.id.btnNewFilter;
      LinearLayout btnNewFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnNewFilter == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.imgFilter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.imgNoItem;
      ImageView imgNoItem = ViewBindings.findChildViewById(rootView, id);
      if (imgNoItem == null) {
        break missingId;
      }

      id = R.id.layoutNoItem;
      LinearLayoutCompat layoutNoItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoItem == null) {
        break missingId;
      }

      id = R.id.rvContinue;
      RecyclerView rvContinue = ViewBindings.findChildViewById(rootView, id);
      if (rvContinue == null) {
        break missingId;
      }

      id = R.id.tlRoom;
      TabLayout tlRoom = ViewBindings.findChildViewById(rootView, id);
      if (tlRoom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View since only its presence matters before wrapping.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind never receives null.
      ViewToolbarHome5Binding binding_toolbar = ViewToolbarHome5Binding.bind(toolbar);

      id = R.id.tvNoItemTitle;
      TextViewCustom tvNoItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItemTitle == null) {
        break missingId;
      }

      id = R.id.tvNoItemTitle2;
      TextViewCustom tvNoItemTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItemTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextViewCustom tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when every child, including the toolbar's binding, was built; the cast to
      // LinearLayoutCompat is the last check made.
      return new FragmentContinue5Binding((LinearLayoutCompat) rootView, btnHandleNoItem,
          btnNewFilter, chipGroup, horizontalScrollView, imgFilter, imgNoItem, layoutNoItem,
          rvContinue, tlRoom, binding_toolbar, tvNoItemTitle, tvNoItemTitle2, tvTotal);
    }
    // getResourceName turns the failing int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
