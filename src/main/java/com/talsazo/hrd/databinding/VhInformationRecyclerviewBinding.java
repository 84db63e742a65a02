/*
 * Binds the vh_information_recyclerview layout, whose root is a RelativeLayout. inflate builds the
 * tree and bind resolves each required child by ID in a fixed order, then hands them to the
 * private constructor. The root is stored twice: once privately for getRoot() and once as the
 * public rootView. The viewOnboardWelcome child is wrapped in a nested ViewOnboardWelcomeBinding
 * created while the constructor arguments are evaluated. A missing ID stops bind with an exception
 * that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.ButtonCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class VhInformationRecyclerviewBinding implements ViewBinding {
    /**
     * Backs getRoot(). rootView holds the same instance.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ButtonCustom btnSeeMore;

    @NonNull
    public final ImageView iconPen;

    @NonNull
    public final ImageView iconQrcode;

    /**
     * A RelativeLayout child, distinct from the root. In bind it is the local relativeLayout,
     * while the root is relativeLayout2.
     */
    @NonNull
    public final RelativeLayout layoutIconPen;

    /**
     * Kept alongside viewOnboardWelcome. Both IDs are required, so each must be present in the
     * layout for bind to succeed.
     */
    @NonNull
    public final LinearLayout layoutOnboardWelcome;

    @NonNull
    public final LinearLayout layoutParent;

    @NonNull
    public final LinearLayout layoutQrcode;

    @NonNull
    public final RelativeLayout rootView;

    /**
     * The holder only exposes the list. No adapter or layout manager is set on it in this class.
     */
    @NonNull
    public final RecyclerView rvItem;

    @NonNull
    public final TextViewCustom tvChangeSession;

    @NonNull
    public final TextViewCustom tvQrcode;

    @NonNull
    public final TextViewCustom tvTitle;

    @NonNull
    public final TextViewCustom tvTotalContent;

    /**
     * Holds a binding object, not a view. It is built from the child with ID viewOnboardWelcome,
     * which is the last lookup bind performs.
     */
    @NonNull
    public final ViewOnboardWelcomeBinding viewOnboardWelcome;

    @NonNull
    public static VhInformationRecyclerviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z true, viewGroup must be non-null. With z false, the caller attaches getRoot() itself.
     */
    @NonNull
    public static VhInformationRecyclerviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the call returns the inflated RelativeLayout, not the parent.
        // bind needs that root.
        View inflate = layoutInflater.inflate(R.layout.vh_information_recyclerview, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }

    /**
     * Private and positional. The two RelativeLayout slots and the four TextViewCustom slots share
     * types, so swapped arguments compile but wire the wrong views.
     */
    private VhInformationRecyclerviewBinding(@NonNull RelativeLayout relativeLayout, @NonNull ButtonCustom buttonCustom, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull RelativeLayout relativeLayout2, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull RelativeLayout relativeLayout3, @NonNull RecyclerView recyclerView, @NonNull TextViewCustom textViewCustom, @NonNull TextViewCustom textViewCustom2, @NonNull TextViewCustom textViewCustom3, @NonNull TextViewCustom textViewCustom4, @NonNull ViewOnboardWelcomeBinding viewOnboardWelcomeBinding) {
        this.root = relativeLayout;
        this.btnSeeMore = buttonCustom;
        this.iconPen = imageView;
        this.iconQrcode = imageView2;
        this.layoutIconPen = relativeLayout2;
        this.layoutOnboardWelcome = linearLayout;
        this.layoutParent = linearLayout2;
        this.layoutQrcode = linearLayout3;
        this.rootView = relativeLayout3;
        this.rvItem = recyclerView;
        this.tvChangeSession = textViewCustom;
        this.tvQrcode = textViewCustom2;
        this.tvTitle = textViewCustom3;
        this.tvTotalContent = textViewCustom4;
        this.viewOnboardWelcome = viewOnboardWelcomeBinding;
    }

    @NonNull
    public static VhInformationRecyclerviewBinding bind(@NonNull View view) {
        int i = R.id.btnSeeMore;
        ButtonCustom buttonCustom = (ButtonCustom) ViewBindings.findChildViewById(view, i);
        if (buttonCustom != null) {
            i = R.id.iconPen;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.iconQrcode;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    i = R.id.layoutIconPen;
                    // This RelativeLayout is layoutIconPen. The root is cast separately below.
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                    if (relativeLayout != null) {
                        i = R.id.layoutOnboardWelcome;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout != null) {
                            i = R.id.layoutParent;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (linearLayout2 != null) {
                                i = R.id.layoutQrcode;
                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                if (linearLayout3 != null) {
                                    // A cast, not a lookup. A root that is not a RelativeLayout
                                    // fails with ClassCastException, and i keeps the layoutQrcode
                                    // ID.
                                    RelativeLayout relativeLayout2 = (RelativeLayout) view;
                                    i = R.id.rvItem;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                    if (recyclerView != null) {
                                        i = R.id.tvChangeSession;
                                        TextViewCustom textViewCustom = (TextViewCustom) ViewBindings.findChildViewById(view, i);
                                        if (textViewCustom != null) {
                                            i = R.id.tvQrcode;
                                            TextViewCustom textViewCustom2 = (TextViewCustom) ViewBindings.findChildViewById(view, i);
                                            if (textViewCustom2 != null) {
                                                i = R.id.tvTitle;
                                                TextViewCustom textViewCustom3 = (TextViewCustom) ViewBindings.findChildViewById(view, i);
                                                if (textViewCustom3 != null) {
                                                    i = R.id.tvTotalContent;
                                                    TextViewCustom textViewCustom4 = (TextViewCustom) ViewBindings.findChildViewById(view, i);
                                                    if (textViewCustom4 != null) {
                                                        i = R.id.viewOnboardWelcome;
                                                        // Fetched as a plain View, because only its wrapping
                                                        // binding is stored.
                                                        View findChildViewById = ViewBindings.findChildViewById(view, i);
                                                        if (findChildViewById != null) {
                                                            // ViewOnboardWelcomeBinding.bind runs while the
                                                            // arguments are evaluated, before the constructor.
                                                            // If it throws, no holder is created.
                                                            // relativeLayout2 fills both the root and rootView
                                                            // slots.
                                                            return new VhInformationRecyclerviewBinding(relativeLayout2, buttonCustom, imageView, imageView2, relativeLayout, linearLayout, linearLayout2, linearLayout3, relativeLayout2, recyclerView, textViewCustom, textViewCustom2, textViewCustom3, textViewCustom4, ViewOnboardWelcomeBinding.bind(findChildViewById));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i names the lookup that failed. If tvQrcode is absent, for example, the message ends
        // with package:id/tvQrcode.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
