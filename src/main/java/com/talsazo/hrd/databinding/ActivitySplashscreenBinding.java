/*
 * Binds the activity_splashscreen layout, exposing its splash image and progress bar as typed
 * fields over a RelativeLayout root. inflate creates the tree and passes its root to bind, which
 * looks up both children and throws a NullPointerException naming the first one it cannot find.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.hrd.R;

public final class ActivitySplashscreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSplashScreen;

  @NonNull
  public final ProgressBar progressBar;

  private ActivitySplashscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSplashScreen, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.imgSplashScreen = imgSplashScreen;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splashscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashscreenBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here with id still set to the failing view. If both children are
    // absent, imgSplashScreen is reported because it is checked first.
    missingId: {
      id = R.id.imgSplashScreen;
      ImageView imgSplashScreen = ViewBindings.findChildViewById(rootView, id);
      if (imgSplashScreen == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout.
      return new ActivitySplashscreenBinding((RelativeLayout) rootView, imgSplashScreen,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
