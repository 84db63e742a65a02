/*
 * Shows a chat room's detail screen as one RecyclerView list, built from a ConcatAdapter of
 * profile, about, shared media/file/link, group and setting sections. initView attaches the
 * adapters and fills the group rows from the room's group type. observeViewModels then wires
 * LiveData from the fragment-scoped ChatViewModel and flows from the activity-shared
 * RoomEventViewModel, and seeds the screen when the room has no action code. Room info passes
 * through bindRoomInfo, which stores it in ChatRoomViewModel and then rebuilds the settings rows
 * from that stored info and the pinLimitReached flag. Shared content arrives either as a loaded
 * SharedModel or as socket message groups merged with what is already shown, and hide, mute and
 * pin-count events reload room info so the settings follow the new state.
 */
package com.talsazo.hrd.ui.commo.chat

import android.content.ComponentCallbacks
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.e1_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.y0_2
import androidx.recyclerview.widget.ConcatAdapter
import app.content.ColorShade
import com.talsazo.commo.R
import com.talsazo.core.base.BaseFragment
import com.talsazo.core.base.ViewModelHolder
import com.talsazo.core.utils.extension.collectFlow
import com.talsazo.core.utils.extension.formatDate
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.onClick
import com.talsazo.core.utils.extension.openUri
import com.talsazo.core.utils.extension.parseDate
import com.talsazo.core.utils.extension.requestPermissions
import com.talsazo.core.utils.extension.toUriOrNull
import com.talsazo.hrd.custom.view.ActionBarView
import com.talsazo.hrd.data.model.mapper.mapToModel
import com.talsazo.hrd.data.model.mapper.mapToRoomInfo
import com.talsazo.hrd.data.model.request.commo.RoomInfoRequest
import com.talsazo.hrd.data.model.request.commo.SharedRequest
import com.talsazo.hrd.data.model.ui.AccountModel
import com.talsazo.hrd.data.model.ui.RoomDetailAboutModel
import com.talsazo.hrd.data.model.ui.RoomDetailFileModel
import com.talsazo.hrd.data.model.ui.RoomDetailGroupModel
import com.talsazo.hrd.data.model.ui.RoomDetailLinkModel
import com.talsazo.hrd.data.model.ui.RoomDetailMediaModel
import com.talsazo.hrd.data.model.ui.RoomDetailProfileModel
import com.talsazo.hrd.data.model.ui.RoomDetailSettingModel
import com.talsazo.hrd.data.model.ui.RoomDetailShardModel
import com.talsazo.hrd.data.model.ui.RoomInfoModel
import com.talsazo.hrd.data.model.ui.RoomModel
import com.talsazo.hrd.data.model.ui.SharedModel
import com.talsazo.hrd.data.model.ui.SharedType
import com.talsazo.hrd.extension.setupBackIcon
import com.talsazo.hrd.ui.commo.chat.adapter.AboutAdapter
import com.talsazo.hrd.ui.commo.chat.adapter.EmptyStateAdapter
import com.talsazo.hrd.ui.commo.chat.adapter.FileAdapter
import com.talsazo.hrd.ui.commo.chat.adapter.GroupAdapter
import com.talsazo.hrd.ui.commo.chat.adapter.LinkAdapter
import com.talsazo.hrd.ui.commo.chat.adapter.MediaAdapter
import com.talsazo.hrd.ui.commo.chat.adapter.ProfileAdapter
import com.talsazo.hrd.ui.commo.chat.adapter.SectionHeaderAdapter
import com.talsazo.hrd.ui.commo.chat.adapter.SettingAdapter
import com.talsazo.hrd.ui.commo.chat.viewmodel.ChatRoomViewModel
import com.talsazo.hrd.ui.commo.chat.viewmodel.ChatViewModel
import com.talsazo.hrd.ui.commo.preview.PreviewActivity
import com.talsazo.hrd.ui.commo.shared.SharedActivity
import com.talsazo.hrd.util.ColorUtil
import com.talsazo.hrd.util.PermissionHelper
import com.talsazo.socket.model.message.ExternalPayload
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageType
import com.talsazo.socket.model.receiver.ActionType
import com.talsazo.socket.model.receiver.ReceiverPayload
import com.talsazo.socket.model.room.AccountRoomPayload
import com.talsazo.socket.model.room.HideRoomPayload
import com.talsazo.socket.model.room.MessageGroupPayload
import com.talsazo.socket.model.room.OutBoundMuteRoomPayload
import config.AppColor
import app.config.ConfigStore as AppConfig
import databinding.ChatDetailBinding
import dj.ViewModelQualifier
import event.RoomEventViewModel
import dictionary.Dictionary as StringResources
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ti.ChatDetailViewModel
import ui.ViewModelResolver
import y6.RoomEventViewModel
import z1.SavedStateOwner

class ChatDetailFragment : BaseFragment<ChatDetailBinding>() {

    // injects
    private val stringResources by inject<StringResources>()
    private val appConfig by inject<AppConfig>()

    // view model
    private val roomViewModel by sharedViewModel<ChatRoomViewModel>()
    /**
     * Owned by this fragment through ViewModelOwner.from(this), so its LiveData and shared loader
     * live only as long as this screen. roomViewModel and roomEventViewModel come from
     * sharedViewModel, so they are scoped to the host activity and shared with its other
     * fragments.
     */
    private val chatViewModel by viewModel<ChatViewModel>(
        owner = {
            ViewModelOwner.from(this)
        }
    )
    private val roomEventViewModel by sharedViewModel<RoomEventViewModel>()

    /**
     * Holds a settings action code. onHideRoomChanged closes the activity only when this equals 4
     * (the hide code given to settings rows), then resets it to -1, so a later hide event does not
     * close the screen again.
     */
    private var actionCode = -1
    /**
     * Set by updatePinLimit before it reloads room info, so the next bindSettings can disable the
     * pin row and show the limit tip.
     */
    private var pinLimitReached: Boolean = false

    /**
     * Returns the activity, because the body runs inside requireActivity().apply and `this` there
     * is the activity. On Android 13 (TIRAMISU) and later the download runs at once with no
     * storage permission request. On older versions the download runs only after the storage
     * permissions are granted, and a denial opens the storage permission dialog instead.
     */
    private val fileClickHandler: (RoomDetailFileModel) -> FragmentActivity = {
        requireActivity().apply {
            val onAllow = DownloadFileAction(item = it, activity = this, fragment = this@ChatDetailFragment)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                onAllow.invoke()
            else {
                requestPermissions(
                    this,
                    PermissionHelper.storagePermissions().toList(),
                    onAllow = AllowAction(onAllow),
                    onDenial = StoragePermissionDialogAction(
                        this,
                        this@ChatDetailFragment
                    )
                )
            }
        }
    }

    private val profileAdapter by lazy {
        ProfileAdapter(appConfig = appConfig, stringResources = stringResources)
    }
    private val aboutAdapter by lazy {
        AboutAdapter(stringResources = stringResources)
    }
    /**
     * Each shared section is a header adapter followed by an EmptyStateAdapter that wraps the
     * matching content adapter. The header's content flag and the empty adapter's flag are set as
     * opposites in bindSharedModel, so either the items or the empty message shows, never both.
     */
    private val mediaSection: SectionHeaderAdapter by lazy {
        SectionHeaderAdapter(
            title = stringResources.getDict("chat_detail_shared_media_title"),
            stringResources = stringResources,
            onAction = ShareMediaAction()
        )
    }
    /**
     * Seeded once with a single RoomDetailShardModel that holds the media type, its "not found"
     * text and icon. The wrapped mediaAdapter is created lazily the first time this is built.
     */
    private val mediaEmptyAdapter: EmptyStateAdapter by lazy {
        EmptyStateAdapter(mediaAdapter).apply {
            submit(
                listOf(
                    RoomDetailShardModel(
                        type = SharedType.Media,
                        emptyState = stringResources.getDict("chat_detail_shared_media_not_found"),
                        drawRes = R.drawable.ic_image_fill
                    )
                )
            )
        }
    }
    private val mediaAdapter by lazy {
        MediaAdapter(onTap = PreviewMediaAction())
    }
    private val fileSection: SectionHeaderAdapter by lazy {
        SectionHeaderAdapter(
            title = stringResources.getDict("chat_detail_shared_file_title"),
            stringResources = stringResources,
            onAction = OpenSharedFilesAction(this)
        )
    }
    private val fileEmptyAdapter: EmptyStateAdapter by lazy {
        EmptyStateAdapter(fileAdapter).apply {
            submit(
                listOf(
                    RoomDetailShardModel(
                        type = SharedType.File,
                        emptyState = stringResources.getDict("chat_detail_shared_file_not_found"),
                        drawRes = R.drawable.ic_desc_detail
                    )
                )
            )
        }
    }
    private val fileAdapter by lazy {
        FileAdapter(onTap = FileClickAction(this))
    }
    private val linkSection: SectionHeaderAdapter by lazy {
        SectionHeaderAdapter(
            title = stringResources.getDict("chat_detail_shared_link_title"),
            stringResources = stringResources,
            onAction = ShareLinkAction()
        )
    }
    private val linkEmptyAdapter: EmptyStateAdapter by lazy {
        EmptyStateAdapter(linkAdapter).apply {
            submit(
                listOf(
                    RoomDetailShardModel(
                        type = SharedType.Link,
                        emptyState = stringResources.getDict("chat_detail_shared_link_not_found"),
                        drawRes = R.drawable.ic_link_cross
                    )
                )
            )
        }
    }
    private val linkAdapter by lazy {
        LinkAdapter(onTap = OpenLinkAction())
    }
    /**
     * The header stays hidden for one-to-one (Person) rooms and shows for every other group type.
     * The group type is read once, on first access, so a later change to it does not update the
     * header.
     */
    private val groupInfoSection: SectionHeaderAdapter by lazy {
        SectionHeaderAdapter(
            title = stringResources.getDict("chat_detail_group_info_title"),
            stringResources = stringResources,
            onAction = GroupInfoAction
        ).apply {
            setHeaderVisible(visible = roomViewModel.getGroupType() != MessageGroupType.Person)
        }
    }
    private val groupAdapter by lazy {
        GroupAdapter(onMemberClick = OpenMemberPageAction(this))
    }
    /**
     * The settings header is always visible. Its action is EmptyAction, so tapping it does
     * nothing.
     */
    private val settingSection: SectionHeaderAdapter by lazy {
        SectionHeaderAdapter(
            title = stringResources.getDict("chat_detail_setting_title"),
            stringResources = stringResources,
            onAction = EmptyAction
        ).apply {
            setHeaderVisible(visible = true)
        }
    }
    private val settingAdapter by lazy {
        SettingAdapter(
            stringResources = stringResources,
            onSelect = RoomSettingSelectAction(this)
        )
    }
    /**
     * The argument order fixes the on-screen order of the sections. bindRoomInfo and
     * bindSharedModel scroll to position 0, which is always the profile row when the profile
     * adapter has an item.
     */
    private val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(
            profileAdapter, // 00
            aboutAdapter, // 01
            mediaSection, // 02
            mediaEmptyAdapter, // 03
            fileSection, // 04
            fileEmptyAdapter, // 05
            linkSection, // 06
            linkEmptyAdapter, // 07
            groupInfoSection, // 08
            groupAdapter, // 09
            settingSection, // 10
            settingAdapter, // 11
        )
    }

    /**
     * Only the fragment-scoped chatViewModel is handed to BaseFragment. The activity-shared view
     * models are left out of this list.
     */
    override fun getViewModels(): List<ViewModelHolder> {
        return listOf(chatViewModel)
    }

    /**
     * setupRecycler must run before bindGroupSection so that the group rows it submits land in an
     * adapter that is already attached to the list.
     */
    override fun initView() {
        super.initView()
        setupToolbar()
        setupRecycler()
        bindGroupSection()
    }

    private fun setupToolbar() {
        binding.toolBar.configure(
            activity = requireActivity(),
            onBindAction = {
                with(it) {
                    setImageResource(R.drawable.ic_back)
                    // The back icon triggers BackPressAction bound to this fragment, and
                    // setupBackIcon then styles the same view.
                    onClick(action = BackPressAction(this@ChatDetailFragment))
                    setupBackIcon(this)
                }
            },
            appConfig = appConfig
        )
    }

    private fun setupRecycler() {
        binding.recyclerView.adapter = concatAdapter
    }

    /**
     * Builds the group rows from the room's group type. The type numbers are 1 for group info, 2
     * for instructors and 3 for content providers. Group rooms get only the info row. Enrollment
     * rooms get providers, instructors and info, in that order. Any type not handled here, Person
     * included, clears the adapter by submitting null.
     */
    private fun bindGroupSection() {
        when (roomViewModel.getGroupType()) {
            MessageGroupType.Group -> {
                groupAdapter.submit(
                    listOf(
                        RoomDetailGroupModel(
                            type = 1,
                            title = stringResources.getDict("chat_detail_group_info_desc")
                        )
                    )
                )
            }

            MessageGroupType.Enrollment -> {
                groupAdapter.submit(
                    listOf(
                        RoomDetailGroupModel(
                            type = 3,
                            title = stringResources.getDict("chat_detail_group_content_providers_desc")
                        ),
                        RoomDetailGroupModel(
                            type = 2,
                            title = stringResources.getDict("chat_detail_group_instructors_desc")
                        ),
                        RoomDetailGroupModel(
                            type = 1,
                            title = stringResources.getDict("chat_detail_group_info_desc"),
                        )
                    )
                )
            }

            // For coordinator rooms the extra row depends on the coordinators' action type, and
            // the info row (type 1) is always added last. When the type is Normal, the sender's
            // action type chooses the row: a ContentProvider sender gives the type 3 row and a
            // ContentInstructor sender gives type 2. When the coordinators are null or have
            // another type, only the info row remains.
            MessageGroupType.Coordinators -> {
                groupAdapter.submit(
                    mutableListOf<RoomDetailGroupModel>().also { list ->
                        when (roomViewModel.getCoordinators()?.actionType) {
                            ActionType.Normal -> {
                                if (roomViewModel.getRoomInfo()?.sender?.actionType == ActionType.ContentProvider.value)
                                    list.add(
                                        RoomDetailGroupModel(
                                            type = 3,
                                            title = stringResources.getDict("chat_detail_group_content_providers_desc")
                                        )
                                    )
                                if (roomViewModel.getRoomInfo()?.sender?.actionType == ActionType.ContentInstructor.value)
                                    list.add(
                                        RoomDetailGroupModel(
                                            type = 2,
                                            title = stringResources.getDict("chat_detail_group_instructors_desc")
                                        )
                                    )
                            }

                            ActionType.ContentProvider -> {
                                list.add(
                                    RoomDetailGroupModel(
                                        type = 3,
                                        title = stringResources.getDict("chat_detail_group_content_providers_desc")
                                    )
                                )
                            }

                            ActionType.ContentInstructor -> {
                                list.add(
                                    RoomDetailGroupModel(
                                        type = 2,
                                        title = stringResources.getDict("chat_detail_group_instructors_desc")
                                    )
                                )
                            }

                            else -> {}
                        }
                        list.add(
                            RoomDetailGroupModel(
                                type = 1,
                                title = stringResources.getDict("chat_detail_group_info_desc")
                            )
                        )
                    }
                )
            }

            else -> {
                groupAdapter.submit(null)
            }
        }
    }

    /**
     * Registers observers first, so that results requested further down are delivered to
     * onPersonLoaded, bindRoomInfo and bindSharedModel. The flows are collected on lifecycleScope,
     * which is tied to the fragment's lifecycle and not to the view's.
     */
    override fun observeViewModels() {
        super.observeViewModels()
        observe(chatViewModel.personLiveData, action = ::onPersonLoaded)
        observe(chatViewModel.roomNameLiveData, action = ::onRoomNameUpdated)
        observe(chatViewModel.accountRoomsLiveData, action = ::updatePinLimit)
        observe(chatViewModel.sharedLiveData, action = ::bindSharedModel)
        observe(chatViewModel.leaveRoomLiveData, action = ::onLeaveRoom)

        roomEventViewModel.accountRoomsFlow.collectFlow(
            owner = lifecycleScope,
            action = ::onAccountRooms
        )
        roomEventViewModel.muteFlow.collectFlow(
            owner = lifecycleScope,
            action = ::onMuteChanged
        )
        roomEventViewModel.hideFlow.collectFlow(
            owner = lifecycleScope,
            action = ::onHideRoomChanged
        )
        roomEventViewModel.messageGroupFlow.collectFlow(
            owner = lifecycleScope,
            action = ::bindMessageGroup
        )

        // When the room has no action code, the header is seeded from data already held in
        // roomViewModel. Group rooms build a RoomInfoModel on the spot from the group's name and
        // image. Person rooms request the person by id, and the answer comes back through
        // personLiveData to onPersonLoaded. Enrollment (2) and Coordinators (3) get a code but no
        // branch, so nothing is seeded for them here.
        observe(roomViewModel.infoLiveData, action = ::bindRoomInfo)
        if (roomViewModel.getActionCode() == null) {
            val codeType = when (roomViewModel.getGroupType()) {
                MessageGroupType.Group -> 1
                MessageGroupType.Enrollment -> 2
                MessageGroupType.Coordinators -> 3
                MessageGroupType.Person -> 4
                else -> -1
            }
            when (codeType) {
                1 -> {
                    bindRoomInfo(
                        info = RoomInfoModel(
                            messageGroupType = MessageGroupType.Group,
                            receiver = ReceiverPayload(
                                type = MessageGroupType.Group.value,
                                name = roomViewModel.getGroup()?.name,
                                imageKey = roomViewModel.getGroup()?.imageKey,
                                imageUrl = roomViewModel.getGroup()?.imageUrl,
                            )
                        )
                    )
                }

                4 -> {
                    // The id is converted with toInt() before the request. When the person or its
                    // id is null, no request is sent and the profile stays empty until room info
                    // arrives from elsewhere.
                    roomViewModel.getPerson()?.id?.toInt()?.let { id ->
                        chatViewModel.sharedLoader().requestPerson(id = id)
                    }
                }
            }
        }
        // Without a room id there is nothing to load, so the shared sections go straight to their
        // empty state. With a room id the shared loader fetches them, and the result reaches
        // bindSharedModel through sharedLiveData.
        if (roomViewModel.getRoomId() == null) {
            bindSharedModel(model = null)
        } else {
            chatViewModel.sharedLoader().requestShared(
                SharedRequest(
                    roomId = roomViewModel.getRoomId()
                )
            )
        }
        // Runs on every call, after the requests above have been issued.
        chatViewModel.sharedLoader().clearResult(null)
    }

    /**
     * A null account gives a null RoomInfoModel, which bindRoomInfo ignores, so a failed person
     * load leaves the screen unchanged.
     */
    private fun onPersonLoaded(account: AccountModel?) {
        bindRoomInfo(info = account?.mapToRoomInfo())
    }

    /**
     * Null values are ignored. A name changed here is written into roomViewModel, room info and
     * the event list are refreshed, and then the screen is closed with a back press, so the user
     * returns to the room with the new name.
     */
    private fun onRoomNameUpdated(action: String?) {
        if (action == null) return
        roomViewModel.updateRoomName(name = action)
        roomViewModel.roomInfoLoader.refresh()
        roomEventViewModel.eventLoader.refresh()
        requireActivity().onBackPressed()
    }

    /**
     * When the room has become hidden, room info and events are refreshed, and the activity closes
     * only if the hide came from this screen's action (actionCode 4). When the room has become
     * unhidden, room info is reloaded instead, which rebuilds the settings rows.
     */
    private fun onHideRoomChanged(payload: HideRoomPayload?) {
        payload?.also {
            if (it.isHided) {
                roomViewModel.roomInfoLoader.refresh()
                roomEventViewModel.eventLoader.refresh()
                if (actionCode == 4) {
                    requireActivity().finish()
                }
                actionCode = -1
            } else {
                roomViewModel.roomInfoLoader.load(
                    RoomInfoRequest(
                        roomId = roomViewModel.getRoomId(),
                        userOmid = appConfig.userId()
                    )
                )
            }
        }
    }

    /**
     * Any non-null mute event reloads room info for the current room and user. The payload's
     * contents are not read, and the new info rebuilds the mute or unmute row in bindSettings.
     */
    private fun onMuteChanged(payload: OutBoundMuteRoomPayload?) {
        payload?.also {
            roomViewModel.roomInfoLoader.load(
                RoomInfoRequest(
                    roomId = roomViewModel.getRoomId(),
                    userOmid = appConfig.userId()
                )
            )
        }
    }

    /**
     * The info is saved in roomViewModel before anything else, because bindSettings reads the room
     * info back from there. A null receiver skips the profile and about rows, but the settings are
     * still rebuilt. Only Person rooms fill the about section; the other group types clear it by
     * submitting null.
     */
    private fun bindRoomInfo(info: RoomInfoModel?) {
        if (info == null) return
        roomViewModel.setRoomInfo(info = info)
        info.receiver?.also {
            when (info.messageGroupType) {
                MessageGroupType.Person -> {
                    profileAdapter.submit(
                        listOf(
                            RoomDetailProfileModel(
                                omid = it.omId,
                                name = it.name,
                                position = it.positionName,
                                imageUrl = it.url,
                                imageKey = it.key,
                                groupType = MessageGroupType.Person,
                            )
                        )
                    )
                    aboutAdapter.submit(
                        items = listOf(
                            RoomDetailAboutModel(
                                email = it.email,
                                organizationName = it.organizationName,
                                phoneNumberEncode = it.phoneNumber,
                                positionName = it.positionName
                            )
                        )
                    )
                }

                // Group rooms take their picture from the receiver's media thumbnail, while the
                // other types use the receiver's own url and key.
                MessageGroupType.Group -> {
                    profileAdapter.submit(
                        listOf(
                            RoomDetailProfileModel(
                                name = it.name,
                                imageUrl = it.media?.thumbnail?.url,
                                imageKey = it.media?.thumbnail?.key,
                                groupType = MessageGroupType.Group,
                            )
                        )
                    )
                    aboutAdapter.submit(items = null)
                }

                MessageGroupType.Enrollment -> {
                    profileAdapter.submit(
                        listOf(
                            RoomDetailProfileModel(
                                name = it.name,
                                imageUrl = it.url,
                                imageKey = it.key,
                                subtitle = it.contentType,
                                groupType = MessageGroupType.Enrollment,
                            )
                        )
                    )
                    aboutAdapter.submit(items = null)
                }

                // The subtitle follows the receiver's action type. Example: a Normal receiver with
                // a ContentProvider sender whose coordinatorName is "Ana" gives the providers
                // label followed by " : Ana". A ContentInstructor receiver gets only the
                // instructors label, and any other combination gives an empty subtitle.
                MessageGroupType.Coordinators -> {
                    profileAdapter.submit(
                        listOf(
                            RoomDetailProfileModel(
                                name = it.name,
                                imageUrl = it.url,
                                imageKey = it.key,
                                subtitle = when (it.actionType) {
                                    ActionType.Normal.value -> {
                                        when (info.sender?.actionType) {
                                            ActionType.ContentProvider.value -> {
                                                stringResources.getDict("chat_content_providers") +
                                                    " : " + info.sender?.coordinatorName
                                            }

                                            ActionType.ContentInstructor.value -> {
                                                stringResources.getDict("chat_instructors") +
                                                    " : " + info.sender?.coordinatorName
                                            }

                                            else -> ""
                                        }
                                    }

                                    ActionType.ContentProvider.value -> {
                                        stringResources.getDict("chat_content_providers")
                                    }

                                    ActionType.ContentInstructor.value -> {
                                        stringResources.getDict("chat_instructors")
                                    }

                                    else -> ""
                                },
                                coordinatorName = info.sender?.coordinatorName,
                                coordinatorImage = info.sender?.coordinatorImage,
                                coordinatorImageUrl = info.sender?.coordinatorImageUrl,
                                groupType = MessageGroupType.Coordinators,
                            )
                        )
                    )
                    aboutAdapter.submit(items = null)
                }

                else -> {}
            }
            // Scrolls back to the top so the updated profile header is visible. This happens only
            // when a receiver was present.
            binding.recyclerView.scrollToPosition(0)
        }
        bindSettings()
    }

    /**
     * Sorts incoming socket messages into media, file and link lists. Image, Audio and Video go to
     * media; each image of an ImageList becomes its own Image message, with the thumbnail used for
     * both thumbnail and display; Files go to file; Link goes to link. Any other type is skipped
     * in this first pass.
     */
    private fun bindMessageGroup(payload: MessageGroupPayload?) {
        if (payload == null) return
        val media = mutableListOf<MessagePayload>()
        val file = mutableListOf<MessagePayload>()
        val link = mutableListOf<MessagePayload>()

        payload.messagePayloads?.forEach { element ->
            when (element.type) {
                MessageType.Image.value,
                MessageType.Audio.value,
                MessageType.Video.value -> {
                    media.add(element)
                }

                MessageType.ImageList.value -> {
                    // each image of the list is shown as a single image message
                    element.payload?.imageList?.forEach {
                        media.add(
                            MessagePayload(
                                type = MessageType.Image.value,
                                payload = ExternalPayload(
                                    type = MessageType.Image.value,
                                    media = ExternalPayload.MediaResponse(
                                        thumbnail = ExternalPayload.FileResponse(
                                            key = it.media?.thumbnail?.key,
                                            url = it.media?.thumbnail?.url
                                        ),
                                        display = ExternalPayload.FileResponse(
                                            key = it.media?.thumbnail?.key,
                                            url = it.media?.thumbnail?.url
                                        ),
                                    )
                                )
                            )
                        )
                    }
                }

                MessageType.Files.value -> {
                    file.add(element)
                }

                MessageType.Link.value -> {
                    link.add(element)
                }
            }
        }
        // The adapters' current items are added after the incoming ones, so new messages come
        // first in each list.
        media.addAll(mediaAdapter.items())
        file.addAll(fileAdapter.items())
        link.addAll(linkAdapter.items())
        // A second pass over the same payload removes entries whose id matches an Unsend message.
        // It runs after the merge, so a recalled message is dropped whether it is new or was
        // already on screen. Only the first match in each list is removed.
        payload.messagePayloads?.forEach {
            if (it.type == MessageType.Unsend.value) {
                media.find { payload -> payload.id == it.id }?.also { payload ->
                    media.remove(payload)
                }
                file.find { payload -> payload.id == it.id }?.also { payload ->
                    file.remove(payload)
                }
                link.find { payload -> payload.id == it.id }?.also { payload ->
                    link.remove(payload)
                }
            }
        }
        // Caps the lists at 10 media, 4 files and 4 links. Example: 3 new images plus 9 shown ones
        // make 12, and the 9 kept are the 3 new ones followed by the first 7 that were shown.
        bindSharedModel(
            model = SharedModel(
                media = media.take(10),
                file = file.take(4),
                link = link.take(4)
            )
        )
    }

    /**
     * Maps each socket room payload to a RoomModel, so socket updates and LiveData updates share
     * the same pin-limit path.
     */
    private fun onAccountRooms(payload: List<AccountRoomPayload>?) {
        updatePinLimit(rooms = payload?.map { it.mapToModel() })
    }

    /**
     * The flag is true only when the list has exactly 15 entries, and a null list counts as 0.
     * Example: 15 rooms sets it to true and 14 sets it to false. The flag is set before the room
     * info reload, so the settings rebuilt from that reload see the new value.
     */
    private fun updatePinLimit(rooms: List<RoomModel>?) {
        pinLimitReached = (rooms?.size ?: 0) == 15
        roomViewModel.roomInfoLoader.load(
            RoomInfoRequest(
                roomId = roomViewModel.getRoomId(),
                userOmid = appConfig.userId()
            )
        )
    }

    /**
     * With a model, every section header shows, the content shows only for a non-empty list, and
     * the empty-state adapter shows only for a null or empty list. Example: 3 media and no files
     * shows the media items, hides the media empty row, and shows the file empty row. Without a
     * model, all lists are cleared and only empty states remain, with every header hidden while
     * roomViewModel is searching.
     */
    private fun bindSharedModel(model: SharedModel?) {
        if (model != null) {
            // A message without a type defaults to Image for media and to Files for files, so
            // every item has a type that PreviewMediaAction can filter on.
            val mediaItems = model.media?.map {
                RoomDetailMediaModel(
                    messageId = it.id,
                    fileName = it.payload?.fileName,
                    imageUrl = it.payload?.media?.thumbnail?.url,
                    imageKey = it.payload?.media?.thumbnail?.key,
                    type = it.type ?: MessageType.Image.value
                )
            }
            val fileItems = model.file?.map {
                RoomDetailFileModel(
                    messageId = it.id,
                    fileName = it.payload?.fileName,
                    fileSize = it.payload?.size,
                    fileUrl = it.payload?.url,
                    type = it.type ?: MessageType.Files.value
                )
            }
            val linkItems = model.link?.map {
                RoomDetailLinkModel(
                    messageId = it.id,
                    title = it.payload?.title,
                    url = it.payload?.url,
                    imageUrl = it.payload?.media?.thumbnail?.url
                )
            }

            mediaAdapter.submit(items = mediaItems)
            fileAdapter.submit(items = fileItems)
            linkAdapter.submit(items = linkItems)

            mediaSection.setHeaderVisible(true)
            mediaSection.setContentVisible(visible = !mediaItems.isNullOrEmpty())

            fileSection.setHeaderVisible(true)
            fileSection.setContentVisible(visible = !fileItems.isNullOrEmpty())

            linkSection.setHeaderVisible(true)
            linkSection.setContentVisible(visible = !linkItems.isNullOrEmpty())

            mediaEmptyAdapter.setHeaderVisible(true)
            mediaEmptyAdapter.setContentVisible(visible = mediaItems.isNullOrEmpty())

            fileEmptyAdapter.setHeaderVisible(true)
            fileEmptyAdapter.setContentVisible(visible = fileItems.isNullOrEmpty())

            linkEmptyAdapter.setHeaderVisible(true)
            linkEmptyAdapter.setContentVisible(
                visible = if (linkItems == null || linkItems.isEmpty())
                    true
                else
                    false
            )
        } else {
            mediaAdapter.submit(items = emptyList())
            fileAdapter.submit(items = emptyList())
            linkAdapter.submit(items = emptyList())

            mediaSection.setHeaderVisible(!roomViewModel.isSearching())
            mediaSection.setContentVisible(visible = false)

            fileSection.setHeaderVisible(!roomViewModel.isSearching())
            fileSection.setContentVisible(visible = false)

            linkSection.setHeaderVisible(!roomViewModel.isSearching())
            linkSection.setContentVisible(visible = false)

            mediaEmptyAdapter.setHeaderVisible(!roomViewModel.isSearching())
            mediaEmptyAdapter.setContentVisible(visible = true)

            fileEmptyAdapter.setHeaderVisible(!roomViewModel.isSearching())
            fileEmptyAdapter.setContentVisible(visible = true)

            linkEmptyAdapter.setHeaderVisible(!roomViewModel.isSearching())
            linkEmptyAdapter.setContentVisible(visible = true)
        }
        // Scrolls to the top after every shared update, including updates from socket message
        // groups.
        binding.recyclerView.scrollToPosition(0)
    }

    /**
     * Rebuilds the settings rows in a fixed order: pin or unpin, mute or unmute, hide or unhide,
     * delete messages, and leave. The first three appear only when roomViewModel has room info.
     * Delete is always added, and leave appears only for Group rooms. The action codes are 0 pin,
     * 1 unpin, 2 mute, 3 unmute, 4 hide, 5 unhide, 6 delete and 7 leave.
     */
    private fun bindSettings() {
        val items = mutableListOf<RoomDetailSettingModel>()
        roomViewModel.getRoomInfo()?.also { info ->
            if (info.isPinned) {
                items.add(
                    RoomDetailSettingModel(
                        drawRes = R.drawable.ic_chat_unpin_room,
                        title = stringResources.getDict("chat_detail_setting_unpin"),
                        actionCode = 1
                    )
                )
            } else {
                // The pin row is disabled, and the limit tip is set, only while pinLimitReached is
                // true. Otherwise the tip is null.
                items.add(
                    RoomDetailSettingModel(
                        drawRes = R.drawable.ic_chat_pin_room,
                        title = stringResources.getDict("chat_detail_setting_pin"),
                        actionCode = 0,
                        isDisable = pinLimitReached,
                        tip = stringResources.getDict("chat_detail_setting_pin_limit_2")
                            .takeIf { pinLimitReached },
                        iconColorTint = ColorUtil.shade(
                            appConfig.color(AppColor.GREY),
                            ColorShade.SHADE_900
                        )
                    )
                )
            }
            if (info.isMuted) {
                // The mute date is parsed with its time part. If parsing succeeds, the tip shows
                // the formatted mute date; if the date is missing or cannot be parsed, the tip
                // reads as muted indefinitely.
                val muteDate = info.datetimeMuted?.parseDate(hasTime = true)
                items.add(
                    RoomDetailSettingModel(
                        drawRes = R.drawable.ic_chat_unmute_room,
                        title = stringResources.getDict("chat_detail_setting_unmute"),
                        actionCode = 3,
                        tip = if (muteDate != null)
                            String.format(
                                stringResources.getDict("chat_detail_setting_mute_detail"),
                                muteDate.formatDate(format = appConfig.dateFormat()),
                            )
                        else
                            stringResources.getDict("chat_detail_setting_mute_indefinitely"),
                        iconColorTint = ColorUtil.shade(
                            appConfig.color(AppColor.RED),
                            ColorShade.SHADE_500
                        ),
                    )
                )

            } else {
                items.add(
                    RoomDetailSettingModel(
                        drawRes = R.drawable.ic_chat_mute_room,
                        title = stringResources.getDict("chat_detail_setting_mute"),
                        actionCode = 2,
                        isMute = true
                    )
                )
            }
            if (info.isHided) {
                items.add(
                    RoomDetailSettingModel(
                        drawRes = R.drawable.ic_chat_unhide_room,
                        title = stringResources.getDict("chat_detail_setting_unhide"),
                        actionCode = 5
                    )
                )
            } else {
                items.add(
                    RoomDetailSettingModel(
                        drawRes = R.drawable.ic_chat_hide_room,
                        title = stringResources.getDict("chat_detail_setting_hide"),
                        actionCode = 4
                    )
                )
            }
        }
        items.add(
            RoomDetailSettingModel(
                drawRes = R.drawable.ic_bin,
                title = stringResources.getDict("chat_detail_setting_delete_msg_title"),
                actionCode = 6
            )
        )
        if (roomViewModel.getGroupType() == MessageGroupType.Group) {
            items.add(
                RoomDetailSettingModel(
                    drawRes = R.drawable.ic_chat_leave,
                    title = stringResources.getDict("chat_detail_setting_leave"),
                    actionCode = 7
                )
            )
        }
        settingAdapter.submit(items = items)
    }

    /**
     * Cancels the event loader before finishing the activity, so no further room events are
     * handled after the user has left. activity may be null here, and then only the cancel
     * happens.
     */
    private fun onLeaveRoom(payload: Unit) {
        roomEventViewModel.eventLoader.cancel()
        activity?.finish()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ChatDetailBinding {
        // Inflates without attaching to the container, since the fragment system adds the returned
        // view itself.
        return ChatDetailBinding.inflate(inflater, container, false)
    }

    /**
     * Opens the shared-content screen for this room's media. The room id comes from chatViewModel,
     * not from roomViewModel.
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

    /**
     * Does nothing when the link has no url or the url cannot be turned into a Uri. Otherwise the
     * activity opens the Uri.
     */
    inner class OpenLinkAction : (RoomDetailLinkModel) -> Unit {

        override fun invoke(link: RoomDetailLinkModel) {
            link.url?.let {
                it.toUriOrNull()?.run {
                    requireActivity().openUri(this)
                }
            }
        }
    }

    inner class PreviewMediaAction : (RoomDetailMediaModel) -> Unit {

        /**
         * Both the index and the preview list are built from the same filter, images and videos
         * only, so the index points into the filtered list. Example: with items audio, image,
         * video, tapping the video gives index 1 in a two-item preview list. Each entry passes its
         * type, file name, url and key to PreviewActivity.
         */
        override fun invoke(selected: RoomDetailMediaModel) {
            mediaAdapter.items().filter { it.type == MessageType.Image.value || it.type == MessageType.Video.value }.indexOf(selected).let { index ->
                // Only images and videos can be previewed
                mediaAdapter.items().filter { media ->
                    media.type == MessageType.Image.value || media.type == MessageType.Video.value
                }.map {
                    Triple(it.type, it.fileName, Triple(null, it.url, it.key))
                }.run {
                    PreviewActivity.startPreview(requireActivity(), this, index)
                }
            }

        }

    }

    /**
     * Forwards an AccountModel to the fragment's handleAccount. The sibling handler classes below
     * forward their values to the matching handle methods in the same way.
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
     * A callback that does nothing, for places that need a () -> Unit.
     */
    private object NoOpAction : () -> Unit {
        override fun invoke() = Unit
    }

    /**
     * Builds a ChatDetailViewModel through its Factory from the callbacks. The first cast is
     * unchecked and throws ClassCastException if the callbacks are not an e1_2; the second uses
     * as?, so it passes null when the callbacks are not a SavedStateOwner.
     */
    class ChatViewModelLazy(private val callbacks: ComponentCallbacks) : () -> ChatDetailViewModel{
        override fun invoke(): ChatDetailViewModel {
            return ChatDetailViewModel.Factory.create(callbacks as e1_2, callbacks as? SavedStateOwner)
        }
    }

    /**
     * Resolves a view model of the ChatViewModel class through ViewModelResolver, passing the
     * given qualifier, owner provider and parameter provider unchanged.
     */
    class ChatDetailViewModelLazy(
        private val callbacks: ComponentCallbacks,
        private val qualifier: ViewModelQualifier?,
        private val owner: (() -> ChatDetailViewModel)?,
        private val parameters: (() -> Any?)?
    ) : () -> y0_2 {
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
     * Same construction as ChatViewModelLazy: an unchecked cast to e1_2 and an optional
     * SavedStateOwner, handed to ChatDetailViewModel.Factory.
     */
    class RoomEventViewModelOwnerLazy(private val callbacks: ComponentCallbacks) : () -> ChatDetailViewModel {
        override fun invoke(): ChatDetailViewModel {
            return ChatDetailViewModel.Factory.create(callbacks as e1_2, callbacks as? SavedStateOwner)
        }
    }

    /**
     * Resolves a view model of the RoomEventViewModel class through ViewModelResolver, passing the
     * given qualifier, owner provider and parameter provider unchanged.
     */
    class RoomEventViewModelLazy(
        private val callbacks: ComponentCallbacks,
        private val qualifier: ViewModelQualifier?,
        private val owner: (() -> ChatDetailViewModel)?,
        private val parameters: (() -> Any?)?
    ) : () -> y0_2 {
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
