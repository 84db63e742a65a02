/*
 * Gives typed access to the three images and four text views of the
 * vh_learning_playlist_manage_item layout, so callers avoid repeated id lookups. Both inflate
 * methods build the layout and pass its root to bind; bind can also be called directly on a view
 * that already holds this layout. bind resolves every child by id and passes them to the private
 * constructor, so a returned binding has no null view field. If any of the seven ids is absent,
 * bind throws instead of returning.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhLearningPlaylistManageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgContentType;

  @NonNull
  public final ImageView imgDrag;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final TextViewCustom tvContentType;

  @NonNull
  public final TextViewCustom tvDateTimeExpire;

  @NonNull
  public final TextViewCustom tvInfoLayout;

  @NonNull
  public final TextViewCustom tvNameChild;

  private VhLearningPlaylistManageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgContentType, @NonNull ImageView imgDrag, @NonNull ImageView imgMore,
      @NonNull TextViewCustom tvContentType, @NonNull TextViewCustom tvDateTimeExpire,
      @NonNull TextViewCustom tvInfoLayout, @NonNull TextViewCustom tvNameChild) {
    this.rootView = rootView;
    this.imgContentType = imgContentType;
    this.imgDrag = imgDrag;
    this.imgMore = imgMore;
    this.tvContentType = tvContentType;
    this.tvDateTimeExpire = tvDateTimeExpire;
    this.tvInfoLayout = tvInfoLayout;
    this.tvNameChild = tvNameChild;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLearningPlaylistManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root element's layout_ attributes have no parent to resolve
    // against, and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLearningPlaylistManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent, while a non-null parent still supplies layout params. Passing
    // attachToParent true requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.vh_learning_playlist_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLearningPlaylistManageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in field order, and the first failure stops the rest. If imgDrag and
      // tvNameChild are both missing, the exception names imgDrag.
      id = R.id.imgContentType;
      ImageView imgContentType = ViewBindings.findChildViewById(rootView, id);
      if (imgContentType == null) {
        break missingId;
      }

      id = R.id.imgDrag;
      ImageView imgDrag = ViewBindings.findChildViewById(rootView, id);
      if (imgDrag == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.tvContentType;
      TextViewCustom tvContentType = ViewBindings.findChildViewById(rootView, id);
      if (tvContentType == null) {
        break missingId;
      }

      id = R.id.tvDateTimeExpire;
      TextViewCustom tvDateTimeExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTimeExpire == null) {
        break missingId;
      }

      id = R.id.tvInfoLayout;
      TextViewCustom tvInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoLayout == null) {
        break missingId;
      }

      id = R.id.tvNameChild;
      TextViewCustom tvNameChild = ViewBindings.findChildViewById(rootView, id);
      if (tvNameChild == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. This cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new VhLearningPlaylistManageItemBinding((ConstraintLayout) rootView, imgContentType,
          imgDrag, imgMore, tvContentType, tvDateTimeExpire, tvInfoLayout, tvNameChild);
    }
    // getResourceName returns the full name in package:type/entry form, so the message ends with
    // something like "<package>:id/imgDrag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
