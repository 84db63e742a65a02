/*
 * Binds a layout rooted at a ConstraintLayout that holds a RecyclerView, an EmptyView from the
 * santalu library, and two LinearLayout buttons with their icons. Both inflate overloads produce
 * the root and hand it to bind, which checks nine ids in order. It then either returns a binding
 * holding all nine or throws with the name of the first missing id. No nested bindings are used
 * here, so each field is a plain view reference.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.santalu.emptyview.EmptyView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLearningPlaylistProgressCurriculumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBottomMore;

  @NonNull
  public final LinearLayout btnManageFollow;

  @NonNull
  public final ImageView icBtnBottomMore;

  @NonNull
  public final ImageView icManageFollow;

  @NonNull
  public final LinearLayout layoutToManagePageBottom;

  /**
   * Typed as plain View, so bind only checks that the id exists and accepts a view of any class
   * for it.
   */
  @NonNull
  public final View line;

  /**
   * The Recommend binding looks up the same id name, but each class searches only under its own
   * root, so the two fields refer to separate views.
   */
  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final RecyclerView rvItemCurriculum;

  @NonNull
  public final TextViewCustom tvManageFollow;

  /**
   * Private and called only from bind after all nine lookups succeed; arguments follow the field
   * order.
   */
  private ViewLearningPlaylistProgressCurriculumBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBottomMore, @NonNull LinearLayout btnManageFollow,
      @NonNull ImageView icBtnBottomMore, @NonNull ImageView icManageFollow,
      @NonNull LinearLayout layoutToManagePageBottom, @NonNull View line,
      @NonNull EmptyView loadingView, @NonNull RecyclerView rvItemCurriculum,
      @NonNull TextViewCustom tvManageFollow) {
    this.rootView = rootView;
    this.btnBottomMore = btnBottomMore;
    this.btnManageFollow = btnManageFollow;
    this.icBtnBottomMore = icBtnBottomMore;
    this.icManageFollow = icManageFollow;
    this.layoutToManagePageBottom = layoutToManagePageBottom;
    this.line = line;
    this.loadingView = loadingView;
    this.rvItemCurriculum = rvItemCurriculum;
    this.tvManageFollow = tvManageFollow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLearningPlaylistProgressCurriculumBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent; the returned root is not attached anywhere until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLearningPlaylistProgressCurriculumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here keeps the inflated root as the return value even when a parent is given;
    // attaching follows below by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_learning_playlist_progress_curriculum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLearningPlaylistProgressCurriculumBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in "id" so a missing view can be reported after the block.
    int id;
    // Each lookup stores its id before searching, so a break out of this block always leaves id
    // naming the view that was not found.
    missingId: {
      id = R.id.btn_bottom_more;
      LinearLayout btnBottomMore = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomMore == null) {
        break missingId;
      }

      id = R.id.btn_manage_follow;
      LinearLayout btnManageFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnManageFollow == null) {
        break missingId;
      }

      id = R.id.ic_btn_bottom_more;
      ImageView icBtnBottomMore = ViewBindings.findChildViewById(rootView, id);
      if (icBtnBottomMore == null) {
        break missingId;
      }

      id = R.id.ic_manage_follow;
      ImageView icManageFollow = ViewBindings.findChildViewById(rootView, id);
      if (icManageFollow == null) {
        break missingId;
      }

      id = R.id.layout_to_manage_page_bottom;
      LinearLayout layoutToManagePageBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutToManagePageBottom == null) {
        break missingId;
      }

      id = R.id.line;
      // The local is plain View, so no cast can fail for this id; only a null result stops the
      // binding.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // The EmptyView type is inferred from the local variable; an id bound to another view class
      // throws ClassCastException here rather than breaking out.
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_item_curriculum;
      RecyclerView rvItemCurriculum = ViewBindings.findChildViewById(rootView, id);
      if (rvItemCurriculum == null) {
        break missingId;
      }

      id = R.id.tv_manage_follow;
      TextViewCustom tvManageFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvManageFollow == null) {
        break missingId;
      }

      // Reached only with all nine views found; the root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new ViewLearningPlaylistProgressCurriculumBinding((ConstraintLayout) rootView,
          btnBottomMore, btnManageFollow, icBtnBottomMore, icManageFollow,
          layoutToManagePageBottom, line, loadingView, rvItemCurriculum, tvManageFollow);
    }
    // For example, if R.id.line is absent, the five lookups before it succeed, id stays at
    // R.id.line, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
