/*
 * Feeds a ViewPager2 three tab pages: emoji, sticker and GIF. Each fragment is built once when the
 * adapter is created, and createFragment returns it for page 0, 1 or 2. Keeping these same
 * instances lets isFocusSearch and updateRecent reach the live fragments by page index. The emoji
 * page gets only emojiListener, while the sticker and GIF pages also get the shared
 * KeyboardListener.
 */
package com.talsazo.commo.ui.keyboard.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talsazo.commo.ui.keyboard.SpacialKeyboard
import com.talsazo.commo.ui.keyboard.view.EmojiFragment
import com.talsazo.commo.ui.keyboard.view.GIFFragment
import com.talsazo.commo.ui.keyboard.view.StickerFragment

class SpacialKeyboardAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    listener: SpacialKeyboard.KeyboardListener,
    emojiListener: SpacialKeyboard.EmojiListener,
    stickerListener: SpacialKeyboard.StickerListener,
    gifListener: SpacialKeyboard.GIFListener
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    private var emojiFragment: EmojiFragment = EmojiFragment(emojiListener)
    private var stickerFragment: StickerFragment = StickerFragment(listener, stickerListener)
    private var gifFragment: GIFFragment = GIFFragment(listener, gifListener)


    override fun createFragment(position: Int): Fragment {
        // Any position outside 0 to 2 throws, which matches getItemCount returning 3.
        return when (position) {
            0 -> emojiFragment
            1 -> stickerFragment
            2 -> gifFragment
            else -> throw Exception()
        }
    }

    override fun getItemCount(): Int {
        return 3
    }

    /**
     * Only the sticker and GIF pages are asked. Index 0, or any other index, gives false.
     */
    fun isFocusSearch(index: Int): Boolean {
        return when (index) {
            1 -> {
                stickerFragment.isFocusSearch()
            }

            2 -> {
                gifFragment.isFocusSearch
            }

            else -> false
        }
    }

    /**
     * Only indexes 0 and 1 refresh anything, so index 2 (the GIF page) is never refreshed by this
     * method.
     */
    fun updateRecent(index: Int) {
        when (index) {
            0 -> emojiFragment.updateRecently()
            1 -> stickerFragment.updateRecently()
        }
    }
}
