/*
 * Shows a learning material's detail and enroll content as a single RecyclerView, filled by
 * LearningMaterialDetailAdapter with the material, its reviews, related materials, competencies
 * and an optional challenge summary. Data arrives in the arguments bundle built by newInstance. It
 * may first be restored from saved state in onCreate, is read again from the arguments in
 * onCreateView, and reaches the adapter in bindUI once the view exists. The fragment handles some
 * item clicks itself by opening dialogs or activities, while the other callbacks come from the
 * host activity, cast in onAttach. Review confirmations from the review dialog pass through this
 * fragment to the host's ReviewListener.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.custom.dialog.custom.DialogReviewNewCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.databinding.ViewRecyclerviewBinding
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailAdapter
import com.talsazo.hrd.ui.main.content.main.learningmaterial.viewholder.TagMaterialViewHolder
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.dialog.DialogCompetency
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.ui.main.play.detail.ChallengeDetailActivity
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.TagUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.android.ext.android.inject

class LearningMaterialEnrollFragment : BaseFragment<ViewRecyclerviewBinding>(),
    ListenerUtils.MultiContentListener, DialogReviewNewCustom.ClickListener,
    LearnerReviewListener, CompetencyListener, OnChallengeDetailDashboardListener {
    /**
     * Both are resolved lazily through Koin on first access and are used only to build
     * DialogCompetency in onClickCompetency.
     */
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    companion object {

        // The same keys name entries in both the arguments bundle and the saved-state bundle, so
        // getArgs and getSavedInstanceState can read values written by either newInstance or
        // onSaveInstanceState.
        const val STATE_CONTENT = "STATE_CONTENT"
        const val STAT_REVIEW = "STAT_REVIEW"
        const val STAT_GAMI = "STAT_GAMI"
        const val ARG_IS_STANDALONE = "ARG_IS_STANDALONE"
        const val ARG_COMPETENCY_LIST = "ARG_COMPETENCY_LIST"
        const val ARG_CHALLENGE_DETAIL = "CHALLENGE_DETAIL"
        const val ARG_CONTENT = "ARGUMENT_CONTENT"
        const val ARG_IS_FROM_SCHEDULE = "ARG_IS_FROM_SCHEDULE"
        const val ARG_SHOW_BTN_ENROLL_IN_HEADER = "ARG_SHOW_BTN_ENROLL_IN_HEADER"
        const val ARG_RELATED_MATERIAL = "ARG_RELATED_MATERIAL"

        // mReview and challengeDetailSummaryModel may be null. A null challenge summary is left
        // out of the bundle entirely, and the competency list is stored as a JSON string rather
        // than as a parcelable list.
        fun newInstance(
            mLearningMaterial: LearningMaterial, mReview: BaseResponseList?,
            isFromSchedule: Boolean, isShowBtnEnrollInHeader: Boolean,
            isStandalone: Boolean, competencyList: ArrayList<NewCompetency>?,
            relatedMaterial: ArrayList<LearningMaterial>,
            challengeDetailSummaryModel: ChallengeDetailSummaryModel?
        ): LearningMaterialEnrollFragment {
            // isFromSchedule, isShowBtnEnrollInHeader and relatedMaterial are also put in the
            // arguments, so a fragment recreated by the system reads them back in getArgs.
            val fragment = LearningMaterialEnrollFragment()
            val bundle = Bundle()
            bundle.putParcelable(STATE_CONTENT, mLearningMaterial)
            if (challengeDetailSummaryModel != null) bundle.putParcelable(
                ARG_CHALLENGE_DETAIL, challengeDetailSummaryModel
            )
            bundle.putParcelable(STAT_REVIEW, mReview)
            bundle.putBoolean(ARG_IS_STANDALONE, isStandalone)
            bundle.putBoolean(ARG_IS_FROM_SCHEDULE, isFromSchedule)
            bundle.putBoolean(ARG_SHOW_BTN_ENROLL_IN_HEADER, isShowBtnEnrollInHeader)
            bundle.putParcelableArrayList(ARG_RELATED_MATERIAL, relatedMaterial)
            // Gson writes a null list as the text "null". getArgs turns that back into null, while
            // getSavedInstanceState turns it into an empty list.
            bundle.putString(ARG_COMPETENCY_LIST, Gson().toJson(competencyList))
            fragment.arguments = bundle
            // These direct assignments hold only until getArgs runs in onCreateView and reads the
            // same values back from the arguments.
            fragment.isFromSchedule = isFromSchedule
            fragment.isShowBtnEnrollInHeader = isShowBtnEnrollInHeader
            fragment.relatedMaterial = relatedMaterial
            fragment.challengeDetail = challengeDetailSummaryModel
            return fragment
        }
    }

    /**
     * This field is lateinit. A freshly created instance only assigns it in getArgs, so reading it
     * before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var mLearningMaterial: LearningMaterial
    private var mReview: BaseResponseList? = null
    private var isStandalone = false
    private var isFromSchedule = false
    private var isShowBtnEnrollInHeader = false
    private var relatedMaterial: ArrayList<LearningMaterial> = ArrayList()
    private var competencyList: ArrayList<NewCompetency>? = null
    /**
     * Assigned from dataManagerUtils in both onCreate and onCreateView.
     */
    lateinit var mDataManager: DataManager
    /**
     * Must be initialized before onViewCreated calls bindUI; checkAdapter lets callers test this
     * first.
     */
    lateinit var adapter: LearningMaterialDetailAdapter
    private var challengeDetail: ChallengeDetailSummaryModel? = null
    /**
     * All seven listeners are taken from the host context in onAttach, which runs before onCreate
     * and bindUI.
     */
    private lateinit var tagClickListener: TagUtils.TagClickListener
    private lateinit var reviewListener: ReviewListener
    private lateinit var filterClickListener: TagMaterialViewHolder.ClickListener
    private lateinit var enrollClickedListener: ListenerUtils.Enroll
    private lateinit var addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist
    private lateinit var materialListener: ListenerUtils.MaterialPlayer
    private lateinit var playListener: LearningMaterialHeaderViewHolder.ClickListener

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewRecyclerviewBinding {
        // Passing false leaves attaching the view to the fragment manager, which adds the returned
        // view to the container itself.
        return ViewRecyclerviewBinding.inflate(inflater, container, false)
    }

    /**
     * Called from onCreate only when the fragment is being recreated. The material and review fall
     * back to their current field values when the bundle lacks them, whereas challengeDetail
     * simply becomes null.
     */
    private fun getSavedInstanceState(savedInstanceState: Bundle) {
        mLearningMaterial =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable(
                    STATE_CONTENT,
                    LearningMaterial::class.java
                )
            } else {
                savedInstanceState.getParcelable<Parcelable>(
                    STATE_CONTENT
                ) as? LearningMaterial
            } ?: mLearningMaterial

        mReview =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable(
                    STAT_REVIEW,
                    BaseResponseList::class.java
                )
            } else {
                savedInstanceState.getParcelable<Parcelable>(
                    STAT_REVIEW
                ) as? BaseResponseList
            }
                ?: mReview
        // The TypeToken keeps the generic element type that erasure would otherwise drop, so Gson
        // builds NewCompetency objects instead of generic maps.
        val type = object : TypeToken<ArrayList<NewCompetency?>?>() {}.type

        val json = savedInstanceState.getString(ARG_COMPETENCY_LIST)
        // Example: a null list saved by onSaveInstanceState is stored as "null", Gson parses that
        // to null, and the elvis turns it into an empty ArrayList. A missing or empty string gives
        // the same empty list.
        competencyList =
            (if (json.isNullOrEmpty()) null else Gson().fromJson<ArrayList<NewCompetency>>(
                json,
                type
            )) ?: ArrayList()
        challengeDetail =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable(
                    ARG_CHALLENGE_DETAIL,
                    ChallengeDetailSummaryModel::class.java
                )
            } else {
                savedInstanceState.getParcelable<Parcelable>(
                    ARG_CHALLENGE_DETAIL
                ) as? ChallengeDetailSummaryModel
            }

    }

    /**
     * Called from onViewCreated, so binding.rvItem exists by this point. The transaction progress
     * is passed separately and is null when the material has no transaction. The fragment fills
     * four listener slots itself, next to the host-supplied listeners from onAttach.
     */
    override fun bindUI() {
        adapter.setAdapter(
            context!!, mDataManager,
            mLearningMaterial, mLearningMaterial.transaction?.progress, relatedMaterial,
            mReview, isFromSchedule, isShowBtnEnrollInHeader, isStandalone, competencyList,
            challengeDetail
        )
        adapter.setEnrollClickListener(
            tagClickListener,
            this@LearningMaterialEnrollFragment,
            filterClickListener, playListener, enrollClickedListener, addToPlaylistListener,
            materialListener, this@LearningMaterialEnrollFragment, this, this
        )
        val manager = LinearLayoutManager(context)

        binding.rvItem.layoutManager = manager
        binding.rvItem.adapter = adapter
    }

    /**
     * Lets callers check the lateinit adapter before using it, which avoids
     * UninitializedPropertyAccessException.
     */
    fun checkAdapter(): Boolean = ::adapter.isInitialized

    /**
     * Called from onCreateView, which runs after onCreate, so values read from the arguments
     * replace the ones restored from saved state. Nothing changes if arguments is null.
     */
    fun getArgs() {
        arguments?.let {
            mLearningMaterial =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(
                        STATE_CONTENT,
                        LearningMaterial::class.java
                    )
                } else {
                    it.getParcelable<Parcelable>(
                        STATE_CONTENT
                    ) as? LearningMaterial
                }!!
            challengeDetail =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(
                        ARG_CHALLENGE_DETAIL,
                        ChallengeDetailSummaryModel::class.java
                    )
                } else {
                    it.getParcelable<Parcelable>(
                        ARG_CHALLENGE_DETAIL
                    ) as? ChallengeDetailSummaryModel
                }
            mReview = it.getParcelable(STAT_REVIEW)
            isStandalone = it.getBoolean(ARG_IS_STANDALONE)
            // The current field is used as the default, so a missing entry keeps the value
            // newInstance assigned directly. isStandalone, by contrast, defaults to false.
            isFromSchedule = it.getBoolean(ARG_IS_FROM_SCHEDULE, isFromSchedule)
            isShowBtnEnrollInHeader =
                it.getBoolean(ARG_SHOW_BTN_ENROLL_IN_HEADER, isShowBtnEnrollInHeader)
            relatedMaterial =
                it.getParcelableArrayList<LearningMaterial>(ARG_RELATED_MATERIAL) ?: relatedMaterial
            val type = object : TypeToken<ArrayList<NewCompetency?>?>() {}.type
            val json = it.getString(ARG_COMPETENCY_LIST)
            // Unlike getSavedInstanceState, there is no empty-list fallback here. A null list
            // passed to newInstance therefore stays null and reaches the adapter as null.
            competencyList =
                if (json.isNullOrEmpty()) null else Gson().fromJson<ArrayList<NewCompetency>>(
                    json,
                    type
                )
        }
    }

    override fun loadData() {

    }

    /**
     * Each cast throws ClassCastException unless the host activity implements all seven
     * interfaces.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        reviewListener = context as ReviewListener
        tagClickListener = context as TagUtils.TagClickListener
        filterClickListener = context as TagMaterialViewHolder.ClickListener
        enrollClickedListener = context as ListenerUtils.Enroll
        addToPlaylistListener = context as LearningPlaylistUtils.AddContentToPlaylist
        materialListener = context as ListenerUtils.MaterialPlayer
        playListener = context as LearningMaterialHeaderViewHolder.ClickListener
    }

    /**
     * isEnrolled is ignored; navigation depends only on the content type code and the id.
     */
    override fun onChallengeDetailDashboardItemClick(
        contentId: Int,
        contentTypeCode: String,
        isEnrolled: Boolean
    ) {
        ChallengeDetailActivity.navigate(
            requireActivity(),
            contentTypeCode,
            contentId
        )
    }

    /**
     * Shows the competency dialog in the child fragment manager, tagged with the dialog's class
     * name.
     */
    override fun onClickCompetency(newCompetency: NewCompetency) {
        val dialog = DialogCompetency(
            pref,
            dict,
            newCompetency
        )
        dialog.show(childFragmentManager, DialogCompetency::class.java.name)
    }

    /**
     * inject runs before dataManagerUtils is read here. Saved-state restore happens only when the
     * system recreates the fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent().inject(this)
        mDataManager = dataManagerUtils.dataManager
        if (savedInstanceState != null) getSavedInstanceState(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // getArgs must run before super.onCreateView and before bindUI in onViewCreated, because
        // both depend on the fields it sets.
        mDataManager = dataManagerUtils.dataManager
        getArgs()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Reached from the DialogReviewNewCustom opened in openLearnerReviewDialog. The dialog, text,
     * score and edit flag are passed unchanged to the host.
     */
    override fun onDialogReviewConfirmButtonClicked(
        dialog: Dialog,
        message: String,
        score: Int,
        isEditPost: Boolean
    ) {
        reviewListener.onDialogReviewConfirmButtonClicked(dialog, message, score, isEditPost)
    }

    /**
     * Opens the chosen item through ContentUtils, using its type code, id, schedule flag and
     * vdoType.
     */
    override fun onMultiTypeItemClicked(
        contentId: Int,
        contentType: ContentTypeLite,
        isSchedule: Boolean,
        vdoType: Int
    ) {
        ContentUtils.startStandAloneActivity(
            requireActivity(), false, contentType.code, contentId, isSchedule, vdoType
        )
    }

    /**
     * The boolean flags and relatedMaterial are not saved here; getArgs reads them back from the
     * arguments instead. challengeDetail is written only when non-null, just as in newInstance.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(STATE_CONTENT, mLearningMaterial)
        outState.putParcelable(STAT_REVIEW, mReview)
        if (challengeDetail != null) outState.putParcelable(ARG_CHALLENGE_DETAIL, challengeDetail)
        outState.putString(
            ARG_COMPETENCY_LIST,
            Gson().toJson(competencyList)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindUI()
    }

    /**
     * Passing this as the click listener routes the dialog's confirm button to
     * onDialogReviewConfirmButtonClicked above.
     */
    override fun openLearnerReviewDialog(reviewMessage: ReviewMessage) {
        val dialog = DialogReviewNewCustom(reviewMessage, this)
        dialog.show(childFragmentManager, DialogReviewNewCustom::class.java.name)
    }

    /**
     * Implemented by the host activity. onAttach casts the context to this interface, and every
     * review confirmation is forwarded to it.
     */
    interface ReviewListener {
        fun onDialogReviewConfirmButtonClicked(
            dialog: Dialog,
            message: String,
            score: Int,
            isEditPost: Boolean
        )
    }
}
