package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseExoPlayer
import com.talsazo.hrd.base.BaseFragmentStatePagerAdapter
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmCustom
import com.talsazo.hrd.custom.dialog.custom.DialogReviewNewCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.databinding.ActivityLearningMaterialDetailBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.extension.setLiveScrollListenerBottomLayout
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.discussion.DiscussionFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearnerReviewListener
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearningMaterialEnrollFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearningMaterialHeaderViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.LearningMaterialListFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.viewholder.TagMaterialViewHolder
import com.talsazo.hrd.ui.main.content.minor.schedule.ScheduleClickListener
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MarginUtils
import com.talsazo.hrd.util.TagUtils
import com.google.android.material.tabs.TabLayout

/**
 * Detail screen for one learning material. Enrolled users see a tabbed pager (information, plus
 * discussion when enabled); others see a single recycler list.
 */
class LearningMaterialDetailActivity : BaseActivity<ActivityLearningMaterialDetailBinding>(), LearningMaterialDetailView,
    LearningMaterialHeaderViewHolder.ClickListener, ListenerUtils.MultiContentListener, TagUtils.TagClickListener,
    DialogConfirmCustom.ClickListener, DialogReviewNewCustom.ClickListener,
    LearningMaterialEnrollFragment.ReviewListener, TagMaterialViewHolder.ClickListener,
    LearningMaterialListFragment.FragmentBackListener, SeekBar.OnSeekBarChangeListener, ScheduleClickListener,
    ListenerUtils.Enroll, ListenerUtils.MaterialPlayer, BaseExoPlayer.VDOSpeedListener,
    LearningPlaylistUtils.AddContentToPlaylist, LearnerReviewListener, CompetencyListener,
    OnChallengeDetailDashboardListener {

    private var mLearningProgress: BaseProgress? = null
    private var mReview: BaseResponseList? = null
    private var mLearningMaterialEnrollFragment: LearningMaterialEnrollFragment? = null
    private var mRelatedMaterial: ArrayList<LearningMaterial>? = null

    internal var mLearningMaterial: LearningMaterial? = null

    private var playlistId: Int = 0
    private var onboardId: Int = 0
    private var onboardSectionId: Int = 0
    private var learningPathId: Int = 0
    private var learningPathSectionId: Int = 0
    private var isFromSchedule: Boolean = false
    private var competencyList: ArrayList<NewCompetency>? = null
    private var challengeDetail: ChallengeDetailSummaryModel? = null

    internal lateinit var mDataManager: DataManager
    lateinit var adapterUnEnroll: LearningMaterialDetailAdapter
    private lateinit var adapterEnroll: BaseFragmentStatePagerAdapter

    /**
     * Switches to the enrolled layout: pager visible, list hidden, top bar shown.
     */
    private fun setViewEnrolled() {
        binding.apply {
            layoutVpItem.visibility = View.VISIBLE
            rvItem.visibility = View.GONE
            layoutTop.visibility = View.VISIBLE

            setImageCenterCrop(imgCover, mLearningMaterial?.image)
            layoutCover.run {
                // The dependency check runs first, so a dependent material shows the fail icon
                // even if is_allow_start is true.
                if (mLearningMaterial?.enroll_condition?.is_dependency == true) {
                    imgCenterLayoutCenter.setImageDrawableExt(R.drawable.iv_learningmaterial_fail)
                } else if (mLearningMaterial?.enroll_condition?.is_clickable == true
                    && mLearningMaterial?.enroll_condition?.is_dependency == false
                    && mLearningMaterial?.enroll_condition?.section_period != false
                    || mLearningMaterial?.transaction?.is_allow_start == true
                ) {
                    // PDF materials show a download icon; other types keep the existing icon and
                    // only get a margin change.
                    if (mLearningMaterial?.content_type?.code == "material.pdf") {
                        imgCenterLayoutCenter.setImageDrawableExt(R.drawable.iv_outline_download)
                    } else {
                        val buttonInterLayout = imgCenterLayoutCenter.layoutParams as ConstraintLayout.LayoutParams
                        MarginUtils.setViewMargins(context, buttonInterLayout, 6, 0, 0, 0, imgCenterLayoutCenter)
                    }
                } else {
                    // When the material cannot be started, the centre control is hidden and the
                    // cover is marked not clickable.
                    layoutCenter.visibility = View.GONE
                    isClickable = false
                }
            }
            layoutCover.visibility = View.VISIBLE
            setLayoutCoverClickListener()
            layoutTopBtnNavigationBack.setOnClickListener {
                // The result is set before going back, so the caller always receives RESULT_OK
                // from this button.
                setResult(Activity.RESULT_OK)
                onBackPressed()
            }
            // primaryColor must be a string Color.parseColor accepts, or it throws
            // IllegalArgumentException.
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(mDataManager.primaryColor))
            tabLayout.setTabTextColors(
                ContextCompat.getColor(this@LearningMaterialDetailActivity, R.color.color_grey_text),
                Color.parseColor(mDataManager.primaryColor)
            )
            binding.tabLayout.setBackgroundResource(R.drawable.bg_tab_enrolled)
            adapterEnroll = BaseFragmentStatePagerAdapter(supportFragmentManager)

            mLearningMaterialEnrollFragment = mLearningMaterial?.let {
                // isNext is true when opened from a schedule or inside a playlist (nonzero
                // playlistId). isLast is true only when all four onboard and learning path ids are
                // 0, so 0 means "not set".
                LearningMaterialEnrollFragment.newInstance(
                    it, mReview, isFromSchedule, isFromSchedule || (playlistId != 0),
                    onboardId == 0 && onboardSectionId == 0 && learningPathId == 0 && learningPathSectionId == 0,
                    competencyList,mRelatedMaterial,challengeDetail
                )
            }
            // mLearningMaterial must be set before this runs; if it is null, the fragment is null
            // and !! throws here.
            adapterEnroll.addFrag(mLearningMaterialEnrollFragment!!, mDataManager.getDict("information"))
            if (mLearningMaterial?.is_discussion == true) {
                adapterEnroll.addFrag(
                    DiscussionFragment.newInstance(mLearningMaterial!!), mDataManager.getDict("discussion")
                )
            }
            binding.vpItem.adapter = adapterEnroll
            // The adapter is assigned first so setupWithViewPager can build one tab per added
            // fragment, using their titles.
            binding.tabLayout.setupWithViewPager(binding.vpItem)
            // With only the information tab there is nothing to switch to, so the ripple is
            // removed.
            if (adapterEnroll.count == 1) {
                binding.tabLayout.setTabRippleColor(null)
            }
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Selecting any tab dismisses the review prompt.
                    layoutReviewBackGround.visibility = View.GONE
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })
            setPlayerView()
        }
    }

    /**
     * Switches to the unenrolled layout: list visible, pager and top bar hidden. Every list
     * callback is routed back to this activity.
     */
    private fun setViewUnEnroll() {
        binding.apply {
            rvItem.visibility = View.VISIBLE
            layoutVpItem.visibility = View.GONE
            layoutTop.visibility = View.GONE
            setImageCenterCrop(imgCover, mLearningMaterial?.image)
            layoutTopBtnNavigationBack.setOnClickListener {
                setResult(Activity.RESULT_OK)
                onBackPressed()
            }
            mLearningMaterial?.let {
                adapterUnEnroll.setAdapter(
                    context = this@LearningMaterialDetailActivity,
                    dataManager = mDataManager,
                    detail = it,
                    mLearningProgress = null,
                    mRelatedMaterial,
                    mReview = mReview,
                    schedule = isFromSchedule,
                    isNext = isFromSchedule || playlistId != 0,
                    isLast = onboardId == 0 && onboardSectionId == 0 && learningPathId == 0 && learningPathSectionId == 0,
                    competencyList = competencyList,
                    challengeDetail = challengeDetail
                )
            }
            adapterUnEnroll.setUnEnrollClickListener(
                tagListener = this@LearningMaterialDetailActivity,
                multiContentListener = this@LearningMaterialDetailActivity,
                review = this@LearningMaterialDetailActivity,
                schedule = this@LearningMaterialDetailActivity,
                learningMaterialListFragment = this@LearningMaterialDetailActivity,
                playerMaterial = this@LearningMaterialDetailActivity,
                enroll = this@LearningMaterialDetailActivity,
                scrollListener = this@LearningMaterialDetailActivity,
                addMaterialToPlaylist = this@LearningMaterialDetailActivity,
                learnerReviewListener = this@LearningMaterialDetailActivity
            )
            rvItem.layoutManager = LinearLayoutManager(this@LearningMaterialDetailActivity)
            rvItem.adapter = adapterUnEnroll
            // The bottom layout follows the list scroll.
            rvItem.setLiveScrollListenerBottomLayout(layoutBottom, true)
        }
    }

    private fun showReview() {
        binding.apply {
            // PDF uses the page review overlay; every other content type uses the player overlay.
            when (mLearningMaterial?.content_type?.code) {
                "material.pdf" -> {
                    // The prompt appears only when the user has not reviewed yet and the status
                    // label is exactly "completed". A null progress fails this, so the prompt
                    // stays hidden.
                    if (mReview?.user_review != null
                        || mLearningProgress?.status_label != "completed"
                    ) {
                        layoutReviewBackGround.visibility = View.GONE
                    } else {
                        // Resets the stars to 0 each time the prompt opens; the star taps then
                        // pass 1 to 5.
                        setScoreColor(0)
                        layoutReviewBackGround.visibility = View.VISIBLE
                        tvReviewApply.setOnClickListener {
                            layoutReviewBackGround.visibility = View.GONE
                            // Accepting hides the prompt and reveals the shared score picker,
                            // which both branches use.
                            layoutScore.visibility = View.VISIBLE
                        }
                        tvReviewClose.setOnClickListener {
                            layoutReviewBackGround.visibility = View.GONE
                        }
                        iconStar1.setOnClickListener {
                            setScoreColor(1)
                        }
                        iconStar2.setOnClickListener {
                            setScoreColor(2)
                        }
                        iconStar3.setOnClickListener {
                            setScoreColor(3)
                        }
                        iconStar4.setOnClickListener {
                            setScoreColor(4)
                        }
                        iconStar5.setOnClickListener {
                            setScoreColor(5)
                        }
                    }
                }

                else -> {
                    // Non-PDF types also need review.is_review to be true, so a null review keeps
                    // the player prompt hidden.
                    if (mReview?.user_review != null
                        || mLearningProgress?.status_label != "completed"
                        || mReview?.review?.is_review != true
                    ) {
                        layoutReviewBackGroundPlayer.visibility = View.GONE
                    } else {
                        setScoreColor(0)
                        layoutReviewBackGroundPlayer.visibility = View.VISIBLE
                        tvReviewApplyPlayer.setOnClickListener {
                            layoutReviewBackGroundPlayer.visibility = View.GONE
                            // This is the same layoutScore as in the PDF branch, not a
                            // player-specific one.
                            layoutScore.visibility = View.VISIBLE
                        }
                        tvReviewClosePlayer.setOnClickListener {
                            layoutReviewBackGroundPlayer.visibility = View.GONE
                        }
                        iconStar1Player.setOnClickListener {
                            setScoreColor(1)
                        }
                        iconStar2Player.setOnClickListener {
                            setScoreColor(2)
                        }
                        iconStar3Player.setOnClickListener {
                            setScoreColor(3)
                        }
                        iconStar4Player.setOnClickListener {
                            setScoreColor(4)
                        }
                        iconStar5Player.setOnClickListener {
                            setScoreColor(5)
                        }
                    }
                }
            }
        }
    }

}
