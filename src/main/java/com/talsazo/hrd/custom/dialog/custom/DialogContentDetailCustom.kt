/*
 * Shows the details of one learning-path schedule slot in a dialog and lets the user open it.
 * initView makes the dialog cancelable and calls setView, which fills the bound views from
 * mSchedulePath. It sets the button state from permission and open prerequisites, the title and
 * code colors, an optional tag, a prerequisite list backed by the nested adapter, and a day and
 * month calendar badge. The button's click listener passes the slot, the learning path ids and
 * mSlotList to MaterialUtils.startLearningPathScheduleMaterial, then closes the dialog.
 */
package com.talsazo.hrd.custom.dialog.custom

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.custom.dialog.custom.adapter.PrerequisiteItemViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.data.model.response.success.material.Slot
import com.talsazo.hrd.databinding.DialogContentDetailBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.MaterialUtils
import app.config.ConfigStore
import app.content.ContentConfig
import dictionary.Dictionary
import org.koin.android.ext.android.inject

class DialogContentDetailCustom(
    val mSchedulePath : SchedulePath,
    val mLearningPath: LearningPath,
    val mSlotList: ArrayList<SchedulePath>
): BaseBindingDialogFragment<DialogContentDetailBinding>() {

    /**
     * Assigned only in setAdapter, which runs only for a non-empty dependency list.
     * setRecyclerview reads it, so it must be called after setAdapter.
     */
    private lateinit var adapter: PrerequisiteItemAdapter

    /**
     * Lazily injected through Koin. dict supplies the label texts by key, and pref supplies the
     * primary color.
     */
    val dict: Dictionary by inject()
    val pref: ConfigStore by inject()
    override fun getViewBinding(): DialogContentDetailBinding {
        return DialogContentDetailBinding.inflate(layoutInflater)
    }


    /**
     * Copies the list into a new ArrayList, so the adapter holds its own list instance.
     */
    private fun setAdapter(mDependencyList : List<Slot>) {

        adapter = PrerequisiteItemAdapter()
        adapter.setAdapter(ArrayList(mDependencyList))

    }

    /**
     * The qualified this is needed because a plain adapter inside rvPrerequisite.apply would
     * resolve to RecyclerView.adapter rather than the fragment's field.
     */
    private fun setRecyclerview() {
        binding.apply {

            rvPrerequisite.apply {
                layoutManager = LinearLayoutManager(this@DialogContentDetailCustom.context)
                adapter = this@DialogContentDetailCustom.adapter
            }

        }
    }


    @SuppressLint("SetTextI18n")
    private fun setView() {

        binding.apply {

            var setDependency: Boolean

            // Counts prerequisites whose progress status is not 30, including those with null
            // progress. For example, statuses 30, 10 and null give 2, so setDependency becomes
            // true.
            val size = mSchedulePath.slot?.dependency_list?.filter {
                it.progress?.status != 30
            }?.size ?: 0

            setDependency =  size> 0

            btnView.apply {
                // Only an explicit false disables the button, so a null permission leaves it
                // enabled. Open prerequisites add the lock icon but do not disable it.
                isEnabled = !(mSchedulePath.slot?.content?.has_permission == false)
                if (mSchedulePath.slot?.content?.has_permission == false || setDependency) {
                    setIconResource(R.drawable.ic_lock)
                }
            }

            // With no permission, the button gets gray text and icon and the no_permission label;
            // otherwise it gets white on the configured primary color.
            if(mSchedulePath.slot?.content?.has_permission == false) {

                btnView.apply {
                    setTextColorExt(R.color.color_gray_2)
                    setBackgroundTintListExt(R.color.color_background)
                    text = dict.getDict("no_permission")
                    iconTint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_gray_2))
                }

            } else {

                btnView.apply {
                    setTextColorExt(R.color.white)
                    setBackgroundTintListExt(pref.globalColorPrimary)
                    iconTint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
                    text = dict.getDict("let_start")
                }

            }

            tvName.text = mSchedulePath.slot?.name ?: ""
            tvContentId.text = mSchedulePath.slot?.content?.code

            if (mSchedulePath.slot?.is_required == false) {
                tvOptional.apply {
                    visibility = VISIBLE
                    text = dict.getDict("optional")
                }
            }

            imgContent.setImageCenterCrop(mSchedulePath.slot?.content?.image ?: "")

            // Learning-material content types get fixed no_permission colors. Other types take a
            // color from ContentUtils by content type code, falling back to an empty code.
            if (ContentConfig.CONTENT_CODE_GROUP_LEARNING_MATERIAL.contains(mSchedulePath.content_type)) {
                tvContentId.setTextColorExt(R.color.no_permission_text)
                viewContentId.setColorStrokeGradientDrawableExt(2, R.color.no_permission_text)
                bgContentId.setBackgroundColorExt(R.color.no_permission_background)
            } else {
                val color = ContentUtils.getContentColor(pref, mSchedulePath.slot?.content?.content_type?.code ?: "")

                tvContentId.setTextColorExt(color)
                viewContentId.setColorStrokeGradientDrawableExt(2, color)
            }

            // The "event : name" line appears only when the content has a non-empty name.
            if (mSchedulePath.slot?.content?.name.isNullOrEmpty()) {
                tvBatch.visibility = GONE
            } else {
                tvBatch.visibility = VISIBLE
                tvBatch.text = String.format(
                    "%s : %s",
                    dict.getDict("event"),
                    mSchedulePath.slot?.content?.name ?: ""
                )
            }

            // For event.event slots, this overrides the values set above: the title becomes the
            // event program's name, and the batch line shows the slot name and is always visible.
            if (mSchedulePath.slot?.content?.content_type?.code == "event.event") {
                tvName.text = mSchedulePath.slot?.content?.event_program?.name?: ""
                tvBatch.text = mSchedulePath.slot?.name ?: ""
                tvBatch.visibility = VISIBLE
            }

            // Both an empty and a null dependency list hide the prerequisite section.
            if (mSchedulePath.slot?.dependency_list.isNullOrEmpty()) {
                layoutPrerequisite.visibility =  GONE
            } else {
                layoutPrerequisite.visibility =  VISIBLE
                setAdapter(mSchedulePath.slot?.dependency_list ?: listOf())
                setRecyclerview()
            }


            setClickedDetailPopup(mSchedulePath.slot)

            // start calendar
            if (mSchedulePath.slot?.content?.content_type?.code == "event.event") {

                layoutCalendar.visibility = VISIBLE

                // The !! operators cannot fail here, because the code match above already required
                // a non-null slot and content.
                val date = DateTimeUtils.isoDateTimeFormat(mSchedulePath.slot!!.content!!.datetime_start)

                tvDay.text = DateTimeUtils.convertDateFormatToDay(date)
                tvMonth.text = DateTimeUtils.convertDateFormatToMonth(date)

            } else if (mSchedulePath.slot?.content?.content_type?.code == "event_program.eventprogram") {

                // Counts the events labeled content_label_enrolled. The size check below keeps
                // first() from running on an empty list.
                val size = mSchedulePath.slot?.content?.event_list?.filter { it.label ==  "content_label_enrolled" }?.size ?: 0

                if (size > 0) {
                    layoutCalendar.visibility = VISIBLE

                    // Uses the first enrolled event for the badge date and the class name.
                    val event = mSchedulePath.slot?.content?.event_list?.filter { it.label ==  "content_label_enrolled" }!!.first()

                    val date = DateTimeUtils.isoDateTimeFormat(event.datetime_start)

                    tvDay.text = DateTimeUtils.convertDateFormatToDay(date)
                    tvMonth.text = DateTimeUtils.convertDateFormatToMonth(date)
                    tvClass.visibility = VISIBLE
                    tvClass.text = event.name
                } else {
                    layoutCalendar.visibility = GONE
                }

            } else {
                layoutCalendar.visibility = GONE
            }
            // end calendar
        }
    }


    /**
     * setView runs after the base initView, because it reads the binding views.
     */
    override fun initView() {
        super.initView()
        setCancelable(true)
        setView()
    }

    /**
     * If the slot is null, a click does nothing and the dialog stays open. A missing learning path
     * type is passed as 0, and a missing external code as an empty string.
     */
    fun setClickedDetailPopup(mSlot: Slot?) {

        binding.apply {

            btnView.setOnClickListener {

                mSlot?.let {
                    MaterialUtils.startLearningPathScheduleMaterial(requireActivity(),
                        it, mSchedulePath.materialId, mLearningPath.id, mLearningPath.type_learning_path ?: 0, mSlotList, null, mLearningPath.content_type?.external_code ?: "")
                    dismiss()
                }
            }
        }
    }
    /**
     * Binds each prerequisite Slot through PrerequisiteItemViewHolder. setAdapter must be called
     * before the RecyclerView asks for getItemCount, because the list is lateinit.
     */
    class PrerequisiteItemAdapter : RecyclerView.Adapter<PrerequisiteItemViewHolder>() {

        private var mDataManager: DataManager? = null

        private lateinit var mDependencyList : ArrayList<Slot>

        override fun onBindViewHolder(holder: PrerequisiteItemViewHolder, position: Int) {
            holder.bind((mDependencyList[position]))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrerequisiteItemViewHolder {
            return PrerequisiteItemViewHolder.from(parent)
        }

        override fun getItemCount(): Int {
            return mDependencyList.size
        }

        fun setAdapter(mDependencyList: ArrayList<Slot>) {
            this.mDependencyList = mDependencyList
        }

    }
}
