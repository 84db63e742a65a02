/*
 * Binds the pinned news item layout (vh_news_pin_item), rooted at a LinearLayoutCompat, to an
 * image view and two text views for date and title. Inflate builds the tree and passes it to bind.
 * Bind checks the three child IDs in order and either builds the binding or throws, naming the
 * first one absent.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VhNewsPinItemBinding implements ViewBinding {
  /**
   * The root must be a LinearLayoutCompat, since bind casts the passed view to that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView imgPinnedNews;

  @NonNull
  public final TextViewCustom tvPinnedNewsDate;

  @NonNull
  public final TextViewCustom tvPinnedNewsTitle;

  private VhNewsPinItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView imgPinnedNews, @NonNull TextViewCustom tvPinnedNewsDate,
      @NonNull TextViewCustom tvPinnedNewsTitle) {
    this.rootView = rootView;
    this.imgPinnedNews = imgPinnedNews;
    this.tvPinnedNewsDate = tvPinnedNewsDate;
    this.tvPinnedNewsTitle = tvPinnedNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VhNewsPinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhNewsPinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned; parent, if given, only supplies layout
    // params unless attachToParent adds the view below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_news_pin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The three lookups run in the order img_pinned_news, tv_pinned_news_date, tv_pinned_news_title;
   * the first null ends the block with id naming that view.
   */
  @NonNull
  public static VhNewsPinItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.img_pinned_news;
      ShapeableImageView imgPinnedNews = ViewBindings.findChildViewById(rootView, id);
      if (imgPinnedNews == null) {
        break missingId;
      }

      id = R.id.tv_pinned_news_date;
      TextViewCustom tvPinnedNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPinnedNewsDate == null) {
        break missingId;
      }

      id = R.id.tv_pinned_news_title;
      TextViewCustom tvPinnedNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPinnedNewsTitle == null) {
        break missingId;
      }

      return new VhNewsPinItemBinding((LinearLayoutCompat) rootView, imgPinnedNews,
          tvPinnedNewsDate, tvPinnedNewsTitle);
    }
    // id still holds the failing ID here, and its resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
