/*
 * Binds the view_material layout, a LinearLayout root holding hint controls: a custom button,
 * image and text views, two icons and two inner LinearLayouts. Callers create it through inflate,
 * which builds the view tree and passes it to bind, or they call bind on a tree they already have.
 * bind resolves all nine child views by id before construction, so the public fields are never
 * null afterwards. The root itself is kept private and is reached only through getRoot.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talsazo.core.view.ButtonCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonCustom btnHint;

  @NonNull
  public final ImageView hintImage;

  @NonNull
  public final TextViewCustom hintText;

  @NonNull
  public final ImageView iconAudioHint;

  @NonNull
  public final ImageView iconBtnHint;

  @NonNull
  public final LinearLayout layoutHintButton;

  @NonNull
  public final LinearLayout layoutHintMaterial;

  @NonNull
  public final TextViewCustom tvNameAudioHint;

  @NonNull
  public final TextViewCustom tvNameBtnHint;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ViewMaterialBinding(@NonNull LinearLayout rootView, @NonNull ButtonCustom btnHint,
      @NonNull ImageView hintImage, @NonNull TextViewCustom hintText,
      @NonNull ImageView iconAudioHint, @NonNull ImageView iconBtnHint,
      @NonNull LinearLayout layoutHintButton, @NonNull LinearLayout layoutHintMaterial,
      @NonNull TextViewCustom tvNameAudioHint, @NonNull TextViewCustom tvNameBtnHint) {
    this.rootView = rootView;
    this.btnHint = btnHint;
    this.hintImage = hintImage;
    this.hintText = hintText;
    this.iconAudioHint = iconAudioHint;
    this.iconBtnHint = iconBtnHint;
    this.layoutHintButton = layoutHintButton;
    this.layoutHintMaterial = layoutHintMaterial;
    this.tvNameAudioHint = tvNameAudioHint;
    this.tvNameBtnHint = tvNameBtnHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_material, parent, false);
    // Attaching here rather than through the inflater means bind always receives the layout's own
    // root instead of the parent. A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMaterialBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so that after a break it names the one that was
    // missing.
    int id;
    // Each lookup breaks out of this block on the first null, so views after a missing one are
    // never searched. For example, if hint_image is absent, id equals R.id.hint_image when control
    // reaches the throw.
    missingId: {
      id = R.id.btn_hint;
      ButtonCustom btnHint = ViewBindings.findChildViewById(rootView, id);
      if (btnHint == null) {
        break missingId;
      }

      id = R.id.hint_image;
      ImageView hintImage = ViewBindings.findChildViewById(rootView, id);
      if (hintImage == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextViewCustom hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.iconAudioHint;
      ImageView iconAudioHint = ViewBindings.findChildViewById(rootView, id);
      if (iconAudioHint == null) {
        break missingId;
      }

      id = R.id.iconBtnHint;
      ImageView iconBtnHint = ViewBindings.findChildViewById(rootView, id);
      if (iconBtnHint == null) {
        break missingId;
      }

      id = R.id.layoutHintButton;
      LinearLayout layoutHintButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutHintButton == null) {
        break missingId;
      }

      id = R.id.layoutHintMaterial;
      LinearLayout layoutHintMaterial = ViewBindings.findChildViewById(rootView, id);
      if (layoutHintMaterial == null) {
        break missingId;
      }

      id = R.id.tvNameAudioHint;
      TextViewCustom tvNameAudioHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAudioHint == null) {
        break missingId;
      }

      id = R.id.tvNameBtnHint;
      TextViewCustom tvNameBtnHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNameBtnHint == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ViewMaterialBinding((LinearLayout) rootView, btnHint, hintImage, hintText,
          iconAudioHint, iconBtnHint, layoutHintButton, layoutHintMaterial, tvNameAudioHint,
          tvNameBtnHint);
    }
    // Turns the failed numeric id into its resource name so the exception message identifies which
    // view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
