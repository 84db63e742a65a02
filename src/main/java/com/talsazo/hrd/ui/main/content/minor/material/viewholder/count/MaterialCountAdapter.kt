/*
 * Shows one row per MaterialCount entry in a RecyclerView, passing each entry's code, count and
 * type to MaterialUtils.setSlotType and then tinting its icon a neutral colour. setAdapter must be
 * called before the adapter is attached: it stores the context (cast to Activity), the DataManager
 * and the list, and it sets SIZE, which getItemCount reports. Each bound row also gets its margins
 * from MarginUtils, based on its position.
 */
package com.talsazo.hrd.ui.main.content.minor.material.viewholder.count

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.material.MaterialCount
import com.talsazo.hrd.databinding.VhMaterialCountBinding
import com.talsazo.hrd.util.MarginUtils
import com.talsazo.hrd.util.MaterialUtils

class MaterialCountAdapter : RecyclerView.Adapter<MaterialCountAdapter.MaterialCountItemViewHolder>() {

    /**
     * SIZE is the only source of getItemCount. While it stays 0, no rows are bound, so the list is
     * never read with !!.
     */
    var SIZE = 0

    lateinit var context: Context
    /**
     * Comes from casting the context in setAdapter, so passing a non-Activity context throws
     * ClassCastException there.
     */
    lateinit var activity: Activity
    private lateinit var mDataManager: DataManager
    private var mMaterialCount: List<MaterialCount>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MaterialCountItemViewHolder {
        val binding = VhMaterialCountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MaterialCountItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MaterialCountItemViewHolder, position: Int) {
        holder.bind(mMaterialCount!![position])

        // Set Margin
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // The row's RecyclerView.LayoutParams and its position go to MarginUtils, which lets the
        // margins vary by where the row sits.
        MarginUtils.setViewMarginsRecyclerView(context, layoutParams, holder.itemView, position)
    }

    override fun getItemCount(): Int {
        return SIZE
    }

    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mMaterialCount: List<MaterialCount>?,
    ) {
        this.context = context
        this.activity = this.context as Activity
        this.mDataManager = mDataManager
        this.mMaterialCount = mMaterialCount
        // Only a non-null list updates SIZE. For example, a list of 4 entries makes getItemCount
        // return 4.
        if (this.mMaterialCount != null) this.SIZE = this.mMaterialCount!!.size
    }

    inner class MaterialCountItemViewHolder(val binding: VhMaterialCountBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Throws NullPointerException when the entry or its count is null, because of count!!. A
         * null type falls back to 1.
         */
        fun bind(mMaterialCount: MaterialCount?) {
            binding.apply {
                MaterialUtils.setSlotType(
                    mDataManager,
                    imgSlotType,
                    tvSlotType,
                    mMaterialCount?.code,
                    mMaterialCount?.count!!,
                    mMaterialCount.type ?: 1
                )

                // Set after setSlotType, so this SRC_IN neutral tint is the last colour filter on
                // the icon. SRC_IN replaces the icon's colours but keeps its shape from alpha.
                imgSlotType.setColorFilter(
                    ContextCompat.getColor(context, R.color.color_neutral_3),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
            }
        }
    }
}
