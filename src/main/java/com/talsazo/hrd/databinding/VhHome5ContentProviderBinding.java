/*
 * Binds the vh_home5_content_provider layout: a LinearLayoutCompat root holding a
 * ShapeableImageView and three TextViewCustom labels. inflate produces the view tree, and bind
 * looks up the four children in a fixed order. bind returns a binding only when all four are
 * present; otherwise it throws a NullPointerException with the first absent ID's resource name.
 * The fields are final, so a binding always refers to the same views.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class VhHome5ContentProviderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView imgContentProvider;

  @NonNull
  public final TextViewCustom tvContentNumber;

  @NonNull
  public final TextViewCustom tvContentTitle;

  @NonNull
  public final TextViewCustom tvInstructor;

  private VhHome5ContentProviderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView imgContentProvider, @NonNull TextViewCustom tvContentNumber,
      @NonNull TextViewCustom tvContentTitle, @NonNull TextViewCustom tvInstructor) {
    this.rootView = rootView;
    this.imgContentProvider = imgContentProvider;
    this.tvContentNumber = tvContentNumber;
    this.tvContentTitle = tvContentTitle;
    this.tvInstructor = tvInstructor;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VhHome5ContentProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the root's layout_ attributes have no container to
    // resolve against and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhHome5ContentProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_home5_content_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhHome5ContentProviderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // Checked first, so if every child is absent the error names imgContentProvider.
      id = R.id.imgContentProvider;
      ShapeableImageView imgContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (imgContentProvider == null) {
        break missingId;
      }

      id = R.id.tvContentNumber;
      TextViewCustom tvContentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNumber == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      TextViewCustom tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tvInstructor;
      TextViewCustom tvInstructor = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructor == null) {
        break missingId;
      }

      // rootView is cast to LinearLayoutCompat only here, so a root of another type passes all
      // four lookups and then throws ClassCastException.
      return new VhHome5ContentProviderBinding((LinearLayoutCompat) rootView, imgContentProvider,
          tvContentNumber, tvContentTitle, tvInstructor);
    }
    // The block exits at the first null lookup, so id always holds the first failing ID in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
