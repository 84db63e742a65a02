/*
 * Draws the "check by" section of a checklist item. It hides the generic views, shows the check-by
 * layout, fills the texts from the dictionary, and handles three rows: check-in, inspector
 * verification and attached file. A row is hidden when its checklist flag is off. Otherwise its
 * icon and text are tinted from the matching progress status. All drawing happens once, in init,
 * so the holder shows only the activity and checklist it was built with.
 */
package com.talsazo.hrd.ui.main.content.main.activity.checklist.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseStatus
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.activity.CheckList
import com.talsazo.hrd.databinding.VhInformationOverviewBinding
import com.talsazo.hrd.util.ProgressUtils
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CheckByViewHolder(val binding: VhInformationOverviewBinding, val mDataManager: DataManager, val mActivity: Activity, val mChecklist: CheckList) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    companion object {
        fun from(parent: ViewGroup, mDataManager: DataManager, mActivity: Activity, mCheckList: CheckList): CheckByViewHolder {
            val binding = VhInformationOverviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CheckByViewHolder(binding, mDataManager, mActivity, mCheckList)
        }
    }

    /**
     * Koin resolves dict lazily, on its first use inside setView.
     */
    private val dict: Dictionary by inject()

    private fun setView() {
        binding.layoutViews.visibility = View.GONE
        binding.layoutCheckby.visibility = View.VISIBLE

        binding.apply {
            tvTitle.text = dict.getDict("check_by")
            tvCheckin.text = dict.getDict("check_in_with_qr_code")
            tvVerifying.text = dict.getDict("verifying_by_inspector")
            tvAttach.text = dict.getDict("attach_file")

            if (!mChecklist.is_check_by_check_in) {
                layoutCheckin.visibility = View.GONE
            } else {
                // A row gets status colours only when progress exists, the activity is not marked
                // as a dependency (a missing enroll_condition counts as not), and the row has a
                // status. Otherwise both the icon and the text are muted.
                if (isEnrolled() && mActivity.enroll_condition?.is_dependency != true && mChecklist.progress?.checkin?.status != null) {
                    // Status 0 or 6 gives a muted icon and primary text. Any other status, for
                    // example 3, tints the icon with the ProgressUtils colour and leaves the text
                    // colour unchanged.
                    if (isEnabledCheckby(mChecklist.progress.checkin)) {
                        iconCheckin.setImageTintListExt(R.color.mutedForeground)
                        tvCheckin.setTextColorExt(R.color.primaryForeground)
                    } else {
                        iconCheckin.setImageTintListExt(ProgressUtils.getColor(mDataManager, mChecklist.progress.checkin.status))
                    }
                } else {
                    iconCheckin.setImageTintListResExt(R.color.mutedForeground)
                    tvCheckin.setTextColorExt(R.color.mutedForeground)
                }
            }

            if (!mChecklist.is_check_by_verifying_by_admin) {
                layoutVerifying.visibility = View.GONE
            } else {
                if (isEnrolled() && mActivity.enroll_condition?.is_dependency != true && mChecklist.progress?.verified_by_admin?.status != null) {
                    if (isEnabledCheckby(mChecklist.progress.verified_by_admin)) {
                        iconVerifying.setImageTintListResExt(R.color.mutedForeground)
                        tvVerifying.setTextColorExt(R.color.primaryForeground)
                    } else {
                        iconVerifying.setImageTintListExt(ProgressUtils.getColor(mDataManager, mChecklist.progress.verified_by_admin.status))
                    }
                } else {
                    iconVerifying.setImageTintListResExt(R.color.mutedForeground)
                    tvVerifying.setTextColorExt(R.color.mutedForeground)
                }
            }

            if (!mChecklist.is_attach_file) {
                layoutAttach.visibility = View.GONE
            } else {
                if (isEnrolled() && mActivity.enroll_condition?.is_dependency != true && mChecklist.progress?.attach_file?.status != null) {
                    // The attach row also treats status 21 like 0 and 6, giving a muted icon and
                    // primary text.
                    if (isEnabledCheckby(mChecklist.progress.attach_file) || isInProgress(mChecklist.progress.attach_file)) {
                        iconAttach.setImageTintListResExt(R.color.mutedForeground)
                        tvAttach.setTextColorExt(R.color.primaryForeground)
                    } else {
                        iconAttach.setImageTintListExt(ProgressUtils.getColor(mDataManager, mChecklist.progress.attach_file.status))
                    }
                } else {
                    iconAttach.setImageTintListResExt(R.color.mutedForeground)
                    tvAttach.setTextColorExt(R.color.mutedForeground)
                }
            }
        }
    }

    /**
     * Enrolment is judged only by progress being present, so a null progress mutes every shown
     * row.
     */
    private fun isEnrolled(): Boolean {
        return mChecklist.progress != null
    }

    /**
     * Returns false when the progress or its status is null, which sends the caller to the
     * coloured branch.
     */
    private fun isEnabledCheckby(progress: BaseStatus?): Boolean {
        return (progress?.status == 0
                || progress?.status == 6)
    }

    private fun isInProgress(progress: BaseStatus?): Boolean {
        return progress?.status == 21
    }

    private fun isVerifying(): Boolean {
        val progress = mChecklist.progress
        // This is a string comparison, so only the exact text "-1" counts, and a null progress
        // gives false.
        return progress?.user_score == "-1"
    }

    /**
     * This block must come after the dict declaration, since setView uses dict during
     * construction.
     */
    init {
        setView()
    }
}
