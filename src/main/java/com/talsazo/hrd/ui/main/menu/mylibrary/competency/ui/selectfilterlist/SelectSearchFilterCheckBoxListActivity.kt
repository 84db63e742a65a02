/*
 * Lets the user pick one filter from a two-level list of ItemListDetail entries, each parent row
 * optionally holding child rows, and returns the choice to the caller through setResult. The rows
 * are built from intent extras 200 ms after start, and every checkbox is recorded in shared lists
 * that the click handlers, the search and the reset action all walk. Checking a parent also checks
 * its children and collects all their ids, while checking a child checks only that child and its
 * parent row. Search text is debounced with a Timer and only hides or shows existing rows. Apply
 * returns the title, the selected item and the collected ids.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.selectfilterlist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.config.ConfigStore
import app.content.DisplayHelper
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel
import com.talsazo.core.model.app.ItemListDetail
import com.talsazo.core.utils.extension.createToolbarRoundedActionButton
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.ActivitySelectSearchCheckboxFilterlistBinding
import com.talsazo.hrd.databinding.ViewChildListSelectBinding
import dictionary.Dictionary
import java.util.Timer
import java.util.TimerTask
import net.cachapa.expandablelayout.ExpandableLayout
import org.koin.android.ext.android.inject

/**
 * Selection state lives in selectedFilter and selectedFilterIdList; the checkbox lists only mirror
 * it, so handlers must update both.
 */
class SelectSearchFilterCheckBoxListActivity : BaseActivity<ActivitySelectSearchCheckboxFilterlistBinding>() {
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    /**
     * Parent items from the caller; each one's subgroupList supplies its child rows.
     */
    private val allFilterList = ArrayList<ItemListDetail>()
    private var selectedFilter: ItemListDetail? = null
    /**
     * Every parent and child checkbox, used to uncheck everything except the new selection.
     * Children are added before their parent because createChildListView runs first.
     */
    private val checkBoxAllViewList = ArrayList<CheckBox>()
    /**
     * One entry per parent row, added when the row is built; search and parent clicks look rows up
     * here.
     */
    private val checkBoxMainWithChildList = ArrayList<CheckBoxMainAndChild>()
    /**
     * Ids sent back on apply. It is cleared at the start of every checkbox click, so it only
     * reflects the latest selection.
     */
    private var selectedFilterIdList = ArrayList<Int>()
    /**
     * Debounce timer for search typing; each keystroke replaces it and onDestroy cancels it.
     */
    var timer: Timer? = null
    private var title: String = ""

    companion object {
        private const val EXTRAS_TITLE = "EXTRAS_TITLE"
        private const val EXTRAS_FILTER_LIST = "EXTRAS_FILTER_LIST"
        private const val EXTRAS_FILTER_SELECTED = "EXTRAS_FILTER_SELECTED"
        /**
         * Used both as the search debounce delay and as the delay before the list is first built.
         */
        private const val DELAY = 200L
        /**
         * Item id treated as "select all". It is never put in the returned id list, but selecting
         * it alone still enables the apply button.
         */
        private const val ID_SELECT_ALL = 0

        /**
         * Only builds the Intent; the caller must start it for a result and read the "title",
         * "filterDetailSelect" and "selectedFilterIdList" extras set on apply.
         */
        fun startActivityIntent(
            activity: Activity,
            title: String,
            itemListDetailList: ArrayList<ItemListDetail>,
            filterSelected: ItemListDetail?
        ): Intent {
            val intent =
                Intent(activity, SelectSearchFilterCheckBoxListActivity::class.java).apply {
                    putExtra(EXTRAS_TITLE, title)
                    putExtra(EXTRAS_FILTER_LIST, itemListDetailList)
                    putExtra(EXTRAS_FILTER_SELECTED, filterSelected)
                }
            return intent
        }
    }

    override fun getViewBinding(): ActivitySelectSearchCheckboxFilterlistBinding {
        return ActivitySelectSearchCheckboxFilterlistBinding.inflate(layoutInflater)
    }

    override fun getViewModels(): List<BaseViewModel> {
        return emptyList()
    }

    /**
     * Extras must be read first: bindUI uses the title and setList uses allFilterList and
     * selectedFilter.
     */
    override fun initView() {
        super.initView()
        getIntentExtras()
        bindUI()
        setList()
    }

    /**
     * If the intent has no extras at all, selectedFilter stays null and the list is empty.
     */
    private fun getIntentExtras() {
        intent.extras?.also { extras ->
            title = extras.getString(EXTRAS_TITLE).orEmpty()
            // A missing selected-filter extra falls back to ItemListDetail(0) rather than null, so
            // a row whose id matches that default starts checked.
            selectedFilter = extras.getParcelable<ItemListDetail>(EXTRAS_FILTER_SELECTED) ?: ItemListDetail(0)
            allFilterList.addAll(
                extras.getParcelableArrayList<ItemListDetail>(EXTRAS_FILTER_LIST).orEmpty()
            )
        }
    }

    /**
     * Sets up the toolbar, the apply button, the search field styling and the debounced query
     * listener.
     */
    private fun bindUI() {
        val toolbar: Toolbar = binding.includeToolBar.toolBar
        val tvTitle: TextView = binding.includeToolBar.tvTitle
        setToolBar(toolbar, dict.getDict(title), null, null, tvTitle)
        binding.icIconNoResult.setImageResource(R.drawable.ic_no_result_black)
        binding.tvNoContent.text = dict.getDict("no_results_suggest")

        binding.line.visibility = View.VISIBLE
        binding.layoutBottom.visibility = View.VISIBLE
        binding.tvBottom.text = dict.getDict("apply")
        binding.tvBottom.setBackgroundTintListExt(pref.getGlobalColorPrimary())

        // This first listener is always active. setDoneButton replaces it after the first checkbox
        // click and may disable it.
        binding.tvBottom.setOnClickListener {
            // Removes the select-all id by value, not by index, so the caller never receives it.
            selectedFilterIdList.remove(ID_SELECT_ALL)
            Intent().apply {
                putExtra("title", title)
                putExtra("filterDetailSelect", selectedFilter)
                putExtra("selectedFilterIdList", selectedFilterIdList)
            }.also {
                setResult(RESULT_OK, it)
                finish()
            }
        }

        (((binding.searchView.getChildAt(0) as LinearLayout)
            .getChildAt(2) as LinearLayout).getChildAt(1) as LinearLayout).apply {
            // The casts follow SearchView's internal child order; a different layout would throw
            // ClassCastException here.
            val queryTextView =
                getChildAt(0) as AutoCompleteTextView // the query text field inside the SearchView layout
            // The regular_textSize dimension is read in pixels, converted with pxToDp, and
            // assigned as the text size.
            queryTextView.textSize =
                DisplayHelper(this@SelectSearchFilterCheckBoxListActivity).pxToDp(resources.getDimension(R.dimen.regular_textSize).toInt())
                    .toFloat()
        }

        binding.searchView.queryHint = dict.getDict("search")
        // Both callbacks show the progress bar and hide the list until searchFilterList restores
        // visibility.
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(keyword: String?): Boolean {
                binding.progressBar.visibility = View.VISIBLE
                binding.scrollview.visibility = View.GONE
                binding.layoutNoContent.visibility = View.GONE
                // Cancelling the previous timer means only the last keystroke within DELAY runs a
                // search. For example, typing "a" then "b" 100 ms apart filters once, for "ab".
                timer?.cancel()
                timer = Timer()
                // TimerTask runs on a background thread, so the search is posted back to the UI
                // thread because it touches views.
                timer?.schedule(object : TimerTask() {
                    override fun run() {
                        runOnUiThread { searchFilterList(keyword) }
                    }
                }, DELAY)
                return true
            }

            // Runs the search at once without the debounce. Returning false leaves SearchView's
            // default submit behaviour in place.
            override fun onQueryTextSubmit(keyword: String?): Boolean {
                binding.progressBar.visibility = View.VISIBLE
                binding.scrollview.visibility = View.GONE
                searchFilterList(keyword)
                return false
            }
        })
    }

    /**
     * Only toggles visibility and expansion of existing rows, without rebuilding anything. A null
     * keyword leaves every row visible, and a blank one shows every row collapsed.
     */
    fun searchFilterList(keyword: String?) {
        // Posting to the UI thread runs the block immediately when already on that thread, as it
        // is when called from the timer callback.
        runOnUiThread {
            var countMainListAppear = 0
            for (mainWithChild in checkBoxMainWithChildList) {
                // Rebinds the parent row's root to reach its expandable child container.
                val childListBinding = ViewChildListSelectBinding.bind(mainWithChild.checkboxMainView.layout)
                var isNeedJustCollapse = false
                var isMainListMatch = true
                var countChildListAppear = 0
                // Matching uses the item's raw name field, trimmed and case-insensitive, not the
                // dictionary text shown in the row.
                keyword?.also {

                    // A parent with a null name never matches directly, but it can still be shown
                    // through a matching child.
                    isMainListMatch = mainWithChild.itemDetail.name?.contains(
                        keyword.trim(), ignoreCase = true
                    ) ?: false

                    // Any matching child expands its parent, so hits inside collapsed groups
                    // become visible.
                    for (child in mainWithChild.checkBoxChildViewList) {
                        val childObj = (child.checkBox.tag as? ItemListDetail)
                        val isChildListMatch =
                            childObj?.name?.contains(keyword.trim(), ignoreCase = true)
                        if (isChildListMatch == true) {
                            childListBinding.expandableLayoutChildList.expand()
                            countChildListAppear++
                            child.layout.visibility = View.VISIBLE
                        } else {
                            child.layout.visibility = View.GONE
                        }
                    }
                }
                // A parent row stays visible if its own name or at least one child matched;
                // otherwise the whole group is hidden and collapsed.
                val isAppearInListView = when {
                    isMainListMatch || countChildListAppear > 0 -> {
                        countMainListAppear++
                        mainWithChild.checkboxMainView.layout.visibility = View.VISIBLE
                        true
                    }

                    else -> {
                        mainWithChild.checkboxMainView.layout.visibility = View.GONE
                        childListBinding.expandableLayoutChildList.collapse()
                        false
                    }

                }
                // A blank keyword such as "" makes every non-null name match and expands groups.
                // This branch then collapses them again and restores all child rows.
                isNeedJustCollapse = if (isAppearInListView) {
                    keyword.isNullOrBlank()
                } else {
                    false
                }

                if (isNeedJustCollapse) {
                    childListBinding.expandableLayoutChildList.collapse()
                    mainWithChild.checkBoxChildViewList.forEach { it.layout.visibility = View.VISIBLE }
                }
            }
            // One visible parent is enough to show the list instead of the no-results view.
            val isSomeThingMatch = countMainListAppear > 0
            setViewNoContent(isSomeThingMatch)
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * The returned Boolean is Handler.postDelayed's result, whether the task was queued, not
     * whether the list was built.
     */
    private fun setList(): Boolean {
        binding.scrollview.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        // Handler() uses the calling thread's looper, which is the UI thread here. Rows are added
        // DELAY ms later while the progress bar shows.
        return Handler().postDelayed({
            binding.scrollview.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            allFilterList.forEach { mainItemDetail ->
                val mainItemView = createMainCheckBoxView(mainItemDetail)
                binding.layoutFilterItem.addView(mainItemView)
            }
        }, DELAY)
    }

    /**
     * Builds one parent row, its child rows, and the click handler that selects the parent with
     * all its children.
     */
    private fun createMainCheckBoxView(mainItemDetail: ItemListDetail?): View {
        val binding = ViewChildListSelectBinding.inflate(layoutInflater)
        mainItemDetail?.also { itemDetail ->
            val listChild = ArrayList<CheckBoxAndLayout>()
            var isCheckByChild = false
            // Only parents with children get a visible toggle arrow and an expansion listener. The
            // arrow turns with the expansion fraction, from 0° to 90°.
            if (itemDetail.subgroupList.isNotEmpty()) {
                binding.imgToggleChild.visibility = View.VISIBLE
                binding.imgToggleChild.setImageTintListExt(pref.getGlobalColorPrimary())

                binding.imgToggleChild.setOnClickListener {
                    binding.expandableLayoutChildList.toggle(true)
                }
                binding.expandableLayoutChildList.setOnExpansionUpdateListener { expansionFraction, _ ->
                    binding.imgToggleChild.rotation = (90 * expansionFraction)
                }
                // Each child is created first and reports back its checkbox, its row view, and
                // whether it started checked.
                itemDetail.subgroupList.forEach { subItemDetail ->
                    val mainCheckBox = binding.checkBoxChildList
                    val expandableLayout = binding.expandableLayoutChildList
                    createChildListView(
                        subItemDetail,
                        mainCheckBox,
                        expandableLayout,
                    ) { checkBoxChild, v, checkByChild ->
                        listChild.add(CheckBoxAndLayout(checkBoxChild, v))
                        // Latches true, so one pre-selected child is enough to mark the parent
                        // checked.
                        if (checkByChild) isCheckByChild = checkByChild
                        binding.layoutChildList.addView(v)
                    }
                }
            } else {
                binding.imgToggleChild.visibility = View.INVISIBLE
            }
            // A null id becomes checkbox id 0, the same as the select-all id.
            binding.apply {
                tvChildListName.text = dict.getDict(itemDetail.name.orEmpty())
                checkBoxChildList.id = itemDetail.id ?: 0
                checkBoxChildList.tag = itemDetail
                checkBoxChildList.buttonTintList =
                    generateColorStateList(checkBoxChildList.context)
                // Set after the children exist, so it combines the parent's own match with
                // isCheckByChild.
                checkBoxChildList.isChecked =
                    itemDetail.id == selectedFilter?.id || isCheckByChild
            }
            checkBoxAllViewList.add(binding.checkBoxChildList)

            // Selected parent: select it together with all of its children
            if (selectedFilter?.id == itemDetail.id) {
                // When the parent itself was preselected, its id and every child id are collected
                // and the children are checked, matching the parent click behaviour.
                if (itemDetail.id != null) selectedFilterIdList.add(itemDetail.id ?: 0) // Parent
                listChild.forEach {
                    // Children
                    selectedFilterIdList.add(it.checkBox.id)
                    it.checkBox.isChecked = true
                }
            }

            // Checking one row makes it the only selection: the id list is rebuilt from scratch
            // and other checked boxes are cleared.
            binding.checkBoxChildList.setOnClickListener {
                selectedFilterIdList.clear()
                if (binding.checkBoxChildList.isChecked) {
                    selectedFilter = itemDetail
                    // Unchecks every checked box whose id differs from the new selection; boxes
                    // sharing its id keep their state.
                    val checkboxCheckAll = checkBoxAllViewList.filter {
                        it.isChecked && selectedFilter?.id?.let { selectedId ->
                            it.id != selectedId
                        } ?: true
                    }
                    checkboxCheckAll.forEach { it.isChecked = false }

                    // Select-all and null-id parents add no id of their own but still add their
                    // children's ids.
                    if (itemDetail.id != ID_SELECT_ALL && itemDetail.id != null) {
                        selectedFilterIdList.add(itemDetail.id ?: ID_SELECT_ALL) // Parent
                    }

                    // The children are found through checkBoxMainWithChildList by id, so the first
                    // parent with a matching id wins.
                    checkBoxMainWithChildList.firstOrNull { it.itemDetail.id == itemDetail.id }?.also {
                        it.checkBoxChildViewList.forEach { children ->
                            selectedFilterIdList.add(children.checkBox.id)
                            children.checkBox.isChecked = true
                        }
                    }
                } else {
                    // Unchecking any row clears the whole selection and every checkbox.
                    selectedFilter = null
                    checkBoxAllViewList.forEach { it.isChecked = false }
                }
                setDoneButton()
            }
            checkBoxMainWithChildList.add(
                CheckBoxMainAndChild(
                    itemDetail,
                    CheckBoxAndLayout(binding.checkBoxChildList, binding.root),
                    listChild
                )
            )
        }
        return binding.root
    }

    /**
     * Builds one child row under the given parent checkbox and returns its views through
     * childCheckBoxAndView instead of a return value.
     */
    private fun createChildListView(
        childFilterDetail: ItemListDetail?,
        checkBoxParent: CheckBox,
        expandableLayoutChild: ExpandableLayout,
        childCheckBoxAndView: (CheckBox, View, Boolean) -> Unit
    ) {
        val binding = ViewChildListSelectBinding.inflate(layoutInflater)
        binding.imgToggleChild.visibility = View.INVISIBLE
        binding.apply {
            tvChildListName.text = dict.getDict(childFilterDetail?.name.orEmpty())
            checkBoxChildList.id = childFilterDetail?.id ?: 0
            checkBoxChildList.tag = childFilterDetail
            checkBoxChildList.buttonTintList =
                generateColorStateList(checkBoxChildList.context)

            // A child starts checked only when its id equals the preselected filter's id.
            checkBoxChildList.isChecked = selectedFilter?.id == childFilterDetail?.id
        }
        val isChecked = binding.checkBoxChildList.isChecked
        checkBoxAllViewList.add(binding.checkBoxChildList)

        // A preselected child expands its group, checks its parent and records only its own id.
        if (binding.checkBoxChildList.isChecked) {
            expandableLayoutChild.toggle(true)
            checkBoxParent.isChecked = true
            childFilterDetail?.id?.also { selectedFilterIdList.add(it) }
        }

        // Selecting a child returns just that child's id; the parent is only checked visually.
        binding.checkBoxChildList.setOnClickListener {
            selectedFilterIdList.clear()
            if (binding.checkBoxChildList.isChecked) {
                selectedFilter = childFilterDetail
                // This also unchecks the parent, since the parent's id differs; the next lines
                // check it again.
                val checkboxCheckAll =
                    checkBoxAllViewList.filter { selectedFilter?.id?.let { selectedId -> it.id != selectedId } ?: true && it.isChecked }
                checkboxCheckAll.forEach { it.isChecked = false }
                checkBoxParent.isChecked = true

                childFilterDetail?.id?.also { selectedFilterIdList.add(it) }
            } else {
                selectedFilter = null
                checkBoxAllViewList.forEach { it.isChecked = false }
            }
            setDoneButton()
        }
        // Reports the initial checked state captured before any click, so the parent can reflect a
        // preselected child.
        childCheckBoxAndView(binding.checkBoxChildList, binding.root, isChecked)
    }

    /**
     * Enables apply when there is at least one id, or when select-all is the selection (which
     * yields no ids). Otherwise the button turns grey and its listener is removed.
     */
    private fun setDoneButton() {
        // Example: selecting the select-all parent with no children leaves the id list empty, but
        // selectedFilter's id is 0, so apply stays enabled.
        if ((selectedFilterIdList.isNotEmpty()) || (selectedFilter != null && selectedFilter?.id == ID_SELECT_ALL)) {
            binding.tvBottom.setBackgroundResource(R.drawable.shape_rounded_button_theme)
            binding.tvBottom.setBackgroundTintListExt(pref.getGlobalColorPrimary())
            binding.tvBottom.setOnClickListener {
                selectedFilterIdList.remove(ID_SELECT_ALL)
                Intent().apply {
                    putExtra("title", title)
                    putExtra("filterDetailSelect", selectedFilter)
                    putExtra("selectedFilterIdList", selectedFilterIdList)
                }.also {
                    setResult(RESULT_OK, it)
                    finish()
                }
            }
        } else {
            // Same background shape as the enabled state, with only the tint changed to signal it
            // is disabled.
            binding.tvBottom.setBackgroundResource(R.drawable.shape_rounded_button_theme)
            binding.tvBottom.setBackgroundTintListExt(R.color.grey_f5)
            binding.tvBottom.setOnClickListener(null)
        }
    }

    /**
     * The first matching state wins: checked boxes use the configured primary colour and all
     * others use grey. Color.parseColor throws if the stored colour string is not a valid colour.
     */
    private fun generateColorStateList(context: Context): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )
        val thumbColors = intArrayOf(
            Color.parseColor(pref.getGlobalColorPrimary()),
            ContextCompat.getColor(context, R.color.grey_61)
        )

        return ColorStateList(states, thumbColors)
    }

    /**
     * The "for “query”" label appears only when the search field has text; an empty result with no
     * query shows the message alone.
     */
    private fun setViewNoContent(isSomeThingMatch: Boolean) {
        when (isSomeThingMatch) {
            true -> {
                binding.layoutNoContent.visibility = View.GONE
                binding.scrollview.visibility = View.VISIBLE
            }

            else -> {
                binding.layoutNoContent.visibility = View.VISIBLE
                binding.scrollview.visibility = View.GONE
                when {
                    !binding.searchView.query.isNullOrEmpty() -> {
                        binding.tvKeyword.visibility = View.VISIBLE
                        binding.tvKeyword.text =
                            dict.getDict("_for") + " “" + binding.searchView.query + "”"
                    }

                    else -> binding.tvKeyword.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The reset action exists only when the title key is "competency_group".
     */
    @Suppress("DEPRECATION")
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (title == "competency_group") {
            menuInflater.inflate(R.menu.menu_reset_filter, menu)
            val iconRest = menu?.getItem(0)
            iconRest?.title = createToolbarRoundedActionButton(
                pref.getGlobalColorPrimary(),
                dict.getDict("reset")
            )
        }
        return true
    }

    @Suppress("DEPRECATION")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Clears the query, the selection state and every checkbox, then checks the first box
            // with id 0 if there is one.
            R.id.action_reset -> {
                selectedFilter = null

                binding.searchView.setQuery(null, false)
                binding.searchView.clearFocus()

                selectedFilterIdList.clear()
                checkBoxAllViewList.forEach {
                    it.isChecked = false
                }

                // Only the checkbox is checked here; selectedFilter and the id list stay empty.
                checkBoxAllViewList.firstOrNull { it.id == ID_SELECT_ALL }?.also {
                    it.isChecked = true
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Focus is cleared after super, which has already begun finishing the activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        binding.searchView.clearFocus()
    }

    /**
     * Cancelling the timer keeps a pending search from running against a destroyed activity's
     * views.
     */
    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    /**
     * Links a parent item to its own row and its child rows, so search and parent clicks can reach
     * the children.
     */
    data class CheckBoxMainAndChild(
        val itemDetail: ItemListDetail,
        val checkboxMainView: CheckBoxAndLayout,
        val checkBoxChildViewList: ArrayList<CheckBoxAndLayout>
    )

    /**
     * Pairs a checkbox with the row root whose visibility search toggles.
     */
    data class CheckBoxAndLayout(
        val checkBox: CheckBox,
        val layout: View
    )
}
