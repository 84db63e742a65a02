/*
 * Wraps Glide requests made through the generated GlideApp entry point, so a view can load a URL
 * or drawable resource in one call. Each extension builds one request the same way: pick the
 * model, apply RequestOptions for cropping, disk caching and an error drawable, optionally add a
 * shimmer placeholder or cross-fade, then hand it to a target. Most targets are the ImageView
 * itself. Custom targets instead paint a View's background or average the decoded bitmap into one
 * color, and one listener resumes a postponed activity transition. getContrastColor is a
 * standalone helper that picks black or white text for an rgb() string.
 */
package com.talsazo.hrd.extension

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.talsazo.hrd.R
import com.talsazo.hrd.helper.GlideApp
import com.talsazo.hrd.util.ShimmerUtil

/**
 * Center-crops a remote image, showing the shimmer drawable while loading and the no-image
 * placeholder if the load fails.
 */
fun ImageView.setImageCenterCrop(url: String?) {
    GlideApp.with(context)
        .load(url)
        .apply(RequestOptions().centerCrop().error(R.drawable.ic_no_image_placeholder))
        .placeholder(ShimmerUtil.getShimmerDrawable())
        .into(this)
}

/**
 * DiskCacheStrategy.ALL caches both the source data and the circle-cropped result on disk, and
 * dontAnimate makes the circle appear without a fade.
 */
fun ImageView.setImageCircle(url: String?) {
    GlideApp.with(context)
        .load(url)
        .apply(
            RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_no_image_placeholder)
                .dontAnimate()
        )
        .into(this)
}

/**
 * override(Target.SIZE_ORIGINAL) decodes at the source's full pixel size instead of the view's
 * size, and PREFER_ARGB_8888 keeps full color depth, so a large image costs more memory here than
 * in the other helpers.
 */
fun ImageView.setImageFitCenter(url: String?) {
    GlideApp.with(context)
        .load(url)
        .apply(
            RequestOptions().fitCenter().format(DecodeFormat.PREFER_ARGB_8888).override(
                Target.SIZE_ORIGINAL).diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_no_image_placeholder)
        )
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

/**
 * Uses the same circle crop as setImageCircle, but shows a shimmer placeholder while loading and
 * falls back to ic_fishbrain_large on error.
 */
fun ImageView.setImageProfile(url: String?) {
    GlideApp.with(context)
        .load(url)
        .apply(
            RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_fishbrain_large)
                .dontAnimate()
        )
        .placeholder(ShimmerUtil.getShimmerDrawable())
        .into(this)
}

/**
 * Passing the view itself to GlideApp.with ties the request to the lifecycle of the fragment or
 * activity that holds the view, unlike the context-based helpers; AUTOMATIC lets Glide choose what
 * to cache for the source type.
 */
fun ImageView.show(drawableRes: Int) {
    GlideApp.with(this)
        .load(drawableRes)
        .apply(
            RequestOptions()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(R.drawable.ic_no_image)
        )
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

/**
 * This resource-id overload sets neither an error drawable nor a placeholder, only a cross-fade.
 */
fun ImageView.setImageCenterCrop(@DrawableRes urlId: Int) {
    GlideApp.with(context)
        .load(urlId)
        .apply(RequestOptions().centerCrop())
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

/**
 * The Int overloads mirror the String versions of the same name but load a drawable resource id.
 */
fun ImageView.setImageCircle(url: Int?) {
    GlideApp.with(context)
        .load(url)
        .apply(
            RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_no_image_placeholder)
                .dontAnimate()
        )
        .into(this)
}

fun ImageView.setImageProfile(url: Int?) {
    GlideApp.with(context)
        .load(url)
        .apply(
            RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_fishbrain_large)
                .dontAnimate()
        )
        .placeholder(ShimmerUtil.getShimmerDrawable())
        .into(this)
}

/**
 * Same request as show(Int), but for a non-null URL string.
 */
fun ImageView.show(imageUrl: String) {
    GlideApp.with(this)
        .load(imageUrl)
        .apply(
            RequestOptions()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(R.drawable.ic_no_image)
        )
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

fun ImageView.setImageFitCenter(url: Int?) {
    GlideApp.with(context)
        .load(url)
        .apply(
            RequestOptions()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_no_image_placeholder)
        )
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

/**
 * Reads the first "rgb(r, g, b)" triple found anywhere in the string and returns a black or white
 * hex color for text drawn on that background.
 */
fun getContrastColor(rgbString: String): String {
    val regex = """rgb\((\d+),\s*(\d+),\s*(\d+)\)""".toRegex()
    val matchResult = regex.find(rgbString)

    // Any string without an rgb(...) triple, such as a hex color, falls back to white.
    return if (matchResult != null) {
        val (r, g, b) = matchResult.destructured
        // The weights 299, 587 and 114 sum to 1000, so channels in 0–255 give a brightness in
        // 0–255. For example, rgb(200,100,50) gives (59800+58700+5700)/1000 = 124, which is not
        // above 129, so white is returned.
        val brightness = (r.toInt() * 299 + g.toInt() * 587 + b.toInt() * 114) / 1000
        Log.d("contrast",brightness.toString())
        if (brightness > 129) "#000000" else "#FFFFFF"
    } else {
        "#FFFFFF"
    }
}

/**
 * Loads the URL as a bitmap and averages its pixels into one opaque color. It paints that color as
 * this view's background, then passes the same value to onColorReady. In this code the callback is
 * called only from onResourceReady, after the background is set.
 */
fun ImageView.setBackgroundDominantColor(url: String?, onColorReady: (Int) -> Unit) {
    GlideApp.with(context)
        .asBitmap()
        .load(url)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

                // Scaling to a fixed 400x225 ignores the source aspect ratio but bounds the loop
                // at 90,000 pixels. With each channel at most 255, a sum stays at or below
                // 22,950,000, well inside Int range.
                val scaledBitmap = Bitmap.createScaledBitmap(resource, 400, 225, true)

                val width = scaledBitmap.width
                val height = scaledBitmap.height
                val pixelCount = width * height

                var redSum = 0
                var greenSum = 0
                var blueSum = 0

                for (x in 0 until width) {
                    for (y in 0 until height) {
                        val pixel = scaledBitmap.getPixel(x, y)
                        redSum += android.graphics.Color.red(pixel)
                        greenSum += android.graphics.Color.green(pixel)
                        blueSum += android.graphics.Color.blue(pixel)
                    }
                }

                // Integer division truncates each average. For example, a red sum of 11,250,050
                // over 90,000 pixels gives 125.
                val avgRed = redSum / pixelCount
                val avgGreen = greenSum / pixelCount
                val avgBlue = blueSum / pixelCount

                // Color.rgb sets alpha to 255, so the background is always fully opaque.
                val dominantColor = android.graphics.Color.rgb(avgRed, avgGreen, avgBlue)
                this@setBackgroundDominantColor.setBackgroundColor(dominantColor)
                onColorReady(dominantColor)
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })
}


fun ImageView.setCreatedCircle(url: String?) {
    GlideApp.with(context)
        .load(url)
        .apply(
            RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_fishbrain_large)
                .dontAnimate()
        )
        .into(this)
}

/**
 * The caller supplies the error drawable; the image cross-fades in with no placeholder.
 */
fun ImageView.setImageCenterCropExplore(url: String?, @DrawableRes errorImage: Int) {
    GlideApp.with(context)
        .load(url)
        .apply(RequestOptions().centerCrop().error(errorImage))
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

/**
 * A CustomViewTarget lets any View, not only an ImageView, receive the loaded drawable as its
 * background. On failure the target sets the white color resource directly instead of using the
 * errorDrawable argument.
 */
fun View.setImageCenterCropLoginBackground(url: String?) {
    GlideApp.with(context)
        .load(url)
        .apply(RequestOptions().centerCrop().error(R.color.white))
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(object : CustomViewTarget<View, Drawable>(this) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                this@setImageCenterCropLoginBackground.background = resource
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                this@setImageCenterCropLoginBackground.setBackgroundResource(R.color.white)
            }

            override fun onResourceCleared(placeholder: Drawable?) {
            }
        })
}

/**
 * transform(CenterCrop(), RoundedCorners(24)) crops first and then rounds the cropped result with
 * a 24-pixel radius, so the rounded corners fall on the visible edges; swapping the two would
 * round corners that the crop then cuts away.
 */
fun View.setImageCenterCropLoginBackgroundWithRadius(url: String?) {
    GlideApp.with(context)
        .load(url)
        .apply(RequestOptions().centerCrop().error(R.color.white))
        .transform(CenterCrop(), RoundedCorners(24))
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(object : CustomViewTarget<View, Drawable>(this) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                this@setImageCenterCropLoginBackgroundWithRadius.background = resource
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                this@setImageCenterCropLoginBackgroundWithRadius.setBackgroundResource(R.color.white)
            }

            override fun onResourceCleared(placeholder: Drawable?) {
            }
        })
}

/**
 * Same as the fixed-radius version, with the corner radius in pixels supplied by the caller.
 */
fun View.setImageCenterCropLoginBackgroundWithRadiusCustom(url: String?, radius: Int) {
    GlideApp.with(context)
        .load(url)
        .apply(RequestOptions().centerCrop().error(R.color.white))
        .transform(CenterCrop(), RoundedCorners(radius))
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(object : CustomViewTarget<View, Drawable>(this) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                this@setImageCenterCropLoginBackgroundWithRadiusCustom.background = resource
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                this@setImageCenterCropLoginBackgroundWithRadiusCustom.setBackgroundResource(R.color.white)
            }

            override fun onResourceCleared(placeholder: Drawable?) {
            }
        })
}

/**
 * Falls back to ic_menu when the load fails.
 */
fun ImageView.setImageCenterCropMenu(url: String?) {
    GlideApp.with(context)
        .load(url)
        .apply(RequestOptions().centerCrop().error(R.drawable.ic_menu))
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

/**
 * Whether the load succeeds or fails, the listener calls supportStartPostponedEnterTransition. A
 * postponed shared-element entry transition is therefore resumed once the image outcome is known,
 * instead of being left waiting.
 */
fun ImageView.setImageCircleTransition(s: String?, activity: FragmentActivity) {
    GlideApp.with(this)
        .load(s)
        .apply(
            RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL)
        )
        .listener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                activity.supportStartPostponedEnterTransition()
                // Returning false lets Glide go on to deliver the drawable to this ImageView;
                // returning true would mark the event as handled and leave the view unchanged.
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                activity.supportStartPostponedEnterTransition()
                // Returning false lets Glide's usual failure handling for the target still run
                // after the transition is resumed.
                return false
            }

        })
        .into(this)
}

/**
 * Circle avatar with a shimmer placeholder, falling back to ic_default_img_provider on error.
 */
fun ImageView.setImageContentProvider(url: String?) {
    GlideApp.with(context)
        .load(url)
        .apply(
            RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_default_img_provider)
                .dontAnimate()
        )
        .placeholder(ShimmerUtil.getShimmerDrawable())
        .into(this)
}

/**
 * asBitmap decodes to a still Bitmap, so an animated source shows a single frame. The infix
 * modifier allows the call form "imageView setImageFitCenterBitmap url".
 */
infix fun ImageView.setImageFitCenterBitmap(url: String?) {
    GlideApp.with(context)
        .asBitmap()
        .load(url)
        .apply(
            RequestOptions()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_no_image_placeholder)
        )
        .into(this)
}

/**
 * No disk cache strategy is set here, so the request uses the default from the app's Glide
 * configuration.
 */
fun ImageView.setImageFitCenterDisableDiskCache(url: Int?) {
    GlideApp.with(context)
        .load(url)
        .apply(
            RequestOptions()
                .fitCenter()
        )
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

/**
 * Same as setImageProfile, with ic_default_img_instructor as the error drawable.
 */
fun ImageView.setImageInstructor(url: String?) {
    GlideApp.with(context)
        .load(url)
        .apply(
            RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_default_img_instructor)
                .dontAnimate()
        )
        .placeholder(ShimmerUtil.getShimmerDrawable())
        .into(this)
}

fun ImageView.setImageProfileComment(url: String?) {
    GlideApp.with(context)
        .load(url)
        .apply(
            RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_fishbrain_large)
                .dontAnimate()
        )
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

fun ImageView.setImageSession(url: String?) {
    GlideApp.with(context)
        .load(url)
        .apply(
            RequestOptions().centerCrop().error(R.drawable.ic_session_small)
        )
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

/**
 * No transformation is requested, so the ImageView's own scaleType decides how the image fits.
 */
fun ImageView.setImageUrl(url: String?) {
    GlideApp.with(context)
        .load(url)
        .apply(
            RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_no_image_placeholder)
        )
        .placeholder(ShimmerUtil.getShimmerDrawable())
        .into(this)
}

/**
 * The centerCrop in RequestOptions is followed by transform(CenterCrop(), RoundedCorners(radius)),
 * which crops and then rounds the corners using the caller's pixel radius.
 */
fun ImageView.setImageUrlCenterCroRadius(url: String?, radius: Int) {
    GlideApp.with(context)
        .load(url)
        .apply(
            RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_no_image_placeholder).centerCrop()
        )
        .transform(CenterCrop(), RoundedCorners(radius))
        .placeholder(ShimmerUtil.getShimmerDrawable())
        .into(this)
}

/**
 * RoundedCorners is the only transformation here, so the image is rounded without a crop step
 * first.
 */
fun ImageView.setImageUrlRadius(url: String?, radius: Int) {
    GlideApp.with(context)
        .load(url)
        .transform(RoundedCorners(radius))
        .apply(
            RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_no_image_placeholder)
        )
        .placeholder(ShimmerUtil.getShimmerDrawable())
        .into(this)
}

/**
 * Center-crops with a shimmer placeholder and the caller's error drawable.
 */
fun ImageView.setImageWithErrorImage(url: String?, @DrawableRes errorImage: Int) {
    GlideApp.with(context)
        .load(url)
        .apply(RequestOptions().centerCrop().error(errorImage))
        .placeholder(ShimmerUtil.getShimmerDrawable())
        .into(this)
}
