/*
 * Configures one auto-starting, left-to-right alpha shimmer and exposes a single shared drawable
 * carrying it, readable as a Java field or through a getter.
 */
package com.talsazo.hrd.util

import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable

object ShimmerUtil {

    private val shimmer: Shimmer =
        Shimmer.AlphaHighlightBuilder()
            .setDuration(1800)
            .setBaseAlpha(0.7f)
            .setHighlightAlpha(0.6f)
            // 0 = left to right
            .setDirection(0)
            .setAutoStart(true)
            .build()

    @JvmField
    val shimmerDrawable: ShimmerDrawable = ShimmerDrawable().apply { setShimmer(shimmer) }

    /**
     * Returns that same instance on every call.
     */
    fun getShimmerDrawable(): ShimmerDrawable = shimmerDrawable

}
