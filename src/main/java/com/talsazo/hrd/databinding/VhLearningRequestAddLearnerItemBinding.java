/*
 * Binds the vh_learning_request_add_learner_item layout, which holds a checkbox, a circular
 * profile image and three text views inside a root ConstraintLayout. The inflate methods build the
 * view and delegate to bind; bind resolves the children by id and builds the binding through the
 * private constructor. layoutItemMain is not looked up but taken from the root itself, so only
 * five ids can be reported missing.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VhLearningRequestAddLearnerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBoxLearner;

  @NonNull
  public final CircleImageView imgProfile;

  /**
   * This is the same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout layoutItemMain;

  @NonNull
  public final TextViewCustom tvCode;

  @NonNull
  public final TextViewCustom tvEmail;

  @NonNull
  public final TextViewCustom tvName;

  private VhLearningRequestAddLearnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBoxLearner, @NonNull CircleImageView imgProfile,
      @NonNull ConstraintLayout layoutItemMain, @NonNull TextViewCustom tvCode,
      @NonNull TextViewCustom tvEmail, @NonNull TextViewCustom tvName) {
    this.rootView = rootView;
    this.checkBoxLearner = checkBoxLearner;
    this.imgProfile = imgProfile;
    this.layoutItemMain = layoutItemMain;
    this.tvCode = tvCode;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhLearningRequestAddLearnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not resolved against one, and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhLearningRequestAddLearnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the item's root. Attaching is done
    // separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vh_learning_request_add_learner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhLearningRequestAddLearnerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups proceed in the order written, so if checkBoxLearner and tvEmail are both
      // missing, the message names checkBoxLearner.
      id = R.id.checkBoxLearner;
      CheckBox checkBoxLearner = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLearner == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      // No id lookup is done here: the root is cast directly, so this field and rootView share one
      // object. If the root is not a ConstraintLayout, ClassCastException is thrown before tvCode
      // is checked.
      ConstraintLayout layoutItemMain = (ConstraintLayout) rootView;

      id = R.id.tvCode;
      TextViewCustom tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextViewCustom tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached once all five lookups have found views.
      return new VhLearningRequestAddLearnerItemBinding((ConstraintLayout) rootView, checkBoxLearner,
          imgProfile, layoutItemMain, tvCode, tvEmail, tvName);
    }
    // The id of the first failed lookup becomes a full package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
