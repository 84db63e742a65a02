/*
 * Shows a learning path's schedule as a vertical list whose first row is a path-duration card and
 * whose other rows are one card per material section. The host must call setAdapter with the data
 * manager, learning path, schedule paths, materials and listeners before the list creates view
 * holders, because onCreateViewHolder and bind read those lateinit fields. Each section card shows
 * either days left or start and end dates, depending on the path type. It shows a description
 * button when a matching schedule path has text. It also fills a nested GirdPathwayAdapter with
 * the section's slots, and tapping a slot opens a dialog through the tab click listener.
 */
package com.talsazo.hrd.ui.main.content.minor.materialschedule

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.databinding.VhMaterialSchedulePathDurationBinding
import com.talsazo.hrd.databinding.VhMaterialScheduleSectionHeaderCardViewBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.content.minor.materialschedule.adapter.GirdPathwayAdapter
import com.talsazo.hrd.ui.main.content.minor.materialschedule.viewholder.SchedulePathDurationViewHolder
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.MarginUtils

class MaterialScheduleHeaderCardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var context: Context

    private var activity: Activity? = null
    private var clickListener: ClickListener? = null

    private lateinit var mDataManager: DataManager
    private lateinit var mLearningPath: LearningPath
    /**
     * Materials in section order; the material at index i is shown at adapter position i + 1.
     */
    private var mMaterialList: ArrayList<Material> = ArrayList()
    /**
     * Passed unchanged to the duration holder when that holder is created.
     */
    private var mCriteriaPoint: Int = 0

    /**
     * Searched by id to find each section's description and the slot entries for the dialog.
     * Because setAdapter keeps the caller's list object, later changes to it are seen on later
     * binds.
     */
    private var schedulePathList: ArrayList<SchedulePath> = ArrayList()

    // used to open the section description dialogs
    private var materialScheduleTabClickListener: MaterialScheduleTabAdapter.ClickListener? = null

    /**
     * View types: 0 for the single duration card at position 0, 1 for every section card.
     */
    companion object {
        private const val VH_PATH_DURATION = 0
        private const val VH_PATH_SECTION_HEADER = 1
    }

    override fun getItemCount(): Int {
        return mMaterialList.size + 1 // one extra item at position 0 for the path duration header
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            VH_PATH_DURATION
        } else {
            VH_PATH_SECTION_HEADER
        }
    }

    /**
     * Section holders read mMaterialList[position - 1], so position 1 shows the first material.
     * The duration holder only gets its margins here, since its data was handed to its
     * constructor.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MaterialScheduleHeaderCardViewHolder -> holder.bind(mMaterialList[position - 1])
            is SchedulePathDurationViewHolder -> {
                val params: RecyclerView.LayoutParams = holder.itemView
                    .layoutParams as RecyclerView.LayoutParams
                MarginUtils.setViewMargins(
                    context,
                    params,
                    16,
                    0,
                    16,
                    20,
                    holder.itemView
                )
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            VH_PATH_DURATION -> {
                val binding = VhMaterialSchedulePathDurationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // Gets the values current at creation time, so it cannot see later assignments to
                // these fields by setAdapter.
                SchedulePathDurationViewHolder(
                    binding,
                    mDataManager,
                    mLearningPath,
                    schedulePathList,
                    mMaterialList,
                    mCriteriaPoint,
                )
            }

            else -> {
                val binding = VhMaterialScheduleSectionHeaderCardViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                MaterialScheduleHeaderCardViewHolder(binding)
            }
        }
    }

    inner class MaterialScheduleHeaderCardViewHolder(
        val binding: VhMaterialScheduleSectionHeaderCardViewBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        private lateinit var adapter: GirdPathwayAdapter

        fun bind(mMaterial: Material) {
            binding.tvSortSection.setTextColor(Color.WHITE)
            // Uses the adapter position as the section number; position 0 is the duration card, so
            // the first section shows 1.
            binding.tvSortSection.text = position.toString()
            binding.tvSectionName.text = mMaterial.name

            // Type 0 paths show days until the section expires; every other type shows the
            // section's start and end dates.
            if (mLearningPath.type_learning_path == 0) {
                val datetime_expire = mMaterial.datetime_expire
                // With no expiry timestamp, nothing is written to tvDuration in this branch.
                if (!datetime_expire.isNullOrEmpty()) {
                    val datetime = DateTimeUtils.isoDateTimeFormat(datetime_expire)
                    val dayLeft = DateTimeUtils.getDayLeft(datetime)
                    // Example: 3 days left gives "3 " followed by the dictionary unit chosen for
                    // 3. Zero or negative days fall through to "-" or the no-expiry text.
                    binding.tvDuration.text = if (dayLeft > 0) {
                        String.format(
                            "%s %s",
                            dayLeft,
                            MessageFormatHelper.messageChoiceNoShowNumber(
                                mDataManager.getDict("day_left_unit"),
                                dayLeft.toInt()
                            )
                        )
                    } else {
                        // message changed from no expiry -> "-" for coniclex
                        if (mLearningPath.is_coniclex) {
                            "-"
                        } else {
                            mDataManager.getDict("no_expiry")
                        }
                    }
                }
            } else {
                val datetime_start =
                    DateTimeUtils.isoDateTimeFormat(mMaterial.datetime_start)
                val datetime_end =
                    DateTimeUtils.isoDateTimeFormat(mMaterial.datetime_end)

                // Hidden only when both formatted dates are empty; if just one is present,
                // setDateCard receives the other as an empty string.
                if (datetime_start.isEmpty() && datetime_end.isEmpty()) {
                    binding.tvDuration.gone()
                } else {
                    binding.tvDuration.text =
                        DateTimeUtils.setDateCard(datetime_start, datetime_end)
                }
            }

            // if the section has a description then show the button
            binding.icDoc.isVisible = schedulePathList.lastOrNull { it.id == mMaterial.id }
                ?.desc?.isNotEmpty() == true
            // Repeats the lookup at click time with the same last-match-by-id rule as the
            // visibility check, and the button is shown only when that lookup finds a path with a
            // description.
            binding.icDoc.setOnClickListener {
                materialScheduleTabClickListener?.openDialogSectionDescription(
                    mLearningPath, schedulePathList.lastOrNull { it.id == mMaterial.id }!!,
                    false
                )
            }

            // A new inner adapter is built on every bind, so the slot list always belongs to the
            // material being bound.
            setAdapter(mMaterial)
            setRecyclerView()
        }

        fun setAdapter(mMaterial: Material) {
            adapter = GirdPathwayAdapter(
                onItemSelected = { data ->
                    val slotList: ArrayList<SchedulePath> = ArrayList(schedulePathList.filter {
                        it.type == "slot"
                    })
                    materialScheduleTabClickListener?.openDialogSectionDescriptionWithSlotList(
                        mLearningPath,
                        schedulePathList.lastOrNull { it.id == data.third as Int? }!!,
                        slotList
                    )
                }
            )

            adapter.submitList(mMaterial.slot_list)
        }

        fun setRecyclerView() {
            // The nested list lays out vertically. Nested scrolling is turned off so it does not
            // take part in the outer list's nested scroll handling.
            binding.rvItem.layoutManager = LinearLayoutManager(context)
            binding.rvItem.adapter = adapter
            binding.rvItem.isNestedScrollingEnabled = false
        }
    }


    /**
     * Must run before the adapter is attached, otherwise the lateinit fields are unset when
     * holders are created. The context must be an Activity, or the cast throws ClassCastException.
     */
    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mLearningPath: LearningPath,
        schedulePathList: ArrayList<SchedulePath>,
        mMaterialList: ArrayList<Material>,
        mCriteriaPoint: Int,
        materialScheduleTabClickListener: MaterialScheduleTabAdapter.ClickListener?,
        clickListener: ClickListener,
    ) {
        this.context = context
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mLearningPath = mLearningPath
        this.schedulePathList = schedulePathList
        this.mMaterialList = mMaterialList
        this.mCriteriaPoint = mCriteriaPoint
        this.clickListener = clickListener
        this.materialScheduleTabClickListener = materialScheduleTabClickListener
    }

    /**
     * Callback stored by setAdapter as clickListener; it takes a section's schedule path together
     * with the learning path.
     */
    interface ClickListener {
        fun onSectionDescription(data: SchedulePath, mLearningPath: LearningPath)
    }
}
