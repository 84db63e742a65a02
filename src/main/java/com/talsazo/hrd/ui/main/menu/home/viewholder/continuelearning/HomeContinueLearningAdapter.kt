/*
 * Shows a horizontal list of continue-learning cards, each with an image, a name and a progress
 * bar, and opens the detail screen that matches the item's content type code when the card is
 * tapped. setAdapter must run before the adapter is attached, because it fills the lateinit
 * context, activity, list and DataManager and sets SIZE, which getItemCount returns.
 * onCreateViewHolder inflates a card, and onBindViewHolder passes the item to the inner holder's
 * bind and then applies margins based on position. The inner holder reads activity and
 * mDataManager from the enclosing adapter instance.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.continuelearning

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.content.ContentConfig
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.continuelearning.ContinueLearning
import com.talsazo.hrd.databinding.ViewCardHomeContinueLearningBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailActivity
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialFlashCardPreviewActivity
import com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailActivity
import com.talsazo.hrd.ui.main.content.main.onboard.OnboardActivity
import com.talsazo.hrd.ui.main.content.main.pathway.detail.PathwayDetailActivity
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity
import com.talsazo.hrd.util.MarginUtils
import com.talsazo.hrd.util.ProgressUtils
import java.util.ArrayList
import kotlin.math.roundToInt

class HomeContinueLearningAdapter :
    RecyclerView.Adapter<HomeContinueLearningAdapter.HomeContinueLearningItemViewHolder>() {
    /**
     * Holds the list passed to setAdapter by reference, so onBindViewHolder indexes the caller's
     * list.
     */
    private lateinit var mContinueLearningList: ArrayList<ContinueLearning>
    lateinit var mDataManager: DataManager

    lateinit var context: Context
    lateinit var activity: Activity
    /**
     * Item count taken once in setAdapter; later edits to the list do not change it until
     * setAdapter runs again.
     */
    var SIZE = 0

    inner class HomeContinueLearningItemViewHolder(val binding: ViewCardHomeContinueLearningBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Fills one card and sets its tap action; it is called again for each rebind, so the click
         * listener is replaced every time.
         */
        fun bind(mContinueLearning: ContinueLearning) {
            binding.apply {
                val mAdapter = this@HomeContinueLearningAdapter

                imgItem.setImageCenterCrop(mContinueLearning.content.image)

                tvName.text = mContinueLearning.content.name

                // Null progress fields fall back to defaults: status 0, percent 0f (so 42.6 rounds
                // to 43 and null gives 0), and an empty key is passed to getDict for the label.
                ProgressUtils.setProgressBar(
                    progressBarLayoutProgress,
                    mAdapter.mDataManager,
                    tvProgressLayoutProgress,
                    tvPercentLayoutProgress,
                    mContinueLearning.progress.status ?: 0,
                    (mContinueLearning.progress.percent ?: 0f).roundToInt(),
                    mAdapter.mDataManager.getDict(
                        mContinueLearning.progress.status_label ?: ""
                    )
                )

                // OnClick
                root.setOnClickListener {
                    // The exact codes are checked in order before the group membership branch, so
                    // a code listed above always opens its own screen even if it is also in the
                    // group. A code that matches no branch makes the tap do nothing.
                    when (mContinueLearning.content_type.code) {
                        "course.course" -> {
                            CourseDetailActivity.startActivity(
                                mAdapter.activity,
                                mContinueLearning.content.id
                            )
                        }
                        "event.event" -> {
                            ClassesDetailActivity.startActivity(
                                mAdapter.activity,
                                mContinueLearning.content.id
                            )
                        }
                        "learning_path.learningpath" -> {
                            PathwayDetailActivity.startActivity(
                                mAdapter.activity,
                                mContinueLearning.content.id
                            )
                        }
                        "activity.activity" -> {
                            ActivityDetailActivity.startActivity(
                                mAdapter.activity,
                                mContinueLearning.content.id
                            )
                        }
                        "survey.survey" -> {
                            // Survey and exam screens also receive the type code as a third
                            // argument.
                            SurveyDetailActivity.startActivity(
                                mAdapter.activity,
                                mContinueLearning.content.id,
                                "survey.survey"
                            )
                        }
                        "exam.exam" -> {
                            ExamDetailActivity.startActivity(
                                mAdapter.activity,
                                mContinueLearning.content.id,
                                "exam.exam"
                            )
                        }
                        "onboard.onboard" -> {
                            OnboardActivity.startActivity(
                                mAdapter.activity,
                                mContinueLearning.content.id
                            )
                        }
                        "live.live" -> {
                            LiveDetailActivity.startActivity(
                                mAdapter.activity,
                                mContinueLearning.content.id
                            )
                        }
                        "material.article" -> {
                            LearningMaterialArticleDetailActivity.startActivity(
                                mAdapter.activity,
                                mContinueLearning.content.id
                            )
                        }
                        "flashcard.flashcard" -> {
                            LearningMaterialFlashCardPreviewActivity.startActivity(
                                mAdapter.activity,
                                mContinueLearning.content.id
                            )
                        }
                        in ContentConfig.CONTENT_CODE_GROUP_LEARNING_MATERIAL_WITHOUT_ARTICLE -> {
                            // Materials in the group share one screen and are told their type code
                            // (null becomes "") and the fixed value 1.
                            LearningMaterialDetailActivity.startActivity(
                                mAdapter.activity,
                                mContinueLearning.content.id,
                                mContinueLearning.content_type.code ?: "",
                                1
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * attachToRoot is false so RecyclerView adds the card itself, while the parent still supplies
     * the layout params that onBindViewHolder later casts.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeContinueLearningItemViewHolder {
        val binding = ViewCardHomeContinueLearningBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HomeContinueLearningItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HomeContinueLearningItemViewHolder, position: Int) {

        // Position ranges up to SIZE - 1, so the list must not shrink below SIZE after setAdapter
        // or this index throws.
        val mContinueLearning = mContinueLearningList[position]

        holder.bind(mContinueLearning)

        // The params come from the RecyclerView parent at inflate time, which is what allows this
        // cast.
        val layoutParams =
            holder.itemView.layoutParams as androidx.recyclerview.widget.RecyclerView.LayoutParams

        // Margins depend on position, so they are reapplied on every bind instead of once at
        // creation.
        MarginUtils.setViewMarginsRecyclerView(
            context,
            layoutParams,
            holder.itemView,
            position
        )
    }

    override fun getItemCount(): Int {
        return SIZE
    }

    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mContinueLearningList: ArrayList<ContinueLearning>
    ) {
        this.context = context
        // The context must be an Activity; any other Context throws ClassCastException here, and
        // the click handlers start screens from this activity.
        this.activity = context as Activity
        this.mContinueLearningList = mContinueLearningList
        this.mDataManager = mDataManager

        SIZE = mContinueLearningList.size
    }
}
