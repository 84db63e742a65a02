/*
 * Binds the activity_cloudemy layout to typed references for its root and seven child views, so
 * callers never look views up by id themselves. Both inflate overloads end in bind, and bind can
 * also wrap a view that is already inflated. It is the only caller of the private constructor, so
 * every instance comes from a root where all seven ids were found. If any id is missing, bind
 * throws instead of returning a partly filled binding.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextInputEditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

/**
 * Every field is final and set exactly once by the constructor, so a binding keeps pointing at the
 * views it was built from for its whole life.
 */
public final class ActivityCloudemyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom btnGetStart;

  @NonNull
  public final TextInputEditTextCustom edtInput;

  @NonNull
  public final ImageView imgLogoTalsazo;

  @NonNull
  public final LinearLayout layoutInputURL;

  @NonNull
  public final TextViewCustom tvDecsLogo;

  @NonNull
  public final TextViewCustom tvOTPWarning;

  @NonNull
  public final TextViewCustom tvTitleInputURL;

  private ActivityCloudemyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom btnGetStart, @NonNull TextInputEditTextCustom edtInput,
      @NonNull ImageView imgLogoTalsazo, @NonNull LinearLayout layoutInputURL,
      @NonNull TextViewCustom tvDecsLogo, @NonNull TextViewCustom tvOTPWarning,
      @NonNull TextViewCustom tvTitleInputURL) {
    this.rootView = rootView;
    this.btnGetStart = btnGetStart;
    this.edtInput = edtInput;
    this.imgLogoTalsazo = imgLogoTalsazo;
    this.layoutInputURL = layoutInputURL;
    this.tvDecsLogo = tvDecsLogo;
    this.tvOTPWarning = tvOTPWarning;
    this.tvTitleInputURL = tvTitleInputURL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudemyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudemyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the call returns the layout's own root rather than the
    // parent; parent is still passed so the root gets layout params matching it.
    View root = inflater.inflate(R.layout.activity_cloudemy, parent, false);
    // Attaching is done by hand after inflation; passing a null parent together with true makes
    // parent.addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudemyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so if both edtInput and
    // tvOTPWarning are absent the error names only edtInput.
    missingId: {
      id = R.id.btnGetStart;
      TextViewCustom btnGetStart = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStart == null) {
        break missingId;
      }

      id = R.id.edtInput;
      TextInputEditTextCustom edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.imgLogoTalsazo;
      ImageView imgLogoTalsazo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoTalsazo == null) {
        break missingId;
      }

      id = R.id.layoutInputURL;
      LinearLayout layoutInputURL = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputURL == null) {
        break missingId;
      }

      id = R.id.tvDecsLogo;
      TextViewCustom tvDecsLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvDecsLogo == null) {
        break missingId;
      }

      id = R.id.tvOTPWarning;
      TextViewCustom tvOTPWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvOTPWarning == null) {
        break missingId;
      }

      id = R.id.tvTitleInputURL;
      TextViewCustom tvTitleInputURL = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInputURL == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ActivityCloudemyBinding((ConstraintLayout) rootView, btnGetStart, edtInput,
          imgLogoTalsazo, layoutInputURL, tvDecsLogo, tvOTPWarning, tvTitleInputURL);
    }
    // getResourceName gives the id's package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/tvTitleInputURL".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
