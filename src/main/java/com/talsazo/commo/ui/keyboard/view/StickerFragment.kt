/*
 * Runs the keyboard's sticker page, which has a horizontal strip of tabs (recent, one per sticker
 * collection, settings), a search field and a four-column sticker grid. Tab clicks, search text
 * and the preview switch each become calls on the view model's input. The sticker and collection
 * results come back through observers that refill the grid and the collection tabs. The three tab
 * adapters keep one shared selection by hand: each click handler clears the other two, and a
 * non-empty search clears all three. Flags carry state between callbacks, such as a deferred
 * recent refresh and the tab the settings back button restores.
 */
package com.talsazo.commo.ui.keyboard.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.R
import com.talsazo.commo.databinding.FragmentKeyboardStickerBinding
import com.talsazo.commo.model.ui.AnchorModel
import com.talsazo.commo.model.ui.StickerAnchorModel
import com.talsazo.commo.model.ui.StickerModel
import com.talsazo.commo.ui.keyboard.SpacialKeyboard
import com.talsazo.commo.ui.keyboard.adapter.AnchorAdapter
import com.talsazo.commo.ui.keyboard.adapter.StickerAnchorAdapter
import com.talsazo.commo.ui.keyboard.adapter.StickerDetailAdapter
import com.talsazo.commo.ui.keyboard.viewmodel.StickerViewModel
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.utils.extension.textChanges
import com.google.android.material.textfield.TextInputLayout
import app.config.ConfigStore
import app.content.SwitchColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import dictionary.Dictionary
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@SuppressLint("NotifyDataSetChanged")
class StickerFragment(
    private val listener: SpacialKeyboard.KeyboardListener,
    private val stickerListener: SpacialKeyboard.StickerListener
) :
    BaseBindingFragment<FragmentKeyboardStickerBinding>() {
    private val stickerViewModel by viewModel<StickerViewModel>()
    private val pref by inject<ConfigStore>()
    private val dict by inject<Dictionary>()

    /**
     * Mirrors the search field's focus, and is read by its click listener and by isFocusSearch().
     */
    private var isFocusSearch: Boolean = false
    /**
     * Set when updateRecently arrives while paused, and consumed and reset by onResume.
     */
    private var isUpdateRecently: Boolean = false
    private var isPause: Boolean = false
    /**
     * Set by clearSearch so the empty text it produces is not taken as the user emptying the
     * search, which would otherwise reselect the first collection.
     */
    private var isClear: Boolean = false
    // Selection to restore when leaving the settings page
    private var prevStickerMode = STICKER_MODE_RECENT
    private var prevStickerIndex = STICKER_DEFAULT_INDEX

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentKeyboardStickerBinding {
        return FragmentKeyboardStickerBinding.inflate(inflater, container, false)
    }

    override fun getViewModels(): List<BaseViewModel2> = listOf(stickerViewModel)

    /**
     * hideSetting runs last, so the page opens on the search field and grid with the settings
     * layout gone.
     */
    override fun initView() {
        super.initView()
        setupView()
        setupRecycleView()
        setupSetting()
        hideSetting()
    }

    /**
     * The collection result then selects the first collection through handleStickerCollection,
     * which in turn decides what the grid first shows.
     */
    override fun observer() {
        super.observer()
        observe(stickerViewModel.sticker, ::handleSticker)
        observe(stickerViewModel.sickerCollection, ::handleStickerCollection)
        stickerViewModel.input.fetchStickerSetting()
        stickerViewModel.input.fetchStickerCollection()
    }

    override fun onPause() {
        super.onPause()
        isPause = true
    }

    /**
     * A refresh deferred during the pause runs here at once, with no delay, and only if the recent
     * tab is still selected.
     */
    override fun onResume() {
        super.onResume()
        isPause = false
        if (isUpdateRecently) {
            if (recentAdapter.getSelectedPosition() != null) {
                stickerViewModel.input.fetchStickerRecent()
            }
            isUpdateRecently = false
        }
    }

    /**
     * Only refreshes when the recent tab is selected. While paused it just raises the flag, so a
     * call during a pause with recent selected leads onResume to fetch right away.
     */
    fun updateRecently() {
        if (isPause) {
            isUpdateRecently = true
        } else {
            if (recentAdapter.getSelectedPosition() != null) {
                lifecycleScope.launch {
                    // The selection is checked again after the delay, so the fetch is skipped if
                    // another tab is picked within these 2.5 seconds.
                    delay(2500)
                    if (recentAdapter.getSelectedPosition() != null) {
                        stickerViewModel.input.fetchStickerRecent()
                    }
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupView() {
        with(binding.viewSearch) {
            layoutEtSearch.apply {
                endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
                setEndIconDrawable(R.drawable.ic_clear_text_with_bg)
                setEndIconTintList(null)
            }
            etSearch.apply {
                hint =
                    dict.getDict("chat_keyboard_search_sticker")
                // Empty text either consumes the isClear flag or goes back to the first
                // collection, fetching it by id and selecting index 0, and does nothing if there
                // are no collections. Non-empty text fetches by keyword and deselects every tab.
                val onSearch: (s: String) -> Unit = { s ->
                    if (s.isEmpty()) {
                        if (isClear) {
                            isClear = false
                        } else {
                            val anchor =
                                stickerAnchorAdapter.data.getOrNull(0)
                            if (anchor != null) {
                                stickerViewModel.input.fetchSticker(anchor.id)
                                stickerAnchorAdapter.setPosition(0)
                            }
                        }
                    } else {
                        stickerViewModel.input.fetchSticker(keyword = s)
                        recentAdapter.clearSelected()
                        stickerAnchorAdapter.clearSelected()
                        settingAdapter.clearSelected()
                    }
                }
                setOnFocusChangeListener { _, hasFocus ->
                    isFocusSearch = hasFocus
                    if (hasFocus) {
                        listener.showFullSize()
                    }
                }
                // A click on an already focused field fires no focus change, so the full-size
                // request is repeated here.
                setOnClickListener {
                    if (isFocusSearch) {
                        listener.showFullSize()
                    }
                }
                // Only text left unchanged for 800 ms triggers a search, and trimming makes
                // whitespace-only input take the empty-text path.
                textChanges().debounce(800).onEach {
                    onSearch(it.toString().trim())
                }.launchIn(viewLifecycleOwner.lifecycleScope)
                // The search action runs onSearch immediately, skipping the debounce, and
                // returning true consumes the action; other actions fall through to default
                // handling.
                setOnEditorActionListener { _, actionId, _ ->
                    when (actionId) {
                        EditorInfo.IME_ACTION_SEARCH -> {
                            onSearch(etSearch.text.toString().trim())
                            true
                        }

                        else -> false
                    }
                }
            }

        }

        with(binding) {
            switchSetting.apply {
                // The preference is written before updateStickerSetting is called, so the view
                // model sees the new value.
                setOnCheckedChangeListener { _, isChecked ->
                    pref.isPreviewSticker = isChecked
                    stickerViewModel.input.updateStickerSetting()
                }
            }
            tvSettingDetail.setTextColorExt(R.color.global_color_neutral_grey_500)
            tvSettingTitle.setTextColorExt(R.color.global_color_neutral_grey_700)
        }

    }

    /**
     * The ConcatAdapter puts the recent tab, the collection tabs and the settings tab in one row,
     * in that order. The recent adapter is cleared before adding so a repeated call leaves a
     * single recent tab.
     */
    private fun setupRecycleView() {
        with(binding.rvSpacialKeyboard) {
            addItemDecoration(stickerItemDecoration)
            layoutManager =
                GridLayoutManager(this@StickerFragment.context, STICKER_SPAN)
            adapter = stickerAdapter
        }
        binding.rvAnchor.apply {
            layoutManager = LinearLayoutManager(this@StickerFragment.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = stickerAnchorAdapters
        }
        recentAdapter.clear()
        recentAdapter.add(
            AnchorModel(
                R.drawable.ic_spacial_keyboard_recents,
                RECENT
            )
        )
    }

    /**
     * Returns the configured back button. Its click restores the tab recorded when settings
     * opened, through setPosition on the matching adapter.
     */
    private fun setupSetting(): ImageView {
        settingAdapter.clear()
        settingAdapter.add(
            AnchorModel(
                R.drawable.ic_spacial_keyboard_setting,
                SETTING
            )
        )
        with(binding) {
            tvSettingTitle.apply {
                setTextColorExt(R.color.global_color_neutral_grey_700)
                text =
                    dict.getDict("chat_keyboard_sticker_preview_title")
            }
            tvSettingDetail.apply {
                setTextColorExt(R.color.global_color_neutral_grey_500)
                text =
                    dict.getDict("chat_keyboard_sticker_preview_desc")
            }
            // The track tint is built from the primary colour held in preferences and a grey, and
            // the switch starts from the stored preview setting.
            switchSetting.apply {
                setTrackTintList(
                    SwitchColors.instance.getSwitchColorState(
                        Color.parseColor(pref.globalColorPrimary),
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.gray
                        )
                    )
                )
                isChecked = pref.isPreviewSticker
            }
        }
        val tintColor = R.color.global_color_neutral_grey_700
        val btn = binding.btnBack.apply {
            setImageTintListExt(tintColor)
            setOnClickListener {
                settingAdapter.clearSelected()
                hideSetting()
                // STICKER_DEFAULT_MODE has the same value as STICKER_MODE_RECENT, so the default
                // case restores recent at index 0.
                when (prevStickerMode) {
                    STICKER_MODE_RECENT -> recentAdapter.setPosition(prevStickerIndex)
                    STICKER_MODE_STICKER -> stickerAnchorAdapter.setPosition(prevStickerIndex)
                }
            }
        }
        return btn
    }

    private fun hideSetting() {
        binding.viewSearch.root.visibility = View.VISIBLE
        binding.rvSpacialKeyboard.visibility = View.VISIBLE
        binding.layoutSetting.visibility = View.GONE
    }

    private fun showSetting() {
        binding.viewSearch.root.visibility = View.GONE
        binding.rvSpacialKeyboard.visibility = View.GONE
        binding.layoutSetting.visibility = View.VISIBLE
    }

    private fun clearSearch() {
        isClear = true
        binding.viewSearch.etSearch.setText("")
    }

    /**
     * Each cell gets half of margin_8 on the left and right, so neighbouring cells end up margin_8
     * apart. Every cell gets margin_8 below. Only the first row, positions 0 to 3 with a span of
     * 4, gets margin_16 on top. Dimensions are looked up on every call.
     */
    private val stickerItemDecoration: RecyclerView.ItemDecoration =
        object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val divider = resources.getDimensionPixelSize(
                    R.dimen.margin_8
                )
                val margin = resources.getDimensionPixelSize(
                    R.dimen.margin_16
                )

                val itemPosition = parent.getChildLayoutPosition(view)

                if (itemPosition < STICKER_SPAN) {
                    outRect.top = margin
                }
                outRect.right = divider / 2
                outRect.left = divider / 2
                outRect.bottom = divider
            }
        }

    /**
     * Built lazily on first access, and each tapped sticker goes straight to the sticker listener.
     */
    private val stickerAdapter: StickerDetailAdapter by lazy {
        StickerDetailAdapter {
            stickerListener.onSelectSticker(it)
        }
    }

    /**
     * After 100 ms it shows settings, then records the selection before clearing it: a selected
     * collection gives mode 1 with its index, otherwise a selected recent tab gives mode 0 with
     * its index, otherwise the defaults. For example, collection tab 2 selected gives mode 1 and
     * index 2, so back reselects collection 2. It then syncs the switch with the preference and
     * clears the search.
     */
    private val settingAdapter: AnchorAdapter by lazy {
        AnchorAdapter {
            stickerListener.onChangeCollection()
            stickerViewModel.input.fetchStickerSetting()
            lifecycleScope.launch {
                delay(100)
                showSetting()
                if (stickerAnchorAdapter.getSelectedPosition() != null) {
                    prevStickerMode = STICKER_MODE_STICKER
                    prevStickerIndex = stickerAnchorAdapter.getSelectedPosition() ?: 0
                } else if (recentAdapter.getSelectedPosition() != null) {
                    prevStickerMode = STICKER_MODE_RECENT
                    prevStickerIndex = recentAdapter.getSelectedPosition() ?: 0
                } else {
                    prevStickerMode = STICKER_DEFAULT_MODE
                    prevStickerIndex = STICKER_DEFAULT_INDEX
                }
                stickerAnchorAdapter.clearSelected()
                recentAdapter.clearSelected()
                binding.switchSetting.isChecked = pref.isPreviewSticker
                clearSearch()
            }
        }
    }

    /**
     * A collection tap hides settings, deselects the recent and settings tabs and fetches that
     * collection's stickers by id. clearSearch runs last so the resulting empty text does not
     * reselect the first collection.
     */
    private val stickerAnchorAdapter: StickerAnchorAdapter by lazy {
        StickerAnchorAdapter {
            stickerListener.onChangeCollection()
            hideSetting()
            settingAdapter.clearSelected()
            recentAdapter.clearSelected()
            stickerViewModel.input.fetchSticker(it.id)
            clearSearch()
        }
    }

    /**
     * Mirrors the collection handler, but loads the recent stickers instead of a collection.
     */
    private val recentAdapter: AnchorAdapter by lazy {
        AnchorAdapter {
            stickerListener.onChangeCollection()
            hideSetting()
            settingAdapter.clearSelected()
            stickerAnchorAdapter.clearSelected()
            stickerViewModel.input.fetchStickerRecent()
            clearSearch()
        }
    }

    /**
     * The adapter order fixes the tab order in the strip: recent first, then collections, then
     * settings.
     */
    private val stickerAnchorAdapters: ConcatAdapter by lazy {
        ConcatAdapter(recentAdapter, stickerAnchorAdapter, settingAdapter)
    }


    /**
     * Lets callers outside the fragment check whether the search field currently has focus.
     */
    fun isFocusSearch(): Boolean {
        return isFocusSearch
    }

    /**
     * A null list is treated as empty, so the grid is cleared rather than left with old stickers.
     */
    private fun handleSticker(sticker: List<StickerModel>?) {
        val data = sticker.orEmpty()
        stickerAdapter.clear()
        stickerAdapter.addAll(data)
    }

    /**
     * The collection tabs are replaced and the first one is selected. With an empty list no tab is
     * selected and the grid keeps its current content.
     */
    private fun handleStickerCollection(stickerCollection: List<StickerAnchorModel>?) {
        val data = stickerCollection.orEmpty()
        stickerAnchorAdapter.clear()
        stickerAnchorAdapter.addAll(data)
        if (data.isNotEmpty()) {
            stickerAnchorAdapter.setPosition(0)
        }
    }

    /**
     * RECENT and SETTING are the labels given to the two fixed AnchorModel tabs, STICKER_SPAN is
     * the grid's column count and the first-row test in the decoration, and the mode constants tag
     * which adapter prevStickerIndex refers to.
     */
    companion object {
        private const val RECENT = "Recently Used"
        private const val SETTING = "Setting"
        private const val STICKER_SPAN = 4
        private const val STICKER_DEFAULT_INDEX = 0
        private const val STICKER_DEFAULT_MODE = 0
        private const val STICKER_MODE_RECENT = 0
        private const val STICKER_MODE_STICKER = 1
    }
}
