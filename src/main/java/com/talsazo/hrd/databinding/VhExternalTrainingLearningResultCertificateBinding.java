/*
 * Gives typed access to the fourteen child views of the
 * vh_external_training_learning_result_certificate layout, so callers do not repeat id lookups.
 * Callers enter through either inflate overload, which builds the view tree and passes its root to
 * bind, or through bind directly for a tree inflated elsewhere. bind resolves every view before
 * the private constructor runs, so a binding that exists never holds a null field, and any absent
 * id aborts with an exception instead. The fields are final and are set once, and the binding
 * stores nothing beyond these view references.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhExternalTrainingLearningResultCertificateBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot, which returns the same
   * object bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view bind found under the matching id. Assigning the generic
   * lookup result to the field's type throws ClassCastException if the view under that id is of
   * another class.
   */
  @NonNull
  public final ConstraintLayout clFile;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout clUpload;

  @NonNull
  public final EditTextCustom etAnswer;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivFile;

  @NonNull
  public final AppCompatImageView ivUpload;

  @NonNull
  public final TextViewCustom tvAnswer;

  @NonNull
  public final TextViewCustom tvAnswerCount;

  @NonNull
  public final TextViewCustom tvFile;

  @NonNull
  public final TextViewCustom tvNameTitle;

  @NonNull
  public final TextViewCustom tvTitle;

  @NonNull
  public final TextViewCustom tvUpload1;

  @NonNull
  public final TextViewCustom tvUpload2;

  /**
   * Private so that instances come only from bind, after every view has been checked; arguments
   * arrive in field order.
   */
  private VhExternalTrainingLearningResultCertificateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFile, @NonNull ConstraintLayout clName,
      @NonNull ConstraintLayout clUpload, @NonNull EditTextCustom etAnswer,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivFile,
      @NonNull AppCompatImageView ivUpload, @NonNull TextViewCustom tvAnswer,
      @NonNull TextViewCustom tvAnswerCount, @NonNull TextViewCustom tvFile,
      @NonNull TextViewCustom tvNameTitle, @NonNull TextViewCustom tvTitle,
      @NonNull TextViewCustom tvUpload1, @NonNull TextViewCustom tvUpload2) {
    this.rootView = rootView;
    this.clFile = clFile;
    this.clName = clName;
    this.clUpload = clUpload;
    this.etAnswer = etAnswer;
    this.ivDelete = ivDelete;
    this.ivFile = ivFile;
    this.ivUpload = ivUpload;
    this.tvAnswer = tvAnswer;
    this.tvAnswerCount = tvAnswerCount;
    this.tvFile = tvFile;
    this.tvNameTitle = tvNameTitle;
    this.tvTitle = tvTitle;
    this.tvUpload1 = tvUpload1;
    this.tvUpload2 = tvUpload2;
  }

  /**
   * Declared to return ConstraintLayout rather than View, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static VhExternalTrainingLearningResultCertificateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so layout params come from parent
   * while the tree stays detached. Attaching through addView afterwards means bind always receives
   * the new root, not the parent, which inflate would return if it attached the tree itself.
   */
  @NonNull
  public static VhExternalTrainingLearningResultCertificateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_external_training_learning_result_certificate, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and returns a binding only if all fourteen are
   * found. When several are absent, only the first one in this order is reported.
   */
  @NonNull
  public static VhExternalTrainingLearningResultCertificateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Each step stores its id before searching, so after a break id still holds the id that
    // failed. For example, if cl_file is found but cl_name is not, the break leaves id equal to
    // R.id.cl_name and the message names cl_name.
    missingId: {
      id = R.id.cl_file;
      ConstraintLayout clFile = ViewBindings.findChildViewById(rootView, id);
      if (clFile == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.cl_upload;
      ConstraintLayout clUpload = ViewBindings.findChildViewById(rootView, id);
      if (clUpload == null) {
        break missingId;
      }

      id = R.id.et_answer;
      EditTextCustom etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_file;
      AppCompatImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      AppCompatImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextViewCustom tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_answer_count;
      TextViewCustom tvAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCount == null) {
        break missingId;
      }

      id = R.id.tv_file;
      TextViewCustom tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextViewCustom tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_1;
      TextViewCustom tvUpload1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload1 == null) {
        break missingId;
      }

      id = R.id.tv_upload_2;
      TextViewCustom tvUpload2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the bound root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new VhExternalTrainingLearningResultCertificateBinding((ConstraintLayout) rootView,
          clFile, clName, clUpload, etAnswer, ivDelete, ivFile, ivUpload, tvAnswer, tvAnswerCount,
          tvFile, tvNameTitle, tvTitle, tvUpload1, tvUpload2);
    }
    // Turns the numeric id into its full resource name so that the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
