/*
 * Data binding adapters for ImageView attributes. The resource adapters ignore an id of 0. Some
 * hand the id or a decoded bitmap to Glide, and one decodes the raw resource itself and sets the
 * bitmap directly. The imageUrl adapter forwards every argument to a new GlideImageLoader, and
 * imageClickable toggles a white overlay.
 */
package com.talsazo.hrd.util.binding

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

class ImageViewBinding {
    companion object {
        @BindingAdapter(value = ["setSrcCompat"])
        @JvmStatic
        fun bindSrcCompat(imageView: ImageView, drawable: Drawable?) {
            // A null drawable leaves whatever image the view already shows.
            drawable?.let(imageView::setImageDrawable)
        }

        @BindingAdapter(value = ["setSrcCompatResId"])
        @JvmStatic
        fun bindSrcCompatResId(imageView: ImageView, @DrawableRes drawableResource: Int) {
            // An id of 0 means no resource, so nothing is loaded and the view keeps its current
            // image.
            val resource: Int? = drawableResource.takeIf { it != 0 }
            resource?.let {
                Glide
                    .with(imageView.context)
                    .load(resource)
                    .into(imageView)
            }
        }

        @BindingAdapter(value = ["setSrcCompatResIdViaBitmap"])
        @JvmStatic
        fun bindSrcCompatResIdViaBitmap(imageView: ImageView, @DrawableRes drawableResource: Int) {
            if (drawableResource == 0)
                return

            // The resource is decoded on the calling thread, and use closes the stream even if
            // decoding throws.
            val bitmap = imageView.context.resources
                .openRawResource(drawableResource)
                .use { BitmapFactory.decodeStream(it) }
            imageView.setImageBitmap(bitmap)
        }

        @BindingAdapter(value = ["setSrcCompatResIdUncacheable"])
        @JvmStatic
        fun bindSrcCompatResIdUncacheable(imageView: ImageView, @DrawableRes drawableResource: Int) {
            if (drawableResource == 0)
                return

            val bitmap = imageView.context.resources
                .openRawResource(drawableResource)
                .use { BitmapFactory.decodeStream(it) }
            // Glide receives an already decoded Bitmap here, not the resource id.
            Glide.with(imageView)
                .load(bitmap)
                .into(imageView)
        }

        @BindingAdapter(value = ["imageUrl"])
        @JvmStatic
        fun bindImageUrl(
            imageView: ImageView, url: String?,
            holderRes: Int?,
            fallbackRes: Int?,
            isCircle: Boolean,
            isRoundedCorners: Boolean
        ) {
            // Every argument is passed explicitly, so the interface defaults, such as fallbackRes
            // copying holderRes, never apply here.
            GlideImageLoader().loadInto(
                imageView, url, holderRes,
                fallbackRes, isCircle, isRoundedCorners
            )
        }

        @BindingAdapter(value = ["imageClickable"])
        @JvmStatic
        fun bindClickable(imageView: ImageView, clickable: Boolean) {
            if (clickable) {
                imageView.clearColorFilter()
            } else {
                // White at alpha 200 of 255 drawn over the image lightens it to mark it as not
                // clickable, while clickable clears the filter.
                imageView.setColorFilter(Color.argb(200, 255, 255, 255))
            }
        }
    }
}
