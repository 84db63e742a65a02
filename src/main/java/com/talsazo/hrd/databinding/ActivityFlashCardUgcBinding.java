/*
 * Gives typed, non-null access to the views of the activity_flash_card_ugc layout, so callers need
 * no findViewById calls or casts of their own. Either inflate overload turns the layout resource
 * into a view tree and passes its root to bind. bind looks up each required child by id, casts it
 * to its declared type, and stops with an exception at the first one it cannot find. Only when
 * every lookup succeeds does bind call the private constructor, which copies the views into final
 * fields, and the root stays reachable through getRoot. The included toolbar is held as its own
 * nested binding rather than as a plain view.
 */
package com.talsazo.hrd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsazo.core.view.EditTextCustom;
import com.talsazo.core.view.TextViewCustom;
import com.talsazo.hrd.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.santalu.emptyview.EmptyView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are created only by bind, since the constructor is private, so every instance carries
 * a non-null value in each of its 58 public fields and in the root. The fields are final and never
 * change after construction, though the views they point to stay mutable. The binding holds
 * references to the whole view tree, so keeping a binding alive longer than its screen also keeps
 * that tree in memory.
 */
public final class ActivityFlashCardUgcBinding implements ViewBinding {
    /**
     * A ConstraintLayout helper and the first lookup in bind. A root with no children, or one
     * lacking this id, therefore fails with an exception naming barrier before any other view is
     * checked.
     */
    public final Barrier barrier;
    /**
     * bgContentId and thumbImageView share the ShapeableImageView type. If the layout declares
     * either one as a plain ImageView, bind throws ClassCastException rather than the missing-view
     * exception.
     */
    public final ShapeableImageView bgContentId;
    public final LinearLayout bottomLayout;
    /**
     * From here on most fields are TextViewCustom, 33 of them in all. With so many sharing one
     * type, the compiler cannot catch two of them being swapped in the constructor call, and a
     * swap would silently point a field at the wrong view.
     */
    public final TextViewCustom categorySelect;
    public final TextViewCustom categoryTitleTextView;
    public final TextViewCustom contentIdTextView;
    public final TextViewCustom contentIdTitleTextView;
    public final TextViewCustom createByTextView;
    public final TextViewCustom createByTitleTextView;
    /**
     * One of only two EditTextCustom fields, the other being nameEditText. The cast in bind
     * requires the layout to use that class or a subclass under this id.
     */
    public final EditTextCustom descEditText;
    public final TextViewCustom descTitleTextView;
    public final TextViewCustom descriptionCharacterLimitTextView;
    public final TextViewCustom estimateTimeTitleTextView;
    public final FrameLayout frameLayout;
    /**
     * Typed TextViewCustom although the name ends in Button, as with submitButton. The binding
     * only stores the reference, so any tap handling has to be attached by the caller.
     */
    public final TextViewCustom goToMaterialButton;
    /**
     * imgMinus and imgPlus are ImageView, while the similarly named imgMinusTime and imgPlusTime
     * are LinearLayoutCompat containers. Changing a view's class in the layout means changing the
     * field type, the constructor parameter and the cast in bind together.
     */
    public final ImageView imgMinus;
    public final LinearLayoutCompat imgMinusTime;
    public final ImageView imgPlus;
    public final LinearLayoutCompat imgPlusTime;
    public final ImageView imgRequestStatus;
    public final ImageView imgStatus;
    public final ImageView imgUpload;
    /**
     * Holds the binding built from the included toolbar layout, not the included view itself. bind
     * finds that view, passes it to ViewToolbarBinding.bind and then keeps only the result, so
     * code that needs the toolbar must go through this object.
     */
    public final ViewToolbarBinding includeToolBar;
    public final LinearLayout layoutEstimateTime;
    public final FlexboxLayout layoutFlexboxItemTag;
    public final LinearLayout layoutRequestStatus;
    public final LinearLayout layoutStatus;
    public final LinearLayout layoutTag;
    /**
     * Typed as EmptyView from a third-party library, so the cast in bind ties the layout to that
     * class or a subclass.
     */
    public final EmptyView loadingView;
    public final TextViewCustom nameCharacterLimitTextView;
    public final EditTextCustom nameEditText;
    public final TextViewCustom nameTitleTextView;
    public final TextViewCustom optionalTextView;
    public final TextViewCustom requestStatusTextView;
    public final TextViewCustom requestStatusTitleTextView;
    /**
     * Private, unlike every other field, and exposed only through getRoot. It is the view handed
     * to bind rather than a child found by id, so it needs no lookup and is never part of the
     * missing-view check.
     */
    private final ConstraintLayout rootView;
    public final TextViewCustom showInputTag;
    public final TextViewCustom showInputText;
    public final TextViewCustom statusTextView;
    public final TextViewCustom statusTitleTextView;
    public final TextViewCustom submitButton;
    public final TextViewCustom tagTitleTextView;
    public final ShapeableImageView thumbImageView;
    public final TextViewCustom tvEmojiValidate;
    public final TextViewCustom tvEstimateTime;
    public final TextViewCustom tvStatusDesc;
    public final TextViewCustom tvTagRequire;
    public final TextViewCustom tvTagSelect;
    public final TextViewCustom tvWarningEmoji;
    public final TextViewCustom tvWarningEmpty;
    public final TextViewCustom tvWarningEmptyMessage;
    public final TextViewCustom tvWarningLimit;
    public final TextViewCustom tvestimateTimeUgc;
    public final TextViewCustom updateDateTextView;
    public final TextViewCustom updateDateTitleTextView;
    /**
     * The one child field typed as plain View. bind fetches it without a cast, so any widget class
     * under that id is accepted, and callers must cast it themselves to use type-specific methods.
     */
    public final View view2;
    public final ConstraintLayout viewContentId;
    public final ConstraintLayout viewWarning;
    /**
     * Last of the 58 child fields. Fields, constructor parameters and assignments all keep the
     * same order as the lookups in bind, except that rootView is the first constructor parameter
     * instead of sitting in its alphabetical field slot.
     */
    public final ConstraintLayout viewWarningEmoji2;

    /**
     * Shortcut for inflating without a parent. It forwards null and false, so the three-argument
     * overload never reaches parent.addView. With no parent, LayoutInflater has nothing to build
     * LayoutParams from, so the root's layout_ attributes are not turned into LayoutParams.
     */
    public static ActivityFlashCardUgcBinding inflate(LayoutInflater inflater) {
        // The returned binding's root has no parent yet, so the caller decides where it goes.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false. With a null parent and true, the
     * addView call throws NullPointerException after inflation has already happened.
     */
    public static ActivityFlashCardUgcBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false is passed here on purpose. LayoutInflater then returns the inflated root itself,
        // whereas true would return parent, and bind needs the layout root. A non-null parent is
        // still used to create LayoutParams for the root, so passing the real parent with false
        // gives a correctly parameterised root that can be added later.
        View root = inflater.inflate(R.layout.activity_flash_card_ugc, parent, false);
        // The flag only decides whether to add the root. parent was already used above for
        // LayoutParams whenever it was non-null.
        if (attachToParent) {
            // Attaching by hand keeps the return value the layout root in both branches. The root
            // is appended after parent's existing children and keeps the LayoutParams created
            // during inflation.
            parent.addView(root);
        }
        // Binding runs after the optional addView. When a required child is missing, the exception
        // is therefore thrown while the root is already attached to parent.
        return bind(root);
    }

    /**
     * Builds a binding from an already inflated layout root. All 58 listed children are required.
     * The first absent one ends the method with NullPointerException, and no partially filled
     * binding is ever returned. The lookups run in ASCII order of the id names, with uppercase
     * before lowercase, so tvestimateTimeUgc comes after tvWarningEmoji. That order decides which
     * id is reported when several are missing. rootView must also be a ConstraintLayout, because
     * it is cast when the binding is built.
     */
    public static ActivityFlashCardUgcBinding bind(View rootView) {
        // i always holds the id of the lookup about to run or just run, and only the throw at the
        // end reads it. Initialising it to the first id matters: if barrier is missing, none of
        // the later assignments happen, and the message still names barrier.
        int i = R.id.barrier;
        // Each lookup searches the tree under rootView by id and casts the result. A missing view
        // comes back null and is handled by the if below. A view of the wrong class fails the cast
        // right here with ClassCastException, which is never turned into the missing-view message.
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier);
        // Every success nests one level deeper, and only the innermost block returns. A null at
        // any level skips all remaining lookups and falls out through the closing braces to the
        // throw, so the order of these blocks decides which missing id gets reported.
        if (barrier != null) {
            // Updating i before each lookup is what ties the final message to the failing view.
            // Example: if bottomLayout is absent, i becomes R.id.bottomLayout, that lookup returns
            // null and its if is skipped. The throw then reports bottomLayout, even though barrier
            // and bgContentId were found.
            i = R.id.bgContentId;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.bgContentId);
            if (shapeableImageView != null) {
                i = R.id.bottomLayout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bottomLayout);
                if (linearLayout != null) {
                    i = R.id.categorySelect;
                    TextViewCustom textViewCustom = (TextViewCustom) ViewBindings.findChildViewById(rootView, R.id.categorySelect);
                    if (textViewCustom != null) {
                        i = R.id.categoryTitleTextView;
                        TextViewCustom textViewCustom2 = (TextViewCustom) ViewBindings.findChildViewById(rootView, R.id.categoryTitleTextView);
                        if (textViewCustom2 != null) {
                            i = R.id.contentIdTextView;
                            TextViewCustom textViewCustom3 = (TextViewCustom) ViewBindings.findChildViewById(rootView, R.id.contentIdTextView);
                            if (textViewCustom3 != null) {
                                i = R.id.contentIdTitleTextView;
                                TextViewCustom textViewCustom4 = (TextViewCustom) ViewBindings.findChildViewById(rootView, R.id.contentIdTitleTextView);
                                if (textViewCustom4 != null) {
                                    i = R.id.createByTextView;
                                    TextViewCustom textViewCustom5 = (TextViewCustom) ViewBindings.findChildViewById(rootView, R.id.createByTextView);
                                    if (textViewCustom5 != null) {
                                        i = R.id.createByTitleTextView;
                                        TextViewCustom textViewCustom6 = (TextViewCustom) ViewBindings.findChildViewById(rootView, R.id.createByTitleTextView);
                                        if (textViewCustom6 != null) {
                                            i = R.id.descEditText;
                                            // First cast to a project view class rather than a
                                            // platform one. If the layout used a plain EditText
                                            // here, this line would throw ClassCastException,
                                            // because a cast only succeeds for the declared class
                                            // or a subclass.
                                            EditTextCustom editTextCustom = (EditTextCustom) ViewBindings.findChildViewById(rootView, R.id.descEditText);
                                            if (editTextCustom != null) {
                                                i = R.id.descTitleTextView;
                                                TextViewCustom textViewCustom7 = (TextViewCustom) ViewBindings.findChildViewById(rootView, R.id.descTitleTextView);
                                                if (textViewCustom7 != null) {
                                                    i = R.id.descriptionCharacterLimitTextView;
                                                    TextViewCustom textViewCustom8 = (TextViewCustom) ViewBindings.findChildViewById(rootView, R.id.descriptionCharacterLimitTextView);
                                                    if (textViewCustom8 != null) {
                                                        i = R.id.estimateTimeTitleTextView;
                                                        TextViewCustom textViewCustom9 = (TextViewCustom) ViewBindings.findChildViewById(rootView, R.id.estimateTimeTitleTextView);
                                                        if (textViewCustom9 != null) {
                                                            i = R.id.frameLayout;
                                                            // frameLayout is the only FrameLayout child. Its id
                                                            // matching its class name has no effect on the
                                                            // lookup.
                                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frameLayout);
                                                            if (frameLayout != null) {
                                                                i = R.id.goToMaterialButton;
                                                                TextViewCustom textViewCustom10 = (TextViewCustom) ViewBindings.findChildViewById(rootView, R.id.goToMaterialButton);
                                                                if (textViewCustom10 != null) {
                                                                    i = R.id.imgMinus;
                                                                    // First of five lookups cast to plain ImageView, so
                                                                    // any ImageView subclass in the layout also passes
                                                                    // this cast.
                                                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgMinus);
                                                                    if (imageView != null) {
                                                                        i = R.id.imgMinusTime;
                                                                        // Cast to LinearLayoutCompat although the id begins
                                                                        // with img. A plain LinearLayout under this id would
                                                                        // fail the cast, because LinearLayout is not a
                                                                        // LinearLayoutCompat.
                                                                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.imgMinusTime);
                                                                        if (linearLayoutCompat != null) {
                                                                            i = R.id.imgPlus;
                                                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgPlus);
                                                                            if (imageView2 != null) {
                                                                                i = R.id.imgPlusTime;
                                                                                LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.imgPlusTime);
                                                                                if (linearLayoutCompat2 != null) {
                                                                                    i = R.id.imgRequestStatus;
                                                                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgRequestStatus);
                                                                                    if (imageView3 != null) {
                                                                                        i = R.id.imgStatus;
                                                                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgStatus);
                                                                                        if (imageView4 != null) {
                                                                                            i = R.id.imgUpload;
                                                                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgUpload);
                                                                                            if (imageView5 != null) {
                                                                                                i = R.id.includeToolBar;
                                                                                                // No cast here. The included layout's root is taken
                                                                                                // as a plain View, whatever its class, and handed as
                                                                                                // it is to ViewToolbarBinding.bind.
                                                                                                View findChildViewById = ViewBindings.findChildViewById(rootView, R.id.includeToolBar);
                                                                                                if (findChildViewById != null) {
                                                                                                    // bind here is a local variable holding the nested
                                                                                                    // binding, not a call to this class's bind. Java
                                                                                                    // keeps variable and method names apart, so the
                                                                                                    // shadowing compiles. i still equals
                                                                                                    // R.id.includeToolBar during this call, but an
                                                                                                    // exception thrown from it propagates directly
                                                                                                    // instead of reaching the message at the end.
                                                                                                    ViewToolbarBinding bind = ViewToolbarBinding.bind(findChildViewById);
                                                                                                    // Lookups resume only after the nested binding
                                                                                                    // exists, so the toolbar step completes before any
                                                                                                    // of the remaining ids in this layout are checked.
                                                                                                    i = R.id.layoutEstimateTime;
                                                                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutEstimateTime);
                                                                                                    if (linearLayout2 != null) {
                                                                                                        i = R.id.layoutFlexboxItemTag;
                                                                                                        // FlexboxLayout comes from an external library. The
                                                                                                        // layout must declare that class or a subclass under
                                                                                                        // this id, or the cast throws ClassCastException.
                                                                                                        FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(rootView, R.id.layoutFlexboxItemTag);
                                                                                                        if (flexboxLayout != null) {
                                                                                                            i = R.id.layoutRequestStatus;
                                                                                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutRequestStatus);
                                                                                                            if (linearLayout3 != null) {
                                                                                                                i = R.id.layoutStatus;
                                                                                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutStatus);
                                                                                                                if (linearLayout4 != null) {
                                                                                                                    i = R.id.layoutTag;
                                                                                                                    LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutTag);
                                                                                                                    if (linearLayout5 != null) {
                                                                                                                        i = R.id.loadingView;
                                                                                                                        // The EmptyView cast follows the same rule as the
                                                                                                                        // other library types: only that class or a subclass
                                                                                                                        // passes.
                                                                                                                        EmptyView emptyView = (EmptyView) ViewBindings.findChildViewById(rootView, R.id.loadingView);
                                                                                                                        if (emptyView != null) {
                                                                                                                            i = R.id.nameCharacterLimitTextView;
                                                                                                                            TextViewCustom textViewCustom11 = (TextViewCustom) ViewBindings.findChildViewById(rootView, R.id.nameCharacterLimitTextView);
                                                                                                                            if (textViewCustom11 != null) {
                                                                                                                                i = R.id.nameEditText;
                                                                                                                                // Second EditTextCustom lookup. Because descEditText
                                                                                                                                // is checked earlier, a layout lacking both reports
                                                                                                                                // descEditText, not nameEditText.
                                                                                                                                EditTextCustom editTextCustom2 = (EditTextCustom) ViewBindings.findChildViewById(rootView, R.id.nameEditText);
                                                                                                                                if (editTextCustom2 != null) {
                                                                                                                                    i = R.id.nameTitleTextView;
                                                                                                                                    TextViewCustom textViewCustom12 = (TextViewCustom) ViewBindings.findChildViewById(rootView, R.id.nameTitleTextView);
                                                                                                                                    if (textViewCustom12 != null) {
                                                                                                                                        i = R.id.optionalTextView;
                                                                                                                                        TextViewCustom textViewCustom13 = (TextViewCustom) ViewBindings.findChildViewById(rootView, R.id.optionalTextView);
                                                                                                                                        if (textViewCustom13 != null) {
                                                                                                                                            i = R.id.requestStatusTextView;
                                                                                                                                            TextViewCustom textViewCustom14 = (TextViewCustom) ViewBindings.findChildViewById(rootView, R.id.requestStatusTextView);
                                                                                                                                            if (textViewCustom14 != null) {
                                                                                                                                                i = R.id.requestStatusTitleTextView;
                                                                                                                                                TextViewCustom textViewCustom15 = (TextViewCustom) ViewBindings.findChildViewById(rootView, R.id.requestStatusTitleTextView);
                                                                                                                                                if (textViewCustom15 != null) {
                                                                                                                                                    i = R.id.showInputTag;
                                                                                                                                                    TextViewCustom textViewCustom16 = (TextViewCustom) ViewBindings.findChildViewById(rootView, R.id.showInputTag);
                                                                                                                                                    if (textViewCustom16 != null) {
                                                                                                                                                        i = R.id.showInputText;
                                                                                                                                                        TextViewCustom textViewCustom17 = (TextViewCustom) ViewBindings.findChildViewById(rootView, R.id.showInputText);
                                                                                                                                                        if (textViewCustom17 != null) {
                                                                                                                                                            i = R.id.statusTextView;
                                                                                                                                                            TextViewCustom textViewCustom18 = (TextViewCustom) ViewBindings.findChildViewById(rootView, R.id.statusTextView);
                                                                                                                                                            if (textViewCustom18 != null) {
                                                                                                                                                                i = R.id.statusTitleTextView;
                                                                                                                                                                TextViewCustom textViewCustom19 = (TextViewCustom) ViewBindings.findChildViewById(rootView, R.id.statusTitleTextView);
                                                                                                                                                                if (textViewCustom19 != null) {
                                                                                                                                                                    i = R.id.submitButton;
                                                                                                                                                                    // submitButton is cast to TextViewCustom. A platform
                                                                                                                                                                    // Button under this id would throw
                                                                                                                                                                    // ClassCastException here, despite what the name
                                                                                                                                                                    // suggests.
                                                                                                                                                                    TextViewCustom textViewCustom20 = (TextViewCustom) ViewBindings.findChildViewById(rootView, R.id.submitButton);
                                                                                                                                                                    if (textViewCustom20 != null) {
                                                                                                                                                                        i = R.id.tagTitleTextView;
                                                                                                                                                                        TextViewCustom textViewCustom21 = (TextViewCustom) ViewBindings.findChildViewById(rootView, R.id.tagTitleTextView);
                                                                                                                                                                        if (textViewCustom21 != null) {
                                                                                                                                                                            i = R.id.thumbImageView;
                                                                                                                                                                            // Second ShapeableImageView after bgContentId. Both
                                                                                                                                                                            // reach the constructor with the same type, so their
                                                                                                                                                                            // argument positions, not their types, decide which
                                                                                                                                                                            // field gets which view.
                                                                                                                                                                            ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.thumbImageView);
                                                                                                                                                                            if (shapeableImageView2 != null) {
                                                                                                                                                                                i = R.id.tvEmojiValidate;
                                                                                                                                                                                TextViewCustom textViewCustom22 = (TextViewCustom) ViewBindings.findChildViewById(rootView, R.id.tvEmojiValidate);
                                                                                                                                                                                if (textViewCustom22 != null) {
                                                                                                                                                                                    i = R.id.tvEstimateTime;
                                                                                                                                                                                    TextViewCustom textViewCustom23 = (TextViewCustom) ViewBindings.findChildViewById(rootView, R.id.tvEstimateTime);
                                                                                                                                                                                    if (textViewCustom23 != null) {
                                                                                                                                                                                        i = R.id.tvStatusDesc;
                                                                                                                                                                                        TextViewCustom textViewCustom24 = (TextViewCustom) ViewBindings.findChildViewById(rootView, R.id.tvStatusDesc);
                                                                                                                                                                                        if (textViewCustom24 != null) {
                                                                                                                                                                                            i = R.id.tvTagRequire;
                                                                                                                                                                                            TextViewCustom textViewCustom25 = (TextViewCustom) ViewBindings.findChildViewById(rootView, R.id.tvTagRequire);
                                                                                                                                                                                            if (textViewCustom25 != null) {
                                                                                                                                                                                                i = R.id.tvTagSelect;
                                                                                                                                                                                                TextViewCustom textViewCustom26 = (TextViewCustom) ViewBindings.findChildViewById(rootView, R.id.tvTagSelect);
                                                                                                                                                                                                if (textViewCustom26 != null) {
                                                                                                                                                                                                    i = R.id.tvWarningEmoji;
                                                                                                                                                                                                    TextViewCustom textViewCustom27 = (TextViewCustom) ViewBindings.findChildViewById(rootView, R.id.tvWarningEmoji);
                                                                                                                                                                                                    if (textViewCustom27 != null) {
                                                                                                                                                                                                        i = R.id.tvWarningEmpty;
                                                                                                                                                                                                        // Local names jump from textViewCustom27 to
                                                                                                                                                                                                        // textViewCustom31 here, and 28 to 30 come later, so
                                                                                                                                                                                                        // the suffixes do not follow lookup order. What
                                                                                                                                                                                                        // matters is argument position at the constructor
                                                                                                                                                                                                        // call, where 31, 32 and 33 follow 27 and come
                                                                                                                                                                                                        // before 28.
                                                                                                                                                                                                        TextViewCustom textViewCustom31 = (TextViewCustom) ViewBindings.findChildViewById(rootView, R.id.tvWarningEmpty);
                                                                                                                                                                                                        if (textViewCustom31 != null) {
                                                                                                                                                                                                            i = R.id.tvWarningEmptyMessage;
                                                                                                                                                                                                            TextViewCustom textViewCustom32 = (TextViewCustom) ViewBindings.findChildViewById(rootView, R.id.tvWarningEmptyMessage);
                                                                                                                                                                                                            if (textViewCustom32 != null) {
                                                                                                                                                                                                                i = R.id.tvWarningLimit;
                                                                                                                                                                                                                TextViewCustom textViewCustom33 = (TextViewCustom) ViewBindings.findChildViewById(rootView, R.id.tvWarningLimit);
                                                                                                                                                                                                                if (textViewCustom33 != null) {
                                                                                                                                                                                                                    // tvestimateTimeUgc, with a lowercase e, is a
                                                                                                                                                                                                                    // separate id from tvEstimateTime. Both are
                                                                                                                                                                                                                    // TextViewCustom, so confusing the two names
                                                                                                                                                                                                                    // compiles and binds the wrong view.
                                                                                                                                                                                                                    i = R.id.tvestimateTimeUgc;
                                                                                                                                                                                                                    TextViewCustom textViewCustom28 = (TextViewCustom) ViewBindings.findChildViewById(rootView, R.id.tvestimateTimeUgc);
                                                                                                                                                                                                                    if (textViewCustom28 != null) {
                                                                                                                                                                                                                        i = R.id.updateDateTextView;
                                                                                                                                                                                                                        TextViewCustom textViewCustom29 = (TextViewCustom) ViewBindings.findChildViewById(rootView, R.id.updateDateTextView);
                                                                                                                                                                                                                        if (textViewCustom29 != null) {
                                                                                                                                                                                                                            i = R.id.updateDateTitleTextView;
                                                                                                                                                                                                                            TextViewCustom textViewCustom30 = (TextViewCustom) ViewBindings.findChildViewById(rootView, R.id.updateDateTitleTextView);
                                                                                                                                                                                                                            if (textViewCustom30 != null) {
                                                                                                                                                                                                                                i = R.id.view2;
                                                                                                                                                                                                                                // Fetched without a cast, like includeToolBar, so
                                                                                                                                                                                                                                // only absence can make this step fail. Any view
                                                                                                                                                                                                                                // class under this id is accepted.
                                                                                                                                                                                                                                View findChildViewById2 = ViewBindings.findChildViewById(rootView, R.id.view2);
                                                                                                                                                                                                                                if (findChildViewById2 != null) {
                                                                                                                                                                                                                                    i = R.id.viewContentId;
                                                                                                                                                                                                                                    // The three ConstraintLayout children end the lookup
                                                                                                                                                                                                                                    // chain. A missing one is reported only when every
                                                                                                                                                                                                                                    // earlier child was found.
                                                                                                                                                                                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.viewContentId);
                                                                                                                                                                                                                                    if (constraintLayout != null) {
                                                                                                                                                                                                                                        i = R.id.viewWarning;
                                                                                                                                                                                                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.viewWarning);
                                                                                                                                                                                                                                        if (constraintLayout2 != null) {
                                                                                                                                                                                                                                            i = R.id.viewWarningEmoji2;
                                                                                                                                                                                                                                            // Last lookup. When it succeeds, i is never read and
                                                                                                                                                                                                                                            // the method returns from inside the innermost
                                                                                                                                                                                                                                            // block.
                                                                                                                                                                                                                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.viewWarningEmoji2);
                                                                                                                                                                                                                                            if (constraintLayout3 != null) {
                                                                                                                                                                                                                                                // Arguments are positional and must match the
                                                                                                                                                                                                                                                // parameter list exactly, and with 33 TextViewCustom
                                                                                                                                                                                                                                                // values a swap still compiles. Near the end the
                                                                                                                                                                                                                                                // required order is textViewCustom27, 31, 32, 33,
                                                                                                                                                                                                                                                // then 28, 29, 30, that is tvWarningEmoji through
                                                                                                                                                                                                                                                // updateDateTitleTextView. The root cast runs only
                                                                                                                                                                                                                                                // after all 58 lookups succeed, so a root that is
                                                                                                                                                                                                                                                // not a ConstraintLayout fails here with
                                                                                                                                                                                                                                                // ClassCastException.
                                                                                                                                                                                                                                                return new ActivityFlashCardUgcBinding((ConstraintLayout) rootView, barrier, shapeableImageView, linearLayout, textViewCustom, textViewCustom2, textViewCustom3, textViewCustom4, textViewCustom5, textViewCustom6, editTextCustom, textViewCustom7, textViewCustom8, textViewCustom9, frameLayout, textViewCustom10, imageView, linearLayoutCompat, imageView2, linearLayoutCompat2, imageView3, imageView4, imageView5, bind, linearLayout2, flexboxLayout, linearLayout3, linearLayout4, linearLayout5, emptyView, textViewCustom11, editTextCustom2, textViewCustom12, textViewCustom13, textViewCustom14, textViewCustom15, textViewCustom16, textViewCustom17, textViewCustom18, textViewCustom19, textViewCustom20, textViewCustom21, shapeableImageView2, textViewCustom22, textViewCustom23, textViewCustom24, textViewCustom25, textViewCustom26, textViewCustom27, textViewCustom31, textViewCustom32, textViewCustom33, textViewCustom28, textViewCustom29, textViewCustom30, findChildViewById2, constraintLayout, constraintLayout2, constraintLayout3);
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
        // Reached only when some lookup returned null. getResourceName turns the int id in i into
        // the package:type/entry form, so a missing imgPlus yields a message ending in id/imgPlus.
        // The exception type is NullPointerException even though nothing was dereferenced, so
        // callers that catch it must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Implements ViewBinding.getRoot, which the interface declares as returning View. The narrower
     * ConstraintLayout return type lets callers use ConstraintLayout methods without a cast.
     */
    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        // Returns the same root on every call, the view that was given to bind. After either
        // inflate overload, that is the freshly inflated layout root.
        return this.rootView;
    }

    /**
     * Private and free of checks: it relies on bind having verified every argument as non-null.
     * Calling it from anywhere else could break the rule that each field is set. Parameters follow
     * lookup order, with rootView first.
     */
    private ActivityFlashCardUgcBinding(ConstraintLayout rootView, Barrier barrier, ShapeableImageView bgContentId, LinearLayout bottomLayout, TextViewCustom categorySelect, TextViewCustom categoryTitleTextView, TextViewCustom contentIdTextView, TextViewCustom contentIdTitleTextView, TextViewCustom createByTextView, TextViewCustom createByTitleTextView, EditTextCustom descEditText, TextViewCustom descTitleTextView, TextViewCustom descriptionCharacterLimitTextView, TextViewCustom estimateTimeTitleTextView, FrameLayout frameLayout, TextViewCustom goToMaterialButton, ImageView imgMinus, LinearLayoutCompat imgMinusTime, ImageView imgPlus, LinearLayoutCompat imgPlusTime, ImageView imgRequestStatus, ImageView imgStatus, ImageView imgUpload, ViewToolbarBinding includeToolBar, LinearLayout layoutEstimateTime, FlexboxLayout layoutFlexboxItemTag, LinearLayout layoutRequestStatus, LinearLayout layoutStatus, LinearLayout layoutTag, EmptyView loadingView, TextViewCustom nameCharacterLimitTextView, EditTextCustom nameEditText, TextViewCustom nameTitleTextView, TextViewCustom optionalTextView, TextViewCustom requestStatusTextView, TextViewCustom requestStatusTitleTextView, TextViewCustom showInputTag, TextViewCustom showInputText, TextViewCustom statusTextView, TextViewCustom statusTitleTextView, TextViewCustom submitButton, TextViewCustom tagTitleTextView, ShapeableImageView thumbImageView, TextViewCustom tvEmojiValidate, TextViewCustom tvEstimateTime, TextViewCustom tvStatusDesc, TextViewCustom tvTagRequire, TextViewCustom tvTagSelect, TextViewCustom tvWarningEmoji, TextViewCustom tvWarningEmpty, TextViewCustom tvWarningEmptyMessage, TextViewCustom tvWarningLimit, TextViewCustom tvestimateTimeUgc, TextViewCustom updateDateTextView, TextViewCustom updateDateTitleTextView, View view2, ConstraintLayout viewContentId, ConstraintLayout viewWarning, ConstraintLayout viewWarningEmoji2) {
        // Assignment order has no effect, because each line only copies a reference into a final
        // field.
        this.rootView = rootView;
        this.barrier = barrier;
        this.bgContentId = bgContentId;
        this.bottomLayout = bottomLayout;
        this.categorySelect = categorySelect;
        this.categoryTitleTextView = categoryTitleTextView;
        this.contentIdTextView = contentIdTextView;
        this.contentIdTitleTextView = contentIdTitleTextView;
        this.createByTextView = createByTextView;
        this.createByTitleTextView = createByTitleTextView;
        this.descEditText = descEditText;
        this.descTitleTextView = descTitleTextView;
        this.descriptionCharacterLimitTextView = descriptionCharacterLimitTextView;
        this.estimateTimeTitleTextView = estimateTimeTitleTextView;
        this.frameLayout = frameLayout;
        this.goToMaterialButton = goToMaterialButton;
        this.imgMinus = imgMinus;
        this.imgMinusTime = imgMinusTime;
        this.imgPlus = imgPlus;
        this.imgPlusTime = imgPlusTime;
        this.imgRequestStatus = imgRequestStatus;
        this.imgStatus = imgStatus;
        this.imgUpload = imgUpload;
        // The nested binding, not a view, is stored, so the included root view is reachable only
        // through that binding.
        this.includeToolBar = includeToolBar;
        this.layoutEstimateTime = layoutEstimateTime;
        this.layoutFlexboxItemTag = layoutFlexboxItemTag;
        this.layoutRequestStatus = layoutRequestStatus;
        this.layoutStatus = layoutStatus;
        this.layoutTag = layoutTag;
        this.loadingView = loadingView;
        this.nameCharacterLimitTextView = nameCharacterLimitTextView;
        this.nameEditText = nameEditText;
        this.nameTitleTextView = nameTitleTextView;
        this.optionalTextView = optionalTextView;
        this.requestStatusTextView = requestStatusTextView;
        this.requestStatusTitleTextView = requestStatusTitleTextView;
        this.showInputTag = showInputTag;
        this.showInputText = showInputText;
        this.statusTextView = statusTextView;
        this.statusTitleTextView = statusTitleTextView;
        this.submitButton = submitButton;
        this.tagTitleTextView = tagTitleTextView;
        this.thumbImageView = thumbImageView;
        this.tvEmojiValidate = tvEmojiValidate;
        this.tvEstimateTime = tvEstimateTime;
        this.tvStatusDesc = tvStatusDesc;
        this.tvTagRequire = tvTagRequire;
        this.tvTagSelect = tvTagSelect;
        // tvWarningEmoji through updateDateTitleTextView take arguments whose local names in bind
        // were numbered out of sequence. Their values here are fixed by parameter position, so a
        // mismatch at the call site would show up as the wrong view in one of these fields.
        this.tvWarningEmoji = tvWarningEmoji;
        this.tvWarningEmpty = tvWarningEmpty;
        this.tvWarningEmptyMessage = tvWarningEmptyMessage;
        this.tvWarningLimit = tvWarningLimit;
        // Distinct from tvEstimateTime above, with only the case of one letter separating the two
        // names.
        this.tvestimateTimeUgc = tvestimateTimeUgc;
        this.updateDateTextView = updateDateTextView;
        this.updateDateTitleTextView = updateDateTitleTextView;
        // Keeps the uncast View found in bind, so its runtime class is whatever the layout
        // declares.
        this.view2 = view2;
        this.viewContentId = viewContentId;
        this.viewWarning = viewWarning;
        // Last assignment. After it every public field is non-null and, being final, cannot change
        // for the life of the binding.
        this.viewWarningEmoji2 = viewWarningEmoji2;
    }
}
