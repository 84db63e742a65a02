/*
 * Shows an organization as one scrolling list: parent entries, the entry marked for detail, and a
 * paged list of children with a load-more footer. initView reads the id from the activity intent
 * and builds the combined adapter. observer relies on that id being set: it subscribes to the view
 * model's parents and children streams and then asks for both. Parents arrive as a plain list that
 * handleOrganization splits between two adapters, while children arrive as PagingData for the
 * paging adapter. Selecting a parent or child reopens this screen for that id; selecting the
 * detail entry opens a chat or the user's own profile.
 */
package com.talsazo.commo.ui.organization

import loadstate.LoadMoreStateAdapter
import app.config.ConfigStore
import dictionary.Dictionary
import facade.AppFacade
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import com.talsazo.commo.R
import com.talsazo.commo.databinding.FragmentOrganizationBinding
import com.talsazo.commo.model.ui.PersonModel
import com.talsazo.commo.ui.chat.ChatActivity
import com.talsazo.commo.ui.organization.adapter.ChildrenAdapter
import com.talsazo.commo.ui.organization.adapter.OrganizationAdapter
import com.talsazo.commo.ui.organization.viewmodel.OrganizationViewModel
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel
import com.talsazo.core.model.request.OrganizationRequest
import com.talsazo.core.model.ui.OrganizationModel
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.socket.model.message.MessageGroupType
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrganizationFragment : BaseBindingFragment<FragmentOrganizationBinding>() {

    private val organizationViewModel: OrganizationViewModel by viewModel()
    private val appFacade: AppFacade by inject()

    /**
     * Stays empty until initView reads the intent extra; while it is empty, observer issues no
     * fetch.
     */
    private var id = ""

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    private val parentAdapter: OrganizationAdapter by lazy {
        // Selecting a parent starts a fresh OrganizationActivity for its id and finishes this one,
        // so moving up the tree replaces the screen instead of stacking it.
        OrganizationAdapter(userId = pref.userId, pref = pref, dict = dict, onItemSelected = {
            OrganizationActivity.startActivity(requireActivity(), it.id.toString())
            requireActivity().finish()
        }, onShowDefault = {
            if (it) {
                // The adapter reports true through onShowDefault; the list then jumps back to its
                // first row.
                binding.rvOrganization.scrollToPosition(0)
            }
        })
    }

    private val childrenAdapter: ChildrenAdapter by lazy {
        // Children navigate the same way as parents: a new screen for the child's id replaces this
        // one.
        ChildrenAdapter(userId = pref.userId, pref = pref, dict = dict, onItemSelected = {
            OrganizationActivity.startActivity(requireActivity(), it.id.toString())
            requireActivity().finish()
        })
    }

    // Tapping another member opens a chat with them; tapping the user themselves opens their profile.
    private val selfAdapter: OrganizationAdapter by lazy {
        OrganizationAdapter(userId = pref.userId, pref = pref, dict = dict, onItemSelected = {
            if (pref.userId != it.id) {
                ChatActivity.startActivity(
                    activity = requireActivity(),
                    roomType = MessageGroupType.Person.value,
                    canBack = false,
                    person = PersonModel(
                        it.id,
                        it.name,
                        it.image,
                        it.key,
                        it.positionName,
                        it.email,
                        it.phoneNumber,
                        it.departmentName
                    )
                )
                // The organization screen is closed once the chat is opened.
                requireActivity().finish()
            } else {
                appFacade.openMyProfileWebViewActivity(requireActivity())
            }

        }, onShowDefault = null)
    }

    /**
     * Used only as the footer of childrenAdapter, so it reflects the load state of the paged
     * children.
     */
    private val loadMoreStateAdapter: LoadMoreStateAdapter by lazy {
        LoadMoreStateAdapter()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentOrganizationBinding {
        return FragmentOrganizationBinding.inflate(inflater, container, false)
    }

    private fun handleChildren(pagingData: PagingData<OrganizationModel>?) {
        // submitData suspends, so it runs in a coroutine tied to this fragment's lifecycle; a null
        // value submits nothing.
        lifecycleScope.launch {
            pagingData?.let { childrenAdapter.submitData(it) }
        }
    }

    private fun handleOrganization(
        data: List<OrganizationModel>?
    ) {
        data?.let { list ->
            val mapParent = list.filter { it.isShowDetail.not() }
            val mapSelf = list.filter { it.isShowDetail }
            parentAdapter.addAll(mapParent)
            parentAdapter.setNameSelfOrganization(mapSelf.firstOrNull()?.name ?: "")
            selfAdapter.addAll(mapSelf)
        }
    }

    private fun initBar() {
        binding.layoutBar.ivBack.apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_chevron_left)
            setImageTintListExt(pref.getHeaderTextColor)
            setOnDelayClickable {
                // The back arrow goes through the activity's back handling instead of finishing it
                // directly.
                requireActivity().onBackPressed()
            }
        }
        binding.layoutBar.tvTitle.apply {
            text = dict.getDict("organization_title")
            setTextColorExt(pref.getHeaderTextColor)
        }
        setToolBar(binding.layoutBar.layoutToolbar)
    }

    private fun setupAdapter() {
        // Sections appear in this order: parents first, then the detail entry, then the children
        // followed by their load-state footer.
        binding.rvOrganization.adapter =
            ConcatAdapter(
                parentAdapter,
                selfAdapter,
                childrenAdapter.withLoadStateFooter(loadMoreStateAdapter)
            )
    }

    override fun getViewModels(): List<BaseViewModel> {
        return listOf(organizationViewModel)
    }

    override fun initView() {
        super.initView()
        // A missing or null extra becomes an empty string, and observer then skips both fetches.
        id = requireActivity().intent.getStringExtra(OrganizationActivity.ID) ?: ""
        initBar()
        setupAdapter()
    }

    override fun observer() {
        super.observer()
        with(organizationViewModel) {
            observe(parents, ::handleOrganization)
            observe(children, ::handleChildren)

            // Both requests use the id set in initView, and the observers above are attached
            // before the fetches are issued. Without an id there is nothing to fetch.
            if (id.isEmpty()) return
            // Parents and children are requested separately with the same id and are delivered to
            // their own observers.
            input.fetchOrganization(
                OrganizationRequest(
                    id = id
                )
            )
            input.fetchChildren(
                OrganizationRequest(
                    id = id
                )
            )
        }
    }

}
