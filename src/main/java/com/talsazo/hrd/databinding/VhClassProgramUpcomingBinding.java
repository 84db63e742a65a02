/*
 * Binds the vh_class_program_upcoming layout, a LinearLayout root with an icon, two nested
 * LinearLayouts and seven TextViewCustom labels. Both inflate overloads create the view and then
 * call bind. bind resolves all ten children by ID and passes them to the private constructor. If
 * any child is missing, bind throws an exception naming it, so a binding that exists always has
 * every field set. Row code then fills or shows the views through the public final fields.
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

public final class VhClassProgramUpcomingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconUnlimited;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutUnlimited;

  @NonNull
  public final TextViewCustom tvDate;

  @NonNull
  public final TextViewCustom tvDay;

  @NonNull
  public final TextViewCustom tvEnrolled;

  @NonNull
  public final TextViewCustom tvId;

  @NonNull
  public final TextViewCustom tvLabel;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvUnlimited;

  /**
   * The constructor is private and reached only from bind once all ten lookups have returned
   * non-null views. The argument order here must match the order in the call in bind, because
   * several parameters share a type and a swap would not be caught by the compiler.
   */
  private VhClassProgramUpcomingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconUnlimited, @NonNull LinearLayout layoutDate,
      @NonNull LinearLayout layoutUnlimited, @NonNull TextViewCustom tvDate,
      @NonNull TextViewCustom tvDay, @NonNull TextViewCustom tvEnrolled,
      @NonNull TextViewCustom tvId, @NonNull TextViewCustom tvLabel, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvUnlimited) {
    this.rootView = rootView;
    this.iconUnlimited = iconUnlimited;
    this.layoutDate = layoutDate;
    this.layoutUnlimited = layoutUnlimited;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvEnrolled = tvEnrolled;
    this.tvId = tvId;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvUnlimited = tvUnlimited;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhClassProgramUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhClassProgramUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false, so the LinearLayout itself comes back instead
    // of the parent. Adding it to the parent is done just after, only when asked.
    View root = inflater.inflate(R.layout.vh_class_program_upcoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhClassProgramUpcomingBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in field order, each storing its ID in id before searching. Take a view that
    // has every child except tvId. The first six lookups succeed, id becomes R.id.tvId, the lookup
    // returns null and the break fires. tvLabel, tvName and tvUnlimited are never searched, and
    // the error names tvId.
    missingId: {
      id = R.id.iconUnlimited;
      ImageView iconUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (iconUnlimited == null) {
        break missingId;
      }

      id = R.id.layoutDate;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layoutUnlimited;
      LinearLayout layoutUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnlimited == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextViewCustom tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextViewCustom tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvEnrolled;
      TextViewCustom tvEnrolled = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrolled == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextViewCustom tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextViewCustom tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUnlimited;
      TextViewCustom tvUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlimited == null) {
        break missingId;
      }

      // Passing this line means all ten views were found. The unchecked cast to LinearLayout
      // throws ClassCastException if the layout's root is some other type.
      return new VhClassProgramUpcomingBinding((LinearLayout) rootView, iconUnlimited, layoutDate,
          layoutUnlimited, tvDate, tvDay, tvEnrolled, tvId, tvLabel, tvName, tvUnlimited);
    }
    // This line is reached only by a break, with id still holding the ID whose lookup failed.
    // getResourceName turns that ID into its resource name, and the name is appended to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
