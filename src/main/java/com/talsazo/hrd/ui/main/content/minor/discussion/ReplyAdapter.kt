/*
 * Shows the replies under a discussion post as a RecyclerView list. Each row has the author, a
 * time-ago date, a like count and an HTML body rendered in a WebView. When a reply's isEditClicked
 * flag is set, the row swaps the body for an inline rich-text editor. Callers must run setAdapter
 * and setCLickListener before the list is shown, because getItemCount and bind read those lateinit
 * fields. Likes, long-presses and saved edits go to DiscussionAdapter.PostListener with the
 * reply's parent id and its own id, while the reply button goes to ClickListener.
 */
package com.talsazo.hrd.ui.main.content.minor.discussion

import dictionary.Dictionary
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.discussion.Discussion
import com.talsazo.hrd.databinding.VhDiscussionReplyBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageProfile
import com.talsazo.hrd.extension.setWebviewOpenBrowser
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.HtmlUtils
import com.talsazo.hrd.util.InputMethodUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Uses one view type only, so every holder the list receives is a LearnerFieldItemViewHolder.
 */
class ReplyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Supplies the dictionary strings, the primary colour for liked replies and the colouring of
     * the save button.
     */
    private lateinit var mDataManager: DataManager

    lateinit var context: Context
    /**
     * Set by casting the context in setAdapter, so a context that is not an Activity throws
     * ClassCastException there.
     */
    lateinit var activity: Activity

    private lateinit var postListener: DiscussionAdapter.PostListener
    private lateinit var clickListener: ClickListener
    /**
     * Holds the caller's list by reference, so the caller's later changes show up after a notify
     * call.
     */
    private lateinit var discussionList: ArrayList<Discussion>

    private var text: String = ""

    override fun getItemCount(): Int {
        return discussionList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds only this holder type.
        val viewHolder: LearnerFieldItemViewHolder = holder as LearnerFieldItemViewHolder
        viewHolder.bind(discussionList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val itemNotesBinding = VhDiscussionReplyBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LearnerFieldItemViewHolder(itemNotesBinding)
    }

    /**
     * Must run before the adapter is attached; otherwise getItemCount throws
     * UninitializedPropertyAccessException.
     */
    fun setAdapter(
        context: Context,
        dataManager: DataManager,
        discussionList: ArrayList<Discussion>
    ) {
        this.context = context
        this.activity = context as Activity
        this.mDataManager = dataManager
        this.discussionList = discussionList
    }

    /**
     * Both listeners are read lazily inside click handlers, so they must be set before the user
     * can tap a row.
     */
    fun setCLickListener(
        postListener: DiscussionAdapter.PostListener,
        clickListener: ClickListener
    ) {
        this.postListener = postListener
        this.clickListener = clickListener
    }

    /**
     * Declared inner so it can reach the adapter's data manager, context and listeners;
     * KoinComponent lets it inject dict.
     */
    inner class LearnerFieldItemViewHolder(
        val binding: VhDiscussionReplyBinding
    ) : RecyclerView.ViewHolder(binding.root), KoinComponent {

        private val dict: Dictionary by inject()
        /**
         * Reassigned on each bind, so the click handlers act on the reply currently shown after
         * the holder is recycled.
         */
        private lateinit var mDiscussion: Discussion

        /**
         * Runs only from bind when the reply is in edit mode, and installs fresh listeners on
         * every call.
         */
        private fun setEditor() {
            binding.btnCancelEdit.text = mDataManager.getDict("cancel")
            binding.btnPostEdit.text = mDataManager.getDict("save")

            binding.layoutEditReply.setColorStrokeGradientDrawableExt(2, "#ECECED")

            binding.edtReplyEdit.setEditorFontSize(14)
            binding.edtReplyEdit.setEditorFontColor(
                ContextCompat.getColor(
                    context,
                    R.color.gray_low
                )
            )
            binding.edtReplyEdit.setPadding(12, 8, 12, 8)
            binding.edtReplyEdit.setPlaceholder(mDataManager.getDict("reply_discussion"))

            // A null or empty body becomes "", so the editor and the counter both start blank.
            val text = if (mDiscussion.body.isNullOrEmpty()) "" else mDiscussion.body
            binding.edtReplyEdit.html = text

            // Focus is requested only once the editor reports its first load; calling it earlier
            // could act on content that is not ready yet.
            binding.edtReplyEdit.setOnInitialLoadListener { loaded ->
                if (loaded) {
                    binding.edtReplyEdit.focusEditor()
                    binding.edtReplyEdit.requestFocus()
                }
            }
            // Sets the counter and the button colour for the initial body before any typing
            // happens.
            setButtonPost(text ?: "")
            binding.edtReplyEdit.setOnTextChangeListener { text ->
                setButtonPost(text)
            }

            // Cancel only swaps the views back and hides the keyboard; it does not clear the
            // reply's isEditClicked flag.
            binding.btnCancelEdit.setOnClickListener {
                binding.edtReplyEdit.clearFocusEditor()
                binding.edtReplyEdit.clearFocus()
                InputMethodUtils.hideSoftKeyboard(context, binding.edtReplyEdit)
                binding.layoutEditReply.isVisible = false
                binding.tvBody.isVisible = true
            }

            // An empty html is ignored. Otherwise the editor is unfocused and the new html is sent
            // with the parent and reply ids; parent must be non-null or !! throws.
            binding.btnPostEdit.setOnClickListener {
                val text = binding.edtReplyEdit.html
                if (text.isNotEmpty()) {
                    binding.edtReplyEdit.clearFocusEditor()
                    binding.edtReplyEdit.clearFocus()
                    InputMethodUtils.hideSoftKeyboard(context, binding.edtReplyEdit)
                    postListener.onReplyEditButtonClicked(
                        mDiscussion.parent!!,
                        mDiscussion.id,
                        binding.edtReplyEdit.html
                    )
                }
            }
            // Keep the parent from intercepting touches while the editor is being used
            binding.edtReplyEdit.setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                // Masking drops the pointer-index bits, so a plain ACTION_UP is matched and the
                // parent may intercept touches again.
                if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
                false
            }
        }

        fun bind(discussion: Discussion) {
            this.mDiscussion = discussion

            // Throws if author is null. The name gets a role suffix unless the role is "User"; for
            // example, role "Admin" gives "name [Admin]".
            binding.imgProfile.setImageProfile(discussion.author!!.image)
            if (discussion.author_role != "User") {
                binding.tvName.text =
                    String.format("%s [%s]", discussion.author!!.name, discussion.author_role)
            } else {
                binding.tvName.text = discussion.author!!.name
            }
            // Resets to gray first, because a recycled holder may still carry the primary colour
            // from an earlier liked reply.
            binding.tvLike.setTextColorExt("#8F9295")
            binding.iconLike.setImageTintListExt("#8F9295")
            binding.tvDate.setTextColorExt("#8F9295")
            binding.tvBody.setBackgroundColorExt("#EFEFF0")
            binding.tvReply.setTextColorExt("#8F9295")
            binding.tvReply.text = mDataManager.getDict("reply")

            if (discussion.is_liked) {
                binding.tvLike.setTextColorExt(mDataManager.getPrimaryColor())
                binding.iconLike.setImageTintListExt(mDataManager.getPrimaryColor())
            }
            binding.tvDate.text =
                DateTimeUtils.getTimeAgo(
                    dict,
                    DateTimeUtils.isoDateTimeFormat(discussion.datetime_create)
                )
            // Selects the plural form of the "like_unit" pattern from count_likes.
            binding.tvLike.text = MessageFormatHelper.messageChoice(
                mDataManager.getDict("like_unit"),
                discussion.count_likes
            )
            binding.tvBody.setWebviewOpenBrowser()
            // JavaScript is off, so the reply HTML renders without running scripts.
            binding.tvBody.settings?.javaScriptEnabled = false
            binding.tvBody.isLongClickable = true
            // Puts a font-face rule and a 12px body size in front of the reply HTML, with an empty
            // base URL and history URL.
            binding.tvBody.loadDataWithBaseURL(
                "",
                "<style type=\"text/css\">@font-face {font-family: ibmplexsansmedium;src: url(\"file:///android_asset/IBMPlexSans-Medium.ttf\")} body{font-size:12px !important;font-family:ibmplexsansmedium;}" +
                        "</style>" + discussion.body,
                "text/html",
                "UTF-8",
                ""
            )

            // The long-press is always consumed, but it reaches the listener only when the reply
            // is both deletable and editable.
            binding.root.setOnLongClickListener {
                if (mDiscussion.is_deletable && mDiscussion.is_editable) {
                    postListener.onLongClickedReply(
                        mDiscussion.parent!!,
                        mDiscussion.id
                    )
                }
                true
            }
            // Repeats the row's handler because the WebView would otherwise take the long-press
            // itself.
            binding.tvBody.setOnLongClickListener {
                if (mDiscussion.is_deletable && mDiscussion.is_editable) {
                    postListener.onLongClickedReply(
                        mDiscussion.parent!!,
                        mDiscussion.id
                    )
                }
                true
            }
            // Resets to read mode first, so a recycled holder does not keep another reply's editor
            // open.
            binding.tvBody.isVisible = true
            binding.layoutEditReply.isVisible = false
            if (mDiscussion.isEditClicked) {
                binding.tvBody.isVisible = false
                binding.layoutEditReply.isVisible = true
                setEditor()
            }
            // Hands only the ids to the listener; the colour changes only when the list is rebound
            // with new is_liked data.
            binding.iconLike.setOnClickListener {
                postListener.onReactionReplyClicked(
                    mDiscussion.parent!!,
                    mDiscussion.id
                )
            }

            binding.tvReply.setOnClickListener {
                clickListener.onReplyButtonClicked()
            }
        }

        /**
         * Counts the characters of the text returned by HtmlUtils.getStringWithoutHtml against
         * 2000; for example, 15 characters shows "15/2000". It then recolours the save button for
         * that length but does not disable it.
         */
        fun setButtonPost(text: String) {
            val textWithoutHtml = HtmlUtils.getStringWithoutHtml(text)
            val limit = 2000
            val textLimit = String.format("%d/%d", textWithoutHtml.length, limit)
            binding.tvLimit.text = textLimit
            ColorsUtils.setDiscussionColorButtonPost(
                textWithoutHtml.length,
                limit,
                binding.btnPostEdit,
                mDataManager
            )
        }
    }

    /**
     * Receives taps on a reply's "reply" label and passes no reply data.
     */
    interface ClickListener {
        fun onReplyButtonClicked()
    }
}
