/*
 * Shows e-certificate counts on two tabs, with internal on page 0 and external on page 1 of a
 * ViewPager2. A header row above the pager paints the active tab in the primary color and the
 * other tab in the default text color. Tapping a header view and swiping the pager both run the
 * same click handlers, so the header style and the visible page stay in step. Counts reach the
 * view model from the presenter's fetch and from an activity-scoped event view model.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseFragmentBinding
import com.talsazo.hrd.databinding.FragmentECertificateBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateEventViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.ECertificateViewPager
import com.talsazo.hrd.util.ColorsUtils
import app.config.ConfigStore
import dictionary.Dictionary
import org.koin.android.ext.android.inject

class ECertificateFragment : BaseFragmentBinding<FragmentECertificateBinding>(R.layout.fragment_e_certificate),
    ECertificateView.View {

    /**
     * Not assigned in this class, so it must be set before initView. initView binds it to the
     * layout, and every selected-state color is read from it.
     */
    lateinit var viewModel: ECertificateViewModel

    /**
     * Must be set before initView, which adds it as a lifecycle observer. onResume later asks it
     * to fetch the counts.
     */
    lateinit var presenter: ECertificateView.ActiveListener

    /**
     * Obtained through the activity's ViewModelProvider, so other fragments of the same activity
     * share this instance and their count events update the labels here.
     */
    private lateinit var eventViewModel: ECertificateEventViewModel

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    /**
     * Built in initViewPager with childFragmentManager and the view lifecycle, so this fragment's
     * view owns its pages.
     */
    lateinit var viewPagerAdapter: ECertificateViewPager

    override fun initView() {
        lifecycle.addObserver(presenter)
        binding.viewModel = viewModel

        initViewPager()
        initListener()
        eventViewModel = ViewModelProvider(requireActivity())[ECertificateEventViewModel::class.java]
        eventViewModel.eCertificateExternalEvent.observe(this, Observer { count ->
            viewModel.setExternalCount(count)
        })
        eventViewModel.eCertificateInternalEvent.observe(this, Observer { count ->
            viewModel.setInternalCount(count)
        })

        // Open on the external tab when requested
        val typeId = arguments?.getInt(TYPE_ID)
        // With newInstance(2), the header is styled exactly as an external tap would style it and
        // the pager moves to page 1. Any other value leaves page 0, including the default 0 or a
        // null result when arguments are absent.
        if (typeId == 2) {
            setTopSelected(binding.topicLayout.externalCertificateView)
            setTopUnSelect(binding.topicLayout.internalCertificateView)

            setTextUnSelect(binding.topicLayout.internalCountECertificate)
            setTextSelected(binding.topicLayout.externalCountECertificate)

            setIconUnSelect(binding.topicLayout.internalIcon)
            setIconUnSelect(binding.topicLayout.internalCheckBox)

            setIconSelected(binding.topicLayout.externalIcon)
            setIconSelected(binding.topicLayout.externalCheckBox)

            binding.topicLayout.internalCheckArrow.visibility = View.GONE
            binding.topicLayout.externalCheckArrow.visibility = View.VISIBLE

            binding.viewPager.setCurrentItem(1)
        }
    }

    private fun initListener() {
        binding.topicLayout.internalCertificateView.setOnClickWithDebounce {
            setTopSelected(binding.topicLayout.internalCertificateView)
            setTopUnSelect(binding.topicLayout.externalCertificateView)

            setTextSelected(binding.topicLayout.internalCountECertificate)
            setTextUnSelect(binding.topicLayout.externalCountECertificate)

            setIconSelected(binding.topicLayout.internalIcon)
            setIconSelected(binding.topicLayout.internalCheckBox)

            setIconUnSelect(binding.topicLayout.externalIcon)
            setIconUnSelect(binding.topicLayout.externalCheckBox)

            binding.topicLayout.internalCheckArrow.visibility = View.VISIBLE
            binding.topicLayout.externalCheckArrow.visibility = View.GONE

            binding.viewPager.setCurrentItem(0)
        }

        binding.topicLayout.externalCertificateView.setOnClickWithDebounce {
            setTopSelected(binding.topicLayout.externalCertificateView)
            setTopUnSelect(binding.topicLayout.internalCertificateView)

            setTextUnSelect(binding.topicLayout.internalCountECertificate)
            setTextSelected(binding.topicLayout.externalCountECertificate)

            setIconUnSelect(binding.topicLayout.internalIcon)
            setIconUnSelect(binding.topicLayout.internalCheckBox)

            setIconSelected(binding.topicLayout.externalIcon)
            setIconSelected(binding.topicLayout.externalCheckBox)

            binding.topicLayout.internalCheckArrow.visibility = View.GONE
            binding.topicLayout.externalCheckArrow.visibility = View.VISIBLE

            binding.viewPager.setCurrentItem(1)
        }
    }

    /**
     * Page index 0 maps to the internal tab and every other index to the external tab, matching
     * the setCurrentItem values in initListener.
     */
    private fun initViewPager() {
        viewPagerAdapter =
            ECertificateViewPager(
                childFragmentManager,
                viewLifecycleOwner.lifecycle
            )
        binding.viewPager.apply {
            adapter = viewPagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // A swipe is routed through performClick on the matching header view. Swiping to
                // page 1 therefore restyles the header just as tapping the external tab would, and
                // that handler's setCurrentItem targets the page already showing.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (position == 0) {
                        binding.topicLayout.internalCertificateView.performClick()
                    } else {
                        binding.topicLayout.externalCertificateView.performClick()
                    }
                }
            })
        }
    }

    /**
     * The primary color is read before the click because the selected styling uses
     * viewModel.colorPrimary. The click then selects the internal tab and page 0.
     */
    override fun getConfigApp() {
        viewModel.colorPrimary = pref.getGlobalColorPrimary()
        binding.topicLayout.internalCertificateView.performClick()
    }

    /**
     * The selected helpers use viewModel.colorPrimary, so they paint correctly only after
     * getConfigApp has set it.
     */
    private fun setIconSelected(imageView: ImageView) {
        imageView.setImageTintListExt(viewModel.colorPrimary)
    }

    private fun setIconUnSelect(imageView: ImageView) {
        imageView.setImageTintListResExt(R.color.default_text)
    }

    private fun setTextSelected(textView: TextView) {
        textView.setTextColorExt(viewModel.colorPrimary)
    }

    private fun setTextUnSelect(textView: TextView) {
        textView.setTextColorExt(R.color.default_text)
    }

    /**
     * Marks the active tab with a stroke of width 2 in the primary color over a background from
     * ColorsUtils.getFadeColor with 10.
     */
    private fun setTopSelected(view: View) {
        view.setColorStrokeGradientDrawableExt(
            2,
            viewModel.colorPrimary,
            colorBGString = ColorsUtils.getFadeColor(viewModel.colorPrimary, 10)
        )
    }

    /**
     * Uses the same stroke width as setTopSelected, so switching tabs changes only the colors and
     * not the tab's size.
     */
    private fun setTopUnSelect(view: View) {
        view.setColorStrokeGradientDrawableExt(
            2,
            R.color.default_text,
            colorBGString = ColorsUtils.getFadeColor("#A9A9A9", 10)
        )
    }


    /**
     * Each label is the number followed by dictionary words. For example, eCertification 3 gives
     * "3 " plus the e_certification text, and the external label puts the upload text before it.
     * notifyChange then refreshes the bound views.
     */
    override fun displayECertificateSuccess(results: ECertificateResponse) {
        viewModel.setInternalCount("${results.eCertification} ${dict.getDict("e_certification")}")
        viewModel.setExternalCount("${results.uploadECertification} ${dict.getDict("upload")} ${dict.getDict("e_certification")}")
        viewModel.notifyChange()
    }

    /**
     * On failure, both labels show 0 with the same wording as a success, so the header still shows
     * a count.
     */
    override fun displayECertificateError() {
        viewModel.setInternalCount("0 ${dict.getDict("e_certification")}")
        viewModel.setExternalCount("0 ${dict.getDict("upload")} ${dict.getDict("e_certification")}")
    }

    override fun onResume() {
        super.onResume()
        // isStartedPage lives in the view model, so the fetch runs on the first resume only. Later
        // resumes keep the counts already set.
        if (!viewModel.isStartedPage) {
            viewModel.isStartedPage = true
            presenter.getECertificate()
        }
    }

    companion object {
        const val TYPE_ID = "type_id"
        /**
         * Stores tabId under TYPE_ID for initView to read. Only the value 2 opens the external
         * tab, so the default 0 opens the internal one.
         */
        fun newInstance(tabId: Int = 0): ECertificateFragment {
            val fragment = ECertificateFragment()
            val bundle = Bundle()
            bundle.putInt(TYPE_ID, tabId)
            fragment.arguments = bundle
            return fragment
        }

    }
}
