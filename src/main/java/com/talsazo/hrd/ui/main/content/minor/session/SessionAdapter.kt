package com.talsazo.hrd.ui.main.content.minor.session

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.base.BaseQrcodeListener
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.classes.Curriculum
import com.talsazo.hrd.databinding.VhClassesSessionHeaderBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.util.DateTimeUtils

/**
 * A class schedule by date: one row per date, each listing that date's sessions with a
 * [SessionItemAdapter]. setAdapter must run before the list is shown.
 */
class SessionAdapter : RecyclerView.Adapter<SessionAdapter.SessionDateViewHolder>() {

    private lateinit var context: Context
    private lateinit var mDataManager: DataManager
    private lateinit var mDateList: List<Curriculum.DateList>
    private lateinit var mClasses: Classes
    private var qrcodeClickListener: BaseQrcodeListener.Classes? = null
    private var sessionItemClickListener: SessionItemAdapter.ClickListener? = null

    /**
     * type is the caller's list kind (0 enrolled, 1 not yet enrolled); the rows need not tell them
     * apart, since each session row reads the enrolment from the class itself.
     */
    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mDateList: List<Curriculum.DateList>,
        mClasses: Classes,
        type: Int
    ) {
        this.context = context
        this.mDataManager = mDataManager
        this.mDateList = mDateList
        this.mClasses = mClasses
    }

    fun setClickListener(
        qrcodeClickListener: BaseQrcodeListener.Classes?,
        sessionItemClickListener: SessionItemAdapter.ClickListener?
    ) {
        this.qrcodeClickListener = qrcodeClickListener
        this.sessionItemClickListener = sessionItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionDateViewHolder {
        val binding = VhClassesSessionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SessionDateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SessionDateViewHolder, position: Int) {
        holder.bind(mDateList[position])
    }

    override fun getItemCount() = mDateList.size

    inner class SessionDateViewHolder(val binding: VhClassesSessionHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(mDate: Curriculum.DateList) {
            binding.apply {
                // The learner's own QR code is shown once, above the whole schedule.
                layoutQrcode.gone()
                iconQrcode.gone()
                tvQrcode.gone()
                tvDate.text = DateTimeUtils.convertDateFormatToDate3(mDate.date)

                val sessionAdapter = SessionItemAdapter()
                sessionAdapter.setAdapter(context, mDataManager, mDate.session_list ?: emptyList(), mClasses)
                sessionAdapter.setClickListener(qrcodeClickListener, sessionItemClickListener)
                rvItem.layoutManager = LinearLayoutManager(context)
                rvItem.adapter = sessionAdapter
                rvItem.isNestedScrollingEnabled = false
            }
        }
    }
}
