/*
 * Shows an overview panel for one content item (view count, certificate, session types, total
 * duration, materials or items, surveys, learning period) inside a RecyclerView list. The holder
 * is built through from, which inflates the binding; init then writes the fixed labels and fills
 * the competency section once, forwarding competency clicks to the CompetencyListener. The caller
 * then uses the bind method that matches its model: Classes, Course, Activity, Onboard or
 * LearningPath. Labels come from the injected Dictionary, and every icon is tinted with the
 * primary color string from ConfigStore. Apart from bindActivity, the bind methods only switch
 * rows to VISIBLE, so any row they skip keeps the visibility the layout or an earlier bind gave
 * it.
 */
package com.talsazo.hrd.ui.main.content.minor.information.viewholder.overview.classes_course

import dictionary.Dictionary
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.onboard.Onboard
import com.talsazo.hrd.databinding.VhInformationOverviewBinding
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.dialog.CompetencyContentHelper
import com.talsazo.hrd.util.DateTimeUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class OverviewViewHolder(
    private val binding: VhInformationOverviewBinding,
    private val competencyList: ArrayList<NewCompetency>?,
    private val onClickListener:CompetencyListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Both dependencies are resolved lazily through Koin, and init reads them straight away, so
     * the lookup happens when the holder is constructed.
     */
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    /**
     * Holds the view count of the last bound model; each bind method sets it, using 0 when the
     * count is null.
     */
    var SIZE_VIEWS = 0

    init {
        // These labels do not depend on the bound model, so they are set once here; bindClasses
        // later overwrites tvClassroom and, for session type 5, tvConference.
        binding.tvTitle.setText(dict.getDict("overview"))
        binding.tvCertificate.setText(dict.getDict("certificate_of_completion"))
        binding.tvLive.setText(dict.getDict("live"))
        binding.tvConference.setText(dict.getDict("conference"))
        binding.tvClassroom.setText(dict.getDict("class_room"))
        binding.tvActivity.setText(dict.getDict("activity"))
        // The competency section is built from the list given at construction, not from the bound
        // model, so every bind on this holder shows the same competencies; the trailing lambda
        // passes each tapped competency to the listener.
        CompetencyContentHelper.setView(
            context = itemView.context,
            pref = pref,
            dict = dict,
            list = competencyList,
            layoutCompetency = binding.layoutCompetency
        ) { competency ->
            onClickListener.onClickCompetency(competency)
        }

    }


    /**
     * Shows views, the certificate flag and one row for each session type code in the class.
     */
    fun bindClasses(mClasses: Classes){
        SIZE_VIEWS = mClasses.count_view?.toInt() ?: 0
        binding.apply {
            layoutViews.visibility = View.VISIBLE
            iconViews.setColorFilter(Color.parseColor(pref.getGlobalColorPrimary()))
            // The raw nullable count_view is passed for the plural text, not SIZE_VIEWS, so a null
            // count reaches messageChoice as null.
            tvViews.setText(MessageFormatHelper.messageChoice(dict.getDict("views"),mClasses.count_view))
            iconEcertificate.setColorFilter(Color.parseColor(pref.getGlobalColorPrimary()))
            // Only an explicit true shows the certificate row; false and null leave it as it is.
            if (mClasses.is_certificate == true)
                layoutEcertificate.visibility = View.VISIBLE
            // Each code in session_type_list turns on its row, and codes the when does not list
            // are ignored; the list must be non-null here.
            mClasses.session_type_list!!.forEach {
                when(it.toInt()){
                    1 -> {
                        layoutLive.visibility = View.VISIBLE
                        iconLive.setColorFilter(Color.parseColor(pref.getGlobalColorPrimary()))
                    }
                    2 -> {
                        layoutConference.visibility = View.VISIBLE
                        iconConference.setColorFilter(Color.parseColor(pref.getGlobalColorPrimary()))
                    }
                    3 -> {
                        layoutClassroom.visibility = View.VISIBLE
                        iconClassroom.setColorFilter(Color.parseColor(pref.getGlobalColorPrimary()))
                        tvClassroom.setText(dict.getDict("class_room"))
                    }
                    // Codes 2 and 5 share the conference row, and code 2 never resets its icon or
                    // label, so whenever 5 appears in the list the row shows the voice icon and
                    // the external conference label, whatever the order (for example [2, 5] or [5,
                    // 2]).
                    5 -> {
                        layoutConference.visibility = View.VISIBLE
                        iconConference.setImageDrawableExt(R.drawable.ic_voice_conference)
                        iconConference.setColorFilter(Color.parseColor(pref.getGlobalColorPrimary()))
                        tvConference.setText(dict.getDict("external_conference"))
                    }
                    4 -> {
                        layoutActivity.visibility = View.VISIBLE
                        iconActivity.setColorFilter(Color.parseColor(pref.getGlobalColorPrimary()))
                    }
                }
            }
        }
    }

    /**
     * Shows views, certificate, total duration, material count, survey count and the learning
     * period of a course.
     */
    fun bindCourse(mCourse: Course){
        SIZE_VIEWS = mCourse.count_view?.toInt() ?: 0
        binding.apply {
            layoutViews.visibility = View.VISIBLE
            iconViews.setColorFilter(Color.parseColor(pref.getGlobalColorPrimary()))
            tvViews.setText(MessageFormatHelper.messageChoice(dict.getDict("views"),mCourse.count_view))
            iconEcertificate.setColorFilter(Color.parseColor(pref.getGlobalColorPrimary()))
            if (mCourse.is_certificate == true)
                layoutEcertificate.visibility = View.VISIBLE
            iconTotal.setColorFilter(Color.parseColor(pref.getGlobalColorPrimary()))
            // The total text is always written, but the row is shown only for a positive duration;
            // a null duration counts as 0 and leaves the row alone.
            tvTotal.setText(String.format("%s %s",dict.getDict("total"),
                DateTimeUtils.setFullTimeDuration(mCourse.duration?.toInt() ?: 0)))
            if ((mCourse.duration?.toInt() ?: 0) > 0) layoutTotal.visibility = View.VISIBLE
            iconMaterial.setColorFilter(Color.parseColor(pref.getGlobalColorPrimary()))
            tvMaterial.setText(MessageFormatHelper.messageChoice(dict.getDict("materials"),mCourse.count_material))
            // count_material must be non-null here, although messageChoice above accepted it as
            // is.
            if (mCourse.count_material!!.toInt() > 0) layoutMaterial.visibility = View.VISIBLE
            iconPeriod.setColorFilter(Color.parseColor(pref.getGlobalColorPrimary()))
            // Without a transaction the period comes from duration_expire: 0 reads as no expiry,
            // and any other value is turned into days by convertDurationToDay and followed by the
            // learning-period label.
            if (mCourse.transaction ==  null){
                if (mCourse.duration_expire == 0){
                    tvPeriod.setText(dict.getDict("no_expiry"))
                }else{
                    tvPeriod.setText(String.format("%s %s",
                        MessageFormatHelper.messageChoice(dict.getDict("days"),DateTimeUtils.convertDurationToDay(mCourse.duration_expire!!.toInt())),
                        dict.getDict("of_learning_period")))
                }
            }else{
                // These statuses show the duration-based period. Any other status, including 2,
                // which bindOnboard and bindLearningPath place in the duration group, shows the
                // transaction end date instead.
                when(mCourse.transaction!!.status){
                    5, 1, -3, -4, -6  -> {
                        tvPeriod.setText(String.format("%s %s",
                            MessageFormatHelper.messageChoice(dict.getDict("days"),DateTimeUtils.convertDurationToDay(mCourse.duration_expire!!.toInt())),
                            dict.getDict("of_learning_period")))
                    }
                    else -> {
                        // The end date is converted by isoDateTimeFormat and then by
                        // convertDateFormatToDate before it follows the expired-on label; with no
                        // end date the period reads as no expiry.
                        if (mCourse.transaction!!.datetime_end != null){
                            val strDateEnd = DateTimeUtils.isoDateTimeFormat(mCourse.transaction!!.datetime_end)
                            tvPeriod.setText(String.format("%s %s",dict.getDict("expired_on"),
                                DateTimeUtils.convertDateFormatToDate(strDateEnd)))
                        }else{
                            tvPeriod.setText(dict.getDict("no_expiry"))
                        }
                    }
                }
            }
            layoutPeriod.visibility = View.VISIBLE
            // The survey row is hidden only when the count is exactly 0; a null count still shows
            // the row and is passed to messageChoice as null.
            if (mCourse.count_survey == null || mCourse.count_survey != 0){
                layoutSurvey.visibility = View.VISIBLE
                tvSurvey.setText(MessageFormatHelper.messageChoice(dict.getDict("surveys"),mCourse.count_survey))
                iconSurvey.setColorFilter(Color.parseColor(pref.getGlobalColorPrimary()))
            }
        }
    }

    /**
     * An activity supplies only its view count and certificate flag, so no views, duration or
     * period row is shown here.
     */
    fun bindActivity(mActivity: Activity){
        SIZE_VIEWS = mActivity.count_view
        binding.apply {
            iconEcertificate.setColorFilter(Color.parseColor(pref.getGlobalColorPrimary()))
            // The certificate flag decides whether the panel is visible at all; in the false
            // branch the visibility change is applied to rootView.rootView.
            if (mActivity.is_certificate){
                layoutEcertificate.visibility = View.VISIBLE
                rootView.visibility = View.VISIBLE
            }else{
                rootView.rootView.visibility = View.GONE
            }
        }
    }

    /**
     * Works like bindCourse without the material row; the total duration is formatted by
     * convertDurationToTimeFormat, which takes the dictionary and a true flag, instead of
     * setFullTimeDuration.
     */
    fun bindOnboard(mOnboard: Onboard){
        SIZE_VIEWS = mOnboard.count_view?.toInt() ?: 0
        binding.apply {
            layoutViews.visibility = View.VISIBLE
            iconViews.setColorFilter(Color.parseColor(pref.getGlobalColorPrimary()))
            tvViews.setText(MessageFormatHelper.messageChoice(dict.getDict("views"),mOnboard.count_view))
            iconEcertificate.setColorFilter(Color.parseColor(pref.getGlobalColorPrimary()))
            if (mOnboard.is_certificate == true)
                layoutEcertificate.visibility = View.VISIBLE
            iconTotal.setColorFilter(Color.parseColor(pref.getGlobalColorPrimary()))
            tvTotal.setText(String.format("%s %s",dict.getDict("total"),
                DateTimeUtils.convertDurationToTimeFormat(dict,mOnboard.duration?.toInt() ?: 0,true)))
            if ((mOnboard.duration?.toInt() ?: 0) > 0) layoutTotal.visibility = View.VISIBLE
            // The survey row is set before the period row here, the reverse of bindCourse; the
            // rules are the same, and only a count of exactly 0 keeps the row from being shown.
            if (mOnboard.count_survey == null || mOnboard.count_survey != 0){
                layoutSurvey.visibility = View.VISIBLE
                tvSurvey.setText(MessageFormatHelper.messageChoice(dict.getDict("surveys"),mOnboard.count_survey))
                iconSurvey.setColorFilter(Color.parseColor(pref.getGlobalColorPrimary()))
            }
            iconPeriod.setColorFilter(Color.parseColor(pref.getGlobalColorPrimary()))
            if (mOnboard.transaction ==  null){
                if (mOnboard.duration_expire == 0){
                    tvPeriod.setText(dict.getDict("no_expiry"))
                }else{
                    tvPeriod.setText(String.format("%s %s",
                        MessageFormatHelper.messageChoice(dict.getDict("days"),DateTimeUtils.convertDurationToDay(mOnboard.duration_expire!!.toInt())),
                        dict.getDict("of_learning_period")))
                }
            }else{
                // Status 2 falls in the duration-based group here, unlike in bindCourse; every
                // other status uses the transaction end date.
                when(mOnboard.transaction!!.status){
                    -6, -4, -3, 1, 2, 5 -> {
                        tvPeriod.setText(String.format("%s %s",
                            MessageFormatHelper.messageChoice(dict.getDict("days"),DateTimeUtils.convertDurationToDay(mOnboard.duration_expire!!.toInt())),
                            dict.getDict("of_learning_period")))
                    }
                    else -> {
                        if (mOnboard.transaction!!.datetime_end != null){
                            val strDateEnd = DateTimeUtils.isoDateTimeFormat(mOnboard.transaction!!.datetime_end)
                            tvPeriod.setText(String.format("%s %s", dict.getDict("expired_on"),
                                DateTimeUtils.convertDateFormatToDate(strDateEnd)))
                        }else{
                            tvPeriod.setText(dict.getDict("no_expiry"))
                        }
                    }
                }
            }
            layoutPeriod.visibility = View.VISIBLE
        }
    }

    /**
     * Works like bindOnboard, but the material row shows the path's item count under the items
     * label instead of a material count.
     */
    fun bindLearningPath(mLearningPath: LearningPath){
        SIZE_VIEWS = mLearningPath.count_view?.toInt() ?: 0
        binding.apply {
            layoutViews.visibility = View.VISIBLE
            iconViews.setColorFilter(Color.parseColor(pref.getGlobalColorPrimary()))
            tvViews.setText(MessageFormatHelper.messageChoice(dict.getDict("views"),mLearningPath.count_view))
            iconEcertificate.setColorFilter(Color.parseColor(pref.getGlobalColorPrimary()))
            if (mLearningPath.is_certificate == true)
                layoutEcertificate.visibility = View.VISIBLE
            iconTotal.setColorFilter(Color.parseColor(pref.getGlobalColorPrimary()))
            tvTotal.setText(String.format("%s %s",dict.getDict("total"),
                DateTimeUtils.convertDurationToTimeFormat(dict,mLearningPath.duration?.toInt() ?: 0,true)))
            if ((mLearningPath.duration?.toInt() ?: 0) > 0) layoutTotal.visibility = View.VISIBLE
            iconMaterial.setColorFilter(Color.parseColor(pref.getGlobalColorPrimary()))
            tvMaterial.setText(MessageFormatHelper.messageChoice(dict.getDict("items"),mLearningPath.count_item))
            // The item count is checked for null before the comparison, so a null count leaves the
            // row untouched instead of throwing.
            if (mLearningPath.count_item != null && mLearningPath.count_item!!.toInt() > 0) layoutMaterial.visibility = View.VISIBLE
            if (mLearningPath.count_survey == null || mLearningPath.count_survey != 0){
                layoutSurvey.visibility = View.VISIBLE
                tvSurvey.setText(MessageFormatHelper.messageChoice(dict.getDict("surveys"),mLearningPath.count_survey))
                iconSurvey.setColorFilter(Color.parseColor(pref.getGlobalColorPrimary()))
            }
            iconPeriod.setColorFilter(Color.parseColor(pref.getGlobalColorPrimary()))
            if (mLearningPath.transaction ==  null){
                // duration_expire is compared as a float here, and the float value is what goes to
                // convertDurationToDay, while Course and Onboard pass an Int.
                if (mLearningPath.duration_expire == 0F){
                    tvPeriod.setText(dict.getDict("no_expiry"))
                }else{
                    tvPeriod.setText(String.format("%s %s",
                        MessageFormatHelper.messageChoice(dict.getDict("days"),DateTimeUtils.convertDurationToDay(mLearningPath.duration_expire!!.toFloat())),
                        dict.getDict("of_learning_period")))
                }
            }else{
                // Same status split as bindOnboard: these six codes show the days of learning
                // period, and the rest show the end date or no expiry.
                when(mLearningPath.transaction!!.status){
                    -6, -4, -3, 1, 2, 5 -> {
                        tvPeriod.setText(String.format("%s %s",
                            MessageFormatHelper.messageChoice(dict.getDict("days"),DateTimeUtils.convertDurationToDay(mLearningPath.duration_expire!!.toFloat())),
                            dict.getDict("of_learning_period")))
                    }
                    else -> {
                        if (mLearningPath.transaction!!.datetime_end != null){
                            val strDateEnd = DateTimeUtils.isoDateTimeFormat(mLearningPath.transaction!!.datetime_end)
                            tvPeriod.setText(String.format("%s %s", dict.getDict("expired_on"),
                                DateTimeUtils.convertDateFormatToDate(strDateEnd)))
                        }else{
                            tvPeriod.setText(dict.getDict("no_expiry"))
                        }
                    }
                }
            }
            // The period row is shown on every path, whichever branch chose its text.
            layoutPeriod.visibility = View.VISIBLE
        }
    }


    companion object {
        /**
         * The binding is inflated with attachToRoot false because RecyclerView attaches item views
         * itself; the competency list and listener are passed on unchanged to the constructor,
         * where init uses them.
         */
        fun from(parent: ViewGroup, competencyList: ArrayList<NewCompetency>?,onClickListener:CompetencyListener): OverviewViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = VhInformationOverviewBinding.inflate(inflater, parent, false)
            return OverviewViewHolder(binding,competencyList,onClickListener)
        }
    }


}
