/*
 * Renders an audio chat message row in a RecyclerView and wires its taps to the optional
 * ChatAdapter.Listener. bind runs the shared ChatViewHolder setup steps in a fixed order,
 * registers the click handlers, and then writes the formatted clip duration into either the self
 * or the other audio view. Most overrides here simply call the ChatViewHolder defaults. The four
 * mode methods set which of the jump, pin, reaction and forward controls are shown. Instances come
 * from from, which inflates the row's layout.
 */
package com.talsazo.commo.ui.chat.adapter

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.commo.databinding.VhChatAudioBinding
import com.talsazo.commo.databinding.ViewChatActivityBinding
import com.talsazo.commo.databinding.ViewChatDetailBinding
import com.talsazo.commo.databinding.ViewChatJumpBinding
import com.talsazo.commo.databinding.ViewChatReactionBinding
import com.talsazo.commo.databinding.ViewChatReadBinding
import com.talsazo.commo.databinding.ViewChatReplyBinding
import com.talsazo.commo.model.ui.MessageModel
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageStatus

/**
 * Exposes roomType, pref, dict and listener so the ChatViewHolder default methods can read them;
 * with a null listener every tap does nothing.
 */
class ChatAudioViewHolder(
	private val binding: VhChatAudioBinding,
	override val roomType: MessageGroupType?,
	override val pref: ConfigStore,
	override val dict: Dictionary,
	override val listener: ChatAdapter.Listener?
) : RecyclerView.ViewHolder(binding.root), ChatViewHolder<VhChatAudioBinding> {

	/**
	 * Created once per holder and kept across rebinds.
	 */
	override val readAdapter = ReadAdapter()

	/**
	 * Returns the result of the final let, so the value is null when the payload has no length.
	 */
	fun bind(mode: Int, data: MessageModel): Unit? {
		return binding.run {
			setupDetail(mode, viewChatDetail, data)
			showOtherName(data)
			setupMode(mode, data)
			setupLayoutReaction(viewChatReaction, data.isSelf)
			setupJump(viewChatJump, data.isSelf)
			setupReaction(viewChatReaction, data)
			setupEvent(data)

			// length is in milliseconds; the hour part is shown only when it is at least one
			data.payload?.payload?.length?.let { time ->
				val second = time.toDouble() / 1000 % 60
				// Minutes wrap at 60 because whole hours are shown separately.
				val minute = time.toDouble() / 1000 / 60 % 60
				val hour = time.toDouble() / 1000 / 60 / 60
				// Example: a length of 3725000 gives 3725 seconds, so hour is 1.03, minute is 2.08
				// and second is 5, which produces "1:2:5"; values under an hour drop the hour
				// part, for example "2:5".
				val timeStr = "${if (hour.toInt() > 0) "${hour.toInt()}:" else ""}"
					.plus("${minute.toInt()}:")
					.plus("${second.toInt()}")

				// Only the side that matches the sender gets the text.
				if (data.isSelf) {
					binding.viewSelfAudio.tvDuration.text = timeStr
				} else {
					binding.viewOtherAudio.tvDuration.text = timeStr
				}
			}
		}
	}

	/**
	 * These getters hand the holder's views to the ChatViewHolder default methods.
	 */
	override val layoutBinding: VhChatAudioBinding get() = binding


	override val imgOtherProfile: ImageView get() = binding.imgOtherProfile

	override val layoutOther: View get() = binding.layoutOther

	override val layoutSelf: View get() = binding.layoutSelf






	/**
	 * The super<ChatViewHolder> form names the interface whose default body is called.
	 */
	override fun setupDetail(mode: Int, binding: ViewChatDetailBinding, model: MessageModel) {
		super<ChatViewHolder>.setupDetail(mode, binding, model)
	}

	/**
	 * Each bind replaces the earlier listeners, so the lambdas always capture the current
	 * messageModel and do not stack up.
	 */
	override fun setupEvent(messageModel: MessageModel) {
		binding.apply {
			itemView.setOnClickListener {
				listener?.onItemClick()
			}
			viewChatJump.root.setOnDelayClickable {
				listener?.jumpToMessage(messageModel.payload)
			}

			// Both the self and the other audio views get the same handlers.
			arrayOf(
				viewSelfAudio,
				viewOtherAudio
			).forEach {
				it.root.setOnDelayClickable {
					// a tag left by a long click swallows the click that follows it
					if (it.root.tag != null) {
						it.root.tag = null
					} else {
						listener?.openPreview(messageModel)
					}
				}

				// A consumed long press is not followed by a click, so no tag is left to swallow
				// the next one. Returning true marks the long click as handled.
				it.root.setOnLongClickListener {
					it.tag = null
					// The popup opens only when the status matches MessageStatus.Success.value;
					// otherwise the long press is still consumed but nothing happens.
					if (messageModel.payload?.status == MessageStatus.Success.value) {
						listener?.openPopup(messageModel)
					}
					true
				}
			}

			// Both forward buttons forward the payload, not the whole model.
			arrayOf(
				btnOtherForward,
				btnSelfForward
			).forEach {
				it.setOnDelayClickable {
					listener?.openForward(messageModel.payload)
				}
			}

			viewChatReaction.root.setOnDelayClickable {
				listener?.openReactionDetail(messageModel)
			}
		}
	}

	override fun setupJump(binding: ViewChatJumpBinding, isSelf: Boolean) {
		super<ChatViewHolder>.setupJump(binding, isSelf)
	}

	override fun setupLayout(isSelf: Boolean) {
		super<ChatViewHolder>.setupLayout(isSelf)
	}

	override fun setupLayoutReaction(binding: ViewChatReactionBinding, isSelf: Boolean) {
		super<ChatViewHolder>.setupLayoutReaction(binding, isSelf)
	}

	override fun setupMode(mode: Int, model: MessageModel) {
		super<ChatViewHolder>.setupMode(mode, model)
	}

	/**
	 * Normal mode shows the read view, the pin and the reactions, and shows the forward button
	 * only on the sender's side.
	 */
	override fun setupNormalMode(messageModel: MessageModel) {
		binding.apply {
			setupRead(viewChatRead, messageModel)

			viewChatJump.root.visibility = View.GONE
			// A null isPinned counts as not pinned.
			viewChatPin.root.visibility = if (messageModel.payload?.isPinned == true) View.VISIBLE else View.GONE
			// Reactions are hidden when results is null or empty.
			viewChatReaction.root.visibility = if (messageModel.payload?.feelingCount?.results?.isNotEmpty() == true) View.VISIBLE else View.GONE

			// keep the pin's space when reactions are shown
			if (viewChatReaction.root.visibility == View.VISIBLE) {
				// Net effect: if the message is pinned, the pin stays VISIBLE; if not, it becomes
				// INVISIBLE, so it holds its space without drawing.
				viewChatPin.root.visibility = if (viewChatPin.root.visibility != View.VISIBLE) View.INVISIBLE else View.VISIBLE
			}

			if (messageModel.isSelf) {
				btnSelfForward.visibility = View.VISIBLE
				btnOtherForward.visibility = View.GONE
			} else {
				btnSelfForward.visibility = View.GONE
				btnOtherForward.visibility = View.VISIBLE
			}
		}
	}

	/**
	 * Pin mode shows only the jump control and hides the pin, the reactions and both forward
	 * buttons.
	 */
	override fun setupPinMode(messageModel: MessageModel) {
		binding.apply {
			viewChatJump.root.visibility = View.VISIBLE
			viewChatPin.root.visibility = View.GONE
			viewChatReaction.root.visibility = View.GONE

			btnSelfForward.visibility = View.GONE
			btnOtherForward.visibility = View.GONE
		}
	}

	/**
	 * Popup mode hides every optional control.
	 */
	override fun setupPopupMode(messageModel: MessageModel) {
		binding.apply {
			viewChatJump.root.visibility = View.GONE
			viewChatPin.root.visibility = View.GONE
			viewChatReaction.root.visibility = View.GONE

			btnSelfForward.visibility = View.GONE
			btnOtherForward.visibility = View.GONE
		}
	}

	/**
	 * This mode follows normal mode's pin and reaction rules but skips the read view and hides
	 * forwarding.
	 */
	override fun setupPopupWithComponentMode(messageModel: MessageModel) {
		binding.apply {
			viewChatJump.root.visibility = View.GONE
			viewChatPin.root.visibility = if (messageModel.payload?.isPinned == true) View.VISIBLE else View.GONE
			viewChatReaction.root.visibility = if (messageModel.payload?.feelingCount?.results?.isNotEmpty() == true) View.VISIBLE else View.GONE

			// keep the pin's space when reactions are shown
			if (viewChatReaction.root.visibility == View.VISIBLE) {
				viewChatPin.root.visibility = if (viewChatPin.root.visibility != View.VISIBLE) View.INVISIBLE else View.VISIBLE
			}

			btnSelfForward.visibility = View.GONE
			btnOtherForward.visibility = View.GONE
		}
	}

	override fun setupReaction(binding: ViewChatReactionBinding, model: MessageModel) {
		super<ChatViewHolder>.setupReaction(binding, model)
	}

	override fun setupRead(binding: ViewChatReadBinding, model: MessageModel) {
		super<ChatViewHolder>.setupRead(binding, model)
	}

	override fun setupReply(payload: MessagePayload?, datetimeClearHistory: String?, binding: ViewChatReplyBinding, isSelf: Boolean) {
		super<ChatViewHolder>.setupReply(payload, datetimeClearHistory, binding, isSelf)
	}

	override fun setupShareActivity(binding: ViewChatActivityBinding, payload: MessagePayload?): Unit? {
		return super<ChatViewHolder>.setupShareActivity(binding, payload)
	}

	override fun showOtherName(model: MessageModel) {
		super<ChatViewHolder>.showOtherName(model)
	}

	companion object {
		/**
		 * The view is inflated with attachToRoot false because the RecyclerView attaches it
		 * itself.
		 */
		fun from(parent: ViewGroup, type: MessageGroupType?, pref: ConfigStore, dict: Dictionary, listener: ChatAdapter.Listener?): ChatAudioViewHolder {
			return ChatAudioViewHolder(
				binding = VhChatAudioBinding.inflate(LayoutInflater.from(parent.context), parent, false),
				roomType = type,
				pref = pref,
				dict = dict,
				listener = listener
			)
		}
	}
}
