/*
 * Shows an emoji picker: a vertical list built from a ConcatAdapter of header and grid adapter
 * pairs, with a grid of category anchors above it. Recent emojis come from the view model through
 * observer into handleEmojiRecent. The first delivery chooses the display mode and rebuilds the
 * list and the anchors; later deliveries only refill the recent grid. Tapping an anchor switches
 * between recent mode (only the recent section) and list mode (recent plus every category), then
 * snaps the list to that section. Scrolling moves the anchor highlight, except while a tap-driven
 * scroll is running.
 */
package com.talsazo.commo.ui.keyboard.view

import dictionary.Dictionary
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.R
import com.talsazo.commo.databinding.FragmentKeyboardEmojiBinding
import com.talsazo.commo.model.ui.EmojiModel
import com.talsazo.commo.ui.keyboard.SpacialKeyboard
import com.talsazo.commo.ui.keyboard.adapter.EmojiAnchorAdapter
import com.talsazo.commo.ui.keyboard.adapter.EmojiDetailAdapter
import com.talsazo.commo.ui.keyboard.adapter.EmojiHeaderAdapter
import com.talsazo.commo.ui.keyboard.adapter.RecyclerviewAdapter
import com.talsazo.commo.ui.keyboard.viewmodel.EmojiViewModel
import com.talsazo.commo.ui.utils.EmojiUtils
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.smoothSnapToPosition
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * mode chooses which buttons are shown and which recent list is fetched; highlight is passed to
 * every detail adapter, recent and category alike.
 */
class EmojiFragment(
    private val emojiListener: SpacialKeyboard.EmojiListener,
    private val mode: Int = KEYBOARD,
    private val highlight: String? = null
) : BaseBindingFragment<FragmentKeyboardEmojiBinding>() {
    /**
     * KEYBOARD, REACTION and CUSTOM_REACTION are the values of mode, while EMOJI_MODE_RECENT and
     * EMOJI_MODE_LIST are the values of emojiMode.
     */
    companion object {
        const val KEYBOARD = 1
        const val REACTION = 2
        const val CUSTOM_REACTION = 3
        private const val EMOJI_MODE_RECENT = 0
        private const val EMOJI_MODE_LIST = 1
        private const val EMOJI_SPAN = 8
        private const val EMOJI_ANCHOR_SPAN = 9
        /**
         * Equal to EMOJI_SPAN, so in list mode the recent section shows at most one full row of 8.
         */
        private const val EMOJI_RECENT_MAX_MODE_LIST = EMOJI_SPAN
        private const val EMOJI_RECENT_MAX_MODE_RECENT = 40
        private const val RECENT = "Recently Used"
    }

    private val emojiViewModel by viewModel<EmojiViewModel>()
    private val dict by inject<Dictionary>()
    /**
     * Each entry's index is its anchor position, with index 0 reserved for the recent anchor.
     */
    private val anchorList: MutableList<Pair<Int, String>> = mutableListOf()
    private val recentEmoji: MutableList<EmojiModel> = mutableListOf()
    private val recentHeaderAdapter by lazy { EmojiHeaderAdapter(RECENT) }
    private val recentDetailAdapter by lazy {
        EmojiDetailAdapter(highlight) { emoji ->
            emojiListener.onSelectEmoji(emoji)
        }
    }
    private val recentRecyclerViewAdapter by lazy {
        RecyclerviewAdapter(recentDetailAdapter, EMOJI_SPAN)
    }

    /**
     * Read by updateRecently to decide whether to fetch now or wait for onResume.
     */
    private var isPause = false
    private var isUpdateRecently = false
    /**
     * Stays true until the first recent list arrives, so only that delivery resets the mode and
     * rebuilds the sections.
     */
    private var isReset = true
    private val onEmojiScroll = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Once the scroll settles, user scrolling drives the anchor highlight again.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                isSelect = false
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = binding.rvSpacialKeyboard.layoutManager
            if (layoutManager is LinearLayoutManager) {
                // The raw adapter position is passed on, where each category counts as two items.
                val position = layoutManager.findFirstVisibleItemPosition()
                if (!isSelect) emojiAnchorAdapter.setPosition(position)
            }
        }
    }

    private var emojiMode: Int = EMOJI_MODE_RECENT
    private val emojiList: MutableMap<String, List<EmojiModel>> = mutableMapOf()
    private val emojiAdapters = ConcatAdapter()
    /**
     * True from an anchor tap until the scroll goes idle, so onScrolled cannot overwrite the
     * anchor the user picked.
     */
    private var isSelect = false
    private val emojiAnchorAdapter: EmojiAnchorAdapter by lazy {
        EmojiAnchorAdapter { position ->
            isSelect = true
            // The refetched recents arrive asynchronously in handleEmojiRecent.
            if (position == 0) getRecent()

            val newMode = if (position == 0) EMOJI_MODE_RECENT else EMOJI_MODE_LIST
            // A rebuild happens only when the mode changes, because setupEmojiList recreates every
            // category adapter and jumps back to the top.
            val isDiff = emojiMode != newMode
            emojiMode = newMode
            if (isDiff) setupEmojiList()

            // The recent cap depends on emojiMode, so the grid is refilled after the mode is set.
            updateRecentEmoji()
            emojiAnchorAdapter.setAnchorPosition(position)
            // The 200 ms delay lets the rebuilt list settle before snapping. For example, anchor 2
            // targets item 4, the header of the third section.
            binding.rvSpacialKeyboard.postDelayed({
                // Each category occupies two items: its header and its emoji grid
                binding.rvSpacialKeyboard.smoothSnapToPosition(position * 2, -1)
            }, 200)
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentKeyboardEmojiBinding {
        return FragmentKeyboardEmojiBinding.inflate(inflater, container, false)
    }

    override fun getViewModels(): List<BaseViewModel> {
        return listOf(emojiViewModel)
    }

    override fun initView() {
        super.initView()
        setupButton()
        setupRecycleView()
        // mutableMapOf keeps insertion order, so the order in which EmojiUtils returns categories
        // sets both the section order and the anchor order.
        emojiList.putAll(EmojiUtils.getEmoji(requireContext()))
        // REACTION and CUSTOM_REACTION always start in list mode; KEYBOARD starts in recent mode
        // only when recents are already held.
        emojiMode =
            if (recentEmoji.isEmpty() || mode == REACTION || mode == CUSTOM_REACTION) EMOJI_MODE_LIST
            else EMOJI_MODE_RECENT
        updateRecentEmoji()
        setupEmojiList()
        setupEmojiAnchor()
    }

    override fun observer() {
        super.observer()
        // The observer is registered before the fetch so that the result is handled.
        observe(emojiViewModel.emoji, ::handleEmojiRecent)
        getRecent()
    }

    override fun onPause() {
        super.onPause()
        isPause = true
    }

    override fun onResume() {
        super.onResume()
        isPause = false
        // A refetch requested while paused runs once here, and then the flag is cleared.
        if (isUpdateRecently) {
            getRecent()
            isUpdateRecently = false
        }
    }

    private fun setupButton() {
        // Settings shows only in REACTION and delete only in KEYBOARD, so CUSTOM_REACTION shows
        // neither button.
        binding.btnSetting.isVisible = mode == REACTION
        binding.btnDelete.isVisible = mode == KEYBOARD
        binding.btnSetting.setOnClickListener { emojiListener.onSetting() }
        binding.btnDelete.setOnClickListener { emojiListener.onDeleteEmoji() }
    }

    private fun setupRecycleView() {
        // Removing the listener first keeps it from being added twice if setup runs again on the
        // same view.
        binding.rvSpacialKeyboard.removeOnScrollListener(onEmojiScroll)
        binding.rvSpacialKeyboard.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvSpacialKeyboard.addOnScrollListener(onEmojiScroll)
        binding.rvSpacialKeyboard.adapter = emojiAdapters
        binding.rvAnchor.layoutManager = GridLayoutManager(context, EMOJI_ANCHOR_SPAN)
        binding.rvAnchor.adapter = emojiAnchorAdapter
        // The header's visible text comes from the dictionary, while RECENT still serves as the
        // anchor key.
        recentHeaderAdapter.setText(dict.getDict("chat_keyboard_recently_used"))
    }

    private fun setupEmojiList() {
        // All sections are dropped, then the recent pair is re-added, so it always holds positions
        // 0 and 1.
        emojiAdapters.adapters.forEach { emojiAdapters.removeAdapter(it) }

        emojiAdapters.addAdapter(recentHeaderAdapter)
        emojiAdapters.addAdapter(recentRecyclerViewAdapter)

        // In recent mode only the recent header and grid exist.
        if (emojiMode == EMOJI_MODE_LIST) {
            emojiList.forEach { (perfix, list) ->
                val header = EmojiHeaderAdapter(perfix)
                val detail = EmojiDetailAdapter(highlight) { emoji ->
                    emojiListener.onSelectEmoji(emoji)
                }
                detail.addAll(list)
                val recyclerView = RecyclerviewAdapter(detail, EMOJI_SPAN)
                emojiAdapters.addAdapter(header)
                emojiAdapters.addAdapter(recyclerView)
            }
        }

        binding.rvSpacialKeyboard.scrollToPosition(0)
    }

    private fun setupEmojiAnchor() {
        anchorList.clear()
        // Index 0 matches the position == 0 check in the anchor click handler.
        anchorList.add(Pair(R.drawable.ic_spacial_keyboard_recents, RECENT))
        // Category keys not matched below get no anchor, although their section is still listed.
        anchorList.addAll(emojiList.mapNotNull { item ->
            when (item.key) {
                "Smileys & People" -> Pair(R.drawable.ic_emoji_smileys_and_people, item.key)
                "Animals & Nature" -> Pair(R.drawable.ic_emoji_animals_and_nature, item.key)
                "Food & Drink" -> Pair(R.drawable.ic_emoji_food_and_drink, item.key)
                "Activities" -> Pair(R.drawable.ic_emoji_activity, item.key)
                "Travel & Places" -> Pair(R.drawable.ic_emoji_travel_and_places, item.key)
                "Objects" -> Pair(R.drawable.ic_emoji_objects, item.key)
                "Symbols" -> Pair(R.drawable.ic_emoji_symbols, item.key)
                "Flags" -> Pair(R.drawable.ic_emoji_flags, item.key)
                else -> null
            }
        })

        // With no recents, the first category is selected, so emojiList must not be empty here,
        // because firstNotNullOf throws when nothing matches.
        emojiAnchorAdapter.setData(anchorList, if (recentEmoji.isEmpty()) emojiList.firstNotNullOf { it.key } else RECENT)
    }

    private fun updateRecentEmoji() {
        // The recent header is hidden while there are no recents.
        recentHeaderAdapter.isShow(recentEmoji.isNotEmpty())
        recentDetailAdapter.clear()
        // With 50 recents, recent mode shows 40 and list mode shows 8.
        recentDetailAdapter.addAll(
            recentEmoji.take(
                if (emojiMode == EMOJI_MODE_RECENT) EMOJI_RECENT_MAX_MODE_RECENT
                else EMOJI_RECENT_MAX_MODE_LIST
            )
        )
    }

    private fun getRecent() {
        // Both the emoji fetch and the feeling fetch are delivered through emojiViewModel.emoji to
        // handleEmojiRecent.
        if (mode == KEYBOARD) emojiViewModel.input.fetchEmojiRecent()
        else emojiViewModel.input.fetchFeelingRecent()
    }

    private fun handleEmojiRecent(recent: List<String>?) {
        recentEmoji.clear()
        // A null list is treated as empty.
        recentEmoji.addAll(recent?.map { EmojiModel(it) } ?: emptyList())
        // Later deliveries keep whatever mode the user has chosen and only refresh the recent grid
        // below.
        if (isReset) {
            emojiMode =
                if (recentEmoji.isEmpty() || mode == REACTION || mode == CUSTOM_REACTION) EMOJI_MODE_LIST
                else EMOJI_MODE_RECENT
            setupEmojiList()
            setupEmojiAnchor()
            isReset = false
        }
        updateRecentEmoji()
    }

    /**
     * Refetches recents after 2500 ms in lifecycleScope, so the pending fetch is cancelled if the
     * fragment is destroyed. While paused, it only sets a flag that onResume acts on.
     */
    fun updateRecently() {
        if (!isPause) {
            lifecycleScope.launch {
                delay(2500)
                getRecent()
            }
        } else isUpdateRecently = true
    }
}
