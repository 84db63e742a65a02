/*
 * Shows one badge row: a name label and an image loaded with Glide and cropped to a circle.
 * createView returns a ready instance with a new id, full width and content height, so a parent
 * can add it directly. init then fills it.
 */
package com.talsazo.hrd.ui.main.play.detail.widgets.list_item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.ViewBadgeBinding
import com.talsazo.hrd.helper.GlideApp

class BadgeView : FrameLayout {

    companion object{
        fun createView(context: Context): BadgeView {
            return BadgeView(context).apply {
                // generateViewId returns an id that does not clash with the ids in the app's
                // resources.
                id = View.generateViewId()
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    private val binding: ViewBadgeBinding by lazy {
        ViewBadgeBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context) : super(context) {
        if (isInEditMode) {
            inflate(context, R.layout.view_badge, this)
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (isInEditMode) {
            inflate(context, R.layout.view_badge, this)
        }
    }

    fun init(imageUrl: String, name: String) {
        binding.tvRoleName.text = name

        // Glide loads the image in the background and sets it when ready, tied to the lifecycle of
        // this view's context.
        GlideApp.with(context)
            .load(imageUrl)
            .circleCrop()
            .into(binding.imgUserImage)
    }
}
