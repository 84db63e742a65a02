/*
 * Loads a video URL or Uri into an ImageView as a still bitmap with Glide, caching both source and
 * result on disk. Each overload shows placeholderRes while loading and errorRes on failure. Each
 * calls onLoaded when the request ends, whether it succeeded or failed. The overloads differ in
 * their cache signature: the String version falls back to the URL itself when no signatureKey is
 * given, while the Uri version adds a signature only when signatureKey is present.
 */
package com.talsazo.core.utils.extension

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import app.content.StringCacheKey
import app.di.ContentIcons

fun ImageView.setVideoUrl(url: String?, signatureKey: String? = null, @DrawableRes placeholderRes: Int = ContentIcons.videoPlaceholder, @DrawableRes errorRes: Int = ContentIcons.videoPlaceholder, onLoaded: (() -> Unit)? = null) {
    Glide.with(context)
            .asBitmap()
            .load(url)
            .placeholder(placeholderRes)
            .apply {
                when {
                    // An explicit signatureKey wins; otherwise the URL becomes the signature, and
                    // a null URL adds none.
                    signatureKey != null -> signature(StringCacheKey(signatureKey))
                    else -> url?.also { signature(StringCacheKey(it)) }
                }
            }
            .apply(
                    RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(errorRes)
            )
            .listener(object : RequestListener<Bitmap> {
                override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                ): Boolean {
                    onLoaded?.invoke()
                    // Returning false lets Glide go on and set the bitmap on the target itself;
                    // true would leave the view untouched.
                    return false
                }

                override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean,
                ): Boolean {
                    // Failure also calls onLoaded, so the callback means the request finished, not
                    // that a frame is shown.
                    onLoaded?.invoke()
                    return false
                }
            })
            .into(this)
}

fun ImageView.setVideoUrl(uri: Uri?, signatureKey: String? = null, @DrawableRes placeholderRes: Int = ContentIcons.videoPlaceholder, @DrawableRes errorRes: Int = ContentIcons.videoPlaceholder, onLoaded: (() -> Unit)? = null) {
    // Unlike the String overload, no signatureKey means no signature at all.
    Glide.with(context)
            .asBitmap()
            .load(uri)
            .placeholder(placeholderRes)
            .apply { signatureKey?.also { signature(StringCacheKey(it)) } }
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).error(errorRes))
            .listener(object : RequestListener<Bitmap> {
                override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                ): Boolean {
                    onLoaded?.invoke()
                    return false
                }

                override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean,
                ): Boolean {
                    onLoaded?.invoke()
                    return false
                }
            })
            .into(this)
}
