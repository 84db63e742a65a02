/*
 * A RecyclerView row showing one session's live card, filled once at construction from the Classes
 * and Session it is given. The init block calls checkViewVisible, which either zeroes the row
 * height when live is null or calls setView to theme and fill the card. Colours come from the
 * injected ConfigStore and labels from the injected Dictionary. Taps on an enabled join button go
 * to the ClickListener passed in. There is no separate bind step, so each holder only ever shows
 * the session it was built with.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail.viewholder.live

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.classes.Session
import com.talsazo.hrd.databinding.VhLiveCardBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils
import app.config.ConfigStore
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SessionLiveViewHolder(
    val binding: VhLiveCardBinding,
    val mClasses: Classes,
    val mSession: Session,
    val liveClickListener: ClickListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    init {
        checkViewVisible()
    }

    fun checkViewVisible() {
        // Collapse the row when the session has no live data
        if (mSession.live == null) {
            // The row is not attached yet, so rootView is the itemView itself, and the layout
            // params come from the parent passed to from().
            itemView.rootView.layoutParams.height = 0
        } else {
            setView()
        }
    }

    fun setView() {
        binding.imgLiveVDO.setImageTintListExt(pref.globalColorPrimary)
        binding.tvLiveVDO.setTextColorExt(this@SessionLiveViewHolder.pref.globalColorPrimary)
        // The card background uses the primary colour passed through ColorsUtils.getFadeColor with
        // 10, so it differs from the icon and text tint.
        binding.layoutRoot.setBackgroundTintListExt(ColorsUtils.getFadeColor(pref.globalColorPrimary, 10))
        binding.tvLiveVDO.text = dict.getDict("live")

        // Both ISO strings are parsed once here; only their time parts are shown in tvTime below.
        val mStart = DateTimeUtils.isoDateTimeFormat(mSession.datetime_start)
        val mEnd = DateTimeUtils.isoDateTimeFormat(mSession.datetime_end)

        // Hidden first, so the button shows only when live is non-null.
        binding.btnJoin.visibility = View.GONE
        mSession.live?.let { live ->
            run {
                binding.btnJoin.visibility = View.VISIBLE
                // Status 4 shows the status label, any other status the live label
                binding.btnJoin.setText(dict.getDict((if (live.status == 4) live.status_label else live.label).orEmpty()))
                binding.tvName.setText(mSession.name.orEmpty())
                // A null is_disable counts as enabled unless status is 3; this branch sets no
                // click listener.
                if (live.is_disable == true || live.status == 3) {
                    binding.btnJoin.isEnabled = false
                    binding.btnJoin.setBackgroundTintListExt(this@SessionLiveViewHolder.pref.getButtonDisableColor)
                } else {
                    binding.btnJoin.isEnabled = true
                    binding.btnJoin.setBackgroundTintListExt(this@SessionLiveViewHolder.pref.globalColorPrimary)
                    binding.btnJoin.setOnClickListener {
                        // A null label is reported as empty text, as status 4 shows status_label
                        // instead.
                        liveClickListener.onBtnLiveClicked(live.label.orEmpty())
                    }
                }
                // The two times are joined with " - ", start first.
                binding.tvTime.setText(
                    String.format(
                        "%s - %s",
                        DateTimeUtils.convertDateFormatToTime(mStart),
                        DateTimeUtils.convertDateFormatToTime(mEnd)
                    )
                )
            }
        }
    }

    /**
     * The listener gets the raw live label, not the translated button text.
     */
    interface ClickListener {
        fun onBtnLiveClicked(type: String)
    }

    companion object {
        /**
         * Inflated with attachToRoot false, so the RecyclerView adds the row itself while the
         * params still match the parent.
         */
        fun from(
            parent: ViewGroup,
            mClasses: Classes,
            mSession: Session,
            liveClickListener: ClickListener
        ): SessionLiveViewHolder {
            val binding = VhLiveCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SessionLiveViewHolder(binding, mClasses, mSession, liveClickListener)
        }
    }
}
