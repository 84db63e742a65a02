/*
 * Inflates the vh_section_alphabet layout, or wraps an existing view from it, and holds its root
 * ConstraintLayout and a single TextViewCustom, tvAlphabet. The inflate overloads hand the new
 * view to bind, which either returns a binding with tvAlphabet set or throws naming the missing
 * id.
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

public final class VhSectionAlphabetBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextViewCustom tvAlphabet;

  public static VhSectionAlphabetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VhSectionAlphabetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_section_alphabet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private VhSectionAlphabetBinding(ConstraintLayout rootView,
      TextViewCustom tvAlphabet) {
    this.rootView = rootView;
    this.tvAlphabet = tvAlphabet;
  }

  public static VhSectionAlphabetBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // The labeled block lets a failed lookup jump past the constructor call to the error path
    // below, with id still holding the id that was not found.
    missingId: {
      id = R.id.tvAlphabet;
      TextViewCustom tvAlphabet = ViewBindings.findChildViewById(rootView, id);
      if (tvAlphabet == null) {
        break missingId;
      }

      return new VhSectionAlphabetBinding((ConstraintLayout) rootView, tvAlphabet);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception
    // message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
