/*
 * Builds the schedule card on a class detail screen: a nested list of curriculum sessions, a QR
 * code button and a change-session link. All setup runs from the constructor through
 * checkViewVisible. That method collapses the card when there are no sessions or when the class
 * has a transaction without content access. Otherwise it fills texts and colours, wires clicks,
 * builds the SessionAdapter and attaches it to the inner list. Session taps come back through
 * onSessionItemClicked, and QR code taps go to the supplied listener.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.viewholder

import dictionary.Dictionary
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.base.BaseQrcodeListener
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.classes.Curriculum
import com.talsazo.hrd.data.model.response.success.classes.Session
import com.talsazo.hrd.databinding.VhInformationRecyclerviewBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.helper.spannable
import com.talsazo.hrd.helper.underline
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail.SessionDetailActivity
import com.talsazo.hrd.ui.main.content.minor.session.SessionAdapter
import com.talsazo.hrd.ui.main.content.minor.session.SessionItemAdapter
import com.talsazo.hrd.ui.main.content.minor.session.enroll.EnrollSessionActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CurriculumViewHolder(private val binding: VhInformationRecyclerviewBinding,
                           private val mClasses: Classes,
                           private val mSessionList: List<Curriculum.DateList>,
                           private val isShowQrcode: Boolean,
                           private val mQrcodeListener: BaseQrcodeListener.Classes,
                           private val type: Int,
                           private val isFromSchedule: Boolean,
                           private val learningPathType: Int,
                           private val learningPathId: Int = 0,
                           private val learningPathSectionId: Int = 0
) : RecyclerView.ViewHolder(binding.root), SessionItemAdapter.ClickListener, KoinComponent {
    /**
     * The cast throws at construction unless the parent's context is an Activity, which every
     * navigation call below relies on.
     */
    val activity = itemView.context as Activity
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()
    private val dataManager: DataManager by inject()
    /**
     * Assigned only in setAdapter, which runs only for a non-empty session list, and
     * setRecyclerView reads it, so setAdapter must run first or the lateinit read throws.
     */
    private lateinit var adapter: SessionAdapter

    init {
        checkViewVisible()
    }

    fun checkViewVisible() {
        if (mSessionList.isEmpty()) {
            // An empty list leaves the card in place with zero height and skips the setup below,
            // so the adapter is never created.
            itemView.rootView.layoutParams.height = 0
        } else {
            // The order matters: setRecyclerView attaches the adapter that setAdapter has just
            // built.
            setView()
            setListener()
            setAdapter()
            setRecyclerView()
        }

        // Hide the whole section when the user has a transaction but no access to the content
        mClasses.let {
            // Only an explicit false hides the card; a null is_access_content or a missing
            // transaction keeps it shown. This check runs after setup, so it also hides a card
            // whose session list is not empty.
            if (it.transaction != null && it.is_access_content == false) {
                itemView.rootView.visibility = View.GONE
                itemView.rootView.layoutParams.height = 0
            }
        }
    }

    override fun onSessionItemClicked(mSession: Session) {
        // The learning path values from the constructor are passed through unchanged, so a holder
        // built without them sends 0 for both ids.
        SessionDetailActivity.startActivity(activity,  mClasses, mSession.id, isFromSchedule, learningPathType, learningPathId, learningPathSectionId)
    }

    fun setAdapter() {
        adapter = SessionAdapter()
        adapter.setAdapter(
            itemView.context,
            dataManager,
            mSessionList,
            mClasses,
            type
        )
        // The adapter gets both the QR code listener and this holder, which is how item taps reach
        // onSessionItemClicked.
        adapter.setClickListener(mQrcodeListener, this)
    }

    fun setListener() {
        binding.run {
            layoutQrcode.setOnClickListener {
                mQrcodeListener.onQrcodeOfMyQrcodeClicked()
            }

            tvChangeSession.setOnClickListener {
                // A missing class name is sent as an empty string. The last argument is true only
                // when learningPathId is non-zero, so the default of 0 gives false.
                EnrollSessionActivity.startActivity(activity, isFromSchedule, learningPathId, learningPathSectionId, mClasses.id, mClasses.name ?: "", true, learningPathId != 0)
            }
        }
    }

    fun setRecyclerView() {
        binding.run {
            rvItem.layoutManager = LinearLayoutManager(itemView.context)
            rvItem.adapter = adapter
            // Disabling nested scrolling lets the outer scrolling container handle scroll gestures
            // instead of the inner list.
            rvItem.isNestedScrollingEnabled = false
        }
    }

    fun setView() {
        binding.run {
            tvTitle.text = dict.getDict("schedule")
            tvChangeSession.text = spannable {
                underline(dict.getDict("change_session"))
            }

            iconQrcode.setImageTintListExt(pref.getGlobalColorPrimary())
            tvQrcode.setTextColorExt(pref.getGlobalColorPrimary())
            // The outline is drawn with a stroke width of 2 in the same primary colour as the icon
            // and text.
            layoutQrcode.setColorStrokeGradientDrawableExt(2, pref.getGlobalColorPrimary())

            if (isShowQrcode) {
                layoutQrcode.visibility = View.VISIBLE
            } else {
                layoutQrcode.visibility = View.GONE
            }
            // This only ever shows the link: a null or false flag leaves tvChangeSession with
            // whatever visibility the layout gives it.
            mClasses.is_allow_reserve?.let { status ->
                if (status == true) tvChangeSession.visibility = View.VISIBLE
            }

            // The see-more button is hidden in every case.
            btnSeeMore.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Inflates against the parent so the root gets layout params, without attaching it; the
         * RecyclerView adds the view itself.
         */
        fun from(parent: ViewGroup,
                 mClasses: Classes,
                 mSessionList: List<Curriculum.DateList>,
                 isShowQrcode: Boolean,
                 mQrcodeListener: BaseQrcodeListener.Classes,
                 type: Int,
                 isFromSchedule: Boolean,
                 learningPathType: Int,
                 learningPathId: Int = 0,
                 learningPathSectionId: Int = 0
        ) : CurriculumViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return CurriculumViewHolder(VhInformationRecyclerviewBinding.inflate(inflater, parent, false),
                mClasses,
                mSessionList,
                isShowQrcode,
                mQrcodeListener,
                type,
                isFromSchedule,
                learningPathType,
                learningPathId ,
                learningPathSectionId
            )
        }
    }
}
