/*
 * Shows a class's sessions as cards in a RecyclerView. Each card is styled by the session's
 * numeric type, its live status and whether the owning class's transaction counts as enrolled.
 * setAdapter must run before the adapter is attached, because it fills the lateinit list, class,
 * data manager and context that getItemCount and bind read. setClickListener is optional; taps on
 * a card and on its QR-code area go to whichever listeners are set. Each holder takes a Dictionary
 * from Koin for the localized labels.
 */
package com.talsazo.hrd.ui.main.content.minor.session

import dictionary.Dictionary
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseQrcodeListener
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.classes.Session
import com.talsazo.hrd.databinding.ViewCardSessionBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.invisible
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.helper.SessionMaterialCount
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.EnrollUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SessionItemAdapter : RecyclerView.Adapter<SessionItemAdapter.SessionItemViewHolder>() {

    /**
     * These three lateinit fields are filled only by setAdapter. Reading any of them earlier
     * throws UninitializedPropertyAccessException, so getItemCount fails if the adapter is
     * attached first.
     */
    private lateinit var mSessionList: List<Session>
    private lateinit var mClasses: Classes
    private lateinit var mDataManager: DataManager
    lateinit var context: Context
    /**
     * This holds the same object as context, cast once so the live-status tinting can use it.
     */
    lateinit var activity: Activity
    /**
     * Both listeners stay null until setClickListener is called. Null listeners make the taps do
     * nothing.
     */
    private var qrcodeClickListener: BaseQrcodeListener.Classes? = null
    private var sessionItemClickListener: ClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionItemViewHolder {
        val binding =
            ViewCardSessionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SessionItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SessionItemViewHolder, position: Int) {
        // Holders that are not recyclable are never reused for another position. This matters
        // because bind only changes some views in each branch (for example, type 5 turns several
        // texts white), so a reused holder could keep another session's styling.
        holder.setIsRecyclable(false)
        holder.bind(mSessionList[position])
    }

    override fun getItemCount() = mSessionList.size

    /**
     * Nothing here notifies the adapter. If this is called after the adapter is attached, the
     * caller must trigger a refresh to show the new list.
     */
    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mSessionList: List<Session>,
        mClasses: Classes
    ) {
        this.context = context
        // Throws ClassCastException when the given context is not an Activity, such as an
        // application context.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mSessionList = mSessionList
        this.mClasses = mClasses
    }

    fun setClickListener(
        qrcodeClickListener: BaseQrcodeListener.Classes?,
        sessionItemClickListener: ClickListener?
    ) {
        this.qrcodeClickListener = qrcodeClickListener
        this.sessionItemClickListener = sessionItemClickListener
    }

    /**
     * This is an inner class so each holder can read the outer adapter's class, data manager,
     * context and listeners.
     */
    inner class SessionItemViewHolder(val binding: ViewCardSessionBinding) :
        RecyclerView.ViewHolder(binding.root), KoinComponent {

        private val pref by inject<ConfigStore>()
        /**
         * Koin resolves this lazily, on the first getDict call in bind.
         */
        private val dict by inject<Dictionary>()

        fun bind(mSession: Session) {

            // Both ends are formatted once here and later turned into the time range text.
            val startDate = DateTimeUtils.isoDateTimeFormat(mSession.datetime_start)
            val endDate = DateTimeUtils.isoDateTimeFormat(mSession.datetime_end)

            binding.apply {
                // Types 1 and 2 never show a location. Other types hide it when location is blank
                // or room is null or empty. invisible keeps the row's space. For example, room
                // "A1" and location "Hall" give "A1, Hall".
                if (mSession.type == 1 || mSession.type == 2 || mSession.location.isNullOrBlank() || mSession.room.isNullOrEmpty()) {
                    layoutLocation.invisible()
                } else {
                    layoutLocation.visible()
                    tvLocation.setTextColorExt(R.color.white)
                    iconLocation.setImageTintListResExt(R.color.white)
                    tvLocation.text =
                        String.format("%s, %s", mSession.room ?: "", mSession.location ?: "")
                }

                // Instructor names are joined with ", ", and a null name adds an empty slot. For
                // example, names [X, null, Y] give "X, , Y". An empty list leaves the text empty
                // but visible.
                if (mSession.instructor_list == null) {
                    tvInstructor.gone()
                } else {
                    tvInstructor.visible()
                    var strInstructor = ""
                    mSession.instructor_list.forEachIndexed { index, instructor ->
                        if (index == 0) {
                            strInstructor = instructor.name ?: ""
                        } else {
                            strInstructor += String.format(", %s", instructor.name ?: "")
                        }
                    }
                    tvInstructor.text = strInstructor
                }

                // Type 5 uses a fixed dictionary key. Every other type uses type_display as the
                // key, and the !! throws if it is null.
                if (mSession.type == 5) {
                    tvType.text = dict.getDict("external_conference")
                } else {
                    tvType.text = dict.getDict(mSession.type_display!!)
                }

                // Styling per session type: 1 is live, 5 is an external conference
                when (mSession.type) {
                    // The default types reset a wide set of views to the light gradient style.
                    // They hide the QR area, type badge, instructor line and material count.
                    0, 4 -> {
                        layoutItem.setBackgroundResource(R.drawable.bg_gradient_default)
                        imgType.gone()
                        tvName.setTextColorExt(R.color.text_default)
                        layoutLocation.visible()
                        tvLocation.setTextColorExt(R.color.text_field_default)
                        iconLocation.setImageTintListResExt(R.color.text_field_default)
                        layoutQrcode.gone()
                        tvTime.setBackgroundTintListExt(R.color.text_field_default)
                        tvTime.setTextColorExt(R.color.text_default)
                        layoutType.gone()
                        tvInstructor.gone()
                        layoutViewImageSession.layoutMaterialCount.gone()
                    }
                    // Type 3 changes only the background and icon. All other views keep what the
                    // earlier steps set.
                    3 -> {
                        layoutItem.setBackgroundColorExt(R.color.amber_1)
                        imgType.gone()
                    }
                    2 -> {
                        layoutItem.setBackgroundColorExt(R.color.blue_10)
                        imgType.gone()
                        layoutCheckin.gone()
                        layoutCheckout.gone()
                    }
                    // For live sessions, live statuses 1 and 2 swap in the access icon with a red
                    // filter. Status 5 hides the icon and relabels the type as a rerun. Any other
                    // status, including a null live object, keeps the broadcast icon with a grey
                    // filter.
                    1 -> {
                        layoutItem.setBackgroundColorExt(R.color.blue_light)
                        imgType.visible()
                        imgType.setImageDrawableExt(R.drawable.ic_status_active_broadcast)
                        imgType.setImageTintListResExt(R.color.white)
                        tvType.text = dict.getDict("live")

                        if (mSession.live?.status == 1 || mSession.live?.status == 2) {
                            imgType.setImageDrawableExt(R.drawable.ic_access)
                            imgType.setColorFilter(ContextCompat.getColor(activity, R.color.red_1))
                        } else if (mSession.live?.status == 5) {
                            imgType.gone()
                            tvType.text = dict.getDict("rerun")
                        } else {
                            imgType.setColorFilter(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.text_field_default
                                )
                            )
                        }
                        layoutCheckin.gone()
                        layoutCheckout.gone()
                    }
                    5 -> {
                        layoutItem.setBackgroundColorExt(R.color.blue_dark)
                        imgType.visible()
                        imgType.setImageDrawableExt(R.drawable.ic_external_conference)
                        imgType.setImageTintListResExt(R.color.white)
                        // The words read white on the dark blue card (the layout's dark words are for the light cards).
                        listOf(tvType, tvName, tvTime, tvInstructor).forEach { it.setTextColorExt(R.color.white) }
                        layoutLocation.invisible()
                        layoutCheckin.gone()
                        layoutCheckout.gone()
                    }
                }

                // The two converted times are joined with " - ". This happens after the type
                // styling, so it applies to every type.
                tvTime.text = String.format(
                    "%s - %s",
                    DateTimeUtils.convertDateFormatToTime(startDate),
                    DateTimeUtils.convertDateFormatToTime(endDate)
                )
                tvName.text = mSession.name

                // The material-count views of the nested card and the session's counts are handed
                // to SessionMaterialCount, which fills the material rows.
                SessionMaterialCount.setMaterialCount(
                    context,
                    mDataManager,
                    layoutViewImageSession.layoutMaterialCount,
                    layoutViewImageSession.imgMaterial1,
                    layoutViewImageSession.tvMaterial1,
                    layoutViewImageSession.layoutMaterial2,
                    layoutViewImageSession.imgMaterial2,
                    layoutViewImageSession.tvMaterial2,
                    layoutViewImageSession.imgAdd,
                    mSession.material_count_list
                )

                // The QR area is shown only when enrollment has not expired and the session flag
                // is true. The !! throws if the flag is null. This block never hides the area;
                // only the type 0/4 branch does.
                if (EnrollUtils.isEnrolledWithoutExpired(mClasses.transaction) &&
                    mSession.is_display_qr_code!!
                ) {
                    layoutQrcode.visible()
                }

                // Check-in and check-out rows appear only for an enrolled class. Check-out is
                // shown only when is_enable_check_out is exactly true, so null counts as disabled.
                if (EnrollUtils.isEnrolled(mClasses.transaction)) {
                    if (mSession.is_enable_check_out == true) {
                        layoutCheckout.visible()
                        tvCheckout.text = dict.getDict("checkout")
                    } else {
                        layoutCheckout.gone()
                    }

                    tvCheckIn.text = dict.getDict("check_in")
                    tvCheckout.text = dict.getDict("checkout")

                    // Done steps are blue. Pending steps use neutral_8 on the default-style cards
                    // (types 0 and 4) and neutral_5 on every other type. The same rule is repeated
                    // for check-out below.
                    if (mSession.is_check_in == true) {
                        tvCheckIn.setTextColorExt(R.color.blue)
                        imgCheckin.setImageTintListResExt(R.color.blue)
                    } else {
                        if (mSession.type == 4 || mSession.type == 0) {
                            tvCheckIn.setTextColorExt(R.color.neutral_8)
                            imgCheckin.setImageTintListResExt(R.color.neutral_8)
                        } else {
                            tvCheckIn.setTextColorExt(R.color.neutral_5)
                            imgCheckin.setImageTintListResExt(R.color.neutral_5)

                        }
                    }

                    if (mSession.is_check_out == true) {
                        tvCheckout.setTextColorExt(R.color.blue)
                        imgCheckout.setImageTintListResExt(R.color.blue)
                    } else {
                        if (mSession.type == 4 || mSession.type == 0) {
                            tvCheckout.setTextColorExt(R.color.neutral_8)
                            imgCheckout.setImageTintListResExt(R.color.neutral_8)
                        } else {
                            tvCheckout.setTextColorExt(R.color.neutral_5)
                            imgCheckout.setImageTintListResExt(R.color.neutral_5)
                        }
                    }
                } else {
                    // Without enrollment both rows are hidden, whatever the type branch set.
                    layoutCheckin.gone()
                    layoutCheckout.gone()
                }

                // The listeners are set again on every bind. Each one captures this session, so a
                // tap reports the session shown on the card.
                layoutQrcode.setOnClickListener {
                    qrcodeClickListener?.onQrcodeOfSessionItemClicked(mSession)
                }

                root.setOnClickListener {
                    sessionItemClickListener?.onSessionItemClicked(mSession)
                }
            }
        }
    }

    /**
     * Receives card taps; the QR-code tap goes to the separate BaseQrcodeListener.Classes
     * listener.
     */
    interface ClickListener {
        fun onSessionItemClicked(mSession: Session)
    }
}
