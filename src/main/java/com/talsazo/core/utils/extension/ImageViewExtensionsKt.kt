/*
 * Helpers that load an image into an ImageView through Coil's shared image loader from a Uri, a
 * File or a URL string. Each one builds an ImageRequest that targets the view itself, with
 * placeholder and error drawables and a 100 ms video frame position, then enqueues it
 * asynchronously. The Uri and URL variants can also set memory cache keys and an optional
 * callback. That callback fires once the load succeeds or fails, but not when it is cancelled.
 */
package com.talsazo.core.utils.extension

import app.di.ContentIcons

import android.net.Uri
import android.widget.ImageView

import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.request.videoFrameMillis

import java.io.File

fun ImageView.setImageWithUri(
    uri: Uri,
    cacheKey: String? = null,
    placeholderId: Int = ContentIcons.PLACEHOLDER,
    errorId: Int = ContentIcons.PLACEHOLDER,
    viewExecutor: (() -> Unit)? = null
) {
    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(uri)
        .apply {
            // When the source is decoded as a video, the frame at 100 ms is used as the image.
            videoFrameMillis(100)
            target(this@setImageWithUri)
            placeholder(placeholderId)
            error(errorId)
            // A null cacheKey leaves Coil's default keying in place.
            placeholderMemoryCacheKey(cacheKey)
            memoryCacheKey(cacheKey)
            // The callback is registered only when supplied. It runs after both success and error,
            // so callers cannot tell the two apart.
            viewExecutor?.let {
                listener(object : ImageRequest.Listener {
                    override fun onCancel(request: ImageRequest) {}

                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        it.invoke()
                    }

                    override fun onStart(request: ImageRequest) {}

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        it.invoke()
                    }

                })
            }
        }
        .build()
    // enqueue returns immediately. The view is updated later on completion.
    imageLoader.enqueue(request)
}

/**
 * There is no cache key or completion callback here, only placeholder and error handling.
 */
fun ImageView.setImageWithFile(
    file: File?,
    placeholderId: Int = ContentIcons.PLACEHOLDER,
    errorId: Int = ContentIcons.PLACEHOLDER
) {
    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(file)
        .apply {
            videoFrameMillis(100)
            target(this@setImageWithFile)
            placeholder(placeholderId)
            error(errorId)
        }.build()
    imageLoader.enqueue(request)
}

public fun ImageView.setImageWithUrl(
    url: String?,
    cacheKey: String? = null,
    placeholderId: Int = ContentIcons.PLACEHOLDER,
    errorId: Int = ContentIcons.PLACEHOLDER,
    viewExecutor: (() -> Unit)? = null
) {
    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(url)
        .apply {
            videoFrameMillis(100)
            target(this@setImageWithUrl)
            placeholder(placeholderId)
            error(errorId)
            // Unlike setImageWithUri, a missing cacheKey falls back to the URL itself, so repeated
            // loads of the same URL share one cache entry.
            placeholderMemoryCacheKey(cacheKey ?: url)
            memoryCacheKey(cacheKey ?: url)
            viewExecutor?.let {
                listener(object : ImageRequest.Listener {
                    override fun onCancel(request: ImageRequest) {}

                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        it.invoke()
                    }

                    override fun onStart(request: ImageRequest) {}

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        it.invoke()
                    }

                })
            }
        }
        .build()
    imageLoader.enqueue(request)
}
