package com.talsazo.hrd.helper.svg

import R2.h_2

import T2.c_2

import android.graphics.Picture
import android.graphics.drawable.PictureDrawable

import com.caverock.androidsvg.SVG

import f3.e_2

class SvgDrawableTranscoder : e_2<SVG, PictureDrawable> {
    override fun transcode(
        toTranscode: c_2<SVG>, options: h_2
    ): c_2<PictureDrawable> {
        val svg = toTranscode.get()
        // The SVG is rendered once into a Picture, and the drawable replays that recording.
        val picture: Picture = svg.renderToPicture()
        val drawable = PictureDrawable(picture)
        return a3.e_2(drawable)
    }
}
