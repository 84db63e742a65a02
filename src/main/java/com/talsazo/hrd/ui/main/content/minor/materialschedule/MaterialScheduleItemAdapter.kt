/*
 * Renders one list row per Slot, showing a content-type icon and an optional progress bar with its
 * percentage, and opens a section-description dialog when a row is tapped. setAdapter has to run
 * before the adapter is displayed, because getItemCount and bind read lateinit fields that only it
 * fills. On a tap, the row finds its SchedulePath by slot id in the shared schedulePathList and
 * passes it to the ClickListener, together with every path of type "slot".
 */
package com.talsazo.hrd.ui.main.content.minor.materialschedule

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.data.model.response.success.material.Slot
import com.talsazo.hrd.databinding.VhMaterialScheduleOverviewItemBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.ProgressUtils
import kotlin.math.roundToInt

class MaterialScheduleItemAdapter: RecyclerView.Adapter<MaterialScheduleItemAdapter.SessionItemViewHolder>() {
    lateinit var context: Context
    lateinit var activity: Activity
    private lateinit var mDataManager: DataManager
    private lateinit var mLearningPath: LearningPath
    private lateinit var mSlotList: List<Slot>
    private lateinit var mMaterial: Material

    /**
     * Starts empty. setAdapter replaces it with the caller's list reference, so later changes the
     * caller makes to that list show up in both filtering and click lookups.
     */
    private var schedulePathList: ArrayList<SchedulePath> = arrayListOf()
    private lateinit var materialScheduleTabAdapter: MaterialScheduleTabAdapter.ClickListener

    inner class SessionItemViewHolder(val binding: VhMaterialScheduleOverviewItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(mSlot: Slot) {
            binding.apply {
                tvName.text = mSlot.name ?: ""
                // Every row gets the same row_odd tint, whatever its position.
                rootview.setBackgroundTintListExt(R.color.row_odd)
                iconType.apply {
                    // content type 2 always shows the assessment icon
                    val icon = if(mSlot.content?.type == 2){
                        R.drawable.assessment
                    }else{
                        // When is_coniclex is set, the icon comes from the content_type code
                        // alone. Otherwise code_sub is preferred, falling back to code, then to an
                        // empty string.
                        if(this@MaterialScheduleItemAdapter.mLearningPath.is_coniclex){
                            ContentUtils.getContentIcon(mSlot.content?.content_type?.code ?: "")
                        }else {
                            ContentUtils.getContentIcon(mSlot.content?.content_type?.code_sub ?: (mSlot.content?.content_type?.code ?: ""))
                        }
                    }
                    setImageDrawableExt(icon)
                    setImageTintListResExt(R.color.app_primary)
                }
                // Rows are recycled, so both branches set the visibility of layoutPercent. If they
                // didn't, a row without progress could keep the percent shown by an earlier slot.
                mSlot.progress?.let { progress ->
                    binding.progressBar.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(itemView.context, R.color.divider_color))
                    // A null status defaults to 0. The color string from ProgressUtils is parsed
                    // with Color.parseColor, which throws on a string it cannot parse.
                    binding.progressBar.progressTintList = ColorStateList.valueOf(Color.parseColor(ProgressUtils.getColor(mDataManager, progress.status ?: 0)))
                    // The percent is rounded to the nearest whole number. For example, 42.6f
                    // becomes 43, and the next line shows it as "43%". A null percent shows 0.
                    binding.progressBar.progress = (progress.percent ?: 0f).roundToInt()
                    binding.tvPercent.text = String.format("%s%%", (progress.percent ?: 0f).roundToInt())
                    binding.tvPercent.setTextColorExt(ProgressUtils.getColor(mDataManager, progress.status ?: 0))

                    binding.layoutPercent.visible()
                } ?: run{
                    binding.layoutPercent.gone()
                }

                // This is computed during bind and captured by the click listener, so it reflects
                // schedulePathList as it was when the row was bound.
                val listItemMaterial = schedulePathList.filter {
                    it.type == "slot"
                }
                binding.root.setOnClickListener {
                    // If several paths share the slot id, the last one wins. If none matches, !!
                    // throws a NullPointerException on click.
                    val mSchedule = schedulePathList.lastOrNull {
                        it.id == mSlot.id
                    }!!
                    materialScheduleTabAdapter.openDialogSectionDescriptionWithSlotList(this@MaterialScheduleItemAdapter.mLearningPath, mSchedule, ArrayList(listItemMaterial))
                }
            }
        }
    }
    override fun onBindViewHolder(holder: SessionItemViewHolder, position: Int) {
        holder.bind(mSlotList[position])
    }

    override fun getItemCount(): Int {
        // Calling this before setAdapter throws UninitializedPropertyAccessException, because
        // mSlotList is lateinit.
        return this.mSlotList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionItemViewHolder {
        val binding = VhMaterialScheduleOverviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SessionItemViewHolder(binding)
    }

    /**
     * Only stores references and does not notify observers. If it is called after the list is
     * shown, the caller must trigger a refresh.
     */
    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mLearningPath: LearningPath,
        schedulePathList: ArrayList<SchedulePath>,
        mSlotList: List<Slot>,
        mMaterial: Material,
        materialScheduleTabAdapter: MaterialScheduleTabAdapter.ClickListener
    ) {
        this.context = context
        // Throws ClassCastException if the given context is not an Activity.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mLearningPath = mLearningPath
        this.schedulePathList = schedulePathList
        this.mSlotList = mSlotList
        this.mMaterial = mMaterial
        this.materialScheduleTabAdapter = materialScheduleTabAdapter
    }

}
