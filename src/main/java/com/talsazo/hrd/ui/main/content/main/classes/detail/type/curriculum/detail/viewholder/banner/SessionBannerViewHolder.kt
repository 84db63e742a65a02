/*
 * Builds one row of a class curriculum list that shows a single session as a banner, with its type
 * label, colors, time range, location, instructors, QR code entry and check-in state. The
 * companion factory inflates the layout and passes in the session, its class and a QR code
 * listener. The constructor then fills every view at once through setView, so the holder only ever
 * shows the session it was created with. Inside setView, later steps override visibility and
 * colors set by earlier ones, so the order of its blocks decides what finally shows.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail.viewholder.banner

import dictionary.Dictionary

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.config.ConfigStore
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseQrcodeListener
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.classes.Session
import com.talsazo.hrd.databinding.ViewBannerSessionBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.EnrollUtils

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SessionBannerViewHolder(
    val context: Context,
    val binding: ViewBannerSessionBinding,
    val mDataManager: DataManager,
    val mClasses: Classes,
    val mSession: Session,
    val qrcodeListener: BaseQrcodeListener.Classes

) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Resolved lazily from Koin on first access, so it is only fetched when setView first reads
     * it.
     */
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    /**
     * Property initializers and init blocks run in the order they are written, so this cast runs
     * before setView. It throws if the parent's context is not an Activity.
     */
    val activity = context as Activity

    /**
     * Binds at construction rather than in a separate bind call, so the adapter must create a new
     * holder for each session it shows.
     */
    init {
        setView()
    }

    companion object {
        /**
         * Inflates without attaching to the parent, because RecyclerView attaches item views
         * itself.
         */
        fun from(
            parent: ViewGroup,
            mDataManager: DataManager,
            mClasses: Classes,
            mSession: Session,
            qrcodeClickListener: BaseQrcodeListener.Classes
        ) =
            SessionBannerViewHolder(
                context = parent.context,
                binding = ViewBannerSessionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                mDataManager = mDataManager,
                mClasses = mClasses,
                mSession = mSession,
                qrcodeListener = qrcodeClickListener
            )
    }

    /**
     * Later blocks deliberately overwrite earlier ones: types 4 and 0 hide views that the
     * location, QR and instructor blocks may have shown, and type 1 finally hides the check-in
     * views.
     */
    fun setView() {
        val startDateTime = DateTimeUtils.isoDateTimeFormat(mSession.datetime_start)
        val endDateTime = DateTimeUtils.isoDateTimeFormat(mSession.datetime_end)
        binding.run {
            when (mSession.type) {
                1 -> {
                    // INVISIBLE keeps the row's space for type 1 rather than collapsing it.
                    layoutLocation.visibility = View.INVISIBLE
                }
                else -> {
                    layoutLocation.visibility = View.VISIBLE
                    tvLocation.setTextColorExt(R.color.cPrimary)
                    iconLocation.setImageTintListResExt(R.color.cPrimary)
                    // Null parts become empty strings, so a null room with location "Hall" shows
                    // ", Hall".
                    tvLocation.text =
                        String.format("%s, %s", mSession.room ?: "", mSession.location ?: "")
                }
            }

            // Needs both a non-expired enrollment and the session flag; types 4 and 0 hide this
            // again further down.
            if (EnrollUtils.isEnrolledWithoutExpired(mClasses.transaction) && mSession.is_display_qr_code == true) {
                layoutQrcode.visibility = View.VISIBLE
            } else {
                layoutQrcode.visibility = View.GONE
            }

            // A non-null but empty list still shows tvInstructor, with empty text.
            if (mSession.instructor_list != null && mDataManager.getInstructorIsEnabled()) {
                tvInstructor.visibility = View.VISIBLE
                var instName = ""
                // Joins names with ", ", so names "A", null, "B" give "A, , B".
                mSession.instructor_list!!.mapIndexed { index, inst ->
                    if (index == 0) instName = inst.name ?: ""
                    else {
                        val conName = inst.name ?: ""
                        instName += String.format(", %s", conName)
                    }
                }

                tvInstructor.text = instName

            } else {
                tvInstructor.visibility = View.GONE
            }


            when (mSession.type) {
                1 -> {
                    // A type 1 session with live status 5 is labeled with the "rerun" key instead
                    // of its type_display.
                    if (mSession.live?.status == 5) {
                        tvType.text = dict.getDict("rerun")
                    } else {
                        // Throws if type_display is null.
                        tvType.text = dict.getDict(mSession.type_display!!)
                    }

                }
                // Type 5 uses a fixed key and never reads type_display.
                5 -> {
                    tvType.text = dict.getDict("external_conference")
                }
                else -> tvType.text = dict.getDict(mSession.type_display!!)
            }

            when (mSession.type) {
                1 -> {
                    layoutItem.setBackgroundColorExt(R.color.cItemLive)
                    val live = mSession.live
                    // A null live object matches none of these status checks and falls through to
                    // showing the live logo.
                    if (live?.status == 1 || live?.status == 2) {
                        imgType.visibility = View.VISIBLE
                        imgType.setColorFilter(ContextCompat.getColor(activity, R.color.cWhite))
                        imgLiveLogo.visibility = View.GONE
                    } else if (live?.status == 5) {
                        imgType.visibility = View.GONE
                        imgLiveLogo.visibility = View.GONE
                    } else {
                        imgType.visibility = View.GONE
                        imgLiveLogo.visibility = View.VISIBLE
                    }

                }
                2 -> {
                    layoutItem.setBackgroundColorExt(R.color.cItemOnline)
                    imgType.visibility = View.GONE
                }
                3 -> {
                    layoutItem.setBackgroundColorExt(R.color.cItemReplay)
                    imgType.visibility = View.GONE
                }
                // This branch restyles the whole row and overrides the location, QR, instructor
                // and check-in visibility set above, so it must stay after those blocks.
                4, 0 -> {
                    layoutItem.setBackgroundResource(R.drawable.bg_radius_50dp_solid_highlight_20)
                    imgType.visibility = View.GONE
                    tvName.setTextColorExt(2131099691)
                    layoutEtc.visibility = View.VISIBLE
                    tvTime.setBackgroundTintListExt(R.color.cHighlight)
                    tvTime.setTextColorExt(2131099691)
                    layoutType.visibility = View.GONE
                    tvInstructor.visibility = View.GONE
                    viewImageSessionMaterial.layoutMaterialCount.visibility = View.GONE
                    layoutLocation.visibility = View.VISIBLE
                    tvLocation.setTextColorExt(R.color.cHighlight)
                    iconLocation.setImageTintListResExt(R.color.cHighlight)
                    layoutQrcode.visibility = View.GONE
                    layoutCheckin.visibility = View.GONE
                }
                // Type 5 hides the location even though the first type check showed it.
                5 -> {
                    layoutItem.setBackgroundColorExt(R.color.cItemExtConference)
                    imgType.visibility = View.VISIBLE
                    imgType.setImageDrawableExt(R.drawable.ic_video)
                    imgType.setImageTintListResExt(R.color.cPrimary)
                    layoutLocation.visibility = View.GONE
                }
            }
            // Each ISO timestamp is parsed and then reduced to a time of day, giving text in the
            // form "start - end".
            val fullSessionTime = String.format("%s - %s" ,
                DateTimeUtils.convertDateFormatToTime(startDateTime),
                DateTimeUtils.convertDateFormatToTime(endDateTime),
            )
            tvTime.text = fullSessionTime
            tvName.text = mSession.name
            // Always hidden, whatever the session type.
            viewImageSessionMaterial.layoutMaterialCount.visibility = View.GONE

            // Only checks enrollment, not expiry, unlike the QR code check above.
            if (EnrollUtils.isEnrolled(mClasses.transaction)) {
                when {
                    // Check-in and check-out are both shown for these session types
                    (mClasses.check_in_type == 1 && (mSession.type == 5 || mSession.type == 3)) || mSession.type == 1 -> {
                        layoutCheckin.visibility = View.VISIBLE
                        // Only the check-out view is restricted here; type 1 still gets its
                        // check-in text and colors set.
                        if (mSession.type != 1) {
                            layoutCheckout.visibility = View.VISIBLE
                        }
                        tvCheckIn.text = dict.getDict("check_in")
                        tvCheckout.text = dict.getDict("checkout")
                        // The two flags decide the colors: "#00DB85" marks a step that is done and
                        // "#DDDDDD" one that is not. If session_qr_code is null, every check fails
                        // and both steps get "#DDDDDD".
                        if (mSession.session_qr_code?.is_check_in == true && mSession.session_qr_code!!.is_check_out == true) {
                            tvCheckIn.setTextColorExt("#00DB85")
                            tvCheckout.setTextColorExt("#00DB85")
                            imgCheckin.setImageTintListExt("#00DB85")
                            imgCheckout.setImageTintListExt("#00DB85")
                        } else if (mSession.session_qr_code?.is_check_in == true) {
                            tvCheckIn.setTextColorExt("#00DB85")
                            tvCheckout.setTextColorExt("#DDDDDD")
                            imgCheckin.setImageTintListExt("#00DB85")
                            imgCheckout.setImageTintListExt("#DDDDDD")
                        } else if (mSession.session_qr_code?.is_check_out == true){
                            tvCheckIn.setTextColorExt("#DDDDDD")
                            tvCheckout.setTextColorExt("#00DB85")
                            imgCheckin.setImageTintListExt("#DDDDDD")
                            imgCheckout.setImageTintListExt("#00DB85")
                        } else {
                            tvCheckIn.setTextColorExt("#DDDDDD")
                            tvCheckout.setTextColorExt("#DDDDDD")
                            imgCheckin.setImageTintListExt("#DDDDDD")
                            imgCheckout.setImageTintListExt("#DDDDDD")
                        }
                    }
                    // Shows only the check-in view. For types 4 and 0 this shows layoutCheckin
                    // again after the type branch hid it. Any other check_in_type leaves both
                    // views as the layout sets them.
                    mClasses.check_in_type == 0 -> {
                        layoutCheckin.visibility = View.VISIBLE
                        if (mSession.session_qr_code?.is_check_in == true) {
                            tvCheckIn.setTextColorExt("#00DB85")
                            imgCheckin.setImageTintListExt("#00DB85")
                        } else {
                            tvCheckIn.setTextColorExt("#DDDDDD")
                            imgCheckin.setImageTintListExt("#DDDDDD")
                        }
                    }
                }
            }
            // Runs last, so type 1 never shows check-in or check-out, even though the branch above
            // filled them in.
            if (mSession.type == 1) {
                layoutCheckin.visibility = View.GONE
                layoutCheckout.visibility = View.GONE
            }


        }

    }


}
