/*
 * Shows the media passed to PreviewActivity in a swipeable pager, and lets the user close the
 * screen or download the item on the current page. initView sets up the toolbar buttons and then
 * the pager. The pager reads the PreviewModel from the host activity's intent, fills the adapter
 * and jumps to the start position. A page-change callback stores the selected page on the adapter.
 * Pausing the fragment pauses video in the adapter's current holder.
 */
package com.talsazo.commo.ui.preview

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.viewpager2.widget.ViewPager2
import com.talsazo.commo.databinding.FragmentPreviewBinding
import com.talsazo.commo.model.ui.PreviewModel
import com.talsazo.commo.ui.preview.adapter.PreviewAdapter
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.openSetting
import com.talsazo.core.utils.extension.requestPermissions
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.showSnackBar
import com.talsazo.storage.utils.FileDownloader
import dictionary.Dictionary
import org.koin.android.ext.android.inject
import app.content.PermissionHelper

class PreviewFragment : BaseBindingFragment<FragmentPreviewBinding>() {

    private val dict: Dictionary by inject()
    /**
     * A single lazy instance is shared by the pager, the download action and onPause.
     */
    private val adapter: PreviewAdapter by lazy { PreviewAdapter() }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentPreviewBinding {
        return FragmentPreviewBinding.inflate(inflater, container, false)
    }

    override fun getViewModels(): List<BaseViewModel2> = emptyList()

    override fun initView() {
        super.initView()
        setupButton()
        setupViewPager()
    }

    private fun setupButton() {
        binding.viewToolbar.apply {
            setOnDelayClickable(btnClose) { requireActivity().finish() }
            setOnDelayClickable(btnDownload) {
                val activity = requireActivity()
                // The download action is built once, so the already-granted path and the
                // permission callback run the same code. It does nothing when the adapter returns
                // no item.
                val onGranted = {
                    adapter.getItem()?.let { item ->
                        val url = item.url
                        val fileName =
                            if (item.fileName.isNullOrEmpty())
                                // With a key of "a.photo.jpg", substringAfter gives "photo.jpg"
                                // and the name becomes the current millis plus ".photo.jpg". A key
                                // with no dot keeps the whole key after the added dot. A null key
                                // gives bare millis.
                                System.currentTimeMillis().toString() + (item.key?.let { "." + it.substringAfter(".") } ?: "")
                            else item.fileName

                        // A missing url shows the same failure snackbar as a null uri.
                        if (url != null) {
                            val uri = url.toUri()
                            if (uri != null) {
                                FileDownloader.downloadFile(requireActivity(), uri, fileName)
                            } else {
                                activity.showSnackBar("Download failed.", -1)
                            }
                        } else {
                            activity.showSnackBar("Download failed.", -1)
                        }
                    }
                }
                // Storage write permission is only requested below Android 13
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    onGranted()
                } else {
                    // The first lambda runs on grant and starts the download. The second runs on
                    // denial and shows a snackbar whose action opens the app settings.
                    activity.requestPermissions(
                        PermissionHelper.storageWritePermissions().toList(),
                        { onGranted() },
                        {
                            activity.showSnackBar(
                                dict.getDict("android_deny_permission_storage_msg"),
                                actionText = dict.getDict("android_setting_msg"),
                                action = { activity.openSetting() }
                            )
                        }
                    )
                }
            }
        }
    }

    private fun setupViewPager() {
        val binding = binding
        val activity = requireActivity()

        // This is null when the activity started without the extra, and then the adapter is left
        // empty.
        @Suppress("DEPRECATION")
        val value = activity.intent.getParcelableExtra<PreviewModel>(PreviewActivity.VALUE)
        binding.vpPreview.apply {
            adapter = this@PreviewFragment.adapter
            // As the user swipes, the selected page index is kept on the adapter.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    this@PreviewFragment.adapter.currentPosition = position
                }
            })
        }

        // Items are added before setCurrentItem so the start position is in range. false jumps
        // there without a scroll animation.
        value?.let {
            adapter.addAll(it.content)
            binding.vpPreview.setCurrentItem(it.position, false)
        }
    }

    override fun onPause() {
        super.onPause()
        // The safe call skips this when no holder is current.
        adapter.currentHolder?.pauseVideo()
    }
}
