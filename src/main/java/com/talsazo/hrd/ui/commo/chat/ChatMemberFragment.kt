/*
 * Shows the members of a chat room and lets the user message, remove or add members, or leave. It
 * works in two modes chosen by groupViewModel.isGroupRoom. In a group room the members live in
 * memory in groupViewModel.group and are shown by newRoomMemberAdapter, rebuilt by handleAccount.
 * Otherwise members are paged from memberViewModel into memberAdapter, and each add, remove or
 * leave sends an UpdateRoomMemberRequest; a true updateResult makes handleUpdate reload the pages.
 * groupViewModel comes from Koin's sharedViewModel, so it is shared with the host activity, while
 * memberViewModel belongs to this fragment.
 */
package com.talsazo.hrd.ui.commo.chat

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navArgs
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.R
import com.talsazo.core.base.BaseFragment
import com.talsazo.core.base.ViewModelHolder
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.setOnClickListenerWithView
import com.talsazo.hrd.data.model.mapper.mapToPeople
import com.talsazo.hrd.data.model.mapper.mapToRoomMembers
import com.talsazo.hrd.data.model.request.commo.RoomMemberRequest
import com.talsazo.hrd.data.model.request.commo.UpdateRoomMemberRequest
import com.talsazo.hrd.data.model.ui.AccountModel
import com.talsazo.hrd.data.model.ui.PeopleModel
import com.talsazo.hrd.data.model.ui.PersonModel
import com.talsazo.hrd.data.model.ui.RoomMemberModel
import com.talsazo.hrd.data.model.ui.SelectorModel
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.ui.commo.chat.adapter.MemberAdapter
import com.talsazo.hrd.ui.commo.chat.adapter.NewRoomMemberAdapter
import com.talsazo.hrd.ui.commo.chat.viewmodel.ChatMessageViewModel
import com.talsazo.hrd.ui.commo.chat.viewmodel.ChatViewModel2
import com.talsazo.hrd.ui.commo.create.room.CreateRoomMemberActivity
import com.talsazo.hrd.ui.commo.dialog.ConfirmDialog
import com.talsazo.hrd.ui.commo.dialog.SelectorDialog
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.receiver.ActionType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.config.ConfigStore as AppConfig
import databinding.ChatMemberBinding
import kotlinx.coroutines.launch
import dictionary.Dictionary as StringResources
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatMemberFragment : BaseFragment<ChatMemberBinding>() {
    /**
     * actionCode chooses the toolbar title, sets the headerType of any direct chat opened from
     * here, and is sent with every RoomMemberRequest.
     */
    private val navArgs: MemberFragmentArgs by navArgs()

    private val localizer by inject<StringResources>()
    private val currentUser by inject<AppConfig>()
    private val groupViewModel by sharedViewModel<ChatViewModel2>()
    private val memberViewModel by viewModel<ChatMessageViewModel>()

    /**
     * Both adapters use this handler. In a Group room the menu depends on who was tapped: the
     * current user gets only "leave" (value 3), anyone else gets "send message" (1) and "remove"
     * (2). Group types other than Group, Enrollment and Coordinators ignore the tap.
     */
    private val onMemberClick = { people: RoomMemberModel ->
        when (groupViewModel.groupType) {
            MessageGroupType.Group -> {
                SelectorDialog.newInstance(
                    items = if (currentUser.userId == people.id) {
                        listOf(
                            SelectorModel(
                                icon = R.drawable.ic_chat_leave,
                                title = localizer.getDict("chat_detail_group_members_menu_leave"),
                                value = 3,
                                titleTextColor = R.color.global_color_neutral_grey_600
                            )
                        )
                    } else {
                        listOf(
                            SelectorModel(
                                icon = R.drawable.ic_v2_chat,
                                title = localizer.getDict("chat_detail_group_members_menu_send_msg"),
                                value = 1,
                                titleTextColor = R.color.primary_talsazoRed_500,
                                iconColor = R.color.primary_talsazoRed_500
                            ),
                            SelectorModel(
                                icon = R.drawable.ic_bin,
                                title = localizer.getDict("chat_detail_group_members_menu_remove"),
                                value = 2,
                                titleTextColor = R.color.global_color_neutral_grey_600
                            )
                        )
                    },
                    onSelected = { onSelect(it, people) }
                ).show(childFragmentManager, SelectorDialog::class.java.name)
            }

            // Tapping a member opens a direct chat at once, with no menu. canBack is copied from
            // the host activity's CAN_BACK extra, which defaults to true.
            MessageGroupType.Enrollment -> {
                ChatActivity.startWithPerson(
                    context = requireActivity(),
                    chatType = MessageGroupType.Person.value,
                    canBack = requireActivity().intent.getBooleanExtra("CAN_BACK", true),
                    peopleModel = PersonModel(
                        id = people.id,
                        name = people.name,
                        imageUrl = people.imageUrl,
                        image = people.image,
                        position = people.position,
                        email = people.email,
                        phone = people.phone,
                        department = people.department,
                        roomId = groupViewModel.enrollmentRoomId
                    ),
                    actionType = groupViewModel.roomInfo?.actionType,
                    headerType = ActionType.getByValue(navArgs.actionCode)
                )
                // The host activity is closed after the chat is launched, so this member screen is
                // not left under the new chat.
                requireActivity().finish()
            }

            // This is the same as the Enrollment branch except for the roomId, which here is
            // coordinatorsRoomId instead of enrollmentRoomId.
            MessageGroupType.Coordinators -> {
                ChatActivity.startWithPerson(
                    context = requireActivity(),
                    chatType = MessageGroupType.Person.value,
                    canBack = requireActivity().intent.getBooleanExtra("CAN_BACK", true),
                    peopleModel = PersonModel(
                        id = people.id,
                        name = people.name,
                        imageUrl = people.imageUrl,
                        image = people.image,
                        position = people.position,
                        email = people.email,
                        phone = people.phone,
                        department = people.department,
                        roomId = groupViewModel.coordinatorsRoomId
                    ),
                    actionType = groupViewModel.roomInfo?.actionType,
                    headerType = ActionType.getByValue(navArgs.actionCode)
                )
                requireActivity().finish()
            }

            else -> {}
        }
    }

    /**
     * Because this is lazy, groupType and roomInfo are read on first use in setupRecyclerView, not
     * when the fragment is built. For actionType, Enrollment passes roomInfo.actionType as it is,
     * Coordinators maps the sender's raw actionType through ActionType.getByValue, and every other
     * type passes null. memberAdapter applies the same rule.
     */
    private val newRoomMemberAdapter by lazy {
        NewRoomMemberAdapter(
            user = currentUser,
            chatType = groupViewModel.groupType,
            chatActionCode = navArgs.actionCode,
            onItemClick = onMemberClick,
            actionType = when (groupViewModel.groupType) {
                MessageGroupType.Enrollment -> groupViewModel.roomInfo?.actionType
                MessageGroupType.Coordinators -> {
                    ActionType.getByValue(groupViewModel.roomInfo?.sender?.actionType)
                }

                else -> null
            }
        )
    }

    /**
     * This is the paging adapter used for rooms that are not group rooms: it takes data through
     * submitData and exposes snapshot().
     */
    private val memberAdapter by lazy {
        MemberAdapter(
            user = currentUser,
            chatType = groupViewModel.groupType,
            chatActionCode = navArgs.actionCode,
            onItemClick = onMemberClick,
            actionType = when (groupViewModel.groupType) {
                MessageGroupType.Enrollment -> groupViewModel.roomInfo?.actionType
                MessageGroupType.Coordinators -> {
                    ActionType.getByValue(groupViewModel.roomInfo?.sender?.actionType)
                }

                else -> null
            }
        ).also { adapter ->
            adapter.addLoadStateListener {
                // The empty view shows only after the source refresh has finished without error
                // and no items were loaded. For example, NotLoading with 0 items shows it, while
                // Loading or Error hides it. Nothing in the group-room path changes this view.
                binding.layoutNotFound.isVisible =
                    it.source.refresh is LoadState.NotLoading && adapter.itemCount < 1
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ChatMemberBinding.inflate(inflater, container, false)

    /**
     * Only memberViewModel is listed here; groupViewModel is scoped to the activity.
     */
    override fun getViewModels(): List<ViewModelHolder> = listOf(
        memberViewModel
    )

    override fun onViewCreated() {
        super.onViewCreated()
        setupToolbar()
        setupRecyclerView()
    }

    /**
     * The observers are attached before the first getRoomMembers call, so the paged result reaches
     * handleMember and later update results reach handleUpdate. Group rooms request nothing here;
     * their list is built when groupViewModel.memberRequests emits to handleAccount.
     */
    override fun observeViewModels() {
        super.observeViewModels()
        observe(groupViewModel.memberRequests, ::handleAccount)
        observe(memberViewModel.memberList, ::handleMember)
        observe(memberViewModel.updateResult, ::handleUpdate)
        if (!groupViewModel.isGroupRoom) {
            memberViewModel.memberRequests.getRoomMembers(
                RoomMemberRequest(
                    roomId = groupViewModel.roomId,
                    actionCode = navArgs.actionCode
                )
            )
        }
    }

    private fun setupToolbar() {
        with(binding) {
            // An action code other than 1, 2 or 3 leaves the title empty.
            val title = when (navArgs.actionCode) {
                1 -> localizer.getDict("chat_detail_group_members_title")
                2 -> localizer.getDict("chat_detail_group_instructors_title")
                3 -> localizer.getDict("chat_detail_group_content_providers_title")
                else -> ""
            }
            toolBar.bind(
                activity = requireActivity(),
                onViewLeft = {
                    setImageResource(R.drawable.more_back_chevron)
                    requireActivity().onBackPressed()
                    gone()
                },
                onViewRight = {
                    // Adding members is only offered in group rooms
                    isVisible = groupViewModel.groupType == MessageGroupType.Group
                    setImageResource(R.drawable.ic_create)
                    setOnClickListenerWithView {
                        addMemberClick(it)
                    }
                },
                viewCenter = title,
                user = currentUser
            )
        }
    }

    private fun setupRecyclerView() {
        with(binding) {
            // The adapter is chosen once per view by isGroupRoom. removeMember, leaveGroup,
            // addMemberClick and the result callback branch on the same flag, so they always work
            // on the adapter that is attached.
            rvMember.adapter = if (groupViewModel.isGroupRoom) {
                newRoomMemberAdapter
            } else {
                memberAdapter
            }
            // Only the item at adapter position 0 gets extra space: margin_16 above it, so the
            // list begins below that gap. All other items get no offsets.
            rvMember.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val space = resources.getDimensionPixelSize(R.dimen.margin_16)
                    val itemPosition = parent.getChildAdapterPosition(view)
                    if (itemPosition == 0) {
                        outRect.top = space
                    }
                }
            })
        }
    }

    // Menu values: 1 = send message, 2 = remove member, 3 = leave group
    private fun onSelect(item: SelectorModel, people: RoomMemberModel) {
        // The values match the SelectorModel values built in onMemberClick. Unlike the Enrollment
        // and Coordinators paths, the PersonModel here carries no roomId.
        when (item.value) {
            1 -> {
                ChatActivity.startWithPerson(
                    context = requireActivity(),
                    chatType = MessageGroupType.Person.value,
                    canBack = requireActivity().intent.getBooleanExtra("CAN_BACK", true),
                    peopleModel = PersonModel(
                        id = people.id,
                        name = people.name,
                        imageUrl = people.imageUrl,
                        image = people.image,
                        position = people.position,
                        email = people.email,
                        phone = people.phone,
                        department = people.department
                    ),
                    actionType = groupViewModel.roomInfo?.actionType,
                    headerType = ActionType.getByValue(navArgs.actionCode)
                )
                requireActivity().finish()
            }

            2 -> {
                // The member's name is formatted into the localized warning. The removal runs only
                // if the user confirms.
                ConfirmDialog(
                    title = localizer.getDict("chat_detail_warning_remove_title"),
                    msg = String.format(localizer.getDict("chat_detail_warning_remove_msg"), people.name),
                    positiveTxt = localizer.getDict("chat_confirm"),
                    negativeTxt = localizer.getDict("chat_cancel"),
                    onConfirm = {
                        removeMember(people)
                    }
                ).show(childFragmentManager, ConfirmDialog::class.java.name)
            }

            3 -> {
                ConfirmDialog(
                    title = localizer.getDict("chat_detail_warning_leave_title"),
                    msg = localizer.getDict("chat_detail_warning_leave_msg"),
                    positiveTxt = localizer.getDict("chat_detail_warning_leave_btn"),
                    negativeTxt = localizer.getDict("chat_cancel"),
                    onConfirm = {
                        leaveGroup()
                    }
                ).show(childFragmentManager, ConfirmDialog::class.java.name)
            }
        }
    }

    /**
     * In a group room the removal is local only: every entry with that id is dropped from both
     * group.member and the adapter list, and no request is sent. Otherwise the server is asked to
     * remove that one id (isAdd = -1), and the list reloads when updateResult reports true.
     */
    private fun removeMember(people: RoomMemberModel) {
        if (groupViewModel.isGroupRoom) {
            groupViewModel.group?.member = groupViewModel.group?.member?.filterNot {
                it.id == people.id
            }
            newRoomMemberAdapter.submitList(newRoomMemberAdapter.currentList.filterNot {
                it.id == people.id
            })
        } else {
            memberViewModel.memberRequests.updateRoomMembers(
                UpdateRoomMemberRequest(
                    roomId = groupViewModel.roomId,
                    people = listOf(people.id),
                    isAdd = -1
                )
            )
        }
    }

    /**
     * In a group room, leaving only closes the activity and leaves group.member unchanged.
     * Otherwise the current user's own id is sent for removal, and handleUpdate reloads the list
     * on success.
     */
    private fun leaveGroup() {
        if (groupViewModel.isGroupRoom) {
            requireActivity().finish()
        } else {
            memberViewModel.memberRequests.updateRoomMembers(
                UpdateRoomMemberRequest(
                    roomId = groupViewModel.roomId,
                    people = listOf(currentUser.userId),
                    isAdd = -1
                )
            )
        }
    }

    /**
     * The members already in the room are sent to the picker as a JSON list of PeopleModel. In a
     * group room this is the adapter's whole list, including the current user's entry added by
     * handleAccount. In a paged room it is only snapshot().items, meaning pages already loaded, so
     * members not yet loaded are left out.
     */
    private fun addMemberClick(it: AppCompatImageView) {
        CreateRoomMemberActivity.startForResult(
            context = requireActivity(),
            launcher = resultLauncher,
            roomId = groupViewModel.roomId,
            person = if (groupViewModel.isGroupRoom) {
                Gson().toJson(newRoomMemberAdapter.currentList.map { it.mapToPeople() })
            } else {
                Gson().toJson(memberAdapter.snapshot().items.map { it.mapToPeople() })
            }
        )
    }

    // Receives the members picked in CreateRoomMemberActivity as JSON
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // The MEMBER extra is parsed as a list of PeopleModel. A missing extra or bad JSON
                // gives null, which adds nothing in a group room and sends no request in a paged
                // room.
                val member = it.data?.getStringExtra("MEMBER")?.let {
                    try {
                        val type = object : TypeToken<List<PeopleModel?>?>() {}.type
                        Gson().fromJson<List<PeopleModel>>(it, type)
                    } catch (_: Exception) {
                        null
                    }
                }
                if (groupViewModel.isGroupRoom) {
                    // The new list is the existing members followed by the picked ones, with no
                    // check for ids already in the group. The adapter is not updated directly
                    // here; posting to refreshList is the only signal sent.
                    groupViewModel.group?.member = mutableListOf<PeopleModel>().also {
                        groupViewModel.group?.member?.let { group ->
                            it.addAll(group)
                        }
                        member?.let { people ->
                            it.addAll(people)
                        }
                    }
                    groupViewModel.refreshList.post(currentUser.userId)
                } else {
                    member?.let { people ->
                        memberViewModel.memberRequests.updateRoomMembers(
                            UpdateRoomMemberRequest(
                                roomId = groupViewModel.roomId,
                                people = people.mapNotNull { item -> item.id },
                                isAdd = 1
                            )
                        )
                    }
                }
            }
        }

    /**
     * The group list is rebuilt from scratch each time: first an entry for the current user made
     * from the account data, then every member of group.member. If data is null, the string
     * template turns the name into the literal text "null null".
     */
    private fun handleAccount(data: AccountModel?) {
        newRoomMemberAdapter.submitList(buildList {
            add(
                RoomMemberModel(
                    id = currentUser.userId,
                    name = "${data?.firstName} ${data?.lastName}",
                    position = data?.positionName,
                    department = data?.departmentName,
                    imageUrl = data?.imageUrl,
                    image = data?.image,
                    email = data?.email,
                    phone = data?.phoneNumber
                )
            )
            groupViewModel.group?.member?.let { group ->
                addAll(group.map { it.mapToRoomMembers() })
            }
        })
    }

    private fun handleMember(data: PagingData<RoomMemberModel>?) {
        // A null emission is ignored, so the adapter keeps its last pages.
        if (data == null) return
        // submitData suspends for as long as that PagingData is active, so it runs in a coroutine.
        // Each new submission replaces the previous one.
        lifecycleScope.launch {
            memberAdapter.submitData(data)
        }
    }

    private fun handleUpdate(result: Boolean?) {
        // Only a true result reloads the list, using the same request as the first load. False and
        // null are ignored.
        if (result != null && result) {
            memberViewModel.memberRequests.getRoomMembers(
                RoomMemberRequest(
                    roomId = groupViewModel.roomId,
                    actionCode = navArgs.actionCode
                )
            )
        }
    }
}
