/*
 * Binds the vh_message_item layout, a LinearLayout row with profile and group images, an
 * unread-count badge, and name, message, time and type texts. inflate builds the tree and passes
 * its root to bind. bind resolves nine required children in a fixed order and constructs the
 * binding only when every lookup succeeds. When one fails, it throws a NullPointerException naming
 * that id, and no binding is returned.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VhMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGroup;

  @NonNull
  public final CircleImageView imgProfile;

  /**
   * The count badge container and its text, tvCountNewMessage, are separate required views, so
   * both ids must exist even when no count is shown.
   */
  @NonNull
  public final RelativeLayout layoutCountNewMessage;

  /**
   * bind assigns this lookup to a CardView variable, so the view with id layoutImgGroup must be a
   * CardView or ClassCastException is thrown.
   */
  @NonNull
  public final CardView layoutImgGroup;

  @NonNull
  public final TextViewCustom tvCountNewMessage;

  @NonNull
  public final TextViewCustom tvMessage;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvTime;

  @NonNull
  public final TextViewCustom tvType;

  /**
   * Takes the nine children from bind in the same order as its call. Five parameters share the
   * TextViewCustom type, so a reordering would compile but swap texts.
   */
  private VhMessageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGroup,
      @NonNull CircleImageView imgProfile, @NonNull RelativeLayout layoutCountNewMessage,
      @NonNull CardView layoutImgGroup, @NonNull TextViewCustom tvCountNewMessage,
      @NonNull TextViewCustom tvMessage, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvTime, @NonNull TextViewCustom tvType) {
    this.rootView = rootView;
    this.imgGroup = imgGroup;
    this.imgProfile = imgProfile;
    this.layoutCountNewMessage = layoutCountNewMessage;
    this.layoutImgGroup = layoutImgGroup;
    this.tvCountNewMessage = tvCountNewMessage;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; with a null parent and false this matches
   * the one-argument overload.
   */
  @NonNull
  public static VhMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root, which is the view bind
    // searches and casts.
    View root = inflater.inflate(R.layout.vh_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMessageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id set to that lookup's id, so the lookup order fixes
    // which missing view is reported first.
    missingId: {
      id = R.id.img_group;
      ImageView imgGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgGroup == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.layoutCountNewMessage;
      RelativeLayout layoutCountNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountNewMessage == null) {
        break missingId;
      }

      // The lookups mix underscore ids such as img_group with camelCase ones such as
      // layoutImgGroup; each uses its R.id constant as written, so field names have no effect on
      // which view is found.
      id = R.id.layoutImgGroup;
      CardView layoutImgGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgGroup == null) {
        break missingId;
      }

      id = R.id.tvCountNewMessage;
      TextViewCustom tvCountNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCountNewMessage == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextViewCustom tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextViewCustom tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextViewCustom tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a wrong root type is detected only after all nine
      // children were found.
      return new VhMessageItemBinding((LinearLayout) rootView, imgGroup, imgProfile,
          layoutCountNewMessage, layoutImgGroup, tvCountNewMessage, tvMessage, tvName, tvTime,
          tvType);
    }
    // getResourceName converts the id into its package:type/entry name, giving a message such as
    // one ending in id/tvType when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
