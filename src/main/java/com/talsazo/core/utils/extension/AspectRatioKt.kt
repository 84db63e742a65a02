package com.talsazo.core.utils.extension

import androidx.camera.video.Quality

/**
 * The receiver is ignored. Only the argument decides: SD gives 0 (4:3), the other listed qualities
 * give 1 (16:9).
 */
fun Quality.getAspectRatio(quality: Quality): Int =
    when (quality) {
        Quality.SD -> 0
        Quality.HD, Quality.FHD, Quality.UHD -> 1
        else -> throw UnsupportedOperationException()
    }
