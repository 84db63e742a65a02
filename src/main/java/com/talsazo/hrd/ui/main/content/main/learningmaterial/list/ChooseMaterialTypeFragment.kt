/*
 * Shows a two-column grid of learning-content cover types that the presenter fetches. The
 * Dagger-injected presenter and adapter must exist before the view is created. onViewCreated
 * attaches this fragment to the presenter, reads the arguments and asks the presenter to apply
 * colours and the toolbar. It then loads data, and the presenter's callback replaces the cover
 * list and rebuilds the adapter and grid. Several members read mDataManager, which is assigned
 * only when setViewColor runs.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.list

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.talsazo.core.model.filter.Filter
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarMateriallistBinding
import com.talsazo.hrd.util.NetWorkUtils

import javax.inject.Inject

import logging2.Logger

/**
 * Serves both as the view the presenter reports to and as the click listener handed to every card
 * through the adapter.
 */
class ChooseMaterialTypeFragment : BaseFragment<ViewRecyclerviewToolbarMateriallistBinding>(), ChooseMaterialTypeView,
    CreateMaterialViewHolder.ClickListener {

    /**
     * Filled by fragmentComponent().inject in onCreate, so it must not be read before onCreate has
     * run.
     */
    @Inject
    lateinit var presenter: ChooseMaterialTypePresenter

    @Inject
    lateinit var adapter: CreateMaterialAdapter

    /**
     * Declared as LinearLayoutManager but holds the GridLayoutManager built in setRecyclerView,
     * which works because GridLayoutManager extends it.
     */
    private var layoutManager: LinearLayoutManager? = null
    private var isTalsazoX = false
    private var isFromHome = false
    private var isStandAlone = true
    private var isLoadMore = false
    
    private var mResultsList = arrayListOf<UgcMainResponse>()
    private var mFlashCardMain: UgcMainResponse? = null
    private var mFilterList = arrayListOf<Filter>()
    private var mFilterCategoryList = arrayListOf<SubCategory>()

    private var page_next = 1
    private var total = 0
    private var indexLoading = -1
    private var title = ""
    private var filterType = 0
    private var filter = hashMapOf<String, Any>()
    private var mFlashCardList = arrayListOf<UgcMainResponse>()
    private var filterData = hashMapOf<String, Any>()
    private var filterDataSubCategory = hashMapOf<String, String>()
    private var coverlist = arrayListOf<UgcMainResponse.LearningContentCover>()

    /**
     * Assigned only in setViewColor, so setToolBar, loadData, the menu tint and the error alerts
     * would throw an uninitialized-lateinit error if that call had not happened first.
     */
    private lateinit var mDataManager: DataManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent().inject(this)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewRecyclerviewToolbarMateriallistBinding {
        return ViewRecyclerviewToolbarMateriallistBinding.inflate(inflater, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> context2.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_add, menu)
        for (i in 0 until menu.size()) {
            val drawable = menu.getItem(i).icon
            if (drawable != null) {
                // Mutating gives this item its own drawable state, so the colour filter below does
                // not spread to other users of the same icon resource.
                drawable.mutate()
            }
            if (drawable != null) {
                drawable.setColorFilter(
                    Color.parseColor(mDataManager.getHeaderTextColor()),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
            // Every item of menu_add is hidden after tinting, so this screen shows none of them.
            menu.getItem(i).isVisible = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is attached before bindUI and loadData so that the presenter's callbacks have a
        // view to reach.
        presenter.attachView(this)
        getArgs()
        bindUI()
        if (!isCallApiSuccess) {
            loadData()
        }
        if (isLoadMore) {
            loadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is detached first and the presenter's disposables are cleared next, once the
        // binding's views are gone.
        presenter.detachView()
        presenter.clearDisposable()
    }

    override fun setToolBar() {
        // The toolbar title is the dictionary text for the key create_material.
        val translate =
            mDataManager.getDict("create_material")
        setToolBarHome(
            binding.includeToolBar.toolBar,
            binding.includeToolBar.tvTitle,
            translate,
            mDataManager
        )
    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        binding.includeToolBar.toolBar.setBackgroundColorExt(mDataManager.getHeaderBackgroundColor())
    }

    override fun showLoading() {
        // page_next starts at 1 and this class never changes it, so every load uses the
        // full-screen loading view.
        if (page_next == 1) {
            binding.loadingView.showLoading()
        }
        binding.layoutNoContent.visibility = View.GONE
    }

    override fun hideLoading() {
        if (page_next == 1) {
            binding.loadingView.showContent()
        }
    }

    override fun showError(error: Throwable) {
        // A throwable with no message logs the text "null", because toString on a null String?
        // returns that.
        Logger.instance.e(error.message.toString())
        ServiceResult.onThrowableException(context2, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(context2, responseCode, mDataManager)
    }

    fun getArgs() {
        // Without arguments, isFromHome keeps its default of false.
        arguments?.let{
            isFromHome = it.getBoolean(ARGS_ISFROMHOME)
        }
    }

    override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()
    }

    override fun loadData() {
        // With no network, nothing is requested and the current grid stays as it is.
        if(NetWorkUtils.isNetworkAvailable(context2,true,mDataManager)){
            presenter.callLearningContentCover { dataList ->
                coverlist = dataList
                setAdapter()
                setRecyclerView()
            }
        } 
    }

    fun setAdapter() {
        adapter.setAdapter(context2, mDataManager, coverlist, this)
    }

    fun setRecyclerView() {
        // Uses two columns, so 5 covers fill three rows and the last row holds one card.
        layoutManager = GridLayoutManager(context2 ,2)
        binding.rvItem.layoutManager = layoutManager
        binding.rvItem.adapter = adapter
    }
 
    private fun setContentVisible() {
        if (mResultsList.isEmpty()) {
            binding.viewNoResult.tvNoContent.text = mDataManager.getDict("no_contents")
            binding.layoutNoContent.visibility = View.VISIBLE
        } else {
            binding.layoutNoContent.visibility = View.GONE
        }
    }

    override fun onTypeClickListener(code: String ,type: Int) {
        return 
    }

    companion object {
        const val ARGS_ISFROMHOME = "ARGS_ISFROMHOME"

        /**
         * Passes isFromHome through the arguments Bundle, which getArgs reads back in
         * onViewCreated.
         */
        fun newInstance(isFromHome: Boolean): ChooseMaterialTypeFragment {
            val args = Bundle()
            args.putBoolean(ARGS_ISFROMHOME, isFromHome)
            val fragment = ChooseMaterialTypeFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
