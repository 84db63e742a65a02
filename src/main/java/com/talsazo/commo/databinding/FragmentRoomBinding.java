/*
 * Binds the views of the room list layout to typed final fields, so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods or
 * passes an already inflated root to bind, and both inflate paths end in bind. bind resolves each
 * required child by ID and wraps the two included sublayouts in their own binding objects. It then
 * hands everything to the private constructor, so a returned object has every field set. The root
 * view is exposed only through getRoot.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRoomBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind fills it by casting the root it is given, so the
   * layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCreate;

  @NonNull
  public final MaterialButton btnCreateChat;

  @NonNull
  public final ImageView btnDirectory;

  @NonNull
  public final ImageView btnNoti;

  @NonNull
  public final ImageView btnScrollToEndTab;

  @NonNull
  public final ImageView btnScrollToStartTab;

  @NonNull
  public final ImageView imgBadgeNoti;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final ConstraintLayout layoutNoChat;

  /**
   * Holds a binding for an included sublayout rather than a plain view; bind finds the included
   * root by ID and passes it to ViewSearchChatNotFoundBinding.bind, so its inner views are reached
   * through this object.
   */
  @NonNull
  public final ViewSearchChatNotFoundBinding layoutSearchChatNotFound;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final RecyclerView rvRoom;

  /**
   * Like layoutSearchChatNotFound, this is a nested binding built from the view found under the
   * searchBox ID.
   */
  @NonNull
  public final ViewSearchBoxBinding searchBox;

  @NonNull
  public final TabLayout tlRoom;

  @NonNull
  public final TextViewCustom tvEmpty1;

  @NonNull
  public final TextViewCustom tvEmpty2;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final ProgressBar viewLoading;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null; the constructor itself only stores them.
   */
  private FragmentRoomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnCreate, @NonNull MaterialButton btnCreateChat,
      @NonNull ImageView btnDirectory, @NonNull ImageView btnNoti,
      @NonNull ImageView btnScrollToEndTab, @NonNull ImageView btnScrollToStartTab,
      @NonNull ImageView imgBadgeNoti, @NonNull ImageView imgEmpty,
      @NonNull LinearLayout layoutEmpty, @NonNull ConstraintLayout layoutNoChat,
      @NonNull ViewSearchChatNotFoundBinding layoutSearchChatNotFound,
      @NonNull ConstraintLayout layoutToolbar, @NonNull RecyclerView rvRoom,
      @NonNull ViewSearchBoxBinding searchBox, @NonNull TabLayout tlRoom,
      @NonNull TextViewCustom tvEmpty1, @NonNull TextViewCustom tvEmpty2,
      @NonNull TextViewCustom tvTitle, @NonNull ProgressBar viewLoading) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCreate = btnCreate;
    this.btnCreateChat = btnCreateChat;
    this.btnDirectory = btnDirectory;
    this.btnNoti = btnNoti;
    this.btnScrollToEndTab = btnScrollToEndTab;
    this.btnScrollToStartTab = btnScrollToStartTab;
    this.imgBadgeNoti = imgBadgeNoti;
    this.imgEmpty = imgEmpty;
    this.layoutEmpty = layoutEmpty;
    this.layoutNoChat = layoutNoChat;
    this.layoutSearchChatNotFound = layoutSearchChatNotFound;
    this.layoutToolbar = layoutToolbar;
    this.rvRoom = rvRoom;
    this.searchBox = searchBox;
    this.tlRoom = tlRoom;
    this.tvEmpty1 = tvEmpty1;
    this.tvEmpty2 = tvEmpty2;
    this.tvTitle = tvTitle;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout parameters from a parent, and
    // the caller must place getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent, which is what bind needs; a non-null parent still supplies layout parameters for
    // the root.
    View root = inflater.inflate(R.layout.fragment_room, parent, false);
    // Attaching is done here by hand instead; when attachToParent is true the parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id and then breaks out of this labeled block on a null
    // result, so after the block id names the first missing view in field order. For example, if
    // btnBack and btnCreate are found but btnCreateChat is not, id holds R.id.btnCreateChat when
    // the break happens, and the exception names that ID.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      ImageView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btnCreateChat;
      MaterialButton btnCreateChat = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateChat == null) {
        break missingId;
      }

      id = R.id.btnDirectory;
      ImageView btnDirectory = ViewBindings.findChildViewById(rootView, id);
      if (btnDirectory == null) {
        break missingId;
      }

      id = R.id.btnNoti;
      ImageView btnNoti = ViewBindings.findChildViewById(rootView, id);
      if (btnNoti == null) {
        break missingId;
      }

      id = R.id.btnScrollToEndTab;
      ImageView btnScrollToEndTab = ViewBindings.findChildViewById(rootView, id);
      if (btnScrollToEndTab == null) {
        break missingId;
      }

      id = R.id.btnScrollToStartTab;
      ImageView btnScrollToStartTab = ViewBindings.findChildViewById(rootView, id);
      if (btnScrollToStartTab == null) {
        break missingId;
      }

      id = R.id.imgBadgeNoti;
      ImageView imgBadgeNoti = ViewBindings.findChildViewById(rootView, id);
      if (imgBadgeNoti == null) {
        break missingId;
      }

      id = R.id.imgEmpty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layoutNoChat;
      ConstraintLayout layoutNoChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoChat == null) {
        break missingId;
      }

      id = R.id.layoutSearchChatNotFound;
      View layoutSearchChatNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchChatNotFound == null) {
        break missingId;
      }
      // Bound immediately, so any exception from ViewSearchChatNotFoundBinding.bind is raised
      // before the remaining views are looked up.
      ViewSearchChatNotFoundBinding binding_layoutSearchChatNotFound = ViewSearchChatNotFoundBinding.bind(layoutSearchChatNotFound);

      id = R.id.layoutToolbar;
      ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.rvRoom;
      RecyclerView rvRoom = ViewBindings.findChildViewById(rootView, id);
      if (rvRoom == null) {
        break missingId;
      }

      id = R.id.searchBox;
      View searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }
      // Same pattern as the other included sublayout: the view is found as a plain View, then
      // wrapped by ViewSearchBoxBinding.bind.
      ViewSearchBoxBinding binding_searchBox = ViewSearchBoxBinding.bind(searchBox);

      id = R.id.tlRoom;
      TabLayout tlRoom = ViewBindings.findChildViewById(rootView, id);
      if (tlRoom == null) {
        break missingId;
      }

      id = R.id.tvEmpty1;
      TextViewCustom tvEmpty1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty1 == null) {
        break missingId;
      }

      id = R.id.tvEmpty2;
      TextViewCustom tvEmpty2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      ProgressBar viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new FragmentRoomBinding((ConstraintLayout) rootView, btnBack, btnCreate,
          btnCreateChat, btnDirectory, btnNoti, btnScrollToEndTab, btnScrollToStartTab,
          imgBadgeNoti, imgEmpty, layoutEmpty, layoutNoChat, binding_layoutSearchChatNotFound,
          layoutToolbar, rvRoom, binding_searchBox, tlRoom, tvEmpty1, tvEmpty2, tvTitle,
          viewLoading);
    }
    // Only reached through a break, so id is the ID that was not found; its resource name is
    // turned into a readable message for the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
