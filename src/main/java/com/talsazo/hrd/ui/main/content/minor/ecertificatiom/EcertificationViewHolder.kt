/*
 * Renders the e-certificate footer row of a RecyclerView for whichever class, course, onboard or
 * learning path object it is given. When the row is built, checkViewVisible collapses it to zero
 * height if the supplied content says it has no certificate. setView then fills in the title, a
 * download-period description taken from the Ecertificate, and a tinted icon. setListener wires a
 * tap to the matching EcertificateActivity.startActivity overload. The onboard and learning-path
 * ids stored by setID are only read inside that click handler, so they must be set before the user
 * taps.
 */
package com.talsazo.hrd.ui.main.content.minor.ecertificatiom

import android.annotation.SuppressLint
import dictionary.Dictionary
import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.onboard.Onboard
import com.talsazo.hrd.databinding.VhEnrollFooterBinding
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ecertificate.EcertificateActivity
import com.talsazo.hrd.util.DateTimeUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Each nullable content argument is checked on its own rather than as alternatives, so whenever
 * more than one is non-null, every matching block runs.
 */
class EcertificationViewHolder(
    private val binding: VhEnrollFooterBinding,
    val mClasses: Classes?,
    val mCourse: Course?,
    val mOnboard: Onboard?,
    val mLearningPath: LearningPath?,
    val mEcertificate: Ecertificate?,
    val isFromSchedule: Boolean = false
): RecyclerView.ViewHolder(binding.root), KoinComponent {
    /**
     * The cast needs the item view's context to be an Activity; any other context throws
     * ClassCastException while the holder is being built.
     */
    val activity = itemView.context as Activity
    /**
     * These Koin lookups are lazy and resolve on first access, which happens inside init.
     */
    private val dataManager by inject<DataManager>()
    private val dict by inject<Dictionary>()
    private val pref by inject<ConfigStore>()

    /**
     * These four ids stay 0 until setID is called. For a course, 0 in both onboardId and
     * learningPathId picks the short launch overload.
     */
    private var onboardId : Int = 0
    private var onboardSectionId : Int = 0

    private var learningPathId : Int = 0
    private var learningPathSectionId : Int = 0

    companion object {
        fun from(
            parent: ViewGroup,
            mClasses: Classes?,
            mCourse: Course?,
            mOnboard: Onboard?,
            mLearningPath: LearningPath?,
            mEcertificate: Ecertificate?,
            isFromSchedule: Boolean = false
        ): EcertificationViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Passing false for attachToParent leaves attaching the row to RecyclerView.
            val binding = VhEnrollFooterBinding.inflate(layoutInflater, parent, false)
            return EcertificationViewHolder(
                binding,
                mClasses,
                mCourse,
                mOnboard,
                mLearningPath,
                mEcertificate,
                isFromSchedule
            )
        }
    }

    /**
     * The order only matters for reading the code, since each step touches different state. The
     * constructor arguments are vals, so visibility and text are worked out once for each holder.
     */
    init {
        checkViewVisible()
        setView()
        setListener()
    }

    /**
     * Hiding works by setting layoutParams.height to 0, and nothing sets it back. A null
     * is_certificate leaves the height unchanged. For example, a Classes with is_certificate =
     * false gives height 0.
     */
    fun checkViewVisible(){
        if(mClasses != null){
            val isCertificate = mClasses.is_certificate
            if(isCertificate != null){
                if (!isCertificate) {
                    binding.root.layoutParams.height = 0
                }
            }
        }

        if(mCourse != null) {
            val isCertificate = mCourse.is_certificate
            if (isCertificate != null) {
                if (!isCertificate) {
                    binding.root.layoutParams.height = 0
                } else {
                    // A course only stays visible as a TalsazoX certificate when that feature is
                    // enabled in DataManager.
                    val isTalsazoX = mCourse.is_coniclex
                    if (isTalsazoX) {
                        if (!dataManager.getTalsazoXCertificateIsEnabled()) {
                            binding.root.layoutParams.height = 0
                        }
                    }
                }
            }
        }

        if(mOnboard != null){
            val isCertificate = mOnboard.is_certificate
            if(isCertificate != null){
                if (!isCertificate) {
                    binding.root.layoutParams.height = 0
                }
            }
        }

        if(mLearningPath != null){
            val isCertificate = mLearningPath.is_certificate
            if(isCertificate != null){
                if (!isCertificate) {
                    binding.root.layoutParams.height = 0
                }
            }
        }

    }

    /**
     * This only stores the ids. They take effect on the next tap, because the click listener reads
     * the fields at that moment.
     */
    fun setID(onboardId : Int, onboardSectionId : Int, learningPathId : Int, learningPathSectionId : Int){

        this.onboardId = onboardId
        this.onboardSectionId = onboardSectionId

        this.learningPathId = learningPathId
        this.learningPathSectionId = learningPathSectionId

    }

    fun setListener(){
        itemView.setOnClickListener {
            // A class launch passes the learning-path ids and isFromSchedule, but not the onboard
            // ids.
            if(mClasses != null) {
                EcertificateActivity.startActivity(activity, mClasses, isFromSchedule, learningPathId, learningPathSectionId)
            }

            if(mCourse != null) {
                // For example, onboardId 0 and learningPathId 0 take the short overload. onboardId
                // 5 takes the full overload, which passes all four ids, even zeros.
                if (onboardId == 0 && learningPathId == 0) {
                    EcertificateActivity.startActivity(activity, mCourse)
                } else {
                    EcertificateActivity.startActivity(activity, mCourse, onboardId, onboardSectionId, learningPathId, learningPathSectionId)
                }
            }

            if(mOnboard != null){
                EcertificateActivity.startActivity(activity, mOnboard)
            }

            if(mLearningPath != null){
                EcertificateActivity.startActivity(activity, mLearningPath)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setView(){
        // Copying the property to a local val lets Kotlin smart-cast it to non-null inside the if.
        val ecertificate = mEcertificate
        binding.tvName.text = dict.getDict("e_certification")

        if(ecertificate != null) {
            // Both dates are formatted for every type_expire, even though only types 1 and 2 use
            // them.
            var contentStartDate =
                DateTimeUtils.isoDateTimeFormat(ecertificate.content_period_download.datetime_start)
            var contentEndDate =
                DateTimeUtils.isoDateTimeFormat(ecertificate.content_period_download.datetime_end)
            // This default stays in place when type_expire is not 0, 1 or 2, because the when
            // below has no else branch.
            binding.tvDesc.text = String.format(
                "%s : %s",
                dict.getDict("open_download"),
                dict.getDict("no_expiry")
            )


            //0 no expiry
            //1 on date, option start - end
            //2 after approval, option download duration
            when (ecertificate.content_period_download.type_expire) {
                // Type 0 writes the same "no expiry" text as the default.
                0 -> {
                    binding.tvDesc.text = String.format(
                        "%s : %s",
                        dict.getDict("open_download"),
                        dict.getDict("no_expiry")
                    )
                }
                // Type 1 shows "open_download start until end", with each ISO date passed through
                // convertDateFormatToDate.
                1 -> {
                    binding.tvDesc.text = java.lang.String.format(
                        "%s %s %s %s",
                        "${dict.getDict("open_download")}",
                        "${DateTimeUtils.convertDateFormatToDate(contentStartDate)}",
                        "${dict.getDict("until")}",
                        "${DateTimeUtils.convertDateFormatToDate(contentEndDate)}"
                    )
                }
                2 -> {
                    // An approved certificate under type 2 shows the same start-to-end range as
                    // type 1.
                    if (ecertificate.is_approve) {
                        binding.tvDesc.text = java.lang.String.format(
                            "%s %s %s %s",
                            "${dict.getDict("open_download")}",
                            "${DateTimeUtils.convertDateFormatToDate(contentStartDate)}",
                            "${dict.getDict("until")}",
                            "${DateTimeUtils.convertDateFormatToDate(contentEndDate)}"
                        )
                    } else {
                        // While approval is pending, download_duration is passed to
                        // MessageFormatHelper.messageChoice together with the days_after_approval
                        // pattern, so the text reflects a number of days rather than dates.
                        binding.tvDesc.text = java.lang.String.format(
                            "%s : %s",
                            "${dict.getDict("open_download")}",
                            "${MessageFormatHelper.messageChoice(dict.getDict("days_after_approval"), ecertificate.download_duration)}"
                        )
                    }
                }
            }
        }


        binding.imgFooter.setImageResource(R.drawable.ic_certificate)
        // Color.parseColor throws IllegalArgumentException if the stored primary color string
        // cannot be parsed.
        binding.imgFooter.setColorFilter(Color.parseColor(pref.getGlobalColorPrimary()))
    }
}
