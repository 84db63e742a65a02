/*
 * Shows one collapsible header row for each material in a learning path's schedule, and each
 * header holds a nested list of that material's slots. setAdapter must run before the list is
 * bound, because bind reads fields that are only set there. Each bind colours the header with the
 * theme's main colour, numbers the row and picks a date label from the learning path type. It also
 * builds a fresh MaterialScheduleItemAdapter for the nested list. Whether a row is expanded is
 * stored on Material.isShownSlotList, so a tap on a header flips that flag and redraws every row.
 */
package com.talsazo.hrd.ui.main.content.minor.materialschedule

import dictionary.Dictionary

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.databinding.VhMaterialScheduleOverviewHeaderBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.util.DateTimeUtils

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MaterialScheduleHeaderAdapter : RecyclerView.Adapter<MaterialScheduleHeaderAdapter.MaterialScheduleHeaderViewHolder>() {

    private lateinit var context: Context
    private lateinit var activity: Activity
    private lateinit var mDataManager: DataManager
    private lateinit var mLearningPath : LearningPath
    private var schedulePathList = arrayListOf<SchedulePath>()
    /**
     * Holds a click listener, not an adapter; it is only passed on to each nested item adapter.
     */
    private lateinit var materialScheduleTabAdapter : MaterialScheduleTabAdapter.ClickListener
    /**
     * Backs getItemCount, and each row's adapter position indexes into it.
     */
    private var mMaterialList: ArrayList<Material> = arrayListOf()

    override fun onBindViewHolder(
        holder: MaterialScheduleHeaderViewHolder,
        position: Int,
    ) {
        holder.bind(mMaterialList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MaterialScheduleHeaderViewHolder {
        return MaterialScheduleHeaderViewHolder(
            VhMaterialScheduleOverviewHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }

    override fun getItemCount(): Int = mMaterialList.size

    /**
     * Stores the lists by reference and calls no notify method. The cast below throws
     * ClassCastException unless the context is an Activity.
     */
    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mLearningPath : LearningPath,
        schedulePathList: ArrayList<SchedulePath>,
        mMaterialList: ArrayList<Material>,
        materialScheduleTabAdapter : MaterialScheduleTabAdapter.ClickListener,
    ) {
        this.context = context
        activity = context as Activity
        this.mDataManager = mDataManager
        this.mLearningPath = mLearningPath
        this.schedulePathList = schedulePathList
        this.mMaterialList = mMaterialList
        this.materialScheduleTabAdapter = materialScheduleTabAdapter
    }

    inner class MaterialScheduleHeaderViewHolder(val binding: com.talsazo.hrd.databinding.VhMaterialScheduleOverviewHeaderBinding) :
        RecyclerView.ViewHolder(binding.root),
        KoinComponent {

        private val dict: Dictionary by inject()

        private lateinit var adapter : MaterialScheduleItemAdapter

        fun bind(mMaterial: Material) {
            // Throws NullPointerException when the learning path has no theme_config or no config.
            var themeConfig = this@MaterialScheduleHeaderAdapter.mLearningPath.theme_config?.config!!

            binding.layoutSortSection.setBackgroundTintListExt(themeConfig.main_color)
            // The label is one-based, so the third row shows "3".
            binding.tvSortSection.text = (adapterPosition + 1).toString()

            val filteredSchedulePathList = schedulePathList.filter {
                it.type == "section"
            }
            // Sections are matched to rows by index: the nth row reads the nth schedule path of
            // type "section"; a row without one reads no expiry.
            val availableTime = filteredSchedulePathList.getOrNull(position)?.datetime_expire

            binding.tvName.text = mMaterial.name ?: ""

            // Type 0 shows the days left until the matched section expires. Any other type shows
            // the material's own start-to-end range.
            if (this@MaterialScheduleHeaderAdapter.mLearningPath.type_learning_path == 0){
                if (!availableTime.isNullOrEmpty()) {
                    val time=DateTimeUtils.getDayLeft(DateTimeUtils.isoDateTimeFormat(availableTime))
                    // With 5 days left this shows "5 " plus the dictionary's day unit for 5. When
                    // the count is zero or negative, it shows the same text as a missing expiry.
                    binding.tvDate.text = if (time > 0) "$time ${MessageFormatHelper.messageChoiceNoShowNumber(dict.getDict("day_unit"),time.toInt())}" else if (this@MaterialScheduleHeaderAdapter.mLearningPath.is_coniclex) "-" else mDataManager.getDict("no_expiry")
                } else {
                    binding.tvDate.text = if (this@MaterialScheduleHeaderAdapter.mLearningPath.is_coniclex) "-" else dict.getDict("no_expiry")
                }
            }else {
                val startDate = DateTimeUtils.isoDateTimeFormat(mMaterial.datetime_start)
                val endDate = DateTimeUtils.isoDateTimeFormat(mMaterial.datetime_end)

                // The label is hidden only when both formatted dates are empty, so a range with
                // one side still shows.
                if (startDate.isEmpty() && endDate.isEmpty()) {
                    binding.tvDate.visibility = View.GONE
                } else {
                    binding.tvDate.visibility = View.VISIBLE
                    binding.tvDate.text = DateTimeUtils.setDateCard(startDate, endDate)
                }
            }

            // A null flag becomes expanded, and the value is written back to the material so it
            // lasts across rebinds.
            if (mMaterial.isShownSlotList == null) {
                mMaterial.isShownSlotList = true
            }

            if (mMaterial.isShownSlotList == true) {
                binding.rvItem.visibility = View.VISIBLE
                binding.iconSection.setImageDrawableExt(R.drawable.ic_bx_chevron_top)
            } else {
                binding.iconSection.setImageDrawableExt(R.drawable.ic_bx_chevron_bottom)
                binding.rvItem.visibility = View.GONE
            }

            setAdapter(mMaterial)
            setRecyclerView()
            binding.layoutHeader.setOnClickListener {
                // The flag is never null here, because bind fills it first. Notifying the whole
                // list rebinds each row, and each rebind reads the flag again to pick its
                // visibility and chevron.
                mMaterial.isShownSlotList = !mMaterial.isShownSlotList!!
                this@MaterialScheduleHeaderAdapter.notifyDataSetChanged()
            }

            binding.iconSection.setImageTintListExt(themeConfig.main_color)
        }

        /**
         * Each bind makes a new item adapter for the material now in this row, so a recycled
         * holder never keeps the slots of its last row. A null slot_list becomes an empty list.
         */
        fun setAdapter(mMaterial: Material){
            adapter = MaterialScheduleItemAdapter()
            adapter.setAdapter(
                context,
                mDataManager,
                mLearningPath,
                schedulePathList,
                mMaterial.slot_list ?: emptyList(),
                mMaterial,
                materialScheduleTabAdapter
            )
        }

        /**
         * Sets a new LinearLayoutManager and the new adapter on every bind.
         */
        fun setRecyclerView(){
            binding.rvItem.apply {
                layoutManager = LinearLayoutManager(this@MaterialScheduleHeaderAdapter.context)
                adapter = this@MaterialScheduleHeaderViewHolder.adapter
            }
            // Turns off nested scrolling so the inner list scrolls along with the outer one
            // instead of on its own.
            binding.rvItem.isNestedScrollingEnabled = false
        }

    }
}
