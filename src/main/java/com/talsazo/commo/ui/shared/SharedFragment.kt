/*
 * Shows a paged list of the messages shared in one message group: a vertical list for files and
 * links, and a four-column grid for everything else. `initView` reads the shared type and group id
 * from the host activity's intent, then builds the toolbar title and the list layout from that
 * type. `observer` subscribes to the view model's paged results and room events, then asks for the
 * first fetch using the fields read in `initView`. Tapping a file or link opens its URL, while
 * tapping any other item opens a preview over the loaded items. A room event showing that the
 * current user left closes the activity.
 */
package com.talsazo.commo.ui.shared

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.commo.R
import com.talsazo.commo.databinding.FragmentSharedBinding
import com.talsazo.commo.model.request.SharedRequest
import com.talsazo.commo.model.ui.SharedType
import com.talsazo.commo.ui.preview.PreviewActivity
import com.talsazo.commo.ui.shared.adapter.SharedAdapter
import com.talsazo.commo.ui.shared.viewmodel.SharedViewModel
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.getUriFromUrl
import com.talsazo.core.utils.extension.launchInScope
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.openUrl
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageType
import com.talsazo.socket.model.room.MessageGroupPayload
import dictionary.Dictionary
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SharedFragment : BaseBindingFragment<FragmentSharedBinding>() {

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    private val sharedViewModel: SharedViewModel by viewModel()

    /**
     * Stays null when the intent gives no usable shared type. Each use falls back to Media
     * behaviour, either through `?:` or through the `else` branch of a `when`.
     */
    private var type: SharedType? = null
    /**
     * Is -1 when the intent has no group id extra, because that is the default passed to
     * `getIntExtra`.
     */
    private var messageGroupId: Int? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSharedBinding {
        return FragmentSharedBinding.inflate(inflater, container, false)
    }

    override fun getViewModels(): List<BaseViewModel2> {
        return listOf(sharedViewModel)
    }

    override fun initView() {
        super.initView()
        val intent = requireActivity().intent
        type = SharedType.getByValue(intent.getStringExtra("SHARED_TYPE"))
        messageGroupId = intent?.getIntExtra("MESSAGE_GROUP_ID", -1)

        setupToolbar()
        setupRecyclerView()
    }

    override fun observer() {
        super.observer()
        // Paged results go to the adapter, and room event batches go to the leave check.
        observe(sharedViewModel.shared, ::handleShared)
        sharedViewModel.messagePayloads.launchInScope(lifecycleScope) { handleMessageGroup(it) }

        // Runs after both subscriptions, so the first results have a listener to reach.
        sharedViewModel.input.fetchSharedByType(
            SharedRequest(
            messageGroupId = messageGroupId,
            type = type ?: SharedType.Media
        )
        )
    }

    // Closes the screen once the current user has left the room.
    private fun handleMessageGroup(messageGroupPayload: MessageGroupPayload?) {
        // Does nothing when the batch or its payload list is null.
        messageGroupPayload?.messagePayloads?.apply {
            for (messagePayload in this) {
                if (messagePayload.type == MessageType.RoomLeave.value) {
                    messagePayload.owner?.apply {
                        if (omId == pref.userId) {
                            requireActivity().finish()
                            // `apply` is inline, so this returns from the whole function. The
                            // activity is finished at most once per batch.
                            return
                        }
                    }
                }
            }

            // This second pass only runs when no single-leave entry in the batch matched the
            // current user.
            for (messagePayload in this) {
                if (messagePayload.type == MessageType.RoomLeaveMultiple.value) {
                    messagePayload.payload?.apply {
                        if (senderIdList?.contains(pref.userId) == true) {
                            requireActivity().finish()
                            return
                        }
                    }
                }
            }
        }
    }

    private fun handleShared(pagingData: PagingData<MessagePayload>?) {
        // `submitData` suspends, so it runs in a coroutine tied to the fragment's lifecycle. Null
        // emissions are ignored.
        lifecycleScope.launch {
            pagingData?.let {
                adapter.submitData(it)
            }
        }
    }

    /**
     * Built lazily, on first use in `setupRecyclerView`, after `type` is set. Building it earlier
     * would fix the item type at Media. The click lambda reads `type` again at click time.
     */
    private val adapter: SharedAdapter by lazy {
        SharedAdapter(type ?: SharedType.Media) { content, position ->
            when (type) {
                SharedType.File, SharedType.Link -> {
                    content?.apply {
                        url?.let {
                            // Opens nothing when the item has no URL or the URL gives no Uri.
                            it.getUriFromUrl()?.let { uri -> requireActivity().openUrl(uri) }
                        }
                    }
                }

                else -> {
                    // Passes every item in the adapter's current snapshot, with the tapped
                    // position. Each item becomes a triple: the message type (Image when missing),
                    // the file name, and a nested triple of null, the thumbnail URL and the
                    // thumbnail key.
                    PreviewActivity.startActivity(
                        requireActivity(),
                        adapter.snapshot().items.map {
                            Triple(
                                it.payload?.type ?: MessageType.Image.value,
                                it.payload?.fileName,
                                Triple(null, it.payload?.media?.thumbnail?.url, it.payload?.media?.thumbnail?.key)
                            )
                        },
                        position
                    )
                }
            }
        }
    }

    private fun setupRecyclerView() {
        when (type) {
            SharedType.File, SharedType.Link -> {
                // Lists use no side padding. Only the first item gets a top offset.
                binding.rvShared.setPadding(0, 0, 0, 0)
                binding.rvShared.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        val paddingSize16 =
                            resources.getDimensionPixelSize(R.dimen.margin_16)

                        if (parent.getChildAdapterPosition(view) == 0) {
                            outRect.top = paddingSize16
                        }

                    }
                })
                binding.rvShared.layoutManager =
                    LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            }

            else -> {
                val paddingSize8 = resources.getDimensionPixelSize(R.dimen.margin_8)
                binding.rvShared.setPadding(paddingSize8, 0, paddingSize8, 0)
                binding.rvShared.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        val paddingItem8 =
                            resources.getDimensionPixelSize(R.dimen.margin_8)
                        val paddingSize16 =
                            resources.getDimensionPixelSize(R.dimen.margin_16)

                        // With four columns, layout positions 0 to 3 form the first row, so all of
                        // them get the top offset. This check must change together with the span
                        // count below.
                        if (parent.getChildLayoutPosition(view) < 4) {
                            outRect.top = paddingSize16
                        }
                        // Each cell gets half the small margin on each side. If `margin_8`
                        // resolves to 8px, neighbouring cells sit 8px apart, and the outer cells
                        // sit 8px + 4px = 12px from the edge because of the RecyclerView padding
                        // set above.
                        outRect.left = paddingItem8 / 2
                        outRect.right = outRect.left

                        outRect.bottom = paddingItem8
                    }
                })
                // The span count of 4 matches the first-row check in the decoration.
                binding.rvShared.layoutManager = GridLayoutManager(requireContext(), 4)
            }
        }

        // First access to `adapter`, which creates it with the type already read.
        binding.rvShared.adapter = adapter
    }

    private fun setupToolbar() {
        when (type) {
            // A null type falls through to the media title.
            SharedType.File -> binding.tvTitle.text = dict.getDict("chat_detail_shared_file_title")
            SharedType.Link -> binding.tvTitle.text = dict.getDict("chat_detail_shared_link_title")
            else -> binding.tvTitle.text = dict.getDict("chat_detail_shared_media_title")
        }
        binding.btnBack.setOnDelayClickable {
            requireActivity().onBackPressed()
        }
    }

}
