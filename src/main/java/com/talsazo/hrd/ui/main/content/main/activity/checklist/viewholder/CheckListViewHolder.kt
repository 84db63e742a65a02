/*
 * Renders one checklist entry of an activity inside a RecyclerView and sends its taps to a
 * ClickListener. The companion's from inflates the item binding and builds the holder, and the
 * adapter then calls bind for each CheckList shown. bind sets visibility, text and colours from
 * the checklist, the activity and the enrolment flag. Labels come from the injected Dictionary by
 * key, tag colours from the injected ConfigStore or a fixed resource, and progress colours from
 * ProgressUtils with the DataManager.
 */
package com.talsazo.hrd.ui.main.content.main.activity.checklist.viewholder

import app.config.ConfigStore
import app.content.DisplayHelper
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.activity.CheckList
import com.talsazo.hrd.databinding.VhActivityCheckListItemBinding
import com.talsazo.hrd.extension.setBackgroundColorWithAlphaGradientDrawableExt
import com.talsazo.hrd.util.ProgressUtils
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CheckListViewHolder(
    val context: Context,
    val binding: VhActivityCheckListItemBinding,
    val mDataManager: DataManager,
    val mActivity: Activity,
    val isEnrolled: Boolean,
    val isShowDetailButton: Boolean,
    val clickListener: ClickListener,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Koin's inject() is lazy, so pref and dict are resolved on first use in bind; Koin must be
     * started by then.
     */
    private val pref: ConfigStore by inject()

    private val dict: Dictionary by inject()

    fun bind(mChecklist: CheckList) {
        // The QR icon needs both enrolment and a check-in checklist; the next check can still hide
        // it.
        if (isEnrolled && mChecklist.is_check_by_check_in()) {
            binding.imgQRcode.visibility = View.VISIBLE
        } else {
            binding.imgQRcode.visibility = View.GONE
        }

        // A dependency enrol condition hides the QR icon even when the check above showed it; a
        // null enroll_condition or is_dependency counts as false here.
        if (mActivity.enroll_condition?.is_dependency == true) {
            binding.imgQRcode.visibility = View.GONE
        }

        // The listener is set whatever the visibility, but a GONE icon takes no taps.
        binding.imgQRcode.setOnClickListener { clickListener.onQrcodeItemClicked(mChecklist) }

        // INVISIBLE keeps the see-detail space in the layout, while GONE elsewhere frees it. The
        // 16dp padding on every side is applied only in the shown branch.
        if (isShowDetailButton) {
            binding.layoutSeeDetail.visibility = View.VISIBLE
            binding.rootView.setPadding(
                DisplayHelper(context).dpToPx(16),
                DisplayHelper(context).dpToPx(16),
                DisplayHelper(context).dpToPx(16),
                DisplayHelper(context).dpToPx(16)
            )
        } else {
            binding.layoutSeeDetail.visibility = View.INVISIBLE
        }

        // For number 3 the title reads as the translated "checklist" label followed by " 3".
        binding.tvTitle.text = String.format("%s %d", dict.getDict("checklist"), mChecklist.number)
        binding.tvSeeDetail.text = dict.getDict("see_detail")
        binding.tvName.text = mChecklist.name
        // Required tags take the configured completed colour, optional ones a fixed resource
        // colour; both use it for the text and, at 0.3 alpha, for the background.
        if (mChecklist.is_required()) {
            binding.tvTag.setTextColorExt(pref.getProgressCompletedColor)
            binding.tvTag.setBackgroundColorWithAlphaGradientDrawableExt(pref.getProgressCompletedColor, 0.3f)
            binding.tvTag.text = dict.getDict("required")
        } else {
            binding.tvTag.setTextColorExt(R.color.color_FABB03)
            binding.tvTag.setBackgroundColorWithAlphaGradientDrawableExt(R.color.color_FABB03, 0.3f)
            binding.tvTag.text = dict.getDict("optional")
        }
        // Visibility depends on location, but the text is built from the room's name and the
        // room's location name.
        if (mChecklist.location != null) {
            binding.layoutLocation.visibility = View.VISIBLE

            binding.tvLocation.text = String.format("%s, %s", mChecklist.room?.name, mChecklist.room?.location?.name)
        } else {
            binding.layoutLocation.visibility = View.GONE
        }

        if (mChecklist.is_check_by_verifying_by_admin()) {
            binding.layoutFullScore.visibility = View.VISIBLE
            // With pass_score 60 and full_score 100 this reads as the translated label followed by
            // ": 60/100".
            binding.tvFullScore.text = String.format("%s: %s/%s", dict.getDict("pass_full_score"), mChecklist.pass_score, mChecklist.full_score)
        } else {
            binding.layoutFullScore.visibility = View.GONE
        }

        // A null inspector_list counts as empty and hides the inspector row.
        if (mChecklist.inspector_list?.isNotEmpty() == true) {
            binding.layoutInspector.visibility = View.VISIBLE

            binding.tvInspector.text = dict.getDict("inspector")
            binding.layoutInspector.setOnClickListener { clickListener.onInspectorItemClicked(mChecklist) }
        } else {
            binding.layoutInspector.visibility = View.GONE
        }

        binding.layoutSeeDetail.setOnClickListener { clickListener.onSeeDetailItemClicked(mChecklist.id) }

        // Progress status 30 shows the score, a missing status or 0 hides it, any other shows its label
        when {
            // Status 30 with check-in as the only method shows the QR code label in place of a
            // score; otherwise it shows, for example, the score label followed by " 8/10". The
            // colour is looked up by status_label, or by an empty string when it is missing.
            mChecklist.progress?.status == 30 -> {
                binding.layoutScore.visibility = View.VISIBLE
                if (isCheckByCheckinOnly(mChecklist)) {
                    binding.tvScore.text = dict.getDict("qr_code")
                } else {
                    binding.tvScore.text = String.format("%s %s/%s", dict.getDict("score"), mChecklist.progress?.user_score, mChecklist.progress?.full_score)
                }

                binding.tvScore.setTextColorExt(
                    ProgressUtils.getColor(
                        mDataManager,
                        mChecklist.progress?.status_label.orEmpty()
                    )
                )
                binding.iconScore.setImageTintListExt(
                    ProgressUtils.getColor(
                        mDataManager,
                        mChecklist.progress?.status_label.orEmpty()
                    )
                )
            }
            // A null progress also gives a null status, so it lands here.
            mChecklist.progress?.status == null || mChecklist.progress?.status == 0 -> {
                binding.layoutScore.visibility = View.GONE
            }
            else -> {
                binding.layoutScore.visibility = View.VISIBLE
                // The status label itself is the dictionary key for the text shown.
                binding.tvScore.text = dict.getDict(mChecklist.progress?.status_label.orEmpty())
                binding.tvScore.setTextColorExt(
                    ProgressUtils.getColor(
                        mDataManager,
                        mChecklist.progress?.status_label.orEmpty()
                    )
                )
                binding.iconScore.setImageTintListExt(
                    ProgressUtils.getColor(
                        mDataManager,
                        mChecklist.progress?.status_label.orEmpty()
                    )
                )
            }
        }
    }

    /**
     * True only when check-in is the checklist's sole method: no admin verification and no file
     * attachment.
     */
    fun isCheckByCheckinOnly(mChecklist: CheckList): Boolean {
        return mChecklist.is_check_by_check_in() && mChecklist.is_check_by_verifying_by_admin().not() && mChecklist.is_attach_file().not()
    }

    /**
     * See detail passes only the checklist id; the other two callbacks get the whole CheckList.
     */
    interface ClickListener {
        fun onSeeDetailItemClicked(checklistId: Int)
        fun onInspectorItemClicked(mChecklist: CheckList)
        fun onQrcodeItemClicked(mChecklist: CheckList)
    }

    companion object {
        fun from(
            parent: ViewGroup,
            mDataManager: DataManager,
            mActivity: Activity,
            enrolled: Boolean,
            isShowDetailButton: Boolean,
            clickListener: ClickListener
        ): CheckListViewHolder {
            val context = parent.context
            // attachToRoot is false because the RecyclerView adds the item view itself; passing
            // parent still gives the root its layout params.
            val binding = VhActivityCheckListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CheckListViewHolder(
                context,
                binding,
                mDataManager,
                mActivity,
                enrolled,
                isShowDetailButton,
                clickListener
            )
        }
    }
}
