/*
 * Binds the activity_share_to_learn layout into typed fields for the toolbar, the account search
 * field with its suggestion list and empty view, the two radio options, the selected-account list
 * and the bottom buttons. inflate creates the view tree and passes its root to bind. bind resolves
 * each child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot resolve. The root RelativeLayout is stored twice, once privately for getRoot and once in
 * the public rootView field. The toolbar is an included layout and arrives as its own nested
 * binding.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

public final class ActivityShareToLearnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ConstraintLayout backgroundSelectUser;

  @NonNull
  public final TextViewCustom btnBottomCancel;

  @NonNull
  public final TextViewCustom btnNext;

  @NonNull
  public final EditTextCustom edtSelectAccountToShare;

  /**
   * Type comes from the com.santalu.emptyview library; bind requires it to be present like any
   * other child.
   */
  @NonNull
  public final EmptyView emptyViewAccountSuggestion;

  @NonNull
  public final ImageView ic;

  @NonNull
  public final ImageView icDropDown;

  @NonNull
  public final ViewToolbarBinding includeToolBar;

  @NonNull
  public final ConstraintLayout layoutAddViewer;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutRadioAddViewer;

  @NonNull
  public final LinearLayout layoutRadioPublish;

  @NonNull
  public final ConstraintLayout layoutRadioSelectPublicType;

  @NonNull
  public final ConstraintLayout layoutSelectPlaylistPublicType;

  @NonNull
  public final LinearLayout layoutShareToLearn;

  @NonNull
  public final View line;

  @NonNull
  public final RadioButton radioBtnAddViewer;

  @NonNull
  public final RadioButton radioBtnPublish;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvItemAccountSuggestion;

  @NonNull
  public final RecyclerView rvUserSelectedAccount;

  @NonNull
  public final TextViewCustom tvAddViewerDesc;

  @NonNull
  public final TextViewCustom tvDescTitle;

  @NonNull
  public final TextViewCustom tvDescriptionPublish;

  @NonNull
  public final TextViewCustom tvSelectPlaylistPublicType;

  @NonNull
  public final TextViewCustom tvTitleAddViewer;

  @NonNull
  public final TextViewCustom tvTitleAddViewerDescription;

  @NonNull
  public final TextViewCustom tvTitlePublish;

  /**
   * Private; only bind calls it, after every child has passed its null check. It stores the root
   * twice, as rootView_ and as rootView.
   */
  private ActivityShareToLearnBinding(@NonNull RelativeLayout rootView_,
      @NonNull ConstraintLayout backgroundSelectUser, @NonNull TextViewCustom btnBottomCancel,
      @NonNull TextViewCustom btnNext, @NonNull EditTextCustom edtSelectAccountToShare,
      @NonNull EmptyView emptyViewAccountSuggestion, @NonNull ImageView ic,
      @NonNull ImageView icDropDown, @NonNull ViewToolbarBinding includeToolBar,
      @NonNull ConstraintLayout layoutAddViewer, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutRadioAddViewer, @NonNull LinearLayout layoutRadioPublish,
      @NonNull ConstraintLayout layoutRadioSelectPublicType,
      @NonNull ConstraintLayout layoutSelectPlaylistPublicType,
      @NonNull LinearLayout layoutShareToLearn, @NonNull View line,
      @NonNull RadioButton radioBtnAddViewer, @NonNull RadioButton radioBtnPublish,
      @NonNull RelativeLayout rootView, @NonNull RecyclerView rvItemAccountSuggestion,
      @NonNull RecyclerView rvUserSelectedAccount, @NonNull TextViewCustom tvAddViewerDesc,
      @NonNull TextViewCustom tvDescTitle, @NonNull TextViewCustom tvDescriptionPublish,
      @NonNull TextViewCustom tvSelectPlaylistPublicType,
      @NonNull TextViewCustom tvTitleAddViewer,
      @NonNull TextViewCustom tvTitleAddViewerDescription,
      @NonNull TextViewCustom tvTitlePublish) {
    this.rootView_ = rootView_;
    this.backgroundSelectUser = backgroundSelectUser;
    this.btnBottomCancel = btnBottomCancel;
    this.btnNext = btnNext;
    this.edtSelectAccountToShare = edtSelectAccountToShare;
    this.emptyViewAccountSuggestion = emptyViewAccountSuggestion;
    this.ic = ic;
    this.icDropDown = icDropDown;
    this.includeToolBar = includeToolBar;
    this.layoutAddViewer = layoutAddViewer;
    this.layoutBottom = layoutBottom;
    this.layoutRadioAddViewer = layoutRadioAddViewer;
    this.layoutRadioPublish = layoutRadioPublish;
    this.layoutRadioSelectPublicType = layoutRadioSelectPublicType;
    this.layoutSelectPlaylistPublicType = layoutSelectPlaylistPublicType;
    this.layoutShareToLearn = layoutShareToLearn;
    this.line = line;
    this.radioBtnAddViewer = radioBtnAddViewer;
    this.radioBtnPublish = radioBtnPublish;
    this.rootView = rootView;
    this.rvItemAccountSuggestion = rvItemAccountSuggestion;
    this.rvUserSelectedAccount = rvUserSelectedAccount;
    this.tvAddViewerDesc = tvAddViewerDesc;
    this.tvDescTitle = tvDescTitle;
    this.tvDescriptionPublish = tvDescriptionPublish;
    this.tvSelectPlaylistPublicType = tvSelectPlaylistPublicType;
    this.tvTitleAddViewer = tvTitleAddViewer;
    this.tvTitleAddViewerDescription = tvTitleAddViewerDescription;
    this.tvTitlePublish = tvTitlePublish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the private reference; the public rootView field refers to the same view.
    return rootView_;
  }

  @NonNull
  public static ActivityShareToLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout params on the root are dropped. Use the three-argument form
    // to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareToLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when asked, so parent just shapes the layout
    // params unless attachToParent is true. In that case parent must not be null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_share_to_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareToLearnBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    // Labelled block: any failed lookup breaks out, skips the return and falls through to the
    // exception. The first absent id in this order is the one reported.
    missingId: {
      id = R.id.backgroundSelectUser;
      ConstraintLayout backgroundSelectUser = ViewBindings.findChildViewById(rootView, id);
      if (backgroundSelectUser == null) {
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

      id = R.id.edtSelectAccountToShare;
      EditTextCustom edtSelectAccountToShare = ViewBindings.findChildViewById(rootView, id);
      if (edtSelectAccountToShare == null) {
        break missingId;
      }

      id = R.id.empty_view_account_suggestion;
      EmptyView emptyViewAccountSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewAccountSuggestion == null) {
        break missingId;
      }

      id = R.id.ic;
      ImageView ic = ViewBindings.findChildViewById(rootView, id);
      if (ic == null) {
        break missingId;
      }

      id = R.id.ic_drop_down;
      ImageView icDropDown = ViewBindings.findChildViewById(rootView, id);
      if (icDropDown == null) {
        break missingId;
      }

      id = R.id.includeToolBar;
      // Fetched as a plain View because it is an included layout; the next step wraps it in
      // ViewToolbarBinding.
      View includeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolBar == null) {
        break missingId;
      }
      // ViewToolbarBinding.bind handles the toolbar's inner views; this method does not look them
      // up.
      ViewToolbarBinding binding_includeToolBar = ViewToolbarBinding.bind(includeToolBar);

      id = R.id.layoutAddViewer;
      ConstraintLayout layoutAddViewer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddViewer == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutRadioAddViewer;
      LinearLayout layoutRadioAddViewer = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadioAddViewer == null) {
        break missingId;
      }

      id = R.id.layoutRadioPublish;
      LinearLayout layoutRadioPublish = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadioPublish == null) {
        break missingId;
      }

      id = R.id.layoutRadioSelectPublicType;
      ConstraintLayout layoutRadioSelectPublicType = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadioSelectPublicType == null) {
        break missingId;
      }

      id = R.id.layoutSelectPlaylistPublicType;
      ConstraintLayout layoutSelectPlaylistPublicType = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectPlaylistPublicType == null) {
        break missingId;
      }

      id = R.id.layoutShareToLearn;
      LinearLayout layoutShareToLearn = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareToLearn == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.radioBtnAddViewer;
      RadioButton radioBtnAddViewer = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnAddViewer == null) {
        break missingId;
      }

      id = R.id.radioBtnPublish;
      RadioButton radioBtnPublish = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnPublish == null) {
        break missingId;
      }

      // The cast happens partway through the lookups. A root that is not a RelativeLayout throws
      // ClassCastException only after the earlier children have been found, and before the later
      // ones are checked.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.rvItemAccountSuggestion;
      // Looked up under the original rootView parameter, not the cast copy; both refer to the same
      // object.
      RecyclerView rvItemAccountSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (rvItemAccountSuggestion == null) {
        break missingId;
      }

      id = R.id.rvUserSelectedAccount;
      RecyclerView rvUserSelectedAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvUserSelectedAccount == null) {
        break missingId;
      }

      id = R.id.tvAddViewerDesc;
      TextViewCustom tvAddViewerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAddViewerDesc == null) {
        break missingId;
      }

      id = R.id.tvDescTitle;
      TextViewCustom tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tvDescriptionPublish;
      TextViewCustom tvDescriptionPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionPublish == null) {
        break missingId;
      }

      id = R.id.tvSelectPlaylistPublicType;
      TextViewCustom tvSelectPlaylistPublicType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPlaylistPublicType == null) {
        break missingId;
      }

      id = R.id.tvTitleAddViewer;
      TextViewCustom tvTitleAddViewer = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAddViewer == null) {
        break missingId;
      }

      id = R.id.tvTitleAddViewerDescription;
      TextViewCustom tvTitleAddViewerDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAddViewerDescription == null) {
        break missingId;
      }

      id = R.id.tvTitlePublish;
      TextViewCustom tvTitlePublish = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePublish == null) {
        break missingId;
      }

      // rootView2 appears twice, filling both rootView_ and the public rootView field.
      return new ActivityShareToLearnBinding(rootView2, backgroundSelectUser,
          btnBottomCancel, btnNext, edtSelectAccountToShare, emptyViewAccountSuggestion, ic,
          icDropDown, binding_includeToolBar, layoutAddViewer, layoutBottom, layoutRadioAddViewer,
          layoutRadioPublish, layoutRadioSelectPublicType, layoutSelectPlaylistPublicType,
          layoutShareToLearn, line, radioBtnAddViewer, radioBtnPublish, rootView2,
          rvItemAccountSuggestion, rvUserSelectedAccount, tvAddViewerDesc, tvDescTitle,
          tvDescriptionPublish, tvSelectPlaylistPublicType, tvTitleAddViewer,
          tvTitleAddViewerDescription, tvTitlePublish);
    }
    // Resolves the failing id to its resource name. For example, a missing rvUserSelectedAccount
    // yields a message ending in id/rvUserSelectedAccount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
