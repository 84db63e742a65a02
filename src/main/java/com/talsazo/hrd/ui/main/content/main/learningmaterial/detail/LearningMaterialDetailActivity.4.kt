package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import analytics.AnalyticEvent
import android.app.PictureInPictureParams
import android.view.View
import android.widget.SeekBar
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseExoPlayer
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmCustom
import com.talsazo.hrd.custom.dialog.custom.DialogReviewNewCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.databinding.ActivityLearningMaterialDetailBinding
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearnerReviewListener
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearningMaterialEnrollFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearningMaterialHeaderViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.LearningMaterialListFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.viewholder.TagMaterialViewHolder
import com.talsazo.hrd.ui.main.content.minor.schedule.ScheduleClickListener
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.TagUtils
import youtube.YouTubePlayerTracker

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
    ListenerUtils.Enroll, ListenerUtils.MaterialPlayer,
    BaseExoPlayer.VDOSpeedListener,
    LearningPlaylistUtils.AddContentToPlaylist,
    LearnerReviewListener,
    CompetencyListener,
    OnChallengeDetailDashboardListener {

    lateinit var mDataManager: DataManager

    private var learningMaterialId: Int = 0

    private var learningPathId: Int = 0

    private var currentPage: Int = 0

    private var pageCount: Int = 0

    private var isFromSchedule: Boolean = false

    private val visitedPages: MutableList<Int> = ArrayList()

    var mLearningMaterial: LearningMaterial? = null

    lateinit var exoPlayer: BaseExoPlayer

    lateinit var materialContentTypeCode: String

    private var challengeDetail: ChallengeDetailSummaryModel? = null

    private lateinit var autoplayContentType: List<String>

    private var mPictureInPicture: PictureInPictureParams.Builder? = null

    private var youTubePlayerTracker: YouTubePlayerTracker? = null

    private fun onLayoutBottomPlaylistClick(activity: LearningMaterialDetailActivity, view: View) {
        // Both ids fall back to 0 while mLearningMaterial is null.
        activity.onAddToPlaylistClicked(
            activity.mLearningMaterial?.content_type?.id ?: 0,
            activity.mLearningMaterial?.id ?: 0
        )
    }

    private fun onLayoutBottomEnrollClick(activity: LearningMaterialDetailActivity, view: View) {
        activity.analyticsHelper.logEvent(
            AnalyticEvent.SelectItemEvent(
                activity.analyticsHelper.materialBtn(
                    activity.materialContentTypeCode,
                    activity.mLearningMaterial?.enroll_condition?.code
                )
            )
        )
        // enroll_condition must be present here, because the !! throws otherwise. A dependency
        // that already has progress goes to the enroll handler instead of enrolling again.
        if (activity.mLearningMaterial?.enroll_condition!!.is_dependency && activity.mLearningMaterial?.transaction?.progress != null) {
            activity.onEnrollButtonClicked()
        } else {
            when (activity.mLearningMaterial?.enroll_condition?.`case`) {
                2 -> {
                    // For case 2, playback starts directly when enrollment is required or a
                    // transaction already exists. Otherwise the content is enrolled first.
                    if (activity.mLearningMaterial?.enrollment_required == true || activity.mLearningMaterial?.transaction != null) activity.playMaterial()
                    else activity.presenter.callContentEnroll(
                        activity.materialContentTypeCode,
                        activity.learningMaterialId
                    )
                }
                10, 12 -> {
                    // Cases 10 and 12 invert case 2: enroll directly only when enrollment is not
                    // required, and otherwise go through the enroll handler.
                    if (activity.mLearningMaterial?.enrollment_required != true) activity.presenter.callContentEnroll(
                        activity.materialContentTypeCode,
                        activity.learningMaterialId
                    )
                    else activity.onEnrollButtonClicked()
                }
                else -> {
                    activity.onEnrollButtonClicked()
                }
            }
        }
    }

    private fun setLayoutCoverClickListener() {
        binding.layoutCover.setOnClickListener {
            onLayoutCoverClick(this, it)
        }
    }

    private fun onLayoutCoverClick(activity: LearningMaterialDetailActivity, view: View) {
        // From a schedule, the cover is hidden only when playback actually starts. If none of the
        // three conditions match, the click does nothing.
        if (activity.isFromSchedule) {
            if (activity.mLearningMaterial?.enroll_condition?.is_dependency == true && activity.mLearningMaterial?.transaction != null) {
                activity.onEnrollButtonClicked()
            } else if (activity.mLearningMaterial?.enroll_condition?.is_clickable == true && activity.mLearningMaterial?.enroll_condition?.section_period == true) {
                view.visibility = View.GONE
                activity.playMaterial()
            } else if (activity.mLearningMaterial?.transaction?.is_allow_start == true) {
                view.visibility = View.GONE
                activity.playMaterial()
            }
        } else {
            // Outside a schedule, only a dependency blocks playback. Any other state hides the
            // cover and plays.
            if (activity.mLearningMaterial?.enroll_condition?.is_dependency == true) activity.onEnrollButtonClicked()
            else {
                view.visibility = View.GONE
                activity.playMaterial()
            }
        }
    }

    private fun updatePdfMax(binding: ActivityLearningMaterialDetailBinding, totalPage: Int) {
        // Seek bar progress is zero-based, so 10 pages give a max of 9.
        binding.seekBar.max = (totalPage - 1)
    }

    private fun updatePdfPage(
        binding: ActivityLearningMaterialDetailBinding,
        activity: LearningMaterialDetailActivity,
        selectPage: Int,
        totalPage: Int,
    ) {
        // selectPage is zero-based and the displayed and stored page is one-based. For example,
        // selectPage 0 of 10 shows "1/10" and stores currentPage 1.
        binding.seekBar.progress = selectPage
        binding.tvPage.text = String.format("%s/%s", selectPage + 1, totalPage)
        binding.tvCurrentPage.text = "${selectPage + 1}"
        binding.maxPage.text = "$totalPage"
        activity.currentPage = selectPage + 1
        activity.pageCount = totalPage
        // visitedPages is a list, so returning to a page adds it again.
        activity.visitedPages.add(selectPage + 1)
    }


    private fun setPlayerView() {
        // The challenge view is used only outside a learning path (learningPathId 0), with
        // gamification on and a challenge present.
        val isShowChallenge = (getPref().getGamificationIsEnable && learningPathId == 0 && challengeDetail?.hasChallenge == true)
        // Every condition must hold for autoplay. A null progress passes the last check, because
        // null != 0 is true. Only a status of exactly 0 blocks it.
        val isAutoPlay =
            mDataManager.configLearningMaterialAutoPlayIsEnabled &&
                    challengeDetail?.isEnrolled == true &&
                    !isShowChallenge &&
                    autoplayContentType.contains(materialContentTypeCode) &&
                    mLearningMaterial?.enroll_condition?.is_dependency != true &&
                    mLearningMaterial?.transaction?.progress?.status != 0
        // These schedule overrides run first. The content-type block below then sets player
        // visibility again for audio and type 1 video.
        if (isFromSchedule) {
            when {
                mLearningMaterial?.enroll_condition?.is_dependency == true -> binding.imgCenterLayoutCenter.setImageDrawableExt(
                    R.drawable.ic_progress_disable
                )
                // A false is_clickable or section_period hides the players behind the cover. A
                // null value leaves them unchanged.
                mLearningMaterial?.enroll_condition?.is_clickable == false || mLearningMaterial?.enroll_condition?.section_period == false -> {
                    binding.layoutCover.visibility = View.VISIBLE
                    binding.layoutCenter.visibility = View.GONE
                    binding.playerView.visibility = View.INVISIBLE
                    binding.youtubePlayerView.visibility = View.GONE
                }
            }
        }
        when (materialContentTypeCode) {
            "material.pdf" -> {
                binding.playerView.visibility = View.GONE
                binding.youtubePlayerView.visibility = View.GONE

                binding.layoutCover.visibility = View.VISIBLE
            }
            "audio.audio" -> {
                binding.playerView.visibility = View.VISIBLE
                binding.youtubePlayerView.visibility = View.GONE

                val primaryColor = mDataManager.primaryColor
                exoPlayer.initPlayer(
                    context = this,
                    primaryColor = primaryColor,
                    binding.playerView,
                    true,
                    true,
                    imageUrl = mLearningMaterial?.image,
                    isAudioOnly = true,
                    configVDO = 1,
                    isFullScreen = {
                        onPlayerFullScreenChanged(this, it)
                    }
                )
                exoPlayer.setLearningMaterialPlayer(true)
                mLearningMaterial?.let {
                    exoPlayer.setPlaySource(
                        contentUrl = it.url,
                        autoPlay = isAutoPlay,
                        playerResumePosition = it.transaction?.progress?.duration_resume ?: 0,
                        playerDuration = (it.duration as? Number)?.toInt() ?: 0
                    )
                }
            }
            "video.video",
            "external.learning_material.video",
            "internal.learning_material.external_video",
            "external.learning_material.external_video",
            "internal.learning_material.video" -> {
                // Type 1 plays through the ExoPlayer view and type 2 uses the YouTube view. Other
                // types get no player setup here.
                when (mLearningMaterial?.type) {
                    1 -> {
                        binding.playerView.visibility = View.VISIBLE
                        binding.youtubePlayerView.visibility = View.GONE

                        val primaryColor = mDataManager.primaryColor
                        exoPlayer.initPlayer(
                            context = this,
                            primaryColor = primaryColor,
                            binding.playerView,
                            true,
                            true,
                            imageUrl = mLearningMaterial?.image,
                            configVDO = 1
                        )
                        exoPlayer.setVDOSpeedListener(this)
                        exoPlayer.setLearningMaterialPlayer(true)
                        // Each setup starts the video out of full screen.
                        exoPlayer.closeFullScreen()
                        mLearningMaterial?.let {
                            exoPlayer.setPlaySource(
                                contentUrl = it.url,
                                autoPlay = isAutoPlay,
                                playerResumePosition = it.transaction?.progress?.duration_resume
                                    ?: 0,
                                playerDuration = (it.duration as? Number)?.toInt() ?: 0
                            )
                        }

                        // setup pip
                        mPictureInPicture = PictureInPictureParams.Builder()
                        viewExoControlLiveChat.btnPip.setOnClickListener {
                            onPipClicked(this, it)
                        }
                    }

                    2 -> {
                        // With source 1 the YouTube view and tracker are not set up, but the back
                        // button is still shown.
                        val additionalTypes =
                            mLearningMaterial?.source == 1

                        if (!additionalTypes) {
                            binding.playerView.visibility = View.GONE
                            binding.youtubePlayerView.visibility = View.VISIBLE

                            youTubePlayerTracker = YouTubePlayerTracker()
                            initializeYoutube()
                        }

                        binding.layoutTopBtnNavigationBack.visibility = View.VISIBLE
                    }
                }

                // This full-screen callback is registered for every video code, whatever the type.
                exoPlayer.onLoadStateFullScreen {
                    onPlayerLoadStateFullScreen(this, binding, it)
                }
            }
        }

        if (!isVDOExternal()) {
            setExoPlayerListener()
        }
        // Autoplay already requires the code to be in autoplayContentType. This check also
        // excludes flashcards and source 1.
        if ((isAutoPlay == true) && (mLearningMaterial?.content_type?.code != "flashcard.flashcard") && (mLearningMaterial?.source != 1)) {
            playMaterial()
        }

        // The PiP button is shown only for the "video.video" code, not for the other video codes
        // handled above.
        if (mLearningMaterial?.content_type?.code == "video.video" && !isVDOExternal()) {
            viewExoControlLiveChat.btnPip.visibility = View.VISIBLE
        } else {
            viewExoControlLiveChat.btnPip.visibility = View.GONE
        }
    }

}
