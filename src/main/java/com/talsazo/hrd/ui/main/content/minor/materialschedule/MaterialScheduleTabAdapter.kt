/*
 * Renders a single-row tab header with three tabs (overview, path, grid) and, below it, a nested
 * list whose adapter depends on the selected tab. The host must call setAdapter before the row is
 * bound, because bind reads lateinit fields that only setAdapter assigns. Each bind colors the
 * tabs from the learning path's theme config, builds the inner adapter for the current tab,
 * attaches it to rvItem, and adjusts the container's background and margins. Tab clicks only
 * report a tab constant to the click listener. To switch tabs, the caller passes a new selectedTab
 * through setAdapter and triggers a rebind, since setAdapter does not notify the adapter itself.
 */
package com.talsazo.hrd.ui.main.content.minor.materialschedule

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.DisplayHelper
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.databinding.ViewMaterialScheduleOverviewBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.ui.main.content.minor.materialschedule.viewholder.SchedulePathCenterTopViewHolder
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.MarginUtils

class MaterialScheduleTabAdapter : RecyclerView.Adapter<MaterialScheduleTabAdapter.MaterialScheduleHeaderViewHolder>() {
    companion object {
        /**
         * Tab ids. They are compared against selectedTab and passed back through
         * onTabScheduleOverviewClicked, so the caller and this adapter must agree on these values.
         */
        const val TYPE_OVERVIEW = 0
        const val TYPE_PATH     = 1
        const val TYPE_GIRD     = 2
    }

    /**
     * This field, and the other lateinit fields, stay unassigned until setAdapter runs. Binding
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var context                        : Context
    private lateinit var activity                       : Activity
    private lateinit var mDataManager                   : DataManager
    private lateinit var mLearningPath                  : LearningPath
    private var mMaterialList                           : ArrayList<Material> = arrayListOf()
    private var isSeemore: Boolean                      = false
    private var mSlotList                               : ArrayList<SchedulePath> = arrayListOf()
    private var selectedTab                             : Int = 0
    private lateinit var schedulePathList               : ArrayList<SchedulePath>
    /**
     * A value of 1, combined with an enrolled transaction, selects the card adapter for the path
     * and grid tabs. Any other value selects the path adapter.
     */
    private var pathViewType: Int                       = 0
    private var mCriteriaPoint: Int                     = 0
    /**
     * While this is null, tab clicks do nothing and the overview inner adapter is created but left
     * unconfigured.
     */
    private var clickListener: MaterialScheduleTabAdapter.ClickListener? = null
    private lateinit var descClickListener : MaterialScheduleHeaderCardAdapter.ClickListener
    private var startLearningPathClickListener : SchedulePathCenterTopViewHolder.ClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MaterialScheduleHeaderViewHolder {
        val binding = ViewMaterialScheduleOverviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MaterialScheduleHeaderViewHolder(binding = binding)
    }

    override fun getItemCount(): Int {
        // There is always exactly one row, holding the whole tab header and its nested list.
        return 1
    }

    override fun onBindViewHolder(holder: MaterialScheduleHeaderViewHolder, position: Int) {
        // The position is ignored, because the only row is built entirely from the adapter's
        // fields.
        holder.bind()
    }

    /**
     * Stores the state that the next bind reads. It does not call notifyDataSetChanged, so a row
     * that is already shown keeps its old content until the caller rebinds it.
     */
    fun setAdapter(
        context                 : Context,
        mDataManager            : DataManager,
        mLearningPath           : LearningPath,
        mMaterialList           : ArrayList<Material>,
        mSlotList               : ArrayList<SchedulePath>,
        schedulePathList        : ArrayList<SchedulePath>,
        selectedTab             : Int,
        pathViewType            : Int,
        mCriteriaPoint          : Int,
        descClickListener       : MaterialScheduleHeaderCardAdapter.ClickListener,
        startLearningPathClickListener : SchedulePathCenterTopViewHolder.ClickListener? = null
    ){
    this.context                    = context
    // The context must be an Activity, or this cast throws ClassCastException.
    this.activity                   = (context as Activity)
    this.mDataManager               = mDataManager
    this.mLearningPath              = mLearningPath
    this.mMaterialList              = mMaterialList
    this.mSlotList                  = mSlotList
    this.schedulePathList           = schedulePathList
    this.selectedTab                = selectedTab
    this.mCriteriaPoint             = mCriteriaPoint
    this.pathViewType               = pathViewType
    this.descClickListener          = descClickListener
    this.startLearningPathClickListener = startLearningPathClickListener
    }

    fun setClickListener(clickListener: ClickListener){
        this.clickListener = clickListener
    }

    interface ClickListener {
        /** Tab MaterialScheduleOverview **/
        fun onTabScheduleOverviewClicked(type: Int)

        /** Material Schedule Material Description Interface **/
        fun openDialogSectionDescription(mLearningPath: LearningPath, mSchedulePath: SchedulePath, isGird: Boolean? = false)
        fun openDialogSectionDescriptionWithSlotList(mLearningPath: LearningPath, mSchedulePath: SchedulePath, mSlotList: ArrayList<SchedulePath>)
    }

    inner class MaterialScheduleHeaderViewHolder (private val binding: ViewMaterialScheduleOverviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds whichever inner adapter setAdapter created for the current tab. setRecyclerView
         * casts it back using the same tab and enrollment tests, so both methods must pick the
         * same type.
         */
        private lateinit var adapter : Any
        /**
         * Captured once, at construction, so the overview tab can restore the background that the
         * path and grid tabs clear.
         */
        private val originalBackground = binding.mainLayout.background
        /**
         * A copy of mainLayout's margin params, so zeroing the live margins later does not alter
         * the saved values. It requires mainLayout's layout params to be MarginLayoutParams.
         */
        private val originalParams =
            ViewGroup.MarginLayoutParams(binding.mainLayout.layoutParams as ViewGroup.MarginLayoutParams)

        /**
         * A selected tab gets a filled tint; an unselected one gets a width-2 stroke outline in
         * the given color. The icon and label always take the first color.
         */
        private fun setGirdColor(section_list_button_color: String, background_color : String, isSelect: Boolean): LinearLayout {
            binding.imgGrid.setImageTintListExt(section_list_button_color)
            binding.tvGrid.setTextColorExt(section_list_button_color)
            val layout = binding.layoutGrid
            when (isSelect) {
                true    -> layout.setBackgroundTintListExt(background_color)
                else    -> layout.setColorStrokeGradientDrawableExt(2, background_color)
            }

            return layout
        }

        private fun setOverviewColor(section_list_button_color: String, background_color : String, isSelect: Boolean) {
            binding.imgOverview.setImageTintListExt(section_list_button_color)
            binding.tvOverview.setTextColorExt(section_list_button_color)
            val layout = binding.layoutOverview
            when (isSelect) {
                true -> layout.setBackgroundTintListExt(background_color)
                else -> layout.setColorStrokeGradientDrawableExt(2, background_color)
            }
            // The title is refreshed even when overview is inactive, but setTab shows it only on
            // the overview tab.
            binding.tvTitle.setText(mDataManager.getDict("overview"))
            binding.tvTitle.setTextColorExt(mLearningPath.theme_config?.config?.main_color ?: "")
        }

        private fun setPathColor(section_list_button_color: String, background_color : String, isSelect: Boolean): LinearLayout {
            binding.imgPath.setImageTintListExt(section_list_button_color)
            binding.tvPath.setTextColorExt(section_list_button_color)
            val layout = binding.layoutPath
            when(isSelect){
                true -> layout.setBackgroundTintListExt(background_color)
                else -> layout.setColorStrokeGradientDrawableExt(2, background_color)
            }

            return layout
        }

        /**
         * Paints one tab as selected and the other two as inactive. For example, with selectedTab
         * 1 the path tab is filled with main_color and its icon and text use
         * section_list_button_color, while overview and grid are outlined and tinted with
         * section_list_button_inactive_color. Missing theme values are passed as an empty string.
         * A selectedTab outside 0..2 colors no tab and hides the title.
         */
        private fun setTab(){
            binding.tvTitle.setVisibility(if (selectedTab == TYPE_OVERVIEW) View.VISIBLE else View.GONE)
            when (selectedTab){
                TYPE_OVERVIEW -> {
                    val section_list_button_color        = mLearningPath.theme_config?.config?.section_list_button_color ?: ""
                    val mainColor                        = mLearningPath.theme_config?.config?.main_color ?: ""
                    val inactiveColor                    = mLearningPath.theme_config?.config?.section_list_button_inactive_color ?: ""

                    setOverviewColor(section_list_button_color, mainColor, true)
                    setPathColor(inactiveColor, inactiveColor,false)
                    setGirdColor(inactiveColor, inactiveColor, false)
                }
                TYPE_PATH -> {
                    val section_list_button_color        = mLearningPath.theme_config?.config?.section_list_button_color ?: ""
                    val mainColor                        = mLearningPath.theme_config?.config?.main_color ?: ""
                    val inactiveColor                    = mLearningPath.theme_config?.config?.section_list_button_inactive_color ?: ""

                    setPathColor(section_list_button_color, mainColor, true)
                    setOverviewColor(inactiveColor, inactiveColor,false)
                    setGirdColor(inactiveColor, inactiveColor,false)
                }
                TYPE_GIRD -> {
                    val section_list_button_color        = mLearningPath.theme_config?.config?.section_list_button_color ?: ""
                    val mainColor                        = mLearningPath.theme_config?.config?.main_color ?: ""
                    val inactiveColor                    = mLearningPath.theme_config?.config?.section_list_button_inactive_color ?: ""

                    setGirdColor(section_list_button_color, mainColor, true)
                    setOverviewColor(inactiveColor,inactiveColor,false)
                    setPathColor(inactiveColor,inactiveColor,false)
                }
            }
        }

        /**
         * setAdapter must run before setRecyclerView, because setRecyclerView casts the adapter
         * that setAdapter created. Click listeners are reattached on every bind.
         */
        fun bind(){
            setTab()
            setAdapter()
            setRecyclerView()

            binding.layoutOverview.setOnClickListener{ clickListener?.onTabScheduleOverviewClicked(TYPE_OVERVIEW) }
            binding.layoutPath.setOnClickListener{ clickListener?.onTabScheduleOverviewClicked(TYPE_PATH) }
            binding.layoutGrid.setOnClickListener { clickListener?.onTabScheduleOverviewClicked(TYPE_GIRD) }
            // The grid tab is offered only when the learning path's transaction counts as
            // enrolled. Otherwise it is removed from the layout.
            binding.layoutGrid.setVisibility(if (EnrollUtils.isEnrolled(mLearningPath.transaction)) View.VISIBLE else View.GONE)
        }

        /**
         * A selectedTab matching no branch leaves adapter unassigned. setRecyclerView then matches
         * no branch either, so the field is never read.
         */
        fun setAdapter(){
            when(selectedTab) {
                TYPE_OVERVIEW -> {
                    this.adapter = MaterialScheduleHeaderAdapter()
                    // The overview adapter is configured only when a click listener is set,
                    // because its setAdapter takes a non-null listener.
                    if (clickListener != null) {
                        (adapter as MaterialScheduleHeaderAdapter).setAdapter(
                            context, mDataManager, mLearningPath,  schedulePathList, mMaterialList, clickListener!!
                        )
                    }
                }

                TYPE_PATH, TYPE_GIRD -> {
                    // Example: with pathViewType 1 and an enrolled transaction, the card adapter
                    // is used. With pathViewType 1 but not enrolled, or with pathViewType 0, the
                    // path adapter is used. This condition must stay identical to the one in
                    // setRecyclerView, or the cast there fails.
                    if (pathViewType == 1 && EnrollUtils.isEnrolled(mLearningPath.transaction)) {
                        this.adapter = MaterialScheduleHeaderCardAdapter()
                        (adapter as MaterialScheduleHeaderCardAdapter).setAdapter(
                            context, mDataManager, mLearningPath, schedulePathList, mMaterialList, mCriteriaPoint,
                            clickListener, descClickListener
                        )
                    } else {
                        this.adapter = MaterialScheduleHeaderPathAdapter()
                        (adapter as MaterialScheduleHeaderPathAdapter).setAdapter(
                            context, mDataManager, mLearningPath, schedulePathList, mMaterialList, mSlotList, mCriteriaPoint,
                            clickListener, descClickListener, startLearningPathClickListener
                        )
                    }
                }
            }

        }

        fun setRecyclerView(){
            // A new LinearLayoutManager is created on every bind, replacing the previous one.
            binding.rvItem.layoutManager = LinearLayoutManager(context)
            when(selectedTab){
                TYPE_OVERVIEW -> {
                    // Undoes the background and margin changes that a previous path or grid bind
                    // made to this reused row.
                    binding.mainLayout.background = originalBackground
                    MarginUtils.restoreViewParams(binding.mainLayout, originalParams)
                    binding.rvItem.adapter  = (adapter as MaterialScheduleHeaderAdapter)
                }
                // Path and grid tabs drop the container background and zero its margins; the
                // overview branch puts them back.
                TYPE_PATH, TYPE_GIRD -> {
                    // Path and grid tabs drop the container background and zero its margins. The
                    // overview branch puts them back.
                    binding.mainLayout.background = null

                    val layoutMarginParam: ViewGroup.LayoutParams = binding.mainLayout.layoutParams
                    val parentLayout: ConstraintLayout = binding.mainLayout
                    // Sets all four margins of mainLayout to 0, using its current layout params.
                    MarginUtils.setViewMargins(context, layoutMarginParam, 0, 0, 0, 0, parentLayout)

                    // Same test as in setAdapter, so the cast below matches the adapter that was
                    // created there.
                    if (pathViewType == 1 && EnrollUtils.isEnrolled(mLearningPath.transaction)) {
                        binding.rvItem.adapter  = (adapter as MaterialScheduleHeaderCardAdapter)
                        // The card list runs edge to edge.
                        binding.rvItem.setPadding(0, 0, 0, 0)
                    } else {
                        binding.rvItem.adapter = (adapter as MaterialScheduleHeaderPathAdapter)
                        // The path list gets 16dp of horizontal padding. Both branches set padding
                        // explicitly, so switching between the two adapters does not carry over
                        // the other's padding.
                        binding.rvItem.setPadding(DisplayHelper(context).dpToPx(16), 0, DisplayHelper(context).dpToPx(16), 0)
                    }

                }
            }
            // Turns off nested scrolling for the inner list, so it does not pass scroll events to
            // an enclosing scrolling parent.
            binding.rvItem.isNestedScrollingEnabled = false
        }
    }
}
