/*
 * Shows a news update's images as a paged banner with back and next arrows and a strip of ten
 * thumbnail slots. Construction runs checkViewVisible once. With no images the row collapses to
 * zero height. Otherwise it sets the arrows, builds a BannerAdapter, attaches it to the pager and
 * wires the listeners. Arrow taps, thumbnail taps and swipes all change the pager's currentItem.
 * onPageSelected then recomputes the arrows and the highlighted thumbnail, which ImageStack
 * receives as a 1-based index.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail.viewholder.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.config.ConfigStore
import com.talsazo.hrd.data.model.response.success.newsupdate.NewsUpdate
import com.talsazo.hrd.databinding.VhNewsUpdateBannerBinding
import com.talsazo.hrd.helper.ImageStack
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BannerViewHolder(
    private val binding: VhNewsUpdateBannerBinding,
    private val mNewsUpdate: NewsUpdate,
    private val bannerOnClick: (imageUrl: String) -> Unit
) : RecyclerView.ViewHolder(binding.root),
    KoinComponent {

    /**
     * Assigned only by setAdapter, so setViewPager must run after it; when the list is empty
     * neither runs.
     */
    private lateinit var adapter: BannerAdapter

    /**
     * Resolved lazily through Koin and handed to ImageStack on every stack update.
     */
    private val pref: ConfigStore by inject()

    /**
     * Runs inside the constructor, so each holder binds its one NewsUpdate as soon as from()
     * creates it.
     */
    init {
        checkViewVisible()
    }

    /**
     * Hides Next on the last page and Back on the first. For example, with 3 images a currentItem
     * of 2 gives 2 + 1 == 3, so Next hides; with one image both arrows hide.
     */
    private fun setButton() {
        binding.iconNext.visibility = View.VISIBLE
        binding.iconBack.visibility = View.VISIBLE
        if (binding.vpItem.currentItem + 1 == mNewsUpdate.image_list?.size) binding.iconNext.visibility =
            View.INVISIBLE
        if (binding.vpItem.currentItem == 0) binding.iconBack.visibility =
            View.INVISIBLE
    }

    private fun setClickListener() {
        binding.apply {
            //Controller
            iconNext.setOnClickListener {
                // When the page changes, onPageSelected also fires and refreshes the thumbnail
                // highlight as well as the arrows.
                vpItem.currentItem = vpItem.currentItem + 1
                setButton()
            }

            iconBack.setOnClickListener {
                vpItem.currentItem = vpItem.currentItem - 1
                setButton()
            }

            // Thumbnail slot N selects pager index N - 1 and highlights slot N, matching the + 1
            // shift in onPageSelected.
            vhBannerStack.layout1.setOnClickListener {
                binding.vpItem.currentItem = 0
                updateUiStack(1)
            }

            vhBannerStack.layout2.setOnClickListener {
                binding.vpItem.currentItem = 1
                updateUiStack(2)
            }

            vhBannerStack.layout3.setOnClickListener {
                binding.vpItem.currentItem = 2
                updateUiStack(3)
            }

            vhBannerStack.layout4.setOnClickListener {
                binding.vpItem.currentItem = 3
                updateUiStack(4)
            }

            vhBannerStack.layout5.setOnClickListener {
                binding.vpItem.currentItem = 4
                updateUiStack(5)
            }

            vhBannerStack.layout6.setOnClickListener {
                binding.vpItem.currentItem = 5
                updateUiStack(6)
            }

            vhBannerStack.layout7.setOnClickListener {
                binding.vpItem.currentItem = 6
                updateUiStack(7)
            }

            vhBannerStack.layout8.setOnClickListener {
                binding.vpItem.currentItem = 7
                updateUiStack(8)
            }

            vhBannerStack.layout9.setOnClickListener {
                binding.vpItem.currentItem = 8
                updateUiStack(9)
            }

            vhBannerStack.layout10.setOnClickListener {
                binding.vpItem.currentItem = 9
                updateUiStack(10)
            }
        }
    }

    /**
     * Sets the state for page 0: Back is always hidden, and Next shows unless there is exactly one
     * image.
     */
    private fun setView() {
        when (mNewsUpdate.image_list?.size) {
            1 -> {
                binding.iconNext.visibility = View.INVISIBLE
                binding.iconBack.visibility = View.INVISIBLE
            }
            else -> {
                binding.iconNext.visibility = View.VISIBLE
                binding.iconBack.visibility =
                    View.INVISIBLE
            }
        }

        // Highlights slot 1 to match the pager's starting page.
        updateUiStack(1)
    }

    /**
     * position is a 1-based thumbnail slot; a null image list is passed to ImageStack as empty.
     */
    private fun updateUiStack(position: Int) {
        binding.vhBannerStack.apply {
            ImageStack.setNewsUpdateImageStack(
                context = itemView.context,
                pref = pref,
                img1 = img1,
                img2 = img2,
                img3 = img3,
                img4 = img4,
                img5 = img5,
                img6 = img6,
                img7 = img7,
                img8 = img8,
                img9 = img9,
                img10 = img10,
                layout1 = layout1,
                layout2 = layout2,
                layout3 = layout3,
                layout4 = layout4,
                layout5 = layout5,
                layout6 = layout6,
                layout7 = layout7,
                layout8 = layout8,
                layout9 = layout9,
                layout10 = layout10,
                mImageList = mNewsUpdate.image_list ?: arrayListOf(),
                index = position
            )
        }
    }

    fun checkViewVisible() {
        when {
            mNewsUpdate.image_list.isNullOrEmpty() -> {
                // Hides the row while keeping it in the list; from() inflates with the parent,
                // which provides the layoutParams this line writes to.
                itemView.layoutParams.height = 0
                return
            }
            else -> {
                // setAdapter must come before setViewPager, because the pager reads the lateinit
                // adapter.
                setView()
                setAdapter()
                setViewPager()
                setClickListener()
            }
        }
    }

    fun setAdapter() {
        adapter = BannerAdapter(mNewsUpdate.image_list ?: arrayListOf(), bannerOnClick)
    }

    fun setViewPager() {
        binding.vpItem.adapter = adapter
        binding.vpItem.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                setButton()
                // ViewPager positions start at 0 and the stack slots start at 1, so page 0
                // highlights slot 1.
                updateUiStack(position + 1)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    companion object {
        fun from(
            parent: ViewGroup,
            mNewsUpdate: NewsUpdate,
            bannerOnClick: (imageUrl: String) -> Unit
        ): BannerViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Inflating with the parent but without attaching gives the root layout params from
            // that parent, and RecyclerView attaches the view itself.
            val binding = VhNewsUpdateBannerBinding.inflate(layoutInflater, parent, false)
            return BannerViewHolder(binding, mNewsUpdate, bannerOnClick)
        }
    }
}
