/*
 * Wraps the view_new_banner layout, a LinearLayout root holding one ViewPager, exposed as
 * vpBanner. inflate builds the tree, optionally adds it to a parent, and hands it to bind, which
 * looks up the pager and throws if it is absent.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talsazo.hrd.R;

public final class ViewNewBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager vpBanner;

  private ViewNewBannerBinding(@NonNull LinearLayout rootView, @NonNull ViewPager vpBanner) {
    this.rootView = rootView;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it happens only through addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_new_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewBannerBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, breaking out of this block means vpBanner was not found, and id
    // still holds its resource id for the message.
    missingId: {
      id = R.id.vpBanner;
      ViewPager vpBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpBanner == null) {
        break missingId;
      }

      return new ViewNewBannerBinding((LinearLayout) rootView, vpBanner);
    }
    // getResourceName turns the numeric id into its readable resource name so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
