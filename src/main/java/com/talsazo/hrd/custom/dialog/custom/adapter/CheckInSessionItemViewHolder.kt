/*
 * Renders check-in session rows that can be selected, with the selection kept in a caller-owned
 * list of session ids that every row shares. bind shows that list in the checkbox and in the
 * submit text color. A row tap toggles the id in the list and then calls onItemClicked. The tap
 * itself changes neither the checkbox nor the submit color, so they catch up only when the caller
 * rebinds the rows.
 */
package com.talsazo.hrd.custom.dialog.custom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setButtonTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.classes.CheckIn
import com.talsazo.hrd.databinding.DialogCheckInSessionlistItemBinding
import app.config.ConfigStore
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CheckInSessionItemViewHolder(
    val binding: DialogCheckInSessionlistItemBinding,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Both are resolved lazily through Koin on first access. pref supplies the primary color used
     * for the checkbox tint and for the active submit text.
     */
    val dict: Dictionary by inject()
    val pref: ConfigStore by inject()

    companion object {
        fun from(parent: ViewGroup): CheckInSessionItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = DialogCheckInSessionlistItemBinding.inflate(inflater, parent, false)
            return CheckInSessionItemViewHolder(binding)
        }
    }

    // ========================================================================
    // ACTIONS
    // ========================================================================
    fun bind(
        mCheckIn: CheckIn.CheckInList,
        sessionSelectedList: ArrayList<Int>,
        tvSubmit: TextView,
        onItemClicked: () -> Unit,
    ) {
        binding.apply {
            tvName.text = mCheckIn.session_name

            // The checkbox ignores touches, so the row click listener is the only place that
            // changes the selection.
            checkBox.isClickable = false

            checkBox.setButtonTintListExt(pref.globalColorPrimary)

            checkBox.isChecked = sessionSelectedList.contains(mCheckIn.id)

            setColorButtonConfirm(sessionSelectedList, tvSubmit)

            itemView.setOnClickListener {
                // The contains check keeps each id in the list at most once, and tapping a
                // selected row removes its id.
                if (sessionSelectedList.contains(mCheckIn.id)) {
                    sessionSelectedList.remove(mCheckIn.id)
                } else {
                    sessionSelectedList.add(mCheckIn.id)
                }
                onItemClicked()
            }
        }
    }

    fun setColorButtonConfirm(
        sessionSelectedList: ArrayList<Int>,
        tvSubmit: TextView,
    ) {
        // Any selected session enables the look of the submit text. An empty selection grays it
        // out.
        if (sessionSelectedList.isNotEmpty()) {
            tvSubmit.setTextColorExt(pref.globalColorPrimary)
        } else {
            tvSubmit.setTextColorExt(R.color.neutral_gray_100_disable)
        }
    }
}
