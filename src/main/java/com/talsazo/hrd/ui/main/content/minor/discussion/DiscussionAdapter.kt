/*
 * Feeds a RecyclerView for a discussion screen. It shows a filter header, then a post editor, then
 * one row per discussion; an entry with id 0 becomes a progress row, and pinned entries get their
 * own holder. Call setClickListener and setAdapter before any rows are created or bound, because
 * the lateinit listeners, total and ordering are handed to the holders. Edit mode is stored as
 * flags on the shared Discussion objects, and then the whole list is redrawn.
 */
package com.talsazo.hrd.ui.main.content.minor.discussion

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.discussion.Discussion
import com.talsazo.hrd.ui.main.content.minor.discussion.viewholder.EditorViewHolder
import com.talsazo.hrd.ui.main.content.minor.discussion.viewholder.FilterViewHolder
import com.talsazo.hrd.ui.main.content.minor.discussion.viewholder.PinnedViewHolder
import com.talsazo.hrd.ui.main.content.minor.discussion.viewholder.PostViewHolder

class DiscussionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    private lateinit var postListener: PostListener
    private lateinit var clickListener: EditorViewHolder.ClickListener
    lateinit var context: Context
    lateinit var activity: Activity
    private var discussionList = ArrayList<Discussion>()
    private var total = 0
    private lateinit var mDataManager: DataManager
    private var ordering : String = ""

    companion object {
        val VH_FILTER = 0
        val VH_EDITOR = 1
        val VH_ITEM = 2
        val VH_PINNED = 3
        val VH_PROG = 4
    }

    // The first two rows are the filter and the editor, followed by the discussions
    override fun getItemCount() = discussionList.size+2

    /**
     * Positions from 2 upward read discussionList at position-2, so position 5 reads index 3. The
     * id check runs before is_pinned, so a pinned entry with id 0 still shows as progress.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VH_FILTER
            1 -> VH_EDITOR
            else -> {
                when {
                    discussionList[position - 2].id == 0 -> VH_PROG
                    discussionList[position - 2].is_pinned -> VH_PINNED
                    else -> VH_ITEM
                }
            }
        }
    }

    /**
     * The editor and progress holders are not bound here. The filter row shows the total and
     * ordering last given to setAdapter.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        if(holder is FilterViewHolder)
            holder.bind(total, ordering)
        else if(holder is PinnedViewHolder)
            holder.bind(discussionList[position-2])
        else if(holder is PostViewHolder)
            holder.bind(discussionList[position-2])
    }

    /**
     * Any other type, including VH_PROG, falls back to the progress holder. If setClickListener
     * has not been called, reading postListener throws UninitializedPropertyAccessException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when(viewType)
    {
        VH_FILTER -> FilterViewHolder.from(parent, postListener)
        VH_EDITOR -> EditorViewHolder.from(parent, postListener, clickListener)
        VH_PINNED -> PinnedViewHolder.from(parent, postListener, clickListener)
        VH_ITEM -> PostViewHolder.from(parent, postListener, clickListener)
        else -> BaseProgressViewHolder.from(parent)
    }

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException. The
     * list is stored by reference, so later calls that set edit flags change the caller's objects.
     */
    fun setAdapter(context: Context, mDataManager: DataManager, discussionList : ArrayList<Discussion>, total: Int, ordering: String){
        this.context = context
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.discussionList = discussionList
        this.total = total
        this.ordering = ordering
    }

    fun setClickListener(postListener: PostListener, clickListener: EditorViewHolder.ClickListener){
        this.postListener = postListener
        this.clickListener = clickListener
    }

    /**
     * Every discussion whose id equals commentId is flagged for editing, and all others are
     * cleared.
     */
    fun setEditPost(commentId: Int) {
        discussionList.forEach {
            it.isEditClicked = it.id == commentId
        }
        notifyDataSetChanged()
    }

    /**
     * Discussions are flagged as in setEditPost. In every reply list, each reply whose id equals
     * replyId is also flagged.
     */
    fun setEditReply(commentId: Int, replyId: Int){
        discussionList.forEach {
            it.isEditClicked = it.id == commentId
            it.reply_list.forEach { reply ->
                reply.isEditClicked = reply.id == replyId
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Only the list reference is replaced, so total and ordering keep their last values from
     * setAdapter.
     */
    fun updateData(discussionList: ArrayList<Discussion>){
        this.discussionList = discussionList
        notifyDataSetChanged()
    }

    interface PostListener{
        fun onFilterClicked(ordering: String)
        fun onPostButtonClicked(body: String)
        fun onEditButtonClicked(commentId: Int, body: String)
        fun onReplyButtonClicked(commentId: Int, body: String)
        fun onReplyEditButtonClicked(commentId: Int, replyId: Int, body: String)
        fun onReactionPostClicked(commentId: Int)
        fun onReactionReplyClicked(commentId: Int, replyId: Int)
        fun onSeeReplyClicked(commentId: Int)
        fun onLongClickedPost(commentId: Int)
        fun onLongClickedReply(commentId: Int, replyId: Int)
    }
}
