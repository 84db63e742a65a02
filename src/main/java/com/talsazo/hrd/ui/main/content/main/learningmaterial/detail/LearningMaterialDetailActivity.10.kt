package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.content.Intent
import android.view.View
import android.widget.SeekBar
import broadcast.LocalBroadcaster
import com.talsazo.core.utils.extension.toDate
import com.talsazo.hrd.base.BaseExoPlayer
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmCustom
import com.talsazo.hrd.custom.dialog.custom.DialogReviewNewCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.criteria.Criteria
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.databinding.ActivityLearningMaterialDetailBinding
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearnerReviewListener
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearningMaterialEnrollFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearningMaterialHeaderViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.LearningMaterialListFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.viewholder.TagMaterialViewHolder
import com.talsazo.hrd.ui.main.content.minor.attachment.DownloadFileListener
import com.talsazo.hrd.ui.main.content.minor.schedule.ScheduleClickListener
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MaterialUtils
import com.talsazo.hrd.util.TagUtils
import app.content.DisplayHelper
import java.io.File
import java.util.Date
import logging2.Logger

class LearningMaterialDetailActivity :
    BaseActivity<ActivityLearningMaterialDetailBinding>(),
    LearningMaterialDetailView,
    LearningMaterialHeaderViewHolder.ClickListener,
    ListenerUtils.MultiContentListener,
    TagUtils.TagClickListener,
    DialogConfirmCustom.ClickListener,
    DialogReviewNewCustom.ClickListener,
    LearningMaterialEnrollFragment.ReviewListener,
    TagMaterialViewHolder.ClickListener,
    LearningMaterialListFragment.FragmentBackListener,
    SeekBar.OnSeekBarChangeListener,
    ScheduleClickListener,
    ListenerUtils.Enroll,
    ListenerUtils.MaterialPlayer,
    BaseExoPlayer.VDOSpeedListener,
    LearningPlaylistUtils.AddContentToPlaylist,
    LearnerReviewListener,
    CompetencyListener,
    OnChallengeDetailDashboardListener{

    lateinit var adapterUnEnroll: LearningMaterialDetailAdapter
    private var challengeDetail: ChallengeDetailSummaryModel? = null
    private var competencyList: ArrayList<NewCompetency>? = null
    private var currentPage: Int = 0
    var duration: Int = 0
    var durationDiff: Float = 0f
    var durationMax: Int = 0
    var durationUse: Float = 0f
    lateinit var exoPlayer: BaseExoPlayer
    var isFromSchedule: Boolean = false
    private var isReview: Boolean = false
    private var learningPathId: Int = 0
    private var learningPathSectionId: Int = 0
    private var learningPathType: Int = 0
    lateinit var mDataManager: DataManager
    var mLearningMaterial: LearningMaterial? = null
    private var mLearningMaterialEnrollFragment: LearningMaterialEnrollFragment? = null
    private var mLearningProgress: BaseProgress? = null
    private var mReview: BaseResponseList? = null
    private var onboardId: Int = 0
    private var onboardSectionId: Int = 0
    private var pageCount: Int = 0
    lateinit var presenter: LearningMaterialDetailPresenter
    lateinit var presenterFile: DownloadFileListener
    var materialContentTypeCode: String = ""
    private var mRelatedMaterial: ArrayList<LearningMaterial>? = null
    var filterData: HashMap<String, Any> = HashMap()

    override fun playMaterial() {
        // The play button in the enroll header is refreshed only when the enroll condition is
        // "start_learning" and the fragment's adapter is ready. Item 0 is the row that gets
        // redrawn.
        if (mLearningMaterial?.enroll_condition?.code == "start_learning" && mLearningMaterialEnrollFragment != null && mLearningMaterialEnrollFragment!!.checkAdapter()) {
            mLearningMaterialEnrollFragment?.adapter?.updateBtnPlay(true)
            mLearningMaterialEnrollFragment?.adapter?.notifyItemChanged(0)
        }

        when (materialContentTypeCode) {
            "material.pdf", "external.learning_material.document",
            "internal.learning_material.document" -> {
                binding.playerView.visibility = View.GONE
                binding.youtubePlayerView.visibility = View.GONE
                binding.pdfView.visibility = View.VISIBLE

                // The cache file name changes whenever the material is updated
                val keyName: String =
                    "pdf_" + (mLearningMaterial?.id ?: 0) + "_" + (mLearningMaterial?.datetime_update?.toDate()?.time
                        ?: Date()) + ".pdf"

                // If datetime_update is missing, the name falls back to the current Date's text,
                // so the cached file is never reused for that material.
                val pdfCacheFile = File(
                    cacheDir,
                    keyName
                )

                // Requires a non-null url; a null url throws here before any download starts.
                val url: String = mLearningMaterial?.url!!
                presenter.callDownloadPdf(pdfCacheFile, url)
            }
            "flashcard.flashcard", "external.learning_material.flash_card",
            "internal.learning_material.flash_card"->{

                LearningMaterialFlashCardPreviewActivity.startActivityWithIdentify(
                    this, mLearningMaterial?.id ?: 0, 0, 0, 0,
                    onboardId,
                    onboardSectionId,
                    learningPathId,
                    learningPathSectionId,
                    learningPathType)
            }
            "audio.audio", "external.learning_material.audio", "internal.learning_material.audio" -> {

                binding.layoutCover.visibility = View.GONE

                // The notification is set up before the player starts. The broadcast then tells
                // the player service to leave its paused state.
                setServiceNotification()
                exoPlayer.startPlayer()

                val broadcastIntent = Intent()
                broadcastIntent.putExtra(
                    "type",
                    "playpause"
                )
                broadcastIntent.putExtra("isPause", false)
                broadcastIntent.action = "player-service-receiver"
                LocalBroadcaster.getInstance(applicationContext).sendBroadcast(broadcastIntent)
            }
            "video.video",
            "external.learning_material.video",
            "external.learning_material.external_video",
            "internal.learning_material.external_video",
            "internal.learning_material.video" -> {

                // Only source 1 is handed to Vimeo playback, outside this screen's players; every
                // other source plays in place.
                if (mLearningMaterial?.source == 1) {

                    MaterialUtils.startVimeo(
                        this,
                        mDataManager,
                        learningPathId,
                        mLearningMaterial?.id ?: 0,
                        learningPathSectionId,
                        null,
                        null,
                        null
                    )

                } else {

                    binding.layoutCover.visibility = View.GONE

                    // Type 1 plays through the ExoPlayer; other types need a uuid and play on
                    // YouTube. With no uuid, nothing plays and the cover stays hidden.
                    if (mLearningMaterial?.type == 1) {

                        exoPlayer.startPlayer()

                    } else {

                        mLearningMaterial?.uuid?.let { uuid ->
                            binding.youtubePlayerView.visibility = View.VISIBLE
                            // Resumes at the stored duration_resume, or 0 when there is none. A
                            // null transaction throws here.
                            playYoutube(
                                uuid,
                                mLearningMaterial?.transaction!!.progress?.duration_resume
                                    ?.toFloat()
                                    ?: 0f
                            )
                        }
                    }
                }
            }
        }
    }

    override fun preparePdfView() {
        val binding = binding
        binding.layoutTopBtnNavigationBack.visibility = View.GONE
        binding.viewSchedule.layoutTopSchedule.visibility = View.GONE
        binding.youtubePlayerView.visibility = View.GONE
        binding.playerView.visibility = View.GONE
        binding.layoutDocument.visibility = View.VISIBLE

        val activity: LearningMaterialDetailActivity = this
        binding.btnDone.setOnClickListener{ view ->
            preparePdfViewClick(activity, view)
        }

        binding.seekBar.setOnSeekBarChangeListener(this)
        binding.seekBar.visibility = View.VISIBLE

        // A stored page of 0 or null becomes 1, because pages are 1-based here and setPdfView
        // opens at currentPage - 1. For example, a stored page 5 opens at index 4.
        currentPage = if (mLearningMaterial?.transaction!!.progress?.current_page == 0 || mLearningMaterial?.transaction!!.progress?.current_page == null) {
            1
        } else {
            mLearningMaterial?.transaction?.progress?.current_page ?: 1
        }
    }

    override fun setCallProgressSuccess(baseProgress: BaseProgress?, criteria : Criteria?, isUpdateProgress: Boolean) {
        Logger.d("---> setCallProgressSuccess")
        this.mLearningProgress = baseProgress
        if(isUpdateProgress){
            if (baseProgress != null) {
                mLearningMaterialEnrollFragment?.adapter?.setProgress(baseProgress)
                mLearningMaterialEnrollFragment?.adapter?.notifyItemChanged(3)
            }

            // The review is offered only on the change to "completed", that is, when the new label
            // is "completed" and the material's own label was not yet.
            if(!mLearningProgress?.status_label.isNullOrEmpty() && mLearningMaterial?.transaction?.progress?.status_label != "completed"){
                if(mLearningProgress?.status_label == "completed"){

                    if(mReview?.review?.is_review == true){

                        // For "material.pdf" the review waits until the reader is on the last
                        // page. The cover is shown first.
                        if(materialContentTypeCode == "material.pdf") {
                            if(currentPage == pageCount){
                                binding.layoutCover.visibility = View.VISIBLE
                                showReview()
                            }
                        }else{
                            showReview()
                        }

                    }

                }
            }
        }
        // Runs whether or not progress was updated.
        fetchGamification()
    }

    override fun setContentDetail(
        mLearningMaterial: LearningMaterial,
        mRelatedMaterial: ArrayList<LearningMaterial>?,
        challengeDetail : ChallengeDetailSummaryModel?,
        mReview: BaseResponseList?,
        competencyList : ArrayList<NewCompetency>?
    ) {

        this.mLearningMaterial = mLearningMaterial
        this.mReview = mReview
        this.competencyList = competencyList
        this.challengeDetail = challengeDetail
        // Progress is reset from the freshly loaded material before it is fetched again.
        mLearningProgress = mLearningMaterial.transaction?.progress
        callProgress()
        // An empty or null list keeps the related materials from the previous load.
        if (!mRelatedMaterial.isNullOrEmpty()) {
            this.mRelatedMaterial = mRelatedMaterial
        }

        // Transaction status 3 leaves this screen and opens the enroll form instead. The form id
        // must be present, or this throws after finish().
        if (mLearningMaterial.transaction?.status == 3) {
            DisplayHelper(this).clearTaskPip()
            finish()
            startEnrollFormActivityRequire(mLearningMaterial.id,mLearningMaterial.transaction?.form?.id!!)
        } else {
            bindUI()
        }

        // The pending-review flag is cleared before showing, so later reloads don't show the
        // review again.
        if (isReview) {
            isReview = false
            showReview()
        }

        fetchGamification()
    }

    override fun setPdfView(file: File) {

        val binding = binding
        val activity: LearningMaterialDetailActivity = this
        // Both defaultPage calls set the same option; the later one, currentPage - 1, is what
        // takes effect.
        binding.pdfView.fromFile(file)
            .enableSwipe(true) // allows to block changing pages using swipe
            .swipeHorizontal(true)
            .defaultPage(0)
            .onRender { nbPages: Int ->
                setPdfViewRender(binding, nbPages)
            }
            .pageSnap(true)
            .autoSpacing(true)
            .pageFling(true)
            .defaultPage(this.currentPage - 1)
            .onPageChange { page: Int, pageCount: Int ->
                setPdfViewPageChange(binding, activity, page, pageCount)
            }
            .load()
        // Makes the options menu be prepared again now that the document view is set.
        invalidateOptionsMenu()
    }

}
