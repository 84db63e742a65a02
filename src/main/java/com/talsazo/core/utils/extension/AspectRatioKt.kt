package com.talsazo.core.utils.extension

import quality.QualityLevel

/**
 * The receiver is ignored. Only the argument decides: LOW gives 0, the other listed levels give 1.
 */
fun QualityLevel.getAspectRatio(quality: QualityLevel): Int =
    when (quality) {
        QualityLevel.LOW -> 0
        QualityLevel.MEDIUM, QualityLevel.HIGH, QualityLevel.HIGHEST -> 1
        else -> throw UnsupportedOperationException()
    }
