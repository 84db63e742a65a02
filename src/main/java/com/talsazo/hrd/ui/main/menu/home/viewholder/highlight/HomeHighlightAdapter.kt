/*
 * Shows a fixed list of highlights as swipeable pages, each an inflated banner with a
 * center-cropped image that reports its highlight to the click listener when tapped. The view
 * pager asks for pages by position through instantiateItem and later hands back the same object to
 * destroyItem. The returned root view is that object, so isViewFromObject only needs an equality
 * check.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.highlight

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.talsazo.hrd.data.model.response.success.highlight.Highlight
import com.talsazo.hrd.databinding.VhHomeBannerItemBinding
import com.talsazo.hrd.extension.setImageCenterCrop

class HomeHighlightAdapter(
    val highlightList: List<Highlight>,
    val clickListener: ClickListener
) : PagerAdapter() {

    /**
     * The list is fixed at construction, so showing new data means building a new adapter.
     */
    override fun getCount(): Int {
        return highlightList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val viewBinding = VhHomeBannerItemBinding.inflate(LayoutInflater.from(container.context), container, false)
        viewBinding.imgBanner.setImageCenterCrop(highlightList[position].image)
        // The lambda captures this page's position. For example, a tap on the page created for
        // position 2 reports highlightList[2].
        viewBinding.root.setOnClickListener {
            clickListener.onHighlightItemClicked(highlightList[position])
        }
        // The pager does not attach pages itself, so the view is added here and removed again in
        // destroyItem.
        container.addView(viewBinding.root)
        return viewBinding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    interface ClickListener {
        fun onHighlightItemClicked(highlight: Highlight)
    }

}
