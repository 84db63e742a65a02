/*
 * Builds a conference card row for one session and sets up its join button. Construction runs
 * checkViewVisible. For type 5 sessions it fills the views and wires the click. For any other type
 * it sets the root height to zero, so the row takes no space. Colours come from the injected
 * ConfigStore and the button text from Dictionary. A click hands the conference label to the
 * ClickListener given to from.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail.viewholder.externalconference

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.classes.Session
import com.talsazo.hrd.databinding.VhConferenceCardBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SessionExternalConferenceViewHolder(
    val binding: VhConferenceCardBinding,
    val mClasses: Classes,
    val mSession: Session,
    val clickListener: ClickListener,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {


    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    init {
        checkViewVisible()
    }

    fun checkViewVisible() {
        // Only type 5 sessions are shown; others collapse to zero height
        when (mSession.type) {
            5 -> {
                setView()
                setListener()
            }

            else -> {
                // This runs during construction, before the view is attached, so rootView is the
                // card's own root. Its layoutParams were set by inflating with the parent.
                binding.root.rootView.layoutParams.height = 0
            }
        }
    }

    fun setListener() {
        binding.btnJoin.setOnClickListener {
            // The raw label is sent, not the dictionary text shown on the button. An empty string
            // is sent if conference is null, though the button is hidden in that case.
            clickListener.onBtnExternalConferenceClicked(mSession.conference?.label ?: "")
        }
    }

    fun setView() {
        val startDate = DateTimeUtils.isoDateTimeFormat(mSession.datetime_start)
        val endDate = DateTimeUtils.isoDateTimeFormat(mSession.datetime_end)

        // The card background is the primary colour passed through getFadeColor with 10, while the
        // icon and caption use the full primary colour.
        binding.layoutRoot.setBackgroundTintListExt(ColorsUtils.getFadeColor(pref.globalColorPrimary,10))
        binding.imgLiveVDO.setImageTintListExt(pref.globalColorPrimary)
        binding.tvLiveVDO.setTextColorExt(pref.globalColorPrimary)
        binding.tvName.text = mSession.name

        // With no conference the join button is hidden. Otherwise the button's text is the
        // dictionary entry keyed by the conference label.
        if (mSession.conference == null) {
            binding.btnJoin.visibility = View.GONE
        } else {
            binding.btnJoin.visibility = View.VISIBLE
            binding.btnJoin.text = dict.getDict(mSession.conference.label)
            binding.btnJoin.isEnabled = !mSession.conference.is_disable

            // This branch sets the same enabled state as the line above and adds the matching
            // tint: the configured disable colour when disabled, the primary colour when enabled.
            if (mSession.conference.is_disable){
                binding.btnJoin.isEnabled = false
                binding.btnJoin.setBackgroundTintListExt(pref.getButtonDisableColor)
            } else {
                binding.btnJoin.isEnabled = true
                binding.btnJoin.setBackgroundTintListExt(pref.globalColorPrimary)
            }
        }

        // Only clock times are shown here, start then end, joined by " - ".
        binding.tvTime.text = String.format(
            "%s - %s",
            DateTimeUtils.convertDateFormatToTime(startDate),
            DateTimeUtils.convertDateFormatToTime(endDate)
        )
    }

    companion object {
        fun from(
            parent: ViewGroup,
            mClasses: Classes,
            mSession: Session,
            externalConferanceClickListener: ClickListener,
        ): SessionExternalConferenceViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = VhConferenceCardBinding.inflate(inflater, parent, false)
            return SessionExternalConferenceViewHolder(
                binding,
                mClasses,
                mSession,
                externalConferanceClickListener
            )
        }
    }

    /**
     * Called with the conference label string, or with an empty string when the session has no
     * conference.
     */
    interface ClickListener {
        fun onBtnExternalConferenceClicked(type : String)
    }
}
