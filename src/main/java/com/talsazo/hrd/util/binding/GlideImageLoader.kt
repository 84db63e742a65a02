/*
 * Turns the loadInto flags into one set of Glide request options and passes them to a private
 * helper that starts the load. The holder resource becomes the placeholder, the fallback resource
 * covers both error and null url, and the shape flags add transformations. The helper then sets
 * its own error drawable and turns off animation.
 */
package com.talsazo.hrd.util.binding

import android.annotation.SuppressLint
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.talsazo.hrd.R

class GlideImageLoader : ImageLoader {

    private fun processLoadImage(
        view: ImageView,
        url: String?,
        options: RequestOptions
    ) {
        Glide.with(view.context)
            .load(url)
            .apply(options)
            .error(R.drawable.ic_image_default)
            .dontAnimate()
            .into(view)
    }

    /**
     * The option calls below change the same RequestOptions object in place, so their return
     * values are not needed.
     */
    @SuppressLint("CheckResult")
    override fun loadInto(
        imageView: ImageView,
        url: String?,
        holderRes: Int?,
        fallbackRes: Int?,
        isCircle: Boolean,
        isRoundedCorners: Boolean
    ) {
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

        holderRes?.apply {
            options.placeholder(this)
        }

        fallbackRes?.apply {
            options.error(this)
            options.fallback(this)
        }

        if (isCircle) {
            options.circleCrop()
        }

        // With both flags set, this transform replaces the earlier circle crop, so the rounded
        // corners are what show.
        if (isRoundedCorners) {
            options.transform(RoundedCorners(12))
        }

        processLoadImage(
            imageView,
            url,
            options
        )
    }
}
