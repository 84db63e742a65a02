/*
 * Shows a list of learning-request images as a full-screen, swipeable pager, opened at a given
 * position. The dialog fills a horizontal RecyclerView with a nested adapter, and a
 * PagerSnapHelper makes it settle on one image at a time. The back and next controls move one page
 * from whatever item is first visible. Each ViewHolder loads its bitmap through Glide into a
 * subsampling image view. It also carries two callbacks from the dialog: one that hands a tapped
 * image's click URL back to the caller, and one that closes the dialog.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.dialog

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestImageModel
import com.talsazo.hrd.databinding.DialogViewImageBinding
import com.talsazo.hrd.databinding.DialogViewImageItemBinding
import com.talsazo.hrd.extension.context
import com.talsazo.hrd.helper.GlideApp
import com.davemorrissey.labs.subscaleview.ImageSource

/**
 * The dialog takes its images, start index and click callback through the constructor instead of
 * arguments, so nothing here rebuilds them if the fragment is recreated.
 */
class ViewImageDialog(
    private val image: List<LearningRequestImageModel>,
    private val index: Int,
    private val imageClickAction: (String) -> Unit
) : BaseBindingDialogFragment<DialogViewImageBinding>() {
    override fun getViewBinding(): DialogViewImageBinding {
        return DialogViewImageBinding.inflate(layoutInflater)
    }

    /**
     * Created on first use, inside initView; the dismiss lambda lets the close icon on any page
     * close the whole dialog.
     */
    private val adapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Adapter(imageClickAction) {
            dismiss()
        }
    }

    /**
     * Returns -1 if the layout manager is not a LinearLayoutManager or no item is visible; once
     * snapping has settled, the first visible item is the current page.
     */
    private fun getCurrentItemPosition(): Int {
        return (binding.recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
            ?: -1
    }

    override fun initView() {
        adapter.submitList(image)
        binding.recyclerView.adapter = adapter
        // Jumps straight to the requested image without animating; an out-of-range index is left
        // to RecyclerView.
        binding.recyclerView.scrollToPosition(index)
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)

        // The back and next arrows appear only when there is more than one image, so a single
        // image shows no navigation.
        binding.flBack.visibility = if (image.size > 1) View.VISIBLE else View.GONE
        binding.viewBack.setOnClickWithDebounce(250) {
            // Bounds check before stepping; on the first image 0 - 1 = -1 fails it, so nothing
            // happens.
            if (getCurrentItemPosition() - 1 >= 0)
                binding.recyclerView.smoothScrollToPosition(getCurrentItemPosition() - 1)
        }
        binding.flNext.visibility = if (image.size > 1) View.VISIBLE else View.GONE
        binding.viewNext.setOnClickWithDebounce(250) {
            // On the last of 3 images, 2 + 1 = 3 is not below 3, so no scroll happens.
            if (getCurrentItemPosition() + 1 < image.size)
                binding.recyclerView.smoothScrollToPosition(getCurrentItemPosition() + 1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, for the full-screen black
        // theme to apply.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    class Adapter(
        private val action: (String) -> Unit,
        private val dismissAction: () -> Unit
    ) : BaseListAdapter<LearningRequestImageModel>(DiffCallBack()) {
        /**
         * itemSize is the list size at the moment the holder is created, and the "n/total" label
         * uses it.
         */
        class ViewHolder(
            private val action: (String) -> Unit,
            private val binding: DialogViewImageItemBinding,
            private val dismissAction: () -> Unit,
            private val itemSize: Int
        ) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * Keeps this holder's pending Glide target so it can be cleared when the holder is
             * rebound.
             */
            private var target: SimpleTarget<Bitmap>? = null

            companion object {
                fun from(
                    action: (String) -> Unit,
                    dismissAction: () -> Unit,
                    itemSize: Int,
                    parent: ViewGroup
                ): ViewHolder {
                    val binding = DialogViewImageItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    return ViewHolder(action, binding, dismissAction, itemSize)
                }
            }

            fun bind(item: LearningRequestImageModel) {
                binding.ivLink.visibility = if (item.imageClickUrl.isNotBlank()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // A 1-based page label: the holder at adapter position 0 of 3 shows "1/3".
                binding.tvIndex.text = "${bindingAdapterPosition.plus(1)}/$itemSize"
                binding.ivClose.setOnClickWithDebounce {
                    dismissAction.invoke()
                }
                binding.ivImage.setOnClickWithDebounce {
                    if (item.imageClickUrl.isNotBlank()) {
                        action.invoke(item.imageClickUrl)
                    }
                }
                // Cancels the load started for the previously bound item, so a late bitmap cannot
                // land on the recycled view.
                target?.let { GlideApp.with(context()).clear(it) }
                // Only this exact literal gets an error placeholder. For any other URL, a failed
                // load leaves the view as it is.
                if (item.imageUrl == "no_image_learning_req") {
                    target = GlideApp.with(context())
                        .asBitmap()
                        .load(item.imageUrl)
                        .error(R.drawable.ic_launcher_foreground)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                binding.ivImage.setImage(ImageSource.bitmap(resource))
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                // If there is no error drawable, the failure is ignored.
                                val drawable = errorDrawable ?: return
                                // Intrinsic sizes can be -1 for drawables with no fixed size, and
                                // createBitmap rejects non-positive sizes, so each side is raised
                                // to at least 1 pixel.
                                val bitmap = Bitmap.createBitmap(
                                    drawable.intrinsicWidth.coerceAtLeast(1),
                                    drawable.intrinsicHeight.coerceAtLeast(1),
                                    Bitmap.Config.ARGB_8888
                                )
                                val canvas = Canvas(bitmap)
                                // Renders the error drawable onto a bitmap, because the
                                // subsampling view is given a bitmap source here, not a drawable.
                                drawable.setBounds(0, 0, canvas.width, canvas.height)
                                drawable.draw(canvas)
                                binding.ivImage.setImage(ImageSource.bitmap(bitmap))
                            }
                        })
                } else {
                    target = GlideApp.with(context())
                        .asBitmap()
                        .load(item.imageUrl)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                binding.ivImage.setImage(ImageSource.bitmap(resource))
                            }
                        })
                }

            }
        }

        private class DiffCallBack : DiffUtil.ItemCallback<LearningRequestImageModel>() {
            override fun areItemsTheSame(
                oldItem: LearningRequestImageModel,
                newItem: LearningRequestImageModel
            ): Boolean {
                // Items match by id; a changed item with the same id is rebound rather than
                // removed and inserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: LearningRequestImageModel,
                newItem: LearningRequestImageModel
            ): Boolean {
                // Relies on the model's equals; for a data class that compares every constructor
                // field.
                return oldItem == newItem
            }

        }

        override fun setView(parent: ViewGroup, viewType: Int): ViewHolder {
            // Every new holder captures the current list size for its page label.
            return ViewHolder.from(action, dismissAction, currentList.size, parent)
        }

        override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
            // Items that come back null, or holders of any other type, are skipped and not bound.
            getItem(position)?.let { item ->
                (holder as? ViewHolder)?.bind(item)
            }
        }

    }

}
