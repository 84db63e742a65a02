/*
 * Lists the room members that match a mention in a dialog that cannot be cancelled, and lets the
 * user pick one to message. initView sets the title, attaches a paging adapter and then asks
 * ChatMemberViewModel for members of the given message group. Each page of members is submitted to
 * the adapter against the dialog's lifecycle. Picking a row passes that member to sendMessage and
 * closes the dialog.
 */
package com.talsazo.commo.ui.mention

import androidx.paging.PagingData
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.commo.databinding.DialogMentionListDetailBinding
import com.talsazo.commo.model.request.RoomMemberRequest
import com.talsazo.commo.model.ui.MentionModel
import com.talsazo.commo.model.ui.RoomMemberModel
import com.talsazo.commo.ui.chat.viewmodel.ChatMemberViewModel
import com.talsazo.commo.ui.mention.adapter.MentionDetailAdapter
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.uppercaseFirst
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MentionListDetailDialog(
    private val messageGroupId: Int?,
    private val mention: MentionModel,
    private val sendMessage: (RoomMemberModel) -> Unit
) :
    BaseBindingDialogFragment<DialogMentionListDetailBinding>() {

    private val chatMemberViewModel: ChatMemberViewModel by viewModel()
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    override fun getViewBinding() = DialogMentionListDetailBinding.inflate(layoutInflater)

    /**
     * The adapter is created on first use in setupRecycleView. A row click sends the member and
     * then dismisses.
     */
    private val adapter by lazy {
        MentionDetailAdapter(pref) {
            sendMessage(it)
            dismiss()
        }
    }

    /**
     * A null emission is ignored. Otherwise the paging data is submitted against the dialog's
     * lifecycle.
     */
    private fun handleMember(data: PagingData<@JvmSuppressWildcards RoomMemberModel>?) {
        data?.let { adapter.submitData(lifecycle, it) }
    }

    private fun observer() {
        chatMemberViewModel.run {
            // The members observer is attached before the fetch request is made.
            this@MentionListDetailDialog.observe(members, ::handleMember)
            // The mention kind maps to a member type code: Instructor gives 2, ContentProvider
            // gives 3, and any other kind gives 1. For example, a ContentProvider mention requests
            // type 3. A null messageGroupId is passed through unchanged.
            input.fetchRoomMembers(
                roomMemberRequest = RoomMemberRequest(
                    messageGroupId,
                    type = when (mention) {
                        is MentionModel.Instructor -> 2
                        is MentionModel.ContentProvider -> 3
                        else -> 1
                    },
                )
            )
        }
    }


    private fun setupBody() = binding.run {
        // mention.name is used as a dictionary key with choice count 1, and the result has its
        // first letter uppercased.
        tvName.text = dict.getDictWithChoice(mention.name, 1).uppercaseFirst()
        btnClose.apply { setOnClickListener { dismiss() } }
    }

    private fun setupRecycleView() = binding.run {
        rvMention.adapter = adapter
    }

    override fun initView() {
        super.initView()
        isCancelable = false
        setupBody()
        setupRecycleView()
        observer()
    }
}
