/*
 * Holds typed references to the child views of the flashcard list card layout, so callers can
 * reach them without repeated lookups. inflate builds the hierarchy from
 * R.layout.view_flashcard_list_card and passes its root to bind. bind looks up each required child
 * by id in a fixed order and hands them all to the private constructor. If a lookup returns null,
 * bind stops at that id and throws a NullPointerException naming its resource. The root must be a
 * ConstraintLayout, and it is exposed both by getRoot and as layoutSuperCard.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;

public final class ViewFlashcardListCardBinding implements ViewBinding {

    /**
     * The same object as layoutSuperCard; it is kept private and reached through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnCheck1;

    @NonNull
    public final ImageView btnCheck2;

    @NonNull
    public final ImageView btnCheck3;

    @NonNull
    public final ImageView btnCheck4;

    @NonNull
    public final FrameLayout frameLayoutt;

    @NonNull
    public final ImageView imgClose;

    /**
     * Despite the layout-style name, this is a TextViewCustom found under the id layout_Add_Card.
     */
    @NonNull
    public final TextViewCustom layoutAddCard;

    @NonNull
    public final RelativeLayout layoutCard;

    @NonNull
    public final ConstraintLayout layoutQuestion1;

    @NonNull
    public final ConstraintLayout layoutQuestion2;

    @NonNull
    public final ConstraintLayout layoutQuestion3;

    @NonNull
    public final ConstraintLayout layoutQuestion4;

    @NonNull
    public final LinearLayout layoutQuiz;

    /**
     * Not found by id: bind casts the root view itself into this field.
     */
    @NonNull
    public final ConstraintLayout layoutSuperCard;

    @NonNull
    public final TextViewCustom tvAddQuestion;

    @NonNull
    public final TextViewCustom tvDescription;

    @NonNull
    public final TextViewCustom tvQuestion1;

    @NonNull
    public final TextViewCustom tvQuestion2;

    @NonNull
    public final TextViewCustom tvQuestion3;

    @NonNull
    public final TextViewCustom tvQuestion4;

    @NonNull
    public final TextViewCustom tvTitle;

    /**
     * Private, so instances come only from bind, which passes a value for every argument only
     * after all lookups have succeeded.
     */
    private ViewFlashcardListCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnCheck1, @NonNull ImageView btnCheck2,
            @NonNull ImageView btnCheck3, @NonNull ImageView btnCheck4,
            @NonNull FrameLayout frameLayoutt, @NonNull ImageView imgClose,
            @NonNull TextViewCustom layoutAddCard, @NonNull RelativeLayout layoutCard,
            @NonNull ConstraintLayout layoutQuestion1, @NonNull ConstraintLayout layoutQuestion2,
            @NonNull ConstraintLayout layoutQuestion3, @NonNull ConstraintLayout layoutQuestion4,
            @NonNull LinearLayout layoutQuiz, @NonNull ConstraintLayout layoutSuperCard,
            @NonNull TextViewCustom tvAddQuestion, @NonNull TextViewCustom tvDescription,
            @NonNull TextViewCustom tvQuestion1, @NonNull TextViewCustom tvQuestion2,
            @NonNull TextViewCustom tvQuestion3, @NonNull TextViewCustom tvQuestion4,
            @NonNull TextViewCustom tvTitle) {
        this.rootView = rootView;
        this.btnCheck1 = btnCheck1;
        this.btnCheck2 = btnCheck2;
        this.btnCheck3 = btnCheck3;
        this.btnCheck4 = btnCheck4;
        this.frameLayoutt = frameLayoutt;
        this.imgClose = imgClose;
        this.layoutAddCard = layoutAddCard;
        this.layoutCard = layoutCard;
        this.layoutQuestion1 = layoutQuestion1;
        this.layoutQuestion2 = layoutQuestion2;
        this.layoutQuestion3 = layoutQuestion3;
        this.layoutQuestion4 = layoutQuestion4;
        this.layoutQuiz = layoutQuiz;
        this.layoutSuperCard = layoutSuperCard;
        this.tvAddQuestion = tvAddQuestion;
        this.tvDescription = tvDescription;
        this.tvQuestion1 = tvQuestion1;
        this.tvQuestion2 = tvQuestion2;
        this.tvQuestion3 = tvQuestion3;
        this.tvQuestion4 = tvQuestion4;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFlashcardListCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated root gets no layout params from a parent
        // and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFlashcardListCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned View is the layout root rather than
        // the parent, which bind needs; the parent is used only to build layout params. An
        // attachToParent of true requires a non-null parent, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.view_flashcard_list_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFlashcardListCardBinding bind(@NonNull View rootView) {
        // Holds the id last tried, so when a break leaves the labeled block it names the view that
        // was not found.
        int id;
        // Any break jumps past the return to the throw below; only when every lookup succeeds does
        // the block return a binding.
        missingId: {
            id = R.id.btnCheck1;
            // findChildViewById returns null when no child has this id. The result is assigned to
            // an ImageView, so a view of another class with this id fails with a
            // ClassCastException instead of the missing-id error.
            ImageView btnCheck1 = ViewBindings.findChildViewById(rootView, id);
            if (btnCheck1 == null) {
                break missingId;
            }

            id = R.id.btnCheck2;
            ImageView btnCheck2 = ViewBindings.findChildViewById(rootView, id);
            if (btnCheck2 == null) {
                break missingId;
            }

            id = R.id.btnCheck3;
            ImageView btnCheck3 = ViewBindings.findChildViewById(rootView, id);
            if (btnCheck3 == null) {
                break missingId;
            }

            id = R.id.btnCheck4;
            ImageView btnCheck4 = ViewBindings.findChildViewById(rootView, id);
            if (btnCheck4 == null) {
                break missingId;
            }

            id = R.id.frameLayoutt;
            FrameLayout frameLayoutt = ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutt == null) {
                break missingId;
            }

            id = R.id.imgClose;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            // Resource ids and field names are spelled differently here (layout_Add_Card against
            // layoutAddCard), so search the layout file by the id shown.
            id = R.id.layout_Add_Card;
            TextViewCustom layoutAddCard = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddCard == null) {
                break missingId;
            }

            id = R.id.layout_card;
            RelativeLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
            if (layoutCard == null) {
                break missingId;
            }

            id = R.id.layoutQuestion1;
            ConstraintLayout layoutQuestion1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutQuestion1 == null) {
                break missingId;
            }

            id = R.id.layoutQuestion2;
            ConstraintLayout layoutQuestion2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutQuestion2 == null) {
                break missingId;
            }

            id = R.id.layoutQuestion3;
            ConstraintLayout layoutQuestion3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutQuestion3 == null) {
                break missingId;
            }

            id = R.id.layoutQuestion4;
            ConstraintLayout layoutQuestion4 = ViewBindings.findChildViewById(rootView, id);
            if (layoutQuestion4 == null) {
                break missingId;
            }

            id = R.id.layout_quiz;
            LinearLayout layoutQuiz = ViewBindings.findChildViewById(rootView, id);
            if (layoutQuiz == null) {
                break missingId;
            }

            // Assumes the root is a ConstraintLayout; any other root class throws a
            // ClassCastException before the remaining lookups run.
            ConstraintLayout layoutSuperCard = (ConstraintLayout) rootView;

            id = R.id.tvAddQuestion;
            TextViewCustom tvAddQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvAddQuestion == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextViewCustom tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvQuestion1;
            TextViewCustom tvQuestion1 = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestion1 == null) {
                break missingId;
            }

            id = R.id.tvQuestion2;
            TextViewCustom tvQuestion2 = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestion2 == null) {
                break missingId;
            }

            id = R.id.tvQuestion3;
            TextViewCustom tvQuestion3 = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestion3 == null) {
                break missingId;
            }

            id = R.id.tvQuestion4;
            TextViewCustom tvQuestion4 = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestion4 == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextViewCustom tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast again for rootView, so rootView and layoutSuperCard refer to the
            // same view.
            return new ViewFlashcardListCardBinding((ConstraintLayout) rootView, btnCheck1,
                    btnCheck2, btnCheck3, btnCheck4, frameLayoutt, imgClose, layoutAddCard,
                    layoutCard, layoutQuestion1, layoutQuestion2, layoutQuestion3, layoutQuestion4,
                    layoutQuiz, layoutSuperCard, tvAddQuestion, tvDescription, tvQuestion1,
                    tvQuestion2, tvQuestion3, tvQuestion4, tvTitle);
        }
        // getResourceName turns the int id into a package:type/name string. For example, a missing
        // tvTitle produces "Missing required view with ID: com.talsazo.hrd:id/tvTitle".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
