/*
 * An Android screen that shows chips in one of three modes, chosen by an intent extra: a
 * selectable tag list fetched through the presenter, a read-only list of tags passed in, or
 * competencies that each open a detail dialog. onCreate injects the presenter, attaches this view,
 * copies the extras into fields and then lets bindUI dispatch on showTagType. In select mode the
 * presenter answers through setTagList, which builds one tappable chip per tag. Each tap toggles
 * membership in tagSelectedList and refreshes the total, and the Done button returns that list
 * with RESULT_OK. Reset clears both lists and fetches again.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.selecttag

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import app.config.ConfigStore
import com.talsazo.core.utils.extension.createToolbarRoundedActionButton
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivitySelectTagBinding
import com.talsazo.hrd.databinding.ViewTagForSelectBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetencyList
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.dialog.DialogCompetency
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.NetWorkUtils
import dictionary.Dictionary
import javax.inject.Inject
import logging2.Logger
import org.koin.android.ext.android.inject

class SelectTagActivity : BaseActivity<ActivitySelectTagBinding>(), SelectTagView {

    override fun getViewBinding() = ActivitySelectTagBinding.inflate(layoutInflater)

    /**
     * Filled by activityComponent().inject in onCreate, which must run before attachView, because
     * reading a lateinit var before assignment throws.
     */
    @Inject
    lateinit var presenter: SelectTagPresenter
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    /**
     * Assigned in onCreate before bindUI, which needs it for dictionary text and colors, as do the
     * menu and every later callback.
     */
    private lateinit var dataManager: DataManager

    /**
     * Full tag list delivered by the presenter; setTagList replaces it and reset clears it.
     */
    private var tagList: ArrayList<BaseTagType.TagContent> = arrayListOf()
    /**
     * Seeded from the extras and compared with contains and remove, which use TagContent equality.
     * A passed-in tag therefore shows as selected only if it equals one of the fetched tags.
     */
    private var tagSelectedList: ArrayList<BaseTagType.TagContent> = arrayListOf()

    private var competencyListId: ArrayList<NewCompetencyList> = arrayListOf()
    private var competencyList: ArrayList<NewCompetency> = arrayListOf()
    private var dialogCompetency: DialogCompetency? = null

    /**
     * The default true only survives when the intent has no extras at all; otherwise
     * getIntentExtras overwrites it and a missing flag reads as false.
     */
    private var isAlwaysShowDoneBtn = true

    /**
     * Stays empty when no mode was passed, which sends bindUI into its fallback branch.
     */
    private var showTagType = ""
    /**
     * Only COLOR_BLACK changes chip styling; any other value keeps the configured secondary
     * colors.
     */
    private var tagColor = ""

    // Falls back to the logged-in user when no user id was passed
    private val profileUserId by lazy { intent.getIntExtra(EXTRAS_USER_ID, pref.userId) }
    /**
     * Reads -1 when the caller passed no history id.
     */
    private val competencyHistoryId by lazy { intent.getIntExtra(EXTRAS_COMPETENCY_HISTORY_ID, -1) }

    companion object {
        private const val EXTRAS_SELECTED_TAG_LIST = "EXTRAS_SELECTED_TAG_LIST"
        private const val EXTRAS_COMPETENCY_LIST_ID = "EXTRAS_COMPETENCY_LIST_ID"
        private const val EXTRAS_COMPETENCY_LIST = "EXTRAS_COMPETENCY_LIST"
        private const val EXTRAS_SHOW_TAG_TYPE = "EXTRAS_SHOW_TAG_TYPE"
        private const val EXTRAS_COMPETENCY_HISTORY_ID = "EXTRAS_COMPETENCY_HISTORY_ID"
        private const val EXTRAS_TAG_COLOR = "EXTRAS_TAG_COLOR"
        private const val EXTRAS_IS_ALWAYS_SHOW_DONE_BTN = "EXTRAS_IS_ALWAYS_SHOW_DONE_BTN"
        private const val EXTRAS_USER_ID = "EXTRAS_USER_ID"

        private const val TYPE_SELECT_TAG = "TYPE_SELECT_TAG"
        private const val TYPE_JUST_SHOW_TAG = "TYPE_JUST_SHOW_TAG"
        private const val TYPE_COMPETENCY = "TYPE_COMPETENCY"

        /**
         * Public so callers can pass it as tagColor to switch the chips to grey styling.
         */
        const val COLOR_BLACK = "COLOR_BLACK"

        /**
         * Opens select mode for a result with request code 18; on Done the caller receives the
         * selection under KEY_SELECTED_TAG_LIST.
         */
        fun startActivity(
            activity: Activity,
            tagSelectedList: ArrayList<BaseTagType.TagContent>,
            tagColor: String = "",
            isAlwaysShowDoneBtn: Boolean = false
        ) {
            val intent = Intent(activity, SelectTagActivity::class.java)
            intent.putExtra(EXTRAS_SELECTED_TAG_LIST, tagSelectedList)
            intent.putExtra(EXTRAS_SHOW_TAG_TYPE, TYPE_SELECT_TAG)
            intent.putExtra(EXTRAS_TAG_COLOR, tagColor)
            intent.putExtra(EXTRAS_IS_ALWAYS_SHOW_DONE_BTN, isAlwaysShowDoneBtn)
            activity.startActivityForResult(intent, 18)
        }

        /**
         * Opens competency mode without a result. Null arguments are left out of the intent, so
         * the screen falls back to empty lists, pref.userId and -1.
         */
        fun startShowCompetency(
            activity: Activity,
            competencyListId: ArrayList<NewCompetencyList>? = null,
            userId: Int? = null,
            competencyHistoryId: Int? = null,
            competencyList: ArrayList<NewCompetency>? = null
        ) {
            val intent = Intent(activity, SelectTagActivity::class.java)
            if (competencyListId != null) {
                intent.putExtra(EXTRAS_COMPETENCY_LIST_ID, competencyListId)
            }
            if (competencyList != null) {
                intent.putExtra(EXTRAS_COMPETENCY_LIST, competencyList)
            }
            intent.putExtra(EXTRAS_SHOW_TAG_TYPE, TYPE_COMPETENCY)
            if(userId != null) intent.putExtra(EXTRAS_USER_ID, userId)
            if(competencyHistoryId != null) intent.putExtra(EXTRAS_COMPETENCY_HISTORY_ID, competencyHistoryId)
            activity.startActivity(intent)
        }

        /**
         * Opens read-only mode for the given tags, which are shown without selection handling.
         */
        fun startShowTagActivity(
            activity: Activity,
            tagList: ArrayList<BaseTagType.TagContent>
        ) {
            val intent = Intent(activity, SelectTagActivity::class.java)
            intent.putExtra(EXTRAS_SELECTED_TAG_LIST, tagList)
            intent.putExtra(EXTRAS_SHOW_TAG_TYPE, TYPE_JUST_SHOW_TAG)
            activity.startActivityForResult(intent, 18)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)
        dataManager = dataManagerUtils.dataManager
        // Must come before bindUI, since bindUI branches on the showTagType this sets.
        getIntentExtras()
        bindUI()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Only select mode inflates the reset item. Its title is a rounded button drawn in the
        // primary color with the "reset" dictionary text.
        if (showTagType == TYPE_SELECT_TAG) {
            menuInflater.inflate(R.menu.menu_reset_social_icon, menu)
            menu?.getItem(0)
                ?.title =
                createToolbarRoundedActionButton(
                    pref.globalColorPrimary,
                    dataManager.getDict("reset")
                )
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()

            // Removes the chips and clears both the selection and the tag list before refetching,
            // so setTagList rebuilds every chip unselected; the selection passed in by the caller
            // is dropped too.
            R.id.action_reset -> {
                binding.layoutItemTag.removeAllViews()
                tagSelectedList.clear()
                tagList.clear()
                loadData()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun bindUI() {
        var titleToolbar = ""
        when (showTagType) {
            TYPE_COMPETENCY -> {
                titleToolbar = dataManager.getDict("competency")
                setShowCompetency()
            }
            TYPE_JUST_SHOW_TAG -> {
                titleToolbar = dataManager.getDict("tag")
                setShowTagList()
            }
            TYPE_SELECT_TAG -> {
                titleToolbar = dataManager.getDict("tag")
                loadData()
            }
            else -> {
                loadData()
                titleToolbar = dataManager.getDict("see_more")
            }
        }
        with(binding.includeToolBar) {
            setToolBarHome(toolBar, tvTitle, titleToolbar, dataManager)
            toolBar.setBackgroundColorExt(dataManager.headerBackgroundColor)
        }
        binding.viewNoResult.apply {
            imgSearch.setImageDrawableExt(R.drawable.ic_no_search)
            imgSearch.setImageTintListResExt(R.color.colorGrey500)
        }
        with(binding.viewNoResult) {
            tvNoContent.text = dataManager.getDict("no_results_suggest")
        }
        if (showTagType == TYPE_SELECT_TAG) {
            binding.btnDone.setText(dataManager.getDict("done"))
        }

    }

    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(this, true, dataManager)) {
            // Passes the fixed id 1, since "1".toInt() is 1, and only when NetWorkUtils reports a
            // network.
            presenter.callFilterSubcategory("1".toInt())

        }
    }

    /**
     * Builds one chip per entry in tagList. Each click listener captures its own tag and view, so
     * a tap restyles only that chip.
     */
    private fun setTagListView() {
        for (tag in tagList) {
            val viewInflater = LayoutInflater.from(this).inflate(R.layout.view_tag_for_select, null)
            val tvTagName = viewInflater.findViewById(R.id.tvTagName) as TextViewCustom
            tvTagName.text = tag.name
            if (tagColor == COLOR_BLACK) {
                tvTagName.setTextColorExt(R.color.grey600)
            }
            val isSelected = tagSelectedList.contains(tag)
            setTagViewColor(viewInflater, isSelected, tvTagName)
            viewInflater.setOnClickListener {
                if (tagSelectedList.contains(tag)) {
                    tagSelectedList.remove(tag)
                    setTagViewColor(viewInflater, false, tvTagName)
                } else {
                    tagSelectedList.add(tag)
                    setTagViewColor(viewInflater, true, tvTagName)
                }
                updateSelectedTotal()
            }
            binding.layoutItemTag.addView(viewInflater)
        }
    }

    /**
     * Selected chips use a solid shape in secondary shade 500 with white text. Unselected chips
     * use a soft shape in shade 50 with shade 500 text.
     */
    private fun setTagViewColor(viewInflater: View, isSelected: Boolean, tvTagName: TextViewCustom) {
        if (isSelected) {
            tvTagName.setBackgroundResource(R.drawable.border_round_solid)
            tvTagName.setBackgroundTintListExt(
                ColorsUtils.getColorConfigHexString(
                    pref.globalColorSecondary,
                    ColorShade.SHADE_500
                )
            )
            tvTagName.setTextColorExt(R.color.white)
            // Applied after the configured tint so grey600 overrides it.
            if (tagColor == COLOR_BLACK) {
                tvTagName.setBackgroundTintListExt(R.color.grey600)
            }
        } else {
            tvTagName.setBackgroundResource(R.drawable.border_round_soft)
            tvTagName.setBackgroundTintListExt(
                ColorsUtils.getColorConfigHexString(
                    pref.globalColorSecondary,
                    ColorShade.SHADE_50
                )
            )
            tvTagName.setTextColorExt(
                ColorsUtils.getColorConfigHexString(
                    pref.globalColorSecondary,
                    ColorShade.SHADE_500
                )
            )
            if (tagColor == COLOR_BLACK) {
                // Clears the tint and draws a 3 pixel grey600 outline instead. The cast requires
                // border_round_soft to inflate as a GradientDrawable, or it throws
                // ClassCastException.
                tvTagName.backgroundTintList = null
                val bgShape: GradientDrawable = tvTagName.background as GradientDrawable
                bgShape.setStroke(3, ContextCompat.getColor(viewInflater.context, R.color.grey600))
            }
        }
    }

    /**
     * Read-only mode: no fetch and no click handling, every chip in soft style. The total counts
     * the passed list, e.g. three tags give the total text, then 3, then the "tag" text.
     */
    private fun setShowTagList() {
        binding.tvTotal.text = String.format("%s %s %s", dataManager.getDict("total"), tagSelectedList.size, dataManager.getDict("tag"))
        for (tag in tagSelectedList) {
            val viewInflater = LayoutInflater.from(this).inflate(R.layout.view_tag_for_select, null)
            val tvTagName = viewInflater.findViewById(R.id.tvTagName) as TextViewCustom
            tvTagName.apply {
                setBackgroundResource(R.drawable.border_round_soft)
                text = tag.name
                setBackgroundTintListExt(
                    ColorsUtils.getColorConfigHexString(
                        pref.globalColorSecondary,
                        ColorShade.SHADE_50
                    )
                )
                setTextColorExt(
                    ColorsUtils.getColorConfigHexString(
                        pref.globalColorSecondary,
                        ColorShade.SHADE_500
                    )
                )
            }
            binding.layoutItemTag.addView(viewInflater)
        }
    }

    /**
     * Hides the total and creates one dialog per competency up front. The debounced click on each
     * chip shows its own dialog, and a null detail name shows as "-".
     */
    private fun setShowCompetency() {
        binding.tvTotal.visibility = View.GONE
        for (item in competencyList) {
            val dialog = DialogCompetency(pref, dict, item)
            dialogCompetency = dialog
            val itemBinding = ViewTagForSelectBinding.inflate(layoutInflater)
            itemBinding.tvTagName.apply {
                text = item.detail.name?: "-"
                setTextColorExt(R.color.grey900)
                setBackgroundTintListExt(R.color.grey200)
            }
            // Each tag opens the dialog of its own competency
            itemBinding.root.setOnClickWithDebounce {
                dialog.show(
                    supportFragmentManager,
                    DialogCompetency::class.java.name
                )
            }
            binding.layoutItemTag.addView(itemBinding.root)
        }
    }

    /**
     * When enabled, tints the button with the primary color and sets a listener that replaces any
     * earlier one; otherwise it uses the disabled color and removes the listener.
     */
    private fun setDoneButton(isClickable: Boolean) {
        if (isClickable || isAlwaysShowDoneBtn) {
            binding.btnDone.setBackgroundTintListExt(dataManager.primaryColor)
            binding.btnDone.setOnClickListener {
                val intent = Intent()
                // The field is read at click time, so the result holds every toggle made up to
                // that tap.
                intent.putExtra("KEY_SELECTED_TAG_LIST", tagSelectedList)
                setResult(RESULT_OK, intent)
                finish()
            }

        } else {
            binding.btnDone.setBackgroundTintListExt(dataManager.buttonDisableColor)
            binding.btnDone.setOnClickListener(null)
        }
    }

    /**
     * An empty list only shows the no-content layout and leaves the bottom bar as it was. A
     * non-empty list replaces tagList, shows the bottom bar and builds the chips.
     */
    override fun setTagList(tagList: ArrayList<BaseTagType.TagContent>) {
        with(binding) {
            if (tagList.isNullOrEmpty()) {
                layoutNoContent.visibility = View.VISIBLE
            } else {
                layoutNoContent.visibility = View.GONE
                layoutBottom.visibility = View.VISIBLE
                setDoneButton(true)
                this@SelectTagActivity.tagList = tagList
                setTagListView()
                updateSelectedTotal()
            }
        }
    }

    /**
     * Shows the selection count, e.g. two selected tags give the total text, then 2, then the
     * "selected" text. Each tap also calls setDoneButton again.
     */
    private fun updateSelectedTotal() {
        binding.tvTotal.text = String.format("%s %s %s", dataManager.getDict("total"), tagSelectedList.size, dataManager.getDict("selected"))
        setDoneButton(true)
    }

    /**
     * A null detail is ignored; each non-null call shows a fresh dialog.
     */
    override fun setCompetencyDetail(competencyDetail: NewCompetency?) {
        if (competencyDetail == null) return
        val dialog = DialogCompetency(pref, dict, competencyDetail)
        dialog.show(supportFragmentManager, DialogCompetency::class.java.name)
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    override fun showError(error: Throwable) {
        // error.message may be null, in which case the literal text "null" is logged before the
        // shared handler reacts.
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, dataManager)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the presenter so later callbacks do not reach a destroyed screen.
        presenter.detachView()
    }

    /**
     * With no extras every field keeps its default. With extras, missing lists become empty,
     * missing strings become empty text and a missing done flag becomes false.
     */
    fun getIntentExtras() {
        intent.extras?.let {
            tagSelectedList =
                it.getParcelableArrayList(EXTRAS_SELECTED_TAG_LIST) ?: arrayListOf()
            competencyListId =
                it.getParcelableArrayList(EXTRAS_COMPETENCY_LIST_ID) ?: arrayListOf()
            competencyList = it.getParcelableArrayList(EXTRAS_COMPETENCY_LIST) ?: arrayListOf()
            showTagType = it.getString(EXTRAS_SHOW_TAG_TYPE) ?: ""
            tagColor = it.getString(EXTRAS_TAG_COLOR) ?: ""
            isAlwaysShowDoneBtn = it.getBoolean(EXTRAS_IS_ALWAYS_SHOW_DONE_BTN)
        }
    }
}
