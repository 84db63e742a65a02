/*
 * Connects the views of the activity_create_playlist layout to typed final fields, so callers can
 * reach each view without repeated lookups. inflate(inflater) calls inflate(inflater, parent,
 * attach). That method inflates the layout and passes the root to bind. bind finds each required
 * child by resource id and throws at the first one that is absent; otherwise it hands all the
 * views to the private constructor. The select-playlist-type section is wrapped in its own nested
 * binding rather than stored as a raw view. The root must be a RelativeLayout, because bind casts
 * it.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.santalu.emptyview.EmptyView;

/**
 * Every public field is final and set only by bind through the private constructor, so an instance
 * is a fixed set of references into one inflated view tree. Inflating again gives a new instance
 * that points at newly created views.
 */
@SuppressWarnings("unused")
public final class ActivityCreatePlaylistBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is the same object as the public rootView field, because bind
   * passes the one root view, cast to RelativeLayout, for both constructor arguments.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout backgroundSelectPlaylist;

  @NonNull
  public final TextViewCustom btnBottomCancel;

  @NonNull
  public final TextViewCustom btnNext;

  @NonNull
  public final EditTextCustom edtDesc;

  @NonNull
  public final EditTextCustom edtName;

  @NonNull
  public final EditTextCustom edtSelectPlaylist;

  @NonNull
  public final EmptyView emptyViewPlaylistTemplate;

  @NonNull
  public final ImageView icDropDown;

  @NonNull
  public final TextViewCustom icSelectPlaylist;

  @NonNull
  public final TextViewCustom iconNameRequire;

  @NonNull
  public final TextViewCustom iconTagRequire;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final FlexboxLayout layoutFlexboxItemTag;

  @NonNull
  public final ConstraintLayout layoutInputPlaylistName;

  @NonNull
  public final ConstraintLayout layoutLearningPlaylistDesc;

  @NonNull
  public final ConstraintLayout layoutLearningPlaylistName;

  @NonNull
  public final ConstraintLayout layoutLearningPlaylistTag;

  @NonNull
  public final ConstraintLayout layoutSelectPlaylist;

  /**
   * Holds a nested binding, not a view. ViewPlaylistSelectPlaylistTypeBinding.bind builds it from
   * the view found under R.id.layoutSelectPlaylistType, so that section's views are reached
   * through the nested binding rather than through this class.
   */
  @NonNull
  public final ViewPlaylistSelectPlaylistTypeBinding layoutSelectPlaylistType;

  @NonNull
  public final ConstraintLayout layoutTag;

  /**
   * Public alias of the root. It refers to the same RelativeLayout as the private rootView_ and
   * getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvItemPlaylistTemplateList;

  @NonNull
  public final ImageView tagArrow;

  @NonNull
  public final TextViewCustom textLimitCharacterDesc;

  @NonNull
  public final TextViewCustom textLimitCharacterName;

  @NonNull
  public final Toolbar toolBarLearningPlaylist;

  @NonNull
  public final TextViewCustom tvPlaylistDescription;

  @NonNull
  public final TextViewCustom tvSchedule;

  @NonNull
  public final TextViewCustom tvTagSelect;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvTitleDesc;

  @NonNull
  public final TextViewCustom tvTitleName;

  @NonNull
  public final TextViewCustom tvTitleSelectPlaylist;

  @NonNull
  public final TextViewCustom tvTitleTag;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor only stores references and does no lookups of its own.
   */
  private ActivityCreatePlaylistBinding(@NonNull RelativeLayout rootView_,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout backgroundSelectPlaylist,
      @NonNull TextViewCustom btnBottomCancel, @NonNull TextViewCustom btnNext,
      @NonNull EditTextCustom edtDesc, @NonNull EditTextCustom edtName,
      @NonNull EditTextCustom edtSelectPlaylist, @NonNull EmptyView emptyViewPlaylistTemplate,
      @NonNull ImageView icDropDown, @NonNull TextViewCustom icSelectPlaylist,
      @NonNull TextViewCustom iconNameRequire, @NonNull TextViewCustom iconTagRequire,
      @NonNull LinearLayout layoutBottom, @NonNull FlexboxLayout layoutFlexboxItemTag,
      @NonNull ConstraintLayout layoutInputPlaylistName,
      @NonNull ConstraintLayout layoutLearningPlaylistDesc,
      @NonNull ConstraintLayout layoutLearningPlaylistName,
      @NonNull ConstraintLayout layoutLearningPlaylistTag,
      @NonNull ConstraintLayout layoutSelectPlaylist,
      @NonNull ViewPlaylistSelectPlaylistTypeBinding layoutSelectPlaylistType,
      @NonNull ConstraintLayout layoutTag, @NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvItemPlaylistTemplateList, @NonNull ImageView tagArrow,
      @NonNull TextViewCustom textLimitCharacterDesc,
      @NonNull TextViewCustom textLimitCharacterName, @NonNull Toolbar toolBarLearningPlaylist,
      @NonNull TextViewCustom tvPlaylistDescription, @NonNull TextViewCustom tvSchedule,
      @NonNull TextViewCustom tvTagSelect, @NonNull TextViewCustom tvTitle,
      @NonNull TextViewCustom tvTitleDesc, @NonNull TextViewCustom tvTitleName,
      @NonNull TextViewCustom tvTitleSelectPlaylist, @NonNull TextViewCustom tvTitleTag) {
    this.rootView_ = rootView_;
    this.appBarLayout = appBarLayout;
    this.backgroundSelectPlaylist = backgroundSelectPlaylist;
    this.btnBottomCancel = btnBottomCancel;
    this.btnNext = btnNext;
    this.edtDesc = edtDesc;
    this.edtName = edtName;
    this.edtSelectPlaylist = edtSelectPlaylist;
    this.emptyViewPlaylistTemplate = emptyViewPlaylistTemplate;
    this.icDropDown = icDropDown;
    this.icSelectPlaylist = icSelectPlaylist;
    this.iconNameRequire = iconNameRequire;
    this.iconTagRequire = iconTagRequire;
    this.layoutBottom = layoutBottom;
    this.layoutFlexboxItemTag = layoutFlexboxItemTag;
    this.layoutInputPlaylistName = layoutInputPlaylistName;
    this.layoutLearningPlaylistDesc = layoutLearningPlaylistDesc;
    this.layoutLearningPlaylistName = layoutLearningPlaylistName;
    this.layoutLearningPlaylistTag = layoutLearningPlaylistTag;
    this.layoutSelectPlaylist = layoutSelectPlaylist;
    this.layoutSelectPlaylistType = layoutSelectPlaylistType;
    this.layoutTag = layoutTag;
    this.rootView = rootView;
    this.rvItemPlaylistTemplateList = rvItemPlaylistTemplateList;
    this.tagArrow = tagArrow;
    this.textLimitCharacterDesc = textLimitCharacterDesc;
    this.textLimitCharacterName = textLimitCharacterName;
    this.toolBarLearningPlaylist = toolBarLearningPlaylist;
    this.tvPlaylistDescription = tvPlaylistDescription;
    this.tvSchedule = tvSchedule;
    this.tvTagSelect = tvTagSelect;
    this.tvTitle = tvTitle;
    this.tvTitleDesc = tvTitleDesc;
    this.tvTitleName = tvTitleName;
    this.tvTitleSelectPlaylist = tvTitleSelectPlaylist;
    this.tvTitleTag = tvTitleTag;
  }

  /**
   * Implements ViewBinding and returns the inflated root typed as RelativeLayout, so callers need
   * no cast when they hand it on, for example to an activity's setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent and no attaching. The root therefore gets no layout params generated
   * from a parent.
   */
  @NonNull
  public static ActivityCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static ActivityCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent without adding it. Attaching is done by hand below, so this call always
    // returns the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_create_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach. Its lookups search only under root, so whether root has
    // been attached does not change what is found.
    return bind(root);
  }

  /**
   * Lookups run in the fixed order below and stop at the first null, so when several views are
   * missing only the earliest one in this sequence is reported. ViewBindings.findChildViewById
   * searches the descendants of rootView, not rootView itself. Its generic result is cast to the
   * type of the local it is assigned to, so a view of another class under the same id fails with
   * ClassCastException.
   */
  @NonNull
  public static ActivityCreatePlaylistBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that after a break out of the block it holds the id of the view
    // that was not found, for the error message.
    int id;
    // Leaving this block early means the view with the current id was not found.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backgroundSelectPlaylist;
      ConstraintLayout backgroundSelectPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (backgroundSelectPlaylist == null) {
        break missingId;
      }

      id = R.id.btnBottomCancel;
      TextViewCustom btnBottomCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomCancel == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextViewCustom btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edtDesc;
      EditTextCustom edtDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtDesc == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditTextCustom edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtSelectPlaylist;
      EditTextCustom edtSelectPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (edtSelectPlaylist == null) {
        break missingId;
      }

      // If this lookup returns null, the views found before it are dropped with the other locals,
      // and the message names emptyViewPlaylistTemplate. None of the ids after it are looked up.
      id = R.id.emptyViewPlaylistTemplate;
      EmptyView emptyViewPlaylistTemplate = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewPlaylistTemplate == null) {
        break missingId;
      }

      id = R.id.ic_drop_down;
      ImageView icDropDown = ViewBindings.findChildViewById(rootView, id);
      if (icDropDown == null) {
        break missingId;
      }

      id = R.id.ic_selectPlaylist;
      TextViewCustom icSelectPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (icSelectPlaylist == null) {
        break missingId;
      }

      id = R.id.iconNameRequire;
      TextViewCustom iconNameRequire = ViewBindings.findChildViewById(rootView, id);
      if (iconNameRequire == null) {
        break missingId;
      }

      id = R.id.iconTagRequire;
      TextViewCustom iconTagRequire = ViewBindings.findChildViewById(rootView, id);
      if (iconTagRequire == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutFlexboxItemTag;
      FlexboxLayout layoutFlexboxItemTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlexboxItemTag == null) {
        break missingId;
      }

      id = R.id.layoutInputPlaylistName;
      ConstraintLayout layoutInputPlaylistName = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputPlaylistName == null) {
        break missingId;
      }

      id = R.id.layoutLearningPlaylistDesc;
      ConstraintLayout layoutLearningPlaylistDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutLearningPlaylistDesc == null) {
        break missingId;
      }

      id = R.id.layoutLearningPlaylistName;
      ConstraintLayout layoutLearningPlaylistName = ViewBindings.findChildViewById(rootView, id);
      if (layoutLearningPlaylistName == null) {
        break missingId;
      }

      id = R.id.layoutLearningPlaylistTag;
      ConstraintLayout layoutLearningPlaylistTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutLearningPlaylistTag == null) {
        break missingId;
      }

      id = R.id.layoutSelectPlaylist;
      ConstraintLayout layoutSelectPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectPlaylist == null) {
        break missingId;
      }

      // Found as a plain View because only the root of the included section is needed. Its class
      // is not checked here but left to the nested binding.
      id = R.id.layoutSelectPlaylistType;
      View layoutSelectPlaylistType = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectPlaylistType == null) {
        break missingId;
      }
      // Built before the remaining lookups, so any exception thrown by the nested bind leaves this
      // method here, before any later id is checked.
      ViewPlaylistSelectPlaylistTypeBinding binding_layoutSelectPlaylistType = ViewPlaylistSelectPlaylistTypeBinding.bind(layoutSelectPlaylistType);

      id = R.id.layout_tag;
      ConstraintLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById does not match the root
      // itself. The cast throws ClassCastException if the layout's root is not a RelativeLayout,
      // and it runs only after all the lookups above have succeeded.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.rvItemPlaylistTemplateList;
      RecyclerView rvItemPlaylistTemplateList = ViewBindings.findChildViewById(rootView, id);
      if (rvItemPlaylistTemplateList == null) {
        break missingId;
      }

      id = R.id.tagArrow;
      ImageView tagArrow = ViewBindings.findChildViewById(rootView, id);
      if (tagArrow == null) {
        break missingId;
      }

      id = R.id.textLimitCharacterDesc;
      TextViewCustom textLimitCharacterDesc = ViewBindings.findChildViewById(rootView, id);
      if (textLimitCharacterDesc == null) {
        break missingId;
      }

      id = R.id.textLimitCharacterName;
      TextViewCustom textLimitCharacterName = ViewBindings.findChildViewById(rootView, id);
      if (textLimitCharacterName == null) {
        break missingId;
      }

      id = R.id.toolBarLearningPlaylist;
      Toolbar toolBarLearningPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLearningPlaylist == null) {
        break missingId;
      }

      id = R.id.tvPlaylistDescription;
      TextViewCustom tvPlaylistDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylistDescription == null) {
        break missingId;
      }

      id = R.id.tvSchedule;
      TextViewCustom tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tvTagSelect;
      TextViewCustom tvTagSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvTagSelect == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDesc;
      TextViewCustom tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDesc == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextViewCustom tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tvTitleSelectPlaylist;
      TextViewCustom tvTitleSelectPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSelectPlaylist == null) {
        break missingId;
      }

      id = R.id.tvTitleTag;
      TextViewCustom tvTitleTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTag == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many neighbours share a type, for
      // example the run of TextViewCustom views at the end, so swapping two of them would still
      // compile but would bind the wrong view to a field.
      return new ActivityCreatePlaylistBinding((RelativeLayout) rootView, appBarLayout,
          backgroundSelectPlaylist, btnBottomCancel, btnNext, edtDesc, edtName, edtSelectPlaylist,
          emptyViewPlaylistTemplate, icDropDown, icSelectPlaylist, iconNameRequire, iconTagRequire,
          layoutBottom, layoutFlexboxItemTag, layoutInputPlaylistName, layoutLearningPlaylistDesc,
          layoutLearningPlaylistName, layoutLearningPlaylistTag, layoutSelectPlaylist,
          binding_layoutSelectPlaylistType, layoutTag, rootView_, rvItemPlaylistTemplateList,
          tagArrow, textLimitCharacterDesc, textLimitCharacterName, toolBarLearningPlaylist,
          tvPlaylistDescription, tvSchedule, tvTagSelect, tvTitle, tvTitleDesc, tvTitleName,
          tvTitleSelectPlaylist, tvTitleTag);
    }
    // This line is reached only by breaking out of the block above, with id set to the view that
    // was absent. The resource name has the form package:type/entry, e.g.
    // com.talsazo.hrd:id/btnNext.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException with the resource name means that a layout change which
    // removes or renames one of these ids fails as soon as bind is called, not later when the
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
