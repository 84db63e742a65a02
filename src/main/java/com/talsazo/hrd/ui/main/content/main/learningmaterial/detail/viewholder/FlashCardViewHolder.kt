/*
 * Renders one card cell of a flash-card list in a RecyclerView and forwards taps on it. The holder
 * is built through from() with settings that stay fixed for its life: whether it is the trailing
 * add-card slot, whether adding is allowed, its position and the card count. bind() waits until
 * the item has been laid out. It then either shows the add-card slot, or finds the card's
 * component data by id, paints its background color and places stickers, images, shapes, videos,
 * text and a quiz at spots given as percentages of the card size. bind2() sets only the slot,
 * selection and click state and draws no components. Both send taps to ClickListener: onCardClick
 * for a card and onAddCardClick for the add slot.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder

import kotlin.math.ceil

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.flashcard.FlashCard
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.databinding.ViewFlashcardListCardBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageCenterCrop

import org.koin.core.component.KoinComponent

/**
 * The constructor arguments stay fixed for the holder's life, so a holder bound to a new position
 * keeps the lastposition, positions and cardSize it was created with. Both bind methods read these
 * values, not values passed per bind, to decide slot type and selection.
 */
class FlashCardViewHolder(
    private val binding: ViewFlashcardListCardBinding,
    private  val lastposition: Boolean,
    private val isShowAdd: Boolean,
    private val page: Int,
    private var cardSize: Int,
    private val positions: Int,
    private val addCardClickListener: ClickListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Copied from cardSize at the start of each bind. The add-card click set up in bind2
     * increments it, but both onCardClick listeners pass the constructor's cardSize, not this
     * field.
     */
    var cardsize = 0

        /**
         * Only componentList, mResultList and cardSelect affect the result. Components are matched
         * to this card by comparing their id with mResultList's id. cardSelect holds the selected
         * positions, and this holder counts as selected when its own positions value is in that
         * list.
         */
        @SuppressLint("RestrictedApi")
        fun bind(
            mFlashCard: ArrayList<FlashCard>,
            mResultList: UgcMainResponse.FlashResponseCardIdResponse?,
            cardSelect: ArrayList<Int>,
            componentList: ArrayList<UgcMainResponse.FlashCardComponentResponse>,
            postionn: Int
        ) {
            cardsize = cardSize

            var viewWidth = 0
            var viewHeight = 0

            // All the work is posted so that it runs after the current layout pass, once itemView
            // has a measured size. If it were read earlier the size could be 0, which would make
            // every computed component size and offset 0.
            binding.frameLayoutt.post {
                viewWidth = itemView.measuredWidth
                viewHeight = itemView.measuredHeight

                // The trailing slot never shows a card's content. It is either hidden or shown as
                // the dashed "add" tile.
                if (lastposition == true) {
                    // At 24 or more components the add tile is hidden entirely, so the list cannot
                    // offer a further add. With 23, the dashed tile is still shown.
                    if (componentList.size >= 24) {
                        binding.layoutSuperCard.visibility = View.GONE
                        binding.layoutAddCard.visibility = View.GONE
                    } else {
                        binding.layoutSuperCard.visibility = View.VISIBLE
                        binding.layoutCard.setBackgroundResource(R.drawable.fl_cd_dashed)
                        binding.layoutAddCard.visibility = View.VISIBLE
                        // The listener is set on every bind, so a tap always reaches the listener
                        // this holder was built with.
                        binding.layoutAddCard.setOnClickListener {
                            addCardClickListener.onAddCardClick()
                        }
                    }

                } else {

                    // The outer layout gets an outline when selected and a gradient otherwise. The
                    // inner card background is chosen again at the end of this branch.
                    if (cardSelect.contains(positions)) {
                        binding.layoutSuperCard.setBackgroundResource(R.drawable.fl_cd_card_view_selected_outline)
                    } else {
                        binding.layoutSuperCard.setBackgroundResource(R.drawable.fl_cd_card_view_gradient)
                    }

                    binding.layoutCard.setOnClickListener {
                        addCardClickListener.onCardClick(positions,cardSize)
                    }

                    // Only components whose id equals the card's id are kept. With a null
                    // mResultList the id used is 0, so components with id 0 are matched instead.
                    val cardfilter = ArrayList<UgcMainResponse.FlashCardComponentResponse>()

                    for (c in componentList) {
                        if (c.id == (mResultList?.id ?: 0)) {
                            cardfilter.add(c)
                        }
                    }

                    // If several components share the id, only the first one is drawn. If none
                    // match, data is null and the card is drawn with no background color and no
                    // components.
                    val data = cardfilter.firstOrNull()

                    //BG Color
                    if (data?.data?.bg_color?.cl_code?.isNullOrBlank() == false) {
                        // The color code may arrive with or without a leading "#". A code such as
                        // "FF0000" becomes "#FF0000", while any code that contains "#" anywhere is
                        // passed on unchanged.
                        if (data?.data?.bg_color?.cl_code?.contains("#") == true) {
                            binding.layoutCard.setBackgroundTintListExt(data?.data?.bg_color?.cl_code!!)
                        } else {
                            binding.layoutCard.setBackgroundTintListExt("#${data?.data?.bg_color?.cl_code}")
                        }
                    }

                    // Component sizes and positions are percentages of the card size
                    if (data?.data?.component.isNullOrEmpty() == false) {

                        // Views left over from a previous bind of this recycled holder are cleared
                        // first, so components are not stacked on top of old ones.
                        binding.frameLayoutt.removeAllViews()
                        // The emptiness check above has already found this list non-null and
                        // non-empty, so the !! here does not throw.
                        for (it in data.data!!.component) {

                            // Type names are matched exactly and are case-sensitive. A component
                            // with any other type adds nothing to the card.
                            when (it.type) {
                                "sticker" -> {
                                    // Width and height are percentages of the measured item size.
                                    // For example, a 1000 px wide item with width 20 gives a view
                                    // 200 px wide.
                                    val textViewWidth = (it.width * viewWidth) / 100f
                                    val textViewHeight = (it.height * viewHeight) / 100f

                                    // position_x and position_y give the component's center as a
                                    // percentage. Half of the view's size is subtracted to get the
                                    // top-left corner. With a 1000 px item, position_x 50 and
                                    // width 20, x = 500 - 100 = 400.
                                    var textPositionX =
                                        (viewWidth * ((it.position_x) / 100f)) - (((it.width) / 100f) * viewWidth) / 2
                                    var textPositionY =
                                        (viewHeight * ((it.position_y) / 100f)) - (((it.height) / 100f) * viewHeight) / 2
                                    val context = itemView.context
                                    val imageView = ImageView(context)
                                    imageView.setImageCenterCrop(it.src)
                                    // The id is derived from how many children the frame holds
                                    // when this view is added, so the third child added
                                    // (childCount 2) gets id 23.
                                    imageView.id =
                                        binding.frameLayoutt.childCount + 21
                                    imageView.contentDescription = "sticker"
                                    // The source is kept in the tag so that the loaded view can
                                    // later be traced back to its src.
                                    imageView.tag = it.src
                                    imageView.rotation = it.rotation
                                    imageView.x = textPositionX
                                    imageView.y = textPositionY
                                    // Sizes are rounded up, so a computed 200.4 px becomes 201 px
                                    // and the view never ends up smaller than its share of the
                                    // card.
                                    val textParam = RelativeLayout.LayoutParams(
                                        ceil(textViewWidth).toInt(),
                                        ceil(textViewHeight).toInt()
                                    )
                                    imageView.layoutParams = textParam
                                    binding.frameLayoutt.addView(imageView, textParam)
                                }
                                "questionnaire" -> {
                                    // The quiz is a fixed panel in the layout, not a view created
                                    // here. It is made visible and brought to the front of its
                                    // parent so it draws above sibling views.
                                    binding.layoutQuiz.run {
                                        visibility = View.VISIBLE
                                        bringToFront()
                                        // The question text goes in tvDescription. The close
                                        // button is hidden because this cell only shows the quiz.
                                        binding.tvDescription.setText(it.detail.value)
                                        binding.imgClose.visibility = View.GONE
                                        // Choices map to rows by list index: 0 goes to
                                        // layoutQuestion1 and so on up to 3. Any other index
                                        // matches no branch and gets no row.
                                        it.detail.choice?.forEachIndexed { index, item ->

                                            when (index + 1) {
                                                // Every row that has a choice is made visible with
                                                // its text. Only rows whose choice has is_answer
                                                // true are given the check icon and the green tint.
                                                1 -> {
                                                    binding.layoutQuestion1.visibility = View.VISIBLE
                                                    binding.tvQuestion1.visibility = View.VISIBLE
                                                    binding.tvQuestion1.setText(item.value)
                                                    // Only an exact true marks the correct answer. A
                                                    // false or null is_answer leaves the row's icon and
                                                    // tint as they already are.
                                                    if (item.is_answer == true) {
                                                        binding.btnCheck1.setImageResource(R.drawable.ic_correct)
                                                        binding.btnCheck1.setBackgroundResource(R.drawable.bg_true)
                                                        binding.tvQuestion1.backgroundTintList =
                                                            ColorStateList.valueOf(
                                                                Color.parseColor(
                                                                    "#17CC8D"
                                                                )
                                                            )
                                                        binding.layoutQuestion1.backgroundTintList =
                                                            ColorStateList.valueOf(Color.parseColor("#17CC8D"))

                                                    }
                                                }
                                                2 -> {
                                                    binding.layoutQuestion2.visibility = View.VISIBLE
                                                    binding.tvQuestion2.visibility = View.VISIBLE
                                                    binding.tvQuestion2.setText(item.value)
                                                    if (item.is_answer == true) {
                                                        binding.btnCheck2.setImageResource(R.drawable.ic_correct)
                                                        binding.btnCheck2.setBackgroundResource(R.drawable.bg_true)
                                                        binding.tvQuestion2.backgroundTintList =
                                                            ColorStateList.valueOf(
                                                                Color.parseColor(
                                                                    "#17CC8D"
                                                                )
                                                            )
                                                        binding.layoutQuestion2.backgroundTintList =
                                                            ColorStateList.valueOf(Color.parseColor("#17CC8D"))

                                                    }

                                                }
                                                3 -> {
                                                    binding.layoutQuestion3.visibility = View.VISIBLE
                                                    binding.tvQuestion3.visibility = View.VISIBLE
                                                    binding.tvQuestion3.setText(item.value)
                                                    if (item.is_answer == true) {
                                                        binding.btnCheck3.setImageResource(R.drawable.ic_correct)
                                                        binding.btnCheck3.setBackgroundResource(R.drawable.bg_true)
                                                        binding.tvQuestion3.backgroundTintList =
                                                            ColorStateList.valueOf(
                                                                Color.parseColor(
                                                                    "#17CC8D"
                                                                )
                                                            )
                                                        binding.layoutQuestion3.backgroundTintList =
                                                            ColorStateList.valueOf(Color.parseColor("#17CC8D"))

                                                    }

                                                }
                                                4 -> {
                                                    binding.layoutQuestion4.visibility = View.VISIBLE
                                                    binding.tvQuestion4.visibility = View.VISIBLE
                                                    binding.tvQuestion4.setText(item.value)
                                                    if (item.is_answer == true) {
                                                        binding.btnCheck4.setImageResource(R.drawable.ic_correct)
                                                        binding.btnCheck4.setBackgroundResource(R.drawable.bg_true)
                                                        binding.tvQuestion4.backgroundTintList =
                                                            ColorStateList.valueOf(
                                                                Color.parseColor(
                                                                    "#17CC8D"
                                                                )
                                                            )
                                                        binding.layoutQuestion4.backgroundTintList =
                                                            ColorStateList.valueOf(Color.parseColor("#17CC8D"))

                                                    }

                                                }
                                            }
                                        }
                                        // This is posted again because layoutQuiz's own height is
                                        // only known after it has been laid out with its new
                                        // content.
                                        binding.layoutQuiz.post {
                                            // The quiz is centered vertically on position_y taken
                                            // as a percentage of the card's height, so half of the
                                            // quiz's height is subtracted.
                                            var textPositionY = (it.position_y /
                                                    100 * binding.layoutCard.height) -
                                                    (binding.layoutQuiz.height / 2)
                                            // Negative results are clamped to 0 so the quiz never
                                            // starts above the card's top. For example, position_y
                                            // 10 on an 800 px card with a 300 px quiz gives a
                                            // negative value, so y becomes 0. There is no clamp at
                                            // the bottom.
                                            if (textPositionY < 0) {
                                                binding.layoutQuiz.y = 0f
                                            } else {
                                                binding.layoutQuiz.y = textPositionY
                                            }
                                        }

                                    }
                                }
                                "text" -> {

                                    val scaledWidth = it.width * it.scale
                                    val scaledHeight = it.height * it.scale
                                    val textViewWidth =
                                        ((it.width) * viewWidth) / 100f
                                    val textViewHeight =
                                        ((it.height) * viewHeight) / 100f
                                    var textPositionX =
                                        (viewWidth * ((it.position_x) / 100f)) - (((it.width) / 100f) * viewWidth) / 2
                                    var textPositionY =
                                        (viewHeight * ((it.position_y) / 100f)) - (((it.height) / 100f) * viewHeight) / 2
                                    val context = itemView.context
                                    val textView = TextViewCustom(context)
                                    // The base size of 20dp is multiplied by the component's
                                    // scale, so a scale of 1.5 gives 30dp text.
                                    textView.setTextSize(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        20f * it.scale
                                    )
                                    textView.setTypeface(textView.typeface, Typeface.NORMAL)
                                    // Text views are numbered from childCount + 1, while the
                                    // image-like views use + 21 and videos use + 41.
                                    textView.id = binding.frameLayoutt.childCount + 1
                                    textView.setText(it.text)
                                    textView.setTextColorExt(it.text_color)
                                    textView.isSingleLine = false
                                    textView.contentDescription = "text"
                                    textView.rotation = it.rotation
                                    textView.setLineSpacing(0.0f, 1.5f)
                                    textView.x = textPositionX
                                    textView.y = textPositionY

                                    // This replaces the typeface set a few lines above, so the
                                    // style choices below always start from the default face.
                                    textView.setTypeface(Typeface.DEFAULT)
                                    // When text_style names both bold and italic, they are
                                    // combined. Otherwise whichever one is present is applied, and
                                    // with neither the face stays normal.
                                    if (it.text_style?.contains("bold") == true && it.text_style?.contains(
                                            "italic"
                                        ) == true
                                    ) {
                                        textView.setTypeface(
                                            textView.typeface,
                                            Typeface.BOLD_ITALIC
                                        )
                                    } else if (it.text_style?.contains("bold") == true) {
                                        textView.setTypeface(textView.typeface, Typeface.BOLD)
                                    } else if (it.text_style?.contains("italic") == true) {
                                        textView.setTypeface(textView.typeface, Typeface.ITALIC)
                                    }

                                    // Underline is checked on its own and OR-ed into the paint
                                    // flags, so it can be combined with any bold or italic choice.
                                    if (it.text_style?.contains("underline") == true) {
                                        textView.paintFlags = (textView.paintFlags
                                                or Paint.UNDERLINE_TEXT_FLAG)
                                    }

                                    // Any alignment value other than these four leaves the
                                    // TextView's default gravity in place.
                                    when (it.text_alignment) {
                                        "left" -> {
                                            // Left alignment only takes effect for text longer
                                            // than 14 characters. Shorter text such as "Hello" (5
                                            // characters) is centered instead.
                                            if (textView.length() > 14) {
                                                textView.gravity =
                                                    Gravity.START or Gravity.LEFT
                                            } else {
                                                textView.gravity = Gravity.CENTER
                                            }

                                        }
                                        "center" -> {
                                            textView.gravity = Gravity.CENTER

                                        }
                                        "right" -> {
                                            textView.gravity = Gravity.END

                                        }
                                        "justify" -> {
                                            // "justify" is shown by filling the view in both
                                            // directions, with gravity FILL.
                                            textView.gravity = Gravity.FILL

                                        }
                                    }

                                    val textParam = RelativeLayout.LayoutParams(
                                        ceil(textViewWidth).toInt(),
                                        ceil(textViewHeight).toInt()
                                    )
                                    // convertDpToPixel returns an Int, so halving it uses integer
                                    // division. At 480 dpi, 15dp is 45 px, which gives 22 px here.
                                    val defaultMargin =
                                        convertDpToPixel(15f, itemView.context) / 2
                                    // These margins are set on the layout params that are passed
                                    // to addView, and the rule below may replace them.
                                    textParam.setMargins(
                                        defaultMargin,
                                        defaultMargin,
                                        0,
                                        0
                                    )
                                    // Unrotated left-aligned text gets twice the base margin,
                                    // which is 44 px at 480 dpi. Rotated left-aligned text keeps
                                    // the single margin and is forced to centered gravity. Every
                                    // other alignment gets no margin.
                                    if (it.text_alignment == "left" && it.rotation == 0f) {
                                        val doubleMargin = defaultMargin + defaultMargin
                                        textParam.setMargins(doubleMargin, doubleMargin, 0, 0)
                                    } else if (it.text_alignment == "left" && it.rotation != 0f) {
                                        // This overrides the left-alignment gravity chosen above,
                                        // whatever the text length.
                                        textView.gravity = Gravity.CENTER
                                    } else  {
                                        // The "else" branch also covers text with no alignment or
                                        // any other value.
                                        textParam.setMargins(0, 0, 0, 0)
                                    }
                                    textView.layoutParams = textParam
                                    binding.frameLayoutt.addView(textView, textParam)
                                }
                                "image" -> {
                                    // Image components use the same percentage-to-pixel sizing and
                                    // the same centered placement as stickers.
                                    val textViewWidth = (it.width * viewWidth) / 100f
                                    val textViewHeight = (it.height * viewHeight) / 100f

                                    var textPositionX =
                                        (viewWidth * ((it.position_x) / 100f)) - (((it.width) / 100f) * viewWidth) / 2
                                    var textPositionY =
                                        (viewHeight * ((it.position_y) / 100f)) - (((it.height) / 100f) * viewHeight) / 2
                                    val context = itemView.context
                                    val imageView = ImageView(context)
                                    // setImageCenterCrop loads src into the view. Its id, tag and
                                    // description follow the same scheme as stickers, except that
                                    // the description is "image".
                                    imageView.setImageCenterCrop(it.src)
                                    imageView.id =
                                        binding.frameLayoutt.childCount + 21
                                    imageView.contentDescription = "image"
                                    imageView.tag = it.src
                                    imageView.rotation = it.rotation
                                    imageView.x = textPositionX
                                    imageView.y = textPositionY
                                    val textParam = RelativeLayout.LayoutParams(
                                        ceil(textViewWidth).toInt(),
                                        ceil(textViewHeight).toInt()
                                    )
                                    imageView.layoutParams = textParam
                                    binding.frameLayoutt.addView(imageView, textParam)
                                }
                                "shape" -> {

                                    // Shapes are drawn as plain images of their src, using the
                                    // same sizing, placement and id scheme as images.
                                    val textViewWidth = (it.width * viewWidth) / 100f
                                    val textViewHeight = (it.height * viewHeight) / 100f

                                    var textPositionX =
                                        (viewWidth * ((it.position_x) / 100f)) - (((it.width) / 100f) * viewWidth) / 2
                                    var textPositionY =
                                        (viewHeight * ((it.position_y) / 100f)) - (((it.height) / 100f) * viewHeight) / 2
                                    val context = itemView.context
                                    val imageView = ImageView(context)
                                    imageView.setImageCenterCrop(it.src)
                                    imageView.id =
                                        binding.frameLayoutt.childCount + 21
                                    imageView.contentDescription = "shape"
                                    imageView.tag = it.src
                                    imageView.rotation = it.rotation
                                    imageView.x = textPositionX
                                    imageView.y = textPositionY
                                    val textParam = RelativeLayout.LayoutParams(
                                        ceil(textViewWidth).toInt(),
                                        ceil(textViewHeight).toInt()
                                    )
                                    imageView.layoutParams = textParam
                                    binding.frameLayoutt.addView(imageView, textParam)
                                }
                                "video" -> {
                                    // A video is shown here only as a still view loaded through
                                    // Glide. No playback is started in this cell.
                                    val textViewWidth = (it.width * viewWidth) / 100f
                                    val textViewHeight = (it.height * viewHeight) / 100f

                                    var textPositionX =
                                        (viewWidth * ((it.position_x) / 100f)) - (((it.width) / 100f) * viewWidth) / 2
                                    var textPositionY =
                                        (viewHeight * ((it.position_y) / 100f)) - (((it.height) / 100f) * viewHeight) / 2

                                    val context = itemView.context
                                    val imageView = ImageView(context)
                                    // Videos get ids from childCount + 41, a different offset from
                                    // the other view types.
                                    imageView.id =
                                        binding.frameLayoutt.childCount + 41
                                    imageView.contentDescription = "video"
                                    imageView.tag = it.src
                                    imageView.rotation = it.rotation
                                    imageView.x = textPositionX
                                    imageView.y = textPositionY
                                    val textParam = RelativeLayout.LayoutParams(
                                        ceil(textViewWidth).toInt(),
                                        ceil(textViewHeight).toInt()
                                    )
                                    // Glide binds the load to the item view's context and fills
                                    // the ImageView without the center-crop helper that the other
                                    // image types use.
                                    Glide.with(itemView.context)
                                        .load(it.src)
                                        .into(imageView)
                                    imageView.layoutParams = textParam
                                    binding.frameLayoutt.addView(imageView, textParam)

                                }
                            }
                        }
                    } else {
                        // The frame's children are also cleared when the card has no components.
                        binding.frameLayoutt.removeAllViews()
                    }

                    // The inner card's background is set after the components are drawn: a
                    // selected drawable when this position is in cardSelect, a plain one
                    // otherwise.
                    if (cardSelect.contains(positions)) {
                        binding.layoutCard.setBackgroundResource(R.drawable.fl_cd_card_view_selected)
                    } else {
                        binding.layoutCard.setBackgroundResource(R.drawable.fl_cd_card_view)
                    }

                    // This sets the same listener again that was set earlier in this branch. The
                    // tap passes the holder's fixed position and cardSize.
                    binding.layoutCard.setOnClickListener {
                        addCardClickListener.onCardClick(positions,cardSize)
                    }
                }
            }


        }

        /**
         * bind2 applies only the slot, selection and click state synchronously and draws no
         * components. cardSelect is read the same way as in bind.
         */
        fun bind2(
            cardSelect: ArrayList<Int>,

        ) {

            cardsize = cardSize

            // Unlike bind, this add tile is gated by isShowAdd and not by a component count.
            if (lastposition == true) {
                if (isShowAdd == true) {

                    binding.layoutCard.setBackgroundResource(R.drawable.fl_cd_dashed)
                    binding.layoutSuperCard.visibility = View.VISIBLE

                    binding.layoutAddCard.visibility = View.VISIBLE
                    // Each tap raises cardsize by one before notifying the listener, so the count
                    // grows once per tap.
                    binding.layoutAddCard.setOnClickListener {
                        cardsize++
                        addCardClickListener.onAddCardClick()
                    }

                } else {
                    // When adding is not allowed, the whole trailing slot is hidden.
                    binding.layoutSuperCard.visibility = View.GONE
                }

            } else {

                // Selection works the same way as in bind: outline when this position is in
                // cardSelect, gradient otherwise.
                if (cardSelect.contains(positions)) {
                    binding.layoutSuperCard.setBackgroundResource(R.drawable.fl_cd_card_view_selected_outline)
                } else {
                    binding.layoutSuperCard.setBackgroundResource(R.drawable.fl_cd_card_view_gradient)
                }


                binding.layoutCard.setOnClickListener {
                    addCardClickListener.onCardClick(positions,cardSize)
                }
            }
        }

    private fun convertDpToPixel(dp: Float, context: Context): Int {
        // densityDpi divided by 160 is the scale from dp to pixels, so at 320 dpi 15dp becomes 30
        // px. The result is truncated toward zero by toInt.
        return (dp * (context.resources.displayMetrics.densityDpi / 160f)).toInt()
    }

    /**
     * Tap callbacks for the cells in the list. Both bind methods wire these to the add tile or to
     * the card layout.
     */
    interface ClickListener {
        /**
         * Called with the holder's fixed position and the cardSize given when the holder was
         * created.
         */
        fun onCardClick(positions: Int, cardsize: Int)
        /**
         * Called when the dashed add tile is tapped. bind2 increments cardsize before making this
         * call.
         */
        fun onAddCardClick()
    }



    companion object {
        /**
         * Builds a holder together with its settings for one cell. These settings cannot be
         * changed afterwards except through a new holder.
         */
        fun from(parent: ViewGroup, lastposition: Boolean,isShowAdd: Boolean, page: Int, cardSize: Int, positions: Int,addCardClickListener: ClickListener): FlashCardViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // The layout is inflated against parent with attachToRoot set to false, so the
            // parent's layout params apply without adding the view to the parent, which is left to
            // the RecyclerView.
            return FlashCardViewHolder( ViewFlashcardListCardBinding.inflate(layoutInflater, parent, false),lastposition,isShowAdd,page,cardSize,positions,addCardClickListener)
        }
    }






}
