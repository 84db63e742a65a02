/*
 * Builds one approval-result row for a public request, binding everything once at construction. It
 * fills the header texts, the status tag, icon and colour, the cancel button and an optional
 * material shortcut. When the request's progress has steps, it also attaches a nested list of
 * those steps. Texts come from the injected Dictionary, and colours come from ProgressUtils using
 * the injected ConfigStore. Cancel and shortcut taps go to the outer ClickListener, while taps
 * inside the step list go to the adapter listener.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.viewholder

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.databinding.VhPublicRequestApprovalResultBinding
import com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.adapter.ApprovalResultAdapter
import com.talsazo.hrd.util.ProgressUtils

import app.config.ConfigStore
import app.content.ContentConfig
import dictionary.Dictionary

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Deprecated("use class ApprovalResultMyMaterialItemAdapter and ApprovalResultStatusItemAdapter in 5.0")
class ApprovalResultViewHolder(
    val context: Context,
    val binding: VhPublicRequestApprovalResultBinding,
    val mDataManager: DataManager,
    val mPublicRequest: PublicRequest,
    private val clickAdapterListener: ApprovalResultAdapter.ClickListener,
    val clickListener: ClickListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    /**
     * Assigned only in setAdapter, so it stays uninitialised when the request has no progress
     * steps.
     */
    lateinit var adapter: ApprovalResultAdapter
    /**
     * The cast runs at construction, so a parent whose context is not an Activity makes creation
     * throw ClassCastException.
     */
    val activity: Activity = context as Activity
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    companion object {
        // Inflates without attaching to the parent, leaving attachment to the RecyclerView.
        fun from(
            parent: ViewGroup,
            mDataManager: DataManager,
            mPublicRequest: PublicRequest,
            clickAdapterListener: ApprovalResultAdapter.ClickListener,
            approvalResultClickListener: ClickListener
        ): ApprovalResultViewHolder {
            return ApprovalResultViewHolder(
                parent.context,
                VhPublicRequestApprovalResultBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ),
                mDataManager, mPublicRequest, clickAdapterListener, approvalResultClickListener
            )
        }
    }

    /**
     * setView runs for every request, but the step list is built only for a positive step count;
     * setAdapter must come before setRecyclerView because the latter reads the adapter field.
     */
    init {
        setView()
        if (mPublicRequest.progress?.count_step!! > 0
        ) {
            setAdapter()
            setRecyclerView()
        }
    }

    fun setAdapter() {
        adapter = ApprovalResultAdapter()
        adapter.setAdapter(
            context,
            mDataManager,
            mPublicRequest,
            mPublicRequest.progress?.progress_step_list!!
        )
        adapter.setClickListener(clickAdapterListener)
    }

    fun setRecyclerView() {
        binding.rvItem.apply {
            // The qualified this is needed because inside apply, context and adapter would
            // otherwise resolve to the RecyclerView's own properties.
            layoutManager = LinearLayoutManager(this@ApprovalResultViewHolder.context)
            adapter = this@ApprovalResultViewHolder.adapter
        }
    }

    fun setView() {
        binding.apply {
            tvDetail.text = String.format("%s : ", dict.getDict("overall_statuses"))
            tvName.text = dict.getDict("approval_result")
            tvCancel.text = dict.getDict("cancel_request")
            tvCancel.visibility = if (mPublicRequest.is_cancelable == true) View.VISIBLE else View.GONE
            // Status 0 and 21 share the "waiting_approve" label and 30 maps to "approved"; any
            // other status falls back to status_label, which ProgressUtils then turns into a
            // colour and an icon.
            val status = when (mPublicRequest.status) {
                0, 21 -> {
                    "waiting_approve"
                }
                30 -> {
                    "approved"
                }
                else -> mPublicRequest.status_label.orEmpty()
            }
            val progressColor =
                ProgressUtils.getLearningRequestProgressColorByStatusLabel(pref, status)
            val status_icon = ProgressUtils.getLearningRequestStatusIconByLabel(status)
            // A zero resource id means no icon exists for the label, so the image is hidden.
            imgStatus.visibility = if (status_icon != 0) View.VISIBLE else View.GONE
            imgStatus.setImageResource(status_icon)
            // The pair's first element is the colour shared by the icon tint and the tag text; its
            // second is the dictionary key for the tag wording.
            imgStatus.setImageTintListExt(progressColor.first)
            tvTag.text = dict.getDict(progressColor.second)
            tvTag.setTextColorExt(progressColor.first)
            tvCancel.setOnClickListener {
                clickListener.onCancelRequestButtonClicked()
            }

            // The shortcut is configured only for content types in the learning-material group and
            // only for the listed last_status codes; otherwise its visibility is left as inflated.
            if (ContentConfig.CONTENT_CODE_GROUP_LEARNING_MATERIAL
                    .contains(mPublicRequest.content?.content_type?.code)
            ) {
                when (mPublicRequest.last_status) {
                    30 -> {
                        layoutPreviewMaterial.visibility = View.VISIBLE
                        tvPreviewMaterial.text =
                            String.format(dict.getDict("go_to_xx"), dict.getDict("learning_material"))
                        // This branch passes 1 and the one below passes 2, so the receiver can
                        // tell the two targets apart.
                        layoutPreviewMaterial.setOnClickListener {
                            clickListener.onMyMaterialClick(
                                1,
                                mPublicRequest.content?.content_type?.code.orEmpty()
                            )
                        }
                    }
                    0, 1, -6, -3, -2, -1 -> {
                        layoutPreviewMaterial.visibility = View.VISIBLE
                        tvPreviewMaterial.text =
                            String.format(dict.getDict("go_to_xx"), dict.getDict("my_material"))
                        layoutPreviewMaterial.setOnClickListener {
                            clickListener.onMyMaterialClick(
                                2,
                                mPublicRequest.content?.content_type?.code.orEmpty()
                            )
                        }
                    }
                }
            }
            // This runs after the status branch, so for requests owned by another account it hides
            // the shortcut even when that branch just showed it.
            if (mPublicRequest.account?.id == mDataManager.getUserId()) {
                // keep show preview button
            } else {
                layoutPreviewMaterial.visibility = View.GONE
            }
        }
    }

    interface ClickListener {
        fun onCancelRequestButtonClicked()
        fun onMyMaterialClick(type: Int, contentType: String)
    }
}
