/*
 * Fills an exam's detail header row for a RecyclerView. It shows the cover image or a tinted
 * header, the expiry, provider, category, code, mandatory badge, timing, tags, question types and
 * the state of the start-test and add-to-playlist buttons. All binding happens once, in the init
 * block, from the Exam passed in and from the injected Dictionary, ConfigStore and DataManager.
 * The start-test click goes to one of three ClickListener callbacks, chosen by the dependency and
 * passcode state. Tag display keeps start and end positions and an expand flag as mutable state,
 * which the see-more and see-less callbacks from TagUtils change before redrawing.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.databinding.VhExamDetailHeaderBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.dialog.CompetencyContentHelper
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.ExamUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.TagUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holds one Exam for its whole life and never rebinds, so a new exam needs a new holder; it also
 * acts as the TagUtils listener for its own tag row.
 */
class ExamHeaderViewHolder(
    private val binding: VhExamDetailHeaderBinding,
    private val myExam: Exam,
    private val classesId: Int,
    private val startTestClickListener: ClickListener,
    private val competencyList: ArrayList<NewCompetency>?,
    private val isStandAlone: Boolean,
    private val addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist,
    private val competencyListener: CompetencyListener
) : RecyclerView.ViewHolder(binding.root), TagUtils.SeeMoreExamTagListener,
    KoinComponent {

    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()
    private val dataManager: DataManager by inject()

    /**
     * Tag positions form a half-open range, start inclusive and end exclusive, passed to
     * TagUtils.createExamTag; they are changed by the see-more and see-less callbacks.
     */
    private var tagStartPosition = 0
    private var tagLastPosition = 0
    /**
     * Default number of tags shown before a see-more control; init may raise it to the full tag
     * count.
     */
    private var tagMaxSize = 10
    private var expand = false
    /**
     * Runs before init because property initializers run in textual order; init may later set it
     * to false.
     */
    private var isSeeMore = myExam.tag_list.size > tagMaxSize

    /**
     * The three outcomes of tapping the start-test button, chosen in onStartTestClick.
     */
    interface ClickListener {
        fun onStartTestClickListener()
        fun onDependencyClicked()
        fun onShowPassCodeDialog()
    }

    companion object {
        fun from(
            parent: ViewGroup,
            myExam: Exam,
            classesId: Int,
            startTestClickListener: ClickListener,
            competencyList: ArrayList<NewCompetency>?,
            isStandAlone: Boolean,
            addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist,
            competencyListener: CompetencyListener
        ): ExamHeaderViewHolder {
            // Inflates with attachToRoot false, because RecyclerView attaches item views itself.
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhExamDetailHeaderBinding.inflate(layoutInflater, parent, false)
            return ExamHeaderViewHolder(
                binding,
                myExam,
                classesId,
                startTestClickListener,
                competencyList,
                isStandAlone,
                addToPlaylistListener,
                competencyListener
            )
        }
    }

    /**
     * The order of steps matters: later checks overwrite tvEnroll's text and btnTesting's tint and
     * enabled state from earlier ones, so the future start-date check at the end has the final
     * say.
     */
    init {
        if (!myExam.image.isNullOrEmpty()) {
            binding.imgCover.setImageFitCenter(myExam.image)

            binding.layoutImage.visibility = View.VISIBLE
            binding.headerLayout.visibility = View.GONE
        } else {
            binding.layoutImage.visibility = View.GONE

            binding.headerLayout.visibility = View.VISIBLE
            binding.headerLayout.setBackgroundTintListExt(pref.globalColorPrimary)

        }

        binding.tvTitle.text = dict.getDict("exam")

        // A non-empty slot name takes the place of the exam name.
        if(!myExam.slot?.name.isNullOrEmpty()){
            binding.tvName.text = myExam.slot?.name ?: myExam.name
        } else {
            binding.tvName.text = myExam.name
        }

        // A classesId of 0 takes expiry from the transaction end date. Any other value uses
        // content_period_doing.type_expire: null hides the field, 0 shows no expiry, 1 shows the
        // end date, and any other value leaves the layout's text.
        if (classesId == 0) {

            if (myExam.transaction?.datetime_end == null) {

                binding.tvExpiryDate.text = dict.getDict("no_expiry")

            } else {
                val date =
                    DateTimeUtils.convertDateFormateToDateTimeFormat(
                        DateTimeUtils.isoDateTimeFormat(myExam.transaction?.datetime_end)
                    )
                binding.tvExpiryDate.text = "%s %s".format(dict.getDict("expired_on"), date)

            }

        } else {
            when (myExam.content_period_doing?.type_expire) {
                null -> binding.tvExpiryDate.visibility = View.GONE
                0 -> binding.tvExpiryDate.text = dict.getDict("no_expiry")
                1 -> {
                    val expired =
                        DateTimeUtils.convertDateFormateToDateTimeFormat(
                            DateTimeUtils.isoDateTimeFormat(myExam.content_period_doing?.datetime_end)
                        )
                    binding.tvExpiryDate.text =
                        "%s : %s".format(dict.getDict("expired_on"), expired)
                }
            }

        }

        // The provider line appears only when the feature is on and a provider name exists;
        // otherwise the layout's own visibility stays.
        if (dataManager.providerIsEnabled) {
            val contentProvider = myExam.provider?.name
            contentProvider?.let {
                binding.tvProvider.text = "%s: %s".format(dict.getDict("content_provider"), it)
                binding.tvProvider.visibility = View.VISIBLE
            }
        }

        val category = myExam.category?.name
        category?.let {
            binding.tvCategory.text = "%s: %s".format(dict.getDict("category"), it)
            binding.tvCategory.visibility = View.VISIBLE
        }

        // Text and stroke are applied before the emptiness check, so a null or empty code just
        // hides an already styled view.
        binding.tvId.text = myExam.code
        binding.tvId.setTextColorExt(dataManager.contentExamColor)
        binding.tvId.setColorStrokeGradientDrawableExt(2, dataManager.contentExamColor)
        if (myExam.code.isNullOrEmpty()) {
            binding.tvId.visibility = View.GONE
        }

        //SETUP MANDATORY
        binding.tvMandatory.visibility = if (myExam.is_mandatory == true) View.VISIBLE else View.GONE
        binding.tvMandatory.text = dict.getDict("mandatory")

        // The mandatory badge uses the blue semantic color twice: shade 50 for the background tint
        // and shade 500 for the text.
        val mandatoryBg50Color = ColorsUtils.getColorConfigHexString(
            pref.getSemanticColor(SemanticColor.BLUE), ColorShade.SHADE_50
        )
        binding.tvMandatory.setBackgroundTintListExt(mandatoryBg50Color)

        val mandatoryBg500Color = ColorsUtils.getColorConfigHexString(
            pref.getSemanticColor(SemanticColor.BLUE), ColorShade.SHADE_500
        )
        binding.tvMandatory.setTextColorExt(mandatoryBg500Color)

        // A test_time.type of 0 means no limit; any other type formats duration after toInt
        // truncates it.
        val timing = if (myExam.condition.test_time.type == 0) {
            dict.getDict("unlimited")
        } else {
            DateTimeUtils.getDuration(dataManager, myExam.condition.test_time.duration.toInt())
        }

        binding.tvTiming.text = "%s : %s".format(dict.getDict("timing"), timing)

        binding.tvTag.text = dict.getDict("tag")

        if (myExam.tag_list.isEmpty()) {
            binding.layoutTag.visibility = View.GONE
        }

        // Avoids a see-more control that would hide only a few tags. With 13 tags, 13 - 10 = 3 is
        // in 1..5, so all 13 show and isSeeMore becomes false. With 16 tags, 6 is out of range, so
        // 10 show with see-more. With 8 tags, -2 is out of range and isSeeMore was already false.
        if (myExam.tag_list.size - tagMaxSize in 1..5) {
            tagMaxSize = myExam.tag_list.size
            isSeeMore = false
        }

        // Same as min(tag count, tagMaxSize), so an empty tag list gives the range 0..0.
        tagLastPosition =
            if (myExam.tag_list.size <= tagMaxSize) myExam.tag_list.size else tagMaxSize

        TagUtils(itemView.context).createExamTag(
            binding.layoutItemTag,
            myExam.tag_list,
            tagStartPosition,
            tagLastPosition,
            dataManager,
            isSeeMore,
            expand,
            this
        )

        ExamUtils(itemView.context, dataManager).setNewTypeQuestion(myExam.question_type_list, binding.layoutQuestionType)

        ExamUtils(itemView.context, dataManager).getLabel(
            myExam.progress.count_submit,
            myExam.progress.status,
            myExam.progress.is_allow_test
        )

        // status_label is used as a dictionary key; for "expired_on" the transaction end date, as
        // a date only, is added after it.
        binding.tvEnroll.text = dict.getDict(myExam.progress.status_label)

        if (myExam.progress.status_label == "expired_on") {

            binding.tvEnroll.append(
                " " + DateTimeUtils.convertDateTimeFormatToDateFormat(
                    DateTimeUtils.isoDateTimeFormat(myExam.transaction?.datetime_end)
                )
            )
        }

        // Button tint, label color and enabled state follow is_allow_test here, but later cases
        // may override them.
        binding.btnTesting.setBackgroundTintListExt(if (myExam.progress.is_allow_test) dataManager.primaryColor else R.color.colorPrimary200)
        binding.tvEnroll.setTextColorExt(if (myExam.progress.is_allow_test) R.color.white else R.color.colorPrimary)
        binding.btnTesting.isEnabled = myExam.progress.is_allow_test

        binding.tvStartDate.visibility = View.GONE

        // With no transaction the label reads "enroll", whatever status_label said.
        if (myExam.transaction == null) {
            binding.tvEnroll.text = dict.getDict("enroll")
        }

        val resultEnroll = EnrollUtils.getEnrollExamCase(myExam)

        // Enroll case 10 disables the button and shows the transaction start date; the !! below
        // requires a non-null transaction in this case or throws.
        if (resultEnroll == 10) {
            binding.btnTesting.setBackgroundTintListExt(dataManager.buttonDisableColor)
            binding.btnTesting.isEnabled = false

            binding.tvEnroll.text = dict.getDict("start_testing")

            val date =
                DateTimeUtils.isoDateTimeFormat(myExam.transaction!!.datetime_start)

            binding.tvStartDate.text = "(%s: %s)".format(
                dict.getDict("start_date"),
                DateTimeUtils.convertDateFormateToDateTimeFormat(date)
            )

            binding.tvStartDate.visibility = View.VISIBLE
        }

        // The click listener is attached only if the button is still enabled at this point; the
        // start-date check further down can disable it afterwards.
        if (binding.btnTesting.isEnabled) {
            binding.btnTesting.setOnClickListener {
                onStartTestClick(it)
            }
        }

        // Statuses -2, 22, 0 and 21 keep full opacity; any other status dims the button to half
        // alpha without changing whether it is enabled.
        if (myExam.progress.status == -2 || myExam.progress.status == 22 || myExam.progress.status == 0 || myExam.progress.status == 21) {
        } else {
            binding.btnTesting.alpha = 0.5f
        }

        if (myExam.is_dependency == true) {
            binding.iconLock.visibility = View.VISIBLE
        } else {
            binding.iconLock.visibility = View.GONE
        }

        //CHECK DATETIME START OF BUTTON TESTING
        val dateTime =
            myExam.content_period_doing?.datetime_start
        // If the period's start is still in the future, the button is disabled and relabelled,
        // overriding every earlier setting.
        if (dateTime != null) {

            val checkNowBeforeDateTimeStart =
                DateTimeUtils.checkNowBeforeDateTimeStart(dateTime)
            if (checkNowBeforeDateTimeStart) {
                binding.tvEnroll.text = dict.getDict("start_learning")
                binding.btnTesting.setBackgroundTintListExt(dataManager.buttonDisableColor)
                binding.btnTesting.isEnabled = false
            }
        }

        // The playlist button shows only for a stand-alone exam with the playlist feature enabled.
        if (isStandAlone && dataManager.learningPlaylistIsEnable) {
            binding.btnAddToPlaylist.visibility = View.VISIBLE
            binding.btnAddToPlaylist.setOnClickListener {
                onAddToPlaylistClick(it)
            }
        } else {
            binding.btnAddToPlaylist.visibility = View.GONE
        }

        // Builds the competency section; each tapped competency is forwarded through
        // onCompetencyClick.
        CompetencyContentHelper.setView(
            itemView.context,
            pref, dict,
            competencyList,
            binding.layoutCompetency
        ) { competency ->
            onCompetencyClick(competency)
        }
    }

    private fun onAddToPlaylistClick(view: View) {
        // A missing content type is sent as id 0.
        addToPlaylistListener.onAddToPlaylistClicked(
            myExam.content_type?.id ?: 0,
            myExam.id,
        )
    }

    /**
     * Both branches run the same passcode checks and differ only in the last callback. When
     * is_dependency is exactly false, it calls onStartTestClickListener. When it is true or null,
     * it calls onDependencyClicked. The passcode dialog wins when the exam needs a passcode and
     * either has no progress_exam or allows testing with a result_status of 0.
     */
    private fun onStartTestClick(view: View) {

        if(myExam.is_dependency == false){

            if(myExam.progress.progress_exam == null && myExam.is_passcode){
                startTestClickListener.onShowPassCodeDialog()
            }
            else {
                if(myExam.progress.is_allow_test
                    && myExam.progress.result_status == 0
                    && myExam.is_passcode){

                    startTestClickListener.onShowPassCodeDialog()
                }else{

                    startTestClickListener.onStartTestClickListener()
                }
            }
        }
        else{
            if(myExam.progress.progress_exam == null && myExam.is_passcode){
                startTestClickListener.onShowPassCodeDialog()
            }
            else{
                if(myExam.progress.is_allow_test && myExam.progress.result_status == 0 && myExam.is_passcode){

                    startTestClickListener.onShowPassCodeDialog()

                }else{
                    startTestClickListener.onDependencyClicked()
                }
            }
        }
    }

    private fun onCompetencyClick(competency: NewCompetency) {
        competencyListener.onClickCompetency(competency)
    }

    /**
     * Removes the child at index tagMaxSize, the first view after the visible tags, then appends
     * the rest. With 20 tags it removes index 10 and draws tags 10 to 19 with expand set to true.
     */
    override fun onClickedExamTagSeeMore() {
        binding.apply {
            expand = true
            tagStartPosition = tagMaxSize
            tagLastPosition = myExam.tag_list.size

            layoutItemTag.removeViewAt(tagMaxSize)
            TagUtils(itemView.context).createExamTag(
                layoutItemTag,
                myExam.tag_list,
                tagStartPosition,
                tagLastPosition,
                dataManager,
                isSeeMore,
                expand,
                this@ExamHeaderViewHolder
            )
        }
    }

    /**
     * Unlike see-more, this clears the whole tag layout through deleteExamTag and redraws the
     * first min(tag count, tagMaxSize) tags from position 0.
     */
    override fun onClickedExamTagSeeLess() {
        binding.apply {
            expand = false
            tagStartPosition = 0
            tagLastPosition =
                if (myExam.tag_list.size <= tagMaxSize) myExam.tag_list.size else tagMaxSize

            TagUtils(itemView.context).deleteExamTag(layoutItemTag)
            TagUtils(itemView.context).createExamTag(
                layoutItemTag,
                myExam.tag_list,
                tagStartPosition,
                tagLastPosition,
                dataManager,
                isSeeMore,
                expand,
                this@ExamHeaderViewHolder
            )
        }
    }
}
