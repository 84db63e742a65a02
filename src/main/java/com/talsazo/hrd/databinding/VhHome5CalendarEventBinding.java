/*
 * Binds the views of the vh_home5_calendar_event layout to typed fields. Either inflate overload
 * builds the view tree and hands it to bind. bind resolves each required child by ID and calls the
 * private constructor only when every one is found; otherwise it throws a NullPointerException
 * naming the first missing ID. The root LinearLayoutCompat is exposed twice, through getRoot() and
 * through layoutBackground, because bind casts the root itself into that field instead of looking
 * it up.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhHome5CalendarEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds the same object as rootView: bind stores the cast root here rather than a child found by
   * ID.
   */
  @NonNull
  public final LinearLayoutCompat layoutBackground;

  @NonNull
  public final LinearLayoutCompat layoutLocation;

  @NonNull
  public final RecyclerView rvInstructor;

  @NonNull
  public final TextViewCustom tvBottomDes;

  @NonNull
  public final TextViewCustom tvInstructorName;

  @NonNull
  public final TextViewCustom tvLocation;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvTopDes;

  @NonNull
  public final TextViewCustom tvType;

  @NonNull
  public final View view3;

  private VhHome5CalendarEventBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat layoutBackground, @NonNull LinearLayoutCompat layoutLocation,
      @NonNull RecyclerView rvInstructor, @NonNull TextViewCustom tvBottomDes,
      @NonNull TextViewCustom tvInstructorName, @NonNull TextViewCustom tvLocation,
      @NonNull TextViewCustom tvTitle, @NonNull TextViewCustom tvTopDes,
      @NonNull TextViewCustom tvType, @NonNull View view3) {
    this.rootView = rootView;
    this.layoutBackground = layoutBackground;
    this.layoutLocation = layoutLocation;
    this.rvInstructor = rvInstructor;
    this.tvBottomDes = tvBottomDes;
    this.tvInstructorName = tvInstructorName;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
    this.tvTopDes = tvTopDes;
    this.tvType = tvType;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VhHome5CalendarEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to resolve
    // against and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhHome5CalendarEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent but leaves
    // attaching to the addView below. That call needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.vh_home5_calendar_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhHome5CalendarEventBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // This field needs no lookup. A root that is not a LinearLayoutCompat throws
      // ClassCastException here, before any child is checked.
      LinearLayoutCompat layoutBackground = (LinearLayoutCompat) rootView;

      // Lookups run in a fixed order, so only the first missing ID is reported. For example, if
      // both tvTitle and view3 are absent, the message names tvTitle.
      id = R.id.layout_location;
      LinearLayoutCompat layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.rvInstructor;
      RecyclerView rvInstructor = ViewBindings.findChildViewById(rootView, id);
      if (rvInstructor == null) {
        break missingId;
      }

      id = R.id.tvBottomDes;
      TextViewCustom tvBottomDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDes == null) {
        break missingId;
      }

      id = R.id.tvInstructorName;
      TextViewCustom tvInstructorName = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructorName == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextViewCustom tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopDes;
      TextViewCustom tvTopDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDes == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextViewCustom tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root is cast again for the private
      // rootView field.
      return new VhHome5CalendarEventBinding((LinearLayoutCompat) rootView, layoutBackground,
          layoutLocation, rvInstructor, tvBottomDes, tvInstructorName, tvLocation, tvTitle,
          tvTopDes, tvType, view3);
    }
    // Reached only through a break, with id holding the lookup that returned null. getResourceName
    // turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
