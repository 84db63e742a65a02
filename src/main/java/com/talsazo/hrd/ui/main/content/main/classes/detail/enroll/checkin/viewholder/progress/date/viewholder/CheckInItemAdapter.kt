/*
 * Builds an expandable list for one check-in detail: position 0 is a header summarizing the
 * detail, and each later position is one of its sessions. setAdapter must run before any row is
 * bound, since it sets the context and detail that the holders read. It also parks all sessions in
 * invisibleChildren, so the list starts collapsed with only the header showing. Tapping the header
 * of a grouped detail moves the sessions between invisibleChildren and sessionList and reports the
 * inserted or removed range. Rows are tinted one of two colors depending on whether the start time
 * has passed.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.checkin.viewholder.progress.date.viewholder

import dictionary.Dictionary

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.classes.CheckInPath
import com.talsazo.hrd.data.model.response.success.classes.Session
import com.talsazo.hrd.databinding.VhCheckInItemChildBinding
import com.talsazo.hrd.databinding.VhCheckInItemHeaderBinding
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.util.DateTimeUtils

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class CheckInItemAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var context : Context
    lateinit var activity: Activity
    private lateinit var mCheckIn: CheckInPath.Progress.Detail
     /**
      * Index of this detail in its parent list; the header shows its start date only when this is
      * 0.
      */
     var position: Int = 0
    private var sessionList : ArrayList<Session> = ArrayList()
    /**
     * Sessions hidden while collapsed; when this list is empty, the header's click toggle treats
     * the rows as expanded.
     */
    private var invisibleChildren: ArrayList<Session> = ArrayList()
    var SIZE = 1

    /**
     * One header row plus one row per visible session, e.g. 1 while collapsed and 4 after
     * expanding a detail with three sessions.
     */
    override fun getItemCount(): Int {
        return sessionList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if(position == 0){
            VH_HEADER
        }else{
            VH_CHILD
        }
    }

    /**
     * Child rows read the detail's own session_list at i - 1 to skip the header, e.g. row 3 binds
     * session 2. This matches sessionList because sessions are moved between the two lists in
     * their original order.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when(holder){
            is CheckInItemHeaderViewHolder ->{
                holder.bind(mCheckIn, position)

            }
            is CheckInItemChildViewHolder ->{
                holder.bind(mCheckIn.session_list!![i -1])

            }
        }
    }

    /**
     * The view type i is 0 only for the header (VH_HEADER), so every other type gets a child row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return if(i == 0){
            val binding = VhCheckInItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CheckInItemHeaderViewHolder(binding)
        }else{
            val binding = VhCheckInItemChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CheckInItemChildViewHolder(binding)
        }
    }

    /**
     * context must be an Activity, or the cast throws ClassCastException. A null session_list
     * leaves invisibleChildren empty, so the header treats the list as already expanded.
     */
    fun setAdapter(context: Context ,mCheckIn: CheckInPath.Progress.Detail, position: Int){
        this.context = context
        this.activity = context as Activity
        this.mCheckIn = mCheckIn
        this.position = position
        mCheckIn.session_list?.let { invisibleChildren.addAll(it) }
    }

    companion object{
        const val VH_HEADER = 0
        const val VH_CHILD = 1
    }

    inner class CheckInItemHeaderViewHolder(val binding: VhCheckInItemHeaderBinding)
        : RecyclerView.ViewHolder(binding.root), KoinComponent
    {
        private val dict: Dictionary by lazy {
            get<Dictionary>()
        }

        // The start date appears only for the first detail; INVISIBLE rather than GONE keeps its
        // space in the layout.
        fun bind(mCheckIn: CheckInPath.Progress.Detail, position: Int){
            val dateStart = DateTimeUtils.isoDateTimeFormat(mCheckIn.datetime_start)
            val dateStop = DateTimeUtils.isoDateTimeFormat(mCheckIn.datetime_end)

            if(position == 0){
                binding.tvDateStart.visibility = View.VISIBLE
            }else{
                binding.tvDateStart.visibility = View.INVISIBLE
            }

            // The formatted start date is split on spaces and its first two parts go on separate
            // lines, so that string must hold at least one space or the indexing fails.
            binding.tvDateStart.text = String.format("%s\n%s",
                DateTimeUtils.convertDateFormatToDate(dateStart).split(" ")[0],
                DateTimeUtils.convertDateFormatToDate(dateStart).split(" ")[1])

            if(mCheckIn.is_check_in){
                binding.imgCheckIn.setImageResource(R.drawable.ic_25_done)
            }else{
                binding.imgCheckIn.setImageResource(R.drawable.ic_12_not)
            }

            binding.tvTime.text = String.format("%s - %s",
                DateTimeUtils.convertDateFormatToTime(dateStart),
                DateTimeUtils.convertDateFormatToTime(dateStop))

            // Group 0 shows the detail's name. Any other group shows a count phrase from the
            // sessions dictionary entry, using 0 when session_list is null.
            when (mCheckIn.group) {
               0 -> {
                   binding.tvName.text = mCheckIn.name
               }
                else -> {
                    when(mCheckIn.session_list){
                        null ->{
                            binding.tvName.text = MessageFormatHelper.messageChoice(dict.getDict("sessions"), 0)
                        }
                        else ->{
                            binding.tvName.text = MessageFormatHelper.messageChoice(dict.getDict("sessions"), mCheckIn.session_list!!.size)
                        }
                    }
                }
            }

            // Only grouped details get the expand arrow and click toggle; setting the listener
            // again on rebind replaces the previous one.
            if(mCheckIn.group == 0){
                binding.btnExpand.visibility = View.GONE

            }else{
                binding.btnExpand.visibility = View.VISIBLE
                setListener()
            }
        }

        // Parses dateStart with the pattern yyyy-MM-dd HH:mm:ss in the default time zone, throwing
        // ParseException on a mismatch. The header is tinted theta once the current time is past
        // the start and echo otherwise, including on an exact match.
        @Throws(ParseException::class)
        fun checkTimeCheckIn(dateStart: String){
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val startTime = sdf.parse(dateStart).time
            val date = Date(System.currentTimeMillis())
            val currentTime = date.time
            if(currentTime > startTime){
                setIsTime()

            }else{
                setIsNotTime()
            }
        }

        // Tapping the header expands or collapses the session rows below it.
        fun setListener(){
            binding.root.setOnClickListener {
                // An empty invisibleChildren means the rows are showing, so this branch collapses
                // them, taking each session from the front of sessionList to keep its order.
                if(invisibleChildren.isEmpty()){
                    var count = 0
                    while(sessionList.size > 0){
                        invisibleChildren.add(sessionList.removeAt(0))
                        count++
                    }
                    // Rows start at 1, after the header, so three sessions remove positions 1 to
                    // 3. With no sessions, count is 0 and only the arrow changes.
                    notifyItemRangeRemoved(1, count)

                    binding.btnExpand.setImageResource(R.drawable.ic_24_arrow_down)
                    binding.btnExpand.setColorFilter(ContextCompat.getColor(context, R.color.echo), PorterDuff.Mode.SRC_IN)


                } else{
                    var count = 0
                    invisibleChildren.forEach {
                        sessionList.add(it)
                        count++
                    }
                    // Inserts the sessions back at positions 1 onward, e.g. 1 to 3 for three
                    // sessions. invisibleChildren is then cleared, so the next tap collapses.
                    notifyItemRangeInserted(1,count)

                    binding.btnExpand.setImageResource(R.drawable.ic_24_arrow_up)
                    binding.btnExpand.setColorFilter(ContextCompat.getColor(context, R.color.echo), PorterDuff.Mode.SRC_IN)
                    invisibleChildren.clear()
                }
            }
        }

        private fun setIsNotTime(){
            binding.tvDateStart.setTextColorExt(R.color.echo)
            binding.imgTime.setColorFilter(ContextCompat.getColor(context, R.color.echo), PorterDuff.Mode.SRC_IN)
            binding.tvTime.setTextColorExt(R.color.echo)
            binding.tvName.setTextColorExt(R.color.echo)
        }

        private fun setIsTime(){
            binding.tvDateStart.setTextColorExt(R.color.theta)
            binding.imgTime.setColorFilter(ContextCompat.getColor(context, R.color.theta), PorterDuff.Mode.SRC_IN)
            binding.tvTime.setTextColorExt(R.color.theta)
            binding.tvName.setTextColorExt(R.color.theta)
        }

    }

    inner class CheckInItemChildViewHolder(val binding: VhCheckInItemChildBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(mSession: Session){
            val dateStart = DateTimeUtils.isoDateTimeFormat(mSession.datetime_start)
            val dateStop = DateTimeUtils.isoDateTimeFormat(mSession.datetime_end)

            binding.tvDateChild.text = String.format("%s\n%s",
                DateTimeUtils.convertDateFormatToDate(dateStart).split(" ")[0]
                ,DateTimeUtils.convertDateFormatToDate(dateStart).split(" ")[1])

            binding.tvTimeChild.text = String.format("%s - %s",
                DateTimeUtils.convertDateFormatToTime(dateStart),
                DateTimeUtils.convertDateFormatToTime(dateStop))

            binding.tvNameChild.text = mSession.name

            // Tints the row theta if its start time has passed and echo otherwise; dateStart must
            // match yyyy-MM-dd HH:mm:ss or parse throws ParseException.
            checkTimeCheckIn(dateStart)
        }

        private fun checkTimeCheckIn(dateStart: String){
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val startTime = sdf.parse(dateStart).time
            val date = Date(System.currentTimeMillis())
            val currentTime = date.time
            if(currentTime > startTime){
                setIsTime()

            }else{
                setIsNotTime()
            }
        }

        private fun setIsNotTime(){
            binding.imgTimeChildren.setColorFilter(ContextCompat.getColor(context, R.color.echo),PorterDuff.Mode.SRC_IN)
            binding.tvTimeChild.setTextColorExt(R.color.echo)
            binding.tvNameChild.setTextColorExt(R.color.echo)
        }

        private fun setIsTime(){
            binding.imgTimeChildren.setColorFilter(ContextCompat.getColor(context, R.color.theta),PorterDuff.Mode.SRC_IN)
            binding.tvTimeChild.setTextColorExt(R.color.theta)
            binding.tvNameChild.setTextColorExt(R.color.theta)
        }


    }
}
