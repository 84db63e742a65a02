/*
 * Drives a fixed seven-row session detail list, showing date, banner, live card, external
 * conference, QR code, description and materials in that order. getItemViewType maps each position
 * to a type constant, and onCreateViewHolder builds the matching holder from the stored class,
 * session, data manager and listeners. onBindViewHolder only binds the description text and
 * adjusts one bottom margin. setAdapter and every listener setter must be called before the
 * RecyclerView lays out, because every row is created and each lateinit field it reads throws
 * UninitializedPropertyAccessException if unset.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.base.BaseQrcodeListener
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.classes.Session
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail.viewholder.banner.SessionBannerViewHolder
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail.viewholder.date.SessionDateViewHolder
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail.viewholder.externalconference.SessionExternalConferenceViewHolder
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail.viewholder.live.SessionLiveViewHolder
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail.viewholder.qrcode.SessionQrcodeViewHolder
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.general.GeneralViewHolder
import com.talsazo.hrd.ui.main.content.minor.material.viewholder.classes.SessionMaterialViewHolder
import com.talsazo.hrd.ui.main.content.minor.material.viewholder.slot.item.SlotItemAdapter
import com.talsazo.hrd.util.MarginUtils

class SessionDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Type ids are not in display order; getItemViewType maps positions onto them, e.g.
         * position 0 gets VH_DATE (6) and position 1 gets VH_BANNER (0).
         */
        const val VH_BANNER         = 0
        const val VH_QR_CODE        = 3
        const val VH_LIVE_CARD      = 1
        const val VH_EXTERNAL_CONFERENCE = 2
        const val VH_DESCRIPTION    = 4
        const val VH_MATERIAL          = 5
        const val VH_DATE          = 6

        // The number of view items is 7
        const val SIZE = 7
    }

    lateinit var context: Context
    lateinit var activity: Activity
    private lateinit var mDataManager: DataManager
    private lateinit var mClasses: Classes
    private lateinit var mSession: Session
    private lateinit var externalConferanceClickListener: SessionExternalConferenceViewHolder.ClickListener
    private lateinit var liveClickListener: SessionLiveViewHolder.ClickListener
    private lateinit var qrcodeClickListener: BaseQrcodeListener.Classes
    private lateinit var slotItemClickListener: SlotItemAdapter.ClickListener
    private var isFromSchedule : Boolean = false
    private var learningPathType : Int = 0


    override fun getItemCount(): Int {
        return SIZE
    }

    /**
     * Position 6 gets VH_MATERIAL; a position outside 0..6 would fall back to the banner, but
     * getItemCount never yields one.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VH_DATE
            1 -> VH_BANNER
            2 -> VH_LIVE_CARD
            3 -> VH_EXTERNAL_CONFERENCE
            4 -> VH_QR_CODE
            5 -> VH_DESCRIPTION
            6 -> VH_MATERIAL
            else -> VH_BANNER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // Only the description row receives data here; the other holders get theirs through from()
        // in onCreateViewHolder, and this method touches them only for the margin below.
        if (holder is GeneralViewHolder) {
            holder.bind(mSession.desc)
        }
        // When the session has no material, give the last item a bottom margin of the action bar height
        if ((i == SessionDetailAdapter.VH_DATE) &&
            mSession.material_data2!!.session_all.isNullOrEmpty() && mSession.material_data2!!.session_list.isNullOrEmpty()) {
            // i is the adapter position, so comparing it with VH_DATE (6) matches position 6, the
            // material row at the end. Because && short-circuits, the !! on material_data2 runs
            // only for that position and throws NullPointerException there if it is null. The cast
            // relies on RecyclerView giving its children RecyclerView.LayoutParams.
            MarginUtils.setViewMargins(context, holder.itemView.layoutParams as RecyclerView.LayoutParams, 0, 0, 0, MarginUtils.getActionBarSize(context), holder.itemView)
        }
    }

    /**
     * i here is the view type from getItemViewType, not a position; VH_MATERIAL and any unknown
     * type reach the else branch, which needs slotItemClickListener to be set.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return when (i) {
            // This needs mDataManager and qrcodeClickListener, so setAdapter and
            // setQrCodeClickListener must both have run.
            VH_BANNER           -> SessionBannerViewHolder.from(parent, mDataManager, mClasses, mSession, qrcodeClickListener)
            // The live and external conference rows use the listeners from setClickListener.
            VH_LIVE_CARD        -> SessionLiveViewHolder.from(parent, mClasses, mSession, liveClickListener)
            VH_EXTERNAL_CONFERENCE -> SessionExternalConferenceViewHolder.from(parent, mClasses, mSession, externalConferanceClickListener)
            VH_QR_CODE          -> SessionQrcodeViewHolder.from(parent, mClasses, mSession)
            VH_DESCRIPTION      -> GeneralViewHolder.from(parent, "DESCRIPTION")
            VH_DATE             -> SessionDateViewHolder.from(parent, mClasses, mSession)
            else                -> SessionMaterialViewHolder.from(parent, mDataManager, mClasses, mSession, isFromSchedule, learningPathType, slotItemClickListener)
        }
    }

    /**
     * Stores the data every holder is built from; holders read these values only when created in
     * onCreateViewHolder. The context must be an Activity or the cast throws ClassCastException.
     */
    fun setAdapter(context: Context, mDataManager: DataManager, mClasses: Classes, mSession: Session, isFromSchedule : Boolean, learningPathType : Int) {
        this.context = context
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mClasses = mClasses
        this.mSession = mSession
        this.isFromSchedule = isFromSchedule
        this.learningPathType = learningPathType
    }

    /**
     * Both listeners are required because the live and external conference rows are always
     * created.
     */
    fun setClickListener(externalConferanceClickListener: SessionExternalConferenceViewHolder.ClickListener, liveClickListener: SessionLiveViewHolder.ClickListener) {
        this.externalConferanceClickListener = externalConferanceClickListener
        this.liveClickListener = liveClickListener
    }

    fun setQrCodeClickListener(qrcodeClickListener: BaseQrcodeListener.Classes) {
        this.qrcodeClickListener = qrcodeClickListener
    }

    /**
     * Required for the material row, which is always created at position 6.
     */
    fun setSlotItemClickListener(slotItemClickListener: SlotItemAdapter.ClickListener) {
       this.slotItemClickListener = slotItemClickListener
    }
}
