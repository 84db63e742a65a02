/*
 * Shows one live-session comment in a RecyclerView row: the message text, the author's full name,
 * how long ago it was posted, the profile image, and a delete button. The relative time is
 * localized with a Dictionary injected through Koin. bind fills the views each time the row is
 * reused and re-arms the delete button so a tap reports that row's message id to the
 * ClickListener. Instances are built through from, which inflates the row layout.
 */
package com.talsazo.hrd.ui.main.content.minor.live.viewholder.comment

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.model.response.success.live.Messenger
import com.talsazo.hrd.databinding.VhLiveCommentItemBinding
import com.talsazo.hrd.extension.setImageProfile
import com.talsazo.hrd.util.DateTimeUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CommentViewHolder(
    private val binding: VhLiveCommentItemBinding,
    private val clickListener: ClickListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Resolved lazily from Koin on first use and passed to getTimeAgo so the "time ago" text uses
     * localized words.
     */
    private val dict by inject<Dictionary>()

    private var mMessenger: Messenger? = null

    fun bind(mMessenger: Messenger) {
        this.mMessenger = mMessenger
        this.binding.tvMessage.text = mMessenger.message
        // account must be non-null or the !! throws. First and last name are separated by two
        // spaces.
        this.binding.tvName.text = String.format(
            "%s  %s",
            mMessenger.account!!.first_name,
            mMessenger.account!!.last_name
        )
        this.binding.tvCommentTime.text = DateTimeUtils.getTimeAgo(
            dict,
            DateTimeUtils.isoDateTimeFormat(mMessenger.datetime_create)
        )
        this.binding.imgProfile.setImageProfile(mMessenger.account!!.image)
        // is_delete must be non-null. INVISIBLE rather than GONE keeps the button's space, so rows
        // do not shift width.
        if (mMessenger.is_delete!!) {
            this.binding.btnDelete.visibility = View.VISIBLE
        } else {
            this.binding.btnDelete.visibility = View.INVISIBLE
        }
        // The listener is replaced on every bind, so a recycled holder reports the id of the
        // message it currently shows. id!! is checked only when tapped.
        this.binding.btnDelete.setOnClickListener {
            this.clickListener.onDeleteClicked(mMessenger.id!!)
        }
    }

    interface ClickListener {
        fun onDeleteClicked(messengerId: Int)
    }

    companion object {

        fun from(parent: ViewGroup, clickListener: ClickListener): CommentViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because the RecyclerView attaches item views itself.
            val binding = VhLiveCommentItemBinding.inflate(layoutInflater, parent, false)
            return CommentViewHolder(binding, clickListener)
        }
    }

}
