/*
 * Shows the date of one session as a list row. The constructor calls setView at once, so the row
 * is filled a single time from the Classes and Session it was built with, not in a later bind
 * step. Koin supplies the Dictionary that gives the label its prefix.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail.viewholder.date

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.classes.Session
import com.talsazo.hrd.databinding.VhSessionDateBinding
import com.talsazo.hrd.util.DateTimeUtils
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SessionDateViewHolder(
    val binding: VhSessionDateBinding,
    val mClasses: Classes,
    val mSession: Session,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    init {
        setView()
    }

    fun setView() {
        // Type 1 sessions take their start time from the live info
        val datetime_start = when (mSession.type) {
            1 -> mSession.live?.datetime_start
            else -> mSession.datetime_start

        }
        // The chosen start value is parsed by isoDateTimeFormat and then formatted as a date only.
        // A type 1 session with no live info passes null on to isoDateTimeFormat.
        val date = DateTimeUtils.isoDateTimeFormat(datetime_start)
        // The text is the dictionary entry for "session", a colon and the date, in the form
        // "<session word>: <date>".
        binding.tvDate.text = String.format("%s: %s", dict.getDict("session"), DateTimeUtils.convertDateFormatToDate(date))
    }

    companion object {
        fun from(parent: ViewGroup, mClasses: Classes, mSession: Session) : SessionDateViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // The row is inflated with attachToRoot false because RecyclerView attaches the view
            // itself.
            val binding = VhSessionDateBinding.inflate(inflater, parent, false)
            return SessionDateViewHolder(binding,mClasses,mSession)
        }
    }
}
