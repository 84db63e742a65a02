/*
 * Binds the vh_information_overview layout to one holder of 44 final references: the private root,
 * thirteen ImageViews, fifteen public LinearLayouts (one is the root again), a nested
 * ItemCompetencyBinding and fourteen TextViewCustom fields. inflate creates the view tree and
 * passes its root to bind. bind resolves the child IDs in a fixed order: icons, then layouts, then
 * a cast of the root, then texts. It stops with an exception at the first ID it cannot find. Only
 * when every lookup succeeds does it call the private constructor. The nested binding is built
 * during bind, so its own checks run before the remaining lookups.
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

/**
 * Every field is final and set once by the constructor, so a holder stays tied to the one view
 * tree it was bound to. A freshly inflated tree needs its own bind call and a new instance.
 */
public final class VhInformationOverviewBinding implements ViewBinding {
    /**
     * Backs getRoot(). The public rootView field holds this same instance, because bind passes one
     * cast view into both constructor slots.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * First ID that bind resolves. If it is absent, no other lookup runs and the exception names
     * iconActivity.
     */
    @NonNull
    public final ImageView iconActivity;

    /**
     * The icon fields are filled in alphabetical ID order from constructor parameters imageView
     * through imageView13. bind's locals carry the same names, so icons map one-to-one: iconAttach
     * comes from imageView2.
     */
    @NonNull
    public final ImageView iconAttach;

    @NonNull
    public final ImageView iconCheckin;

    @NonNull
    public final ImageView iconClassroom;

    @NonNull
    public final ImageView iconConference;

    @NonNull
    public final ImageView iconEcertificate;

    @NonNull
    public final ImageView iconLive;

    @NonNull
    public final ImageView iconMaterial;

    @NonNull
    public final ImageView iconPeriod;

    @NonNull
    public final ImageView iconSurvey;

    @NonNull
    public final ImageView iconTotal;

    @NonNull
    public final ImageView iconVerifying;

    /**
     * Thirteenth and last icon lookup. Once it is found, bind moves on to the layouts.
     */
    @NonNull
    public final ImageView iconViews;

    /**
     * Comes from bind's local linearLayout, but through the constructor parameter linearLayout2.
     * Layout locals are numbered one lower than the parameters, because the constructor's
     * linearLayout slot is the root.
     */
    @NonNull
    public final LinearLayout layoutActivity;

    @NonNull
    public final LinearLayout layoutAttach;

    /**
     * Has no icon or text field with the same suffix. It is still required, so if the ID
     * disappears from the layout, bind throws.
     */
    @NonNull
    public final LinearLayout layoutCheckby;

    @NonNull
    public final LinearLayout layoutCheckin;

    @NonNull
    public final LinearLayout layoutClassroom;

    /**
     * Holds a binding object, not a view. bind finds the child with ID layoutCompetency and wraps
     * it with ItemCompetencyBinding.bind. Any failure inside that nested bind propagates out of
     * this class's bind before the later lookups run.
     */
    @NonNull
    public final ItemCompetencyBinding layoutCompetency;

    /**
     * Filled from bind's local linearLayout6 through the constructor parameter linearLayout7. The
     * offset of one between locals and parameters holds on both sides of the nested binding.
     */
    @NonNull
    public final LinearLayout layoutConference;

    @NonNull
    public final LinearLayout layoutEcertificate;

    @NonNull
    public final LinearLayout layoutLive;

    @NonNull
    public final LinearLayout layoutMaterial;

    @NonNull
    public final LinearLayout layoutPeriod;

    @NonNull
    public final LinearLayout layoutSurvey;

    @NonNull
    public final LinearLayout layoutTotal;

    @NonNull
    public final LinearLayout layoutVerifying;

    /**
     * Last layout looked up. Right after it, bind casts the root and then starts on the text
     * views.
     */
    @NonNull
    public final LinearLayout layoutViews;

    /**
     * Same object as root. bind passes its cast local linearLayout15 both as the first constructor
     * argument and in the linearLayout16 slot.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Text fields come from textViewCustom through textViewCustom14 in alphabetical ID order. The
     * names match bind's locals, so unlike the layouts there is no offset.
     */
    @NonNull
    public final TextViewCustom tvActivity;

    @NonNull
    public final TextViewCustom tvAttach;

    /**
     * Its ID suffix, Certificate, differs from that of the related-looking iconEcertificate and
     * layoutEcertificate. Searches by a shared suffix will miss it.
     */
    @NonNull
    public final TextViewCustom tvCertificate;

    @NonNull
    public final TextViewCustom tvCheckin;

    @NonNull
    public final TextViewCustom tvClassroom;

    @NonNull
    public final TextViewCustom tvConference;

    @NonNull
    public final TextViewCustom tvLive;

    @NonNull
    public final TextViewCustom tvMaterial;

    @NonNull
    public final TextViewCustom tvPeriod;

    @NonNull
    public final TextViewCustom tvSurvey;

    /**
     * Eleventh text lookup, so it arrives as textViewCustom11. No icon or layout field shares its
     * suffix.
     */
    @NonNull
    public final TextViewCustom tvTitle;

    @NonNull
    public final TextViewCustom tvTotal;

    @NonNull
    public final TextViewCustom tvVerifying;

    /**
     * Final lookup in bind. Once it is found, the holder is constructed; if it is missing, the
     * exception names tvViews.
     */
    @NonNull
    public final TextViewCustom tvViews;

    /**
     * With no parent, the inflated root gets no layout parameters generated from a parent, and the
     * caller has to attach getRoot() somewhere itself.
     */
    @NonNull
    public static VhInformationOverviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent, when given, supplies layout parameters for the root. z decides whether the root
     * is also added to it.
     */
    @NonNull
    public static VhInformationOverviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false here, so inflate returns the layout root instead of viewGroup.
        // bind needs that root to look its children up.
        View inflate = layoutInflater.inflate(R.layout.vh_information_overview, viewGroup, false);
        // With z true, viewGroup must be non-null, since it is dereferenced without a check.
        // addView appends the root as the last child.
        if (z) {
            viewGroup.addView(inflate);
        }
        // All validation happens in bind, so both inflate overloads throw the same missing-view
        // exception for an incomplete layout.
        return bind(inflate);
    }

    /**
     * Returns the private root. The public rootView field would give the same object.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * Private, so bind is the only way to build a holder. The 44 arguments are positional and many
     * share a type. Adding, removing or reordering an ID means changing this parameter list and
     * the call in bind together; otherwise views land in the wrong fields with no compile error.
     */
    private VhInformationOverviewBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView imageView8, @NonNull ImageView imageView9, @NonNull ImageView imageView10, @NonNull ImageView imageView11, @NonNull ImageView imageView12, @NonNull ImageView imageView13, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6, @NonNull ItemCompetencyBinding itemCompetencyBinding, @NonNull LinearLayout linearLayout7, @NonNull LinearLayout linearLayout8, @NonNull LinearLayout linearLayout9, @NonNull LinearLayout linearLayout10, @NonNull LinearLayout linearLayout11, @NonNull LinearLayout linearLayout12, @NonNull LinearLayout linearLayout13, @NonNull LinearLayout linearLayout14, @NonNull LinearLayout linearLayout15, @NonNull LinearLayout linearLayout16, @NonNull TextViewCustom textViewCustom, @NonNull TextViewCustom textViewCustom2, @NonNull TextViewCustom textViewCustom3, @NonNull TextViewCustom textViewCustom4, @NonNull TextViewCustom textViewCustom5, @NonNull TextViewCustom textViewCustom6, @NonNull TextViewCustom textViewCustom7, @NonNull TextViewCustom textViewCustom8, @NonNull TextViewCustom textViewCustom9, @NonNull TextViewCustom textViewCustom10, @NonNull TextViewCustom textViewCustom11, @NonNull TextViewCustom textViewCustom12, @NonNull TextViewCustom textViewCustom13, @NonNull TextViewCustom textViewCustom14) {
        // The first argument is the cast layout root. It is stored here and again in rootView
        // further down.
        this.root = linearLayout;
        this.iconActivity = imageView;
        this.iconAttach = imageView2;
        this.iconCheckin = imageView3;
        this.iconClassroom = imageView4;
        this.iconConference = imageView5;
        this.iconEcertificate = imageView6;
        this.iconLive = imageView7;
        this.iconMaterial = imageView8;
        this.iconPeriod = imageView9;
        this.iconSurvey = imageView10;
        this.iconTotal = imageView11;
        this.iconVerifying = imageView12;
        this.iconViews = imageView13;
        // From here on, the layout parameters are numbered one higher than bind's locals. For
        // example, bind's linearLayout, the layoutActivity view, arrives as linearLayout2.
        this.layoutActivity = linearLayout2;
        this.layoutAttach = linearLayout3;
        this.layoutCheckby = linearLayout4;
        this.layoutCheckin = linearLayout5;
        this.layoutClassroom = linearLayout6;
        // The only assignment that stores a nested binding instead of a view. The binding was
        // fully built in bind before this constructor ran.
        this.layoutCompetency = itemCompetencyBinding;
        this.layoutConference = linearLayout7;
        this.layoutEcertificate = linearLayout8;
        this.layoutLive = linearLayout9;
        this.layoutMaterial = linearLayout10;
        this.layoutPeriod = linearLayout11;
        this.layoutSurvey = linearLayout12;
        this.layoutTotal = linearLayout13;
        this.layoutVerifying = linearLayout14;
        this.layoutViews = linearLayout15;
        // linearLayout16 is the root again. bind fills this slot with the same object it passes
        // first.
        this.rootView = linearLayout16;
        // Text parameters need no shift. textViewCustom is tvActivity, and textViewCustom14 is
        // tvViews.
        this.tvActivity = textViewCustom;
        this.tvAttach = textViewCustom2;
        this.tvCertificate = textViewCustom3;
        this.tvCheckin = textViewCustom4;
        this.tvClassroom = textViewCustom5;
        this.tvConference = textViewCustom6;
        this.tvLive = textViewCustom7;
        this.tvMaterial = textViewCustom8;
        this.tvPeriod = textViewCustom9;
        this.tvSurvey = textViewCustom10;
        this.tvTitle = textViewCustom11;
        this.tvTotal = textViewCustom12;
        this.tvVerifying = textViewCustom13;
        this.tvViews = textViewCustom14;
    }

    /**
     * Every lookup is nested inside the null check of the one before it. A missing ID therefore
     * skips all later lookups and drops straight through to the throw at the end.
     */
    @NonNull
    public static VhInformationOverviewBinding bind(@NonNull View view) {
        // i is reassigned before every lookup, so it always names the ID currently being searched.
        // The throw uses it to report the first missing view.
        int i = R.id.iconActivity;
        // findChildViewById searches the descendants of view, not view itself. The cast assumes
        // the view found under that ID is an ImageView.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.iconAttach;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.id.iconCheckin;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView3 != null) {
                    i = R.id.iconClassroom;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView4 != null) {
                        i = R.id.iconConference;
                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView5 != null) {
                            i = R.id.iconEcertificate;
                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView6 != null) {
                                i = R.id.iconLive;
                                ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView7 != null) {
                                    i = R.id.iconMaterial;
                                    ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (imageView8 != null) {
                                        i = R.id.iconPeriod;
                                        ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(view, i);
                                        if (imageView9 != null) {
                                            i = R.id.iconSurvey;
                                            ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(view, i);
                                            if (imageView10 != null) {
                                                i = R.id.iconTotal;
                                                ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                if (imageView11 != null) {
                                                    i = R.id.iconVerifying;
                                                    ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                    if (imageView12 != null) {
                                                        i = R.id.iconViews;
                                                        ImageView imageView13 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                        if (imageView13 != null) {
                                                            // Layout lookups begin. This local is linearLayout,
                                                            // but it is passed to the constructor's
                                                            // linearLayout2 parameter.
                                                            i = R.id.layoutActivity;
                                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                            if (linearLayout != null) {
                                                                i = R.id.layoutAttach;
                                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                if (linearLayout2 != null) {
                                                                    i = R.id.layoutCheckby;
                                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                    if (linearLayout3 != null) {
                                                                        i = R.id.layoutCheckin;
                                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                        if (linearLayout4 != null) {
                                                                            i = R.id.layoutClassroom;
                                                                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                            if (linearLayout5 != null) {
                                                                                i = R.id.layoutCompetency;
                                                                                // Looked up as a plain View because it is not stored
                                                                                // directly. Only its wrapping binding is kept.
                                                                                View findChildViewById = ViewBindings.findChildViewById(view, i);
                                                                                if (findChildViewById != null) {
                                                                                    // Runs the nested binding's own lookups immediately.
                                                                                    // If they fail, they throw from inside this call,
                                                                                    // and the message comes from ItemCompetencyBinding,
                                                                                    // not from this class.
                                                                                    ItemCompetencyBinding bind = ItemCompetencyBinding.bind(findChildViewById);
                                                                                    // Lookups continue after the nested binding. i still
                                                                                    // held layoutCompetency until this reassignment.
                                                                                    i = R.id.layoutConference;
                                                                                    LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                    if (linearLayout6 != null) {
                                                                                        i = R.id.layoutEcertificate;
                                                                                        LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                        if (linearLayout7 != null) {
                                                                                            i = R.id.layoutLive;
                                                                                            LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                            if (linearLayout8 != null) {
                                                                                                i = R.id.layoutMaterial;
                                                                                                LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (linearLayout9 != null) {
                                                                                                    i = R.id.layoutPeriod;
                                                                                                    LinearLayout linearLayout10 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                    if (linearLayout10 != null) {
                                                                                                        i = R.id.layoutSurvey;
                                                                                                        LinearLayout linearLayout11 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                        if (linearLayout11 != null) {
                                                                                                            i = R.id.layoutTotal;
                                                                                                            LinearLayout linearLayout12 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                            if (linearLayout12 != null) {
                                                                                                                i = R.id.layoutVerifying;
                                                                                                                LinearLayout linearLayout13 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                if (linearLayout13 != null) {
                                                                                                                    i = R.id.layoutViews;
                                                                                                                    LinearLayout linearLayout14 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                    if (linearLayout14 != null) {
                                                                                                                        // The root is cast, not searched for, and i is left
                                                                                                                        // unchanged. A root that is not a LinearLayout fails
                                                                                                                        // here with ClassCastException, after all the icon
                                                                                                                        // and layout lookups have succeeded.
                                                                                                                        LinearLayout linearLayout15 = (LinearLayout) view;
                                                                                                                        // Text view lookups begin. Each cast assumes the
                                                                                                                        // view is a TextViewCustom.
                                                                                                                        i = R.id.tvActivity;
                                                                                                                        TextViewCustom textViewCustom = (TextViewCustom) ViewBindings.findChildViewById(view, i);
                                                                                                                        if (textViewCustom != null) {
                                                                                                                            i = R.id.tvAttach;
                                                                                                                            TextViewCustom textViewCustom2 = (TextViewCustom) ViewBindings.findChildViewById(view, i);
                                                                                                                            if (textViewCustom2 != null) {
                                                                                                                                i = R.id.tvCertificate;
                                                                                                                                TextViewCustom textViewCustom3 = (TextViewCustom) ViewBindings.findChildViewById(view, i);
                                                                                                                                if (textViewCustom3 != null) {
                                                                                                                                    i = R.id.tvCheckin;
                                                                                                                                    TextViewCustom textViewCustom4 = (TextViewCustom) ViewBindings.findChildViewById(view, i);
                                                                                                                                    if (textViewCustom4 != null) {
                                                                                                                                        i = R.id.tvClassroom;
                                                                                                                                        TextViewCustom textViewCustom5 = (TextViewCustom) ViewBindings.findChildViewById(view, i);
                                                                                                                                        if (textViewCustom5 != null) {
                                                                                                                                            i = R.id.tvConference;
                                                                                                                                            TextViewCustom textViewCustom6 = (TextViewCustom) ViewBindings.findChildViewById(view, i);
                                                                                                                                            if (textViewCustom6 != null) {
                                                                                                                                                i = R.id.tvLive;
                                                                                                                                                TextViewCustom textViewCustom7 = (TextViewCustom) ViewBindings.findChildViewById(view, i);
                                                                                                                                                if (textViewCustom7 != null) {
                                                                                                                                                    i = R.id.tvMaterial;
                                                                                                                                                    TextViewCustom textViewCustom8 = (TextViewCustom) ViewBindings.findChildViewById(view, i);
                                                                                                                                                    if (textViewCustom8 != null) {
                                                                                                                                                        i = R.id.tvPeriod;
                                                                                                                                                        TextViewCustom textViewCustom9 = (TextViewCustom) ViewBindings.findChildViewById(view, i);
                                                                                                                                                        if (textViewCustom9 != null) {
                                                                                                                                                            i = R.id.tvSurvey;
                                                                                                                                                            TextViewCustom textViewCustom10 = (TextViewCustom) ViewBindings.findChildViewById(view, i);
                                                                                                                                                            if (textViewCustom10 != null) {
                                                                                                                                                                i = R.id.tvTitle;
                                                                                                                                                                TextViewCustom textViewCustom11 = (TextViewCustom) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                if (textViewCustom11 != null) {
                                                                                                                                                                    i = R.id.tvTotal;
                                                                                                                                                                    TextViewCustom textViewCustom12 = (TextViewCustom) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                    if (textViewCustom12 != null) {
                                                                                                                                                                        i = R.id.tvVerifying;
                                                                                                                                                                        TextViewCustom textViewCustom13 = (TextViewCustom) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                        if (textViewCustom13 != null) {
                                                                                                                                                                            // Last check. Only a non-null result reaches the
                                                                                                                                                                            // constructor call below.
                                                                                                                                                                            i = R.id.tvViews;
                                                                                                                                                                            TextViewCustom textViewCustom14 = (TextViewCustom) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                            if (textViewCustom14 != null) {
                                                                                                                                                                                // linearLayout15 appears twice, as the first
                                                                                                                                                                                // argument and as the thirtieth, so root and
                                                                                                                                                                                // rootView are one object. bind is the
                                                                                                                                                                                // ItemCompetencyBinding built earlier.
                                                                                                                                                                                return new VhInformationOverviewBinding(linearLayout15, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, imageView12, imageView13, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, bind, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, linearLayout11, linearLayout12, linearLayout13, linearLayout14, linearLayout15, textViewCustom, textViewCustom2, textViewCustom3, textViewCustom4, textViewCustom5, textViewCustom6, textViewCustom7, textViewCustom8, textViewCustom9, textViewCustom10, textViewCustom11, textViewCustom12, textViewCustom13, textViewCustom14);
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
                }
            }
        }
        // Reached only when a lookup returned null. If iconAttach were missing, for example, i
        // would be R.id.iconAttach and the message would end with package:id/iconAttach.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
