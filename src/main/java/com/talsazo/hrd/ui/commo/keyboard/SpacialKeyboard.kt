/*
 * Keyboard view with emoji, sticker and GIF tabs over a pager whose swiping is disabled.
 * initialize must run before use: it builds the pager adapter from the four listeners, parses the
 * primary color from config and then builds the tabs with localized titles and icons. Selecting a
 * tab notifies the keyboard listener and records the tab. Back handling asks the adapter about the
 * current page, except on the first tab.
 */
package com.talsazo.hrd.ui.commo.keyboard

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.talsazo.commo.R
import com.talsazo.hrd.data.model.ui.EmojiModel
import com.talsazo.hrd.data.model.ui.GIFModel
import com.talsazo.hrd.data.model.ui.StickerModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.talsazo.commo.databinding.ViewSpacialKeyboardBinding
import kotlin.properties.Delegates
import dictionary.Dictionary as StringResources
import pager.KeyboardPagerAdapter
import app.config.ConfigStore as AppConfig

class SpacialKeyboard(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Each default body throws, so a subclass must override every callback that can be invoked;
     * this view itself calls onClose and onTabSwitched.
     */
    open class KeyboardListener {
        open fun onTabSwitched(index: Int): Unit = throw NullPointerException()
        open fun onClose(): Unit = throw NullPointerException()
        open fun onBackspace(): Unit = throw NullPointerException()
        open fun onSend(): Unit = throw NullPointerException()
    }

    /**
     * Unlike the other listeners, opening and dismissing default to no-ops, and only emoji
     * selection must be overridden.
     */
    open class EmojiListener {
        open fun onOpen() { }
        open fun onEmojiSelected(model: EmojiModel) { throw NullPointerException() }
        open fun onDismiss() { }
    }

    open class StickerListener {
        open fun onOpen(): Unit = throw NullPointerException()
        open fun onStickerSelected(model: StickerModel): Unit = throw NullPointerException()
    }

    open class GifListener {
        open fun onOpen(): Unit = throw NullPointerException()
        open fun onGifSelected(model: GIFModel) : Unit = throw NullPointerException()
    }

    /**
     * Inflated and attached to this view on first access, which happens in the init block through
     * the close button setup.
     */
    private val binding by lazy { ViewSpacialKeyboardBinding.inflate(LayoutInflater.from(context), this, true) }

    private var selectedTab = 0
    // When set, the next back press is consumed only to clear this flag
    private var ignoreNextEvent = false
    private var keyboardListener: KeyboardListener? = null

    /**
     * Must be assigned before setupTab reads it, so initialize parses it first; reading it earlier
     * throws IllegalStateException.
     */
    private var primaryColor: Int by Delegates.notNull()

    private var adapter: KeyboardPagerAdapter? = null

    fun initialize(
        dict: StringResources,
        pref: AppConfig,
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        keyboardListener: KeyboardListener,
        emojiListener: EmojiListener,
        stickerListener: StickerListener,
        gifListener: GifListener
    ) {
        this.keyboardListener = keyboardListener
        adapter = KeyboardPagerAdapter(
            fragmentManager,
            lifecycle,
            keyboardListener,
            emojiListener,
            stickerListener,
            gifListener
        )
        binding.viewPager.adapter = adapter
        // Pages change only through the tabs, never by swiping.
        binding.viewPager.isUserInputEnabled = false
        primaryColor = Color.parseColor(pref.primaryColor)
        setupTab(listOf(
            Pair(dict["chat_keyboard_emoji_tab"], R.drawable.ic_emoji_fill),
            Pair(dict["chat_keyboard_sticker_tab"], R.drawable.ic_sticker),
            Pair(dict["chat_keyboard_gif_tab"], R.drawable.ic_gif),
        ))
    }

    // True when the current page does not handle the back press itself
    fun shouldIgnoreBack(): Boolean = if (ignoreNextEvent) {
        ignoreNextEvent = false
        false
    } else {
        // The first tab reports true without asking the adapter. Other tabs report true unless the
        // adapter returns true, and with no adapter yet the result is also true.
        selectedTab == 0 || adapter?.handleBackPressed(selectedTab) != true
    }

    fun reselectTab() {
        adapter?.reselect(selectedTab)
    }

    private fun setupClickListener() {
        binding.closeButton.setOnClickListener { keyboardListener?.onClose() }
    }

    private fun setupTab(icons: List<Pair<String, Int>>) {
        binding.apply {
            // Removing first keeps a single registration if initialize runs more than once.
            tabLayout.removeOnTabSelectedListener(tabSelectedListener)
            tabLayout.addOnTabSelectedListener(tabSelectedListener)
            tabLayout.setTabTextColors(
                ContextCompat.getColor(context, R.color.global_color_neutral_grey_900),
                primaryColor
            )
            tabLayout.setSelectedTabIndicatorColor(primaryColor)
            // Tabs are generated from the adapter's page count, so icons needs at least that many
            // entries or the lookup fails.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.setText(icons[position].first)
                tab.setIcon(ContextCompat.getDrawable(context, icons[position].second))
            }.attach()
        }
    }

    private val tabSelectedListener = object :

        TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (ignoreNextEvent) {
                return
            }
            // The listener fires before selectedTab changes, so during the callback selectedTab
            // still holds the previous tab; a null tab maps to position 0.
            keyboardListener?.onTabSwitched(tab?.position ?: 0)
            selectedTab = tab?.position ?: 0
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    init {
        // Wires the close button during construction, which triggers inflation of the binding
        // before initialize is called.
        setupClickListener()
    }

}
