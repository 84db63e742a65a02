/*
 * Binds inbox entries to rows showing the sender role's avatar and name, a formatted timestamp, an
 * HTML body and an optional image. The activity supplies the list through setAdapter and later
 * passes the same list to addAll to refresh every row.
 */
package com.talsazo.hrd.ui.main.content.minor.inbox

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.model.response.success.inbox.Inbox
import com.talsazo.hrd.databinding.VhInboxItemBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageCircle
import com.talsazo.hrd.util.DateTimeUtils

class InboxAdapter : RecyclerView.Adapter<InboxAdapter.InboxItemViewHolder>() {

    private lateinit var activity: Activity
    private lateinit var context: Context
    /**
     * Set by setAdapter; getItemCount reads it, so setAdapter must run before the adapter is
     * attached.
     */
    private lateinit var mInboxList: ArrayList<Inbox?>

    override fun onBindViewHolder(holder: InboxItemViewHolder, position: Int) {
        holder.bind(mInboxList[position]!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return InboxItemViewHolder(VhInboxItemBinding.inflate(layoutInflater, parent, false))
    }

    /**
     * Swaps in the list and redraws all rows rather than notifying only the changed range.
     */
    fun addAll(mInboxList: ArrayList<Inbox?>) {
        this.mInboxList = mInboxList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mInboxList.size
    }

    fun setAdapter(context: Context, mInboxList: ArrayList<Inbox?>) {
        this.context = context
        // The cast requires the context to be an Activity and throws ClassCastException otherwise.
        activity = context as Activity
        this.mInboxList = mInboxList!!
    }

    class InboxItemViewHolder(val binding: VhInboxItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(mInbox: Inbox) {
            val dateTime = DateTimeUtils.isoDateTimeFormat(mInbox.datetime_create)
            // Holders are recycled, so the avatar and name are cleared first and an entry without
            // a role does not keep the previous entry's values.
            binding.imgRole.setImageDrawable(null)
            binding.tvName.text = ""
            mInbox.role?.let {
                binding.imgRole.setImageCircle(it.image)
                binding.tvName.text = it.name
            }

            binding.tvTime.text = dateTime

            val imageUrl = mInbox.image
            val body = Html.fromHtml(mInbox.body)

            binding.tvBody.text = body

            // The image is cleared when absent for the same recycling reason.
            if (imageUrl != null)  binding.imgInbox.setImageCenterCrop(imageUrl)
            else binding.imgInbox.setImageDrawable(null)
        }
    }
}
