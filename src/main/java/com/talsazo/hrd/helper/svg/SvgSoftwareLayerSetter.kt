package com.talsazo.hrd.helper.svg

import R2.a_2

import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.f_2
import com.bumptech.glide.request.target.Target

class SvgSoftwareLayerSetter : RequestListener<PictureDrawable> {

    override fun onResourceReady(
        resource: PictureDrawable,
        model: Any, target: Target<PictureDrawable?>,
        dataSource: a_2, isFirstResource: Boolean
    ): Boolean {
        // Throws ClassCastException if the target is not an f_2 or its view is not an ImageView.
        val view: View = (target as f_2<*>).view
        (view as ImageView).setLayerType(ImageView.LAYER_TYPE_SOFTWARE, null)
        // Returning false leaves the resource or failure to be handled as normal. This listener
        // only adjusts the layer type.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?, model: Any,
        target: Target<PictureDrawable?>, isFirstResource: Boolean
    ): Boolean {
        val view: View = (target as f_2<*>).view
        (view as ImageView).setLayerType(ImageView.LAYER_TYPE_NONE, null)
        return false
    }
}
