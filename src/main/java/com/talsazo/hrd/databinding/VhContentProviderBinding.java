/*
 * Wraps the vh_content_provider layout, a LinearLayout root holding two image views, a
 * ButtonCustom and four TextViewCustom children, in an object with a final field per child.
 * inflate builds the tree and hands it to bind. bind resolves seven child ids in a fixed order,
 * casts the root once for the public rootView field and again for the private root, and throws on
 * the first missing id. The root is reachable both through getRoot and through the public rootView
 * field, which hold the same object.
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

import com.talsazo.core.view.ButtonCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VhContentProviderBinding implements ViewBinding {
  /**
   * Backs getRoot. The trailing underscore keeps it apart from the public rootView field, which
   * refers to the same view.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView btnArrowRight;

  @NonNull
  public final ButtonCustom btnViewProfile;

  @NonNull
  public final CircleImageView imgContentProvider;

  /**
   * Not filled by a child lookup: bind fills it with the root view itself, so code that changes it
   * acts on the whole item.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextViewCustom tvContentProvider;

  @NonNull
  public final TextViewCustom tvDesc;

  @NonNull
  public final TextViewCustom tvName;

  @NonNull
  public final TextViewCustom tvSendMessage;

  private VhContentProviderBinding(@NonNull LinearLayout rootView_, @NonNull ImageView btnArrowRight,
      @NonNull ButtonCustom btnViewProfile, @NonNull CircleImageView imgContentProvider,
      @NonNull LinearLayout rootView, @NonNull TextViewCustom tvContentProvider,
      @NonNull TextViewCustom tvDesc, @NonNull TextViewCustom tvName,
      @NonNull TextViewCustom tvSendMessage) {
    this.rootView_ = rootView_;
    this.btnArrowRight = btnArrowRight;
    this.btnViewProfile = btnViewProfile;
    this.imgContentProvider = imgContentProvider;
    this.rootView = rootView;
    this.tvContentProvider = tvContentProvider;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvSendMessage = tvSendMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static VhContentProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhContentProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_content_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhContentProviderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnArrowRight;
      ImageView btnArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (btnArrowRight == null) {
        break missingId;
      }

      id = R.id.btnViewProfile;
      ButtonCustom btnViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnViewProfile == null) {
        break missingId;
      }

      id = R.id.imgContentProvider;
      CircleImageView imgContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (imgContentProvider == null) {
        break missingId;
      }

      // The root is cast here rather than looked up by id. A root that is not a LinearLayout
      // therefore throws ClassCastException only after the first three children have been found.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tvContentProvider;
      TextViewCustom tvContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvContentProvider == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextViewCustom tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewCustom tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSendMessage;
      TextViewCustom tvSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMessage == null) {
        break missingId;
      }

      // The first argument and rootView_ are the same object cast twice, so getRoot() and the
      // rootView field return identical references.
      return new VhContentProviderBinding((LinearLayout) rootView, btnArrowRight, btnViewProfile,
          imgContentProvider, rootView_, tvContentProvider, tvDesc, tvName, tvSendMessage);
    }
    // For example, if tvDesc is absent, id still holds R.id.tvDesc from its failed lookup, and
    // that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
