/*
 * Hosts a tab strip and a pager that switch between emoji, sticker and GIF pages, and passes user
 * actions to caller-supplied listener objects. The view inflates its layout when constructed, but
 * init must be called before use. init stores the listeners, builds the pager adapter and reads
 * the primary color, then calls setupTab to link the tabs to the pager. Selecting a tab updates
 * keyboardMode and isChangeTab, which isCloseKeyboard and updateRecent read later.
 */
package com.talsazo.commo.ui.keyboard

import dictionary.Dictionary
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.config.ConfigStore
import com.talsazo.commo.R
import com.talsazo.commo.databinding.ViewSpacialKeyboardBinding
import com.talsazo.commo.model.ui.EmojiModel
import com.talsazo.commo.model.ui.GIFModel
import com.talsazo.commo.model.ui.StickerModel
import com.talsazo.commo.ui.keyboard.adapter.SpacialKeyboardAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.properties.Delegates

/**
 * Every constructor calls initView, which reads binding, so the layout is inflated as soon as the
 * view is built.
 */
class SpacialKeyboard : FrameLayout {
    companion object {
        /**
         * These values must equal tab positions, because onTabSelected assigns tab.position
         * straight to keyboardMode. The order of tabList in init follows them.
         */
        const val MODE_EMOJI = 0
        const val MODE_STICKER = 1
        const val MODE_GIF = 2
    }

    /**
     * Inflates with attachToRoot set to true, so the layout becomes a child of this FrameLayout.
     */
    private val binding by lazy {
        ViewSpacialKeyboardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var gifListener: GIFListener? = null
    private var stickerListener: StickerListener? = null
    private var emojiListener: EmojiListener? = null
    /**
     * Reading this before init assigns it throws IllegalStateException. setupTab and onTabSelected
     * both read it, so init sets it before calling setupTab.
     */
    private var primaryColor by Delegates.notNull<Int>()

    private var listener: KeyboardListener? = null

    private var spacialKeyboardAdapter: SpacialKeyboardAdapter? = null

    /**
     * The selected tab's icon is tinted with primaryColor, and a tab that loses selection is
     * tinted grey.
     */
    private val tabChangeListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            tab.icon?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                primaryColor,
                BlendModeCompat.SRC_ATOP
            )
            // Set on every selection so the next isCloseKeyboard call returns false.
            isChangeTab = true
            keyboardMode = tab.position
            // The emoji tab hides the swipe handle and asks for the smaller size. The sticker and
            // GIF tabs only show the handle.
            when (tab.position) {
                MODE_EMOJI -> {
                    listener?.showMinSize()
                    binding.layoutTabSwipe.visibility = GONE
                }
                MODE_STICKER -> {
                  binding.layoutTabSwipe.visibility = VISIBLE
                }
                MODE_GIF -> {
                    binding.layoutTabSwipe.visibility = VISIBLE
                }
            }
            // Called after keyboardMode is updated, so the listener sees the new mode.
            listener?.onTabChange(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            val unselectedColor = ContextCompat.getColor(
                context,
                R.color.global_color_neutral_grey_900
            )
            tab.icon?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                unselectedColor, BlendModeCompat.SRC_ATOP
            )
        }

        override fun onTabReselected(tab: TabLayout.Tab) {}

    }

    /**
     * Holds the position of the last selected tab and starts on emoji.
     */
    private var keyboardMode = MODE_EMOJI
    private var isChangeTab = false

    open class KeyboardListener {
        open fun showMinSize() {}
        open fun showFullSize() {}
        open fun onTabChange(mode: Int) {}
        open fun onTabSwipe(){}
    }

    open class EmojiListener {
        open fun onSelectEmoji(emojiModel: EmojiModel) {}
        open fun onDeleteEmoji() {}
        open fun onSetting() {}
    }

    open class StickerListener {
        open fun onSelectSticker(stickerModel: StickerModel) {}
        open fun onChangeCollection() {}
    }

    open class GIFListener {
        open fun onSelectGIF(gifModel: GIFModel) {}
        open fun onChangeView() {}
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView()
    }

    private fun initView() {
        with(binding) {
            layoutTabSwipe.setOnClickListener {
                listener?.onTabSwipe()
            }
        }
    }

    private fun setupTab(tabList: List<Pair<String, Int>>) {
        with(binding) {
            // Removing the listener before adding it keeps a repeated init from registering it
            // twice.
            tlSpacialKeyboard.removeOnTabSelectedListener(tabChangeListener)
            tlSpacialKeyboard.addOnTabSelectedListener(tabChangeListener)
            tlSpacialKeyboard.setTabTextColors(
                ContextCompat.getColor(
                    context,
                    R.color.global_color_neutral_grey_900
                ), primaryColor
            )
            tlSpacialKeyboard.setSelectedTabIndicatorColor(primaryColor)
            // The mediator builds one tab per pager page and looks up tabList by page position, so
            // tabList needs an entry for every page.
            TabLayoutMediator(
                tlSpacialKeyboard, viewpagerDetail
            ) { tab, position ->
                tab.text = tabList[position].first
                tab.icon = ContextCompat.getDrawable(context, tabList[position].second)
            }.attach()
        }
    }

    fun init(
        dict: Dictionary,
        pref: ConfigStore,
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        keyboardListener: KeyboardListener,
        emojiListener: EmojiListener,
        stickerListener: StickerListener,
        gifListener: GIFListener
    ) {
        this.listener = keyboardListener
        this.emojiListener = emojiListener
        this.stickerListener = stickerListener
        this.gifListener = gifListener
        spacialKeyboardAdapter = SpacialKeyboardAdapter(
            fragmentManager, lifecycle, keyboardListener, emojiListener, stickerListener, gifListener
        )
        binding.viewpagerDetail.adapter = spacialKeyboardAdapter
        // Swiping is turned off, so pages change only when a tab is selected.
        binding.viewpagerDetail.isUserInputEnabled = false

        val tabList = mutableListOf<Pair<String, Int>>()
        tabList.add(Pair(dict.getDict("chat_keyboard_emoji_tab"), R.drawable.ic_emoji_fill))
        tabList.add(Pair(dict.getDict("chat_keyboard_sticker_tab"), R.drawable.ic_sticker))
        tabList.add(Pair(dict.getDict("chat_keyboard_gif_tab"), R.drawable.ic_gif))
        // Color.parseColor throws IllegalArgumentException if the stored string is not a valid
        // color.
        primaryColor = Color.parseColor(pref.getGlobalColorPrimary())

        setupTab(tabList)
    }

    /**
     * Returns false once, right after a tab change, and clears the flag. For example, after
     * tapping the sticker tab the first call returns false. The next call returns true, unless the
     * adapter reports that search is focused on that page.
     */
    fun isCloseKeyboard(): Boolean {
        if (isChangeTab) {
            isChangeTab = false
            return false
        }
        if (keyboardMode != MODE_EMOJI) {
            if (spacialKeyboardAdapter?.isFocusSearch(keyboardMode) == true) {
                return false
            }
            return true
        } else {
            return true
        }
    }

    fun updateRecent() {
        // Refreshes recent items only for the current mode. It does nothing before init has
        // created the adapter.
        spacialKeyboardAdapter?.updateRecent(keyboardMode)
    }
}
