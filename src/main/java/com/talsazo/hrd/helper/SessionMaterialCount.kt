/*
 * Fills a row of up to two material slots from a list of MaterialCount entries, choosing the
 * layout by list size. setMaterialCount is the only public entry: it stores the size in
 * SIZE_MATERIAL_COUNT, makes the row, the second slot and imgAdd visible, then hands off to a
 * helper that hides whatever that size does not use. Each filled slot goes through
 * setImageMaterial, which passes code, count and type to MaterialUtils.setSlotType and then tints
 * the icon. The helpers only ever hide views, so the visibility reset must run before the dispatch
 * on every call.
 */
package com.talsazo.hrd.helper

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.material.MaterialCount
import com.talsazo.hrd.util.MaterialUtils

object SessionMaterialCount {

    /**
     * Shared mutable state on the singleton: it holds the size from the most recent
     * setMaterialCount call only, and every row bound through this object overwrites it.
     */
    var SIZE_MATERIAL_COUNT = 0

    /**
     * Used for three or more entries. Only the first two are shown, beside imgAdd, which the
     * caller shows. The list must hold at least two items.
     */
    private fun setImageAdd(
        context: Context,
        mDataManager: DataManager,
        imgMaterial1: ImageView,
        tvMaterial1: TextView,
        imgMaterial2: ImageView,
        tvMaterial2: TextView,
        mMaterialCountList: List<MaterialCount>
    ) {
        // A null type falls back to 1 here and at every other call site in this object.
        setImageMaterial(
            context,
            mDataManager,
            imgMaterial1,
            tvMaterial1,
            mMaterialCountList[0].code,
            mMaterialCountList[0].count,
            mMaterialCountList[0].type ?: 1
        )
        setImageMaterial(
            context,
            mDataManager,
            imgMaterial2,
            tvMaterial2,
            mMaterialCountList[1].code,
            mMaterialCountList[1].count,
            mMaterialCountList[1].type ?: 1
        )
    }

    private fun setImageMaterial(
        context: Context,
        mDataManager: DataManager,
        imgSlotType: ImageView,
        tvSlotType: TextView,
        code: String?,
        count: Int,
        type: Int
    ) {
        // Icon and text come from MaterialUtils; the tint below is applied afterwards, so it is
        // the colour filter left on the icon.
        MaterialUtils.setSlotType(
            mDataManager,
            imgSlotType,
            tvSlotType,
            code,
            count,
            type
        )

        // The colour resource is resolved against the given context, and SRC_IN recolours only the
        // icon's opaque pixels.
        imgSlotType.setColorFilter(ContextCompat.getColor(context, 2131100485), PorterDuff.Mode.SRC_IN)
    }

    private fun setMaterialCount1(
        context: Context,
        mDataManager: DataManager,
        imgMaterial1: ImageView,
        tvMaterial1: TextView,
        layoutMaterial2: LinearLayout,
        imgAdd: ImageView,
        mMaterialCountList: List<MaterialCount>
    ) {
        setImageMaterial(
            context,
            mDataManager,
            imgMaterial1,
            tvMaterial1,
            mMaterialCountList[0].code,
            mMaterialCountList[0].count,
            mMaterialCountList[0].type ?: 1
        )
        // With one entry, the second slot and imgAdd are hidden; imgMaterial2 and tvMaterial2 keep
        // whatever content they had before.
        layoutMaterial2.visibility = View.GONE
        imgAdd.visibility = View.GONE
    }

    private fun setMaterialCount2(
        context: Context,
        mDataManager: DataManager,
        imgMaterial1: ImageView,
        tvMaterial1: TextView,
        imgMaterial2: ImageView,
        tvMaterial2: TextView,
        imgAdd: ImageView,
        mMaterialCountList: List<MaterialCount>
    ) {
        setImageMaterial(
            context,
            mDataManager,
            imgMaterial1,
            tvMaterial1,
            mMaterialCountList[0].code,
            mMaterialCountList[0].count,
            mMaterialCountList[0].type ?: 1
        )
        setImageMaterial(
            context,
            mDataManager,
            imgMaterial2,
            tvMaterial2,
            mMaterialCountList[1].code,
            mMaterialCountList[1].count,
            mMaterialCountList[1].type ?: 1
        )
        // Unlike the one-entry case, layoutMaterial2 stays visible because the reset in
        // setMaterialCount showed it.
        imgAdd.visibility = View.GONE
    }

    private fun setNoMaterialCount(layoutMaterialCount: LinearLayout) {
        // Only the outer row is hidden; slot views keep any earlier content, which becomes visible
        // again once a later call resets the row.
        layoutMaterialCount.visibility = View.GONE
    }

    fun setMaterialCount(
        context: Context,
        mDataManager: DataManager,
        layoutMaterialCount: LinearLayout,
        imgMaterial1: ImageView,
        tvMaterial1: TextView,
        layoutMaterial2: LinearLayout,
        imgMaterial2: ImageView,
        tvMaterial2: TextView,
        imgAdd: ImageView,
        mMaterialCountList: List<MaterialCount>
    ) {
        // Stored before dispatching, so the `when` below and any later reader see this list's
        // size.
        SIZE_MATERIAL_COUNT = mMaterialCountList.size
        // Showing these three views first lets one row be reused, for example in a recycled list
        // item, after an earlier call hid parts of it.
        layoutMaterialCount.visibility = View.VISIBLE
        layoutMaterial2.visibility = View.VISIBLE
        imgAdd.visibility = View.VISIBLE

        // Example: 0 hides the row, 1 or 2 fill that many slots and hide imgAdd, and 5 fills two
        // slots and shows imgAdd.
        when(SIZE_MATERIAL_COUNT) {
            0 -> setNoMaterialCount(layoutMaterialCount)
            1 -> setMaterialCount1(context, mDataManager,
                imgMaterial1, tvMaterial1,
                layoutMaterial2, imgAdd,
                mMaterialCountList)
            2 -> setMaterialCount2(context, mDataManager,
                imgMaterial1, tvMaterial1,
                imgMaterial2, tvMaterial2, imgAdd,
                mMaterialCountList)
            else -> setImageAdd(context, mDataManager,
                imgMaterial1, tvMaterial1,
                imgMaterial2, tvMaterial2,
                mMaterialCountList)
        }
    }
}
