/*
 * Glide decoder that parses an InputStream into an androidsvg SVG and wraps it in a SimpleResource
 * for later transcoding.
 */
package com.talsazo.hrd.helper.svg

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource

import com.caverock.androidsvg.SVGParseException
import com.caverock.androidsvg.SVG

import java.io.IOException
import java.io.InputStream

class SvgDecoder : ResourceDecoder<InputStream, SVG> {
    override fun handles(source: InputStream, options: Options): Boolean {
        // Accepts every stream, so a non-SVG input only fails later, inside decode.
        return true
    }

    override fun decode(
        source: InputStream, width: Int, height: Int, options: Options
    ): Resource<SVG>? {
        return try {
            val svg: SVG = SVG.getFromInputStream(source)
            SimpleResource(svg)
        } catch (ex: SVGParseException) {
            // The parse error is rethrown as IOException, the checked type decode declares, with
            // the original kept as the cause.
            throw IOException("Cannot load SVG from stream", ex)
        }
    }
}
