/*
 * Binds one image message to a chat list row, drawing its thumbnail on the image view for the
 * sender's side and wiring that row's clicks to ChatAdapter.Listener. bind runs the shared
 * ChatViewHolder setup steps, then loads the thumbnail from a local uri when one exists and from a
 * url otherwise. The four mode methods decide which extra views show around the image: pin badge,
 * reaction bar, jump link and forward buttons. Instances come from from, which inflates the row
 * layout.
 */
package com.talsazo.commo.ui.chat.adapter

import app.config.ConfigStore
import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.databinding.VhChatImageBinding
import com.talsazo.commo.model.ui.MessageModel
import com.talsazo.core.utils.extension.setImageWithUri
import com.talsazo.core.utils.extension.setImageWithUrl
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.message.MessageStatus

class ChatImageViewHolder(
	private val binding: VhChatImageBinding,
	override val roomType: MessageGroupType?,
	override val pref: ConfigStore,
	override val dict: Dictionary,
	override val listener: ChatAdapter.Listener?
) : RecyclerView.ViewHolder(binding.root), ChatViewHolder<VhChatImageBinding> {

	/**
	 * Each holder creates its own ReadAdapter once and keeps it across binds.
	 */
	override val readAdapter: ReadAdapter = ReadAdapter()

	override val layoutBinding: VhChatImageBinding get() = binding

	/**
	 * The return type is Unit? because the last expression is a safe-call run; it is null when the
	 * message has no inner payload, and then no image is loaded, so the view keeps whatever it
	 * showed before.
	 */
	fun bind(mode: Int, data: MessageModel): Unit? = binding.run {
		setupDetail(mode, viewChatDetail, data)
		showOtherName(data)
		setupMode(mode, data)
		setupLayoutReaction(viewChatReaction, data.isSelf)
		setupJump(viewChatJump, data.isSelf)
		setupReaction(viewChatReaction, data)
		setupEvent(data)

		data.payload?.payload?.run {
			val media = this.media
			val preview = media?.thumbnail
			val uri = preview?.uri

			(if (data.isSelf) imgSelf else imgOther).run {
				// If media, thumbnail or thumbnail uri is missing, the remote url is used with the
				// thumbnail key; with no thumbnail at all both arguments are null.
				if (media == null || preview == null || uri == null) {
					setImageWithUrl(preview?.url, preview?.key)
				} else {
					// Here key is not preview.key; it resolves through the enclosing run
					// receivers.
					setImageWithUri(uri, key)
				}
			}
		}
	}

	override val imgOtherProfile: ImageView get() = binding.imgOtherProfile

	override val layoutOther: View get() = binding.imgOther

	override val layoutSelf: View get() = binding.imgSelf

	override fun setupNormalMode(messageModel: MessageModel) {
		binding.run {
			setupRead(viewChatRead, messageModel)

			viewChatJump.root.visibility = View.GONE
			viewChatPin.root.visibility = if (messageModel.payload?.isPinned == true)
				View.VISIBLE else View.GONE
			viewChatReaction.root.visibility =
				if (messageModel.payload?.feelingCount?.results?.isNotEmpty() == true)
					View.VISIBLE else View.GONE

			// A hidden pin becomes INVISIBLE rather than GONE while reactions show, so it still
			// takes its space; an unpinned message with reactions gets an invisible pin.
			if (viewChatReaction.root.isVisible) {
				viewChatPin.root.visibility = if (viewChatPin.root.isVisible) View.VISIBLE else View.INVISIBLE
			}

			// Only the forward button on the sender's side of the row is shown.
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
	 * Hides every extra view; unlike normal mode it does not call setupRead.
	 */
	override fun setupPopupMode(messageModel: MessageModel) {
		binding.run {
			viewChatPin.root.visibility = View.GONE
			viewChatReaction.root.visibility = View.GONE
			viewChatJump.root.visibility = View.GONE
			btnSelfForward.visibility = View.GONE
			btnOtherForward.visibility = View.GONE
		}
	}

	/**
	 * Pin mode shows only the jump link, so the row can lead back to the message.
	 */
	override fun setupPinMode(messageModel: MessageModel) {
		binding.run {
			viewChatJump.root.visibility = View.VISIBLE
			viewChatPin.root.visibility = View.GONE
			viewChatReaction.root.visibility = View.GONE

			btnSelfForward.visibility = View.GONE
			btnOtherForward.visibility = View.GONE
		}
	}

	/**
	 * Same pin and reaction rules as normal mode, but without read state and with both forward
	 * buttons hidden.
	 */
	override fun setupPopupWithComponentMode(messageModel: MessageModel) {
		binding.run {
			viewChatJump.root.visibility = View.GONE
			viewChatPin.root.visibility = if (messageModel.payload?.isPinned == true)
				View.VISIBLE else View.GONE
			viewChatReaction.root.visibility =
				if (messageModel.payload?.feelingCount?.results?.isNotEmpty() == true)
					View.VISIBLE else View.GONE

			if (viewChatReaction.root.isVisible) {
				viewChatPin.root.visibility = if (viewChatPin.root.isVisible) View.VISIBLE else View.INVISIBLE
			}

			btnSelfForward.visibility = View.GONE
			btnOtherForward.visibility = View.GONE
		}
	}

	/**
	 * Listeners are set again on every bind, replacing the old ones, so each lambda uses the
	 * message now bound to this row.
	 */
	override fun setupEvent(messageModel: MessageModel) {
		binding.run {
			listOf(imgSelf, imgOther).forEach {
				it.setOnDelayClickable {
					// A tag set by the long click swallows the click that follows it
					if (it.tag != null) {
						it.tag = null
						return@setOnDelayClickable
					}

					listener?.openPreview(messageModel)
				}

				it.setOnLongClickListener { view ->
					// A consumed long press is not followed by a click, so no tag is left.
					view.tag = null

					messageModel.run {
						// The popup opens only for messages whose status is Success.
						if (payload?.status == MessageStatus.Success.value) {
							listener?.openPopup(this)
						}
					}

					// Returning true consumes the long press.
					return@setOnLongClickListener true
				}
			}

			listOf(btnSelfForward, btnOtherForward).forEach {
				it.setOnDelayClickable {
					messageModel.run {
						listener?.openForward(payload)
					}
				}
			}

			viewChatJump.root.setOnDelayClickable {
				messageModel.run {
					listener?.jumpToMessage(payload)
				}
			}

			viewChatReaction.root.setOnDelayClickable {
				listener?.openReactionDetail(messageModel)
			}

			// Handles taps on the row outside the child views that have their own listeners.
			itemView.setOnClickListener {
				listener?.onItemClick()
			}
		}
	}

	companion object {
		fun from(
			parent: ViewGroup,
			type: MessageGroupType?,
			pref: ConfigStore,
			dict: Dictionary,
			listener: ChatAdapter.Listener?
		): ChatImageViewHolder {
			val inflater = LayoutInflater.from(parent.context)
			// attachToRoot is false because RecyclerView attaches the row itself.
			val binding = VhChatImageBinding.inflate(inflater, parent, false)
			return ChatImageViewHolder(binding, type, pref, dict, listener)
		}
	}
}
