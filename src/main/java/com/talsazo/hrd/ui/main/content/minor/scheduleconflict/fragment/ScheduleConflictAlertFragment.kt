/*
 * Shows which content is being enrolled and lists the contents whose schedule it overlaps. The
 * conflict response travels in the arguments. Setup is spread over the lifecycle: onAttach keeps
 * the host as click listener, onCreate injects the adapter, and onViewCreated takes the
 * DataManager and reads the arguments before bindUI fills the texts and the list. bindUI reads
 * both the DataManager and the response, so it cannot run before those steps. Nothing is fetched
 * here; all data comes from the arguments.
 */
package com.talsazo.hrd.ui.main.content.minor.scheduleconflict.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflictResponse
import com.talsazo.hrd.databinding.ViewSchduleConflictAlertBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.ui.main.content.minor.scheduleconflict.ScheduleConflictContentAdapter
import com.talsazo.hrd.util.ListenerUtils
import javax.inject.Inject

/**
 * The first page of a schedule conflict: the content being enrolled and the contents whose
 * schedule it overlaps. The host's bottom bar carries the choices.
 */
class ScheduleConflictAlertFragment : BaseFragment<ViewSchduleConflictAlertBinding>() {
    companion object {
        private const val EXTRAS_CONFLICT_CONTENT = "EXTRAS_CONFLICT_CONTENT"

        /**
         * Create the fragment only through this method: getArgs reads the response back from the
         * bundle under the same key, and the bundle survives recreation.
         */
        fun newInstance(contentConflictResponse: ContentConflictResponse): ScheduleConflictAlertFragment {
            val fragment = ScheduleConflictAlertFragment()
            val bundle = Bundle()
            bundle.putParcelable(EXTRAS_CONFLICT_CONTENT, contentConflictResponse)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Filled by fragmentComponent().inject in onCreate; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var adapter: ScheduleConflictContentAdapter

    /**
     * Set only in getArgs; if the fragment has no arguments it stays unset, and bindUI then
     * throws.
     */
    private lateinit var contentConflictResponse: ContentConflictResponse
    private lateinit var mDataManager: DataManager
    private lateinit var multiContentListener: ListenerUtils.MultiContentListener

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewSchduleConflictAlertBinding {
        return ViewSchduleConflictAlertBinding.inflate(inflater, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host opens the conflicting contents, so it must implement the listener.
        multiContentListener = context as ListenerUtils.MultiContentListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDataManager = dataManagerUtils.dataManager
        // getArgs must run before bindUI, which reads contentConflictResponse.
        getArgs()
        bindUI()
    }

    fun getArgs() {
        arguments?.let {
            // The !! throws if the bundle lacks the key, so any instance not made by newInstance
            // fails here.
            contentConflictResponse = it.getParcelable(EXTRAS_CONFLICT_CONTENT)!!
        }
    }

    override fun bindUI() {
        binding.apply {
            tvAlertHeader.text = mDataManager.getDict("schedule_conflict")
            tvAlertDescription.text = mDataManager.getDict("schedule_conflict_description")
            tvHeaderSection.text = mDataManager.getDict("content_conflict")
            contentConflictResponse.content.let {
                imgItem.setImageCenterCrop(it.image)
                tvContentName.text = it.name
                // The dictionary label and the content code are joined, so a label "ID" and code
                // "C01" show as "ID : C01".
                tvId.text = "%s : %s".format(mDataManager.getDict("id"), it.code)
                // On this page the date and time row is always hidden for the enrolled content.
                tvContentDateTime.visibility = View.GONE
            }
        }
        setAdapter()
        setRecyclerView()
    }

    override fun loadData() {

    }

    fun setAdapter() {
        // The conflicting results and the host listener go to the adapter, so a tapped row opens
        // its content through the host.
        adapter.setAdapter(context2, mDataManager, contentConflictResponse.results, true, multiContentListener)
    }

    fun setRecyclerView() {
        // The default LinearLayoutManager stacks the conflicting contents vertically.
        binding.rvItem.layoutManager = LinearLayoutManager(context2)
        binding.rvItem.adapter = adapter
    }
}
