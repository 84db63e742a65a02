/*
 * Abstract binding for the share-to-collaborator list item, holding six view references plus three
 * bindable strings for the avatar image, the name and the position. Callers inflate or bind
 * through the static factories and then push values with setImage, setName and setPosition. The
 * concrete subclass stores each value in its protected field, marks it dirty and writes it to the
 * views on a later bind pass. The getters return only what was last set, not what a view currently
 * shows.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsazo.core.view.TextViewCustom;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemShareToCollabListBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final LinearLayout layoutRole;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final TextViewCustom namePositionTextView;

  @NonNull
  public final TextViewCustom nameTextView;

  @NonNull
  public final ImageView removePositionButton;

  /**
   * The subclass reads these three fields when bindings execute. Each is null until its setter is
   * called, and a null value is passed on to the views as is.
   */
  @Bindable
  protected String mImage;

  @Bindable
  protected String mName;

  @Bindable
  protected String mPosition;

  /**
   * Each field is assigned once here from the views the subclass mapped, so it stays fixed for the
   * life of the binding.
   */
  protected ItemShareToCollabListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatarImageView, LinearLayout layoutRole,
      LinearLayout layoutUser, TextViewCustom namePositionTextView,
      TextViewCustom nameTextView, ImageView removePositionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.layoutRole = layoutRole;
    this.layoutUser = layoutUser;
    this.namePositionTextView = namePositionTextView;
    this.nameTextView = nameTextView;
    this.removePositionButton = removePositionButton;
  }

  @NonNull
  public static ItemShareToCollabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passing null as the component selects the runtime's default binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ItemShareToCollabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShareToCollabListBinding>inflateInternal(inflater, com.talsazo.hrd.R.layout.item_share_to_collab_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShareToCollabListBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // No parent is given, so the root gets no layout params until it is added to a container.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ItemShareToCollabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShareToCollabListBinding>inflateInternal(inflater, com.talsazo.hrd.R.layout.item_share_to_collab_list, null, false, component);
  }

  public static ItemShareToCollabListBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemShareToCollabListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root inflated from item_share_to_collab_list, since the runtime
    // resolves the binding by that layout id.
    return (ItemShareToCollabListBinding)bind(component, view, com.talsazo.hrd.R.layout.item_share_to_collab_list);
  }

  /**
   * The implementation records the value and schedules a rebind instead of loading the avatar
   * right away.
   */
  public abstract void setImage(@Nullable String Image);

  /**
   * Returns the stored field, which stays null if setImage was never called.
   */
  @Nullable
  public String getImage() {
    return mImage;
  }

  public abstract void setPosition(@Nullable String Position);

  @Nullable
  public String getPosition() {
    return mPosition;
  }

  public abstract void setName(@Nullable String Name);

  @Nullable
  public String getName() {
    return mName;
  }
}
