package com.talsazo.hrd.util

import y5.b_2
import y5.c_2

object ShimmerUtil {

    private val shimmer: b_2 =
        b_2.a_2()
            .setDuration(1800)
            .setBaseAlpha(0.7f)
            .setHighlightAlpha(0.6f)
            // 0 = left to right
            .setDirection(0)
            .setAutoStart(true)
            .build()

    /**
     * The object holds a single drawable, so every user shares this one instance.
     */
    val shimmerDrawable: c_2 = c_2().apply { setShimmer(shimmer) }

}
