/*
 * Shows a live session's detail screen as a fixed sequence of RecyclerView rows. setAdapter stores
 * the live item, enroll state and display flags and fixes the row count, and
 * setHeaderClickListener stores the callbacks. getItemViewType maps each position to a row kind,
 * and onCreateViewHolder builds the matching holder, handing it the stored data and listeners at
 * creation time. onBindViewHolder only adjusts the margins of the last row. Both setters must run
 * before the RecyclerView first asks for rows, because creation and binding read lateinit fields
 * that only these setters fill.
 */
package com.talsazo.hrd.ui.main.content.main.live.detail

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.content.main.live.detail.viewholder.ContentProviderEnrollViewHolder
import com.talsazo.hrd.ui.main.content.main.live.detail.viewholder.ContentProviderUnEnrollViewHolder
import com.talsazo.hrd.ui.main.content.main.live.detail.viewholder.HeaderInfoViewHolder
import com.talsazo.hrd.ui.main.content.main.live.detail.viewholder.Information1ViewHolder
import com.talsazo.hrd.ui.main.content.main.live.detail.viewholder.Information2ViewHolder
import com.talsazo.hrd.ui.main.content.main.live.detail.viewholder.LiveDetailHeaderViewHolder
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.inprogress.ImproveProgressViewHolder
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.util.EnrollType
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MarginUtils
import com.talsazo.hrd.util.TagUtils

import java.util.ArrayList

class LiveDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Passed unchanged to both content-provider holders; null is accepted here and forwarded as
     * is.
     */
    private var competencyList: ArrayList<NewCompetency>? = null
    private lateinit var enrollType: EnrollType
    private var isFromSchedule = false
    private lateinit var mLive: Live
    private var isLiveInClass = false
    private lateinit var mDataManager: DataManager
    /**
     * Row count, 0 until setAdapter runs, so an unconfigured adapter reports no rows.
     */
    private var size = 0
    /**
     * Forwarded only to the header-info row.
     */
    private var isShowBtnEnrollInHeader = false
    private lateinit var tagContentClickListener: TagUtils.TagContentClick
    private lateinit var startLearningListener: ListenerUtils.StartLearning
    private lateinit var enrollClickedListener: ListenerUtils.Enroll
    private lateinit var addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist
    private lateinit var competencyListener: CompetencyListener

    private lateinit var headerClickListener: LiveDetailHeaderViewHolder.ClickListener

    lateinit var context: Context
    lateinit var activity: Activity

    /**
     * View type ids; VH_PROGRESS appears only in the enrolled layout.
     */
    companion object {
        const val VH_HEADER = 0
        const val VH_HEADER_INFO = 1
        const val VH_INFORMATION_1 = 2
        const val VH_INFORMATION_2 = 3
        const val VH_PROGRESS = 4
        const val VH_CONTENT_PROVIDER_ENROLL = 5
        const val VH_CONTENT_PROVIDER_UNENROLL = 6
    }

    override fun getItemCount(): Int {
        return size
    }

    /**
     * Positions are fixed. Enrolled: 0 to 4 are header, header info, information 1, information 2
     * and progress, and position 5 (the last of size 6) is the enrolled content-provider row.
     * Otherwise 0 to 3 match and position 4 (the last of size 5) is the unenrolled
     * content-provider row.
     */
    override fun getItemViewType(position: Int): Int {
        // Reads the lateinit enrollType, so calling this before setAdapter throws
        // UninitializedPropertyAccessException.
        if (enrollType == EnrollType.ENROLL) {
            when (position) {
                0 -> return VH_HEADER
                1 -> return VH_HEADER_INFO
                2 -> return VH_INFORMATION_1
                3 -> return VH_INFORMATION_2
                4 -> return VH_PROGRESS
                else -> return VH_CONTENT_PROVIDER_ENROLL
            }
        } else {
            when (position) {
                0 -> return VH_HEADER
                1 -> return VH_HEADER_INFO
                2 -> return VH_INFORMATION_1
                3 -> return VH_INFORMATION_2
                else -> return VH_CONTENT_PROVIDER_UNENROLL
            }
        }
    }

    /**
     * Nothing is bound per position here; each holder got its data in onCreateViewHolder, so only
     * the last row's margins change.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        mLive.enroll_condition
        // Only the last item gets extra bottom margin
        if (position == size -1){
            // Example: enrolled with size 6, position 5 receives the values 0, 16, 0, 80. When not
            // enrolled, position 4 gets 16, 16, 16 plus a last value of 120 or 98.
            when (enrollType) {
                EnrollType.ENROLL -> {
                    MarginUtils.setViewMargins(
                        context,
                        holder.itemView.layoutParams as RecyclerView.LayoutParams,
                        0,
                        16,
                        0,
                        80,
                        holder.itemView
                    )
                }
                else -> {
                    // The non-null assertion requires enroll_condition to be present whenever the
                    // item is not enrolled; a null value throws at bind time. A scheduled item
                    // gets the larger last value, 120 instead of 98.
                    if (mLive.enroll_condition!!.is_schedule) {
                        MarginUtils.setViewMargins(
                            context,
                            holder.itemView.layoutParams as RecyclerView.LayoutParams,
                            16,
                            16,
                            16,
                            120,
                            holder.itemView
                        )
                    } else {
                        MarginUtils.setViewMargins(
                            context,
                            holder.itemView.layoutParams as RecyclerView.LayoutParams,
                            16,
                            16,
                            16,
                            98,
                            holder.itemView
                        )
                    }
                }
            }
        }
    }

    /**
     * Each view type has its own factory, and the data and listeners are captured when the holder
     * is created. Changing the stored fields later does not update holders that already exist.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VH_HEADER -> {
                // Needs headerClickListener, so setHeaderClickListener must have run before the
                // first row is created.
                LiveDetailHeaderViewHolder.from(
                    parent,
                    headerClickListener,
                    mDataManager,
                    mLive,
                    isLiveInClass,
                    enrollType,
                    isFromSchedule
                )
            }
            VH_HEADER_INFO -> {
                HeaderInfoViewHolder.from(
                    parent,
                    mLive,
                    isShowBtnEnrollInHeader,
                    isLiveInClass,
                    startLearningListener,
                    enrollClickedListener,
                    addToPlaylistListener,
                    isFromSchedule
                )
            }
            VH_INFORMATION_1 -> {
                Information1ViewHolder.from(
                    parent,
                    mLive
                )
            }
            VH_INFORMATION_2 -> {
                Information2ViewHolder.from(
                    parent,
                    mLive
                )
            }
            // Both content-provider factories take competencyList, but in different argument
            // orders, and only the unenrolled one also gets competencyListener.
            VH_CONTENT_PROVIDER_ENROLL -> {
                ContentProviderEnrollViewHolder.from(
                    parent,
                    mLive,
                    tagContentClickListener,
                    competencyList
                )
            }
            VH_CONTENT_PROVIDER_UNENROLL -> {
                ContentProviderUnEnrollViewHolder.from(
                    parent,
                    mLive,
                    competencyList,
                    tagContentClickListener,
                    competencyListener
                )
            }
            else -> {
                // VH_PROGRESS is the only type from getItemViewType that lands in this branch.
                ImproveProgressViewHolder.from(
                    parent,
                    mLive.transaction,
                    "live.live"
                )
            }
        }

    }

    /**
     * Neither setter calls any notify method, so calling them again after the list is attached
     * does not refresh rows that are already shown.
     */
    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mLive: Live,
        isLiveInClass: Boolean,
        enrollType: EnrollType,
        isShowBtnEnrollInHeader: Boolean,
        competencyList: ArrayList<NewCompetency>?,
        isFromSchedule: Boolean? = false
    ) {
        this.context = context
        // The cast throws ClassCastException unless the context passed in is an Activity.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mLive = mLive
        this.isLiveInClass = isLiveInClass
        this.enrollType = enrollType
        this.isShowBtnEnrollInHeader = isShowBtnEnrollInHeader
        this.competencyList = competencyList
        // The parameter is nullable, and a null argument is stored as false.
        this.isFromSchedule = isFromSchedule?:false
        // The size must match the positions in getItemViewType: 6 rows include the progress row,
        // and 5 rows do not.
        if (enrollType == EnrollType.ENROLL) {
            size = 6
        } else {
            size = 5
        }
    }

    /**
     * Stores all callbacks in one call. The header, header-info and content-provider rows each
     * read some of them when they are created.
     */
    fun setHeaderClickListener(
        headerClickListener: LiveDetailHeaderViewHolder.ClickListener,
        tagContentClickListener: TagUtils.TagContentClick,
        startLearningListener: ListenerUtils.StartLearning,
        enrollClickedListener: ListenerUtils.Enroll,
        addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist,
        competencyListener: CompetencyListener
    ) {
        this.headerClickListener = headerClickListener
        this.tagContentClickListener = tagContentClickListener
        this.startLearningListener = startLearningListener
        this.enrollClickedListener = enrollClickedListener
        this.addToPlaylistListener = addToPlaylistListener
        this.competencyListener = competencyListener
    }

}
