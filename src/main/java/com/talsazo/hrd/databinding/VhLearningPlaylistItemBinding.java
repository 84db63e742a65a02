/*
 * Binds the vh_learning_playlist_item layout, which has the same nine children and field types as
 * the home item binding but inflates its own layout resource. inflate builds the tree and passes
 * the root to bind, bind resolves the children by id from first to last and throws on the first
 * gap, and the instance exposes each view as a public final field beside getRoot.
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

public final class VhLearningPlaylistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field is assigned once in the constructor, and bind only constructs an instance when all
   * nine lookups succeeded, so none of them is null.
   */
  @NonNull
  public final ImageView icContent;

  @NonNull
  public final ImageView icNotification;

  @NonNull
  public final CircleImageView imgCreateBy;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final LinearLayout layoutCreateBy;

  @NonNull
  public final CardView layoutImage;

  @NonNull
  public final TextViewCustom tvContent;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvNameCreateBy;

  private VhLearningPlaylistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icContent, @NonNull ImageView icNotification,
      @NonNull CircleImageView imgCreateBy, @NonNull ImageView imgItem,
      @NonNull LinearLayout layoutCreateBy, @NonNull CardView layoutImage,
      @NonNull TextViewCustom tvContent, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvNameCreateBy) {
    this.rootView = rootView;
    this.icContent = icContent;
    this.icNotification = icNotification;
    this.imgCreateBy = imgCreateBy;
    this.imgItem = imgItem;
    this.layoutCreateBy = layoutCreateBy;
    this.layoutImage = layoutImage;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvNameCreateBy = tvNameCreateBy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLearningPlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLearningPlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so it returns the layout root, not the parent,
    // which keeps bind's lookup and ConstraintLayout cast working.
    View root = inflater.inflate(R.layout.vh_learning_playlist_item, parent, false);
    if (attachToParent) {
      // Attaching by hand here needs a non-null parent; the one-argument inflate passes null and
      // false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLearningPlaylistItemBinding bind(@NonNull View rootView) {
    // Shared by all nine lookups; its value when the labeled block is left early identifies the
    // view that was missing, e.g. a layout lacking layoutCreateBy stops at the fifth lookup and
    // reports layoutCreateBy.
    int id;
    missingId: {
      id = R.id.icContent;
      ImageView icContent = ViewBindings.findChildViewById(rootView, id);
      if (icContent == null) {
        break missingId;
      }

      id = R.id.icNotification;
      ImageView icNotification = ViewBindings.findChildViewById(rootView, id);
      if (icNotification == null) {
        break missingId;
      }

      // The id keeps its underscore while the field drops it; the lookup result is assigned to
      // CircleImageView, so a different view type under this id fails at the assignment.
      id = R.id.img_CreateBy;
      CircleImageView imgCreateBy = ViewBindings.findChildViewById(rootView, id);
      if (imgCreateBy == null) {
        break missingId;
      }

      id = R.id.img_item;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.layoutCreateBy;
      LinearLayout layoutCreateBy = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateBy == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      CardView layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextViewCustom tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameCreateBy;
      TextViewCustom tvNameCreateBy = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCreateBy == null) {
        break missingId;
      }

      // Reached after every lookup succeeded; the root cast assumes a ConstraintLayout.
      return new VhLearningPlaylistItemBinding((ConstraintLayout) rootView, icContent,
          icNotification, imgCreateBy, imgItem, layoutCreateBy, layoutImage, tvContent, tvName,
          tvNameCreateBy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
