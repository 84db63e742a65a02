/*
 * Shows a dialog where the user picks a 1–5 star rating and writes a comment, either as a new
 * review or prefilled from an existing ReviewMessage. initView fills the texts and any prefill
 * first, then adds the character counter watcher, then wires the buttons. Star taps go through
 * setScoreColor, which stores the value in score and repaints the stars. The review button reads
 * that score and hands the comment, score and an edit flag to the ClickListener, leaving
 * submission and dismissal to the caller.
 */
package com.talsazo.hrd.custom.dialog.custom

import app.config.ConfigStore
import dictionary.Dictionary
import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.view.animation.AnimationUtils
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.databinding.DialogReviewNewCustomBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import org.koin.android.ext.android.inject

/**
 * userReview is null for a new review; when present, its message and score prefill the form and
 * the stars are disabled.
 */
class DialogReviewNewCustom(private val userReview: ReviewMessage?, private val clickListener : ClickListener) : BaseBindingDialogFragment<DialogReviewNewCustomBinding>() {

    private val dict : Dictionary by inject()
    private val pref : ConfigStore by inject()

    /**
     * Current rating; 0 means none chosen and blocks submission. Only setScoreColor writes it.
     */
    private var score : Int = 0

    override fun getViewBinding(): DialogReviewNewCustomBinding {
        return DialogReviewNewCustomBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        dialog?.setCancelable(true)
        // setView runs before the watcher is added, so its setText prefill does not update the
        // counter, which setView fills itself.
        setView()
        setTextWatcherComment()
        setListener()

    }

    private fun setTextWatcherComment(){
        binding.edtComment.addTextChangedListener(object : TextWatcher{

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Live length against the fixed figure 2000 plus a localized suffix, e.g. 15 typed
                // characters give "15/2000 " and that text; the length is not capped here.
                binding.textLimitCharacter.text = String.format("%d/%d %s",charSequence.length,2000,dict.getDict("character_limit"))
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })
    }


    fun setListener(){
        binding.apply {

            btnCancel.setOnClickListener {
                dismiss()
            }

            btnExit.setOnClickListener {
                dismiss()
            }

            iconStar1.setOnClickListener {
                setScoreColor(1)
            }

            iconStar2.setOnClickListener {
                setScoreColor(2)
            }

            iconStar3.setOnClickListener {
                setScoreColor(3)
            }

            iconStar4.setOnClickListener {
                setScoreColor(4)
            }

            iconStar5.setOnClickListener {
                setScoreColor(5)
            }

            btnReview.setOnClickListener {
                // 0 means no star was tapped (or the prefilled score was 0), so the score row
                // shakes instead of submitting.
                if (score != 0){
                    // The callback fires only while the fragment has a Dialog; isEditPost is true
                    // whenever an existing review was passed in.
                    dialog?.let { reviewDialog ->
                        clickListener.onDialogReviewConfirmButtonClicked(reviewDialog,
                            edtComment.text.toString(),
                            score,
                            userReview != null
                        )
                    }
                }else{
                    binding.layoutScore.startAnimation(
                        AnimationUtils.loadAnimation(context, R.anim.shake_anim)
                    )
                }
            }

        }
    }

    // The rating is locked when an existing review is being edited
    fun setScore(){
        // Disabled stars do not fire their click listeners, so an edited review keeps its stored
        // score; the else branch enables them for a new review.
        binding.apply {
            if (userReview != null){
                iconStar1.isEnabled = false
                iconStar2.isEnabled = false
                iconStar3.isEnabled = false
                iconStar4.isEnabled = false
                iconStar5.isEnabled = false
            }else{
                iconStar1.isEnabled = true
                iconStar2.isEnabled = true
                iconStar3.isEnabled = true
                iconStar4.isEnabled = true
                iconStar5.isEnabled = true
            }
        }
    }

    fun setScoreColor(score : Int){
        // Stored before repainting so the review button sees the latest tap; setView also calls
        // this directly, which works even while the stars are disabled.
        this.score = score
        binding.apply {

            // Shown as a float string, e.g. 4 becomes "4.0".
            tvScore.text = score.toFloat().toString()

            // Stars 1..score get the filled tint and the rest the empty tint; a value outside 0–5
            // matches no branch, so score and text change but the tints stay as they were.
            when (score) {
                0 -> {
                    iconStar1.setImageTintListExt("#ECECED")
                    iconStar2.setImageTintListExt("#ECECED")
                    iconStar3.setImageTintListExt("#ECECED")
                    iconStar4.setImageTintListExt("#ECECED")
                    iconStar5.setImageTintListExt("#ECECED")
                }
                1 -> {
                    iconStar1.setImageTintListExt("#FFC700")
                    iconStar2.setImageTintListExt("#ECECED")
                    iconStar3.setImageTintListExt("#ECECED")
                    iconStar4.setImageTintListExt("#ECECED")
                    iconStar5.setImageTintListExt("#ECECED")
                }
                2 -> {
                    iconStar1.setImageTintListExt("#FFC700")
                    iconStar2.setImageTintListExt("#FFC700")
                    iconStar3.setImageTintListExt("#ECECED")
                    iconStar4.setImageTintListExt("#ECECED")
                    iconStar5.setImageTintListExt("#ECECED")
                }
                3 -> {
                    iconStar1.setImageTintListExt("#FFC700")
                    iconStar2.setImageTintListExt("#FFC700")
                    iconStar3.setImageTintListExt("#FFC700")
                    iconStar4.setImageTintListExt("#ECECED")
                    iconStar5.setImageTintListExt("#ECECED")
                }
                4 -> {
                    iconStar1.setImageTintListExt("#FFC700")
                    iconStar2.setImageTintListExt("#FFC700")
                    iconStar3.setImageTintListExt("#FFC700")
                    iconStar4.setImageTintListExt("#FFC700")
                    iconStar5.setImageTintListExt("#ECECED")
                }
                5 -> {
                    iconStar1.setImageTintListExt("#FFC700")
                    iconStar2.setImageTintListExt("#FFC700")
                    iconStar3.setImageTintListExt("#FFC700")
                    iconStar4.setImageTintListExt("#FFC700")
                    iconStar5.setImageTintListExt("#FFC700")
                }
            }
        }
    }

    fun setView(){
        binding.apply {

            edtComment.hint = dict.getDict("Write a comment")
            tvAlert.text = dict.getDict("write_a_review")
            tvCommentTitle.text = dict.getDict("comment")
            tvRatingTitle.text = dict.getDict("rating")
            btnCancel.text = dict.getDict("cancel")
            tvReview.text = dict.getDict("review")

            if (userReview != null){
                // Requires the existing review to have a non-null message and score; the !!
                // assertions throw NullPointerException otherwise.
                textLimitCharacter.text = String.format("%d/%d %s",userReview.message!!.length,2000,dict.getDict("character_limit"))
                edtComment.setText(userReview.message)
                // setScore only sets enabled state, so setScoreColor still paints the saved rating
                // on the disabled stars.
                setScore()
                setScoreColor(userReview.score!!)
            }else{
                setScore()
                setScoreColor(0)
            }

            btnReview.setBackgroundTintListExt(pref.globalColorPrimary)
        }
    }

    /**
     * Implemented by the host to receive the confirmed review; it gets the live Dialog so it can
     * dismiss it after handling.
     */
    interface ClickListener{
        fun onDialogReviewConfirmButtonClicked(
           dialog: Dialog,
           message : String ,
           score :Int,
           isEditPost : Boolean
       )
    }

}
