/*
 * Shows a message's readers in a bottom sheet with three tabs: seen by, not seen by and sent by.
 * All three tabs share one paging adapter. Selecting a tab clears the list, then either asks the
 * view model to fetch accounts for the message id or builds a single entry from the message owner.
 * Fetched pages reach the adapter only through the account observer. The sheet's bottom margin
 * tracks the slide, shrinking from half the window height to zero as the sheet expands.
 */
package com.talsazo.commo.ui.read

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import com.talsazo.commo.R
import com.talsazo.commo.databinding.DialogChatReadDetailBinding
import com.talsazo.commo.model.ui.MessageModel
import com.talsazo.commo.ui.read.adapter.ReadDetailAdapter
import com.talsazo.commo.ui.read.viewmodel.ReadDetailViewModel
import com.talsazo.core.base.BaseBottomSheetDialog
import com.talsazo.core.utils.extension.hideKeyboard
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.view.TextViewCustom
import com.talsazo.socket.model.message.MessageAccountsRead
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import app.config.ConfigStore
import app.content.ColorShade
import app.content.StatusBarColors
import dictionary.Dictionary
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The message payload supplies the id passed to both fetches and the owner and creation time for
 * the sent-by entry; the id passed may be null when the payload is.
 */
class ReadDetailDialog(
    private val messageModel: MessageModel,
) :
    BaseBottomSheetDialog<DialogChatReadDetailBinding>() {

    private val pref by inject<ConfigStore>()
    private val dict by inject<Dictionary>()
    private val readDetailViewModel: ReadDetailViewModel by viewModel()

    /**
     * The adapter is created on first use and reused by every tab, so each tab switch must clear
     * it before the next tab's data is shown.
     */
    private val adapter by lazy {
        ReadDetailAdapter(pref)
    }

    private val bottomSheetEvent = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {}

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            binding.root.layoutParams = (binding.root.layoutParams as FrameLayout.LayoutParams)
                .apply {
                    // The margin is window height halved, then scaled by the unexpanded fraction.
                    // With a window height of 2000, a slideOffset of 0 gives 1000, 0.5 gives 500
                    // and 1 (fully expanded) gives 0.
                    bottomMargin = (windowHeight / 2 * (1 - slideOffset)).toInt()
                }
        }
    }

    override fun initView() {
        binding.root.layoutParams = (binding.root.layoutParams as FrameLayout.LayoutParams)
            .apply {
                // This starting margin equals the onSlide result for slideOffset 0, so the first
                // slide event does not make the content jump.
                bottomMargin = windowHeight / 2
            }
        (dialog as BottomSheetDialog).behavior.addBottomSheetCallback(bottomSheetEvent)

        // setupTab runs before observer, so selecting the first tab can start the seen-by fetch
        // before the account observer is registered.
        setupTab()
        setupRecycleView()
        observer()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): DialogChatReadDetailBinding =
        DialogChatReadDetailBinding.inflate(inflater, container, false)

    private fun initSentBy() {
        // The suspending submitData overload needs a coroutine; the lifecycle scope ties it to
        // this dialog.
        lifecycleScope.launch {
            // With no owner nothing is submitted and the list stays empty after the tab-switch
            // clear. The sender's read time is taken from the message's creation time.
            messageModel.payload?.owner?.let { owner ->
                adapter.submitData(
                    PagingData.from(
                        listOf(
                            MessageAccountsRead.MessageAccount(
                                accountId = owner.omId,
                                name = owner.name,
                                image = owner.key,
                                imageUrl = owner.url,
                                datetimeRead = messageModel.payload?.datetimeCreate
                            )
                        )
                    )
                )
            }
        }
    }

    private fun observer() {
        observe(readDetailViewModel.account) {
            it?.let {
                // A fetch result arriving while the sent-by tab is selected is not shown.
                if (binding.tlRead.selectedTabPosition != 2) {
                    adapter.submitData(lifecycle = lifecycle, pagingData = it)
                }
            }
        }
    }

    private fun setTabText(tab: TabLayout.Tab, text: String) {
        val tvTabTitle =
            tab.customView?.findViewById<TextViewCustom>(R.id.tvTabTitle)
        tvTabTitle?.text = text
    }

    private fun setTabTextColor(tab: TabLayout.Tab, color: String) {
        val tvTabTitle =
            tab.customView?.findViewById<TextViewCustom>(R.id.tvTabTitle)
        tvTabTitle?.setTextColorExt(color)
    }

    private fun setupCustomTab(tab: TabLayout.Tab, text: String) {
        tab.setCustomView(R.layout.view_commo_tab)
        setTabText(tab, text)
    }

    private fun setupRecycleView() {
        binding.rvRead.adapter = adapter
    }

    private fun setupTab() {
        binding.tlRead.apply {
            setSelectedTabIndicatorColor(Color.parseColor(pref.globalColorPrimary))
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    hideKeyboard()
                    // The list is cleared first so rows from the previous tab do not remain while
                    // the new fetch runs or on the sent-by tab.
                    adapter.submitData(
                        lifecycle = lifecycle,
                        pagingData = PagingData.empty()
                    )
                    // Positions follow the order of the titles built below; reordering that list
                    // without updating these branches would fetch the wrong data.
                    when (tab.position) {
                        //Seen by
                        0 -> {
                            readDetailViewModel.input.fetchSeenByMessage(messageModel.payload?.id)
                        }
                        //Not Seen by
                        1 -> {
                            readDetailViewModel.input.fetchNotSeenByMessage(messageModel.payload?.id)
                        }
                        //Sent by
                        2 -> {
                            initSentBy()
                        }
                    }

                    setTabTextColor(tab, pref.globalColorPrimary)
                }

                // Reselecting fetches nothing and only reapplies the highlight colour.
                override fun onTabReselected(tab: TabLayout.Tab) {
                    setTabTextColor(tab, pref.globalColorPrimary)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    // Unselected tabs drop back to a grey shade so only the selected title uses
                    // the primary colour.
                    setTabTextColor(tab, StatusBarColors.getColorConfigHexString(R.color.global_color_neutral_grey_500, requireContext(), ColorShade.SHADE_600))

                }
            })
            // Each title becomes a tab in this order, giving positions 0, 1 and 2 for the branches
            // above.
            listOf(
                dict.getDict("chat_room_seen_by"),
                dict.getDict("chat_room_not_seen_by"),
                dict.getDict("chat_room_sent_by"),
            ).forEach { item ->
                newTab().let {
                    setupCustomTab(it, item)
                    // The listener is attached before any tab exists, so when the first tab added
                    // becomes selected, its fetch and colour run through onTabSelected.
                    addTab(it)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These values are read by the base sheet; the ratio of 0.5 matches the half-window-height
        // margin set in initView.
        peekHeightRatio = 0.5f
        heightState = BaseBottomSheetDialog.HeightState.FULL_SIZE
    }
}
