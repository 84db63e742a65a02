/*
 * Inflates the vh_shared_file layout, or wraps an existing view from it, and exposes its root
 * ConstraintLayout with two ShapeableImageView and two TextViewCustom children. The inflate
 * overloads create the view and optionally attach it, then call bind. bind resolves all four
 * children by id in declaration order. Any missing child aborts with an exception naming its
 * resource.
 */
package com.talsazo.commo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.commo.R;
import com.talsazo.core.view.TextViewCustom;
import com.google.android.material.imageview.ShapeableImageView;

public final class VhSharedFileBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShapeableImageView imgBackground;

  public final ShapeableImageView imgFile;

  public final TextViewCustom tvFileName;

  public final TextViewCustom tvFileSize;

  public static VhSharedFileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VhSharedFileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attachment happens below via addView, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.vh_shared_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private VhSharedFileBinding(ConstraintLayout rootView,
      ShapeableImageView imgBackground, ShapeableImageView imgFile,
      TextViewCustom tvFileName, TextViewCustom tvFileSize) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgFile = imgFile;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
  }

  public static VhSharedFileBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // The lookups stop at the first miss; for example, with imgBackground and imgFile present but
    // tvFileName absent, the message names tvFileName and tvFileSize is not looked up.
    missingId: {
      id = R.id.imgBackground;
      ShapeableImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgFile;
      ShapeableImageView imgFile = ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextViewCustom tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextViewCustom tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      return new VhSharedFileBinding((ConstraintLayout) rootView, imgBackground, imgFile, tvFileName,
          tvFileSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
