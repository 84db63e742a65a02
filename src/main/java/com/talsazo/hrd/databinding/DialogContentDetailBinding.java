/*
 * Wraps the dialog_content_detail layout, exposing eighteen views, among them images, a button,
 * three linear containers, a list, a scroll container and a set of text views. The inflate
 * overloads create the tree and delegate to bind. bind looks up each id in turn and throws on the
 * first one it cannot find. Only after every lookup succeeds does it cast the root and call the
 * private constructor. Since each lookup must succeed before construction, every public field of
 * an instance is a non-null reference into the same tree that getRoot returns.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogContentDetailBinding implements ViewBinding {
  /**
   * Root view, handed out by getRoot. The cast in bind makes a RelativeLayout root a requirement
   * of the layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView bgContentId;

  @NonNull
  public final MaterialButton btnView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ShapeableImageView imgContent;

  @NonNull
  public final LinearLayout layoutCalendar;

  @NonNull
  public final LinearLayout layoutNoPermission;

  @NonNull
  public final LinearLayout layoutPrerequisite;

  /**
   * Only the RecyclerView reference is kept here. Its adapter and layout manager are not set in
   * this class.
   */
  @NonNull
  public final RecyclerView rvPrerequisite;

  /**
   * Like every other view here, the scroll container is required, and bind throws when it is
   * absent.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextViewCustom tvBatch;

  @NonNull
  public final TextViewCustom tvClass;

  @NonNull
  public final TextViewCustom tvContentId;

  @NonNull
  public final TextViewCustom tvCountView;

  @NonNull
  public final TextViewCustom tvDay;

  @NonNull
  public final TextViewCustom tvMonth;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvOptional;

  /**
   * A ConstraintLayout found by id below the root. It has a different type from the RelativeLayout
   * root.
   */
  @NonNull
  public final ConstraintLayout viewContentId;

  /**
   * Stores the references as given. It is private, so bind is the only way in, and bind passes
   * only views it has already checked.
   */
  private DialogContentDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView bgContentId, @NonNull MaterialButton btnView,
      @NonNull ImageView imageView5, @NonNull ShapeableImageView imgContent,
      @NonNull LinearLayout layoutCalendar, @NonNull LinearLayout layoutNoPermission,
      @NonNull LinearLayout layoutPrerequisite, @NonNull RecyclerView rvPrerequisite,
      @NonNull NestedScrollView scrollView, @NonNull TextViewCustom tvBatch,
      @NonNull TextViewCustom tvClass, @NonNull TextViewCustom tvContentId,
      @NonNull TextViewCustom tvCountView, @NonNull TextViewCustom tvDay,
      @NonNull TextViewCustom tvMonth, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvOptional, @NonNull ConstraintLayout viewContentId) {
    this.rootView = rootView;
    this.bgContentId = bgContentId;
    this.btnView = btnView;
    this.imageView5 = imageView5;
    this.imgContent = imgContent;
    this.layoutCalendar = layoutCalendar;
    this.layoutNoPermission = layoutNoPermission;
    this.layoutPrerequisite = layoutPrerequisite;
    this.rvPrerequisite = rvPrerequisite;
    this.scrollView = scrollView;
    this.tvBatch = tvBatch;
    this.tvClass = tvClass;
    this.tvContentId = tvContentId;
    this.tvCountView = tvCountView;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvName = tvName;
    this.tvOptional = tvOptional;
    this.viewContentId = viewContentId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching happens only through addView below, so passing true
    // with a null parent fails at that call.
    View root = inflater.inflate(R.layout.dialog_content_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The eighteen ids are tested alphabetically, from bgContentId to viewContentId. id is
    // reassigned before each test, so the value left at a break is the failing one. Example: if
    // layoutCalendar and tvName are both missing, the first four lookups succeed, the fifth breaks
    // with id equal to R.id.layoutCalendar, and tvName is never reached.
    missingId: {
      id = R.id.bgContentId;
      ShapeableImageView bgContentId = ViewBindings.findChildViewById(rootView, id);
      if (bgContentId == null) {
        break missingId;
      }

      id = R.id.btnView;
      MaterialButton btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imgContent;
      ShapeableImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.layoutCalendar;
      LinearLayout layoutCalendar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendar == null) {
        break missingId;
      }

      id = R.id.layoutNoPermission;
      LinearLayout layoutNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoPermission == null) {
        break missingId;
      }

      id = R.id.layoutPrerequisite;
      LinearLayout layoutPrerequisite = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrerequisite == null) {
        break missingId;
      }

      id = R.id.rvPrerequisite;
      RecyclerView rvPrerequisite = ViewBindings.findChildViewById(rootView, id);
      if (rvPrerequisite == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvBatch;
      TextViewCustom tvBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvBatch == null) {
        break missingId;
      }

      id = R.id.tvClass;
      TextViewCustom tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tvContentId;
      TextViewCustom tvContentId = ViewBindings.findChildViewById(rootView, id);
      if (tvContentId == null) {
        break missingId;
      }

      id = R.id.tvCountView;
      TextViewCustom tvCountView = ViewBindings.findChildViewById(rootView, id);
      if (tvCountView == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextViewCustom tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextViewCustom tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOptional;
      TextViewCustom tvOptional = ViewBindings.findChildViewById(rootView, id);
      if (tvOptional == null) {
        break missingId;
      }

      id = R.id.viewContentId;
      ConstraintLayout viewContentId = ViewBindings.findChildViewById(rootView, id);
      if (viewContentId == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned views. The cast of rootView here is the
      // last point where bind can fail.
      return new DialogContentDetailBinding((RelativeLayout) rootView, bgContentId, btnView,
          imageView5, imgContent, layoutCalendar, layoutNoPermission, layoutPrerequisite,
          rvPrerequisite, scrollView, tvBatch, tvClass, tvContentId, tvCountView, tvDay, tvMonth,
          tvName, tvOptional, viewContentId);
    }
    // Reads the resource name for the failing id from the root's resources and places it in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
