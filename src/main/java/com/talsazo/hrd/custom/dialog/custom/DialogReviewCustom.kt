/*
 * Shows a review dialog filled with an existing comment and rating, and reports the edited text
 * and rating through ClickListener. initView fills the views first, then attaches the text
 * watcher, then sets the confirm handler. The first setText runs before the watcher exists, so
 * setView writes the character counter itself, and the watcher keeps it up to date afterwards.
 */
package com.talsazo.hrd.custom.dialog.custom

import android.graphics.Color
import android.graphics.PorterDuff
import android.text.Editable
import android.text.TextWatcher
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.DialogReviewCustomBinding
import app.config.ConfigStore
import dictionary.Dictionary
import org.koin.android.ext.android.inject

/**
 * The comment and ratings values are read only once, in setView, to fill the views, and the
 * callback is the only way results leave the dialog.
 */
class DialogReviewCustom(private val comment: String, private val ratings: Int, private val clickListener: ClickListener) : BaseBindingDialogFragment<DialogReviewCustomBinding>() {

    interface ClickListener {
        fun onDialogReviewConfirmButtonClicked(message: String, score: Int)
    }

    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    override fun getViewBinding(): DialogReviewCustomBinding = DialogReviewCustomBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()

        dialog?.setCancelable(true)
        setView(comment, ratings)
        setTextWatcherComment()
        setListener()
    }

    private fun setTextWatcherComment() {
        binding.edtTextField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {

            }

            override fun beforeTextChanged(
                charSequence: CharSequence, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence, start: Int, before: Int, count: Int
            ) {
                // The counter shows the current length against 2000: for example, 12 typed
                // characters give "12/2000" followed by the looked-up label.
                binding.textLimitCharacter.text = (String.format("%d/%d %s", charSequence.length, 2000, dict.getDict("character_limit")))
            }
        })
    }

    fun setListener() {
        binding.apply {
            btnConfirm.setOnClickListener {
                // A zero rating blocks submission: the bar shakes and the handler returns, so the
                // dialog stays open and no callback fires.
                if (ratingBar.rating == 0f) {
                    val slideUp: Animation =
                        AnimationUtils.loadAnimation(context, R.anim.shake)
                    ratingBar.startAnimation(slideUp)
                    return@setOnClickListener
                }

                dismiss()
                // The rating is cut down to an Int, so 3.5 stars is reported as 3.
                clickListener.onDialogReviewConfirmButtonClicked(
                    binding.edtTextField.text.toString(),
                    binding.ratingBar.rating.toInt()
                )
            }
        }
    }

    fun setView(comment: String, ratings: Int) {
        binding.apply {
            textLimitCharacter.text = String.format(
                "%d/%d %s",
                comment.length,
                2000,
                dict.getDict("character_limit")
            )
            // The tint comes from parsing pref.globalColorPrimary, and Color.parseColor throws
            // IllegalArgumentException on a colour string it cannot parse.
            btnConfirm.apply {
                text = dict.getDict("submit")

                // change btn color
                background.setColorFilter(
                    Color.parseColor(pref.globalColorPrimary),
                    PorterDuff.Mode.SRC_IN
                )
            }

            edtTextField.hint = dict.getDict("write_review")
            edtTextField.setText(comment)
            ratingBar.rating = ratings.toFloat()
        }
    }
}
