/*
 * Shows a full-screen, non-cancelable dialog for writing a review and choosing a star rating,
 * prefilled from `comment` and `ratings`. `initView` fills the fields first and only then attaches
 * the character-counter watcher, and after that wires the confirm button and styles the toolbar.
 * Confirm is refused with a shake animation while the rating is zero. Otherwise the dialog
 * dismisses and passes the text and the rating, truncated to Int, to `ClickListener`. The toolbar
 * back arrow dismisses without any callback.
 */
package com.talsazo.hrd.custom.dialog.custom

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.DialogFillReviewCustomBinding
import app.config.ConfigStore
import dictionary.Dictionary
import org.koin.android.ext.android.inject
import app.content.StatusBarColors

class DialogFillReviewCustom(
    private val comment: String,
    private val ratings: Int,
    private val clickListener: ClickListener) : BaseBindingDialogFragment<DialogFillReviewCustomBinding>(true) {

    interface ClickListener{
        fun onDialogReviewConfirmButtonClicked(message: String, score: Int)
    }

    private val dict by inject<Dictionary>()
    private val pref by inject<ConfigStore>()

    override fun getViewBinding(): DialogFillReviewCustomBinding
        = DialogFillReviewCustomBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        setView(comment, ratings)
        setTextWatcherComment()
        setListener()

        initBar()

    }

    /**
     * `getDrawable` is forced non-null with `!!`. The icon is wrapped before tinting so the tint
     * can be applied to the wrapped drawable. `parseColor` throws IllegalArgumentException if the
     * stored header color is not a valid color string.
     */
    private fun initBar(){
        var arrow: Drawable = ResourcesCompat
            .getDrawable(resources, R.drawable.ic_arrow_left, null)!!

        arrow = DrawableCompat.wrap(arrow)
        DrawableCompat.setTint(arrow, Color.parseColor(pref.getHeaderTextColor))

        binding.toolBar.setBackgroundColorExt(pref.getHeaderBackgroundColor)
        binding.toolBar.navigationIcon = arrow
        binding.toolBar.setNavigationOnClickListener{ dismiss() }

        binding.tvTitle.visibility = View.VISIBLE
        binding.tvTitle.text = dict.getDict("review_and_comment")
        StatusBarColors.setStatusBarColor(requireActivity(), pref.getHeaderBackgroundColor)

    }

    /**
     * Window settings are applied here because the dialog window exists by `onStart`. The dialog
     * fills the screen over a transparent background and cannot be closed with back or an outside
     * tap.
     */
    override fun onStart() {
        super.onStart()

        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCancelable(false)
    }

    fun setListener(){
        binding.btnConfirm.setOnClickListener {
            // A zero rating means no star was picked, so confirm only shakes the bar and keeps the
            // dialog open.
            if (binding.ratingBar.rating == 0f) {
                val shake: Animation = AnimationUtils.loadAnimation(
                    context,
                    R.anim.shake_anim
                )
                binding.ratingBar.startAnimation(shake)
                return@setOnClickListener
            }

            dismiss()
            // Converting the float rating truncates it, so a rating of 3.5 is sent as 3.
            clickListener.onDialogReviewConfirmButtonClicked(
                binding.edtTextField.text.toString(),
                binding.ratingBar.rating.toInt()
            )
        }
    }

    private fun setTextWatcherComment(){
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            // Recomputes the counter from the current length on every edit. 2000 appears only in
            // the displayed text and is not enforced here.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                binding.textLimitCharacter.text = String.format(
                    "%d/%d %s", charSequence.length, 2000,
                    dict.getDict("character_limit")
                )
            }
            override fun afterTextChanged(editable: Editable) {}
        }
        binding.edtTextField.addTextChangedListener(textWatcher)
    }

    /**
     * The watcher is attached after this method runs, so the counter text is computed here once.
     * For example, the comment "Good" gives "4/2000" followed by the limit label.
     */
    fun setView(comment: String, ratings: Int){
        binding.textLimitCharacter.text = String.format(
            "%d/%d %s",
            comment.length,
            2000,
            dict.getDict("character_limit")
        )

        binding.btnConfirm.text = dict.getDict("submit")
        // Tints the button's background drawable with the primary color, using SRC_IN to keep the
        // drawable's shape.
        binding.btnConfirm.background.setColorFilter(
            Color.parseColor(pref.globalColorPrimary),
            PorterDuff.Mode.SRC_IN)
        binding.edtTextField.hint = dict.getDict("write_review")
        binding.edtTextField.setText(comment)
        binding.ratingBar.rating = ratings.toFloat()
    }

}
