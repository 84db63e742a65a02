package com.talsazo.hrd.helper.svg

import R2.h_2
import R2.j_2

import T2.c_2

import a3.e_2

import com.caverock.androidsvg.SVGParseException
import com.caverock.androidsvg.SVG

import java.io.IOException
import java.io.InputStream

class SvgDecoder : j_2<InputStream, SVG> {
    /**
     * Accepts every stream, so anything routed here is parsed as SVG.
     */
    override fun handles(source: InputStream, options: h_2): Boolean {
        return true
    }

    override fun decode(
        source: InputStream, width: Int, height: Int, options: h_2
    ): c_2<SVG>? {
        return try {
            val svg: SVG = SVG.getFromInputStream(source)
            e_2(svg)
        } catch (ex: SVGParseException) {
            throw IOException("Cannot load SVG from stream", ex)
        }
    }
}
