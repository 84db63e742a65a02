/*
 * Supplies a ViewPager with one page per news-update image: each page inflates a banner item,
 * loads its image center-cropped and passes the image URL to the callback on tap. instantiateItem
 * returns the page's root view as its key object, so isViewFromObject only has to compare the view
 * with that object, and destroyItem removes that same view.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail.viewholder.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.talsazo.hrd.data.model.response.success.newsupdate.NewsUpdate
import com.talsazo.hrd.databinding.VhNewsUpdateBannerItemBinding
import com.talsazo.hrd.extension.setImageCenterCrop

class BannerAdapter(
    private val mNewsUpdateImageList: List<NewsUpdate.Image>,
    private val bannerOnClick: (imageUrl: String) -> Unit
) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return mNewsUpdateImageList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val viewItem = VhNewsUpdateBannerItemBinding.inflate(LayoutInflater.from(container.context))
        viewItem.apply {
            imgBanner.setImageCenterCrop(mNewsUpdateImageList[position].image)
            root.setOnClickListener {
                // The position is captured when the page is created, and a null image URL skips
                // the callback entirely.
                mNewsUpdateImageList[position].image?.let(bannerOnClick)
            }
        }
        container.addView(viewItem.root)
        return viewItem.root
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
}
