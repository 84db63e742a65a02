/*
 * Binds the profile header card, a CardView root with ten required children:
 * btnChangeProfileImage, imgProfile and layoutImg, layoutSubscribe with switchSubscribe and
 * tvSubScribe, rvItem, tvName, tvCareer, and viewLine, a plain View. inflate produces the view
 * tree, and bind checks each child id in turn, jumping to a NullPointerException that names the
 * first missing resource. Only when all ten are found does bind cast the root and call the private
 * constructor. The fields are final, so a binding always refers to the views found at bind time.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VhMyProfilePictureBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnChangeProfileImage;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final RelativeLayout layoutImg;

  @NonNull
  public final LinearLayout layoutSubscribe;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final SwitchCompat switchSubscribe;

  @NonNull
  public final TextViewCustom tvCareer;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvSubScribe;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way here, and bind has already rejected every null, which is what
   * the NonNull annotations promise.
   */
  private VhMyProfilePictureBinding(@NonNull CardView rootView,
      @NonNull ImageView btnChangeProfileImage, @NonNull CircleImageView imgProfile,
      @NonNull RelativeLayout layoutImg, @NonNull LinearLayout layoutSubscribe,
      @NonNull RecyclerView rvItem, @NonNull SwitchCompat switchSubscribe,
      @NonNull TextViewCustom tvCareer, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvSubScribe, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnChangeProfileImage = btnChangeProfileImage;
    this.imgProfile = imgProfile;
    this.layoutImg = layoutImg;
    this.layoutSubscribe = layoutSubscribe;
    this.rvItem = rvItem;
    this.switchSubscribe = switchSubscribe;
    this.tvCareer = tvCareer;
    this.tvName = tvName;
    this.tvSubScribe = tvSubScribe;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static VhMyProfilePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhMyProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the addView below is the only attaching step and runs only when
    // asked. A true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.vh_my_profile_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMyProfilePictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order the fields are declared. With layoutSubscribe and viewLine both
    // missing, the break happens at layoutSubscribe and the message names it.
    missingId: {
      id = R.id.btnChangeProfileImage;
      ImageView btnChangeProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeProfileImage == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.layoutImg;
      RelativeLayout layoutImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutImg == null) {
        break missingId;
      }

      id = R.id.layoutSubscribe;
      LinearLayout layoutSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubscribe == null) {
        break missingId;
      }

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.switchSubscribe;
      // The result is cast to SwitchCompat on assignment, so a plain Switch with this id throws
      // ClassCastException instead of breaking.
      SwitchCompat switchSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (switchSubscribe == null) {
        break missingId;
      }

      id = R.id.tvCareer;
      TextViewCustom tvCareer = ViewBindings.findChildViewById(rootView, id);
      if (tvCareer == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSubScribe;
      TextViewCustom tvSubScribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubScribe == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The CardView cast happens here, after all ten lookups; a root of another type throws
      // ClassCastException.
      return new VhMyProfilePictureBinding((CardView) rootView, btnChangeProfileImage, imgProfile,
          layoutImg, layoutSubscribe, rvItem, switchSubscribe, tvCareer, tvName, tvSubScribe,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
