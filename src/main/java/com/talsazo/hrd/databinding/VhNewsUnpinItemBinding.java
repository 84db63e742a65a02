/*
 * Binds the unpinned news item layout (vh_news_unpin_item), rooted at a LinearLayoutCompat, to an
 * image and two text views. It looks up the same three child IDs as the pinned item binding, so
 * both layouts can be filled through fields with the same names. Inflate builds the tree
 * unattached and passes it to bind, which either constructs the binding or throws, naming the
 * first missing ID.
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

public final class VhNewsUnpinItemBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayoutCompat, so the layout's root element must be of that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView imgPinnedNews;

  @NonNull
  public final TextViewCustom tvPinnedNewsDate;

  @NonNull
  public final TextViewCustom tvPinnedNewsTitle;

  private VhNewsUnpinItemBinding(@NonNull LinearLayoutCompat rootView,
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
  public static VhNewsUnpinItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root is returned without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhNewsUnpinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_news_unpin_item, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView on null throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null. For example, a layout without tv_pinned_news_date reports that
   * ID, and tv_pinned_news_title is never looked up.
   */
  @NonNull
  public static VhNewsUnpinItemBinding bind(@NonNull View rootView) {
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

      return new VhNewsUnpinItemBinding((LinearLayoutCompat) rootView, imgPinnedNews,
          tvPinnedNewsDate, tvPinnedNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
