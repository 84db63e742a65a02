/*
 * Builds the scrolling detail page for a class the user has not enrolled in. The page is a fixed
 * list of up to eleven rows: header, optional challenge summary, overview, description, condition,
 * curriculum, location, instructor, content provider, contact and related content. The host must
 * call setAdapter and setClickListener before the list is laid out, because onCreateViewHolder
 * reads the lateinit data and listener fields those two methods fill. getItemViewType maps each
 * position to a row type, onCreateViewHolder builds the holder for that type, and onBindViewHolder
 * fills the holders that bind after creation and sets the last row's bottom margin. Whether the
 * challenge row exists depends on challengeDetailDTO.hasChallenge, and both the type mapping and
 * the GeneralViewHolder index shift must follow it.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.unenroll

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.hrd.base.BaseQrcodeListener
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.classes.Curriculum
import com.talsazo.hrd.data.model.response.success.classes.ScheduleList
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.databinding.VhEnrollChallengeDetailBinding
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.viewholder.CurriculumViewHolder
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.location.LocationViewHolder
import com.talsazo.hrd.ui.main.content.main.classes.detail.unenroll.viewholder.header.ClassesUnEnrollHeaderViewHolder
import com.talsazo.hrd.ui.main.content.main.course.detail.unenroll.viewholder.ClassesChallengeDetailViewHolder
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.general.GeneralViewHolder
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.instructor.InstructorViewHolder
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.overview.classes_course.OverviewViewHolder
import com.talsazo.hrd.ui.main.content.minor.relatedcontent.RelatedContentViewHolder
import com.talsazo.hrd.ui.main.contentprovider.viewholder.ContentProviderViewHolder
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MarginUtils
import com.talsazo.hrd.util.TagUtils
import org.koin.java.KoinJavaComponent.inject

class ClassesUnEnrollAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var isStandAlone: Boolean = false
    private var isSelectedFromClassProgramInPlaylist: Boolean = false
    /**
     * Set by setAdapter. Used to inflate the challenge row and passed to MarginUtils for the last
     * row.
     */
    lateinit var context: Context
    lateinit var activity: Activity
    private val preference: ConfigStore by inject(ConfigStore::class.java)
    private lateinit var mDataManager: DataManager
    /**
     * Read by most rows, so touching any row before setAdapter throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mClasses: Classes
    private lateinit var mSessionList: List<Curriculum.DateList>
    private var mScheduleList: ScheduleList? = null
    private var isShowQrcode = false
    private var mRelatedItemList: ArrayList<Any>? = null
    private var isFromSchedule: Boolean = false
    private var learningPathType: Int = 0
    private var learningPathId: Int = 0
    private var learningPathSectionId: Int = 0
    /**
     * When this is null, null == false evaluates to false, so the list keeps all eleven rows and
     * the challenge row is hidden in onBindViewHolder instead of being removed.
     */
    private var challengeDetailDTO: ChallengeDetailSummaryModel? = null


    private lateinit var classCancelClickListener: ListenerUtils.ClassesCancel

    private lateinit var enrollClickListener: ListenerUtils.Enroll


    private lateinit var qrCodeClickListener: BaseQrcodeListener.Classes

    private lateinit var multiContentListener: ListenerUtils.MultiContentListener
    private lateinit var tagClickListener: TagUtils.TagContentClick
    private lateinit var addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist
    private lateinit var headerClickListener: ClassesUnEnrollHeaderViewHolder.ClassesUnEnrollHeaderClickListener
    private lateinit var competencyListener: CompetencyListener
    private lateinit var challengeDetailDashboardListener: OnChallengeDetailDashboardListener

    /**
     * Row type ids returned by getItemViewType. Their numeric values do not give the display
     * order: VH_CONTACT (7) is shown after VH_INSTRUCTOR (8) and VH_CONTENT_PROVIDER (9).
     */
    companion object {
        const val VH_HEADER: Int = 0
        const val VH_CONTACT: Int = 7
        const val VH_OVERVIEWS: Int = 2
        const val VH_INSTRUCTOR: Int = 8
        const val VH_DESCRIPTION: Int = 3
        const val VH_LOCATION: Int = 6
        const val VH_CURRICULUM: Int = 5
        const val VH_CONTENT_PROVIDER: Int = 9
        const val VH_CONDITION: Int = 4
        const val VH_RELATED_CONTENT: Int = 10
        const val VH_UNENROLLED_CHALLENGE_DETAIL: Int = 1
    }

    //list item view
    private var SIZE = 11

    /**
     * Handed only to OverviewViewHolder, and only when that holder is created.
     */
    private var competencyList: ArrayList<NewCompetency>? = null

    /**
     * Gives eleven rows normally, and ten only when hasChallenge is explicitly false, because the
     * challenge row is dropped.
     */
    override fun getItemCount(): Int = when {
        challengeDetailDTO?.hasChallenge == false -> SIZE - 1
        else -> SIZE
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Without a challenge, every row after the header moves up one position, so position 1
            // is the overview (2) and position 9 is related content (10). With a challenge,
            // position 1 is the challenge row (1) and related content falls to position 10.
            challengeDetailDTO?.hasChallenge == false -> {
                when (position) {
                    0 -> 0
                    1 -> 2
                    2 -> 3
                    3 -> 4
                    4 -> 5
                    5 -> 6
                    6 -> 8
                    7 -> 9
                    8 -> 7
                    else -> 10
                }
            }
            else -> {
                when (position) {
                    0 -> 0
                    1 -> 1
                    2 -> 2
                    3 -> 3
                    4 -> 4
                    5 -> 5
                    6 -> 6
                    7 -> 8
                    8 -> 9
                    9 -> 7
                    else -> 10
                }
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {

        // Only the overview, general, instructor, content provider and challenge rows are bound
        // here. The header, location, curriculum and related-content rows get their data only
        // through their from factories in onCreateViewHolder.
        when (holder) {
            is OverviewViewHolder -> {
                holder.bindClasses(mClasses)
            }
            is GeneralViewHolder -> {
                // Description, condition and contact share GeneralViewHolder, so only the position
                // tells them apart. Without a challenge row, positions above 1 are bumped by one
                // to match the with-challenge numbering. For example, description at position 2
                // becomes index 3, condition at 3 becomes 4, and contact at 8 becomes 9, which
                // falls to the else branch.
                var index = i
                if(challengeDetailDTO?.hasChallenge == false) {
                    if(i > 1) {
                        index++
                    }
                }

                when (index) {
                    3 -> {
                        holder.bind(mClasses.desc)
                    }
                    4 -> {
                        holder.bind(mClasses.condition)
                    }
                    else -> {
                        holder.bind(mClasses.contact)
                    }
                }
            }
            is InstructorViewHolder -> {
                holder.bind(mClasses)
            }
            is ContentProviderViewHolder -> {
                holder.bind(mClasses)
            }
            is ClassesChallengeDetailViewHolder -> {
               // A null DTO still leaves the challenge row in the list (eleven items), so the row
               // is collapsed with GONE. The early return skips the margin step, which never
               // applies here because position 1 is never the last row.
               if(challengeDetailDTO == null) {
                   holder.itemView.visibility = View.GONE
                   return
               } else {
                   challengeDetailDTO?.let {
                       holder.bindBeforeEnrollment(
                           it.totalChallenge,
                           it.totalAchievement,
                           it.totalAchievement,
                           it.totalBadge,
                           it.hasChallenge
                       )
                   }
               }
            }
        }

        // The last row is the related-content row in both layouts. Its bottom margin is 73 when
        // EnrollUtils.isShowEnrollBottomLayout accepts the class's enroll_condition or the page
        // came from a schedule, and 16 otherwise. A null enroll_condition counts as not shown.
        if (i == itemCount - 1) {
            val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
            if (mClasses.enroll_condition?.let { EnrollUtils.isShowEnrollBottomLayout(it) } == true || isFromSchedule) {
                MarginUtils.setViewMargins(
                    context,
                    layoutParams,
                    0,
                    0,
                    0,
                    73,
                    holder.itemView
                )
            } else {
                MarginUtils.setViewMargins(
                    context,
                    layoutParams,
                    0,
                    0,
                    0,
                    16,
                    holder.itemView
                )
            }
        }
    }

    /**
     * Data and listeners are read from the fields at creation time, so setAdapter and
     * setClickListener must have run first.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return when (i) {
            VH_UNENROLLED_CHALLENGE_DETAIL -> {
                // The content type code falls back to an empty string when content_type is null.
                // The enrolled flag is false whenever the DTO or its isEnrolled value is null.
                ClassesChallengeDetailViewHolder(
                    VhEnrollChallengeDetailBinding.inflate(LayoutInflater.from(context), parent, false),
                    mDataManager,
                    challengeDetailDashboardListener,
                    mClasses.id,
                    mClasses.content_type?.external_code ?: "",
                    challengeDetailDTO?.isEnrolled == true,
                )
            }
            VH_HEADER -> {
                ClassesUnEnrollHeaderViewHolder.from(
                    parent,
                    mClasses,
                    classCancelClickListener,
                    enrollClickListener,
                    isStandAlone,
                    tagClickListener,
                    addToPlaylistListener,
                    isSelectedFromClassProgramInPlaylist,
                    headerClickListener,
                )
            }
            // The three text sections differ here only by the label passed in. Which text each one
            // shows is chosen in onBindViewHolder.
            VH_CONTACT -> {
                GeneralViewHolder.from(parent, "CONTACT")
            }
            VH_CONDITION -> {
                GeneralViewHolder.from(parent, "CONDITION")
            }
            VH_DESCRIPTION -> {
                GeneralViewHolder.from(parent, "DESCRIPTION")
            }
            VH_OVERVIEWS -> {
                OverviewViewHolder.from(
                    parent,
                    competencyList,
                    competencyListener
                )
            }
            VH_INSTRUCTOR -> {
                InstructorViewHolder.from(parent)
            }
            VH_CONTENT_PROVIDER -> {
                ContentProviderViewHolder.from(parent)
            }
            VH_LOCATION -> {
                LocationViewHolder.from(
                    parent,
                    mClasses,
                    isFromSchedule,
                    learningPathId,
                    learningPathSectionId
                )
            }
            // Receives the session list, the QR code setting and listener, and the learning path
            // type and ids.
            VH_CURRICULUM -> {
                CurriculumViewHolder.from(
                    parent,
                    mClasses,
                    mSessionList,
                    isShowQrcode,
                    qrCodeClickListener,
                    1,
                    isFromSchedule,
                    learningPathType,
                    learningPathId,
                    learningPathSectionId
                )
            }
            else -> {
                // Every type not matched above builds the related-content row. In practice this is
                // type 10 at the last position, and the row is given the dictionary entry for the
                // related_content key.
                RelatedContentViewHolder.from(
                    parent,
                    mDataManager.getDict("related_content"),
                    mRelatedItemList,
                    multiContentListener
                )
            }
        }
    }

    /**
     * Only stores the row data and does not notify the RecyclerView, so rows already on screen are
     * not redrawn by this call.
     */
    fun setAdapter(
        context: Context,
        dataManager: DataManager,
        classes: Classes,
        sessionList: List<Curriculum.DateList>,
        scheduleList: ScheduleList?,
        relatedItemList: ArrayList<Any>?,
        isShowQrcode: Boolean,
        isFromSchedule: Boolean,
        learningPathType: Int,
        learningPathId: Int = 0,
        learningPathSectionId: Int =0,
        competencyList: ArrayList<NewCompetency>?,
        isStandAlone: Boolean,
        isSelectedFromClassProgramInPlaylist: Boolean,
        challengeDetailDTO: ChallengeDetailSummaryModel?,
    ) {

        this.context = context
        // The cast throws ClassCastException unless the context passed in is an Activity.
        this.activity = context as Activity
        this.mDataManager = dataManager
        this.mClasses = classes
        this.mSessionList = sessionList
        this.mScheduleList = scheduleList
        this.mRelatedItemList = relatedItemList
        this.isShowQrcode = isShowQrcode
        this.isFromSchedule = isFromSchedule
        this.learningPathType = learningPathType
        this.learningPathId = learningPathId
        this.learningPathSectionId = learningPathSectionId
        this.competencyList = competencyList
        this.isStandAlone = isStandAlone
        this.isSelectedFromClassProgramInPlaylist = isSelectedFromClassProgramInPlaylist
        this.challengeDetailDTO = challengeDetailDTO
    }

    /**
     * Stores the listeners handed to the header, challenge, overview, curriculum and
     * related-content holders when they are created. Every one of these fields is lateinit, so
     * this must run before the first onCreateViewHolder, which always builds the header at
     * position 0.
     */
    fun setClickListener(
        enrollClickListener: ListenerUtils.Enroll,
        clickListenerCancel: ListenerUtils.ClassesCancel,
        tagClickListener: TagUtils.TagContentClick,
        qrCodeClickListener: BaseQrcodeListener.Classes,
        multiContentListener: ListenerUtils.MultiContentListener,
        addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist,
        challengeDetailDashboardListener: OnChallengeDetailDashboardListener,
        competencyListener: CompetencyListener,
        headerClickListener: ClassesUnEnrollHeaderViewHolder.ClassesUnEnrollHeaderClickListener
    )
    {
        this.enrollClickListener = enrollClickListener
        this.classCancelClickListener = clickListenerCancel
        this.tagClickListener = tagClickListener
        this.qrCodeClickListener = qrCodeClickListener
        this.multiContentListener = multiContentListener
        this.addToPlaylistListener = addToPlaylistListener
        this.headerClickListener = headerClickListener
        this.competencyListener = competencyListener
        this.challengeDetailDashboardListener = challengeDetailDashboardListener
    }
}
