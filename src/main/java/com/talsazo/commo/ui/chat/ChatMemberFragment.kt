/*
 * Shows the members of a chat room from one of two sources and lets the user message, remove or
 * add members, or leave the room. For a chat that does not exist yet (`isNewChat`), the list is
 * built locally from the current account plus `chatMainViewModel.group.member` and shown through
 * `RoomMemberAdapter`. For an existing room, pages come from
 * `ChatMemberViewModel.fetchRoomMembers` into `RoomMemberPaginationAdapter`. Every member change
 * is either written back into the shared group and followed by an account refresh, or sent as an
 * `updateMember` request whose success triggers a fresh fetch.
 */
package com.talsazo.commo.ui.chat

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.paging.PagingData
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.R
import com.talsazo.commo.databinding.FragmentRoomMemberBinding
import com.talsazo.commo.model.mapper.mapToPeople
import com.talsazo.commo.model.mapper.mapToRoomMembers
import com.talsazo.commo.model.request.RoomMemberRequest
import com.talsazo.commo.model.request.UpdateRoomMemberRequest
import com.talsazo.commo.model.ui.PersonModel
import com.talsazo.commo.model.ui.RoomMemberModel
import com.talsazo.commo.model.ui.SelectorModel
import com.talsazo.commo.ui.chat.adapter.RoomMemberAdapter
import com.talsazo.commo.ui.chat.adapter.RoomMemberPaginationAdapter
import com.talsazo.commo.ui.chat.viewmodel.ChatMainViewModel
import com.talsazo.commo.ui.chat.viewmodel.ChatMemberViewModel
import com.talsazo.commo.ui.create.room.CreateRoomMemberActivity
import com.talsazo.commo.ui.dialog.ListSelectorBottomSheetDialog
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.dialog.ConfirmDialog
import com.talsazo.core.model.ui.AccountModel
import com.talsazo.core.model.ui.PeopleModel
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.receiver.ActionType
import app.config.ConfigStore
import dictionary.Dictionary
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatMemberFragment : BaseBindingFragment<FragmentRoomMemberBinding>() {

    private val args : ChatMemberFragmentArgs by navArgs()
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()
    private val chatMainViewModel: ChatMainViewModel by sharedViewModel()
    private val chatMemberViewModel: ChatMemberViewModel by viewModel()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentRoomMemberBinding {
        return FragmentRoomMemberBinding.inflate(
            inflater, container, false
        )
    }

    /**
     * Values of `args.mode`. They pick the toolbar title, are sent as the `type` of
     * `RoomMemberRequest`, and become the receiver `ActionType` when a person chat is opened.
     */
    companion object{
        const val MEMBER = 1
        const val INSTRUCTOR = 2
        const val CONTENT_PROVIDER = 3
    }

    /**
     * Click handler shared by both adapters. Group rooms get a bottom-sheet menu. Enrollment and
     * Coordinators rooms open a one-to-one chat with the tapped member at once. Any other room
     * type ignores the tap.
     */
    private val onItemClick : (RoomMemberModel) -> Unit = { people ->
        when(chatMainViewModel.roomType){
            MessageGroupType.Group -> {
                // Option values: 1 = send message, 2 = remove member, 3 = leave the room
                val options = if(pref.userId == people.id){
                    listOf(SelectorModel(R.drawable.ic_chat_leave, dict.getDict("chat_detail_group_members_menu_leave"), 3 , R.color.global_color_neutral_grey_600))
                }else{
                    listOf(
                        SelectorModel(R.drawable.ic_v2_chat, dict.getDict("chat_detail_group_members_menu_send_msg"), 1, R.color.primary_talsazoRed_500, R.color.primary_talsazoRed_500),
                        SelectorModel(R.drawable.ic_bin, dict.getDict("chat_detail_group_members_menu_remove"), 2 , R.color.global_color_neutral_grey_600)
                    )
                }

                ListSelectorBottomSheetDialog.createDialog(selectorList = options){ option ->
                    when(option.value){
                        1 -> {
                            // Opens a person chat built from the member's fields, forwarding
                            // `CAN_BACK` from the current intent (true when absent). It then
                            // finishes this activity.
                            ChatActivity.startActivity(requireActivity(), MessageGroupType.Person.value, requireActivity().intent.getBooleanExtra("CAN_BACK", true),
                                person = PersonModel(people.id, people.name, people.imageUrl, people.image, people.position, people.email, people.phone, people.department)
                            , senderType = chatMainViewModel.info?.actionType, receiverType = ActionType.getByValue(args.mode))
                            requireActivity().finish()
                        }
                        2 -> {
                            val dialog = ConfirmDialog(
                                titleText = dict.getDict("chat_detail_warning_remove_title"),
                                detail =  String.format(dict.getDict("chat_detail_warning_remove_msg"), people.name.toString()),
                                cancelText = dict.getDict("chat_cancel"),
                                confirmText = dict.getDict("chat_confirm"),
                            ){
                                // A new chat has nothing on the server yet. The member is filtered
                                // out of the shared group into a new list, for example ids [4, 7,
                                // 9] minus 7 gives [4, 9]. The account is then re-fetched so the
                                // account observer rebuilds the list through `prepareMember`.
                                if(chatMainViewModel.isNewChat){
                                    chatMainViewModel.group?.member = chatMainViewModel.group?.member?.filterTo(mutableListOf<PeopleModel>()){p ->
                                        p.id != people.id
                                    }
                                    chatMainViewModel.input.fetchAccount(pref.userId)
                                }else{
                                    // For an existing room, -1 in the request marks a removal. On
                                    // success `handleUpdate` reloads the page.
                                    chatMemberViewModel.input.updateMember(UpdateRoomMemberRequest(chatMainViewModel.messageGroupId, listOf(people.id), -1))
                                }
                            }
                            dialog.show(childFragmentManager, ConfirmDialog::class.java.name)
                        }
                        3 -> {
                            val dialog = ConfirmDialog(
                                titleText = dict.getDict("chat_detail_warning_leave_title"),
                                detail = dict.getDict("chat_detail_warning_leave_msg"),
                                cancelText = dict.getDict("chat_cancel"),
                                confirmText = dict.getDict("chat_detail_warning_leave_btn"),
                            ){
                                // Leaving a chat that was never created just closes the screen. An
                                // existing room sends the user's own id with -1.
                                if(chatMainViewModel.isNewChat){
                                    requireActivity().finish()
                                }else{
                                    chatMemberViewModel.input.updateMember(UpdateRoomMemberRequest(chatMainViewModel.messageGroupId, listOf(pref.userId), -1))
                                }
                            }
                            dialog.show(childFragmentManager, ConfirmDialog::class.java.name)
                        }
                    }
                }.show(childFragmentManager, ListSelectorBottomSheetDialog::class.java.name)
            }
            MessageGroupType.Enrollment -> {
                // Same as the group "send message" path, but the `PersonModel` also carries
                // `chatMainViewModel.enrollment`.
                ChatActivity.startActivity(requireActivity(), MessageGroupType.Person.value, requireActivity().intent.getBooleanExtra("CAN_BACK", true),
                    person = PersonModel(people.id, people.name, people.imageUrl, people.image, people.position, people.email, people.phone, people.department,
                        chatMainViewModel.enrollment
                    )
                    , senderType = chatMainViewModel.info?.actionType, receiverType = ActionType.getByValue(args.mode))
                requireActivity().finish()
            }
            MessageGroupType.Coordinators -> {
                // Like the Enrollment case, but with `chatMainViewModel.content` as the extra
                // field.
                ChatActivity.startActivity(requireActivity(), MessageGroupType.Person.value, requireActivity().intent.getBooleanExtra("CAN_BACK", true),
                    person = PersonModel(people.id, people.name, people.imageUrl, people.image, people.position, people.email, people.phone, people.department,
                        chatMainViewModel.content
                    )
                    , senderType = chatMainViewModel.info?.actionType, receiverType = ActionType.getByValue(args.mode))
                requireActivity().finish()
            }
            else -> {
            }
        }
    }

    /**
     * Adapter for the local new-chat list. It is lazy, so `roomType` and `info` on the shared view
     * model are read only on first use after attach. Enrollment takes `info.actionType` as is,
     * Coordinators maps `info.sender.actionType` through `ActionType.getByValue`, and other room
     * types pass null.
     */
    private val newRoomMemberAdapter : RoomMemberAdapter by lazy {
        val type = when(chatMainViewModel.roomType){
            MessageGroupType.Enrollment -> {
                chatMainViewModel.info?.actionType
            }
            MessageGroupType.Coordinators -> {
                ActionType.getByValue(chatMainViewModel.info?.sender?.actionType)
            }
            else -> null
        }

        RoomMemberAdapter(
            pref,
            chatMainViewModel.roomType,
            args.mode,
            onItemClick,
            type
        )
    }

    /**
     * Paged adapter for existing rooms, with the same `type` choice as `newRoomMemberAdapter`.
     */
    private val roomMemberAdapter : RoomMemberPaginationAdapter by lazy {
        val type = when(chatMainViewModel.roomType){
            MessageGroupType.Enrollment -> {
                chatMainViewModel.info?.actionType
            }
            MessageGroupType.Coordinators -> {
                ActionType.getByValue(chatMainViewModel.info?.sender?.actionType)
            }
            else -> null
        }

        RoomMemberPaginationAdapter(
            pref,
            chatMainViewModel.roomType,
            args.mode,
            onItemClick,
            type
        ).also {
            // The "not found" layout shows only once the source refresh has finished and no rows
            // exist. With 0 items after load it is visible. While the refresh is still loading it
            // stays hidden, even when the list is empty.
            it.addLoadStateListener { loadState ->
                binding.layoutNotFound.isVisible = loadState.source.refresh is LoadState.NotLoading && it.itemCount < 1
            }
        }
    }

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED. The member picker returns its selection as a JSON list
     * under `MEMBER`.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if(it.resultCode == Activity.RESULT_OK){
            val people = it.data?.getStringExtra("MEMBER")?.let{ d ->
                try {
                    val typeToken = object : TypeToken<List<PeopleModel>>() {}.type
                    Gson().fromJson<MutableList<PeopleModel>>(d, typeToken)
                } catch (e: Exception) {
                    null
                }
            }
            // In a new chat, picked members are appended after the existing ones, for example [A,
            // B] plus [C] gives [A, B, C]. The account is then re-fetched to redraw the list. If
            // parsing failed, the existing members are copied back unchanged.
            if(chatMainViewModel.isNewChat){
               chatMainViewModel.group?.member =
                    mutableListOf<PeopleModel>().also { m ->
                        chatMainViewModel.group?.member?.let{ old ->
                            m.addAll(old)
                        }
                        people?.let{ p ->
                            m.addAll(p)
                        }
                   }

                chatMainViewModel.input.fetchAccount(pref.userId)
            }else{
                // In an existing room nothing is sent when parsing failed. Ids that are null are
                // dropped, for example [5, null, 7] becomes [5, 7]. The request uses 1, where
                // removal and leaving use -1.
                people?.let{ p ->
                    chatMemberViewModel.input.updateMember(
                        UpdateRoomMemberRequest(
                            chatMainViewModel.messageGroupId,
                            p.mapNotNullTo(mutableListOf<Int>()) { pp -> pp.id },
                            1
                        )
                    )
                }
            }
        }
    }

    /**
     * Builds the new-chat list. The signed-in user always comes first, named as first plus last
     * name from the account. The group's members follow, mapped to `RoomMemberModel` in their
     * stored order.
     */
    private fun prepareMember(account: AccountModel?) : MutableList<RoomMemberModel>{
        return mutableListOf<RoomMemberModel>().also {
            it.add(
                RoomMemberModel(
                    pref.userId,
                    "${account?.firstName} ${account?.lastName}",
                    account?.positionName,
                    account?.image,
                    account?.imageUrl,
                    account?.email,
                    account?.phoneNumber,
                    account?.departmentName
                )
            )
            chatMainViewModel.group?.member?.let{ m ->
                it.addAll(m.mapTo(mutableListOf<RoomMemberModel>()){ p -> p.mapToRoomMembers() })
            }
        }
    }

    private fun setupRecyclerView(){
        binding.rvRoomDetail.apply {
            // Only one adapter is ever attached, and the choice is fixed for the life of the view.
            adapter = if(chatMainViewModel.isNewChat){
                newRoomMemberAdapter
            }else{
                roomMemberAdapter
            }
            addItemDecoration(object : RecyclerView.ItemDecoration(){
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val margin16 = this@ChatMemberFragment.resources.getDimensionPixelSize(R.dimen.margin_16)
                    outRect.apply {
                        // Only the first adapter position gets a top offset, which spaces the list
                        // from the toolbar without adding gaps between rows.
                        if(parent.getChildAdapterPosition(view) == 0){
                            top = margin16
                        }
                    }
                }
            })
        }
    }

    private fun setupToolbar(){
        val title = when(args.mode){
            MEMBER -> dict.getDict("chat_detail_group_members_title")
            INSTRUCTOR -> dict.getDict("chat_detail_group_instructors_title")
            CONTENT_PROVIDER -> dict.getDict("chat_detail_group_content_providers_title")
            else -> ""
        }

        binding.toolBar.bind(
            activity = requireActivity(),
            iconLeft = {
                setImageResource(R.drawable.ic_chevron_left)
                setOnDelayClickable { requireActivity().onBackPressed() }
                visibility = View.VISIBLE
            },
            iconRight = {
                visibility = if(chatMainViewModel.roomType != MessageGroupType.Group) View.GONE else View.VISIBLE
                setImageResource(R.drawable.ic_create)
                setOnDelayClickable {
                    // Collects the members currently shown and passes them as JSON to the picker.
                    // For an existing room, `snapshot()` contains only the pages loaded so far.
                    val member = if(chatMainViewModel.isNewChat)
                        newRoomMemberAdapter.currentList.mapTo(mutableListOf<PeopleModel>()){ p -> p.mapToPeople() }
                    else
                        roomMemberAdapter.snapshot().items.mapTo(mutableListOf<PeopleModel>()){ p -> p.mapToPeople() }

                    CreateRoomMemberActivity.startActivity(requireActivity(), launcher, chatMainViewModel.messageGroupId, Gson().toJson(member))
                }
            },
            title = title,
            pref = pref)
    }

    override fun getViewModels(): List<BaseViewModel2> {
        return listOf(chatMemberViewModel)
    }

    override fun initView() {
        super.initView()
        setupToolbar()
        setupRecyclerView()
    }

    override fun observer() {
        super.observer()
        // Observers are registered before the first fetch is started. A new chat never fetches
        // from the server; its list comes only from the account observer.
        observe(chatMainViewModel.account, ::handleAccount)
        observe(chatMemberViewModel.members, ::handleMember)
        observe(chatMemberViewModel.updateMember, ::handleUpdate)
        if(!chatMainViewModel.isNewChat){
            chatMemberViewModel.input.fetchRoomMembers(RoomMemberRequest(chatMainViewModel.messageGroupId, type = args.mode))
        }
    }

    private fun handleAccount(accountModel: AccountModel?){
        newRoomMemberAdapter.submitList(prepareMember(accountModel))
    }

    /**
     * `submitData` suspends for as long as that `PagingData` is in use, so it runs in a coroutine.
     * Each new emission replaces the previous one.
     */
    private fun handleMember(pagingData: PagingData<RoomMemberModel>?){
        pagingData?.let{
            lifecycleScope.launch {
                roomMemberAdapter.submitData(it)
            }
        }
    }

    private fun handleUpdate(update: Boolean?){
        // Null or false results are ignored. On success the member page is requested again with
        // the same group id and mode.
        if(update == true){
            chatMemberViewModel.input.fetchRoomMembers(RoomMemberRequest(chatMainViewModel.messageGroupId, type = args.mode))
        }
    }
}
