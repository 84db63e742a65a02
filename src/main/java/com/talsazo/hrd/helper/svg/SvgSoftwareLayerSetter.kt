/*
 * Glide listener for PictureDrawable loads that sets the target ImageView's layer type. On success
 * it switches to a software layer, and on failure it switches back to LAYER_TYPE_NONE. Both
 * callbacks return false, so Glide still performs its default handling of the result.
 */
package com.talsazo.hrd.helper.svg

import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget

class SvgSoftwareLayerSetter : RequestListener<PictureDrawable> {

    override fun onResourceReady(
        resource: PictureDrawable,
        model: Any, target: Target<PictureDrawable?>,
        dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        // Throws ClassCastException if the target is not a ViewTarget or its view is not an ImageView.
        val view: View = (target as ViewTarget<*, *>).view
        (view as ImageView).setLayerType(ImageView.LAYER_TYPE_SOFTWARE, null)
        // Returning false leaves Glide to set the drawable on the target itself.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?, model: Any?,
        target: Target<PictureDrawable>, isFirstResource: Boolean
    ): Boolean {
        // This cast carries the same ClassCastException risk as onResourceReady, which applies to
        // the view cast as well.
        val view: View = (target as ViewTarget<*, *>).view
        (view as ImageView).setLayerType(ImageView.LAYER_TYPE_NONE, null)
        return false
    }
}
