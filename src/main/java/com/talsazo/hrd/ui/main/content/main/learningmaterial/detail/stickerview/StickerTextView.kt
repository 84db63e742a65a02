/*
 * Builds a text sticker. The mainView getter creates one EditTextCustom with fixed defaults, and
 * the text, color, size, alignment and style setters then act on that same field. Until mainView
 * has been read, the setters that use ?. do nothing, while getTextSize and onScaling dereference
 * the field with !! and throw. During scaling the font size is recomputed from the sticker's
 * height relative to its parent and the current line count. The ratio is stored as a tag on the
 * edit text before the inherited scaling runs.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.stickerview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.view.EditTextCustom
import com.talsazo.hrd.R

import java.util.ArrayList

@SuppressLint("ViewConstructor")
class StickerTextView : StickerView {
    private var tv_main: EditTextCustom? = null

    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!,
        attrs,
        defStyle
    )

    override val mainView: View
        get() {
            // Returns the cached view, so repeated reads of mainView never create a second edit
            // text or add another watcher.
            if (tv_main != null) {
                return tv_main!!;
            }
            tv_main = EditTextCustom(context)

            tv_main!!.setTextColor(Color.BLACK)
            tv_main!!.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            tv_main!!.setIncludeFontPadding(false)
            // Adds no fixed extra spacing and multiplies each line's height by 1.57.
            tv_main!!.setLineSpacing(0f, 1.57f)
            tv_main!!.setTypeface(Typeface.DEFAULT)
            val lp = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            tv_main!!.setBackground(null)
            tv_main!!.setContentDescription("text")
            tv_main!!.setLayoutParams(lp)
            // Text stickers hide the inherited flip control when it has been created.
            if (imageViewFlip != null) {
                imageViewFlip!!.visibility = View.GONE
            }

            val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {}
            }
            tv_main!!.addTextChangedListener(textWatcher)
            return tv_main!!
        }

    fun getText(): String? {
        // Null only before mainView has been read; an empty field gives an empty string.
        return if (tv_main != null) tv_main!!.getText().toString() else null
    }

    fun getTextSize(): Float {
        // Converts the widget's pixel size back through pixelsToSp, e.g. 108 px at a scaled
        // density of 3 gives 36.
        return pixelsToSp(context, tv_main!!.getTextSize())
    }

    fun setText(text: String?) {
        tv_main?.setText(text)
    }

    fun setTextColorExt(color: String) {
        tv_main?.setTextColorExt(color)
    }

    fun setTextSize(scale: Float) {
        // Unit 1 is dp, so scale 0.5 gives 18 dp and scale 1 gives the base 36 dp.
        tv_main?.setTextSize(1, 36 * scale)
    }

    override fun onScaling(scaleUp: Boolean, stickerView: StickerView) {
        val view = stickerView!!.getParent() as View
        // Scale factor of the sticker height relative to a fixed share of the parent height
        val with = view!!.getHeight() * 20.80497f / 100
        val height = stickerView!!.getHeight()
        // e.g. a parent 1000 px tall gives a divisor of about 208.05, so a sticker 416 px tall
        // yields a ratio of about 2.
        val bl = height / with
        tv_main!!.setTag(R.id.scale_text_normal, bl)
        tv_main!!.getLineCount()
        // With zero lines the size is left unchanged. Otherwise the base 36 is shared among the
        // lines, so two lines at ratio 2 give 18 × 2 = 36 dp.
        if (tv_main!!.getLineCount() != 0) {
            val lineSpacingExtra = 36f / tv_main!!.getLineCount()
            tv_main?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, lineSpacingExtra * bl)
        }
        // The new size and the tag are set before the inherited scaling runs.
        super.onScaling(scaleUp, stickerView)
    }

    fun setAlignmentTextExt(alignment: String) {
        // Left and right set only a horizontal placement. Any other string leaves the current
        // gravity as it is.
        when (alignment) {
            "left" -> tv_main?.gravity = Gravity.START
            "center" -> tv_main?.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            "justify" -> tv_main?.gravity = Gravity.TOP or Gravity.FILL_HORIZONTAL
            "right" -> tv_main?.gravity = Gravity.END
            else -> {
            }
        }
    }

    fun setStyleTextExt(textStyle: ArrayList<String>) {
        // The typeface and paint flags are reset first so each call applies the given list fresh
        // instead of stacking on the previous style. Only the underline flag is cleared; other paint flags are kept.
        tv_main?.setTypeface(Typeface.DEFAULT)
        tv_main?.setPaintFlags((tv_main?.getPaintFlags() ?: 0) and Paint.UNDERLINE_TEXT_FLAG.inv())
        // When both bold and italic are listed, either entry applies BOLD_ITALIC, so their order
        // has no effect; alone, each is applied to the current typeface. Each underline entry
        // flips the flag, so one entry turns it on and two turn it back off.
        textStyle.forEach {
            when (it) {
                "italic" -> if (textStyle.contains("bold") && textStyle.contains("italic")) {
                    tv_main?.setTypeface(tv_main?.getTypeface(), Typeface.BOLD_ITALIC)
                } else {
                    tv_main?.setTypeface(tv_main?.getTypeface(), Typeface.ITALIC)
                }
                "bold" -> if (textStyle.contains("bold") && textStyle.contains("italic")) {
                    tv_main?.setTypeface(tv_main?.getTypeface(), Typeface.BOLD_ITALIC)
                } else {
                    tv_main?.setTypeface(tv_main?.getTypeface(), Typeface.BOLD)
                }
                "underline" ->
                    if (((tv_main?.getPaintFlags() ?: 0) and Paint.UNDERLINE_TEXT_FLAG) != 0) {
                        tv_main?.setPaintFlags((tv_main?.getPaintFlags() ?: 0) and Paint.UNDERLINE_TEXT_FLAG.inv())
                    } else {
                        tv_main?.setPaintFlags((tv_main?.getPaintFlags() ?: 0) or Paint.UNDERLINE_TEXT_FLAG)
                    }

            }
        }
    }

    fun setTypeFace() {
        tv_main?.setTypeface(tv_main?.getTypeface(), Typeface.NORMAL)
    }

    companion object {
        /**
         * Divides by scaledDensity, which includes the user's font scale.
         */
        fun pixelsToSp(context: Context, px: Float): Float {
            val scaledDensity = context.resources.displayMetrics.scaledDensity
            return px / scaledDensity
        }
    }
}
