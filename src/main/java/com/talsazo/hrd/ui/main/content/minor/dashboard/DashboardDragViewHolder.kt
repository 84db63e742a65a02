/*
 * Renders one dashboard section inside a RecyclerView, with the section chosen by the type string
 * and filled from whichever nullable list matches that type. bind calls checkViewVisible, which
 * decides whether the section shows from its data and from the enabled keys in the DataManager
 * library dashboard list. If the section shows, setView, setAdapter and setRecyclerView run in
 * that order, once per holder, guarded by isSetView. setAdapter stores a child adapter in the
 * shared adapter field, and setRecyclerView then attaches it, while the content provider summary
 * skips the adapter and inflates its rows directly. Hidden sections are shrunk to zero height
 * rather than removed.
 */
package com.talsazo.hrd.ui.main.content.minor.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.DisplayHelper
import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.response.Profile
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.competency.OldFeatureCompetency
import com.talsazo.hrd.data.model.response.success.contentprovidersummary.ContentProviderSummary
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.databinding.VhDashboardContentProviderSummaryBinding
import com.talsazo.hrd.databinding.ViewRecyclerviewDragBinding
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.content.minor.dashboard.competency.CompetencyAdapter
import com.talsazo.hrd.ui.main.content.minor.dashboard.lastadded.LastAddedAdapter
import com.talsazo.hrd.ui.main.content.minor.dashboard.session.SessionAdapter
import com.talsazo.hrd.ui.main.content.minor.dashboard.usersummary.UserSummaryAdapter
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.MarginUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holds every section's data as optional constructor values, and only the ones for the given type
 * are read. SESSION also needs mProfile, mSessionList and sessionClickListener to be non-null,
 * because setAdapter dereferences them with !!. count feeds only the COMPETENCY and
 * CONTENT_PROVIDER_SUMMARY totals.
 */
class DashboardDragViewHolder(
    private val binding: ViewRecyclerviewDragBinding,
    private val type: String,
    private val sessionClickListener: SessionAdapter.ClickListener? = null,
    private val dragViewListener: DragViewListener? = null,
    private val mProfile: Profile? = null,
    private val mOldFeatureCompetencyList: ArrayList<OldFeatureCompetency>? = null,
    private val mLastAddedList: ArrayList<Transaction>? = null,
    private val mProgressList: ArrayList<BaseContentType>? = null,
    private val mSessionList: ArrayList<Any>? = null,
    private val mContentProviderSummaryList: ArrayList<ContentProviderSummary>? = null,
    private val count: Int = 0,
    private val isTeamDashboard: Boolean
) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {
    /**
     * Resolved lazily by Koin through KoinComponent, so it is first read in checkViewVisible. It
     * supplies both the enabled-section keys and every dictionary string shown here.
     */
    private val mDataManager: DataManager by inject()
    /**
     * Typed as Any and cast back per type. It is assigned only for SESSION, LAST_ADDED, COMPETENCY
     * and USER_SUMMARY, so setRecyclerView never reads it in the CONTENT_PROVIDER_SUMMARY branch,
     * where it stays uninitialized.
     */
    private lateinit var adapter: Any
    /**
     * Set before the setup calls, so repeated binds of the same holder don't rebuild titles,
     * replace the adapter or append the provider rows a second time.
     */
    var isSetView: Boolean = false

    fun bind() {
        checkViewVisible()
    }

    fun checkViewVisible() {
        // Each section needs non-empty data plus its key ("session", "transaction", "competency",
        // "provider" or "progress") in the library dashboard list, and a null list counts as
        // empty. Unknown types fall through to true.
        val isVisible = when (type) {
            SESSION -> !mSessionList.isNullOrEmpty() && mDataManager.getLibraryDashboardList()
                .contains("session")
            LAST_ADDED -> !mLastAddedList.isNullOrEmpty() && mDataManager.getLibraryDashboardList()
                .contains("transaction")
            // On the team dashboard the competency section shows even with no competency data and
            // without the "competency" key.
            COMPETENCY -> isTeamDashboard || (!mOldFeatureCompetencyList.isNullOrEmpty() && mDataManager.getLibraryDashboardList()
                .contains("competency"))
            CONTENT_PROVIDER_SUMMARY -> !mContentProviderSummaryList.isNullOrEmpty() && mDataManager.getLibraryDashboardList()
                .contains("provider")
            USER_SUMMARY ->
                !mProgressList.isNullOrEmpty() && mDataManager.getLibraryDashboardList()
                    .contains(
                        "progress"
                    )
            else -> true
        }

        if (isVisible) {
            if (!isSetView) {
                isSetView = true
                setView()
                setAdapter()
                setRecyclerView()
            }
        } else {
            // Collapse the item so the hidden section takes no space in the list
            val lp = itemView.layoutParams as RecyclerView.LayoutParams
            // Zeroes all four margins as well as the height, because a zero-height item would
            // otherwise still take up its margin space. The cast relies on from inflating with the
            // RecyclerView as parent, which gives the root RecyclerView.LayoutParams.
            MarginUtils.setViewMargins(itemView.context, lp, 0, 0, 0, 0, itemView)
            lp.height = 0
        }
    }

    private fun setView() {

        // The sub-title and provider rows start hidden. Only LAST_ADDED shows the sub-title again,
        // and only CONTENT_PROVIDER_SUMMARY shows layoutItem later in setRecyclerView.
        binding.tvTitleSub.visibility = View.GONE
        binding.layoutItem.visibility = View.GONE

        when (type) {
            SESSION -> {
                binding.tvTitle.text = mDataManager.getDict("session_of_login")
                binding.tvTotal.visibility = View.GONE
            }
            LAST_ADDED -> {
                binding.tvTitle.text = mDataManager.getDict("last_added")
                binding.tvTitleSub.text =
                    String.format("(%s)", mDataManager.getDict("assigned_enrolled"))
                binding.tvTotal.visibility = View.GONE
                binding.tvTitleSub.visibility = View.VISIBLE
            }
            COMPETENCY -> {
                binding.tvTitle.text = mDataManager.getDict("competency")
                // Gives the competency total 16 dp of bottom space, converted to pixels for this
                // device. Other types keep the margin from the layout.
                val params: ViewGroup.MarginLayoutParams =
                    binding.tvTotal.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 0, 0, DisplayHelper(itemView.context).dpToPx(16))
                binding.tvTotal.layoutParams = params
                // Joined as "<total> : <unit text>", where the unit text is what messageChoice
                // returns for the competency_unit pattern and count.
                binding.tvTotal.text = String.format(
                    "%s : %s",
                    mDataManager.getDict("total"),
                    MessageFormatHelper.messageChoice(
                        mDataManager.getDict("competency_unit"),
                        this.count
                    )
                )
            }
            CONTENT_PROVIDER_SUMMARY -> {
                binding.tvTitle.text = mDataManager.getDict("content_provider_summary")
                // Unlike the other totals, this format has no colon between the label and the
                // count text.
                binding.tvTotal.text = String.format(
                    "%s %s",
                    mDataManager.getDict("total"),
                    MessageFormatHelper.messageChoice(
                        mDataManager.getDict("content_providers"),
                        this.count
                    )
                )
            }
            USER_SUMMARY -> {
                binding.tvTitle.text = mDataManager.getDict("learning_summary")
                // The total is the sum of each item's count, with null counts taken as 0. For
                // example, counts 3, null and 5 give 8, and a null list gives 0.
                binding.tvTotal.text = String.format(
                    "%s : %s", mDataManager.getDict("total"), MessageFormatHelper.messageChoice(
                        mDataManager.getDict("content_unit"),
                        mProgressList?.sumOf { it.count ?: 0 } ?: 0
                    )
                )
            }
        }

        binding.rootview.setBackgroundColorExt(R.color.light_grey)

        // The drag handle is offered only on the personal dashboard, not the team one.
        if (isTeamDashboard) {
            binding.iconDrag.visibility = View.GONE
        } else {
            binding.iconDrag.visibility = View.VISIBLE
        }
    }

    /**
     * Public and callable directly, so the !! on the SESSION profile, list and listener throws
     * NullPointerException when any of them is missing. CONTENT_PROVIDER_SUMMARY and unknown types
     * create no adapter.
     */
    fun setAdapter() {
        when (type) {
            SESSION -> {
                adapter = SessionAdapter()
                (adapter as SessionAdapter).setAdapter(
                    itemView.context,
                    mProfile!!,
                    mSessionList!!
                )
                (adapter as SessionAdapter).setClickListener(sessionClickListener!!)
            }
            LAST_ADDED -> {
                adapter = LastAddedAdapter()
                (adapter as LastAddedAdapter).setAdapter(
                    itemView.context,
                    mDataManager,
                    mLastAddedList,
                    isTeamDashboard
                )
            }
            COMPETENCY -> {
                adapter = CompetencyAdapter()
                (adapter as CompetencyAdapter).setAdapter(
                    itemView.context,
                    mOldFeatureCompetencyList,
                    isTeamDashboard
                )
            }
            USER_SUMMARY -> {
                adapter = UserSummaryAdapter()
                (adapter as UserSummaryAdapter).setAdapter(
                    itemView.context,
                    mDataManager,
                    mProgressList
                )
            }
        }
    }

    fun setRecyclerView() {
        binding.layoutItem.visibility = View.GONE
        binding.layoutViewAll.visibility = View.GONE

        // A vertical LinearLayoutManager is set for every type, even CONTENT_PROVIDER_SUMMARY,
        // which then hides rvItem.
        binding.rvItem.layoutManager = LinearLayoutManager(itemView.context)
        when (type) {
            SESSION -> {
                binding.rvItem.adapter = (adapter as SessionAdapter)
            }
            LAST_ADDED -> {
                binding.rvItem.adapter = (adapter as LastAddedAdapter)
            }
            COMPETENCY -> {
                binding.rvItem.adapter = (adapter as CompetencyAdapter)
            }
            CONTENT_PROVIDER_SUMMARY -> {
                binding.rvItem.visibility = View.GONE
                binding.layoutItem.visibility = View.VISIBLE

                // Caps the row count at three. Sizes 0, 1 and 2 give themselves and any larger
                // size gives 3, so 5 providers show 3 rows.
                val max =
                    if ((mContentProviderSummaryList?.size ?: 0) > 2)
                        3
                    else mContentProviderSummaryList?.size ?: 0

                for (i in 0 until max) {
                    // getOrNull and the ?: defaults below make each missing field render as an
                    // empty name, a zero duration or 0.
                    val item = mContentProviderSummaryList?.getOrNull(i)

                    // Inflated without a parent, so the row root takes its layout params from
                    // layoutItem when addView is called.
                    val itemBinding =
                        VhDashboardContentProviderSummaryBinding.inflate(
                            LayoutInflater.from(
                                itemView.context
                            )
                        )

                    itemBinding.tvNameContentProvider.text = item?.provider?.name ?: ""

                    // The second totals are converted to Int and formatted by DateTimeUtils, with
                    // the hr_short and min_short dictionary keys as units.
                    itemBinding.tvLearningHours.text = String.format(
                        "%s: %s", mDataManager.getDict("learning_hours"),
                        DateTimeUtils.getFullDuration(
                            mDataManager,
                            item?.totalLearningHoursSecond?.toInt() ?: 0,
                            "hr_short", "min_short"
                        )
                    )

                    itemBinding.tvTitleTimeSpending.text = String.format(
                        "%s:",
                        mDataManager.getDict("time_spending")
                    )
                    itemBinding.tvTimeSpending.text = DateTimeUtils.getFullDuration(
                        mDataManager,
                        item?.totalTimeSpendingSecond?.toInt() ?: 0,
                        "hr_short", "min_short"
                    )

                    itemBinding.tvTitleAdded.text =
                        String.format("%s:", mDataManager.getDict("added"))
                    itemBinding.tvAdded.text = (item?.totalAdded ?: 0).toString()

                    itemBinding.tvTitleCompleted.text =
                        String.format("%s:", mDataManager.getDict("completed"))
                    itemBinding.tvCompleted.text = (item?.totalCompleted ?: 0).toString()

                    // Alternates row colours starting with white: row 0 is white, row 1 light grey
                    // and row 2 white.
                    if (i % 2 == 0) {
                        itemBinding.root.setBackgroundColorExt(R.color.white)
                    } else {
                        itemBinding.root.setBackgroundColorExt(R.color.light_grey)
                    }

                    binding.layoutItem.addView(itemBinding.root)
                }

                // The link appears only when rows were cut off. For example, 4 providers show 3
                // rows plus view all, while exactly 3 show every row and no link. The click passes
                // the type string so the listener knows which section was asked for.
                if ((mContentProviderSummaryList?.size ?: 0) > 3) {

                    binding.layoutViewAll.visibility = View.VISIBLE
                    binding.tvViewAllLayoutViewAll.text = mDataManager.getDict("view_all")
                    binding.layoutViewAll.setOnClickListener {
                        dragViewListener?.onSeeMoreClicked(CONTENT_PROVIDER_SUMMARY)
                    }
                } else {
                    binding.layoutViewAll.visibility = View.GONE
                }
            }
            USER_SUMMARY -> {
                binding.rvItem.adapter = (adapter as UserSummaryAdapter)
            }
        }

    }

    /**
     * Receives view-all clicks. viewType is one of the companion type constants, and here it is
     * always CONTENT_PROVIDER_SUMMARY.
     */
    interface DragViewListener {
        fun onSeeMoreClicked(viewType: String)
    }

    companion object {

        /**
         * Builds a holder for the given type. Its parameters mirror the constructor, so callers
         * pass only the data that type reads.
         */
        fun from(
            parent: ViewGroup,
            type: String,
            sessionClickListener: SessionAdapter.ClickListener? = null,
            dragViewListener: DragViewListener? = null,
            mProfile: Profile? = null,
            mOldFeatureCompetencyList: ArrayList<OldFeatureCompetency>? = null,
            mLastAddedList: ArrayList<Transaction>? = null,
            mProgressList: ArrayList<BaseContentType>? = null,
            mSessionList: ArrayList<Any>? = null,
            mContentProviderSummaryList: ArrayList<ContentProviderSummary>? = null,
            count: Int = 0,
            isTeamDashboard: Boolean
        ): DashboardDragViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToParent is false because RecyclerView attaches item views itself. Passing the
            // parent still gives the root RecyclerView.LayoutParams, which checkViewVisible casts.
            val binding = ViewRecyclerviewDragBinding.inflate(inflater, parent, false)
            return DashboardDragViewHolder(
                binding,
                type,
                sessionClickListener,
                dragViewListener,
                mProfile,
                mOldFeatureCompetencyList,
                mLastAddedList,
                mProgressList,
                mSessionList,
                mContentProviderSummaryList,
                count,
                isTeamDashboard
            )
        }

        /**
         * These strings are matched in every when block above and are also the value handed to
         * onSeeMoreClicked.
         */
        const val SESSION = "SESSION"
        const val LAST_ADDED = "LAST_ADDED"
        const val COMPETENCY = "COMPETENCY"
        const val CONTENT_PROVIDER_SUMMARY = "CONTENT_PROVIDER_SUMMARY"
        const val USER_SUMMARY = "USER_SUMMARY"
    }
}
