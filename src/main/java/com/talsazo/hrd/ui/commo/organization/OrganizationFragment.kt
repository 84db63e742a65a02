/*
 * Shows an organization screen as one scrolling list built from three stacked adapters: entries
 * without details, entries with details, and a paged member list. initView reads the organization
 * id from the host activity's intent, and bindViewModel then uses it to start paging requests. The
 * view model's flat organizationData list is split by isShowDetail between the first two adapters,
 * while childrenData paging feeds the member adapter. Taps either reopen OrganizationActivity for
 * another id and finish this one, or open a chat or the user's own profile.
 */
package com.talsazo.hrd.ui.commo.organization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import com.talsazo.core.base.BaseFragment
import com.talsazo.core.base.ViewModelHolder
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.setOnSingleClick
import com.talsazo.core.utils.extension.tintIcon
import com.talsazo.core.utils.extension.tintText
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.request.om.OrganizationRequest
import com.talsazo.hrd.data.model.ui.OrganizationModel
import com.talsazo.hrd.data.model.ui.PersonModel
import com.talsazo.hrd.ui.commo.chat.ChatActivity
import com.talsazo.hrd.ui.commo.organization.adapter.MemberAdapter
import com.talsazo.hrd.ui.commo.organization.adapter.OrganizationAdapter
import com.talsazo.hrd.ui.commo.organization.viewmodel.OrganizationViewModel
import com.talsazo.hrd.ui.main.content.minor.myprofile.profilewebview.MyProfileWebViewActivity
import com.talsazo.socket.model.message.MessageGroupType
import app.config.ConfigStore as AppConfig
import com.talsazo.commo.databinding.FragmentOrganizationBinding
import decoration.RecyclerDecoration
import kotlinx.coroutines.launch
import dictionary.Dictionary as StringResources
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import repository.OrganizationRepository

class OrganizationFragment : BaseFragment<FragmentOrganizationBinding>() {

    private val viewModel: OrganizationViewModel by viewModel()
    private val repository: OrganizationRepository by inject()
    /**
     * Empty until initView fills it; bindViewModel builds its requests from this value, so
     * initView must run first.
     */
    private var organizationId: String = ""
    private val userInfo by inject<AppConfig>()
    private val preferences by inject<StringResources>()
    /**
     * The first callback replaces the current screen: it starts OrganizationActivity for the
     * tapped entry's id and finishes this activity.
     */
    private val organizationAdapter by lazy {
        OrganizationAdapter(
            userInfo.userId,
            userInfo,
            preferences,
            {
                OrganizationActivity.start(requireActivity(), it.id.toString())
                requireActivity().finish()
            },
            {
                // The second callback receives a flag, and only a true value triggers u1(0) on the
                // list.
                if (it) {
                    binding.recyclerView.u1(0)
                }
            }
        )
    }
    /**
     * Member taps navigate like organization taps, starting OrganizationActivity with the member's
     * id and finishing this activity.
     */
    private val memberAdapter by lazy {
        MemberAdapter(
            userInfo.userId,
            userInfo,
            preferences
        ) {
            OrganizationActivity.start(requireActivity(), it.id.toString())
            requireActivity().finish()
        }
    }
    /**
     * Used for the detailed entries; it passes null for the second callback, so it has no scroll
     * hook.
     */
    private val childAdapter by lazy {
        OrganizationAdapter(
            userInfo.userId,
            userInfo,
            preferences,
            {
                // A tapped entry that is the signed-in user opens the profile screen and keeps
                // this activity. Any other entry is mapped to a PersonModel, opens a direct chat,
                // and finishes this activity.
                if (userInfo.userId != it.id) {
                    ChatActivity.startWithPerson(
                        requireActivity(), MessageGroupType.Person.value,
                        false, PersonModel(
                            id = it.id,
                            name = it.name,
                            avatarUrl = it.image,
                            key = it.key,
                            position = it.positionName,
                            email = it.email,
                            phone = it.phoneNumber,
                            department = it.departmentName
                        )
                    )
                    requireActivity().finish()
                } else {
                    MyProfileWebViewActivity.start(requireActivity())
                }
            },
            null
        )
    }

    private val decoration by lazy {
        RecyclerDecoration()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentOrganizationBinding {
        return FragmentOrganizationBinding.inflate(inflater, container, false)
    }

    override fun getPages(): List<ViewModelHolder> {
        return listOf(viewModel)
    }

    override fun initView() {
        super.initView()
        // Reads the "ID" extra that OrganizationActivity.start is given by the tap handlers above.
        organizationId = requireActivity().intent.getStringExtra("ID").toString()
        setupToolbar()
        setupRecyclerView()
    }

    override fun bindViewModel() {
        super.bindViewModel()
        observe(viewModel.organizationData, ::handleOrganization)
        observe(viewModel.childrenData, ::handleChildren)
        // Both calls use the same request for organizationId: load first, then refresh.
        viewModel.pager.load(OrganizationRequest(organizationId))
        viewModel.pager.refresh(OrganizationRequest(organizationId))
    }

    private fun handleChildren(list: PagingData<OrganizationModel>?) {
        // submitData runs inside a coroutine tied to the fragment's lifecycle. A null emission is
        // ignored, so the member adapter keeps its current data.
        lifecycleScope.launch {
            list?.let {
                memberAdapter.submitData(it)
            }
        }
    }

    /**
     * Each pass keeps the original order. For example, [A(no detail), B(detail), C(no detail)]
     * gives organizations [A, C], childrens [B], and header "B". A null list changes nothing.
     */
    private fun handleOrganization(list: List<OrganizationModel>?) {
        list?.let {
            // Entries shown without details
            val organizations = arrayListOf<OrganizationModel>()
            for (item in list) {
                if (item.isShowDetail.not()) {
                    organizations.add(item)
                }
            }

            // Entries shown with details
            val childrens = arrayListOf<OrganizationModel>()
            for (item in list) {
                if (item.isShowDetail) {
                    childrens.add(item)
                }
            }

            organizationAdapter.submitList(organizations)

            // The first detailed entry's name becomes the header, or "" when there is no detailed
            // entry or its name is null.
            organizationAdapter.setHeader(childrens.firstOrNull()?.name ?: "")
            childAdapter.submitList(childrens)
        }
    }

    private fun setupToolbar() {
        with(binding.layoutBar) {
            ivBack.visibility = View.VISIBLE
            ivBack.setImageResource(R.drawable.ic_back)
            ivBack.tintIcon(userInfo.themeColor)
            ivBack.setOnSingleClick {
                requireActivity().onBackPressed()
            }
            // The title is looked up by key from the injected string resources.
            tvTitle.text = preferences.getString("organization_title")
            tvTitle.tintText(userInfo.themeColor)
            applyToolbarInsets(layoutToolbar)
        }
    }

    private fun setupRecyclerView() {
        // The adapter order sets the on-screen order: entries without details, then detailed
        // entries, then members. Only memberAdapter is passed through Z with the decoration.
        binding.recyclerView.adapter =
            ConcatAdapter(organizationAdapter, childAdapter, memberAdapter.Z(decoration))
    }
}
