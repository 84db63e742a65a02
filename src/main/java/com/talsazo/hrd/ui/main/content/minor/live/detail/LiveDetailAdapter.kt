/*
 * RecyclerView adapter that shows either one session info row or a list of messenger comments,
 * chosen by the stored type. setAdapterInfo or setAdapterMessenger supplies the data and type.
 * setClickListener must also be called before comment rows are created. addAllLive then replaces
 * the comment list and addAllRerun prepends to it, and getItemCount reports SIZE rather than
 * reading the list.
 */
package com.talsazo.hrd.ui.main.content.minor.live.detail

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Session
import com.talsazo.hrd.data.model.response.success.live.Messenger
import com.talsazo.hrd.ui.main.content.minor.live.viewholder.comment.CommentViewHolder
import com.talsazo.hrd.ui.main.content.minor.live.viewholder.info.InfoViewHolder

class LiveDetailAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mMessenger: ArrayList<Messenger>? = null
    private lateinit var mSession: Session
    lateinit var context: Context
    lateinit var activity: Activity

    private lateinit var mDataManager: DataManager
    /**
     * Starts at 1, so info mode, which never changes it, shows exactly one row bound to mSession.
     */
    var SIZE = 1
    var type = 0
    private lateinit var onCommentClickListener: CommentViewHolder.ClickListener

    fun addAllLive(mMessenger: ArrayList<Messenger>) {
        this.mMessenger = mMessenger
        SIZE = mMessenger.size
        notifyDataSetChanged()
    }

    fun addAllRerun(mMessenger: ArrayList<Messenger>) {
        // Walking backwards and inserting each item at 0 keeps the incoming order: adding [a, b]
        // to [c] gives [b, c], then [a, b, c].
        for (i in mMessenger.size - 1 downTo 0) {
            this.mMessenger?.add(0, mMessenger[i])
            notifyItemInserted(0)
        }
        SIZE = this.mMessenger!!.size
    }

    override fun getItemCount(): Int {
        return SIZE
    }

    override fun getItemViewType(position: Int): Int {
        // Every position gets the same view type, so info and comment rows are never mixed in one
        // list.
        return if (type == LiveDetailFragment.TYPE_INFO) VH_INFO else VH_COMMENT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CommentViewHolder -> {
                holder.bind(mMessenger!![position])
            }
            is InfoViewHolder -> {
                holder.bind(mSession)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VH_INFO) {
            InfoViewHolder.from(parent)
        } else {
            // onCommentClickListener is lateinit, so reading it here throws if setClickListener
            // has not run yet.
            CommentViewHolder.from(parent, onCommentClickListener)
        }
    }

    fun setAdapterInfo(context: Context, mDataManager: DataManager, mSession: Session, type: Int) {
        this.context = context
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mSession = mSession
        this.type = type
    }

    fun setAdapterMessenger(context: Context, mDataManager: DataManager, mMessenger: ArrayList<Messenger>, type: Int) {
        this.context = context
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mMessenger = mMessenger
        this.type = type
        // Sets the count from the list but sends no change notification, unlike addAllLive.
        this.SIZE = mMessenger.size
    }

    fun setClickListener(onCommentClickListener: CommentViewHolder.ClickListener) {
        this.onCommentClickListener = onCommentClickListener
    }

    companion object {
        const val VH_INFO = 0
        const val VH_COMMENT = 1
    }

}
