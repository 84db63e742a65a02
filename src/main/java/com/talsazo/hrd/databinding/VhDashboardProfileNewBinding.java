/*
 * Binds the views of the vh_dashboard_profile_new layout, whose root is a CardView, to typed final
 * fields so callers can reach each child without looking it up themselves. Both inflate overloads
 * build the view tree from that layout and pass its root to bind. bind looks up every required
 * child by id in a fixed order, and either returns an instance with all references filled or
 * throws at the first child that is absent. An instance holds nothing but these references, and
 * they never change after construction.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VhDashboardProfileNewBinding implements ViewBinding {
  /**
   * Same object as the public rootview field. It is kept private and handed out through getRoot,
   * so the ViewBinding contract returns the card.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout btnCompetencyProfile;

  @NonNull
  public final LinearLayout btnDownloadHistory;

  @NonNull
  public final LinearLayout btnPoint;

  @NonNull
  public final ImageView icArrow;

  @NonNull
  public final ImageView iconCompetencyProfile;

  @NonNull
  public final ImageView iconDownloadHistory;

  @NonNull
  public final ImageView imgGamiBig;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final LinearLayout layoutViewProfile;

  /**
   * The root card itself, not a child found by id. bind fills it by casting the root rather than
   * by a lookup.
   */
  @NonNull
  public final CardView rootview;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvPointHead;

  @NonNull
  public final TextViewCustom tvPointTitle;

  @NonNull
  public final TextViewCustom tvViewProfile;

  /**
   * Private, so bind is the only way to get an instance. By the time it runs, every view has
   * already been checked for null, and it only stores them.
   */
  private VhDashboardProfileNewBinding(@NonNull CardView rootView,
      @NonNull LinearLayout btnCompetencyProfile, @NonNull LinearLayout btnDownloadHistory,
      @NonNull LinearLayout btnPoint, @NonNull ImageView icArrow,
      @NonNull ImageView iconCompetencyProfile, @NonNull ImageView iconDownloadHistory,
      @NonNull ImageView imgGamiBig, @NonNull CircleImageView imgProfile,
      @NonNull ConstraintLayout layoutContent, @NonNull LinearLayout layoutName,
      @NonNull LinearLayout layoutViewProfile, @NonNull CardView rootview,
      @NonNull TextViewCustom tvName, @NonNull TextViewCustom tvPointHead,
      @NonNull TextViewCustom tvPointTitle, @NonNull TextViewCustom tvViewProfile) {
    this.rootView = rootView;
    this.btnCompetencyProfile = btnCompetencyProfile;
    this.btnDownloadHistory = btnDownloadHistory;
    this.btnPoint = btnPoint;
    this.icArrow = icArrow;
    this.iconCompetencyProfile = iconCompetencyProfile;
    this.iconDownloadHistory = iconDownloadHistory;
    this.imgGamiBig = imgGamiBig;
    this.imgProfile = imgProfile;
    this.layoutContent = layoutContent;
    this.layoutName = layoutName;
    this.layoutViewProfile = layoutViewProfile;
    this.rootview = rootview;
    this.tvName = tvName;
    this.tvPointHead = tvPointHead;
    this.tvPointTitle = tvPointTitle;
    this.tvViewProfile = tvViewProfile;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static VhDashboardProfileNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent always goes to the inflater with attach set to false. This lets the parent supply
   * layout params for the root while this method decides for itself whether to attach.
   */
  @NonNull
  public static VhDashboardProfileNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_dashboard_profile_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDashboardProfileNewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw below, so
    // only a complete set of views reaches the constructor.
    missingId: {
      id = R.id.btn_competency_profile;
      // findChildViewById returns its result cast to the declared type of the variable. A view
      // with this id but a different class therefore throws ClassCastException here instead of
      // returning null.
      LinearLayout btnCompetencyProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnCompetencyProfile == null) {
        break missingId;
      }

      id = R.id.btn_download_history;
      LinearLayout btnDownloadHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadHistory == null) {
        break missingId;
      }

      id = R.id.btn_point;
      LinearLayout btnPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnPoint == null) {
        break missingId;
      }

      id = R.id.ic_arrow;
      ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.icon_competency_profile;
      ImageView iconCompetencyProfile = ViewBindings.findChildViewById(rootView, id);
      if (iconCompetencyProfile == null) {
        break missingId;
      }

      id = R.id.icon_download_history;
      ImageView iconDownloadHistory = ViewBindings.findChildViewById(rootView, id);
      if (iconDownloadHistory == null) {
        break missingId;
      }

      id = R.id.img_gami_big;
      ImageView imgGamiBig = ViewBindings.findChildViewById(rootView, id);
      if (imgGamiBig == null) {
        break missingId;
      }

      id = R.id.img_profile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layout_view_profile;
      LinearLayout layoutViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewProfile == null) {
        break missingId;
      }

      // The root is reused as the rootview field and is not looked up. id is left unchanged
      // because this step cannot find a view missing, though a root that is not a CardView throws
      // ClassCastException.
      CardView rootview = (CardView) rootView;

      id = R.id.tv_name;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point_head;
      TextViewCustom tvPointHead = ViewBindings.findChildViewById(rootView, id);
      if (tvPointHead == null) {
        break missingId;
      }

      id = R.id.tv_point_title;
      TextViewCustom tvPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_profile;
      TextViewCustom tvViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvViewProfile == null) {
        break missingId;
      }

      // The root is cast again for the private rootView, so rootView and rootview hold the same
      // card.
      return new VhDashboardProfileNewBinding((CardView) rootView, btnCompetencyProfile,
          btnDownloadHistory, btnPoint, icArrow, iconCompetencyProfile, iconDownloadHistory,
          imgGamiBig, imgProfile, layoutContent, layoutName, layoutViewProfile, rootview, tvName,
          tvPointHead, tvPointTitle, tvViewProfile);
    }
    // Only the first missing id in lookup order is reported. If btn_point and tv_name were both
    // absent, the break happens while id still holds R.id.btn_point, so the message names
    // btn_point and never reaches tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
