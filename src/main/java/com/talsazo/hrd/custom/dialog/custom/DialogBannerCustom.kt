/*
 * Shows a dialog with a swipeable pager of news updates that advances on its own, one page every
 * few seconds. The pager, its indicator and the slider timer are set up in order from initView
 * through setView and setViewPager. The inner BannerAdapter reads the outer class's news list,
 * inflater, dictionary and timer. Every way of leaving the dialog disposes the timer: the close
 * icon, the root view, tapping a banner, and onDestroyView.
 */
package com.talsazo.hrd.custom.dialog.custom

import dictionary.Dictionary
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.data.model.response.success.newsupdate.NewsUpdate
import com.talsazo.hrd.databinding.DialogBannerBinding
import com.talsazo.hrd.databinding.DialogBannerItemBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail.NewsUpdateDetailActivity
import com.talsazo.hrd.util.DateTimeUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject

class DialogBannerCustom(val mNewsUpdateList: List<NewsUpdate>) :
    BaseBindingDialogFragment<DialogBannerBinding>() {

    /**
     * The slider subscription, kept so that every exit path can stop it.
     */
    private var timer: Disposable? = null
    private val dict: Dictionary by inject()
    private lateinit var adapter: BannerAdapter

    override fun getViewBinding(): DialogBannerBinding {
        return DialogBannerBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        isCancelable = true
        setView()
    }

    override fun onDestroyView() {
        timer?.dispose()
        super.onDestroyView()
    }

    fun setAdapter() {
        adapter = BannerAdapter()
    }

    fun setView() {
        binding.tvTitleHeader.text = dict.getDict("news_update")
        binding.iconClose.setOnClickListener {
            timer?.dispose()
            dismiss()
        }
        binding.rootViewBanner.setOnClickListener {
            timer?.dispose()
            dismiss()
        }
        setAdapter()
        setViewPager()
    }

    fun setViewPager() {
        binding.vpBanner.adapter = adapter
        binding.indicator.setViewPager(binding.vpBanner)
        startAutoSlider(mNewsUpdateList.size)
    }

    private fun startAutoSlider(count: Int) {
        val binding = binding
        // The first advance comes 1 second after start, and later ones every 5 seconds.
        timer = Observable.interval(1000, 5000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                var nextPosition: Int = binding.vpBanner.currentItem + 1
                // Wraps to the first page. With 3 banners, position 2 gives 3, which is >= 3, so
                // it goes back to 0.
                nextPosition = if (nextPosition >= count) 0 else nextPosition
                binding.vpBanner.setCurrentItem(nextPosition)
            }.subscribe()
    }

    inner class BannerAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return mNewsUpdateList.size
        }

        /**
         * instantiateItem returns the page's root view as its key, so a page matches when the key
         * is that same view.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int):Any {
            val itemBinding = DialogBannerItemBinding.inflate(layoutInflater, container, false)

            // The ISO update time is parsed here, then turned into relative text for tvDate.
            val formatTime = DateTimeUtils.isoDateTimeFormat(mNewsUpdateList[position].datetime_update)
            itemBinding.imgBanner.setImageCenterCrop(mNewsUpdateList[position].image)
            itemBinding.tvTitle.text = mNewsUpdateList[position].name
            itemBinding.tvDate.text = DateTimeUtils.getTimeAgo5(dict, formatTime)
            itemBinding.root.setOnClickListener {
                //start activity detail news
                timer?.dispose()
                // A missing news id is passed as 0. The dialog's context is cast to Activity to
                // start the detail screen.
                NewsUpdateDetailActivity.startActivity(context as Activity, mNewsUpdateList[position].id ?: 0)
                dismiss()
            }

            container.addView(itemBinding.root)

            return itemBinding.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }
}
