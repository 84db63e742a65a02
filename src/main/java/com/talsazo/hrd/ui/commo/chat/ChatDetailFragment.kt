package com.talsazo.hrd.ui.commo.chat

import android.content.ComponentCallbacks
import androidx.fragment.app.Fragment
import androidx.lifecycle.e1_2
import androidx.lifecycle.y0_2
import com.talsazo.core.utils.extension.openUri
import com.talsazo.core.utils.extension.toUriOrNull
import com.talsazo.hrd.data.model.ui.AccountModel
import com.talsazo.hrd.data.model.ui.RoomDetailLinkModel
import com.talsazo.hrd.data.model.ui.RoomDetailMediaModel
import com.talsazo.hrd.data.model.ui.RoomInfoModel
import com.talsazo.hrd.data.model.ui.RoomModel
import com.talsazo.hrd.data.model.ui.SharedModel
import com.talsazo.hrd.data.model.ui.SharedType
import com.talsazo.hrd.ui.commo.chat.viewmodel.ChatViewModel
import com.talsazo.hrd.ui.commo.preview.PreviewActivity
import com.talsazo.hrd.ui.commo.shared.SharedActivity
import com.talsazo.socket.model.message.MessageType
import z1.SavedStateOwner
import ti.ChatDetailViewModel
import dj.ViewModelQualifier
import ui.ViewModelResolver
import y6.RoomEventViewModel

class ChatDetailFragment : Fragment() {


    /**
     * Opens the shared-content screen for the current room, limited to media; ShareLinkAction does
     * the same for links.
     */
    inner class ShareMediaAction : () -> Unit {
        override fun invoke() {
            SharedActivity.startShared(
                requireActivity(),
                chatViewModel.roomId,
                SharedType.Media.value
            )
        }
    }

    inner class ShareLinkAction : () -> Unit {

        override fun invoke() {
            SharedActivity.startShared(
                requireActivity(),
                chatViewModel.roomId,
                SharedType.Link.value
            )
        }

    }

    inner class OpenLinkAction : (RoomDetailLinkModel) -> Unit {

        override fun invoke(link: RoomDetailLinkModel) {
            // A null url, or one that toUriOrNull cannot parse, is ignored and nothing opens.
            link.url?.let {
                it.toUriOrNull()?.run {
                    requireActivity().openUri(this)
                }
            }
        }
    }

    inner class PreviewMediaAction : (RoomDetailMediaModel) -> Unit {

        override fun invoke(selected: RoomDetailMediaModel) {
            mediaItemAdapter.currentList.indexOf(selected).let { index ->
                // Only images and videos can be previewed
                mediaItemAdapter.currentList.filter { media ->
                    media.type == MessageType.Image.value || media.type == MessageType.Video.value
                }.map {
                    // Each entry is the type, the file name and a nested triple of null, url and
                    // key, the shape passed to startPreview.
                    Triple(it.type, it.fileName, Triple(null, it.url, it.key))
                }.run {
                    PreviewActivity.startPreview(requireActivity(), this, index)
                }
            }

        }

    }

    /**
     * Each handler forwards its value to the fragment method of the matching name, so the
     * fragment's handlers can be passed as plain function values.
     */
    private class AccountHandler(
        private  val receiver: ChatDetailFragment
    ) : (AccountModel) -> Unit {

        override fun invoke(account: AccountModel) = receiver.handleAccount(account)

    }

    private class SharedHandler(
        private  val receiver: ChatDetailFragment
    ) : (SharedModel) -> Unit {

        override fun invoke(shared: SharedModel) = receiver.handleShared(shared)

    }

    private class DeleteMessageHandler(
        private  val receiver: ChatDetailFragment
    ) : (String) -> Unit {

        override fun invoke(messageId: String) = receiver.handleDeleteMessage(messageId)

    }

    private class PinRoomHandler(
        private  val receiver: ChatDetailFragment
    ) : (List<RoomModel>) -> Unit {

        override fun invoke(rooms: List<RoomModel>) = receiver.handlePinRoom(rooms)

    }

    private class UpdateMemberHandler(
        private  val receiver: ChatDetailFragment
    ) : (Unit) -> Unit {
        override fun invoke(unit: Unit) = receiver.handleUpdateMember(unit)


    }

    private class InfoHandler(
        private  val receiver: ChatDetailFragment
    ) : (RoomInfoModel) -> Unit {
        override fun invoke(info: RoomInfoModel) = receiver.handleInfo(info)


    }

    /**
     * Does nothing; fits wherever a () -> Unit callback is required.
     */
    private object NoOpAction : () -> Unit {
        override fun invoke() = Unit
    }

    class ChatViewModelLazy(private val callbacks: ComponentCallbacks) : () -> ChatDetailViewModel{
        override fun invoke(): ChatDetailViewModel {
            // Hard cast: throws ClassCastException if callbacks is not an e1_2. The saved-state
            // owner is optional and is null when callbacks does not implement SavedStateOwner.
            return ChatDetailViewModel.Factory.create(callbacks as e1_2, callbacks as? SavedStateOwner)
        }
    }

    class ChatDetailViewModelLazy(
        private val callbacks: ComponentCallbacks,
        private val qualifier: ViewModelQualifier?,
        private val owner: (() -> ChatDetailViewModel)?,
        private val parameters: (() -> Any?)?
    ) : () -> y0_2 {
        /**
         * Runs only when invoked, so the lookup is deferred; qualifier, owner and parameters pass
         * through unchanged and may be null.
         */
        override fun invoke(): y0_2 =
            ViewModelResolver.getViewModel(
                callbacks,
                qualifier,
                ChatViewModel::class,
                owner,
                parameters
            )
    }

    /**
     * Builds a ChatDetailViewModel the same way as ChatViewModelLazy, including the hard cast on
     * callbacks.
     */
    class RoomEventViewModelOwnerLazy(private val callbacks: ComponentCallbacks) : () -> ChatDetailViewModel {
        override fun invoke(): ChatDetailViewModel {
            return ChatDetailViewModel.Factory.create(callbacks as e1_2, callbacks as? SavedStateOwner)
        }
    }

    class RoomEventViewModelLazy(
        private val callbacks: ComponentCallbacks,
        private val qualifier: ViewModelQualifier?,
        private val owner: (() -> ChatDetailViewModel)?,
        private val parameters: (() -> Any?)?
    ) : () -> y0_2 {
        /**
         * Same resolution as ChatDetailViewModelLazy, but for RoomEventViewModel.
         */
        override fun invoke(): y0_2 =
            ViewModelResolver.getViewModel(
                callbacks,
                qualifier,
                RoomEventViewModel::class,
                owner,
                parameters
            )
    }
}
