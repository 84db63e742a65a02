/*
 * Glide transcoder that turns a decoded SVG into a PictureDrawable, which an ImageView can
 * display.
 */
package com.talsazo.hrd.helper.svg

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

import android.graphics.Picture
import android.graphics.drawable.PictureDrawable

import com.caverock.androidsvg.SVG

class SvgDrawableTranscoder : ResourceTranscoder<SVG, PictureDrawable> {
    override fun transcode(
        toTranscode: Resource<SVG>, options: Options
    ): Resource<PictureDrawable> {
        val svg = toTranscode.get()
        // No size is passed, so the width and height requested from Glide have no effect on the
        // recorded picture.
        val picture: Picture = svg.renderToPicture()
        val drawable = PictureDrawable(picture)
        return SimpleResource(drawable)
    }
}
