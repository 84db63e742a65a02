/*
 * Binds one chat row that carries a shared activity, drawing it on the sender's side or the other
 * side depending on whether the message is the user's own. bind runs a fixed sequence of setup
 * steps, most of which pass straight to defaults inherited from ChatViewHolder, and then fills the
 * matching activity card. The mode-specific methods decide which extras are visible: pin marker,
 * reactions, jump link and forward buttons. setupEvent wires clicks on both cards to
 * ChatAdapter.Listener callbacks, using the view tag to drop a click. Instances come from the
 * companion's from factory.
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
import com.talsazo.commo.databinding.VhChatShareActivityBinding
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
 * Open so subclasses can override bind. Shared context (room type, config, dictionary, listener)
 * is exposed through the interface properties for the ChatViewHolder defaults to read.
 */
open class ChatShareActivityViewHolder(private val binding: VhChatShareActivityBinding,
                                       override val roomType: MessageGroupType?,
                                       override val pref: ConfigStore,
                                       override val dict: Dictionary,
                                       override val listener: ChatAdapter.Listener?)
  : RecyclerView.ViewHolder(binding.root), ChatViewHolder<VhChatShareActivityBinding> {

  /**
   * Created once per holder and kept across rebinds of different messages.
   */
  override val readAdapter = ReadAdapter()

  /**
   * This getter and the three below expose views from this row's binding under the names the
   * interface expects.
   */
  override val layoutBinding: VhChatShareActivityBinding get() = binding

  override val imgOtherProfile: ImageView get() = binding.imgOtherProfile

  override val layoutOther: View get() = binding.layoutOther

  override val layoutSelf: View get() = binding.layoutSelf

  /**
   * Listeners are attached on every bind, after the mode has set visibility, so their closures
   * always capture the message currently shown.
   */
  open fun bind(mode: Int, data: MessageModel) {
    setupDetail(mode, binding.viewChatDetail, data)
    showOtherName(data)
    setupMode(mode, data)
    setupLayoutReaction(binding.viewChatReaction, data.isSelf)
    setupJump(binding.viewChatJump, data.isSelf)
    setupReaction(binding.viewChatReaction, data)
    setupEvent(data)
    // Only the card on the sender's side is filled here; the other card keeps whatever it last
    // held.
    if (data.isSelf)
      setupShareActivity(binding.viewSelfActivity, data.payload)
    else
      setupShareActivity(binding.viewOtherActivity, data.payload)
    // Hidden on every bind, whatever the mode or sender.
    binding.tvCoordinatorType.visibility = View.GONE
  }

  /**
   * Delegates unchanged to the interface default, as do the other plain overrides below.
   */
  override fun setupDetail(mode: Int, binding: ViewChatDetailBinding, model: MessageModel) {
    super.setupDetail(mode, binding, model)
  }

  /**
   * Each setter replaces the previous listener, so a recycled row never fires for an earlier
   * message. Both cards and both forward buttons are wired even though only one of each is shown.
   */
  override fun setupEvent(messageModel: MessageModel) {
    itemView.setOnClickListener {
      listener?.onItemClick()
    }
    binding.viewChatJump.root.setOnDelayClickable {
      listener?.jumpToMessage(messageModel.payload)
    }
    listOf(binding.viewSelfActivity, binding.viewOtherActivity).forEach { activityBinding ->
      activityBinding.root.setOnDelayClickable {
        // A tag left by the long click swallows the click that follows it
        if (activityBinding.root.tag != null) {
          // The tag is cleared so that only one click is dropped and the next click opens the
          // activity.
          activityBinding.root.tag = null
          return@setOnDelayClickable
        }
        listener?.openShareActivity(messageModel.payload?.payload)
      }
      activityBinding.root.setOnLongClickListener {
        // A consumed long press is not followed by a click, so no tag is left to swallow the
        // next one.
        it.tag = null
        // Only messages whose status equals the Success value open the popup. For any other status
        // the press is still consumed but nothing opens.
        if (messageModel.payload?.status == MessageStatus.Success.value) {
          listener?.openPopup(messageModel)
        }
        // Returning true consumes the long press.
        true
      }
    }
    listOf(binding.btnSelfForward, binding.btnOtherForward).forEach { forwardButtonBinding ->
      forwardButtonBinding.setOnDelayClickable {
        listener?.openForward(messageModel.payload)
      }
    }
    binding.viewChatReaction.root.setOnDelayClickable {
      listener?.openReactionDetail(messageModel)
    }
  }

  /**
   * Example: a message that is not pinned but has reactions leaves the pin INVISIBLE. With no
   * reactions, it stays GONE.
   */
  override fun setupNormalMode(messageModel: MessageModel) {
    setupRead(binding.viewChatRead, messageModel)
    binding.viewChatJump.root.visibility = View.GONE
    binding.viewChatPin.root.visibility =
      if (messageModel.payload?.isPinned == true) View.VISIBLE else View.GONE
    binding.viewChatReaction.root.visibility =
      if (messageModel.payload?.feelingCount?.results?.isNotEmpty() == true) View.VISIBLE else View.GONE
    // With reactions shown, a hidden pin still keeps its space
    if (binding.viewChatReaction.root.isVisible)
      binding.viewChatPin.root.visibility = if (binding.viewChatPin.root.isVisible) View.VISIBLE else View.INVISIBLE
    // Only the forward button on the sender's side is shown.
    if (messageModel.isSelf) {
      binding.btnSelfForward.visibility = View.VISIBLE
      binding.btnOtherForward.visibility = View.GONE
    } else {
      binding.btnSelfForward.visibility = View.GONE
      binding.btnOtherForward.visibility = View.VISIBLE
    }
  }

  /**
   * Pin mode keeps only the jump link among these views, with no pin, reactions or forwarding.
   */
  override fun setupPinMode(messageModel: MessageModel) {
    binding.viewChatJump.root.visibility = View.VISIBLE
    binding.viewChatPin.root.visibility = View.GONE
    binding.viewChatReaction.root.visibility = View.GONE
    binding.btnSelfForward.visibility = View.GONE
    binding.btnOtherForward.visibility = View.GONE
  }

  /**
   * Popup mode hides every optional view that normal mode may show.
   */
  override fun setupPopupMode(messageModel: MessageModel) {
    binding.viewChatJump.root.visibility = View.GONE
    binding.viewChatPin.root.visibility = View.GONE
    binding.viewChatReaction.root.visibility = View.GONE
    binding.btnSelfForward.visibility = View.GONE
    binding.btnOtherForward.visibility = View.GONE
  }

  /**
   * Same pin and reaction rules as normal mode, but without read status or forward buttons.
   */
  override fun setupPopupWithComponentMode(messageModel: MessageModel) {
    binding.viewChatJump.root.visibility = View.GONE
    binding.viewChatPin.root.visibility =
      if (messageModel.payload?.isPinned == true) View.VISIBLE else View.GONE
    binding.viewChatReaction.root.visibility =
      if (messageModel.payload?.feelingCount?.results?.isNotEmpty() == true) View.VISIBLE else View.GONE
    // With reactions shown, a hidden pin still keeps its space
    if (binding.viewChatReaction.root.isVisible)
      binding.viewChatPin.root.visibility = if (binding.viewChatPin.root.isVisible) View.VISIBLE else View.INVISIBLE
    binding.btnSelfForward.visibility = View.GONE
    binding.btnOtherForward.visibility = View.GONE
  }

  override fun setupRead(binding: ViewChatReadBinding, model: MessageModel) {
    super.setupRead(binding, model)
  }

  override fun setupReaction(binding: ViewChatReactionBinding, model: MessageModel) {
    super.setupReaction(binding, model)
  }

  override fun setupReply(payload: MessagePayload?, datetimeClearHistory: String?, binding: ViewChatReplyBinding, isSelf: Boolean) {
    super.setupReply(payload, datetimeClearHistory, binding, isSelf)
  }

  override fun setupLayout(isSelf: Boolean) {
    super.setupLayout(isSelf)
  }

  override fun setupMode(mode: Int, model: MessageModel) {
    super.setupMode(mode, model)
  }

  override fun showOtherName(model: MessageModel) {
    super.showOtherName(model)
  }

  override fun setupJump(binding: ViewChatJumpBinding, isSelf: Boolean) {
    super.setupJump(binding, isSelf)
  }

  override fun setupLayoutReaction(binding: ViewChatReactionBinding, isSelf: Boolean) {
    super.setupLayoutReaction(binding, isSelf)
  }

  /**
   * Returns whatever the default returns, including null.
   */
  override fun setupShareActivity(binding: ViewChatActivityBinding, payload: MessagePayload?): Unit? {
    return super.setupShareActivity(binding, payload)
  }

  companion object {
    fun from(parent: ViewGroup, type: MessageGroupType?,
             pref: ConfigStore, dict: Dictionary,
             listener: ChatAdapter.Listener?): ChatShareActivityViewHolder {
      // The view is not attached to the parent here because RecyclerView adds item views itself.
      val binding = VhChatShareActivityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return ChatShareActivityViewHolder(binding, type, pref, dict, listener)
    }
  }
}
