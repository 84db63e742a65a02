/*
 * Shows one team's description, its paged member list and its paged contact-person list, and lets
 * a member edit the team, add members, mark or unmark contact persons, remove members or leave.
 * initView reads the team id from the host activity's intent and builds the views, and observer
 * binds five view-model streams to handlers before calling fetchData, which asks for the
 * description and both lists. Row menus in either adapter send update or delete requests through
 * the view model; the updateMember and updateContactPerson streams then trigger a refetch of one
 * list, or finish the activity once the user has left. The isUpdate flag, set before opening an
 * edit screen, makes onStart reload everything on return.
 */
package com.talsazo.commo.ui.team

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData

import app.config.ConfigStore
import dictionary.Dictionary

import com.talsazo.commo.R
import com.talsazo.commo.databinding.FragmentTeamDetailBinding
import com.talsazo.commo.model.ui.PersonModel
import com.talsazo.commo.model.ui.SelectorModel
import com.talsazo.commo.ui.chat.ChatActivity
import com.talsazo.commo.ui.create.members.TeamMemberActivity
import com.talsazo.commo.ui.create.team.TeamActivity
import com.talsazo.commo.ui.dialog.ListSelectorBottomSheetDialog
import com.talsazo.commo.ui.team.adapter.MemberAdapter
import com.talsazo.commo.ui.team.viewmodel.TeamDetailViewModel
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.dialog.ConfirmDialog
import com.talsazo.core.model.request.MemberRequest
import com.talsazo.core.model.request.TeamMemberRequest
import com.talsazo.core.model.request.TeamMemberRequest.ContactPerson
import com.talsazo.core.model.ui.CreateTeamModel
import com.talsazo.core.model.ui.MemberModel
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.socket.model.message.MessageGroupType

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import android.text.style.TypefaceSpan

/**
 * Editing controls depend on viewMode, which is only decided once the team description arrives, so
 * they start in their layout defaults.
 */
class TeamDetailFragment : BaseBindingFragment<FragmentTeamDetailBinding>() {

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    private val teamDetailViewModel: TeamDetailViewModel by viewModel()
    /**
     * Kept as the intent string and turned into an Int with toIntOrNull for each request; while
     * null, fetchData and the add-members button do nothing.
     */
    private var idTeam: String? = null
    /**
     * Filled by handleDescTeam and passed to the edit screen and the leave dialog text.
     */
    private var name: String? = null
    private var desc: String? = null
    /**
     * Set before opening another screen; onStart reloads all data once and clears it.
     */
    private var isUpdate = false
    /**
     * True for non-members, in which case add and edit controls are hidden; derived as !isMember
     * in setupMode.
     */
    private var viewMode = true
    /**
     * Read by handleUpdateData to decide between finishing the activity and reloading members;
     * only the leave confirmation sets it true, while remove and contact removal reset it to
     * false.
     */
    private var isLeave = false

    /**
     * Each member row gets one or two options: 1 (make contact person) only if the member is not
     * one yet and chat is enabled, then 4 (leave) on the user's own row or 3 (remove) on anyone
     * else's. For example, the user's own non-contact row with chat enabled offers 1 and 4.
     */
    private val memberAdapter: MemberAdapter by lazy {
        MemberAdapter(userId = pref.userId,
            isContact = false,
            onMore = { member ->
                val listOption = arrayListOf<SelectorModel>()
                if (!member.isContactPerson && pref.isEnabledCommoChat) {
                    listOption.add(SelectorModel(R.drawable.ic_contact_person, dict.getDict("directory_team_members_menu_add_contact"), 1, R.color.global_color_neutral_grey_600))
                }
                if (member.accountId == pref.userId) {
                    listOption.add(SelectorModel(R.drawable.ic_chat_leave, dict.getDict("directory_team_members_menu_leave"), 4, R.color.global_color_neutral_grey_600))
                } else {
                    listOption.add(SelectorModel(R.drawable.ic_bin, dict.getDict("directory_team_members_menu_remove_member"), 3, R.color.global_color_neutral_grey_600))
                }
                val dialog = ListSelectorBottomSheetDialog.createDialog(selectorList = listOption) { model ->
                    when (model.value) {
                        1 -> {
                            // The row is changed locally and redrawn before the request is sent,
                            // so the list shows the new state without waiting for a reload.
                            member.isContactPerson = true
                            memberAdapter.updateMember(member)
                            teamDetailViewModel.input.updateMember(TeamMemberRequest(teamId = idTeam?.toIntOrNull(), teamAccountId = member.id, contactPerson = ContactPerson(true)))
                        }
                        3 -> {
                            val title = dict.getDict("directory_team_dialog_remove_title")
                            val message = if (member.isContactPerson) {
                                // The template may carry both a format specifier and a "{1}"
                                // placeholder; both are filled with the member's name.
                                String.format(dict.getDict("directory_team_dialog_remove_detail_with_contact"), member.name).replace("{1}", member.name)
                            } else {
                                String.format(dict.getDict("directory_team_dialog_remove_detail"), member.name)
                            }
                            ConfirmDialog(titleText = title, detail = message, cancelText = dict.getDict("chat_cancel"), confirmText = dict.getDict("chat_confirm"), onConfirmClick = {
                                isLeave = false
                                teamDetailViewModel.input.deleteMember(TeamMemberRequest(teamId = idTeam?.toIntOrNull(), teamAccountId = member.id))
                            }).show(parentFragmentManager, ConfirmDialog::class.java.name)
                        }
                        4 -> {
                            val title = dict.getDict("directory_team_dialog_leave_title")
                            // A single row in the adapter means only the leaving user is listed,
                            // so the text saying the team will be removed is chosen.
                            val message = if (memberAdapter.itemCount == 1) {
                                String.format(dict.getDict("directory_team_dialog_leave_detail_and_remove_team"), "$name")
                            } else {
                                String.format(dict.getDict("directory_team_dialog_leave_detail"), "$name")
                            }
                            ConfirmDialog(titleText = title, detail = message, cancelText = dict.getDict("chat_cancel"), confirmText = dict.getDict("chat_confirm"), onConfirmClick = {
                                isLeave = true
                                teamDetailViewModel.input.deleteMember(TeamMemberRequest(teamId = idTeam?.toIntOrNull(), teamAccountId = member.id))
                            }).show(parentFragmentManager, ConfirmDialog::class.java.name)
                        }
                        else -> Unit
                    }
                }
                dialog.show(childFragmentManager, ListSelectorBottomSheetDialog::class.java.name)
            }
        )
    }

    /**
     * Rows here open a one-to-one chat with that person and then close the host activity; the menu
     * offers only value 2, removing the contact-person mark.
     */
    private val contactAdapter by lazy {
        MemberAdapter(
            userId = pref.userId,
            isContact = true,
            onContact = {
                ChatActivity.startActivity(requireActivity(), MessageGroupType.Person.value, false, PersonModel(it.accountId, it.name, it.image, it.key, it.positionName, it.email, null, null))
                requireActivity().finish()
            },
            onMore = { member ->
                ListSelectorBottomSheetDialog.createDialog(
                    selectorList = listOf(
                        SelectorModel(
                            R.drawable.ic_bin,
                            dict.getDict("directory_team_members_menu_remove_contact"),
                            2, R.color.global_color_neutral_grey_600
                        )
                    )
                ) { model ->
                    if (model.value == 2) {
                        val title = dict.getDict("directory_team_dialog_contact_title")
                        val message = String.format(dict.getDict("directory_team_dialog_contact_detail"), member.name)
                        ConfirmDialog(title, message, cancelText = dict.getDict("chat_cancel"), confirmText = dict.getDict("chat_confirm"), onConfirmClick = {
                            isLeave = false
                            member.isContactPerson = false
                            memberAdapter.updateMember(member)
                            teamDetailViewModel.input.updateMember(TeamMemberRequest(teamId = idTeam?.toIntOrNull(), teamAccountId = member.id, contactPerson = ContactPerson(false)))
                        }).show(parentFragmentManager, ConfirmDialog::class.java.name)
                    }
                }.show(childFragmentManager, ListSelectorBottomSheetDialog::class.java.name)
            }
        )
    }

    override fun getViewBinding(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): FragmentTeamDetailBinding {
        return FragmentTeamDetailBinding.inflate(inflater, viewGroup, false)
    }

    override fun getViewModels(): List<BaseViewModel2> {
        return arrayListOf(teamDetailViewModel)
    }

    /**
     * The team id is read first so every later setup step and fetch can use it.
     */
    override fun initView() {
        idTeam = requireActivity().intent.getStringExtra("ID")
        super.initView()
        initBar()
        initLayout()
        setupAdapter()
        setupButton()
    }

    override fun observer() {
        super.observer()
        with(teamDetailViewModel) {
            observe(teams, ::handleDescTeam)
            observe(member, ::handleMember)
            observe(contact, ::handleContact)
            observe(updateMember, ::handleUpdateData)
            observe(updateContactPerson, ::handleUpdateContactPerson)
        }
        // Called after all handlers are bound, so the results of the three requests reach them.
        fetchData()
    }

    private fun setupAdapter() = with(binding) {
        rvMembers.adapter = memberAdapter.apply {
            // The else branch only runs with at least one loaded item, so last() always has an
            // element; the count comes from that item's countAllMember rather than itemCount.
            addLoadStateListener { state ->
                if (state.source.refresh is LoadState.NotLoading && itemCount < 1) {
                    tvCountMembers.text = "${0} ${dict.getDictWithChoice("chat_member_unit", 0)}"
                } else if (state.source.refresh is LoadState.NotLoading) {
                    val count = memberAdapter.snapshot().items.last().countAllMember
                    // Plural choice 1 is used only above one member: a count of 3 gives choice 1,
                    // a count of 1 or a null count gives choice 0.
                    tvCountMembers.text = if ((count?: 0) > 1) {
                        "${count?: 0} ${dict.getDictWithChoice("chat_member_unit", 1)}"
                    } else {
                        "${count?: 0} ${dict.getDictWithChoice("chat_member_unit", 0)}"
                    }
                }
            }
        }
        rvContact.adapter = contactAdapter.apply {
            // After a finished refresh, an empty contact list swaps the list for the empty-state
            // layout, and any rows swap it back.
            addLoadStateListener { state ->
                if (state.source.refresh is LoadState.NotLoading && itemCount < 1) {
                    layoutContactPersonEmpty.visibility = View.VISIBLE
                    rvContact.visibility = View.GONE
                } else if (state.source.refresh is LoadState.NotLoading) {
                    layoutContactPersonEmpty.visibility = View.GONE
                    rvContact.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Both buttons take the configured primary color for text and icon but a fixed red resource
     * for the outline.
     */
    private fun setupButton() = with(binding) {
        btnAddDesc.apply {
            setTextColorExt(pref.globalColorPrimary)
            iconTint = ColorStateList.valueOf(Color.parseColor(pref.globalColorPrimary))
            strokeColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.primary_talsazoRed_200))
            setOnDelayClickable {
                isUpdate = true
                // Opens the same edit screen as the toolbar's right button, with the current name
                // and description.
                TeamActivity.startActivity(requireActivity(), idTeam, name, desc, true)
            }
        }

        btnAddMemBers.apply {
            setTextColorExt(pref.globalColorPrimary)
            iconTint = ColorStateList.valueOf(Color.parseColor(pref.globalColorPrimary))
            strokeColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.primary_talsazoRed_200))
            setOnDelayClickable {
                isUpdate = true
                idTeam?.let {
                    TeamMemberActivity.startActivity(requireActivity(), it)
                }
            }
        }
    }

    /**
     * Non-members get viewMode true: the add buttons are removed from layout, the edit icon is
     * made invisible but keeps its space, and both adapters are told the mode.
     */
    private fun setupMode(data: CreateTeamModel) = with(binding) {
        viewMode = !data.isMember
        btnAddDesc.isVisible = !viewMode
        btnAddMemBers.isVisible = !viewMode
        layoutBar.btnRight.isInvisible = viewMode
        contactAdapter.setViewMode(viewMode)
        memberAdapter.setViewMode(viewMode)
    }


    /**
     * Two member fetches go out: one plain for the member list and one with isContactPerson = true
     * for the contact list.
     */
    private fun fetchData() = idTeam?.let {
        teamDetailViewModel.input.fetchDescTeam(it)
        teamDetailViewModel.input.fetchMember(MemberRequest(id = it))
        teamDetailViewModel.input.fetchMember(MemberRequest(id = it, isContactPerson = true))
    }

    private fun initBar() = with(binding) {
        layoutBar.btnLeft.apply {
            isVisible = true
            setImageResource(R.drawable.ic_chevron_left)
            setImageTintListExt(pref.getHeaderTextColor)
            setOnDelayClickable {
                // Delegates to the activity's back handling instead of popping this fragment
                // directly.
                requireActivity().onBackPressed()
            }
        }
        layoutBar.btnRight.apply {
            setImageResource(R.drawable.ic_team_detail_edit)
            setImageTintListExt(pref.getHeaderTextColor)
            setOnDelayClickable {
                isUpdate = true
                TeamActivity.startActivity(requireActivity(), idTeam, name, desc, true)
            }
        }

        layoutBar.tvTitle.setTextColorExt(pref.getHeaderTextColor)
        setToolBar(layoutBar.layoutToolbar)
    }

    private fun initLayout() = with(binding) {
        tvDescTitle.text = dict.getDict("directory_team_detail_desc")
        tvContactPerson.text = dict.getDict("directory_team_detail_contact_person")
        tvNoDescTitle.text = dict.getDict("directory_team_detail_desc_empty_title")
        tvNoDescDetail.text = dict.getDict("directory_team_detail_desc_empty_body")
        btnAddDesc.text = dict.getDict("directory_team_detail_desc_create_button")
        tvNoContractPerson.text = dict.getDict("directory_team_detail_contact_person_empty")
        tvMemBers.text = dict.getDict("directory_team_detail_team_members")
        tvMembersTitle.text = dict.getDict("directory_team_detail_members")
        // The contact-person section appears only when chat is enabled, matching the add-contact
        // menu option, which also requires it.
        layoutContactPerson.isVisible = pref.isEnabledCommoChat
    }

    /**
     * A null description is ignored entirely, including setupMode, so the view mode stays as it
     * was.
     */
    private fun handleDescTeam(data: CreateTeamModel?) = with(binding) {
        data?.let {
            this@TeamDetailFragment.name = data.name ?: ""
            desc = data.desc ?: ""
            layoutBar.tvTitle.text = data.name
            if (data.desc.isNullOrEmpty()) {
                layoutDescNotFound.isVisible = true
                tvDesc.text = ""
            } else {
                layoutDescNotFound.isVisible = false
                val descText = desc.orEmpty()
                // Text of exactly 500 characters is shown whole; only longer text is cut.
                if (descText.length > 500) {
                    // Cut long descriptions and append a clickable, bold "see more" label
                    val seeMore = StringBuilder(descText).replace(500, descText.length, dict.getDict("directory_team_detail_desc_see_more"))
                    val spannableString = SpannableString(seeMore)

                    val clickableSpan = object : ClickableSpan() {
                        override fun onClick(view: View) {
                            val bundle = bundleOf("desc" to descText)
                            // The full uncut description is passed on to the description screen.
                            navigateWithAction(R.id.action_teamDetailFragment_to_descFragment, bundle)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // Keeps the clickable label without the default link underline.
                            ds.isUnderlineText = false
                        }
                    }
                    val typeface = ResourcesCompat.getFont(requireContext(), R.font.db_heaventrounded_bd)
                    // Both spans cover index 503 to the end, that is, the label apart from its
                    // first three characters.
                    spannableString.setSpan(TypefaceSpan(typeface), 503, seeMore.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableString.setSpan(clickableSpan, 503, seeMore.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvDesc.text = spannableString
                    // Without LinkMovementMethod the TextView would not send taps to the
                    // ClickableSpan; the transparent highlight hides the tap color.
                    tvDesc.movementMethod = LinkMovementMethod.getInstance()
                    tvDesc.highlightColor = Color.TRANSPARENT
                } else {
                    tvDesc.text = descText
                }

            }
            setupMode(it)
        }
    }

    private fun handleMember(data: PagingData<MemberModel>?) {
        // submitData suspends, so it runs in a coroutine tied to the fragment's lifecycle; null
        // data is skipped.
        lifecycleScope.launch {
            data?.let { memberAdapter.submitData(it) }
        }
    }

    private fun handleContact(data: PagingData<MemberModel>?) {
        lifecycleScope.launch {
            data?.let { contactAdapter.submitData(it) }
        }
    }


    private fun handleUpdateData(data: Unit?) {
        // Checked before data, so after leaving the activity finishes even if the result is null.
        if (isLeave) {
            requireActivity().finish()
            return
        }

        data?.let {
            // Only the plain member list is reloaded here; contact rows are refreshed through
            // handleUpdateContactPerson.
            idTeam?.let { teamDetailViewModel.input.fetchMember(MemberRequest(id = it)) }
        }
    }

    private fun handleUpdateContactPerson(data: Unit?) {
        data?.let {
            // Reloads only the contact list, using the same request fetchData sends for it.
            idTeam?.let { teamDetailViewModel.input.fetchMember(MemberRequest(id = it, isContactPerson = true)) }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs after returning from the edit or add-members screen; the flag is cleared so later
        // restarts do not fetch again.
        if (isUpdate) {
            fetchData()
            isUpdate = false
        }
    }
}
