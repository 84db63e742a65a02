/*
 * Renders the shared parts of a chat message row for a list adapter. Implementations supply the
 * binding, the self and other bubble containers, the avatar, a dictionary, a config store and a
 * read adapter, and the default methods fill and position sub-views from a MessageModel. setupMode
 * sends each bind to one of four abstract per-mode setups. setupLayout picks which bubble is
 * visible, and setupDetail, setupLayoutReaction and setupJump then anchor their views to that
 * bubble. Those anchoring methods clone a ConstraintSet from the root, edit a few edges and apply
 * it back, so the binding's root must be a ConstraintLayout holding views with ids.
 */
package com.talsazo.commo.ui.chat.adapter

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewbinding.ViewBinding
import app.config.ConfigStore
import com.talsazo.commo.R
import com.talsazo.commo.databinding.ViewChatActivityBinding
import com.talsazo.commo.databinding.ViewChatDetailBinding
import com.talsazo.commo.databinding.ViewChatJumpBinding
import com.talsazo.commo.databinding.ViewChatReactionBinding
import com.talsazo.commo.databinding.ViewChatReadBinding
import com.talsazo.commo.databinding.ViewChatReplyBinding
import com.talsazo.commo.model.ui.MessageModel
import com.talsazo.core.utils.content.ContentTypeHelper
import com.talsazo.core.utils.extension.display
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setImageWithUrl
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.utils.extension.toDate
import com.talsazo.core.view.TextViewCustom
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageRefType
import com.talsazo.socket.model.message.MessageStatus
import com.talsazo.socket.model.message.MessageType
import com.talsazo.socket.model.receiver.ActionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import dictionary.Dictionary

/**
 * T is the row's generated view binding. setupDetail, setupLayoutReaction and setupJump cast its
 * root to ConstraintLayout, so a binding with another root type throws ClassCastException there.
 */
interface ChatViewHolder<T : ViewBinding> {

    /**
     * Besides constraint edits, the root provides the context for dominant-color extraction in
     * setupShareActivity and is searched for tvOtherName in showOtherName.
     */
    val layoutBinding: T

    /**
     * Resolves text keys. Reply headers and the provider label are passed to String.format, so
     * those entries carry a format placeholder; one reply entry also holds a literal "{1}" that
     * setupReply replaces by hand.
     */
    val dict: Dictionary
    /**
     * userId is compared with reply owners' omId and read entries' accountId to spot the current
     * user, and the store is also passed to ContentTypeHelper for content-type colors.
     */
    val pref: ConfigStore
    /**
     * A null roomType falls into the else branches: read receipts can show (it is not Enrollment),
     * and the other-name view is visible for others' messages but gets empty text.
     */
    val roomType: MessageGroupType?
    val readAdapter: ReadAdapter

    /**
     * Only one of the two bubbles is visible at a time (see setupLayout). Detail, reaction and
     * jump views are constrained to their edges, so both need ids inside the root
     * ConstraintLayout.
     */
    val layoutSelf: View
    val layoutOther: View
    /**
     * Visible only beside other users' bubbles; setupDetail loads it for every message.
     */
    val imgOtherProfile: ImageView

    /**
     * Nullable; when null, reply taps and read-detail taps do nothing.
     */
    val listener: ChatAdapter.Listener?
    val longClickTag: String get() = "LongClick"

    fun setupEvent(messageModel: MessageModel)

    fun setupMode(
        mode: Int,
        messageModel: MessageModel
    ) {
        // A mode matching none of the four constants runs no setup at all.
        when (mode) {
            ChatAdapter.NORMAL -> setupNormalMode(messageModel)
            ChatAdapter.PIN -> setupPinMode(messageModel)
            ChatAdapter.POPUP -> setupPopupMode(messageModel)
            ChatAdapter.POPUP_WITH_COMPONENT -> setupPopupWithComponentMode(messageModel)
        }
    }

    /**
     * Exactly one of these runs per setupMode call, chosen by the adapter's mode.
     */
    fun setupNormalMode(messageModel: MessageModel)
    fun setupPopupMode(messageModel: MessageModel)
    fun setupPopupWithComponentMode(messageModel: MessageModel)
    fun setupPinMode(messageModel: MessageModel)

    /**
     * Mirrors the reply preview's children to the sender's side. Self pins END edges to the parent
     * and clears START; other pins START and clears END. Each branch clears the opposite edge, so
     * a recycled view bound for the other side keeps no stale constraint. Self widths are
     * narrower, for example a preview at 0.51 of the parent versus 0.58.
     */
    private fun setupLayoutReply(
        viewReplyBinding: ViewChatReplyBinding,
        isSelf: Boolean
    ) {
        // Cloning copies the current constraints, so only the edges edited below change.
        ConstraintSet().apply {
            clone(viewReplyBinding.root)
            if (isSelf) {
                clear(viewReplyBinding.tvReply.id, ConstraintSet.START)
                clear(viewReplyBinding.imgPreview.id, ConstraintSet.START)
                clear(viewReplyBinding.imgSticker.id, ConstraintSet.START)
                clear(viewReplyBinding.imgGif.id, ConstraintSet.START)
                clear(viewReplyBinding.layoutEnroll.id, ConstraintSet.START)
                constrainPercentWidth(viewReplyBinding.imgPreview.id, 0.51f)
                constrainPercentWidth(viewReplyBinding.layoutEnroll.id, 0.72f)
                constrainPercentWidth(viewReplyBinding.imgGif.id, 0.35f)
                // Target 0 is ConstraintSet.PARENT_ID, so this aligns to the reply root's own end
                // edge.
                connect(
                    viewReplyBinding.tvReply.id, ConstraintSet.END,
                    0, ConstraintSet.END
                )
                connect(
                    viewReplyBinding.imgPreview.id, ConstraintSet.END,
                    0, ConstraintSet.END
                )
                connect(
                    viewReplyBinding.imgSticker.id, ConstraintSet.END,
                    0, ConstraintSet.END
                )
                connect(
                    viewReplyBinding.imgGif.id, ConstraintSet.END,
                    0, ConstraintSet.END
                )
                connect(
                    viewReplyBinding.layoutEnroll.id, ConstraintSet.END,
                    0, ConstraintSet.END
                )
            } else {
                connect(
                    viewReplyBinding.tvReply.id, ConstraintSet.START,
                    0, ConstraintSet.START
                )
                connect(
                    viewReplyBinding.imgPreview.id, ConstraintSet.START,
                    0, ConstraintSet.START
                )
                connect(
                    viewReplyBinding.imgSticker.id, ConstraintSet.START,
                    0, ConstraintSet.START
                )
                connect(
                    viewReplyBinding.imgGif.id, ConstraintSet.START,
                    0, ConstraintSet.START
                )
                connect(
                    viewReplyBinding.layoutEnroll.id, ConstraintSet.START,
                    0, ConstraintSet.START
                )
                // tvReply and imgSticker get no percent width on either side; only their edges
                // move.
                constrainPercentWidth(viewReplyBinding.imgPreview.id, 0.58f)
                constrainPercentWidth(viewReplyBinding.layoutEnroll.id, 0.8f)
                constrainPercentWidth(viewReplyBinding.imgGif.id, 0.4f)

                clear(viewReplyBinding.tvReply.id, ConstraintSet.END)
                clear(viewReplyBinding.imgPreview.id, ConstraintSet.END)
                clear(viewReplyBinding.imgSticker.id, ConstraintSet.END)
                clear(viewReplyBinding.imgGif.id, ConstraintSet.END)
                clear(viewReplyBinding.layoutEnroll.id, ConstraintSet.END)
            }
        }.applyTo(viewReplyBinding.root)
    }

    /**
     * Fills the time label, loads the avatar, shows the right bubble and anchors the detail block
     * under it. Call after the bubbles exist in the root, since the constraint references their
     * ids.
     */
    fun setupDetail(
        mode: Int,
        viewChatDetail: ViewChatDetailBinding,
        data: MessageModel
    ) {
        viewChatDetail.apply {
            // When datetimeCreate is null, the text is not assigned at all; when toDate returns
            // null, the text becomes null.
            data.payload?.datetimeCreate?.run {
                tvDateTime.text = toDate(true)?.display("HH:mm")
            }
            // The time shows only for status Success outside POPUP_WITH_COMPONENT mode. INVISIBLE
            // keeps its space, so pending or failed messages keep the same row height.
            tvDateTime.visibility = if (data.payload?.status == MessageStatus.Success.value && mode != ChatAdapter.POPUP_WITH_COMPONENT) View.VISIBLE else View.INVISIBLE
        }
        // The avatar is loaded even for self messages, where setupLayout then hides it; thumb_user
        // serves as both placeholder and error image.
        imgOtherProfile.setImageWithUrl(
            data.payload?.owner?.url,
            data.payload?.owner?.key,
            R.drawable.thumb_user,
            R.drawable.thumb_user
        )
        setupLayout(data.isSelf)
        // END or START gravity pushes the detail's children toward the visible bubble's side.
        viewChatDetail.root.gravity = if (data.isSelf) Gravity.END else Gravity.START

        (layoutBinding.root as ConstraintLayout).run {
            ConstraintSet().apply {
                clone(this@run)
                // The detail block's bottom follows the bottom of whichever bubble setupLayout
                // just made visible.
                if (data.isSelf)
                    connect(
                        viewChatDetail.root.id, ConstraintSet.BOTTOM,
                        layoutSelf.id, ConstraintSet.BOTTOM
                    )
                else
                    connect(
                        viewChatDetail.root.id, ConstraintSet.BOTTOM,
                        layoutOther.id, ConstraintSet.BOTTOM
                    )
            }.applyTo(this)

        }
    }

    /**
     * Toggles with GONE, so the hidden bubble takes no space and constraints to it collapse.
     */
    fun setupLayout(isSelf: Boolean) {
        if (isSelf) {
            layoutSelf.visibility = View.VISIBLE
            layoutOther.visibility = View.GONE
            imgOtherProfile.visibility = View.GONE
        } else {
            layoutSelf.visibility = View.GONE
            layoutOther.visibility = View.VISIBLE
            imgOtherProfile.visibility = View.VISIBLE
        }
    }

    /**
     * Lines the reaction chip's end edge up with the end of the sender's bubble.
     */
    fun setupLayoutReaction(
        reaction: ViewChatReactionBinding,
        isSelf: Boolean
    ) {
        (layoutBinding.root as ConstraintLayout).run {
            ConstraintSet().apply {
                clone(this@run)
                if(isSelf)
                    connect(
                        reaction.root.id, ConstraintSet.END,
                        layoutSelf.id, ConstraintSet.END
                    )
                else
                    connect(
                        reaction.root.id, ConstraintSet.END,
                        layoutOther.id, ConstraintSet.END
                    )
            }.applyTo(this)

        }
    }

    /**
     * Always lays out the reply block for the side and sets a tap listener. Text and previews are
     * filled only when the ref type is Reply, and datetimeClearHistory decides whether the quoted
     * message is still shown.
     */
    fun setupReply(
        data: MessagePayload?,
        datetimeClearHistory: String?,
        viewReplyBinding: ViewChatReplyBinding,
        isSelf: Boolean
    ) {
        // Runs before the null and type checks, so side layout applies even when nothing is filled
        // in.
        setupLayoutReply(viewReplyBinding, isSelf)
        data?.ref?.run {
            // For other ref types the header and body views keep whatever they showed before.
            if (MessageRefType.getByValue(this.type) == MessageRefType.Reply) {
                viewReplyBinding.tvReply.text =
                    if (!isSelf) {
                        // The non-null omId check stops a null owner id from matching a null
                        // userId as "you".
                        if (this.messagePayload?.owner?.omId != null && this.messagePayload?.owner?.omId == pref.userId) {
                            String.format(
                                dict.getDict("chat_room_reply_xx_to_you"),
                                data.owner?.name
                            )
                        } else {
                            // The replier fills the format placeholder, and the quoted owner
                            // replaces "{1}", falling back to an empty string when the name is
                            // null.
                            String.format(
                                dict.getDict("chat_room_reply_xx_to_xx"),
                                data.owner?.name
                            ).replace(
                                "{1}",
                                this.messagePayload?.owner?.name ?: ""
                            )
                        }

                    } else {
                        if (this.messagePayload?.owner?.omId != null && this.messagePayload?.owner?.omId == pref.userId) {
                            // You replying to your own message uses the entry as-is, with no
                            // formatting.
                            dict.getDict("chat_room_reply_you_to_self")
                        } else {
                            String.format(
                                dict.getDict("chat_room_reply_you_to_xx"),
                                this.messagePayload?.owner?.name
                            )
                        }

                    }

                viewReplyBinding.apply {
                    // Every body view is hidden first, so a recycled row shows only the one view
                    // the branches below turn back on.
                    arrayOf(
                        tvSelfTextReply,
                        tvOtherTextReply,
                        tvSelfError,
                        tvOtherError,
                        imgPreview,
                        imgPreviewFilter,
                        tvSelfFileReply,
                        tvOtherFileReply,
                        layoutEnroll,
                        imgSticker,
                        imgGif
                    ).forEach {
                        it.visibility = View.GONE
                    }

                    // A replied message older than the cleared history is shown as unavailable
                    val updated = datetimeClearHistory?.toDate(true)?.time ?: 0L
                    // A missing date becomes 0L. With no clear-history date, updated is 0 and
                    // never exceeds time. A quoted message without a date has time 0, so any clear
                    // date marks it unavailable. For example, a clear at 10:00 and a quote from
                    // 09:30 give unavailable.
                    val time = this@run.messagePayload?.datetimeCreate?.toDate(true)?.time ?: 0L

                    if (updated > time) {
                        if (isSelf) {
                            tvSelfTextReply.visibility = View.VISIBLE
                            tvSelfTextReply.text =
                                dict.getDict("chat_room_reply_message_unavailable")
                        } else {
                            tvOtherTextReply.visibility = View.VISIBLE
                            tvOtherTextReply.text =
                                dict.getDict("chat_room_reply_message_unavailable")
                        }
                    } else {
                        // Types not listed here leave the whole body hidden.
                        when (MessageType.getByValue(this@run.messagePayload?.type)) {

                            MessageType.Text, MessageType.Emoji -> {
                                if (isSelf) {
                                    tvSelfTextReply.visibility = View.VISIBLE
                                    tvSelfTextReply.text = this@run.messagePayload?.value
                                } else {
                                    tvOtherTextReply.visibility = View.VISIBLE
                                    tvOtherTextReply.text = this@run.messagePayload?.value
                                }
                            }

                            MessageType.Image -> {
                                // The filter view is shown together with the preview image.
                                imgPreviewFilter.visibility = View.VISIBLE
                                imgPreview.visibility = View.VISIBLE

                                imgPreview.setImageWithUrl(
                                    this@run.messagePayload?.payload?.url,
                                    this@run.messagePayload?.payload?.key
                                )
                            }

                            MessageType.ImageList -> {
                                // Only the first image's thumbnail is previewed; an empty or null
                                // list passes null url and key.
                                val first = this@run.messagePayload?.payload?.imageList?.firstOrNull()

                                imgPreviewFilter.visibility = View.VISIBLE
                                imgPreview.visibility = View.VISIBLE

                                imgPreview.setImageWithUrl(
                                    first?.media?.thumbnail?.url,
                                    first?.media?.thumbnail?.key
                                )
                            }

                            // Both labels get the attachment text, but only the sender's side is
                            // made visible.
                            MessageType.Files, MessageType.Video, MessageType.Audio -> {
                                if (isSelf) tvSelfFileReply.visibility = View.VISIBLE
                                else tvOtherFileReply.visibility = View.VISIBLE

                                tvSelfFileReply.text = dict.getDict("chat_room_reply_attachment")
                                tvOtherFileReply.text = dict.getDict("chat_room_reply_attachment")
                            }

                            MessageType.GIF -> {
                                imgGif.visibility = View.VISIBLE

                                imgGif.setImageWithUrl(
                                    this@run.messagePayload?.payload?.url,
                                    this@run.messagePayload?.payload?.key
                                )
                            }

                            MessageType.Unsend -> {
                                if (isSelf) {
                                    tvSelfError.visibility = View.VISIBLE
                                    tvSelfError.text = dict.getDict("chat_room_message_removed")
                                } else {
                                    tvOtherError.visibility = View.VISIBLE
                                    tvOtherError.text = dict.getDict("chat_room_message_removed")
                                }
                            }

                            MessageType.Sticker -> {
                                imgSticker.visibility = View.VISIBLE

                                imgSticker.setImageWithUrl(
                                    this@run.messagePayload?.payload?.url,
                                    this@run.messagePayload?.payload?.key
                                )
                            }

                            // The shared activity card inside layoutEnroll is filled by
                            // setupShareActivity from the quoted message's payload.
                            MessageType.MyActivity, MessageType.InitialActivity -> {
                                layoutEnroll.visibility = View.VISIBLE
                                setupShareActivity(viewEnroll, this@run.messagePayload)
                            }
                            else -> {}
                        }
                    }
                }
            }
        }

        // The tap hands the replying message's payload, possibly null, to the listener.
        viewReplyBinding.root.setOnDelayClickable {
            listener?.jumpToReply(data)
        }
    }

    /**
     * An expression body over the nested payload; a null message or payload skips everything and
     * returns null.
     */
    fun setupShareActivity(
        viewChatActivity: ViewChatActivityBinding,
        messagePayload: MessagePayload?
    ) = messagePayload?.payload?.run {
        // A null name leaves the previous title text in place.
        this.name?.run {
            viewChatActivity.tvEnrollName.text = this
        }
        viewChatActivity.imgEnroll.setImageWithUrl(this.media?.thumbnail?.url, this.media?.thumbnail?.key)
        // Each call creates a new CoroutineScope on Dispatchers.Default and passes it, the root's
        // context and the thumbnail url to the helper, which colors imgBackground.
        ContentTypeHelper.setBackgroundDominantColor(
            scope = CoroutineScope(
                Dispatchers.Default
            ),
            context = layoutBinding.root.context,
            view = viewChatActivity.imgBackground,
            url = this.media?.thumbnail?.url
        )

        // The provider is inserted into the chat_room_provider format; when null, the label is not
        // touched.
        this.provider?.run {
            viewChatActivity.tvEnrollTeacher.text =
                String.format(dict.getDict("chat_room_provider"), this)
        }
        // The content type code selects the icon, a color resource (looked up with pref) and a
        // label (looked up with dict), and the color tints both the icon and the label text.
        // Without a code, these views are left as they were.
        this.contentType?.let {
            val icon = ContentTypeHelper.getContentIconFormContentTypeExternalCode(it)
            val colorResId =
                ContentTypeHelper.getContentColorFormContentTypeExternalCode(pref, it)

            viewChatActivity.run {
                tvEnrollType.text =
                    ContentTypeHelper.getContentNameFormContentTypeExternalCode(dict, it)
                imgEnrollType.setImageResource(icon)
                imgEnrollType.setImageTintListExt(colorResId)
                tvEnrollType.setTextColorExt(colorResId)
            }
        }
    }

    /**
     * Shows who read the message, excluding the current user. Entries with a null accountId are
     * kept. For example, [me, A, null] becomes [A, null] and the row shows, unless the room is
     * Enrollment.
     */
    fun setupRead(viewChatReadBinding: ViewChatReadBinding, messageModel: MessageModel) {
        // The same readAdapter instance is reattached on every bind before its list is replaced.
        viewChatReadBinding.rvRead.adapter = readAdapter
        val results = messageModel.payload?.accountReadList?.results
        val filterSelf = results?.filter { it.accountId == null || it.accountId != pref.userId }
        viewChatReadBinding.root.visibility =
            if (filterSelf?.isNotEmpty() == true && roomType != MessageGroupType.Enrollment) View.VISIBLE else View.GONE
        // When results is null, null is submitted and the row is already GONE.
        readAdapter.submitList(filterSelf)
        viewChatReadBinding.btnReadDetail.setOnDelayClickable {
            listener?.openReadDetail(viewChatReadBinding.btnReadDetail, messageModel)
        }
    }

    /**
     * Places the jump button on the inner side of the visible bubble, top-aligned with it, with a
     * margin_8 gap. A self row gets a left chevron left of the bubble; an other row gets a right
     * chevron right of it.
     */
    fun setupJump(viewChatJumpBinding: ViewChatJumpBinding, isSelf: Boolean) {
        (layoutBinding.root as ConstraintLayout).run {
            ConstraintSet().apply {
                clone(this@run)
                // TOP is cleared first so the layout's original top constraint doesn't conflict
                // with the new top alignment to the bubble.
                clear(viewChatJumpBinding.root.id, ConstraintSet.TOP)
                if (isSelf) {
                    viewChatJumpBinding.imgJump.setImageResource(R.drawable.ic_chevron_left)
                    // The edge facing away from the bubble is cleared so a recycled view from the
                    // opposite side does not stay anchored twice.
                    clear(viewChatJumpBinding.root.id, ConstraintSet.START)
                    connect(
                        viewChatJumpBinding.root.id, ConstraintSet.END,
                        layoutSelf.id, ConstraintSet.START
                    )
                    connect(
                        viewChatJumpBinding.root.id, ConstraintSet.TOP,
                        layoutSelf.id, ConstraintSet.TOP
                    )
                    setMargin(
                        viewChatJumpBinding.root.id, ConstraintSet.END,
                        this@run.resources.getDimensionPixelSize(R.dimen.margin_8)
                    )
                } else {
                    viewChatJumpBinding.imgJump.setImageResource(R.drawable.ic_chevron_right)

                    clear(viewChatJumpBinding.root.id, ConstraintSet.END)
                    connect(
                        viewChatJumpBinding.root.id, ConstraintSet.START,
                        layoutOther.id, ConstraintSet.END
                    )
                    connect(
                        viewChatJumpBinding.root.id, ConstraintSet.TOP,
                        layoutOther.id, ConstraintSet.TOP
                    )
                    setMargin(
                        viewChatJumpBinding.root.id, ConstraintSet.START,
                        this@run.resources.getDimensionPixelSize(R.dimen.margin_8)
                    )
                }
            }.applyTo(this)
        }
    }

    fun setupReaction(
        viewChatReaction: ViewChatReactionBinding,
        model: MessageModel
    ) {
        // The count sums every reaction entry, but only the first three emojis are shown. For
        // example, counts 2, 1, 1, 1 give "5" beside three emojis. No results gives 0 and a null
        // emoji text.
        val count = model.payload?.feelingCount?.results?.sumOf { it.count } ?: 0
        viewChatReaction.tvReaction.text = model.payload?.feelingCount?.results?.take(3)?.joinToString("") {
            it.emoji.orEmpty()
        }
        viewChatReaction.tvReactionCount.text = "$count"
        // A lone reaction (count 1) shows only its emoji, with no number.
        viewChatReaction.tvReactionCount.visibility = if (count > 1) View.VISIBLE else View.GONE
    }

    /**
     * Shows the sender's first name above others' bubbles in non-Person rooms. Coordinator rooms
     * also get a role suffix. tvOtherName must exist in the root, or findViewById returns null and
     * the text calls fail.
     */
    fun showOtherName(messageModel: MessageModel) {
        val tvOtherName = layoutBinding.root.findViewById<TextViewCustom>(
            R.id.tvOtherName
        )
        // Split on a single space, so "Ann Lee" gives "Ann"; a null name gives a null key.
        var key = messageModel.payload?.owner?.name?.split(" ")?.firstOrNull()
        tvOtherName.visibility =
            if (roomType != MessageGroupType.Person && !messageModel.isSelf) View.VISIBLE else View.GONE
        key = when (roomType) {
            MessageGroupType.Group, MessageGroupType.Enrollment -> key
            // The owner's actionType picks the role label. For example, Ann with the
            // ContentInstructor value becomes "Ann (" + the chat_instructors text + ")". Any other
            // or null action yields an empty name.
            MessageGroupType.Coordinators -> {
                val action = messageModel.payload?.owner?.actionType
                when {
                    action != null && action == ActionType.Normal.value -> "$key (${
                        dict.getDict(
                            "chat_learnner"
                        )
                    })"

                    action != null && action == ActionType.ContentInstructor.value -> "$key (${
                        dict.getDict(
                            "chat_instructors"
                        )
                    })"

                    action != null && action == ActionType.ContentProvider.value -> "$key (${
                        dict.getDict(
                            "chat_content_providers"
                        )
                    })"

                    else -> ""
                }
            }

            else -> ""
        }
        // Person rooms and null roomType reach this line with an empty string.
        tvOtherName.text = key
    }
}
