/*
 * Renders a date separator row in the chat list: it parses the payload value into a date and shows
 * it as a relative time span using the dictionary and the profile language. A tap on the row is
 * passed to the listener.
 */
package com.talsazo.commo.ui.chat.adapter

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.commo.databinding.VhChatDateBinding
import com.talsazo.commo.model.ui.MessageModel
import com.talsazo.core.utils.extension.getChatRelativeTimeSpan
import com.talsazo.core.utils.extension.toDate

class ChatDateTimeViewHolder(
	private val binding: VhChatDateBinding,
	private val pref: ConfigStore,
	private val dict: Dictionary,
	private val listener: ChatAdapter.Listener?
) : RecyclerView.ViewHolder(binding.root) {

	/**
	 * tvDate is set only when the payload value is present and toDate(true) returns a date.
	 */
	fun bind(data: MessageModel): Unit? {
		return binding.run {
			itemView.setOnClickListener {
				listener?.onItemClick()
			}

			data.payload?.value?.let {
				it.toDate(true)?.let { date ->
					tvDate.text = date.getChatRelativeTimeSpan(dict, pref.profileLanguage)
				}
			}
		}
	}

	companion object {
		/**
		 * Inflates the row without attaching it to the parent.
		 */
		fun from(parent: ViewGroup, pref: ConfigStore, dict: Dictionary, listener: ChatAdapter.Listener?): ChatDateTimeViewHolder {
			return ChatDateTimeViewHolder(
				binding = VhChatDateBinding.inflate(LayoutInflater.from(parent.context), parent, false),
				pref = pref,
				dict = dict,
				listener = listener
			)
		}
	}
}
