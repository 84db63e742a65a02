/*
 * Binds one discussion post into a list row: the author, an HTML body in a web view, a relative
 * date, a like count and the post's replies through a nested ReplyAdapter. bind resets the reply
 * draft only when the row is reused for a different post id, then rebuilds the editors, the reply
 * list and the listeners from the bound Discussion. Edit mode appears only when the post is
 * flagged isEditClicked and none of its replies is flagged. Two rich-text editors, one for editing
 * the post and one for replying, keep a character counter and formatting flags that colour the
 * toolbar buttons. User actions leave through postListener and clickListener; the web-link dialog
 * reports back through onSubmitDialogWeblinkClicked.
 */
package com.talsazo.hrd.ui.main.content.minor.discussion.viewholder

import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.custom.dialog.custom.DialogDiscussionWeblinkCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.discussion.Discussion
import com.talsazo.hrd.databinding.VhDiscussionPostBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageProfile
import com.talsazo.hrd.extension.setWebviewOpenBrowser
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.content.minor.discussion.DiscussionAdapter
import com.talsazo.hrd.ui.main.content.minor.discussion.ReplyAdapter
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.HtmlUtils
import com.talsazo.hrd.util.InputMethodUtils
import app.config.ConfigStore
import dictionary.Dictionary
import logging2.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Also acts as the listener for its nested ReplyAdapter, so a reply row's reply button opens this
 * post's reply editor, and as the listener for the web-link dialog.
 */
class PostViewHolder(
    private val binding: VhDiscussionPostBinding,
    private val postListener: DiscussionAdapter.PostListener,
    private val clickListener: EditorViewHolder.ClickListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent, ReplyAdapter.ClickListener,
    DialogDiscussionWeblinkCustom.ClickListener {

    companion object {
        fun from(
            parent: ViewGroup,
            postListener: DiscussionAdapter.PostListener,
            clickListener: EditorViewHolder.ClickListener
        ): PostViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToParent is false because RecyclerView attaches the item view itself.
            val binding = VhDiscussionPostBinding.inflate(layoutInflater, parent, false)
            return PostViewHolder(binding, postListener, clickListener)
        }
    }

    private val dict: Dictionary by inject()
    private val dataManager: DataManager by inject()
    private val pref: ConfigStore by inject()
    /**
     * Requires the item view's context to be an Activity; with any other context the cast throws
     * when the holder is created.
     */
    val activity = itemView.context as Activity
    private lateinit var adapter: ReplyAdapter
    /**
     * Set in bind and read by the click listeners when they fire, so a reused holder acts on the
     * post it currently shows.
     */
    private lateinit var mDiscussion: Discussion
    private var text = ""
    private var isShowReplyEditor = false
    private var textReply = ""
    /**
     * These formatting flags mirror the post editor's current styling and are read only by
     * setColorButton.
     */
    private var isBold = false
    private var isItalic = false
    private var isUnderline = false
    private var isBullet = false
    private var isNumber = false
    private var isWeblink = false
    private var isPostReply = false

    /**
     * Passes each flag alongside its button in matching order, so ColorsUtils can colour each
     * button by its own flag.
     */
    private fun setColorButton() {
        binding.apply {
            ColorsUtils.setDiscussionColorStyleEditor(
                isBold,
                isItalic,
                isUnderline,
                isBullet,
                isNumber,
                btnBold,
                btnItalic,
                btnUnderline,
                btnBullet,
                btnNumber
            )
        }
    }

    fun bind(mDiscussion: Discussion) {
        // On the first bind, or when the row now shows a different post id, the reply editor is
        // closed and its draft cleared. Rebinding the same post keeps both the draft and the open
        // state, for example after its like count changes.
        if (!this::mDiscussion.isInitialized || this.mDiscussion.id != mDiscussion.id) {
            isShowReplyEditor = false
            binding.layoutReplyEditor.edtReply.setHtml("")
        }
        this.mDiscussion = mDiscussion
        binding.apply {
            // author must be non-null here; the !! throws otherwise.
            imgProfile.setImageProfile(mDiscussion.author!!.image)
            layoutReplyEditor.imgProfileReply.setImageProfile(dataManager.imageProfile)
            layoutSeeReply.setColorStrokeGradientDrawableExt(1, "#AFB1B4", 2131100485)
            // Every colour is reset to grey before the liked check, so a recycled row never keeps
            // the primary colour of a previously bound liked post.
            tvSeeReply.setTextColorExt("#8F9295")
            iconDown.setImageTintListExt("#8F9295")
            tvLike.setTextColorExt("#8F9295")
            tvReply.setTextColorExt("#8F9295")
            iconLike.setImageTintListExt("#8F9295")
            tvDate.setTextColorExt("#8F9295")

            if (mDiscussion.is_liked) {
                tvLike.setTextColorExt(pref.globalColorPrimary)
                iconLike.setImageTintListExt(pref.globalColorPrimary)
            }

            tvReply.text = dict.getDict("reply")

            // Any role other than "User" is appended in brackets, e.g. role "Admin" gives "name
            // [Admin]". A null author name is formatted as the text "null".
            if (mDiscussion.author_role != "User") {
                tvName.text = String.format("%s [%s]", mDiscussion.author?.name, mDiscussion.author_role)
            } else {
                tvName.text = mDiscussion.author?.name
            }

            tvBody.setWebviewOpenBrowser()
            // Scripts in the post body do not run.
            tvBody?.settings?.javaScriptEnabled = false
            tvBody.isLongClickable = true

            // The style block loads the font from the app's assets and sets the size to 13px; the
            // body HTML is appended unchanged after it.
            val htmlstring =
                "<style type=\"text/css\">@font-face {font-family: ibmplexsansmedium;src: url(\"file:///android_asset/IBMPlexSans-Medium.ttf\")} body{font-size:13px !important;font-family:ibmplexsansmedium;}</style>" + mDiscussion.body
            tvBody.loadDataWithBaseURL("", htmlstring, "text/html", "UTF-8", "")

            // The creation time is parsed from ISO form, then rendered as dictionary-based "time
            // ago" text.
            val datetime = DateTimeUtils.isoDateTimeFormat(mDiscussion.datetime_create)
            tvDate.text = DateTimeUtils.getTimeAgo(dict, datetime)

            // messageChoice chooses the dictionary unit form that matches count_likes.
            tvLike.text = MessageFormatHelper.messageChoice(dict.getDict("like_unit"), mDiscussion.count_likes)
            setEditorReply()
            setShowSeeReply()
            setReplyButton()
            // setAdapter must run before setRecyclerView, which attaches the lateinit adapter
            // field and would throw if it were unset.
            setAdapter()
            setRecyclerView()

            setListener()
            // The reply list is searched backward for a reply in edit mode. If one exists, that
            // edit belongs to the reply's row, so the post body stays read-only. Only a flagged
            // post with no flagged reply opens the post editor.
            if (mDiscussion.isEditClicked) {
                val itemEdit = mDiscussion.reply_list.listIterator(mDiscussion.reply_list.size)
                var prev: Discussion? = null

                // Search the replies from the end for one being edited
                while (itemEdit.hasPrevious()) {
                    val item = itemEdit.previous()
                    if (item.isEditClicked) {
                        prev = item
                        break
                    }
                }
                if (prev == null) {
                    setEditPost()
                } else {
                    layoutEdit.visibility = View.GONE
                    tvBody.visibility = View.VISIBLE
                }
            } else {
                layoutEdit.visibility = View.GONE
                tvBody.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Listeners are replaced on every bind and read mDiscussion when they fire.
     */
    private fun setListener() {
        binding.apply {
            tvReply.setOnClickListener {
                isShowReplyEditor = !isShowReplyEditor
                setReplyButton()
            }

            root.setOnLongClickListener {
                if (mDiscussion.is_deletable && mDiscussion.is_editable)
                    postListener.onLongClickedPost(mDiscussion.id)

                // Returns true in every case, so the long press is consumed even when the post can
                // be neither edited nor deleted.
                true
            }

            // The same check is attached to the body as well, because presses on the web view
            // reach it rather than the row.
            tvBody.setOnLongClickListener {
                if (mDiscussion.is_deletable && mDiscussion.is_editable)
                    postListener.onLongClickedPost(mDiscussion.id)

                true
            }


            iconLike.setOnClickListener { postListener.onReactionPostClicked(mDiscussion.id) }
        }
    }

    /**
     * Showing the editor focuses it for typing. Hiding it clears focus and closes the keyboard, so
     * no keyboard stays open for an editor that is gone.
     */
    private fun setReplyButton() {
        binding.apply {
            if (isShowReplyEditor) {
                layoutReplyEditor.root.visibility = View.VISIBLE
                layoutReplyEditor.edtReply.focusEditor()
                layoutReplyEditor.edtReply.requestFocus()
            } else {
                layoutReplyEditor.root.visibility = View.GONE
                layoutReplyEditor.edtReply.clearFocusEditor()
                layoutReplyEditor.edtReply.clearFocus()
                InputMethodUtils.hideSoftKeyboard(itemView.context, binding.layoutReplyEditor.edtReply)
            }
        }
    }

    /**
     * Already-expanded replies hide the link. Otherwise the link appears only above 2 replies, and
     * its count is the total minus 2, e.g. count_replies 5 shows "(3)".
     */
    private fun setShowSeeReply() {
        binding.apply {
            if (mDiscussion.isSeeReply) {
                layoutSeeReply.visibility = View.GONE
            } else {
                if (mDiscussion.count_replies > 2) {
                    layoutSeeReply.visibility = View.VISIBLE
                    tvSeeReply.text = String.format(
                        "%s (%d)",
                        dict.getDict("see_previous_replies"),
                        mDiscussion.count_replies - 2
                    )
                    layoutSeeReply.setOnClickListener {
                        postListener.onSeeReplyClicked(
                            mDiscussion.id
                        )
                    }
                } else {
                    layoutSeeReply.visibility = View.GONE
                }
            }
        }
    }

    fun setAdapter() {
        // A fresh ReplyAdapter is built on every bind from the current reply_list, with this
        // holder registered as its click listener.
        adapter = ReplyAdapter()
        adapter.setAdapter(
            itemView.context,
            dataManager,
            mDiscussion.reply_list
        )
        adapter.setCLickListener(postListener, this)
    }

    fun setRecyclerView() {
        binding.apply {
            rvItem.layoutManager = LinearLayoutManager(itemView.context)
            rvItem.adapter = adapter
        }
    }

    /**
     * Called when a reply row's reply button is pressed. It opens this post's reply editor instead
     * of a separate one.
     */
    override fun onReplyButtonClicked() {
        isShowReplyEditor = true
        setReplyButton()
    }

    /**
     * Counts the characters of the string returned by HtmlUtils.getStringWithoutHtml and shows
     * them against the limit: 4000 for "post", 2000 for "reply". A 150-character post shows
     * "150/4000". Any other type changes nothing.
     */
    fun setButtonPost(htmlString: String, type: String){
        binding.apply {
            val html = HtmlUtils.getStringWithoutHtml(htmlString)
            if (type == "post"){
                tvLimit.text = String.format("%d/%d", html.length, 4000)
                ColorsUtils.setDiscussionColorButtonPost(html.length,4000, btnPost,dataManager)
            } else if(type == "reply"){
                layoutReplyEditor.tvLimitReply.text = String.format("%d/%d", html.length,2000)
                ColorsUtils.setDiscussionColorButtonPost(html.length,2000,layoutReplyEditor.btnReplyPost,dataManager)
            }
        }
    }

    /**
     * Swaps the read-only web view for the edit layout, then configures the post editor.
     */
    fun setEditPost() {
        binding.apply {
            layoutEdit.visibility = View.VISIBLE
            tvBody.visibility = View.GONE
            setEditor()
        }
    }

    /**
     * Loads the current body into the post editor, using an empty string when it is null, and
     * shows the counter at once. All listeners are reassigned on each call.
     */
    fun setEditor() {
        binding.apply {
            btnCancel.text = dict.getDict("cancel")
            btnPost.text = dict.getDict("save")

            layoutEditor.setColorStrokeGradientDrawableExt(2, "#ECECED")
            edtComment.setEditorFontSize(14)
            edtComment.setEditorFontColor(ContextCompat.getColor(itemView.context, R.color.white))
            edtComment.setPadding(12, 8, 12, 8)
            edtComment.setPlaceholder(dict.getDict("reply_discussion"))
            edtComment.html = mDiscussion.body ?: ""
            edtComment.focusEditor()

            setButtonPost(mDiscussion.body ?: "", "post")
            // While the finger is down, the parent is told not to intercept, so drags scroll the
            // editor rather than the list. ACTION_UP releases that hold. Returning false leaves
            // the event for the editor to handle.
            edtComment.setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                val action = event.action
                // Masking with ACTION_MASK drops the pointer-index bits, so the comparison matches
                // multi-touch events too.
                when (action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                }
                false
            }
            edtComment.setOnTextChangeListener {
                setButtonPost(it, "post")
            }
            edtComment.setOnDecorationChangeListener { text, types ->
                Logger.e("type text is : $text")
                Logger.e("type is : $types ")

                // Only the three inline flags are cleared here; the list flags are settled after
                // the loop from the list entries.
                isBold = false
                isItalic = false
                isUnderline = false

                for (type in types) {
                    when (type.name) {
                        "BOLD" -> {
                            isBold = true
                        }
                        "UNDERLINE" -> {
                            isUnderline = true
                        }
                        "ITALIC" -> {
                            isItalic = true
                        }
                        "ORDEREDLIST" -> {
                            isNumber = true
                        }
                        "UNORDEREDLIST" -> {
                            isBullet = true
                        }
                    }
                }
                // The reported list entries decide the list buttons: none clears both, one selects
                // its own list type, two selects bullet, and any other count keeps the flags set
                // by the loop above.
                val listTypes = types.filter { it.name == "UNORDEREDLIST" || it.name == "ORDEREDLIST" }
                when (listTypes.size) {
                    0 -> {
                        isBullet = false
                        isNumber = false
                    }
                    1 -> {
                        isBullet = listTypes[0].name == "UNORDEREDLIST"
                        isNumber = listTypes[0].name == "ORDEREDLIST"
                    }
                    2 -> {
                        isBullet = true
                        isNumber = false
                    }
                }
                setColorButton()
            }
            // Each style button applies the style in the editor, then flips its own flag. A later
            // decoration callback from the editor overwrites these flags with the reported state.
            btnBold.setOnClickListener {
                edtComment.setBold()
                isBold = !isBold
                setColorButton()
            }

            btnItalic.setOnClickListener {
                edtComment.setItalic()
                isItalic = !isItalic
                setColorButton()
            }

            btnUnderline.setOnClickListener {
                edtComment.setUnderline()
                isUnderline = !isUnderline
                setColorButton()
            }

            // Bullets and numbers exclude each other: pressing bullets clears the number flag
            // before toggling the bullet flag, and the number button does the reverse.
            btnBullet.setOnClickListener {
                edtComment.setBullets()
                if (isNumber) {
                    isNumber = !isNumber
                }
                isBullet = !isBullet

                setColorButton()
            }
            btnNumber.setOnClickListener {
                edtComment.setNumbers()
                if (isBullet) {
                    isBullet = !isBullet
                }
                isNumber = !isNumber
                setColorButton()
            }

            btnWeblink.setOnClickListener {
                // The dialog reports back through onSubmitDialogWeblinkClicked on this holder.
                clickListener.showDialog(this@PostViewHolder)
            }

            btnCancel.setOnClickListener {
                InputMethodUtils.hideSoftKeyboard(itemView.context, binding.edtComment)
                // Clearing the model flag keeps the next bind from reopening edit mode for this
                // post.
                mDiscussion.isEditClicked = false
                layoutEdit.visibility = View.GONE
                tvBody.visibility = View.VISIBLE
            }
            btnPost.setOnClickListener {
                // An empty editor sends nothing. The edit layout stays open after sending; whether
                // it closes is left to the next bind of the model.
                if (edtComment.html.length > 0) {
                    postListener.onEditButtonClicked(
                        mDiscussion.id,
                        edtComment.html
                    )
                }
            }
        }
    }

    /**
     * Prepares the reply editor with a 12px font and starts its counter at "0/2000", since no text
     * has been typed yet.
     */
    fun setEditorReply() {
        binding.apply {
            layoutReplyEditor.apply {
                edtReply.setEditorFontSize(12)
                edtReply.setEditorFontColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.white
                    )
                )
                edtReply.setPadding(12, 8, 12, 8)
                edtReply.setPlaceholder(dict.getDict("reply_discussion"))
                btnReplyPost.text = dataManager.getDict("reply")

                setButtonPost("","reply")
                edtReply.setOnTextChangeListener {
                    setButtonPost(it, "reply")
                }
                btnReplyPost.setOnClickListener {
                    InputMethodUtils.hideSoftKeyboard(itemView.context, btnReplyPost)

                    postListener.onReplyButtonClicked(
                        mDiscussion.id,
                        edtReply.html
                    )
                    // The draft is cleared right after the reply is handed to postListener, so the
                    // same text cannot be sent twice from this editor.
                    edtReply.setHtml("")
                    isPostReply = true
                }
                // Same touch hand-off as the post editor: the list does not scroll while a finger
                // is down inside the reply editor.
                edtReply.setOnTouchListener { v, event ->
                    v.getParent().requestDisallowInterceptTouchEvent(true)
                    val action = event.action
                    when (action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_UP -> v.getParent().requestDisallowInterceptTouchEvent(
                            false
                        )
                    }
                    false
                }
            }
        }
    }

    /**
     * The dialog's link is always inserted into the post editor, never into the reply editor.
     */
    override fun onSubmitDialogWeblinkClicked(url: String, textDisplay: String) {
        binding.apply {
            Logger.e("http :: $url $textDisplay")
            edtComment.insertLink(url, textDisplay)
        }
    }

}
