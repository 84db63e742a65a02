/*
 * A span that, when tapped, puts the TextView's full text back from its tag and calls the
 * fragment's makeTextViewResizable again. An expanded view gets -1 lines and the read_less label,
 * and a collapsed view gets 3 lines and read_more.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.fragment.management

import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class PlaylistManagementClickableSpan(private val tv: TextView, private val viewMore: Boolean, private val fragment: PlaylistManagementFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Reassigning the same layout params makes the view request a new layout.
        tv.layoutParams = tv.layoutParams
        tv.setText(tv.tag.toString(), TextView.BufferType.SPANNABLE)
        tv.invalidate()

        if (viewMore) {
            fragment.makeTextViewResizable(tv, -1, fragment.dataManager.getDict("read_less"), false, true)
        } else {
            fragment.makeTextViewResizable(tv, 3, fragment.dataManager.getDict("read_more"), true, true)
        }
    }
}
