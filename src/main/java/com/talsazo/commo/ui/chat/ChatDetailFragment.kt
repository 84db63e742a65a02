/*
 * Builds a chat room's detail screen as one scrolling list by chaining adapters for profile,
 * contact details, shared media, files and links, group info and room settings. Room info, shared
 * messages, pinned rooms and membership results arrive through LiveData observers on
 * ChatDetailViewModel and ChatMainViewModel. Pin, mute, hide and new-message events arrive as
 * flows from SocketViewModel. Pin, mute and unhide events lead to a room-info refetch, and the
 * refetched info passes through handleInfo, which redraws the profile and rebuilds the settings
 * rows. State is shared through the activity-scoped chatMainViewModel (messageGroupId, roomId,
 * roomType, info) and through the isPinLimit and settingEvent fields.
 */
package com.talsazo.commo.ui.chat

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import app.config.ConfigStore
import app.config.SemanticColor
import app.content.ColorShade
import app.content.PermissionHelper
import app.content.StatusBarColors
import com.talsazo.commo.R
import com.talsazo.commo.databinding.FragmentRoomDetailBinding
import com.talsazo.commo.model.mapper.mapToModel
import com.talsazo.commo.model.mapper.mapToRoomInfo
import com.talsazo.commo.model.request.RoomInfoRequest
import com.talsazo.commo.model.request.SharedRequest
import com.talsazo.commo.model.request.UpdateRoomMemberRequest
import com.talsazo.commo.model.ui.RoomDetailAboutModel
import com.talsazo.commo.model.ui.RoomDetailFileModel
import com.talsazo.commo.model.ui.RoomDetailGroupModel
import com.talsazo.commo.model.ui.RoomDetailLinkModel
import com.talsazo.commo.model.ui.RoomDetailMediaModel
import com.talsazo.commo.model.ui.RoomDetailProfileModel
import com.talsazo.commo.model.ui.RoomDetailSettingModel
import com.talsazo.commo.model.ui.RoomDetailShardModel
import com.talsazo.commo.model.ui.RoomInfoModel
import com.talsazo.commo.model.ui.RoomModel
import com.talsazo.commo.model.ui.SharedModel
import com.talsazo.commo.model.ui.SharedType
import com.talsazo.commo.socket.SocketViewModel
import com.talsazo.commo.ui.chat.adapter.RoomAboutAdapter
import com.talsazo.commo.ui.chat.adapter.RoomFileViewItemAdapter
import com.talsazo.commo.ui.chat.adapter.RoomGroupAdapter
import com.talsazo.commo.ui.chat.adapter.RoomLinkViewItemAdapter
import com.talsazo.commo.ui.chat.adapter.RoomMediaViewItemAdapter
import com.talsazo.commo.ui.chat.adapter.RoomProfileAdapter
import com.talsazo.commo.ui.chat.adapter.RoomSettingAdapter
import com.talsazo.commo.ui.chat.adapter.RoomSharedDetailAdapter
import com.talsazo.commo.ui.chat.adapter.RoomTitleAdapter
import com.talsazo.commo.ui.chat.viewmodel.ChatDetailViewModel
import com.talsazo.commo.ui.chat.viewmodel.ChatMainViewModel
import com.talsazo.commo.ui.preview.PreviewActivity
import com.talsazo.commo.ui.shared.SharedActivity
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.dialog.ConfirmDialog
import com.talsazo.core.model.ui.AccountModel
import com.talsazo.core.utils.extension.getChatMuteRelativeTimeSpan
import com.talsazo.core.utils.extension.getUriFromUrl
import com.talsazo.core.utils.extension.launchInScope
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.openSetting
import com.talsazo.core.utils.extension.openUrl
import com.talsazo.core.utils.extension.requestPermissions
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.showSnackBar
import com.talsazo.core.utils.extension.toDate
import com.talsazo.socket.model.message.ExternalPayload
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageType
import com.talsazo.socket.model.receiver.ActionType
import com.talsazo.socket.model.receiver.ReceiverPayload
import com.talsazo.socket.model.room.AccountRoomPayload
import com.talsazo.socket.model.room.HideRoomPayload
import com.talsazo.socket.model.room.MessageGroupPayload
import com.talsazo.socket.model.room.MuteRoomPayload
import com.talsazo.socket.model.room.MuteType
import com.talsazo.socket.model.room.OutBoundMuteRoomPayload
import com.talsazo.socket.model.room.PinRoomPayload
import com.talsazo.socket.model.room.SinglePinRoomPayload
import com.talsazo.storage.utils.FileDownloader
import dictionary.Dictionary
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatDetailFragment : BaseBindingFragment<FragmentRoomDetailBinding>() {
    private val dict by inject<Dictionary>()
    private val pref by inject<ConfigStore>()

    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so messageGroupId, roomId,
     * roomType and info are the same objects other screens of that activity see; handleInfo writes
     * info back into it.
     */
    private val chatMainViewModel by sharedViewModel<ChatMainViewModel>()
    /**
     * Both of these are scoped to this fragment, so their observers and inputs belong to this
     * screen alone.
     */
    private val chatDetailViewModel by viewModel<ChatDetailViewModel>()
    private val socketViewModel by viewModel<SocketViewModel>()

    // Set to 4 when hiding the room was confirmed from the settings list
    private var settingEvent = -1

    /**
     * Downloads a shared file. On Android 13 and above it downloads at once without asking for
     * storage permission; below that it requests write-storage permissions first and downloads
     * only through the grant callback. A download needs both a file name and a URL, and a missing
     * one of either shows the same "Download failed." snackbar. The lambda's last expression is
     * the activity, which fileItemAdapter's caller does not use.
     */
    private val downloadFile = { data: RoomDetailFileModel ->
        val activity = requireActivity()
        val storagePermission = {
            val fileName = data.fileName
            if (fileName != null) {
                // The URL string is parsed with toUri only after the file name has been checked,
                // so either null falls through to the failure snackbar.
                val fileUrl = data.url?.toUri()
                if (fileUrl != null) {
                    FileDownloader.downloadFile(requireActivity(), fileUrl, fileName)
                } else {
                    activity.showSnackBar("Download failed.", -1)
                }
            } else {
                activity.showSnackBar("Download failed.", -1)
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            storagePermission()
        } else {
            // The download lambda is passed as the callback for granted permission, and the
            // following lambda shows a denial message whose action opens the app's system
            // settings.
            activity.requestPermissions(PermissionHelper.storageWritePermissions().toList(),
                storagePermission,
                {
                    activity.showSnackBar(dict.getDict("android_deny_permission_storage_msg"),
                        actionText = dict.getDict("android_setting_msg"),
                        action = { activity.openSetting() })
                })
        }
        activity
    }

    /**
     * attachToParent is false because the fragment machinery attaches the returned root view to
     * the container itself.
     */
    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentRoomDetailBinding {
        return FragmentRoomDetailBinding.inflate(inflater, container, false)
    }

    /**
     * Every section adapter is lazy, so none exists until the ConcatAdapter built in
     * setupRecyclerView first touches it; by then the injected dict and pref are available.
     */
    private val profileAdapter by lazy {
        RoomProfileAdapter(pref, dict)
    }

    private val aboutAdapter by lazy {
        RoomAboutAdapter(dict)
    }

    /**
     * Tapping this title's see-all opens SharedActivity with this room's messageGroupId and the
     * media type, showing the full list beyond the preview.
     */
    private val mediaTitleAdapter by lazy {
        RoomTitleAdapter(dict.getDict("chat_detail_shared_media_title"), dict) {
            SharedActivity.startActivity(
                requireActivity(), chatMainViewModel.messageGroupId, SharedType.Media.value
            )
        }
    }

    /**
     * Wraps mediaItemAdapter in a single row. The one RoomDetailShardModel carries the empty-state
     * text and icon for this section, and handleShared switches between items and empty state with
     * setNoData.
     */
    private val mediaBodyAdapter by lazy {
        RoomSharedDetailAdapter(mediaItemAdapter).apply {
            submitList(
                listOf(
                    RoomDetailShardModel(
                        type = SharedType.Media,
                        textNoData = dict.getDict("chat_detail_shared_media_not_found"),
                        iconNoData = R.drawable.ic_image_fill
                    )
                )
            )
        }
    }

    /**
     * The explicit type is required because the click lambda reads mediaItemAdapter itself, a
     * recursive reference Kotlin cannot infer. Tapping an item opens the preview with only images
     * and videos, so the start index counts just those before the tapped item. For the list
     * [Image, Audio, Video, Image], tapping the last Image gives indexOf 3, take(3) holds Image,
     * Audio and Video, the count is 2, and content [Image, Video, Image] at index 2 is the tapped
     * item.
     */
    private val mediaItemAdapter: RoomMediaViewItemAdapter by lazy {
        RoomMediaViewItemAdapter {
            val currentList = mediaItemAdapter.currentList
            // indexOf matches by equality, so the first element equal to the tapped item decides
            // the position.
            val index = currentList.take(currentList.indexOf(it)).count { media ->
                media.type == MessageType.Image.value || media.type == MessageType.Video.value
            }

            // Every entry is (type, fileName, Triple(null, url, key)); items other than images and
            // videos are dropped by mapNotNull, which keeps content aligned with the index
            // computed above.
            val content = currentList.mapNotNull { media ->
                if (media.type == MessageType.Image.value || media.type == MessageType.Video.value) {
                    Triple(
                        media.type,
                        media.fileName,
                        Triple(
                            null,
                            media.url,
                            media.key,
                        )
                    )
                } else {
                    null
                }
            }

            PreviewActivity.startActivity(requireActivity(), content, index)
        }
    }

    /**
     * Same as the media title, but SharedActivity opens on the file type.
     */
    private val fileTitleAdapter by lazy {
        RoomTitleAdapter(dict.getDict("chat_detail_shared_file_title"), dict) {
            SharedActivity.startActivity(
                requireActivity(), chatMainViewModel.messageGroupId, SharedType.File.value
            )
        }
    }

    /**
     * Single-row wrapper around fileItemAdapter with the file section's empty-state text and icon.
     */
    private val fileBodyAdapter by lazy {
        RoomSharedDetailAdapter(fileItemAdapter).apply {
            submitList(
                listOf(
                    RoomDetailShardModel(
                        type = SharedType.File,
                        textNoData = dict.getDict("chat_detail_shared_file_not_found"),
                        iconNoData = R.drawable.ic_desc_detail
                    )
                )
            )
        }
    }

    /**
     * Audio items open the preview as a one-entry list at index 0 with no key. Every other file
     * type goes through downloadFile and its permission handling.
     */
    private val fileItemAdapter by lazy {
        RoomFileViewItemAdapter {
            if (it.type == MessageType.Audio.value) {
                PreviewActivity.startActivity(
                    requireActivity(), listOf(
                        Triple(
                            it.type, it.fileName, Triple(
                                null, it.url, null,
                            )
                        )
                    ), 0
                )
            } else {
                downloadFile(it)
            }
        }
    }

    /**
     * Same as the media title, but SharedActivity opens on the link type.
     */
    private val linkTitleAdapter by lazy {
        RoomTitleAdapter(dict.getDict("chat_detail_shared_link_title"), dict) {
            SharedActivity.startActivity(
                requireActivity(), chatMainViewModel.messageGroupId, SharedType.Link.value
            )
        }
    }

    /**
     * Single-row wrapper around linkItemAdapter with the link section's empty-state text and icon.
     */
    private val linkBodyAdapter by lazy {
        RoomSharedDetailAdapter(linkItemAdapter).apply {
            submitList(
                listOf(
                    RoomDetailShardModel(
                        type = SharedType.Link,
                        textNoData = dict.getDict("chat_detail_shared_link_not_found"),
                        iconNoData = R.drawable.ic_link_cross
                    )
                )
            )
        }
    }

    /**
     * Links whose URL is null, or which getUriFromUrl cannot turn into a Uri, are ignored without
     * any message.
     */
    private val linkItemAdapter by lazy {
        RoomLinkViewItemAdapter {
            val url = it.url?.getUriFromUrl()
            if (url != null) {
                requireActivity().openUrl(url)
            }
        }
    }

    /**
     * The click handler is empty. The header is shown for every room type except Person, reading
     * roomType once when the adapter is first created.
     */
    private val groupTitleAdapter by lazy {
        RoomTitleAdapter(dict.getDict("chat_detail_group_info_title"), dict) {

        }.apply {
            setShowView(chatMainViewModel.roomType != MessageGroupType.Person)
        }
    }

    /**
     * Tapping a group-info row navigates to the member screen, passing the callback's argument in
     * the bundle under "mode". The rows are the models built in setupGroupType with values 1, 2 or
     * 3.
     */
    private val groupAdapter by lazy {
        RoomGroupAdapter {
            navigateWithAction(R.id.action_chatDetailFragment_to_chatMemberFragment,
                bundleOf("mode" to it))
        }
    }

    /**
     * The settings header is always shown and has no click action.
     */
    private val settingTitleAdapter by lazy {
        RoomTitleAdapter(dict.getDict("chat_detail_setting_title"), dict) {

        }.apply {
            setShowView(true)
        }
    }

    /**
     * The explicit type is needed because case 2 reads settingAdapter itself. Each row's value
     * picks the action. Values 0 to 7 match rows built in setupSetting, 8 to 12 are mute durations
     * not built in setupSetting, and any other value does nothing. Socket actions report back
     * through the pin, mute and hide flows collected in observer.
     */
    private val settingAdapter: RoomSettingAdapter by lazy {
        RoomSettingAdapter(dict) { item ->
            when (item.value) {
                0 -> {
                    // Sends a pin request for the current user. The pinned-room list that comes
                    // back on socketViewModel.pin goes through handlePin, which recomputes
                    // isPinLimit and refetches the room info.
                    SinglePinRoomPayload(
                        pref.userId, PinRoomPayload(
                            chatMainViewModel.messageGroupId, true
                        )
                    ).also(socketViewModel.input::sendPinRoom)
                }

                1 -> {
                    // Same request with false, which unpins the room.
                    SinglePinRoomPayload(
                        pref.userId, PinRoomPayload(
                            chatMainViewModel.messageGroupId, false
                        )
                    ).also(socketViewModel.input::sendPinRoom)
                }

                2 -> {
                    // Toggles the mute row's submenu. The row model is changed in place, so a
                    // diffing submitList would see no change, and notifyItemChanged at the row's
                    // index forces the redraw.
                    val currentList = settingAdapter.currentList
                    val selector =
                        currentList.firstOrNull {
                            it.value == item.value
                        }
                    if (selector != null) {
                        val index = currentList.indexOf(selector)
                        selector.isOpen = !selector.isOpen
                        settingAdapter.notifyItemChanged(index)
                    }
                }

                // Clears the mute. The answer on socketViewModel.mute triggers handleMute's
                // room-info refetch, which turns this row back into the mute row.
                3 -> {
                    MuteRoomPayload(
                        senderId = pref.userId,
                        messageGroupId = chatMainViewModel.messageGroupId,
                        isMuted = false
                    ).also(socketViewModel.input::sendMuteRoom)
                }

                4 -> {
                    // Nothing is sent until the dialog is confirmed. settingEvent is set before
                    // the hide request, so handleHide can tell that this screen started the hide
                    // and should close the activity.
                    ConfirmDialog(titleText = dict.getDict("chat_detail_setting_hide"),
                        detail = dict.getDict("chat_detail_warning_hide_msg"),
                        confirmText = dict.getDict("chat_hide"),
                        cancelText = dict.getDict("chat_cancel"),
                        onConfirmClick = {
                            settingEvent = 4
                            HideRoomPayload(
                                senderId = pref.userId,
                                messageGroupId = chatMainViewModel.messageGroupId,
                                isHided = true
                            ).also(socketViewModel.input::sendHideRoom)
                        }).also {
                        it.show(parentFragmentManager, ConfirmDialog::class.java.name)
                    }
                }

                5 -> {
                    // Unhiding needs no confirmation. handleHide refetches room info when the
                    // returned payload is not hidden.
                    HideRoomPayload(
                        senderId = pref.userId,
                        messageGroupId = chatMainViewModel.messageGroupId,
                        isHided = false
                    ).also(socketViewModel.input::sendHideRoom)
                }

                6 -> {
                    // On confirm, history is deleted only when roomId is non-null; with a null
                    // roomId the confirm does nothing. Success arrives on deleteHistory and is
                    // handled by handleDeleteMessage.
                    ConfirmDialog(titleText = dict.getDict("chat_detail_warning_delete_title"),
                        detail = dict.getDict("chat_detail_warning_delete_msg"),
                        confirmText = dict.getDict("chat_delete"),
                        cancelText = dict.getDict("chat_cancel"),
                        onConfirmClick = {
                            chatMainViewModel.roomId?.also(chatDetailViewModel.input::deleteMessageHistory)
                        }).also {
                        it.show(parentFragmentManager, ConfirmDialog::class.java.name)
                    }
                }

                7 -> {
                    // Leaving a room that has no roomId yet only closes the activity. Otherwise it
                    // sends a member update for the current user's id in this messageGroupId with
                    // -1. The result arrives on updateMember and handleUpdateMember then closes
                    // the activity.
                    ConfirmDialog(titleText = dict.getDict("chat_detail_warning_leave_title"),
                        detail = dict.getDict("chat_detail_warning_leave_msg"),
                        confirmText = dict.getDict("chat_detail_warning_leave_btn"),
                        cancelText = dict.getDict("chat_cancel"),
                        onConfirmClick = {
                            if (chatMainViewModel.roomId == null) {
                                requireActivity().finish()
                            } else {
                                chatDetailViewModel.input.updateMember(
                                    UpdateRoomMemberRequest(
                                        chatMainViewModel.messageGroupId,
                                        listOf(pref.userId),
                                        -1
                                    )
                                )
                            }
                        }).also {
                        it.show(parentFragmentManager, ConfirmDialog::class.java.name)
                    }
                }

                8 -> {
                    // Cases 8 to 11 are timed mutes that differ only in muteHours: 1, 4, 8 and 24.
                    MuteRoomPayload(
                        senderId = pref.userId,
                        messageGroupId = chatMainViewModel.messageGroupId,
                        isMuted = true,
                        muteType = MuteType.TIME.value,
                        muteHours = 1
                    ).also(socketViewModel.input::sendMuteRoom)
                }

                9 -> {
                    MuteRoomPayload(
                        senderId = pref.userId,
                        messageGroupId = chatMainViewModel.messageGroupId,
                        isMuted = true,
                        muteType = MuteType.TIME.value,
                        muteHours = 4
                    ).also(socketViewModel.input::sendMuteRoom)
                }

                10 -> {
                    MuteRoomPayload(
                        senderId = pref.userId,
                        messageGroupId = chatMainViewModel.messageGroupId,
                        isMuted = true,
                        muteType = MuteType.TIME.value,
                        muteHours = 8
                    ).also(socketViewModel.input::sendMuteRoom)
                }

                11 -> {
                    MuteRoomPayload(
                        senderId = pref.userId,
                        messageGroupId = chatMainViewModel.messageGroupId,
                        isMuted = true,
                        muteType = MuteType.TIME.value,
                        muteHours = 24
                    ).also(socketViewModel.input::sendMuteRoom)
                }

                12 -> {
                    // Unlike the timed cases, this mute uses MuteType.UNTIL and gives no
                    // muteHours.
                    MuteRoomPayload(
                        senderId = pref.userId,
                        messageGroupId = chatMainViewModel.messageGroupId,
                        isMuted = true,
                        muteType = MuteType.UNTIL.value
                    ).also(socketViewModel.input::sendMuteRoom)
                }
            }
        }
    }

    /**
     * The order of the adapters is the order of the sections on screen. Sections are never removed
     * from here; they are hidden or shown through setShowView on their title and body adapters.
     */
    private val adapter by lazy {
        ConcatAdapter(
            profileAdapter,
            aboutAdapter,
            mediaTitleAdapter,
            mediaBodyAdapter,
            fileTitleAdapter,
            fileBodyAdapter,
            linkTitleAdapter,
            linkBodyAdapter,
            groupTitleAdapter,
            groupAdapter,
            settingTitleAdapter,
            settingAdapter
        )
    }

    /**
     * True only when the last pinned-room list had exactly 15 entries. setupSetting reads it to
     * disable the pin row, so it only takes effect on the next rebuild, which handlePinRoom
     * triggers through its refetch.
     */
    private var isPinLimit = false

    /**
     * The left icon is a chevron that goes back through the activity; the right icon is hidden.
     */
    private fun setupToolbar() {
        binding.toolBar.bind(requireActivity(), {
            setImageResource(R.drawable.ic_chevron_left)
            setOnDelayClickable {
                requireActivity().onBackPressed()
            }
            visibility = View.VISIBLE
        }, iconRight = { visibility = View.GONE }, pref = pref)
    }

    private fun setupRecyclerView() {
        // Assigning the ConcatAdapter here creates every lazy section adapter, including the body
        // adapters with their placeholder rows.
        binding.rvRoomDetail.adapter = adapter
    }

    /**
     * Fills the group-info section from roomType. Each row's first argument is the value later
     * passed as "mode" to the member screen. Group gets [1] and Enrollment gets [3, 2, 1]. Any
     * other type, including Person, clears the section with null.
     */
    private fun setupGroupType() {
        when (chatMainViewModel.roomType) {
            MessageGroupType.Group -> {
                groupAdapter.submitList(
                    listOf(
                        RoomDetailGroupModel(
                            1, dict.getDict("chat_detail_group_info_desc")
                        )
                    )
                )
            }

            MessageGroupType.Enrollment -> {
                groupAdapter.submitList(
                    listOf(
                        RoomDetailGroupModel(
                            3,
                            dict.getDict("chat_detail_group_content_providers_desc")
                        ), RoomDetailGroupModel(
                            2,
                            dict.getDict("chat_detail_group_instructors_desc")
                        ), RoomDetailGroupModel(
                            1, dict.getDict("chat_detail_group_info_desc")
                        )
                    )
                )
            }

            // The rows depend on the coordinators' action type. Normal adds 3 or 2 according to
            // info's sender action type, ContentProvider adds 3 and ContentInstructor adds 2, and
            // row 1 is always appended. For example, Normal coordinators with a ContentInstructor
            // sender give [2, 1]. When coordinators or info is still null, only [1] is built.
            MessageGroupType.Coordinators -> {
                ArrayList<RoomDetailGroupModel>().apply {
                    if (chatMainViewModel.coordinators?.actionType == ActionType.Normal) {
                        if (chatMainViewModel.info?.sender?.actionType == ActionType.ContentProvider.value) {
                            RoomDetailGroupModel(
                                3,
                                dict.getDict("chat_detail_group_content_providers_desc")
                            ).also(::add)
                        }
                        if (chatMainViewModel.info?.sender?.actionType == ActionType.ContentInstructor.value) {
                            RoomDetailGroupModel(
                                2,
                                dict.getDict("chat_detail_group_instructors_desc")
                            ).also(::add)
                        }
                    } else if (chatMainViewModel.coordinators?.actionType == ActionType.ContentProvider) {
                        RoomDetailGroupModel(
                            3,
                            dict.getDict("chat_detail_group_content_providers_desc")
                        ).also(::add)
                    } else if (chatMainViewModel.coordinators?.actionType == ActionType.ContentInstructor) {
                        RoomDetailGroupModel(
                            2,
                            dict.getDict("chat_detail_group_instructors_desc")
                        ).also(::add)
                    }
                    RoomDetailGroupModel(
                        1, dict.getDict("chat_detail_group_info_desc")
                    ).also(::add)
                }.also(groupAdapter::submitList)
            }

            else -> {
                groupAdapter.submitList(null)
            }
        }
    }

    /**
     * Rebuilds the whole settings list from chatMainViewModel.info and isPinLimit on every
     * handleInfo call. Pin, mute and hide rows appear only when info is non-null. The delete row
     * is always present and the leave row is added only for Group rooms. For example, a pinned,
     * unmuted, visible group room gives rows with values [1, 2, 4, 6, 7].
     */
    private fun setupSetting() {
        ArrayList<RoomDetailSettingModel>().apply {
            chatMainViewModel.info?.also { info ->
                if (info.isPinned) {
                    RoomDetailSettingModel(
                        icon = R.drawable.ic_chat_unpin_room,
                        text = dict.getDict("chat_detail_setting_unpin"),
                        value = 1
                    ).also(::add)
                } else {
                    (isPinLimit).let {
                        // At the pin limit the pin row is built disabled, with the limit message
                        // as its subtitle; otherwise the subtitle is null and the grey color is
                        // unused.
                        RoomDetailSettingModel(
                            icon = R.drawable.ic_chat_pin_room,
                            text = dict.getDict("chat_detail_setting_pin"),
                            value = 0,
                            isDisable = it,
                            subTitle = if (it) {
                                dict.getDict("chat_detail_setting_pin_limit_2")
                            } else {
                                null
                            },
                            subTitleColor = StatusBarColors.getColorConfigHexString(pref.getSemanticColor(
                                SemanticColor.GREY),
                                ColorShade.SHADE_900)
                        )
                    }.also(::add)
                }

                if (info.isMuted) {
                    // The subtitle shows how long the mute lasts, relative to datetimeMuted. A
                    // null datetimeMuted, or one toDate cannot parse, falls back to the
                    // indefinite-mute text.
                    RoomDetailSettingModel(
                        icon = R.drawable.ic_chat_unmute_room,
                        text = dict.getDict("chat_detail_setting_unmute"),
                        value = 3,
                        subTitle = info.datetimeMuted?.toDate(true)?.let {
                            String.format(
                                dict.getDict("chat_detail_setting_mute_detail"),
                                it.getChatMuteRelativeTimeSpan(pref.profileLanguage)
                            )
                        } ?: dict.getDict("chat_detail_setting_mute_indefinitely"),
                        subTitleColor = StatusBarColors.getColorConfigHexString(pref.getSemanticColor(
                            SemanticColor.RED),
                            ColorShade.SHADE_500)
                    )
                } else {
                    // This row's value 2 is the one that case 2 of settingAdapter toggles open and
                    // closed.
                    RoomDetailSettingModel(
                        icon = R.drawable.ic_chat_mute_room,
                        text = dict.getDict("chat_detail_setting_mute"),
                        value = 2,
                        hasSubMenu = true
                    )
                }.also(::add)

                if (info.isHided) {
                    // Only one of unhide (5) and hide (4) is ever present, chosen by info.isHided.
                    RoomDetailSettingModel(
                        icon = R.drawable.ic_chat_unhide_room,
                        text = dict.getDict("chat_detail_setting_unhide"),
                        value = 5
                    ).also(::add)
                } else {
                    RoomDetailSettingModel(
                        icon = R.drawable.ic_chat_hide_room,
                        text = dict.getDict("chat_detail_setting_hide"),
                        value = 4
                    ).also(::add)
                }
            }

            // Added even before any room info exists, so a new chat still shows a delete row.
            RoomDetailSettingModel(
                icon = R.drawable.ic_bin,
                text = dict.getDict("chat_detail_setting_delete_msg_title"),
                value = 6
            ).also(::add)

            // Leaving is offered only for Group rooms, not for Enrollment or Coordinators rooms.
            if (chatMainViewModel.roomType == MessageGroupType.Group) {
                RoomDetailSettingModel(
                    icon = R.drawable.ic_chat_leave,
                    text = dict.getDict("chat_detail_setting_leave"),
                    value = 7
                ).also(::add)
            }
        }.also(settingAdapter::submitList)
    }

    /**
     * Only chatDetailViewModel is given to the base class; chatMainViewModel and socketViewModel
     * are not in this list.
     */
    override fun getViewModels(): List<BaseViewModel2> {
        return listOf(
            chatDetailViewModel
        )
    }

    /**
     * setupGroupType reads roomType and coordinators from chatMainViewModel here, before any room
     * info has arrived, so Coordinators rows that depend on info's sender are not known yet.
     */
    override fun initView() {
        super.initView()
        setupToolbar()
        setupRecyclerView()
        setupGroupType()
    }

    /**
     * Registers every handler first and then starts the initial loads: local or fetched room info
     * for rooms without a roomId, shared messages, and the pinned-room list.
     */
    override fun observer() {
        super.observer()

        observe(chatDetailViewModel.account, ::handleAccount)
        observe(chatDetailViewModel.shared, ::handleShared)
        observe(chatDetailViewModel.deleteHistory, ::handleDeleteMessage)
        observe(chatDetailViewModel.pinRoomData, ::handlePinRoom)
        observe(chatDetailViewModel.updateMember, ::handleUpdateMember)

        // Each socket flow is collected in the fragment's lifecycleScope, so collection stops when
        // the fragment is destroyed.
        socketViewModel.pin.launchInScope(lifecycleScope) {
            handlePin(it)
        }

        socketViewModel.mute.launchInScope(lifecycleScope) {
            handleMute(it)
        }

        socketViewModel.hide.launchInScope(lifecycleScope) {
            handleHide(it)
        }

        socketViewModel.messagePayloads.launchInScope(lifecycleScope) {
            handleMessage(it)
        }

        // Room info fetched by handleMute, handleHide and handlePinRoom comes back here and
        // redraws the screen through handleInfo.
        observe(chatMainViewModel.roomInfo, ::handleInfo)

        // A null roomId means the room does not exist on the server yet. A group then gets a
        // RoomInfoModel built locally from chatMainViewModel.group and passed straight to
        // handleInfo. A person gets their account fetched, and handleAccount maps it into room
        // info.
        if (chatMainViewModel.roomId == null) {
            when (chatMainViewModel.roomType) {
                MessageGroupType.Group -> {
                    val groupType = MessageGroupType.Group
                    ReceiverPayload(
                        type = groupType.value,
                        name = chatMainViewModel.group?.name,
                        key = chatMainViewModel.group?.imageKey,
                        url = chatMainViewModel.group?.imageUrl
                    ).let {
                        RoomInfoModel(
                            id = null,
                            actionType = null,
                            messageGroupId = null,
                            messageGroupType = groupType,
                            datetimeRead = null,
                            receiver = it
                        )
                    }.also(::handleInfo)
                }

                MessageGroupType.Person -> {
                    chatMainViewModel.person?.id?.also {
                        // The person's id is converted to Int because fetchAccount takes an Int.
                        chatDetailViewModel.input.fetchAccount(it.toInt())
                    }
                }

                else -> {}
            }
        }

        // Without a messageGroupId there is nothing to fetch, so handleShared(null) puts the
        // sections in their empty state, hidden entirely for a new chat.
        if (chatMainViewModel.messageGroupId == null) {
            handleShared(null)
        } else {
            chatDetailViewModel.input.fetchShared(
                SharedRequest(
                    chatMainViewModel.messageGroupId
                )
            )
        }

        // Loads the pinned-room list so isPinLimit is known. The result goes through
        // handlePinRoom, which also triggers the first room-info fetch for a room that has a
        // messageGroupId.
        chatDetailViewModel.input.fetchPinRoom(null)
    }

    /**
     * Ignores null. Stores the model as chatMainViewModel.info and fills the profile and about
     * rows according to messageGroupType. Only Person rooms get contact details; the others clear
     * the about row. When receiver is null the profile is left as it was, but setupSetting still
     * runs with the new info.
     */
    internal fun handleInfo(roomInfoModel: RoomInfoModel?) {
        roomInfoModel ?: return

        chatMainViewModel.info = roomInfoModel

        roomInfoModel.receiver?.also { data ->

            if (roomInfoModel.messageGroupType == MessageGroupType.Person) {
                RoomDetailProfileModel(
                    id = data.omId,
                    name = data.name,
                    position = data.positionName,
                    imageUrl = data.url,
                    imageKey = data.key,
                    type = MessageGroupType.Person
                ).also { profile ->
                    data.run {
                        RoomDetailAboutModel(
                            email, organizationName, phoneNumber, positionName
                        )
                    }.also { about ->
                        profileAdapter.submitList(listOf(profile))
                        aboutAdapter.submitList(listOf(about))
                    }
                }
            } else if (roomInfoModel.messageGroupType == MessageGroupType.Group) {
                // Group rooms take their image from the receiver's media thumbnail, not from the
                // receiver's url and key.
                RoomDetailProfileModel(
                    name = data.name,
                    imageUrl = data.media?.thumbnail?.url,
                    imageKey = data.media?.thumbnail?.key,
                    type = MessageGroupType.Group
                ).also {
                    profileAdapter.submitList(listOf(it))
                    aboutAdapter.submitList(null)
                }
            } else if (roomInfoModel.messageGroupType == MessageGroupType.Enrollment) {
                RoomDetailProfileModel(
                    name = data.name,
                    imageUrl = data.url,
                    imageKey = data.key,
                    contentType = data.contentType,
                    type = MessageGroupType.Enrollment
                ).also {
                    profileAdapter.submitList(listOf(it))
                    aboutAdapter.submitList(null)
                }
            } else if (roomInfoModel.messageGroupType == MessageGroupType.Coordinators) {
                // Builds the subtitle for a coordinators room. A Normal receiver gets the sender's
                // role label joined to the coordinator name with " : "; for example, a
                // ContentProvider sender whose coordinator is Ana gives the providers label, " :
                // ", then Ana. A ContentProvider or ContentInstructor receiver gets just that
                // role's label. Any other combination gives an empty string.
                val position = when (data.actionType) {
                    ActionType.Normal.value -> {
                        when (roomInfoModel.sender?.actionType) {
                            ActionType.ContentProvider.value -> {
                                "${dict.getDict("chat_content_providers")} : ${roomInfoModel.sender?.coordinatorName}"
                            }

                            ActionType.ContentInstructor.value -> {
                                "${dict.getDict("chat_instructors")} : ${roomInfoModel.sender?.coordinatorName}"
                            }

                            else -> ""
                        }
                    }

                    ActionType.ContentProvider.value -> {
                        dict.getDict("chat_content_providers")
                    }

                    ActionType.ContentInstructor.value -> {
                        dict.getDict("chat_instructors")
                    }

                    else -> ""
                }
                RoomDetailProfileModel(
                    name = data.name,
                    imageUrl = data.url,
                    imageKey = data.key,
                    contentType = position,
                    coordinatorName = roomInfoModel.sender?.coordinatorName,
                    coordinatorImage = roomInfoModel.sender?.coordinatorImage,
                    coordinatorImageUrl = roomInfoModel.sender?.coordinatorImageUrl,
                    type = MessageGroupType.Coordinators
                ).also {
                    profileAdapter.submitList(listOf(it))
                    aboutAdapter.submitList(null)
                }
            }

            // Scrolls back to the top so the updated profile is visible.
            binding.rvRoomDetail.scrollToPosition(0)
        }

        // Runs after info has been stored above, because setupSetting reads
        // chatMainViewModel.info.
        setupSetting()
    }

    /**
     * Maps the pinned rooms from the socket into RoomModel and reuses handlePinRoom. A null list
     * stays null, which clears isPinLimit and still refetches.
     */
    private fun handlePin(data: List<AccountRoomPayload>?) {
        data?.map { it.mapToModel() }
            .also(this::handlePinRoom)
    }

    /**
     * The contents of the mute event are not read; any non-null event refetches room info, and the
     * refetch rebuilds the mute row through handleInfo.
     */
    private fun handleMute(data: OutBoundMuteRoomPayload?) {
        data ?: return

        RoomInfoRequest(
            senderId = pref.userId,
            messageGroupId = chatMainViewModel.messageGroupId
        ).also(chatMainViewModel.input::fetchRoomInfo)
    }

    /**
     * When the room ended up hidden, both view models clear their local data. The activity closes
     * only when the hide was confirmed from this screen, and settingEvent is then reset so a later
     * hide event cannot close it. When the room ended up visible, room info is refetched to
     * rebuild the settings rows.
     */
    private fun handleHide(data: HideRoomPayload?) {
        data ?: return

        if (data.isHided) {
            chatMainViewModel.input.clearLocalData()
            socketViewModel.input.clearLocalData()

            if (settingEvent == 4) {
                requireActivity().finish()
            }

            settingEvent = -1
        } else {
            RoomInfoRequest(
                senderId = pref.userId,
                messageGroupId = chatMainViewModel.messageGroupId
            ).also(chatMainViewModel.input::fetchRoomInfo)
        }
    }

    /**
     * Merges incoming socket messages into the current shared previews. Image, audio and video go
     * to media, and an image list is split into single images whose thumbnail is used for both
     * thumbnail and original. Files and links go to their own lists, and every other type is
     * skipped.
     */
    private fun handleMessage(messageGroupPayload: MessageGroupPayload?) {
        messageGroupPayload?.also { message ->
            val newMedia = ArrayList<MessagePayload>()
            val newFile = ArrayList<MessagePayload>()
            val newLink = ArrayList<MessagePayload>()

            message.messagePayloads?.forEach {
                when (it.type) {
                    MessageType.Image.value, MessageType.Audio.value, MessageType.Video.value, MessageType.ImageList.value -> {
                        if (it.type == MessageType.ImageList.value) {
                            // Each image of an image list becomes its own media entry
                            it.payload?.imageList?.map { image ->
                                MessagePayload(
                                    type = MessageType.Image.value,
                                    payload = ExternalPayload(
                                        type = MessageType.Image.value,
                                        media = ExternalPayload.MediaResponse(
                                            thumbnail = ExternalPayload.FileResponse(
                                                key = image.media?.thumbnail?.key,
                                                url = image.media?.thumbnail?.url
                                            ),
                                            original = ExternalPayload.FileResponse(
                                                key = image.media?.thumbnail?.key,
                                                url = image.media?.thumbnail?.url
                                            )
                                        )
                                    )
                                )
                            }?.also(newMedia::addAll)
                        } else {
                            newMedia.add(it)
                        }
                    }

                    MessageType.Files.value -> newFile.add(it)

                    MessageType.Link.value -> newLink.add(it)
                }
            }

            // Items already shown, as returned by each adapter's getMessagePayload, are appended
            // after the new ones, so newer messages lead each preview.
            newMedia.addAll(mediaItemAdapter.getMessagePayload())
            newFile.addAll(fileItemAdapter.getMessagePayload())
            newLink.addAll(linkItemAdapter.getMessagePayload())

            // An Unsend message removes the first entry with the same id from each list. Unsend
            // messages are never added themselves, since the type switch above skips them.
            message.messagePayloads?.forEach { payload ->
                if (payload.type == MessageType.Unsend.value) {
                    newMedia.find {
                        it.id == payload.id
                    }?.also(newMedia::remove)

                    newFile.find {
                        it.id == payload.id
                    }?.also(newFile::remove)

                    newLink.find {
                        it.id == payload.id
                    }?.also(newLink::remove)
                }
            }

            // The previews are capped at 10 media, 4 files and 4 links. For example, 3 new images
            // plus 9 already shown make 12, and the 3 new images and the first 7 old ones are
            // kept.
            val media = newMedia.take(10)
            val file = newFile.take(4)
            val link = newLink.take(4)

            // The merged result goes through handleShared, the same path as the server's shared
            // response.
            SharedModel(
                media = media, file = file, link = link
            ).also(::handleShared)
        }
    }

    /**
     * Only a size of exactly 15 sets the limit: 14 pinned rooms gives false and 15 gives true. The
     * room info is then refetched so setupSetting rebuilds the pin row with the new flag.
     */
    internal fun handlePinRoom(data: List<RoomModel>?) {
        isPinLimit = (data?.size ?: 0) == 15
        RoomInfoRequest(
            senderId = pref.userId,
            messageGroupId = chatMainViewModel.messageGroupId
        ).also(chatMainViewModel.input::fetchRoomInfo)
    }

    /**
     * Maps shared messages into row models. Media rows use the payload's thumbnail URL and key,
     * and a missing type defaults to Image for media and Files for files. Link rows use the
     * thumbnail URL as their image. A non-empty list turns on see-all in its title and turns off
     * the body's empty state. A null model empties all three lists instead.
     */
    internal fun handleShared(sharedModel: SharedModel?) {
        sharedModel?.also { model ->
            val newMedia =
                model.media?.map { media ->
                    RoomDetailMediaModel(
                        id = media.id,
                        fileName = media.payload?.fileName,
                        url = media.payload?.media?.thumbnail?.url,
                        key = media.payload?.media?.thumbnail?.key,
                        type = media.type ?: MessageType.Image.value
                    )
                }
            val newFile =
                model.file?.map { file ->
                    RoomDetailFileModel(
                        id = file.id,
                        fileName = file.payload?.fileName,
                        fileSize = file.payload?.size,
                        url = file.payload?.url,
                        type = file.type ?: MessageType.Files.value
                    )
                }
            val newLink =
                model.link?.map { link ->
                    RoomDetailLinkModel(
                        id = link.id,
                        title = link.payload?.title,
                        url = link.payload?.url,
                        image = link.payload?.media?.thumbnail?.url
                    )
                }

            // Submitting a null list here, which happens when the model's list is null, leaves
            // that section with no items.
            mediaItemAdapter.submitList(newMedia)
            fileItemAdapter.submitList(newFile)
            linkItemAdapter.submitList(newLink)

            mediaTitleAdapter.setShowView(true)
            mediaTitleAdapter.setShowSeeAll(newMedia.isNullOrEmpty().not())
            fileTitleAdapter.setShowView(true)
            fileTitleAdapter.setShowSeeAll(newFile.isNullOrEmpty().not())
            linkTitleAdapter.setShowView(true)
            linkTitleAdapter.setShowSeeAll(newLink.isNullOrEmpty().not())
            mediaBodyAdapter.setShowView(true)
            mediaBodyAdapter.setNoData(newMedia.isNullOrEmpty())
            fileBodyAdapter.setShowView(true)
            fileBodyAdapter.setNoData(newFile.isNullOrEmpty())
            linkBodyAdapter.setShowView(true)
            linkBodyAdapter.setNoData(newLink.isNullOrEmpty())
        } ?: run {
            mediaItemAdapter.submitList(emptyList())
            fileItemAdapter.submitList(emptyList())
            linkItemAdapter.submitList(emptyList())
            // For a null model the sections stay visible in their empty state, except for a new
            // chat, where every title and body is hidden.
            mediaTitleAdapter.setShowView(!chatMainViewModel.isNewChat)
            mediaTitleAdapter.setShowSeeAll(false)
            fileTitleAdapter.setShowView(!chatMainViewModel.isNewChat)
            fileTitleAdapter.setShowSeeAll(false)
            linkTitleAdapter.setShowView(!chatMainViewModel.isNewChat)
            linkTitleAdapter.setShowSeeAll(false)
            mediaBodyAdapter.setShowView(!chatMainViewModel.isNewChat)
            mediaBodyAdapter.setNoData(true)
            fileBodyAdapter.setShowView(!chatMainViewModel.isNewChat)
            fileBodyAdapter.setNoData(true)
            linkBodyAdapter.setShowView(!chatMainViewModel.isNewChat)
            linkBodyAdapter.setNoData(true)
        }

        // Scrolls to the top after either branch, so the profile header stays in view.
        binding.rvRoomDetail.scrollToPosition(0)
    }

    /**
     * Called after a successful leave. It sends a trigger through the socket input and then closes
     * the activity; activity is null-safe here because the fragment may already be detached.
     */
    internal fun handleUpdateMember(unit: Unit) {
        socketViewModel.input.sendTrigger()
        activity?.finish()
    }

    /**
     * Ignores null. The returned datetime is stored in chatMainViewModel.clearHistoryDatetime, the
     * local data of both view models is cleared, and the screen goes back.
     */
    internal fun handleDeleteMessage(datetime: String?) {
        datetime ?: return

        chatMainViewModel.clearHistoryDatetime = datetime
        chatMainViewModel.input.clearLocalData()
        socketViewModel.input.clearLocalData()

        requireActivity().onBackPressed()
    }

    /**
     * Used for a person room without a roomId. The fetched account is mapped into room info and
     * redrawn through handleInfo, so that path also rebuilds the settings rows.
     */
    internal fun handleAccount(accountModel: AccountModel?) {
        accountModel?.mapToRoomInfo()?.also(::handleInfo)
    }
}
