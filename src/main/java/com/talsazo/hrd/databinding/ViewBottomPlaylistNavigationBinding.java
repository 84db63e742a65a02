/*
 * Gives typed access to the views of the view_bottom_playlist_navigation layout: a LinearLayout
 * root holding back and next ImageViews and a TextViewCustom. The IDs are the same three that
 * ViewBottomClickPlaylistBinding looks up, but here the root is a LinearLayout. The inflate
 * methods inflate the layout and call bind, which can also wrap an existing root. bind finds the
 * three children by ID in order and throws naming the first that is absent.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewBottomPlaylistNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconBackContent;

  @NonNull
  public final ImageView iconNextContent;

  @NonNull
  public final TextViewCustom tvContentPosition;

  private ViewBottomPlaylistNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconBackContent, @NonNull ImageView iconNextContent,
      @NonNull TextViewCustom tvContentPosition) {
    this.rootView = rootView;
    this.iconBackContent = iconBackContent;
    this.iconNextContent = iconNextContent;
    this.tvContentPosition = tvContentPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomPlaylistNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned without a parent or layout params from a container; the caller must add
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomPlaylistNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand just below; parent only supplies layout params, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_bottom_playlist_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomPlaylistNavigationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being searched for, so a break leaves the missing ID there for the
    // exception after this block.
    missingId: {
      id = R.id.icon_back_content;
      ImageView iconBackContent = ViewBindings.findChildViewById(rootView, id);
      if (iconBackContent == null) {
        break missingId;
      }

      id = R.id.icon_next_content;
      ImageView iconNextContent = ViewBindings.findChildViewById(rootView, id);
      if (iconNextContent == null) {
        break missingId;
      }

      id = R.id.tv_content_position;
      TextViewCustom tvContentPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvContentPosition == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException instead of the missing-view error.
      return new ViewBottomPlaylistNavigationBinding((LinearLayout) rootView, iconBackContent,
          iconNextContent, tvContentPosition);
    }
    // The failed ID is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
