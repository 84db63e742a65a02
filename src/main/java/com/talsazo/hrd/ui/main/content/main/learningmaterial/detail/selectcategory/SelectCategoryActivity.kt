/*
 * Shows a tree of selectable categories and returns the one the user picks to the calling screen.
 * onCreate injects and attaches the presenter, reads the preselected id from the intent, styles
 * the toolbar and Done button, then asks the presenter for subcategories if the network check
 * passes. The presenter answers through setCategoryList, which adds a total line and one row per
 * category; createChildListView builds each row and recurses into child categories. Checkboxes
 * from every depth share one list so a click can uncheck the others, and Done sends the chosen
 * name and id back with RESULT_OK.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.selectcategory

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivitySelectCategoryBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.util.NetWorkUtils
import javax.inject.Inject
import net.cachapa.expandablelayout.ExpandableLayout

class SelectCategoryActivity : BaseActivity<ActivitySelectCategoryBinding>(), SelectCategoryView {
    @Inject
    lateinit var presenter: SelectCategoryPresenter

    override fun getViewBinding(): ActivitySelectCategoryBinding = ActivitySelectCategoryBinding.inflate(layoutInflater)

    /**
     * Zero means no category is selected; it starts as the id passed in the intent.
     */
    private var selectedCategoryId = 0
    private var subCategoryList = arrayListOf<SubCategory>()
    private var selectedCategoryName = ""
    /**
     * Holds the checkbox of every row, nested children included, so a click can clear the others
     * anywhere in the tree.
     */
    private var checkboxViewList = arrayListOf<CheckBox>()
    private lateinit var dataManager: DataManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before attachView, and dataManager must be set before bindUI and
        // loadData read it. getIntentExtras runs before any rows exist, so the preselected id is
        // known when they are built.
        activityComponent().inject(this)
        presenter.attachView(this)
        dataManager = dataManagerUtils.dataManager
        getIntentExtras()
        bindUI()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the presenter so its callbacks stop reaching this finished screen.
        presenter.detachView()
    }

    override fun loadData() {
        // If the check fails no request is made and the list stays empty.
        if (NetWorkUtils.isNetworkAvailable(this, true, dataManager)) {
            presenter.callFilterSubcategory()
        }
    }

    override fun bindUI() {
        binding.includeToolBar.run {
            setToolBarHome(
                toolBar,
                tvTitle,
                dataManager.getDict("category.category"),
                dataManager
            )
            toolBar.setBackgroundColorExt(dataManager.headerBackgroundColor)
        }
        binding.viewNoResult.run {
            imgSearch.setImageDrawableExt(R.drawable.ic_search)
            imgSearch.setImageTintListResExt(R.color.grey_dark)
            tvNoContent.text = dataManager.getDict("no_results_suggest")
        }
        binding.btnDone.run {
            setBackgroundTintListExt(dataManager.primaryColor)
            text = dataManager.getDict("done")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        // The superclass result is returned even after the home item has been handled.
        return super.onOptionsItemSelected(item)
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun showError(error: Throwable) {
        logging2.Logger.instance.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, dataManager)
    }

    /**
     * The presenter calls this with the loaded list; on empty or null only the no-content view is
     * shown.
     */
    override fun setCategoryList(categoryList: ArrayList<SubCategory>?) {
        if (!categoryList.isNullOrEmpty()) {
            binding.layoutNoContent.visibility = View.GONE
            binding.layoutBottom.visibility = View.VISIBLE
            // Rows are built from subCategoryList, so its contents decide what
            // setCategoryCheckListView draws.
            subCategoryList.addAll(categoryList)
            val layoutInflater = LayoutInflater.from(this).inflate(R.layout.layout_category_result, null)
            val tvResult = layoutInflater.findViewById<TextViewCustom>(R.id.tvResult)
            // The count is the size of the top-level list, so child categories are not included in
            // the total.
            tvResult.text =
                String.format("%s %s",
                    dataManager.getDict("total"), MessageFormatHelper.messageChoice(
                        dataManager.getDict("category_unit").lowercase(),
                        categoryList.size
                    )
                )
            binding.layoutItemList.addView(layoutInflater)
            setCategoryCheckListView()
        } else {
            binding.layoutNoContent.visibility = View.VISIBLE
        }
    }

    private fun setCategoryCheckListView() {
        for (subCategory in subCategoryList) {
            binding.layoutItemList.addView(createChildListView(subCategory))
        }
    }

    /**
     * Builds one row and calls itself for each child, so a whole subtree lands in layoutChildItem
     * and every checkbox, at any depth, goes into checkboxViewList.
     */
    private fun createChildListView(item: SubCategory): View {
        val layoutInflater: View = LayoutInflater.from(this).inflate(R.layout.layout_check_item, null)
        val title: TextViewCustom = layoutInflater.findViewById(R.id.cbtTitle)
        val checkBox: CheckBox = layoutInflater.findViewById(R.id.checkbox)
        val imgArrow: ImageView = layoutInflater.findViewById(R.id.imgArrow)
        val layoutTitle: LinearLayout = layoutInflater.findViewById(R.id.layoutTitle)
        val expandableLayout : ExpandableLayout = layoutInflater.findViewById(R.id.expandableLayout)
        val layoutChildItem: LinearLayout = layoutInflater.findViewById(R.id.layoutChildItem)
        title.text = item.name
        // The tag holds the category id, which the click handler reads back to tell rows apart.
        checkBox.tag = item.id
        checkBox.buttonTintList = generateColorStateList()
        // Preselects the row whose id came in the intent; the Done button stays disabled until a
        // checkbox is clicked.
        checkBox.isChecked = item.id == selectedCategoryId
        // Example: A is checked and the user checks B, so the id becomes B's, A matches the filter
        // and gets !true, which is false. If the user then unchecks B, the id becomes 0 and no
        // other box is checked, so nothing changes.
        checkBox.setOnClickListener {
            if (checkBox.isChecked) {
                setDoneButton(true)
                selectedCategoryName = item.name.orEmpty()
                selectedCategoryId = item.id
            } else {
                setDoneButton(false)
                selectedCategoryId = 0
            }
            // Only one category stays checked at a time
            checkboxViewList.filter {
                it.isChecked && (it.tag as Int) != selectedCategoryId
            }.forEach {
                it.isChecked = !checkBox.isChecked
            }
        }
        checkboxViewList.add(checkBox)

        val childList = item.child_list
        if (childList.isNullOrEmpty()) {
            // Hidden rather than gone, so the row keeps the arrow's space and titles stay aligned
            // with rows that have children.
            imgArrow.visibility = View.INVISIBLE
        } else {
            imgArrow.visibility = View.VISIBLE
            // Only rows with children can expand; toggle(true) animates the change.
            layoutTitle.setOnClickListener {
                expandableLayout.toggle(true)
            }
            // The arrow turns in step with the animation, for example 45 degrees at half open and
            // 90 when fully open.
            expandableLayout.setOnExpansionUpdateListener { expansionFraction, state ->
                imgArrow.rotation = (90f * expansionFraction)
            }
            for (childItem in childList) {
                layoutChildItem.addView(createChildListView(childItem))
            }
        }
        return layoutInflater
    }

    private fun generateColorStateList(): ColorStateList {
        // The negated attribute matches the unchecked state; checked boxes use the primary color
        // and unchecked ones grey.
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
        val colors = intArrayOf(
            Color.parseColor(dataManager.primaryColor),
            ContextCompat.getColor(this, R.color.grey)
        )
        return ColorStateList(states, colors)
    }

    /**
     * The click listener is attached here, so the button does nothing until a checkbox has been
     * clicked. It reads the fields when pressed, so it returns the latest selection.
     */
    fun setDoneButton(isClickable: Boolean) {
        binding.btnDone.run {
            setBackgroundTintListExt(dataManager.primaryColor)
            isEnabled = isClickable
        }
        binding.btnDone.setOnClickListener {
            val i = Intent()
            // The caller reads the result from these extra keys.
            i.putExtra("KEY_SELECTED_CATEGORY_NAME", selectedCategoryName)
            i.putExtra("KEY_SELECTED_CATEGORY_ID", selectedCategoryId)
            setResult(Activity.RESULT_OK, i)
            finish()
        }
    }

    fun getIntentExtras() {
        intent.extras?.let {
            // getInt gives 0 when the key is missing, which means nothing is preselected.
            selectedCategoryId = it.getInt(EXTRAS_SELECTED_CATE_ID)
        }
    }

    companion object {
        fun startActivity(activity: Activity, selectedCategoryId: Int) {
            val intent = Intent(activity, SelectCategoryActivity::class.java)
            intent.putExtra(EXTRAS_SELECTED_CATE_ID, selectedCategoryId)
            // The result arrives in the caller's onActivityResult with request code 17.
            activity.startActivityForResult(intent, 17)
        }

        private const val EXTRAS_SELECTED_CATE_ID = "EXTRAS_SELECTED_CATE_ID"
    }
}
