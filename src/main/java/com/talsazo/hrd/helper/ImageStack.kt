/*
 * Fills fixed sets of avatar or thumbnail views from lists of model objects and hides the slots
 * that a list cannot fill. Each public method first resets the visibility of every slot it
 * controls. It then picks a branch by list size that loads images into the first slots and shows
 * them, so no slot keeps its visibility from an earlier call. setImageStack and
 * setImageStackPlaylist show at most four profile images and put an "n+" count of the rest in a
 * TextView. setNewsUpdateImageStack shows up to ten center-cropped images inside cards and gives
 * one of them a stroke.
 */
package com.talsazo.hrd.helper

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.config.ConfigStore
import app.content.DisplayHelper
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.instructor.Instructor
import com.talsazo.hrd.data.model.response.success.learningplaylist.CollaborateGroupList
import com.talsazo.hrd.data.model.response.success.newsupdate.NewsUpdate
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageProfile
import com.google.android.material.card.MaterialCardView

/**
 * Holds no fields of its own. All state lives in the views passed to each call, so the result
 * depends only on the current arguments and on what earlier calls left in those same views.
 */
object ImageStack {

    /**
     * setImage1, setImage2 and setImage3 have identical bodies. Each makes the ImageView visible
     * before loading, and passes url unchanged to the setImageProfile extension, which decides how
     * a null url is drawn.
     */
    private fun ImageView.setImage1(url: String?) {
        visibility = View.VISIBLE
        setImageProfile(url)
    }

    private fun ImageView.setImage2(url: String?) {
        visibility = View.VISIBLE
        setImageProfile(url)
    }

    private fun ImageView.setImage3(url: String?) {
        visibility = View.VISIBLE
        setImageProfile(url)
    }

    /**
     * Makes layoutImageStack4 visible rather than the ImageView itself. setImageStack never hides
     * img4 directly, so the fourth image shows or hides with this RelativeLayout.
     */
    private fun ImageView.setImage4(layoutImageStack4: RelativeLayout, url: String?) {
        layoutImageStack4.visibility = View.VISIBLE
        setImageProfile(url)
    }

    // Darkens the fourth image and shows the count of remaining items on top of it
    private fun ImageView.setImagePlus(context: Context, url: String?, tvSize: TextView, size: Int) {
        setColorFilter(ContextCompat.getColor(context, R.color.grey_500), PorterDuff.Mode.MULTIPLY)
        tvSize.visibility = View.VISIBLE
        // Receives the number of items not shown. For example, six instructors give size - 4 = 2,
        // and the text becomes "2+".
        tvSize.text = String.format("%d+", size)
    }

    private fun LinearLayout.setNoInstructor() {
        // INVISIBLE, unlike GONE, keeps the stack's space in the parent layout. A row with no
        // instructors therefore keeps the same height as the other rows.
        visibility = View.INVISIBLE
    }

    /**
     * Shows up to four instructor avatars in order and reports any extra instructors as a count on
     * the fourth. Every slot is reset first and then only the branch for the list size turns slots
     * back on. The result therefore depends only on mInstructorList, even when the same views were
     * filled before.
     */
    fun setImageStack(
        context: Context,
        layoutImageStack: LinearLayout,
        img1: ImageView,
        img2: ImageView,
        img3: ImageView,
        img4: ImageView,
        layoutImageStack4: RelativeLayout,
        tvSize: TextView,
        mInstructorList: List<Instructor>
    ) {

        // size picks the branch below. It is never negative, so every value above 4 reaches the
        // else branch.
        val size = mInstructorList.size

        // Turned back on every time, because an earlier call with an empty list may have left the
        // stack INVISIBLE through setNoInstructor.
        layoutImageStack.visibility = View.VISIBLE
        // Hide every slot and the count before the branch re-shows the needed ones. Without this,
        // an earlier call with more instructors would leave stale avatars visible.
        img1.visibility = View.GONE
        img2.visibility = View.GONE
        img3.visibility = View.GONE
        layoutImageStack4.visibility = View.GONE
        tvSize.visibility = View.GONE
        // Removes the grey tint applied by setImagePlus. Without it, a view that once showed five
        // or more instructors would keep a darkened fourth avatar after the list shrinks to four.
        img4.clearColorFilter()

        // Sizes 1 to 4 show exactly that many avatars, with no count. Size 0 hides the whole stack
        // instead of single slots.
        when (size) {
            0 -> layoutImageStack.setNoInstructor()
            1 -> {
                img1.setImage1(mInstructorList[0].image)
            }
            2 -> {
                img1.setImage1(mInstructorList[0].image)
                img2.setImage2(mInstructorList[1].image)
            }
            3 -> {
                img1.setImage1(mInstructorList[0].image)
                img2.setImage2(mInstructorList[1].image)
                img3.setImage3(mInstructorList[2].image)
            }
            // Exactly four instructors fill every slot. tvSize stays GONE, so the fourth avatar
            // appears untinted.
            4 -> {
                img1.setImage1(mInstructorList[0].image)
                img2.setImage2(mInstructorList[1].image)
                img3.setImage3(mInstructorList[2].image)
                img4.setImage4(layoutImageStack4, mInstructorList[3].image)
            }
            else -> {
                // Five or more instructors show the first four in list order. The rest are only
                // counted. For example, nine instructors show indices 0 to 3 and the count covers
                // the other five.
                img1.setImage1(mInstructorList[0].image)
                img2.setImage2(mInstructorList[1].image)
                img3.setImage3(mInstructorList[2].image)
                img4.setImage4(layoutImageStack4, mInstructorList[3].image)
                // Runs after setImage4, so the tint and the count are applied on top of an already
                // loaded fourth image. The count passed is size - 4, the number of instructors
                // without a slot.
                img4.setImagePlus(context, mInstructorList[3].image, tvSize, (size - 4))
            }
        }
    }

    /**
     * Shows up to four collaborator avatars from each entry's account.image and puts the number of
     * the rest in tvAmount. Callers must pass a non-empty list: size 0 has no branch of its own
     * and falls to else, which reads indices 0 to 3.
     */
    fun setImageStackPlaylist(
        img1: ImageView,
        img2: ImageView,
        img3: ImageView,
        img4: ImageView,
        layoutImageStack4: RelativeLayout,
        tvAmount: TextView,
        collaborateList: List<CollaborateGroupList>
    ) {

        val size = collaborateList.size

        // Resets the four slots and the count text. Unlike setImageStack, this method does not
        // touch an outer container or any color filter.
        img1.visibility = View.GONE
        img2.visibility = View.GONE
        img3.visibility = View.GONE
        layoutImageStack4.visibility = View.GONE
        tvAmount.visibility = View.GONE


        // Sizes 1 to 4 show that many avatars in list order. Larger lists also show the count.
        when (size) {
            1 -> img1.setImage1(collaborateList[0].account.image)
            2 -> {
                img1.setImage1(collaborateList[0].account.image)
                img2.setImage2(collaborateList[1].account.image)
            }
            3 -> {
                img1.setImage1(collaborateList[0].account.image)
                img2.setImage2(collaborateList[1].account.image)
                img3.setImage3(collaborateList[2].account.image)
            }
            4 -> {
                img1.setImage1(collaborateList[0].account.image)
                img2.setImage2(collaborateList[1].account.image)
                img3.setImage3(collaborateList[2].account.image)
                img4.setImage4(layoutImageStack4, collaborateList[3].account.image)
            }
            else -> {
                // For example, seven collaborators show entries 0 to 3, and tvAmount reads "3+".
                img1.setImage1(collaborateList[0].account.image)
                img2.setImage2(collaborateList[1].account.image)
                img3.setImage3(collaborateList[2].account.image)
                img4.setImage4(layoutImageStack4, collaborateList[3].account.image)
                // Here the count is only text. The fourth avatar is not darkened the way
                // setImagePlus darkens it in setImageStack.
                tvAmount.visibility = View.VISIBLE
                tvAmount.text = String.format("%d+", size - 4)
            }
        }
    }

    /**
     * Lays out up to ten news images, one per card, and marks the card at a 1-based index with a
     * stroke in the configured primary color. The ten ImageViews and ten cards are paired by
     * number: imgN is loaded, but visibility and stroke are set on layoutN.
     */
    fun setNewsUpdateImageStack(
        context: Context,
        pref: ConfigStore,
        img1: ImageView,
        img2: ImageView,
        img3: ImageView,
        img4: ImageView,
        img5: ImageView,
        img6: ImageView,
        img7: ImageView,
        img8: ImageView,
        img9: ImageView,
        img10: ImageView,
        layout1: MaterialCardView,
        layout2: MaterialCardView,
        layout3: MaterialCardView,
        layout4: MaterialCardView,
        layout5: MaterialCardView,
        layout6: MaterialCardView,
        layout7: MaterialCardView,
        layout8: MaterialCardView,
        layout9: MaterialCardView,
        layout10: MaterialCardView,
        mImageList: List<NewsUpdate.Image>,
        index: Int
    ) {

        // Only a size from 1 to 10 matches a branch below. An empty list, or one with more than
        // ten images, leaves every card invisible.
        val size = mImageList.size

        // INVISIBLE keeps each card's place in the layout. Showing fewer images therefore does not
        // shift the remaining cards.
        layout1.visibility = View.INVISIBLE
        layout2.visibility = View.INVISIBLE
        layout3.visibility = View.INVISIBLE
        layout4.visibility = View.INVISIBLE
        layout5.visibility = View.INVISIBLE
        layout6.visibility = View.INVISIBLE
        layout7.visibility = View.INVISIBLE
        layout8.visibility = View.INVISIBLE
        layout9.visibility = View.INVISIBLE
        layout10.visibility = View.INVISIBLE

        // Every card gets the same stroke color, including hidden ones. Color.parseColor throws
        // IllegalArgumentException when globalColorPrimary is not a color string it can parse, so
        // that value must hold one.
        layout1.strokeColor = Color.parseColor(pref.globalColorPrimary)
        layout2.strokeColor = Color.parseColor(pref.globalColorPrimary)
        layout3.strokeColor = Color.parseColor(pref.globalColorPrimary)
        layout4.strokeColor = Color.parseColor(pref.globalColorPrimary)
        layout5.strokeColor = Color.parseColor(pref.globalColorPrimary)
        layout6.strokeColor = Color.parseColor(pref.globalColorPrimary)
        layout7.strokeColor = Color.parseColor(pref.globalColorPrimary)
        layout8.strokeColor = Color.parseColor(pref.globalColorPrimary)
        layout9.strokeColor = Color.parseColor(pref.globalColorPrimary)
        layout10.strokeColor = Color.parseColor(pref.globalColorPrimary)

        // Each branch loads the first N images into img1 to imgN and then shows layout1 to
        // layoutN. For example, a size of 3 fills three cards and leaves cards 4 to 10 invisible.
        when (size) {
            1 -> {
                // An ImageView of a card that stays hidden keeps whatever image it had before, but
                // its card is invisible, so that image is not seen.
                img1.setImageCenterCrop(mImageList[0].image)

                layout1.visibility = View.VISIBLE
            }
            2 -> {
                img1.setImageCenterCrop(mImageList[0].image)
                img2.setImageCenterCrop(mImageList[1].image)

                layout1.visibility = View.VISIBLE
                layout2.visibility = View.VISIBLE
            }
            3 -> {
                img1.setImageCenterCrop(mImageList[0].image)
                img2.setImageCenterCrop(mImageList[1].image)
                img3.setImageCenterCrop(mImageList[2].image)

                layout1.visibility = View.VISIBLE
                layout2.visibility = View.VISIBLE
                layout3.visibility = View.VISIBLE
            }
            4 -> {
                img1.setImageCenterCrop(mImageList[0].image)
                img2.setImageCenterCrop(mImageList[1].image)
                img3.setImageCenterCrop(mImageList[2].image)
                img4.setImageCenterCrop(mImageList[3].image)

                layout1.visibility = View.VISIBLE
                layout2.visibility = View.VISIBLE
                layout3.visibility = View.VISIBLE
                layout4.visibility = View.VISIBLE
            }
            // Cards fill strictly in list order. Image k always goes to card k, so the index used
            // for the stroke refers to the same position in mImageList.
            5 -> {
                img1.setImageCenterCrop(mImageList[0].image)
                img2.setImageCenterCrop(mImageList[1].image)
                img3.setImageCenterCrop(mImageList[2].image)
                img4.setImageCenterCrop(mImageList[3].image)
                img5.setImageCenterCrop(mImageList[4].image)

                layout1.visibility = View.VISIBLE
                layout2.visibility = View.VISIBLE
                layout3.visibility = View.VISIBLE
                layout4.visibility = View.VISIBLE
                layout5.visibility = View.VISIBLE
            }
            6 -> {
                img1.setImageCenterCrop(mImageList[0].image)
                img2.setImageCenterCrop(mImageList[1].image)
                img3.setImageCenterCrop(mImageList[2].image)
                img4.setImageCenterCrop(mImageList[3].image)
                img5.setImageCenterCrop(mImageList[4].image)
                img6.setImageCenterCrop(mImageList[5].image)

                layout1.visibility = View.VISIBLE
                layout2.visibility = View.VISIBLE
                layout3.visibility = View.VISIBLE
                layout4.visibility = View.VISIBLE
                layout5.visibility = View.VISIBLE
                layout6.visibility = View.VISIBLE
            }
            7 -> {
                img1.setImageCenterCrop(mImageList[0].image)
                img2.setImageCenterCrop(mImageList[1].image)
                img3.setImageCenterCrop(mImageList[2].image)
                img4.setImageCenterCrop(mImageList[3].image)
                img5.setImageCenterCrop(mImageList[4].image)
                img6.setImageCenterCrop(mImageList[5].image)
                img7.setImageCenterCrop(mImageList[6].image)

                layout1.visibility = View.VISIBLE
                layout2.visibility = View.VISIBLE
                layout3.visibility = View.VISIBLE
                layout4.visibility = View.VISIBLE
                layout5.visibility = View.VISIBLE
                layout6.visibility = View.VISIBLE
                layout7.visibility = View.VISIBLE
            }
            8 -> {
                img1.setImageCenterCrop(mImageList[0].image)
                img2.setImageCenterCrop(mImageList[1].image)
                img3.setImageCenterCrop(mImageList[2].image)
                img4.setImageCenterCrop(mImageList[3].image)
                img5.setImageCenterCrop(mImageList[4].image)
                img6.setImageCenterCrop(mImageList[5].image)
                img7.setImageCenterCrop(mImageList[6].image)
                img8.setImageCenterCrop(mImageList[7].image)

                layout1.visibility = View.VISIBLE
                layout2.visibility = View.VISIBLE
                layout3.visibility = View.VISIBLE
                layout4.visibility = View.VISIBLE
                layout5.visibility = View.VISIBLE
                layout6.visibility = View.VISIBLE
                layout7.visibility = View.VISIBLE
                layout8.visibility = View.VISIBLE
            }
            9 -> {
                img1.setImageCenterCrop(mImageList[0].image)
                img2.setImageCenterCrop(mImageList[1].image)
                img3.setImageCenterCrop(mImageList[2].image)
                img4.setImageCenterCrop(mImageList[3].image)
                img5.setImageCenterCrop(mImageList[4].image)
                img6.setImageCenterCrop(mImageList[5].image)
                img7.setImageCenterCrop(mImageList[6].image)
                img8.setImageCenterCrop(mImageList[7].image)
                img9.setImageCenterCrop(mImageList[8].image)

                layout1.visibility = View.VISIBLE
                layout2.visibility = View.VISIBLE
                layout3.visibility = View.VISIBLE
                layout4.visibility = View.VISIBLE
                layout5.visibility = View.VISIBLE
                layout6.visibility = View.VISIBLE
                layout7.visibility = View.VISIBLE
                layout8.visibility = View.VISIBLE
                layout9.visibility = View.VISIBLE
            }
            // Ten is the largest size handled. An eleventh image has no card, and as noted above,
            // a longer list matches no branch at all.
            10 -> {
                img1.setImageCenterCrop(mImageList[0].image)
                img2.setImageCenterCrop(mImageList[1].image)
                img3.setImageCenterCrop(mImageList[2].image)
                img4.setImageCenterCrop(mImageList[3].image)
                img5.setImageCenterCrop(mImageList[4].image)
                img6.setImageCenterCrop(mImageList[5].image)
                img7.setImageCenterCrop(mImageList[6].image)
                img8.setImageCenterCrop(mImageList[7].image)
                img9.setImageCenterCrop(mImageList[8].image)
                img10.setImageCenterCrop(mImageList[9].image)

                layout1.visibility = View.VISIBLE
                layout2.visibility = View.VISIBLE
                layout3.visibility = View.VISIBLE
                layout4.visibility = View.VISIBLE
                layout5.visibility = View.VISIBLE
                layout6.visibility = View.VISIBLE
                layout7.visibility = View.VISIBLE
                layout8.visibility = View.VISIBLE
                layout9.visibility = View.VISIBLE
                layout10.visibility = View.VISIBLE
            }

        }

        // The selected image (1-based index) gets a visible stroke, all others none
        val selected = DisplayHelper(context).dpToPx(2)
        // selected and unselected are the two stroke widths from DisplayHelper.dpToPx. Each branch
        // below assigns one of them to all ten cards.
        val unselected = DisplayHelper(context).dpToPx(0)

        // index counts from 1, so index 1 marks layout1. An index outside 1 to 10 matches no
        // branch, and every card keeps the stroke width left by an earlier call.
        when (index) {
            1 -> {
                // Each branch writes all ten widths, not only the selected one. This way the card
                // selected in a previous call loses its stroke when the selection moves.
                layout1.strokeWidth = selected
                layout2.strokeWidth = unselected
                layout3.strokeWidth = unselected
                layout4.strokeWidth = unselected
                layout5.strokeWidth = unselected
                layout6.strokeWidth = unselected
                layout7.strokeWidth = unselected
                layout8.strokeWidth = unselected
                layout9.strokeWidth = unselected
                layout10.strokeWidth = unselected
            }
            2 -> {
                layout1.strokeWidth = unselected
                layout2.strokeWidth = selected
                layout3.strokeWidth = unselected
                layout4.strokeWidth = unselected
                layout5.strokeWidth = unselected
                layout6.strokeWidth = unselected
                layout7.strokeWidth = unselected
                layout8.strokeWidth = unselected
                layout9.strokeWidth = unselected
                layout10.strokeWidth = unselected
            }
            3 -> {
                layout1.strokeWidth = unselected
                layout2.strokeWidth = unselected
                layout3.strokeWidth = selected
                layout4.strokeWidth = unselected
                layout5.strokeWidth = unselected
                layout6.strokeWidth = unselected
                layout7.strokeWidth = unselected
                layout8.strokeWidth = unselected
                layout9.strokeWidth = unselected
                layout10.strokeWidth = unselected
            }
            4 -> {
                layout1.strokeWidth = unselected
                layout2.strokeWidth = unselected
                layout3.strokeWidth = unselected
                layout4.strokeWidth = selected
                layout5.strokeWidth = unselected
                layout6.strokeWidth = unselected
                layout7.strokeWidth = unselected
                layout8.strokeWidth = unselected
                layout9.strokeWidth = unselected
                layout10.strokeWidth = unselected
            }
            // The index is not checked against the list size. For example, index 5 with three
            // images sets the stroke on layout5, which stays invisible, so no card shows a stroke.
            5 -> {
                layout1.strokeWidth = unselected
                layout2.strokeWidth = unselected
                layout3.strokeWidth = unselected
                layout4.strokeWidth = unselected
                layout5.strokeWidth = selected
                layout6.strokeWidth = unselected
                layout7.strokeWidth = unselected
                layout8.strokeWidth = unselected
                layout9.strokeWidth = unselected
                layout10.strokeWidth = unselected
            }
            6 -> {
                layout1.strokeWidth = unselected
                layout2.strokeWidth = unselected
                layout3.strokeWidth = unselected
                layout4.strokeWidth = unselected
                layout5.strokeWidth = unselected
                layout6.strokeWidth = selected
                layout7.strokeWidth = unselected
                layout8.strokeWidth = unselected
                layout9.strokeWidth = unselected
                layout10.strokeWidth = unselected
            }
            7 -> {
                layout1.strokeWidth = unselected
                layout2.strokeWidth = unselected
                layout3.strokeWidth = unselected
                layout4.strokeWidth = unselected
                layout5.strokeWidth = unselected
                layout6.strokeWidth = unselected
                layout7.strokeWidth = selected
                layout8.strokeWidth = unselected
                layout9.strokeWidth = unselected
                layout10.strokeWidth = unselected
            }
            8 -> {
                layout1.strokeWidth = unselected
                layout2.strokeWidth = unselected
                layout3.strokeWidth = unselected
                layout4.strokeWidth = unselected
                layout5.strokeWidth = unselected
                layout6.strokeWidth = unselected
                layout7.strokeWidth = unselected
                layout8.strokeWidth = selected
                layout9.strokeWidth = unselected
                layout10.strokeWidth = unselected
            }
            9 -> {
                layout1.strokeWidth = unselected
                layout2.strokeWidth = unselected
                layout3.strokeWidth = unselected
                layout4.strokeWidth = unselected
                layout5.strokeWidth = unselected
                layout6.strokeWidth = unselected
                layout7.strokeWidth = unselected
                layout8.strokeWidth = unselected
                layout9.strokeWidth = selected
                layout10.strokeWidth = unselected
            }
            // The last branch selects layout10, the highest card this method can show. It matches
            // the largest list size handled above.
            10 -> {
                layout1.strokeWidth = unselected
                layout2.strokeWidth = unselected
                layout3.strokeWidth = unselected
                layout4.strokeWidth = unselected
                layout5.strokeWidth = unselected
                layout6.strokeWidth = unselected
                layout7.strokeWidth = unselected
                layout8.strokeWidth = unselected
                layout9.strokeWidth = unselected
                layout10.strokeWidth = selected
            }
        }

    }
}
