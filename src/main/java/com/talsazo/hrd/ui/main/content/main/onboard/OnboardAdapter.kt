/*
 * Shows an onboard item as a fixed list of six rows, where each row's position is also its view
 * type. The host must call setAdapter and setClickListener before the list creates holders,
 * because onCreateViewHolder reads those lateinit fields. Each holder gets its data through its
 * from factory when it is created, so binding only adds a bottom margin to the last row.
 */
package com.talsazo.hrd.ui.main.content.main.onboard

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.criteria.Criteria
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.onboard.Onboard
import com.talsazo.hrd.ui.main.content.main.onboard.viewholder.header.OnBoardHeaderViewHolder
import com.talsazo.hrd.ui.main.content.minor.ecertificatiom.EcertificationViewHolder
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.information.InformationViewHolder
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.inprogress.ImproveProgressViewHolder
import com.talsazo.hrd.ui.main.content.minor.material.viewholder.onboard.OnboardMaterialViewHolder
import com.talsazo.hrd.ui.main.content.minor.material.viewholder.slot.item.SlotItemAdapter
import com.talsazo.hrd.ui.main.content.minor.survey.viewholder.SurveyViewHolder
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.util.MarginUtils

class OnboardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var activity: Activity
    lateinit var context: Context

    private lateinit var mOnboard: Onboard
    private lateinit var mDataManager: DataManager

    /**
     * These optional extras may be null and are passed as they are to the header, information and
     * e-certificate holders.
     */
    private var competencyList: ArrayList<NewCompetency>? = null
    private var mEcertificate: Ecertificate? = null
    private var mOnboardCriteria: Criteria? = null
    private lateinit var slotItemClickListener: SlotItemAdapter.ClickListener

    /**
     * A position maps straight to its view type, so position 3 gives VH_SURVEY. A position above 5
     * would fall back to the header, but getItemCount never produces one.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            VH_HEADER -> VH_HEADER
            VH_IN_PROGRESS -> VH_IN_PROGRESS
            VH_CURRICULUM -> VH_CURRICULUM
            VH_SURVEY -> VH_SURVEY
            VH_INFORMATION -> VH_INFORMATION
            VH_E_CERTIFICATION -> VH_E_CERTIFICATION
            else -> VH_HEADER
        }
    }

    override fun getItemCount(): Int {
        return SIZE
    }

    /**
     * Each holder is built from the stored data, with null for the factory parameters this screen
     * has no value for. Running this before setAdapter or setClickListener throws, because the
     * lateinit fields are still unset.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VH_HEADER -> OnBoardHeaderViewHolder.from(parent, mDataManager, mOnboard, mOnboardCriteria)
            VH_IN_PROGRESS -> ImproveProgressViewHolder.from(parent, mOnboard.transaction, "onboard.onboard")
            VH_CURRICULUM -> OnboardMaterialViewHolder.from(parent, mDataManager, mOnboard, slotItemClickListener)
            VH_SURVEY -> SurveyViewHolder.from(parent, null, null, null, mOnboard, null, null, null)
            VH_INFORMATION -> InformationViewHolder.from(parent, false, null, null, mOnboard, null, null, competencyList = competencyList)
            VH_E_CERTIFICATION -> EcertificationViewHolder.from(parent, null, null, mOnboard, null, mEcertificate)
            else -> EcertificationViewHolder.from(parent, null, null, mOnboard, null, mEcertificate)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the last row, position 5 (the e-certificate), gets a bottom margin equal to the
        // action bar size, and 0 on its other sides.
        if (position == SIZE - 1) {
            (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                MarginUtils.setViewMargins(context, this, 0, 0, 0, MarginUtils.getActionBarSize(context), holder.itemView)
            }
        }
    }

    /**
     * Stores everything the holders need, so it must run before the adapter is attached. The
     * context must be an Activity, or the cast throws ClassCastException.
     */
    fun setAdapter(context: Context, mDataManager: DataManager, mOnboard: Onboard,
                   mEcertificate: Ecertificate?, mOnboardCriteria: Criteria?,
                   competencyList: ArrayList<NewCompetency>?) {
        this.context = context
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mOnboard = mOnboard
        this.mEcertificate = mEcertificate
        this.mOnboardCriteria = mOnboardCriteria
        this.competencyList = competencyList
    }

    /**
     * This listener goes to the curriculum row and must be set before that row is created.
     */
    fun setClickListener(slotItemClickListener: SlotItemAdapter.ClickListener) {
        this.slotItemClickListener = slotItemClickListener
    }

    companion object {
        /**
         * SIZE is the row count, so the last index is SIZE - 1 = 5. The VH_ constants also serve
         * as positions 0 to 5, so their order sets the order of the rows on screen.
         */
        val SIZE = 6
        const val VH_HEADER = 0
        const val VH_IN_PROGRESS = 1
        const val VH_CURRICULUM = 2
        const val VH_SURVEY = 3
        const val VH_INFORMATION = 4
        const val VH_E_CERTIFICATION = 5
    }
}
