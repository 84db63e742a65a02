/*
 * Renders one material (a section) as a RecyclerView block: a header row, then one row per visible
 * slot, and for onboard or learning-path content a closing line row as well. The caller first
 * calls setAdapter to store the data manager, the owner and the material. It then calls
 * setSelectedMaterial, which decides whether the section starts open and puts the material's slots
 * into either slotList (shown) or invisibleChildren (held back). Tapping the header moves slots
 * between those two lists, and the item count follows slotList. Whether mOnboard or mLearningPath
 * is non-null picks the row layouts, and child rows read their slot from mMaterial.slot_list by
 * position. Clicks go out through ClickListener, which for improve courses also loads a section's
 * slots on demand.
 */
package com.talsazo.hrd.ui.main.content.minor.material.viewholder.slot.item

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.Slot
import com.talsazo.hrd.data.model.response.success.onboard.Onboard
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.databinding.VhOnboardChildBinding
import com.talsazo.hrd.databinding.VhOnboardLineBinding
import com.talsazo.hrd.databinding.VhSlotChildBinding
import com.talsazo.hrd.databinding.VhSlotHeaderBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.DurationUsageType
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.LabelUtils
import com.talsazo.hrd.util.MarginUtils
import com.talsazo.hrd.util.MaterialProgressUtils
import com.talsazo.hrd.util.MaterialUtils
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Being a KoinComponent lets dataManager and dict be injected lazily. The view holders are inner
 * classes, so they read and change the adapter's fields (mMaterial, slotList, invisibleChildren,
 * isExpand) directly.
 */
class SlotItemAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {
    /**
     * Set through setClickListener. Because it is lateinit, any click handler or header expand
     * that reaches it before that call throws.
     */
    private lateinit var clickListener: ClickListener

    private val dataManager: DataManager by inject()
    /**
     * Supplied by setAdapter, and every view holder reads dictionary strings and theme colors from
     * it. setAdapter must therefore run before the first bind, or this lateinit access throws.
     */
    private lateinit var mDataManager: DataManager
    /**
     * Injected dictionary, passed to the duration formatters in header and child rows.
     */
    private val dict: Dictionary by inject()

    /**
     * Which of these owners are non-null selects the mode. When mOnboard and mLearningPath are
     * both null, the list uses header and child rows; otherwise it uses the header, onboard child
     * rows and a closing line row.
     */
    private var mClasses: Classes? = null
    private var mCourse: Course? = null
    private var mOnboard: Onboard? = null
    private var mLearningPath: LearningPath? = null
    /**
     * The section being shown. Set by setAdapter; its slot_list is the source every child row is
     * bound from.
     */
    private lateinit var mMaterial: Material
    /**
     * Compared in setSelectedMaterial: when its id and session_order match mMaterial, this section
     * is forced open.
     */
    private var mSelectedMaterial: Material? = null
    /**
     * Slot to highlight. Child rows whose id matches get the divider background and primary-color
     * tint.
     */
    private var mSlot: Slot? = null
    /**
     * Created only when an improve-course header is opened; the load callback later calls
     * showOriginal on it.
     */
    private lateinit var skeleton: Skeleton


    /**
     * Slots currently on screen. getItemCount is its size plus the header, plus the line row in
     * onboard mode, so every change to it must be paired with a matching notify call.
     */
    var slotList = ArrayList<Slot>()
    /**
     * Slots held back while the section is collapsed. Expanding moves all of them into slotList
     * and collapsing moves them back; the header uses whether this list is empty as its
     * open/closed test.
     */
    var invisibleChildren = ArrayList<Slot>()
    /**
     * Adapter-wide open flag that picks the header arrow icon; setSelectedMaterial, setExpandChild
     * and setHideChild set it.
     */
    var isExpand = false
    /**
     * Only read by bindClasses and bindCourse, where it enables the rules that dim or disable
     * non-preview slots.
     */
    private var isFromSchedule = false
    /**
     * Only the value 1 is checked: together with an enrolled transaction and a true result from
     * checkNowBeforeDateTimeStart, it hides a slot's right-hand layout and makes the row
     * unclickable.
     */
    private var learningPathType = 0

    /**
     * Set through setSize. A value of 1 makes setExpand show the slots even when collapsed, and
     * the header installs its plain-mode click handler only when the value is above 1. The value
     * is read when a header holder is constructed, so setSize must come before the list lays out.
     */
    var MAX_SIZE = 999

    /**
     * Fills one list from mMaterial.slot_list: slotList when expanded or when MAX_SIZE is 1,
     * otherwise invisibleChildren. It only appends and clears neither list.
     */
    private fun setExpand() {
        val material = mMaterial
        // A null slot_list leaves both lists untouched, so only the header (and the line row in
        // onboard mode) appears.
        if (material.slot_list != null) {
            if (isExpand || MAX_SIZE == 1) {
                slotList.addAll(material.slot_list!!)
            } else {
                invisibleChildren.addAll(material.slot_list!!)
            }
        }
    }

    /**
     * Position 0 is always the header. In plain mode every other position is a child. In onboard
     * mode position slotList.size+1 is the line row and the rest are onboard children; for
     * example, 3 visible slots give the header at 0, children at 1 to 3 and the line at 4.
     */
    override fun getItemViewType(position: Int): Int {
        if(mOnboard == null && mLearningPath == null){ //session nguoi dung
            return when(position){
                0 -> VH_HEADER
                else -> VH_CHILD
            }
        }else{ // onboard
            if(position == 0){
                return VH_HEADER
            }else if(position == slotList.size+1){
                return VH_LINE_ONBOARD
            }
            return VH_CHILD_ONBOARD
        }
    }

    override fun getItemCount(): Int {
       // Must agree with getItemViewType. With no visible slots this yields 1 row in plain mode
       // and 2 in onboard mode.
       if(mOnboard == null && mLearningPath == null) return slotList.size+1
        return slotList.size+2
    }

    /**
     * Dispatches on the holder's class, not on the view type. Child rows take their slot from
     * mMaterial.slot_list at position-1 rather than from slotList, and getOrNull makes an
     * out-of-range position bind nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SlotHeaderViewHolder -> {
                // bindClasses or bindCourse sets the title and duration, and bind sets the count
                // and arrow. The onboard/learning-path restyle runs last, so its white tint
                // replaces the primary-color tint that bind applied.
                if(mClasses != null){
                    holder.bindClasses()
                }
                if(mCourse != null){
                    holder.bindCourse(mMaterial)}
                holder.bind(mMaterial)
                if(mOnboard != null) {
                    holder.bindOnboardOrLearningPath()
                }
                if(mLearningPath != null) {
                    holder.bindOnboardOrLearningPath()
                }
            }
            is SlotChildViewHolder -> {
                // Position 0 is the header, so position 1 binds slot_list[0].
                val slot = mMaterial.slot_list?.getOrNull(position - 1)
                if(slot != null){
                    // bind resets the row and applies the progress case first, so the class or
                    // course rules that follow can override its alpha and click handler.
                    holder.bind(slot,mClasses, mCourse)
                    mClasses?.let {
                        holder.bindClasses(it, slot)}
                    mCourse?.let {
                        holder.bindCourse(it, slot)
                    }
                }
            }
            is OnboardSlotChildViewHolder -> {
                val slot = mMaterial.slot_list?.getOrNull(position-1)
                if(slot != null){
                    holder.bind(slot)
                    // Both owners are checked independently; if both were set, the learning-path
                    // rules would run after the onboard ones.
                    mOnboard?.let {
                        holder.bindOnboard(it, slot)
                    }
                    mLearningPath?.let {
                        holder.bindLearningPath(it, slot)
                    }
                }
            }
            is OnboardLineViewHolder -> {
                // Both owners are passed as they are; the line holder chooses which one supplies
                // the transaction and section list.
                holder.bind(mOnboard, mLearningPath)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the first three falls through to the line row.
        return when (viewType) {
            VH_HEADER -> {
                val view = VhSlotHeaderBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                (SlotHeaderViewHolder(view))
            }
            VH_CHILD -> {
                val view = VhSlotChildBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                (SlotChildViewHolder(view))
            }
            VH_CHILD_ONBOARD -> {
                val view = VhOnboardChildBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                OnboardSlotChildViewHolder(view)
            }
            else -> {
                val view = VhOnboardLineBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                OnboardLineViewHolder(view)
            }
        }
    }

    /**
     * Only stores values. It does not notify the adapter or fill slotList, so setSelectedMaterial
     * must follow to populate the rows.
     */
    fun setAdapter(mDataManager: DataManager, mClasses: Classes?,
                   mCourse: Course?,
                   mOnboard: Onboard?,
                   mLearningPath: LearningPath?,
                   mMaterial: Material,
                   isFromSchedule: Boolean,
                   learningPathType: Int) {
        this.mDataManager = mDataManager
        this.mClasses = mClasses
        this.mCourse = mCourse
        this.mOnboard = mOnboard
        this.mLearningPath = mLearningPath
        this.mMaterial = mMaterial
        this.isFromSchedule = isFromSchedule
        this.learningPathType = learningPathType
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    /**
     * For an improve course whose section_list is non-empty, the material keeps its own isExpand;
     * every other case starts open. Example: improve course, mMaterial.isExpand false,
     * selectedMaterial null gives a closed section, and setExpand puts the slots into
     * invisibleChildren.
     */
    fun setSelectedMaterial(selectedMaterial: Material?) {
        mSelectedMaterial = selectedMaterial
        // Default expand state: for an "improve" course with at least 1 material (session)
        // in the section list, keep the material's own expand state
        isExpand = if (mCourse?.isImprove == true) {
            val sectionList = mCourse?.section_list
            if (sectionList != null && sectionList.isNotEmpty()) {
                mMaterial.isExpand
            } else {
                true
            }
        } else {
            true
        }

        // Both id and session_order must match, so the same material under another session order
        // is not forced open.
        selectedMaterial?.let {
            if (it.id == mMaterial.id && it.session_order == mMaterial.session_order) {
                isExpand = true
            }
        }
        // Runs after isExpand is final, because setExpand uses it to choose the target list.
        setExpand()
    }

    fun setSelectedSlot(mSlot: Slot?) {
        // Only stores the slot; rows already on screen keep their old highlight until they are
        // bound again.
        this.mSlot = mSlot
    }

    fun setSize(size: Int) {
        // Takes effect for headers created after the call, because setListener reads MAX_SIZE only
        // once.
        MAX_SIZE = size
    }

    /**
     * The click handler is wired once in init. The mode and MAX_SIZE at creation time therefore
     * decide whether and how the header reacts to taps.
     */
    inner class SlotHeaderViewHolder(private val binding: VhSlotHeaderBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        init {
            setListener()
        }
        fun bind(material: Material) {
            // messageChoice picks a plural form from the dictionary pattern using count_slot,
            // which comes from the material, not from how many slots are loaded.
            binding.tvMaterialCount.text = MessageFormatHelper.messageChoice(mDataManager.getDict("materials"),material.count_slot)
            binding.btnExpand.setColorFilter(
                ContextCompat.getColor(itemView.context, R.color.primaryColor),
                android.graphics.PorterDuff.Mode.SRC_IN
            )
            if (isExpand) {
                binding.btnExpand.setImageResource(R.drawable.ic_arrow_drop_up)
            } else {
                binding.btnExpand.setImageResource(R.drawable.ic_arrow_drop_down)
            }
        }
        /**
         * Picks the title by the material's content_type code. An unmatched code leaves the
         * previous text in place, and a null content_type throws at the !!.
         */
        fun bindClasses(){
            binding.imgIdenSectionHeader.visibility = View.INVISIBLE
            // session name
            when(mMaterial.content_type!!.code){
                "event.session"->{
                    // Joins the dictionary word with the number and the name; for example, number
                    // 2 and name Intro give "<word> 2 - Intro".
                    binding.tvNameHeader.text = java.lang.String.format("%s %d - %s",mDataManager.getDict("session"),mMaterial.number, mMaterial.name)
                }
                "event.event"->{
                    binding.tvNameHeader.text = java.lang.String.format("%s",mDataManager.getDict("material_for_all_session"))
                }
                "event.eventallsession" ->{
                    binding.tvNameHeader.text = java.lang.String.format("%s - %s",mDataManager.getDict("user_sessions"),mClasses?.name)
                }
            }

            // Only an explicit zero duration hides the duration block. A null duration still shows
            // the block, with empty text, because the let then yields null.
            if (mMaterial.duration!= null && mMaterial.duration!!.toInt() == 0) {
                binding.layoutDurationTotal.visibility = View.GONE
            } else {
                binding.layoutDurationTotal.visibility = View.VISIBLE
                binding.iconTime.setImageTintListResExt(R.color.primaryColor)
                binding.tvDurationTotal.text =
                    mMaterial.duration?.toInt()?.let {
                        LabelUtils().formatTimeHsMs5(
                            it,dict, DurationUsageType.DURATION_DESCRIPTIVE)
                    }
            }
        }
        /**
         * The identification icon shows when the material has an identification object or its
         * is_identification flag is true; otherwise the icon stays in the layout but is invisible.
         */
        fun bindCourse(material: Material) {
            binding.imgIdenSectionHeader.visibility = if(material.identification!=null || material.is_identification == true) View.VISIBLE else View.INVISIBLE
            binding.tvNameHeader.text = java.lang.String.format("%s %d - %s",mDataManager.getDict("section"),material.number, material.name)

            if (material.duration!= null && material.duration!!.toInt() == 0) {
                binding.layoutDurationTotal.visibility = View.GONE
            } else {
                binding.layoutDurationTotal.visibility = View.VISIBLE
                binding.iconTime.setImageTintListResExt(R.color.primaryColor)
                binding.tvDurationTotal.text =
                    material.duration?.toInt()?.let {
                        LabelUtils().formatTimeHsMs5(
                            it,dict, DurationUsageType.DURATION_DESCRIPTIVE)
                    }
            }
        }
        /**
         * Restyles the header for onboard or learning-path mode. The section number comes from
         * sort instead of number, and the count line is replaced by the material name, all in
         * white.
         */
        fun bindOnboardOrLearningPath(){
            binding.imgIdenSectionHeader.visibility = View.INVISIBLE
            binding.layoutHeader.setBackground(ContextCompat.getDrawable(itemView.context, R.drawable.background_slot_child))
            binding.tvNameHeader.setTextColorExt(R.color.white)
            binding.tvNameHeader.text = java.lang.String.format("%s %d",mDataManager.getDict("section"), mMaterial.sort)
            binding.btnExpand.setColorFilter(
                ContextCompat.getColor(itemView.context, R.color.white),
                android.graphics.PorterDuff.Mode.SRC_IN
            )
            binding.tvMaterialCount.text = mMaterial.name
            binding.tvMaterialCount.setTextColorExt(R.color.white)
            binding.btnExpand.visibility = View.VISIBLE
        }
        /**
         * Plain mode with MAX_SIZE above 1 gets a delayed click. Onboard mode gets a plain click
         * and ignores MAX_SIZE. Plain mode with MAX_SIZE of 1 or less gets no handler at all.
         */
        fun setListener() {
            if(mOnboard == null && mLearningPath == null) {
                // Display Material can expand
                if (MAX_SIZE > 1) {
                    binding.root.setOnDelayClickable {
                        // For improve courses, an open section (flag set or slots showing) closes.
                        // A closed one sets its flag, shows a skeleton over rvShimmer and asks the
                        // listener for its slots.
                        if (mCourse?.isImprove == true) {
                            if (mMaterial.isExpand || slotList.isNotEmpty()) {
                                mMaterial.isExpand = false
                                binding.rvShimmer.visibility = View.GONE
                            } else {
                                mMaterial.isExpand = true
                                binding.rvShimmer.visibility = View.VISIBLE
                                skeleton = binding.rvShimmer.applySkeleton(R.layout.list_slot_material_skeleton)
                                skeleton.showSkeleton()
                            }
                            if (mMaterial.isExpand) {
                                // This branch is reached only after the else branch above ran, so
                                // skeleton has been created. The callback replaces slot_list and
                                // invisibleChildren with the loaded slots, hides the skeleton and
                                // expands.
                                clickListener.loadDataSection(mMaterial.id) { slots ->
                                    mMaterial.slot_list = slots
                                    invisibleChildren.clear()
                                    invisibleChildren.addAll(slots)
                                    with(binding) {
                                        rvShimmer.visibility = View.GONE
                                        skeleton.showOriginal()
                                        setExpandChild()
                                    }
                                }
                            } else {
                                setHideChild()
                            }
                        } else {
                            // An empty hidden list means the slots are showing, so the tap
                            // collapses them; otherwise it expands them.
                            if (invisibleChildren.isEmpty()) {
                                setHideChild()
                            } else {
                                setExpandChild()
                            }
                        }
                    }
                }
            }else{
                // Same toggle as plain mode, but without the delay wrapper and without any
                // loading.
                binding.root.setOnClickListener { v ->
                    if (invisibleChildren.isEmpty()) {
                        setHideChild()
                    } else {
                        setExpandChild()
                    }
                }
            }
        }

        /**
         * Appends every hidden slot to slotList, then reports an insert that starts at position 1,
         * just under the header. Example: 4 hidden slots give an inserted range of positions 1 to
         * 4.
         */
        fun setExpandChild() {
            var count = 0
            for (slot in invisibleChildren) {
                slotList.add(slot)
                count++
            }

            // Must follow the additions, because the item count is read from slotList when the
            // insert is processed.
            notifyItemRangeInserted(1, count)
            isExpand = true
            binding.btnExpand.setImageResource(R.drawable.ic_arrow_drop_up)
            if(mOnboard == null && mLearningPath==null) {
                binding.btnExpand.setColorFilter(
                    ContextCompat.getColor(itemView.context, R.color.primaryColor),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
            }else{
                binding.btnExpand.setColorFilter(
                    ContextCompat.getColor(itemView.context, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
            }
            // Cleared last so that the next tap sees an empty hidden list and collapses.
            invisibleChildren.clear()
        }

        /**
         * Moves slots from the front of slotList into invisibleChildren until slotList is empty,
         * then reports that many rows removed from position 1. Taking index 0 each time keeps the
         * original order for the next expand.
         */
        fun setHideChild() {
            var count = 0
            while (slotList.size > 0) {
                invisibleChildren.add(slotList.removeAt(0))
                count++
            }

            notifyItemRangeRemoved(1, count)
            isExpand = false
            binding.btnExpand.setImageResource(R.drawable.ic_arrow_drop_down)
            if(mOnboard == null && mLearningPath==null) {
                binding.btnExpand.setColorFilter(
                    ContextCompat.getColor(itemView.context, R.color.primaryColor),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
            }else{
                binding.btnExpand.setColorFilter(
                    ContextCompat.getColor(itemView.context, R.color.white),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
            }
        }

    }

    /**
     * Rows are recycled, so bind first restores the alpha, clickability and timer state that
     * bindClasses, bindCourse or a countdown may have changed.
     */
    inner class SlotChildViewHolder(private val binding: VhSlotChildBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        private var countDownTimer: CountDownTimer? = null
        /**
         * Captured once when the holder is built, so each bind can restore the layout's own
         * clickability after a schedule rule turned it off.
         */
        private val bgViewClickable = binding.bgView.isClickable
        private val rootClickable = binding.root.isClickable

        @SuppressLint("SetTextI18n")
        fun bind(slot: Slot, classes: Classes?, course: Course?) {
            // Stops the previous slot's countdown; without this it would keep writing into the
            // recycled row.
            countDownTimer?.cancel()
            countDownTimer = null
            binding.bgView.setAlpha(1f)
            binding.bgView.isClickable = bgViewClickable
            binding.root.isClickable = rootClickable

            binding.imgSlotType.setColorFilter(ContextCompat.getColor(itemView.context, R.color.textColor),PorterDuff.Mode.SRC_IN)
            binding.imgIdenSlotchild?.setColorFilter(ContextCompat.getColor(itemView.context, R.color.textColor),PorterDuff.Mode.SRC_IN)
            binding.tvNameChild.text = slot.name
            // type
            MaterialUtils.setSlotType(mDataManager, binding.imgSlotType, binding.tvSlotType, slot.content?.content_type?.code, slot.content?.type)

            // SCORM slots show attempt counts only when progress exists, with null counts treated
            // as 0. Other types show the duration, with a null duration passed as 0.
            if (slot.content?.content_type?.code == "scorm.scorm") {
                if (slot.progress != null) {
                    MaterialUtils.setScormAttempt(itemView.context, mDataManager, binding.tvTime, slot.attempt ?: 0, slot.progress!!.count_attempt ?: 0)
                    binding.tvTime.visibility = View.VISIBLE
                } else {
                    binding.tvTime.visibility = View.GONE
                }
            } else {
                MaterialUtils.setMaterialDuration(dict, binding.tvTime, slot.content?.duration?.toInt()?:0, true, slot.content?.content_type?.code)
            }

            // Runs before the lock and highlight steps and may install the row's click handler,
            // depending on the case number.
            setProgress(slot, classes, course)

            // Identification locked
            if (slot.identification != null && slot.identification!!.is_locked == true) {
                binding.layoutRightIcon.visibility = View.GONE
                binding.layoutSlotLocked.visibility = View.VISIBLE
                binding.layoutSlotLocked.setBackgroundTintListExt(ColorsUtils.getFadeColor(mDataManager.getRedColor(), 25))
                if (slot.identification?.datetime_unlock.isNullOrEmpty()) {
                    binding.tvSlotLockedPercent.visibility = View.GONE
                    binding.imgIconLock.visibility = View.VISIBLE
                } else {
                    binding.tvSlotLockedPercent.visibility = View.VISIBLE
                    binding.imgIconLock.visibility = View.GONE
                    // Counts down until the slot unlocks
                    countDownTimer = object : CountDownTimer(DateTimeUtils.getTimeDiff(slot.identification?.datetime_unlock).times(1000), 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            binding.tvSlotLockedPercent.text = DateUtils.formatElapsedTime(millisUntilFinished / 1000)
                        }

                        // When the countdown ends, the lock badge is swapped back for the right
                        // icon without rebinding the row.
                        override fun onFinish() {
                            binding.layoutSlotLocked.visibility = View.GONE
                            binding.layoutRightIcon.visibility = View.VISIBLE
                        }
                    }
                    countDownTimer?.start()
                }
            } else {
                binding.layoutSlotLocked.visibility = View.GONE
                binding.layoutRightIcon.visibility = View.VISIBLE
            }

            // Highlighting applies only when a selected slot exists. The matching id gets the
            // divider background and primary tint; every other row gets the normal background.
            if (mSlot != null) {
                if (mSlot?.id == slot.id) {
                    binding.bgView.setBackgroundResource(R.color.dividerColor)
                    binding.imgSlotType?.setColorFilter(Color.parseColor(mDataManager.primaryColor))
                    binding.imgIdenSlotchild?.setColorFilter(Color.parseColor(mDataManager.primaryColor))
                } else {
                    binding.bgView.setBackgroundResource(R.drawable.background_slot_child)
                }
            }
        }
        /**
         * Class-specific rules applied after bind. They can dim the row, add a click handler and,
         * on schedule screens, disable the row.
         */
        @SuppressLint("SetTextI18n")
        fun bindClasses(classes: Classes, slot: Slot){
            // When learning cannot start, exams are dimmed outright. Other slots are affected only
            // in case 4, where a preview slot becomes clickable and a non-preview slot is dimmed.
            // is_preview!! throws if that flag is null.
            if(EnrollUtils.isNotAllowStartLearning(classes?.transaction)){
                if(slot.content?.content_type?.code == "exam.exam"){
                    binding.bgView.setAlpha(0.4f)
                }else{

                    if(MaterialUtils.getIsPreviewAndDependencyCase(slot, classes?.transaction) == 4){
                        if(slot.is_preview!!){
                            binding.imgSlotType.setColorFilter(Color.parseColor(mDataManager.progressCompletedColor))

                            binding.layoutLocked.visibility = View.GONE
                            binding.root.setOnClickListener { v ->
                                clickListener?.onChildItemClicked(classes, mCourse, mOnboard, mMaterial, slot)
                            }

                        }else{
                            binding.bgView.setAlpha(0.4f)
                        }
                    }
                }
            }

            // Exams and surveys show their date window in place of the duration, plus a required
            // badge and the survey audience. They are then set to full opacity with a click
            // handler, which also undoes the 0.4 alpha given to exams above.
            if (slot.content?.content_type?.code == "exam.exam" || slot.content?.content_type?.code == "survey.survey"){
                MaterialUtils.setMaterialDate(mDataManager, binding.tvTime, slot.content_period_doing, slot.content!!.content_type!!.code ?: "")
                if (slot.is_required == true) {
                    binding.tvRequiredLayout.visibility = View.VISIBLE
                    binding.tvRequiredLayout.setTextColorExt(R.color.red)
                    binding.tvRequiredLayout?.setColorStrokeGradientDrawableExt(2, R.color.red)
                    binding.tvRequiredLayout.text = mDataManager.getDict("required")
                } else {
                    binding.tvRequiredLayout.visibility = View.GONE
                }
                if(slot.content!!.survey_type!=null) {
                    binding.tvSurveyType.visibility = View.VISIBLE
                    binding.tvSurveyType.text =
                        String.format(
                            "%s %s",
                            mDataManager.getDict("_for"),
                            mDataManager.getDict(slot.content!!.survey_type_display?:"")

                        )
                }
                binding.bgView.setAlpha(1f)
                binding.root.setOnClickListener { v ->
                    clickListener?.onChildItemClicked(classes, mCourse, mOnboard, mMaterial, slot)
                }
            } else {
                binding.tvRequiredLayout.visibility = View.GONE
            }

            // Surveys hide the type label; all other content types show it again, which matters
            // for recycled rows.
            if(slot.content?.content_type?.code == "survey.survey"){
                binding.tvSlotType.visibility = View.GONE
            }else{
                binding.tvSlotType.visibility = View.VISIBLE
            }
            // For non-preview slots on schedule screens: an enrolled learner with learningPathType
            // 1 and a true start-time check loses the right-hand layout and clicks. A learner who
            // is not enrolled, where the class has a dependency or section_period condition, is
            // also dimmed.
            if (isFromSchedule) {
                if(slot.is_preview!=true) {
                    if (EnrollUtils.isEnrolled(classes?.transaction)) {
                        if (DateTimeUtils.checkNowBeforeDateTimeStart(classes?.transaction?.datetime_start)
                            && learningPathType == 1){
                            binding.layoutRight.visibility = View.GONE
                            binding.bgView?.isClickable = false
                            binding.root.isClickable = false
                        }
                    }
                    if (!EnrollUtils.isEnrolled(classes?.transaction)
                        && (classes?.enroll_condition?.is_dependency == true
                                || classes?.enroll_condition?.section_period == true)) {
                        binding.bgView.setAlpha(0.4f)
                        binding.layoutRight.visibility = View.GONE
                        binding.bgView?.isClickable = false
                        binding.root.isClickable = false
                    }
                }
            }
        }
        /**
         * Course-specific rules applied after bind: identification icon, lock handling, new and
         * optional badges, survey audience and schedule restrictions.
         */
        @SuppressLint("SetTextI18n")
        fun bindCourse(course: Course, slot: Slot){
            binding.imgIdenSlotchild?.visibility = if(slot.identification != null || slot.is_identification == true) View.VISIBLE else View.GONE

            // Same lock rule as bindClasses, except that a clickable preview also tints the
            // identification icon.
            if( EnrollUtils.isNotAllowStartLearning(course?.transaction)){
                if(slot.content?.content_type?.code == "exam.exam"){
                    binding.bgView.setAlpha(0.4f)
                }else{

                    if(MaterialUtils.getIsPreviewAndDependencyCase(slot, course?.transaction) == 4){
                        if(slot.is_preview!!){
                            binding.imgIdenSlotchild?.setColorFilter(Color.parseColor(mDataManager.progressCompletedColor))
                            binding.imgSlotType.setColorFilter(Color.parseColor(mDataManager.progressCompletedColor))

                            binding.layoutLocked.visibility = View.GONE
                            binding.root.setOnClickListener { v ->
                                clickListener?.onChildItemClicked(mClasses, course, mOnboard, mMaterial, slot)
                            }

                        }else{
                            binding.bgView.setAlpha(0.4f)
                        }
                    }
                }
            }

            if ((slot.is_new) == true){
                binding.tvNewLayout.visibility = View.VISIBLE
                binding.tvNewLayout.text = mDataManager.getDict("new")
            }else{
                binding.tvNewLayout.visibility = View.GONE
            }
            // Only an explicit false shows the optional badge; null and true both hide it.
            if (slot.is_required == false) {
                binding.tvRequiredLayout.visibility = View.VISIBLE
                binding.tvRequiredLayout.text = mDataManager.getDict("optional")
            } else {
                binding.tvRequiredLayout.visibility = View.GONE
            }

            if(slot?.content?.survey_type!=null){
                binding.tvSurveyType.visibility = View.VISIBLE
                binding.tvSurveyType.text =
                    String.format(
                        "%s %s",
                        mDataManager.getDict("_for"),
                        mDataManager.getDict(slot.content?.survey_type_display?:"")

                    )
            }

            // Unlike bindClasses, the second test uses OR: a missing enrollment, a dependency, or
            // a section_period of false each dim and disable the row on their own, even for an
            // enrolled learner.
            if (isFromSchedule && slot.is_preview!=true) {
                if (EnrollUtils.isEnrolled(course?.transaction)) {
                    if (DateTimeUtils.checkNowBeforeDateTimeStart(course?.transaction?.datetime_start)) {
                        if(learningPathType == 1){
                            binding.layoutRight.visibility = View.GONE
                            binding.bgView?.isClickable = false
                            binding.root.isClickable = false
                        }
                    }
                }
                if ( !EnrollUtils.isEnrolled(course?.transaction) ||
                    (course?.enroll_condition?.is_dependency == true
                            || course?.enroll_condition?.section_period == false)
                ) {
                    binding.bgView.setAlpha(0.4f)
                    binding.layoutRight.visibility = View.GONE
                    binding.bgView?.isClickable = false
                    binding.root.isClickable = false
                }
            }
        }
        /**
         * The transaction comes from the course when one is given, otherwise from the class. The
         * case number from getIsPreviewAndDependencyCase picks the styling, and a value outside 0
         * to 5 changes nothing.
         */
        fun setProgress(slot: Slot, classes: Classes?, course: Course?){
            val transaction = if (course != null) course.transaction else classes?.transaction
            when (MaterialUtils.getIsPreviewAndDependencyCase(slot, transaction)) {
                1 -> {
                    // Show as finished; enrolled learners only when the progress status is -2
                    if (EnrollUtils.isEnrolled(transaction)) {
                        // For an enrolled learner, missing progress also returns early, so the
                        // completed tint is skipped.
                        val progress = transaction!!.progress ?: return
                        if (progress.status != -2) return
                    }
                    binding.imgSlotType.setColorFilter(Color.parseColor(mDataManager.progressCompletedColor))
                    binding.imgIdenSlotchild?.setColorFilter(Color.parseColor(mDataManager.progressCompletedColor))
                    binding.layoutLocked.visibility = View.GONE
                }
                2 -> {
                    // Show locked icon
                   binding.imgSlotType.setColorFilter(ContextCompat.getColor(itemView.context, R.color.textColor),PorterDuff.Mode.SRC_IN)
                    binding.imgIdenSlotchild?.setColorFilter(ContextCompat.getColor(itemView.context, R.color.textColor),PorterDuff.Mode.SRC_IN)
                    binding.iconLock.setColorFilter(ContextCompat.getColor(itemView.context, R.color.textColor))
                    binding.layoutLocked.visibility = View.VISIBLE

                    // Disable click
                    if(transaction?.status==-2){
                        binding.bgView.setAlpha(0.4f)
                        return
                    }

                    binding.root.setOnClickListener { v ->
                        clickListener?.onChildItemClicked(classes, course, mOnboard, mMaterial, slot)
                    }
                }
                // Sets no click handler. MaterialProgressUtils in mode 1 draws progress into this
                // slot-child binding.
                3 -> {
                    // Dimmed, with progress if there is any
                    binding.bgView.setAlpha(0.4f)

                    if (slot.progress != null) {
                        MaterialProgressUtils(itemView.context, binding, null, mDataManager).setMaterialType(1 , slot)
                    }
                    return
                }
                // The only case that always installs the click handler, whether or not progress
                // exists.
                4 -> {
                    // Show progress if there is any
                    if (slot.progress != null) {
                        MaterialProgressUtils(itemView.context, binding, null, mDataManager).setMaterialType(1, slot)
                    } else {
                        binding.imgSlotType.setColorFilter(ContextCompat.getColor(itemView.context, R.color.textColor),PorterDuff.Mode.SRC_IN)
                        binding.imgIdenSlotchild?.setColorFilter(ContextCompat.getColor(itemView.context, R.color.textColor),PorterDuff.Mode.SRC_IN)
                        binding.iconLock.setColorFilter(ContextCompat.getColor(itemView.context, R.color.textColor))
                        binding.layoutLocked.visibility = View.GONE
                    }

                    binding.root.setOnClickListener { v ->
                        clickListener?.onChildItemClicked(classes, course, mOnboard, mMaterial, slot)
                    }
                }
                // Same lock styling and status -2 rule as cases 0 and 2.
                5 -> {
                    binding.imgSlotType.setColorFilter(ContextCompat.getColor(itemView.context, R.color.textColor),PorterDuff.Mode.SRC_IN)
                    binding.imgIdenSlotchild?.setColorFilter(ContextCompat.getColor(itemView.context, R.color.textColor),PorterDuff.Mode.SRC_IN)
                    binding.iconLock.setColorFilter(ContextCompat.getColor(itemView.context, R.color.textColor))
                    binding.layoutLocked.visibility = View.VISIBLE
                    if(transaction?.status==-2){
                        binding.bgView.setAlpha(0.4f)
                        return
                    }
                    binding.root.setOnClickListener { v ->
                        clickListener?.onChildItemClicked(classes, course, mOnboard, mMaterial, slot)
                    }
                }
                0 -> {
                    // Show locked icon
                    binding.imgSlotType.setColorFilter(ContextCompat.getColor(itemView.context, R.color.textColor),PorterDuff.Mode.SRC_IN)
                    binding.imgIdenSlotchild?.setColorFilter(ContextCompat.getColor(itemView.context, R.color.textColor),PorterDuff.Mode.SRC_IN)
                    binding.iconLock.setColorFilter(ContextCompat.getColor(itemView.context, R.color.textColor))
                    binding.layoutLocked.visibility = View.VISIBLE
                    if(transaction?.status==-2){
                        binding.bgView.setAlpha(0.4f)
                        return
                    }
                    binding.root.setOnClickListener { v ->
                        clickListener?.onChildItemClicked(classes, course, mOnboard, mMaterial, slot)
                    }
                }
            }
        }
    }

    /**
     * Card row for onboard and learning-path sections. bind sets the content and margins, and then
     * bindOnboard or bindLearningPath may dim the card.
     */
    inner class OnboardSlotChildViewHolder(private val binding: VhOnboardChildBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(slot: Slot){
            binding.tvNameChildOnboard.text = slot.name
            binding.imgItemOnboard.setImageCenterCrop(slot.content?.image)
            // lock
            if ("" == MaterialUtils.getPrerequisiteList(slot, "onboard.onboard")) {
                binding.layoutLockedOnboard.visibility = View.GONE
                binding.iconArrowRightOnboard.visibility = View.VISIBLE
            } else {
                binding.layoutLockedOnboard.visibility = View.VISIBLE
                binding.iconArrowRightOnboard.visibility = View.GONE
            }
            // type
            binding.tvItemTypeOnboard.setText(mDataManager.getDict(slot.content?.content_type?.code!!))

            // Only course, exam and activity codes get a tint; any other code keeps whatever tint
            // the recycled view had.
            when (slot.content!!.content_type!!.code) {
                "course.course" -> {
                    binding.tvItemTypeOnboard.setBackgroundTintListExt(mDataManager.contentCourseColor)
                }
                "exam.exam" -> {
                    binding.tvItemTypeOnboard.setBackgroundTintListExt(mDataManager.contentExamColor)
                }

                "activity.activity" -> {
                    binding.tvItemTypeOnboard.setBackgroundTintListExt(mDataManager.contentActivityColor)
                }
            }

            // progress onboard
            if (slot.progress != null) {
                MaterialProgressUtils(itemView.context, null, binding, mDataManager).setMaterialType(2, slot)
            }

            // layout_margin
            val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
            // Slots are matched by id against the first and last entries of slot_list. The
            // last-slot branch is tested first, so a one-slot section takes the last-slot margins.
            when (slot.id) {
                mMaterial.slot_list?.last()?.id -> {
                    MarginUtils.setViewMargins(itemView.context, layoutParams, 8, 0, 8, 8, itemView)
                }
                mMaterial.slot_list?.first()?.id -> {
                    MarginUtils.setViewMargins(itemView.context, layoutParams, 8, 8, 8, 0, itemView)
                }
                else -> {
                    MarginUtils.setViewMargins(itemView.context, layoutParams, 8, 0, 8, 0, itemView)
                }
            }

            binding.root.setOnClickListener { v ->
                clickListener?.onChildItemClicked(mClasses, mCourse, mOnboard, mMaterial, slot)
            }
        }

        /**
         * When learning cannot start, exam cards in case 4 are dimmed. The same happens when the
         * status is 0 or -2 and is_allow_start is false. With no transaction or another status,
         * the status icon and progress are hidden, a non-empty dependency_list shows the lock, and
         * exams without dependencies are dimmed.
         */
        fun bindLearningPath(learningPath: LearningPath, slot: Slot){
            if(EnrollUtils.isNotAllowStartLearning(learningPath.transaction)){
                if(slot.content?.content_type!!.code == "exam.exam"){
                    if(MaterialUtils.getIsPreviewAndDependencyCase(slot, learningPath.transaction) == 4){
                        binding.layoutOnboardCard.setAlpha(0.4f)
                    }
                }
            }
            if(learningPath.transaction != null
                && (learningPath.transaction?.status == 0 || learningPath.transaction?.status == -2)){
                if(!learningPath.transaction!!.is_allow_start) {

                    if (slot.content?.content_type!!.code=="exam.exam"){
                        if(MaterialUtils.getIsPreviewAndDependencyCase(slot, learningPath.transaction) == 4){
                            binding.layoutOnboardCard.setAlpha(0.4f)
                        }
                    }
                }
            }else{
                binding.iconStatusOnboard.visibility = View.GONE
                binding.layoutProgressOnboard.visibility = View.GONE
                if(slot.dependency_list != null && slot.dependency_list!!.size != 0){
                    binding.layoutLockedOnboard.visibility = View.VISIBLE
                    binding.iconArrowRightOnboard.visibility = View.GONE
                }else{
                   if( slot.content?.content_type!!.code == "exam.exam"){
                       binding.layoutOnboardCard.setAlpha(0.4f)
                    }
                }
            }
        }

        /**
         * Dims an exam card only when the onboard transaction exists, does not allow starting, and
         * the slot is in case 4.
         */
        fun bindOnboard(onboard: Onboard, slot: Slot){
            if(onboard.transaction!=null && !onboard.transaction!!.is_allow_start){
                if(slot.content?.content_type!!.code=="exam.exam"){
                    if(MaterialUtils.getIsPreviewAndDependencyCase(slot, onboard.transaction) == 4){
                        binding.layoutOnboardCard.setAlpha(0.4f)
                    }
                }
            }
        }
    }

    /**
     * Colors the connector line by whether the owner's progress status_label is completed. The end
     * badge shows only under the last section of the owner's section_list.
     */
    inner class OnboardLineViewHolder(private val binding: VhOnboardLineBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(onboard: Onboard?, learningPath: LearningPath?){
            var transaction: Transaction? = null
            var sectionList = ArrayList<Material>()
            if (onboard != null) {
                transaction = onboard.transaction
                sectionList = onboard.section_list!!
            }
            // Assigned second, so a learning path overrides an onboard when both are given. A null
            // section_list throws at the !!.
            if (learningPath != null) {
                transaction = learningPath.transaction
                sectionList = learningPath.section_list!!
            }
            if (transaction?.progress?.status_label == "completed") {
                binding.layoutLine.setBackgroundColorExt(mDataManager.progressCompletedColor)
                binding.tvEnd?.setBackgroundTintListExt(mDataManager.progressCompletedColor)
                binding.tvEnd.setTextColorExt(R.color.primaryColor)
            }else{
                binding.layoutLine.setBackgroundColorExt(R.color.dividerColor)
                binding.tvEnd.background = ContextCompat.getDrawable(itemView.context, R.drawable.background_badge_red_42)
                binding.tvEnd.setTextColorExt(R.color.textBlackColor)
            }
            // last() throws on an empty list. Example: with sections whose ids are 5, 8 and 9,
            // only the material with id 9 shows the badge.
            binding.tvEnd.visibility = if(mMaterial.id == sectionList.last().id) View.VISIBLE else View.GONE
        }
    }

    interface ClickListener {
        /**
         * Called with the material id when an improve-course header opens. The implementation must
         * call the callback with the slots, which replace slot_list and expand the section; since
         * the callback notifies the adapter, it must run on the main thread.
         */
        fun loadDataSection(id: Int,dataSection : (ArrayList<Slot>) -> Unit)
        fun removeDataSection(id: Int)

        fun onHeaderItemClicked(isExpand: Boolean)
        /**
         * isFromFinish defaults to false, and every call in this adapter leaves it at that
         * default.
         */
        fun onChildItemClicked(
            mClasses: Classes?,
            mCourse: Course?,
            mOnboard: Onboard?,
            mMaterial: Material,
            mSlot: Slot,
            isFromFinish: Boolean? = false
        )
    }

    companion object {
        const val SURVEY_TYPE_FOR_ALL = 0
        const val SURVEY_TYPE_FOR_INSTRUCTOR = 1
        const val SURVEY_TYPE_FOR_SYSTEM = 2
        const val SURVEY_TYPE_FOR_OTHER = 3

        /**
         * View type ids returned by getItemViewType; onCreateViewHolder treats any unknown id as
         * the line row.
         */
        const val VH_HEADER = 0
        const val VH_CHILD = 1
        const val VH_CHILD_ONBOARD = 2
        const val VH_LINE_ONBOARD = 3
    }

}
