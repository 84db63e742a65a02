/*
 * Drives a RecyclerView dashboard whose rows are picked by position. setAdapter stores the data
 * sets, resets the saved dashboard priority list to the ContentConfig default when its size
 * differs, and sets the row count. getItemViewType maps each position to a row kind: a fixed
 * layout for the team dashboard, or four fixed rows followed by rows named in the saved priority
 * list. onCreateViewHolder hands each holder its data, and onItemMove reorders priority rows and
 * saves the new order through DataManager. Both setClickListener and setAdapter must run before
 * layout, because the listeners and data manager are lateinit.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.dashboard

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.content.ContentConfig
import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.competency.OldFeatureCompetency
import com.talsazo.hrd.data.model.response.success.contentprovidersummary.ContentProviderSummary
import com.talsazo.hrd.data.model.response.success.continuelearning.ContinueLearning
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.model.response.success.mylibrary.ContentDuration
import com.talsazo.hrd.data.model.response.success.pointGamification.PointGamificationDashboardData
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.helper.ItemTouchHelperListener
import com.talsazo.hrd.ui.main.content.minor.dashboard.DashboardDragViewHolder
import com.talsazo.hrd.ui.main.content.minor.dashboard.DashboardGamiDragViewHolder
import com.talsazo.hrd.ui.main.content.minor.dashboard.contentduration.ContentDurationViewHolder
import com.talsazo.hrd.ui.main.content.minor.dashboard.mymaterial.MyMaterialAddCardViewHolder
import com.talsazo.hrd.ui.main.content.minor.dashboard.mymaterial.MyMaterialSetCardViewHolder
import com.talsazo.hrd.ui.main.content.minor.dashboard.mymaterial.MyMaterialViewHolder
import com.talsazo.hrd.ui.main.content.minor.dashboard.profile.ProfileNewViewHolder
import com.talsazo.hrd.ui.main.menu.home.viewholder.continuelearning.HomeContinueLearningViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import java.util.Collections

/**
 * Implementing ItemTouchHelperListener lets drag gestures reach onItemMove.
 */
class MyLibraryDashboardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchHelperListener {

    /**
     * These view type codes are returned by getItemViewType and switched on in onCreateViewHolder.
     * Code 0 is also what getItemViewType returns when no case matches, so such positions get
     * VH_PROFILE.
     */
    companion object {
        const val VH_PROFILE = 0
        const val VH_LAST_ADDED = 1
        const val VH_COMPETENCY = 2
        const val VH_USER_SUMMARY = 3
        const val VH_CONTENT_DURATION = 5
        const val VH_CONTINUE_LEARNING = 6
        const val VH_MY_MATERIAL = 8
        const val VH_CONTENT_PROVIDER_SUMMARY = 7
        const val VH_POINT_GAMIFICATION = 9
    }

    lateinit var context: Context
    lateinit var activity: Activity

    private lateinit var mDataManager: DataManager
    private var mProfile: Profile? = null
    private var mCompetency: BaseResponseList ?= null
    private var mLastAddedList: ArrayList<Transaction>? = null
    private var mProgressList: ArrayList<BaseContentType>? = null
    private var mContentDuration: ContentDuration? = null
    private var mContinueLearningList: ArrayList<ContinueLearning>? = null
    private var mContentProviderSummaryList: ArrayList<ContentProviderSummary>? = null
    /**
     * This is the total count reported by the response, which can differ from the size of the
     * parsed list.
     */
    private var contentProviderSummaryCount = 0
    /**
     * This is the row count returned by getItemCount. It is 6 for the team dashboard; otherwise it
     * is the size of the saved priority list.
     */
    private var SIZE = 0
    private var isTeamDashboard: Boolean = false
    private var mFlashCardList: ArrayList<UgcMainResponse> = ArrayList()
    private var mOldFeatureCompetencyList: ArrayList<OldFeatureCompetency> ?= null
    private var pointGamificationDashboardData: PointGamificationDashboardData? = null
    /**
     * This holds the saved row keys. From index 4 on, the entry at an index decides the row kind
     * at the same adapter position. onItemMove swaps entries in place and saves them.
     */
    private var priorityList=  emptyList<String>()

    /**
     * Only setClickListener assigns these. onCreateViewHolder reads them for the profile, my
     * material, content provider and gamification rows, so reading one before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var profileClickListener : ProfileNewViewHolder.ClickListener
    private lateinit var myMaterialViewHolder : MyMaterialViewHolder.ClickListener
    private lateinit var myMaterialAddCardViewHolderClickListener : MyMaterialAddCardViewHolder.ClickListener
    private lateinit var myMaterialSetCardViewHolderClickListener : MyMaterialSetCardViewHolder.ClickListener
    private lateinit var dragViewListener : DashboardDragViewHolder.DragViewListener
    private lateinit var gamificationListener : DashboardGamiDragViewHolder.GamificationListener

    fun setClickListener(
            profileClickListener: ProfileNewViewHolder.ClickListener,
            myMaterialViewHolder: MyMaterialViewHolder.ClickListener,
            myMaterialAddCardViewHolderClickListener: MyMaterialAddCardViewHolder.ClickListener,
            myMaterialSetCardViewHolderClickListener: MyMaterialSetCardViewHolder.ClickListener,
            dragViewListener: DashboardDragViewHolder.DragViewListener,
            gamificationListener: DashboardGamiDragViewHolder.GamificationListener
    ) {
        this.profileClickListener = profileClickListener
        this.myMaterialViewHolder = myMaterialViewHolder
        this.myMaterialAddCardViewHolderClickListener = myMaterialAddCardViewHolderClickListener
        this.myMaterialSetCardViewHolderClickListener = myMaterialSetCardViewHolderClickListener
        this.dragViewListener = dragViewListener
        this.gamificationListener = gamificationListener
    }

    /**
     * Stores all inputs, decodes JSON result arrays into typed lists and computes the row count.
     * No notify call is made here.
     */
    fun setAdapter(context: Context,
                   mDataManager: DataManager,
                   mProfile: Profile?,
                   mCompetency: BaseResponseList?,
                   mLastAddedList: ArrayList<Transaction>?,
                   mProgressList: ArrayList<BaseContentType>?,
                   mContentDuration: ContentDuration?,
                   mContinueLearningList:  ArrayList<ContinueLearning>?,
                   mContentProviderSummaryBaseResponse: BaseResponseList?,
                   isTeamDashboard: Boolean,
                   mFlashCardList: ArrayList<UgcMainResponse> = ArrayList(),
                   pointGamificationDashboardData : PointGamificationDashboardData?) {

        this.context = context
        // The cast throws ClassCastException if the context is not an Activity.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mProfile = mProfile
        this.mCompetency = mCompetency
        this.mLastAddedList = mLastAddedList
        this.mProgressList = mProgressList
        this.mContentDuration = mContentDuration
        this.mContinueLearningList = mContinueLearningList
        // Falls back to 0 when the response or its count is null.
        this.contentProviderSummaryCount = mContentProviderSummaryBaseResponse?.count ?:0
        // results is wrapped in a JSONArray, turned back into JSON text and parsed by Gson into
        // ContentProviderSummary objects. A null response or null results leaves the list null.
        this.mContentProviderSummaryList = mContentProviderSummaryBaseResponse?.results?.let {Gson()
            .fromJson(JSONArray(it).toString(),
                object : TypeToken<ArrayList<ContentProviderSummary>>() {}.type)
        }
        this.mFlashCardList= mFlashCardList
        // If mCompetency is null, the competency list stays null.
        this.mOldFeatureCompetencyList = mCompetency?.let { Gson()
            .fromJson(JSONArray(it.results).toString(),
                object : TypeToken<ArrayList<OldFeatureCompetency>>() {}.type)
        }
        this.isTeamDashboard = isTeamDashboard
        this.pointGamificationDashboardData = pointGamificationDashboardData


        // A missing saved list counts as size 0. Any saved list whose size differs from the
        // default is replaced by the default order, which also discards a user's reordering.
        if ((mDataManager.getDashboardPriority()?.size ?: 0) != ContentConfig.DEFAULT_DASHBOARD_PRIORITY_LIST.size){
            mDataManager.saveDashboardPriority(Gson().toJson(ContentConfig.DEFAULT_DASHBOARD_PRIORITY_LIST))
        }

        // The team dashboard ignores the priority list length and always reports 6 rows.
        this.SIZE = if (isTeamDashboard) {
            6
        }else{
            mDataManager.getDashboardPriority()?.size ?: 0
        }
        // The !! throws if the getter still returns null after the save above.
        this.priorityList = mDataManager.getDashboardPriority()!!
    }

    override fun getItemCount(): Int = SIZE

    /**
     * Team positions 0 to 4 map to fixed kinds. Personal positions 0 to 3 are fixed, and later
     * positions look up priorityList at the same index. For example, if priorityList[5] is
     * "progress", row 5 becomes VH_USER_SUMMARY, and an unrecognised key gives 0.
     */
    override fun getItemViewType(position: Int): Int {
        if (isTeamDashboard){
            when (position) {
                0 -> return VH_CONTENT_DURATION
                1 -> return VH_LAST_ADDED
                2 -> return VH_USER_SUMMARY
                3 -> return VH_CONTENT_PROVIDER_SUMMARY
                4 -> return VH_POINT_GAMIFICATION
            }
        }else{
            when (position) {
                0 -> return VH_PROFILE
                1 -> return VH_CONTENT_DURATION
                2 -> return VH_CONTINUE_LEARNING
                3 -> return VH_MY_MATERIAL
                else ->{
                    // Entries at indices 0 to 3 are never read here, yet they still count toward
                    // SIZE.
                    when (priorityList[position]) {
                        "content_provider_summary" -> return VH_CONTENT_PROVIDER_SUMMARY
                        "progress" -> return VH_USER_SUMMARY
                        "transaction" -> return VH_LAST_ADDED
                        "gamification" -> return VH_POINT_GAMIFICATION
                        else -> return 0
                    }
                }
            }
        }

        // This is reached for team positions outside 0 to 4, such as position 5 of the 6 rows.
        return 0
    }

    /**
     * Only these four holder kinds are bound here. The others receive their data once, through
     * from() in onCreateViewHolder. The continue learning row gets its dictionary label and an
     * empty list when no data is set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is DashboardDragViewHolder -> holder.bind()
            is HomeContinueLearningViewHolder -> {
                holder.bind(mDataManager.getDict("continue_learning"),mContinueLearningList ?: ArrayList())
            }
            is MyMaterialViewHolder -> holder.bind()
            is DashboardGamiDragViewHolder -> holder.bind()
        }
    }

    /**
     * Each holder is given the adapter fields as they are when the holder is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The profile shows the user's points, or 0 when gamification data or myPoint is
            // missing.
            VH_PROFILE ->         ProfileNewViewHolder.from(parent, pointGamificationDashboardData?.myPoint ?: 0, profileClickListener)
            VH_LAST_ADDED -> DashboardDragViewHolder.from(parent
            ,type = "LAST_ADDED"
            ,mLastAddedList = mLastAddedList
            ,isTeamDashboard = isTeamDashboard
            )
            VH_COMPETENCY -> DashboardDragViewHolder.from(parent,type =  "COMPETENCY",
                    mOldFeatureCompetencyList = mOldFeatureCompetencyList,
                    count = mCompetency?.count!!
                    ,isTeamDashboard = isTeamDashboard)

            VH_USER_SUMMARY -> DashboardDragViewHolder.from(parent,
            type =  "USER_SUMMARY"
            ,mProgressList = mProgressList
            ,isTeamDashboard = isTeamDashboard
            )

            VH_CONTENT_PROVIDER_SUMMARY -> DashboardDragViewHolder.from(parent
            ,type = "CONTENT_PROVIDER_SUMMARY"
            ,dragViewListener = dragViewListener
            ,mContentProviderSummaryList = mContentProviderSummaryList
            ,count = contentProviderSummaryCount
            ,isTeamDashboard = isTeamDashboard
            )

            // The gamification row also gets the enabled flag read from DataManager at creation
            // time.
            VH_POINT_GAMIFICATION -> DashboardGamiDragViewHolder.from(parent,isTeamDashboard,pointGamificationDashboardData,gamificationListener,mDataManager.getGamificationIsEnable())

            VH_MY_MATERIAL -> MyMaterialViewHolder.from(parent,mFlashCardList,myMaterialViewHolder,myMaterialAddCardViewHolderClickListener, myMaterialSetCardViewHolderClickListener)
            VH_CONTENT_DURATION -> ContentDurationViewHolder.from(parent,mContentDuration,isTeamDashboard)
            VH_CONTINUE_LEARNING -> HomeContinueLearningViewHolder.from(parent, mDataManager)
            else -> {
                HomeContinueLearningViewHolder.from(parent, mDataManager)
            }
        }
    }

    /**
     * A move happens only when neither end is 0, 1, 2 or 3, so both ends must be at position 4 or
     * later. The row is moved on screen first, then the two priority entries are swapped and the
     * whole list is saved as JSON, so the next setAdapter restores this order. For example, moving
     * 5 to 4 exchanges priorityList[4] and priorityList[5].
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // The first four rows are fixed and cannot be reordered
        if (fromPosition != 0 && toPosition != 0){
            if (fromPosition != 1 && toPosition != 1){
                if (fromPosition != 2 && toPosition != 2){
                    if (fromPosition != 3 && toPosition != 3){
                        notifyItemMoved(fromPosition, toPosition);
                        Collections.swap(priorityList,fromPosition,toPosition)
                        mDataManager.saveDashboardPriority(Gson().toJson(priorityList))
                    }
                }
            }
        }
        // Returns true even when a move was refused.
        return true
    }
}
