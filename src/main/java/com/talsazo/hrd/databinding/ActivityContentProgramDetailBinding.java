/*
 * Gives typed access to the content-program detail layout, whose root is a LinearLayout, so
 * callers can reach its seven named children without findViewById calls. Either inflate overload
 * builds the view tree and hands it to bind. bind looks up every required id in a fixed order and
 * then calls the private constructor. The included toolbar is exposed through its own
 * ViewToolbarBinding rather than as a raw View. All fields are final and set once, so an instance
 * always refers to the tree it was built from, and a tree lacking any id fails in bind instead of
 * producing null fields.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.tabs.TabLayout;
import com.santalu.emptyview.EmptyView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityContentProgramDetailBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot with the narrow LinearLayout type; bind casts the given
   * view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgProfile;

  /**
   * Holds the nested binding for the included toolbar layout, so the toolbar's own views are
   * reached through it.
   */
  @NonNull
  public final ViewToolbarBinding includeToolBar;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextViewCustom tvContentProgram;

  @NonNull
  public final TextViewCustom tvId;

  @NonNull
  public final ViewPager vpItem;

  /**
   * Called only from bind, after every lookup has succeeded, so none of these arguments can be
   * null.
   */
  private ActivityContentProgramDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgProfile, @NonNull ViewToolbarBinding includeToolBar,
      @NonNull EmptyView loadingView, @NonNull TabLayout tabLayout,
      @NonNull TextViewCustom tvContentProgram, @NonNull TextViewCustom tvId,
      @NonNull ViewPager vpItem) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.includeToolBar = includeToolBar;
    this.loadingView = loadingView;
    this.tabLayout = tabLayout;
    this.tvContentProgram = tvContentProgram;
    this.tvId = tvId;
    this.vpItem = vpItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentProgramDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's XML layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentProgramDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated with attachToRoot false and added afterwards, so the value
    // passed to bind is the layout root itself while a non-null parent still supplies layout
    // parameters; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_content_program_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentProgramDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any lookup below skips straight past this block, with id still holding the id
    // that was not found.
    missingId: {
      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.includeToolBar;
      View includeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolBar == null) {
        break missingId;
      }
      // The include is located as a plain View and then wrapped by its own binding type before the
      // remaining lookups run.
      ViewToolbarBinding binding_includeToolBar = ViewToolbarBinding.bind(includeToolBar);

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvContentProgram;
      TextViewCustom tvContentProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvContentProgram == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextViewCustom tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.vpItem;
      ViewPager vpItem = ViewBindings.findChildViewById(rootView, id);
      if (vpItem == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityContentProgramDetailBinding((LinearLayout) rootView, imgProfile,
          binding_includeToolBar, loadingView, tabLayout, tvContentProgram, tvId, vpItem);
    }
    // getResourceName turns the numeric id into its package:type/name form. Because the lookups
    // run in the order above, only the first absent view is named; for example, if both tvId and
    // vpItem are missing, the message names tvId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
