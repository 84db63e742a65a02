/*
 * Lets the user pick one item from a list that the caller passes in, with a search box that
 * narrows the list. The title and ItemListDetail list arrive as extras and are copied into the
 * view model's allFilterList. Typing runs searchInFilterList after a short pause, and each
 * filterList emission redraws the RecyclerView or the no-results panel. Picking an item sends the
 * title and the selection back with RESULT_OK and closes the screen.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.selectfilterlist

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager

import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.app.ItemListDetail
import com.talsazo.core.utils.extension.observe
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.databinding.ActivitySelectSearchFilterListBinding
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.selectfilterlist.adapter.SelectFilterListAdapter
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.selectfilterlist.viewmodel.SelectSearchFilterListViewModel

import dictionary.Dictionary
import app.content.DisplayHelper
import app.config.ConfigStore

import java.util.Timer
import java.util.TimerTask

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectSearchFilterListActivity : BaseActivity<ActivitySelectSearchFilterListBinding>() {
  private val pref: ConfigStore by inject()
  private val dataManager: DataManager by inject()
  private val dict: Dictionary by inject()
  val viewModel: SelectSearchFilterListViewModel by viewModel()
  /**
   * Holds only the most recent pending search, and each keystroke cancels and replaces it.
   */
  var timer: Timer? = null
  private var title = ""

  /**
   * Built lazily, so it first exists in setAdapter after getIntentExtras has set title. The
   * constructor gets title's value at that moment.
   */
  private val selectFilterListAdapter: SelectFilterListAdapter by lazy {
    SelectFilterListAdapter(dict, title) { filterList ->
      val intent = Intent()
      // The result uses the keys "title" and "filterDetailSelect", not the EXTRAS_ constants, so
      // the caller must read these keys.
      intent.putExtra("title", title)
      intent.putExtra("filterDetailSelect", filterList)
      setResult(Activity.RESULT_OK, intent)
      finish()
    }
  }

  override fun initView() {
    super.initView()

    // Must run first, because bindUI and the adapter both read title, and setAdapter shows
    // allFilterList, which this call fills.
    getIntentExtras()
    bindUI()
    setAdapter()
  }

  override fun observer() {
    super.observer()

    observe(viewModel.filterList, ::handleFilterList)
  }

  override fun getViewModels(): List<BaseViewModel2> {
    return listOf(viewModel)
  }

  private fun bindUI() {
    binding.apply {

      // For "edit_target" the toolbar shows the edit_xx text with the target text inserted. Any
      // other title is looked up directly as a dictionary key.
      val toolBarTitle = if(title == "edit_target") {
        String.format(dict.getDict("edit_xx"), dict.getDict("target"))
      } else {
        dict.getDict(title)
      }
      setToolBar(
        toolBar = includeToolBar.toolBar,
        title = toolBarTitle,
        customTextView = includeToolBar.tvTitle
      )

      icIconNoResult.setImageResource(R.drawable.ic_no_result)
      tvNoContent.text = dict.getDict("no_results_suggest")

      // Reach the SearchView's inner text field to set its text size
      val linearLayout1 = searchView.getChildAt(0) as LinearLayout
      // Walks fixed child indexes of the SearchView's own layout, so if that hierarchy differs a
      // cast here throws.
      val linearLayout2 = linearLayout1.getChildAt(2) as LinearLayout
      val linearLayout3 = linearLayout2.getChildAt(1) as LinearLayout
      val searchText = linearLayout3.getChildAt(0) as AutoCompleteTextView
      val pxSize = resources.getDimension(R.dimen.social_desc_size).toInt()
      // The textSize setter takes scaled pixels, so the pixel dimension goes through pxToDp before
      // it is applied.
      searchText.textSize = DisplayHelper(this@SelectSearchFilterListActivity).pxToDp(pxSize).toFloat()
      searchView.queryHint = dict.getDict("search")

      searchView.setOnQueryTextListener(
          object: SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(keyword: String): Boolean {
              progressBar.visibility = View.VISIBLE
              rvFilterItem.visibility = View.GONE

              viewModel.input.searchInFilterList(keyword)

              return false
            }

            override fun onQueryTextChange(keyword: String): Boolean {
              progressBar.visibility = View.VISIBLE
              rvFilterItem.visibility = View.GONE
              layoutNoContent.visibility = View.GONE

              // Debounce: with DELAY at 200, typing "a" and then "ab" within 200 ms cancels the
              // first task, so only "ab" is searched. A new Timer is made each time because a
              // cancelled Timer cannot schedule again.
              timer?.cancel()
              timer = Timer()
              timer?.schedule(object : TimerTask() {
                override fun run() {
                  // TimerTask runs on the Timer's own thread, so the search is posted back to the
                  // UI thread.
                  runOnUiThread {
                    viewModel.input.searchInFilterList(keyword)
                  }
                }
              }, DELAY)

              return true
            }
          }
      )
    }
  }

  private fun getIntentExtras() {
    val extras = intent.extras
    extras?.let {
      title = it.getString(EXTRAS_TITLE) ?: ""
      viewModel.allFilterList.addAll(
          it.getParcelableArrayList(EXTRAS_FILTER_LIST) ?: arrayListOf()
      )
      // Changes filterList only if it already holds a list, and an in-place addAll does not notify
      // observers.
      viewModel.filterList.value?.addAll(viewModel.allFilterList)
    }
  }

  private fun setAdapter() {
    binding.apply {
      rvFilterItem.layoutManager = LinearLayoutManager(this@SelectSearchFilterListActivity)
      selectFilterListAdapter.submitList(viewModel.allFilterList)
      rvFilterItem.adapter = selectFilterListAdapter
      progressBar.visibility = View.GONE
    }
  }

  fun handleFilterList(filterList: ArrayList<ItemListDetail>?) {
    binding.apply {
      selectFilterListAdapter.submitList(filterList)
      // Called on every filterList emission, and notifyDataSetChanged forces a full redraw on top
      // of submitList.
      selectFilterListAdapter.notifyDataSetChanged()

      progressBar.visibility = View.GONE
      if(!filterList.isNullOrEmpty()) {
        layoutNoContent.visibility = View.GONE
        rvFilterItem.visibility = View.VISIBLE
      } else {
        layoutNoContent.visibility = View.VISIBLE
        rvFilterItem.visibility = View.GONE

        // Null or empty results with a query of "java" show the _for text followed by “java”. With
        // no query the keyword line is hidden.
        searchView.query?.takeIf { it.isNotEmpty() }?.let {
          tvKeyword.visibility = View.VISIBLE
          tvKeyword.text = dict.getDict("_for") + " “" + searchView.query + "”"
        } ?: run { tvKeyword.visibility = View.GONE }
      }
    }
  }

  override fun getViewBinding(): ActivitySelectSearchFilterListBinding =
      ActivitySelectSearchFilterListBinding.inflate(layoutInflater)

  override fun onDestroy() {
    // Stops a pending search from posting to the UI after the screen is gone.
    timer?.cancel()
    timer = null
    super.onDestroy()
  }

  companion object {
    private const val EXTRAS_TITLE = "EXTRAS_TITLE"
    private const val EXTRAS_FILTER_LIST = "EXTRAS_FILTER_LIST"
    private const val DELAY = 200L

    fun startActivityIntent(
      activity: Activity,
      title: String,
      itemListDetailList: ArrayList<ItemListDetail>
    ): Intent {
      val intent = Intent(activity, SelectSearchFilterListActivity::class.java)
      intent.putExtra(EXTRAS_TITLE, title)
      intent.putExtra(EXTRAS_FILTER_LIST, itemListDetailList)

      return intent
    }
  }
}
