/*
 * Binds the header row of an exam detail list shown to a user who has not yet enrolled, filling
 * every view once in init from the exam, the injected config, dictionary and data manager, and the
 * constructor flags. The enroll label decides the button's text, color and enabled state, and
 * later checks can still disable it. Button, playlist and competency clicks go to the listeners
 * supplied by the caller. The tag area is paged: init shows the first tagMaxSize tags, and the see
 * more and see less callbacks from TagUtils rebuild it using the shared expand, tagStartPosition
 * and tagLastPosition fields. Instances come from the companion from(), which inflates the
 * binding.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail.unenroll.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.criteria.Criteria
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.databinding.VhExamDetailHeaderBinding
import com.talsazo.hrd.extension.setBackgroundColorGradientDrawableExt
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.dialog.CompetencyContentHelper
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.ExamUtils
import com.talsazo.hrd.util.LabelUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.TagUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ExamUnEnrollHeaderViewHolder(
    private val binding: VhExamDetailHeaderBinding,
    private val mExam: Exam,
    private val startTestClickListener: ClickListener,
    private val mExamCriteria: Criteria?,
    private val competencyList: ArrayList<NewCompetency>?,
    private val isStandAlone: Boolean,
    private val addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist,
    private val competencyListener: CompetencyListener
) : RecyclerView.ViewHolder(binding.root), TagUtils.SeeMoreExamTagListener, KoinComponent {

    /**
     * Tracks whether the tag list is currently expanded, and is passed to TagUtils so it can draw
     * the matching see more or see less control.
     */
    private var expand: Boolean = false
    private var tagStartPosition: Int = 0
    /**
     * Number of tags shown before expanding; init may raise it to the full tag count so that small
     * overflows are shown at once.
     */
    private var tagMaxSize: Int = 10
    private var isSeeMore: Boolean = false
    /**
     * End bound of the tag range handed to createExamTag, equal to the smaller of the tag count
     * and tagMaxSize when collapsed, or the full tag count when expanded.
     */
    private var tagLastPosition: Int = 0

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    private val dataManager: DataManager by inject()

    init {
        // tag
        tagMaxSize = 10
        // Starts out true only when there are more than 10 tags; the slice check below can set it
        // back to false.
        isSeeMore = mExam.tag_list.size > tagMaxSize



        // With no cover image, the image block is hidden and the plain header is shown, tinted
        // with the global primary color.
        if(mExam.image.isNullOrEmpty()){
            binding.layoutImage.visibility = View.GONE
            binding.headerLayout.visibility = View.VISIBLE
            binding.headerLayout.setBackgroundTintListExt(pref.globalColorPrimary)
        }else{
            binding.apply {
                imgCover.setImageFitCenter(mExam.image)
                layoutImage.visibility = View.VISIBLE
                headerLayout.visibility = View.GONE
            }
        }

        binding.apply {
            tvTitle.text = dict.getDict("exam")


            // A non-empty slot name takes priority over the exam's own name.
            if (!mExam.slot?.name.isNullOrEmpty()) {
                tvName.text = mExam.slot!!.name
            } else {
                tvName.text = mExam.name
            }

            // set from validity
            if (isStandAlone) {
                // For a standalone exam with no transaction, validity comes from the doing
                // period's duration: a duration of 0 shows no expiry, and any other duration is
                // converted to days and passed through a plural message choice. If
                // content_period_doing is null, the comparison null == 0 is false, so the else
                // branch runs with 0 days.
                if (mExam.transaction == null) {
                    if (mExam.content_period_doing?.duration?.toInt() == 0) {
                        tvExpiryDate.text = dict.getDict("no_expiry")
                    } else {
                        tvExpiryDate.text = String.format(
                            "%s %s",
                            MessageFormatHelper.messageChoice(
                                dict.getDict("days"),
                                DateTimeUtils.convertDurationToDay(mExam.content_period_doing?.duration?.toInt() ?: 0)
                            ),
                            dict.getDict("of_testing_period"))
                    }
                } else {
                    // With a transaction, validity is taken from its end datetime, which is parsed
                    // as ISO and shown after the expired-on label.
                    if (mExam.transaction!!.datetime_end == null) {
                        tvExpiryDate.text = dict.getDict("no_expiry")
                    } else {
                        val endDate = DateTimeUtils.isoDateTimeFormat(mExam.transaction!!.datetime_end)
                        tvExpiryDate.text = String.format(
                            "%s %s",
                            dict.getDict("expired_on"),
                            DateTimeUtils.convertDateFormateToDateTimeFormat(endDate)
                        )
                    }
                }
            } else {
                // An exam that is not standalone uses the end datetime of the doing period, and
                // shows no expiry when that period or its end is missing.
                if (mExam.content_period_doing?.datetime_end == null) {
                    tvExpiryDate.text = dict.getDict("no_expiry")
                } else {
                    val endDate = DateTimeUtils.isoDateTimeFormat(mExam.content_period_doing!!.datetime_end)
                    tvExpiryDate.text = String.format(
                        "%s %s",
                        dict.getDict("expired_on"),
                        DateTimeUtils.convertDateFormateToDateTimeFormat(endDate)
                    )
                }
            }

            // The provider line is shown only when the flag is exactly true and a provider name
            // exists; otherwise the view keeps the visibility set in the layout.
            if(dataManager.providerIsEnabled == true){
                if(mExam.provider?.name != null){
                    tvProvider.text = String.format("%s: %s",
                        dict.getDict("content_provider"),
                        mExam.provider?.name
                    )
                    tvProvider.visibility = View.VISIBLE

                }
            }


            if(mExam.category?.name != null){
                tvCategory.text = String.format("%s: %s",
                    dict.getDict("category"),
                    mExam.category?.name
                )
                tvCategory.visibility = View.VISIBLE

            }

            // code
            tvId.text = mExam.code
            tvId.setTextColorExt(dataManager.contentExamColor)
            // The code chip gets a 2-unit stroke in the exam content color, matching its text
            // color.
            tvId.setColorStrokeGradientDrawableExt(2, dataManager.contentExamColor)
            if(mExam.code.isNullOrEmpty()){
                tvId.visibility = View.GONE
            }

            //mandatory
            tvMandatory.visibility =
                if (mExam.is_mandatory == true) View.VISIBLE
                else View.GONE
            // The badge text and blue colors are set even when the badge is hidden, so only
            // visibility depends on is_mandatory.
            tvMandatory.text = dict.getDict("mandatory")
            tvMandatory.setBackgroundTintListExt(
                ColorsUtils.getColorConfigHexString(
                    pref.getSemanticColor(SemanticColor.BLUE),
                    ColorShade.SHADE_50
                )
            )
            tvMandatory.setTextColorExt(
                ColorsUtils.getColorConfigHexString(
                    pref.getSemanticColor(SemanticColor.BLUE),
                    ColorShade.SHADE_500
                )
            )


            // timing
            var timing = ""
            // A test-time type of 0 means unlimited; any other type formats the duration into
            // readable time.
            timing = if (mExam.condition.test_time.type == 0) dict.getDict("unlimited")
            else DateTimeUtils.getDuration(dataManager, mExam.condition.test_time.duration.toInt())
            tvTiming.text = String.format("%s : %s", dict.getDict("timing"), timing)


            tvTag.text = dict.getDict("tag")
            if (mExam.tag_list.size == 0)layoutTag.visibility = View.GONE

            // Overflow beyond the first page. With 14 tags, slice is 4, so tagMaxSize becomes 14
            // and no see more control is shown. With 16 tags, slice is 6, so 10 tags are shown and
            // see more stays on. With 10 or fewer tags, slice is 0 or less and nothing changes.
            val slice = mExam.tag_list.size - tagMaxSize
            if (slice in 1..5) { //check jika sisa kurang dari 6 akan automatis tampil semua
                tagMaxSize = mExam.tag_list.size
                isSeeMore = false
            }
            tagLastPosition =
                if (mExam.tag_list.size <= tagMaxSize) mExam.tag_list.size else tagMaxSize
            TagUtils(itemView.context).createExamTag(
                layoutItemTag,
                mExam.tag_list,
                tagStartPosition,
                tagLastPosition,
                dataManager,
                isSeeMore,
                expand,
                this@ExamUnEnrollHeaderViewHolder
            )
            //Question Type
            ExamUtils(itemView.context, dataManager).setNewTypeQuestion(
                mExam.question_type_list,
                layoutQuestionType)

            // label
            val label =
                LabelUtils().getEnroll(
                    itemView.context,
                    dataManager,
                    EnrollUtils.getEnrollExamCase(mExam),
                    "exam.exam"
                )
            // The enroll label, chosen by the exam's enroll case, sets the button text, its
            // gradient color and whether it is enabled.
            tvEnroll.text = label.label
            btnTesting.setBackgroundColorGradientDrawableExt(label.color)
            btnTesting.isEnabled = label.isEnable

            // schedule
            if (mExam.content_period_enroll != null) {
                // The enrollment window is shown only when both its start and end strings are
                // non-empty.
                if (!mExam.content_period_enroll!!.datetime_start.isNullOrEmpty() && mExam.content_period_enroll!!.datetime_start.isNotEmpty()
                    && !mExam.content_period_enroll!!.datetime_end.isNullOrEmpty() && mExam.content_period_enroll!!.datetime_end.isNotEmpty()
                ) {
                    tvEnrollSchedule.text =
                        dict.getDict("open_to_enroll") + ": " + DateTimeUtils.setDateCard(
                            mExam.content_period_enroll!!.datetime_start,
                            mExam.content_period_enroll!!.datetime_end
                        )
                    tvEnrollSchedule.visibility = View.VISIBLE
                }
            }

            if (label.iconLock) {
                iconLock.visibility = View.VISIBLE
            } else {
                iconLock.visibility = View.GONE
            }

            // This runs after the label is applied, so a disallowed enrollment or a non-clickable
            // condition overrides the label's color and enabled state.
            if (!mExam.is_allow_enroll || !mExam.enroll_condition.is_clickable) {
                btnTesting.setBackgroundColorGradientDrawableExt(dataManager.buttonDisableColor)
                btnTesting.isEnabled = false
            }

            // Enroll case 15 sends the click to the dependency dialog instead of starting the
            // test.
            if (EnrollUtils.getEnrollExamCase(mExam) == 15) {
                btnTesting.setOnClickListener {
                    showDependencyDialog()
                }
            } else {
                btnTesting.setOnClickListener {
                    startEnrollTest()
                }
            }

            // The add-to-playlist button appears only for a standalone exam when the learning
            // playlist feature is on.
            if(isStandAlone && dataManager.learningPlaylistIsEnable){
                btnAddToPlaylist.visibility = View.VISIBLE
                btnAddToPlaylist.setOnClickListener {
                    addExamToPlaylist()
                }
            }else{
                btnAddToPlaylist.visibility = View.GONE
            }


            CompetencyContentHelper.setView(itemView.context, pref, dict,competencyList, layoutCompetency) {
                onCompetencyClicked(it)
            }
        }

    }

    private fun showDependencyDialog() {
        startTestClickListener.onShowDialogDependency()
    }

    private fun addExamToPlaylist(){
        // A missing content type is sent as id 0.
        addToPlaylistListener.onAddToPlaylistClicked(mExam.content_type?.id ?: 0 , mExam.id)
    }

    private fun startEnrollTest() {
        startTestClickListener.onEnrollTestClickListener()
    }

    private fun onCompetencyClicked(it: NewCompetency){
        competencyListener.onClickCompetency(it)
    }

    /**
     * Collapses the tags: every tag view is cleared and the first page, from 0 to the smaller of
     * the tag count and tagMaxSize, is rebuilt with expand false.
     */
    override fun onClickedExamTagSeeLess() {

        val binding = binding

        expand = false
        tagStartPosition = 0
        tagLastPosition =
            if (mExam.tag_list.size <= tagMaxSize) mExam.tag_list.size else tagMaxSize
        TagUtils(itemView.context).deleteExamTag(binding.layoutItemTag)
        TagUtils(itemView.context).createExamTag(
            binding.layoutItemTag,
            mExam.tag_list,
            tagStartPosition,
            tagLastPosition,
            dataManager,
            isSeeMore,
            expand,
            this@ExamUnEnrollHeaderViewHolder
        )
    }

    /**
     * Expands the tags by appending the rest, from tagMaxSize to the end, after the first page
     * that is already shown.
     */
    override fun onClickedExamTagSeeMore() {
        val binding = binding
        expand = true
        tagStartPosition = tagMaxSize
        tagLastPosition = mExam.tag_list.size

        // Removes the child at index tagMaxSize, the slot right after the first page of tags,
        // before the remaining tags are appended. removeViewAt fails if the layout has no child at
        // that index.
        binding.layoutItemTag.removeViewAt(tagMaxSize)

        TagUtils(itemView.context).createExamTag(
            binding.layoutItemTag,
            mExam.tag_list,
            tagStartPosition,
            tagLastPosition,
            dataManager,
            isSeeMore,
            expand,
            this@ExamUnEnrollHeaderViewHolder
        )
    }



    /**
     * Implemented by the screen that owns this header, which receives the start-test click and the
     * dependency-dialog click.
     */
    interface ClickListener {
        fun onEnrollTestClickListener()
        fun onShowDialogDependency()
    }



    companion object {
        /**
         * Inflates the header binding with attachToRoot false, because RecyclerView attaches item
         * views itself, and passes every argument through to the constructor.
         */
        fun from(
            parent: ViewGroup,
            mExam: Exam,
            startTestClickListener: ClickListener,
            mExamCriteria: Criteria?,
            competencyList: ArrayList<NewCompetency>?,
            isStandAlone:Boolean,
            addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist,
            competencyListener: CompetencyListener

        ): ExamUnEnrollHeaderViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhExamDetailHeaderBinding.inflate(layoutInflater, parent, false)
            return ExamUnEnrollHeaderViewHolder(
                binding,
                mExam,
                startTestClickListener,
                mExamCriteria,
                competencyList,
                isStandAlone,
                addToPlaylistListener,
                competencyListener
            )
        }
    }
}
