package com.talsazo.commo.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.talsazo.commo.databinding.FragmentChatBinding
import com.talsazo.commo.model.ui.GIFModel
import com.talsazo.commo.model.ui.MentionForSendMessageModel
import com.talsazo.commo.model.ui.MentionModel
import com.talsazo.commo.model.ui.StickerModel
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.socket.model.message.MessagePayload
import java.util.ArrayList

/**
 * Chat screen backed by FragmentChatBinding. The plain fields below start at their defaults each
 * time a new fragment instance is created.
 */
class ChatFragment : BaseBindingFragment<FragmentChatBinding>() {

    //region State variables
    private var tempText: String? = null
    private var replyMessage: MessagePayload? = null
    private var originalReplyMessage: MessagePayload? = null
    private var messageRefPayload: MessagePayload.MessageRefPayload? = null
    private var isClickButton: Boolean = false
    private var isUpdateRecently: Boolean = false
    private var isFullKeyboard: Boolean = false
    private var isOpenSpacialKeyboard: Boolean = false
    private var stickerPreview: StickerModel? = null
    private var gifPreview: GIFModel? = null
    private var isOpenPinPage: Boolean = false
    private var isOpenDetail: Boolean = false

    private var isUnread: Boolean = false

    private var showUnreadLine: Boolean = false
    private var showSticky: Boolean = false
    private var isScroll: Boolean = false
    private var isOpenExtended: Boolean = false
    private var isBottom: Boolean = false

    /**
     * This flag and the two jump fields are public and writable, so code outside the fragment can
     * change them. All other state is private.
     */
    var isLoadMore: Boolean = false

    var jumpMessage: MessagePayload? = null
    var jumpPosition: Int? = null

    private var isSelectMention: Boolean = false
    private var isOpenMention: Boolean = false
    private var mentionStart: Int = 0
    private var maxMention: Int = 0
    private var mentionCount: Int = 0
    private var isEmptyMention: Boolean = false
    private var isRemoveMention: Boolean = false
    private var isHighlightMention: Boolean = false
    private var isForward: Boolean = false
    private var isGallery: Boolean = false
    /**
     * Being val, this list and forwards keep one instance for the fragment's lifetime, so their
     * contents can only be changed in place.
     */
    private val mention: MutableList<MentionForSendMessageModel> = arrayListOf()
    private var menuMention: List<MentionModel>? = null
    private val forwards = ArrayList<MessagePayload>()
    //endregion

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentChatBinding {
        // Passing false leaves the root detached, because the fragment manager adds the returned
        // view to the container itself. Attaching it here as well would give it a second parent
        // and throw.
        return FragmentChatBinding.inflate(inflater, container, false)
    }
}
