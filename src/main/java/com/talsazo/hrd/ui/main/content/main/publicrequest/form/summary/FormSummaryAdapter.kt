/*
 * Shows a list of expense summary rows in a RecyclerView, each with a title and an amount in baht.
 * setAdapter must run before the adapter is attached, because onCreateViewHolder, bind and
 * getItemCount all read the lateinit context, data manager and list it sets. Each holder keeps a
 * copy of its starting margins, so a row collapsed for a disabled fee type can be restored when
 * its view is recycled for a row that is shown. The last row gets blue bold styling.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.form.summary

import dictionary.Dictionary
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.publicrequest.Summary
import com.talsazo.hrd.databinding.VhPublicRequestSummaryItemBinding
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.util.MarginUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.text.DecimalFormat
import java.text.NumberFormat

class FormSummaryAdapter(): RecyclerView.Adapter<FormSummaryAdapter.SummaryItemViewHolder>() {

    private lateinit var context: Context
    private lateinit var activity: Activity
    private lateinit var mDataManager: DataManager
    private lateinit var mSummaryList: ArrayList<Summary.Expense>

    inner class SummaryItemViewHolder(val binding: VhPublicRequestSummaryItemBinding)
        : RecyclerView.ViewHolder(binding.root), KoinComponent {

        private val dict : Dictionary by inject()
        // This copy is taken when the holder is created, before any collapse, so restoreViewParams
        // can give a recycled, collapsed row its layout margins back.
        private val originalParams =
            ViewGroup.MarginLayoutParams(binding.root.layoutParams as ViewGroup.MarginLayoutParams)

        fun bind(mExpense: Summary.Expense) {
            binding.apply {

                // Groups by thousands and keeps at most two decimals, dropping trailing zeros; for
                // example, 1234.5 shows as 1,234.5 and 1000.0 as 1,000.
                val formatter: NumberFormat = DecimalFormat("###,###,###.##")

                if(isShowView(mExpense.key)) {
                    MarginUtils.restoreViewParams(itemView, originalParams)
                    tvTitle.visible()
                    tvDetail.visible()

                    tvTitle.text = dict.getDict(mExpense.key)

                    // Only Double and Int values set text. A value of any other type leaves
                    // tvDetail with whatever text it held before.
                    when(mExpense.value) {
                        is Double -> {
                            tvDetail.text = String.format(
                                "%s %s",
                                formatter.format(mExpense.value as Double),
                                dict.getDict("baht")
                            )

                        }
                        is Int -> {
                            // Int values get a fixed ".00" suffix and no grouping, so 1500 shows
                            // as "1500.00" followed by the baht word.
                            tvDetail.text = String.format(
                                "%d.00 %s",
                                mExpense.value as Int,
                                dict.getDict("baht")
                            )
                        }
                    }

                    // Only the final entry of mSummaryList gets the blue bold title and detail.
                    if(adapterPosition == mSummaryList.size - 1) {
                        tvTitle.setTextColorExt(R.color.color_primaryBlue)
                        tvTitle.typeface = Typeface.createFromAsset(context.assets, context.getString(R.string.font_sukhumvit_bold))
                        tvDetail.setTextColorExt(R.color.color_primaryBlue)
                        tvDetail.typeface = Typeface.createFromAsset(context.assets, context.getString(R.string.font_sukhumvit_bold))
                    }

                } else {

                    // Collapse the row when its expense type is disabled
                    MarginUtils.setViewMargins(context, itemView.layoutParams as RecyclerView.LayoutParams, 0, 0, 0, 0, itemView)
                    // Zero height plus zero margins hides the row but keeps it in the list, so
                    // positions and getItemCount still match mSummaryList.
                    binding.root.layoutParams.height = 0

                }

            }

        }

        // Expense rows are hidden when the matching fee type is disabled
        private fun isShowView(isKey: String): Boolean {
            // Each of the three known keys is hidden only while its flag in mDataManager is false.
            // Any other key is always shown.
            return if ( mDataManager.requestFormLearnerAccommodationFeeIsEnable.not()
                && isKey == "question_key_expense_accommodation"
            ) { false
            } else if ( mDataManager.requestFormLearnerAllowanceFeeEnable.not()
                && isKey == "question_key_expense_allowance"
            ) { false
            } else if ( mDataManager.requestFormLearnerApparelFeeEnable.not()
                && isKey == "question_key_expense_apparel"
            ) { false
            } else true
        }

    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryItemViewHolder {
        val itemBinding =
            VhPublicRequestSummaryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return SummaryItemViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: SummaryItemViewHolder, position: Int) {
        val mData = mSummaryList[position]
        holder.bind(mData)
    }

    /**
     * Reading mSummaryList here throws UninitializedPropertyAccessException if setAdapter has not
     * run yet.
     */
    override fun getItemCount(): Int = mSummaryList.size

    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mSummaryList: ArrayList<Summary.Expense>,
    ) {
        this.context = context
        // This cast throws ClassCastException when the context passed in is not an Activity, such
        // as an application context.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mSummaryList    = mSummaryList

    }

}
