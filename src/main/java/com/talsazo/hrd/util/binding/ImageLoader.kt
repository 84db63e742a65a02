package com.talsazo.hrd.util.binding

import android.widget.ImageView

/**
 * ImageLoader declares methods used for loading images using different image
 * libraries.
 *
 * loadInto accepts optional parameters so it can be easily overloaded in order
 * to change behaviour of loading image.
 *
 * If holderRes is not null, when image not show yet, use that drawable as holder.
 * If fallbackRes is not null, use that drawable as default in case image source not available.
 *
 * Some implementation can use this when loading image.
 * - isCircle
 * - isRoundedCorners
 * */
interface ImageLoader {
    /**
     * By default fallbackRes takes the value of holderRes, so one drawable covers the placeholder,
     * the error and the null-url case.
     */
    fun loadInto(
        imageView: ImageView,
        url: String?,
        holderRes: Int? = null,
        fallbackRes: Int? = holderRes,
        isCircle: Boolean = false,
        isRoundedCorners: Boolean = false
    )
}
