/*
 * Gives typed access to the header layout's views. inflate builds the tree from
 * R.layout.vh_public_learning_header and hands its root to bind. bind looks up eighteen child
 * views by id in a fixed order and passes them, with the root, to the private constructor. If any
 * lookup comes back empty, bind throws instead of returning, so every binding that exists has all
 * its fields set. The fields are final and assigned once, so a binding keeps the same view objects
 * for as long as it is held.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhPublicLearningHeaderBinding implements ViewBinding {
  /**
   * This is the outer view of the inflated layout and the value getRoot returns. bind fills this
   * field and rootView with one and the same object.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView iconContentProvider;

  @NonNull
  public final ImageView iconContentSource;

  @NonNull
  public final ImageView iconInstructors;

  @NonNull
  public final ImageView imageContent;

  @NonNull
  public final CardView imageContentView;

  @NonNull
  public final ConstraintLayout imgProvidercard;

  @NonNull
  public final ConstraintLayout layoutContentProvider;

  @NonNull
  public final ConstraintLayout layoutContentSource;

  @NonNull
  public final ConstraintLayout layoutInstructors;

  /**
   * This field is not looked up by id. bind casts the view it was given, so this is the same
   * ConstraintLayout as root, exposed publicly under a second name.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom tvContentProvider;

  @NonNull
  public final TextViewCustom tvContentProviderName;

  @NonNull
  public final TextViewCustom tvContentSource;

  @NonNull
  public final TextViewCustom tvContentSourceName;

  @NonNull
  public final TextViewCustom tvInstructors;

  @NonNull
  public final TextViewCustom tvInstructorsName;

  @NonNull
  public final TextViewCustom tvInstructorsNameMore;

  @NonNull
  public final TextViewCustom tvName;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null. The constructor itself only stores them.
   */
  private VhPublicLearningHeaderBinding(@NonNull ConstraintLayout root, @NonNull ImageView bg,
      @NonNull ImageView iconContentProvider, @NonNull ImageView iconContentSource,
      @NonNull ImageView iconInstructors, @NonNull ImageView imageContent,
      @NonNull CardView imageContentView, @NonNull ConstraintLayout imgProvidercard,
      @NonNull ConstraintLayout layoutContentProvider,
      @NonNull ConstraintLayout layoutContentSource,
      @NonNull ConstraintLayout layoutInstructors, @NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom tvContentProvider, @NonNull TextViewCustom tvContentProviderName,
      @NonNull TextViewCustom tvContentSource, @NonNull TextViewCustom tvContentSourceName,
      @NonNull TextViewCustom tvInstructors, @NonNull TextViewCustom tvInstructorsName,
      @NonNull TextViewCustom tvInstructorsNameMore, @NonNull TextViewCustom tvName) {
    this.root = root;
    this.bg = bg;
    this.iconContentProvider = iconContentProvider;
    this.iconContentSource = iconContentSource;
    this.iconInstructors = iconInstructors;
    this.imageContent = imageContent;
    this.imageContentView = imageContentView;
    this.imgProvidercard = imgProvidercard;
    this.layoutContentProvider = layoutContentProvider;
    this.layoutContentSource = layoutContentSource;
    this.layoutInstructors = layoutInstructors;
    this.rootView = rootView;
    this.tvContentProvider = tvContentProvider;
    this.tvContentProviderName = tvContentProviderName;
    this.tvContentSource = tvContentSource;
    this.tvContentSourceName = tvContentSourceName;
    this.tvInstructors = tvInstructors;
    this.tvInstructorsName = tvInstructorsName;
    this.tvInstructorsNameMore = tvInstructorsNameMore;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent. Use the three-argument form when a parent is available.
   */
  @NonNull
  public static VhPublicLearningHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used for addView after
   * inflation.
   */
  @NonNull
  public static VhPublicLearningHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built for that parent's type. attachToRoot
    // is false so that the call returns the layout root itself, which bind needs, rather than
    // parent.
    View root = inflater.inflate(R.layout.vh_public_learning_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Also works on a tree of this layout that was inflated elsewhere. rootView must be a
   * ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static VhPublicLearningHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the throw that follows it. Only the return at
    // the block's end leaves bind normally.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iconContentProvider;
      ImageView iconContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (iconContentProvider == null) {
        break missingId;
      }

      id = R.id.iconContentSource;
      ImageView iconContentSource = ViewBindings.findChildViewById(rootView, id);
      if (iconContentSource == null) {
        break missingId;
      }

      id = R.id.iconInstructors;
      ImageView iconInstructors = ViewBindings.findChildViewById(rootView, id);
      if (iconInstructors == null) {
        break missingId;
      }

      id = R.id.imageContent;
      ImageView imageContent = ViewBindings.findChildViewById(rootView, id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.imageContentView;
      CardView imageContentView = ViewBindings.findChildViewById(rootView, id);
      if (imageContentView == null) {
        break missingId;
      }

      id = R.id.img_providercard;
      ConstraintLayout imgProvidercard = ViewBindings.findChildViewById(rootView, id);
      if (imgProvidercard == null) {
        break missingId;
      }

      id = R.id.layout_content_provider;
      ConstraintLayout layoutContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentProvider == null) {
        break missingId;
      }

      id = R.id.layout_content_source;
      ConstraintLayout layoutContentSource = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentSource == null) {
        break missingId;
      }

      id = R.id.layout_instructors;
      ConstraintLayout layoutInstructors = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstructors == null) {
        break missingId;
      }

      // The root is cast here, between lookups, and needs no id. A root of the wrong type fails
      // with ClassCastException, but only once the ten lookups above have succeeded.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tvContentProvider;
      TextViewCustom tvContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvContentProvider == null) {
        break missingId;
      }

      id = R.id.tvContentProviderName;
      TextViewCustom tvContentProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvContentProviderName == null) {
        break missingId;
      }

      id = R.id.tvContentSource;
      TextViewCustom tvContentSource = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSource == null) {
        break missingId;
      }

      id = R.id.tvContentSourceName;
      TextViewCustom tvContentSourceName = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSourceName == null) {
        break missingId;
      }

      id = R.id.tvInstructors;
      TextViewCustom tvInstructors = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructors == null) {
        break missingId;
      }

      id = R.id.tvInstructorsName;
      TextViewCustom tvInstructorsName = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructorsName == null) {
        break missingId;
      }

      id = R.id.tvInstructorsNameMore;
      TextViewCustom tvInstructorsNameMore = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructorsNameMore == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view. rootView is cast again for the
      // root argument, so root and rootView_ end up the same object.
      return new VhPublicLearningHeaderBinding((ConstraintLayout) rootView, bg, iconContentProvider,
          iconContentSource, iconInstructors, imageContent, imageContentView, imgProvidercard,
          layoutContentProvider, layoutContentSource, layoutInstructors, rootView_,
          tvContentProvider, tvContentProviderName, tvContentSource, tvContentSourceName,
          tvInstructors, tvInstructorsName, tvInstructorsNameMore, tvName);
    }
    // id still holds the lookup that failed. For example, if tvInstructorsNameMore is absent and
    // every view before it was found, this yields a name of the form
    // package:id/tvInstructorsNameMore.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null being returned, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
