/*
 * Binds one pinned discussion post into a RecyclerView row. It shows the author, role, relative
 * date, like count and HTML body in a WebView, with a nested reply list fed by ReplyAdapter.
 * bind() must run before any click handler fires, because every handler reads mDiscussion. It then
 * sets up, in order, the reply editor, the "see previous replies" strip, the reply list and the
 * listeners. User actions are not applied locally; they are forwarded with the post id to
 * DiscussionAdapter.PostListener, while EditorViewHolder.ClickListener opens the weblink dialog,
 * which calls back into onSubmitDialogWeblinkClicked.
 */
package com.talsazo.hrd.ui.main.content.minor.discussion.viewholder

import dictionary.Dictionary
import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.custom.dialog.custom.DialogDiscussionWeblinkCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.discussion.Discussion
import com.talsazo.hrd.databinding.VhDiscussionPostPinnedBinding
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
import logging2.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Implements the weblink dialog and ReplyAdapter callbacks so the dialog and the reply rows report
 * back into this holder, and is a KoinComponent so the fields below can use inject().
 */
class PinnedViewHolder(
    private val binding: VhDiscussionPostPinnedBinding,
    private val postListener: DiscussionAdapter.PostListener,
    private val clickListener: EditorViewHolder.ClickListener
) : RecyclerView.ViewHolder(binding.root), DialogDiscussionWeblinkCustom.ClickListener, ReplyAdapter.ClickListener,
    KoinComponent {

    companion object {
        /**
         * Inflates with attachToParent false because RecyclerView attaches item views itself, and
         * uses the parent's context so theme attributes resolve.
         */
        fun from(
            parent: ViewGroup,
            postListener: DiscussionAdapter.PostListener,
            clickListener: EditorViewHolder.ClickListener
        ): PinnedViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhDiscussionPostPinnedBinding.inflate(layoutInflater, parent, false)
            return PinnedViewHolder(binding, postListener, clickListener)
        }
    }

    /**
     * Resolved lazily by Koin on first access, so Koin must be started before bind runs.
     */
    private val dataManager: DataManager by inject()
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    private lateinit var adapter: ReplyAdapter

    /**
     * Precondition: the row's context must be an Activity, otherwise this cast throws
     * ClassCastException when the holder is constructed.
     */
    val activity: Activity = itemView.context as Activity
    /**
     * Toolbar formatting state for the post editor. It is written by the style buttons and by the
     * decoration-change callback, and read by setColorButton to repaint the buttons.
     */
    private var isBullet = false
    private var isNumber = false
    private var isItalic = false
    private var isBold = false
    private var isUnderline = false
    private var isWeblink = false
    private var isPostReply = false

    // whether the reply editor is shown, toggled by the reply button
    private var isShowReplyEditor: Boolean = false

    /**
     * Replaced on every bind; the click handlers read this field, so they always act on the most
     * recently bound post.
     */
    private lateinit var mDiscussion: Discussion
    private var text: String = ""
    private var textReply: String = ""

    // ----------------- Bind Data ---------------

    fun bind(mDiscussion: Discussion) {
        // A recycled holder keeps the reply editor open only when rebound to the same post id. For
        // example, id 5 rebound as 5 keeps the state, but 5 rebound as 8 closes it. The
        // isInitialized check avoids reading the field before the first bind.
        if (!this::mDiscussion.isInitialized || this.mDiscussion.id != mDiscussion.id) isShowReplyEditor = false
        this.mDiscussion = mDiscussion

        // set color
        binding.layoutCommentPinned.setColorStrokeGradientDrawableExt(1,pref.getGlobalColorPrimary(),null ,ColorsUtils.getFadeColor(pref.getGlobalColorPrimary(),10))
        binding.btnPin.setImageTintListExt(pref.getGlobalColorPrimary())

        // set image view
        binding.imgProfile.setImageProfile(mDiscussion.author!!.image)
        binding.layoutReplyEditor.imgProfileReply.setImageProfile(dataManager.getImageProfile())
        binding.layoutSeeReply.setColorStrokeGradientDrawableExt(1,"#AFB1B4",2131100485)


        // Everything is reset to grey first and only the like views are recoloured afterwards,
        // because a recycled holder could otherwise keep the primary tint of a previously liked
        // post.
        binding.tvBody.setBackgroundColor(Color.TRANSPARENT)
        binding.tvSeeReply.setTextColorExt("#8F9295")
        binding.iconDown.setImageTintListExt("#8F9295")
        binding.tvLike.setTextColorExt("#8F9295")
        binding.tvReply.setTextColorExt("#8F9295")
        binding.iconLike.setImageTintListExt("#8F9295")
        binding.tvDate.setTextColorExt("#8F9295")
        if (mDiscussion.is_liked) {
            binding.tvLike.setTextColorExt(pref.getGlobalColorPrimary())
            binding.iconLike.setImageTintListExt(pref.getGlobalColorPrimary())
        }

        // set text view
        binding.tvReply.text = dict.getDict("reply")
        // Any role other than exactly "User" is appended in brackets; for example, role "Admin"
        // renders as "name [Admin]".
        if (mDiscussion.author_role != "User") {
            binding.tvName.text = String.format("%s [%s]", mDiscussion.author.name, mDiscussion.author_role)
        } else {
            binding.tvName.text = mDiscussion.author.name
        }

        binding.tvBody.setWebviewOpenBrowser()
        // JavaScript is turned off before loading. The body HTML is placed directly after a style
        // block that loads a bundled asset font and fixes the font size at 13px.
        binding.tvBody?.settings?.javaScriptEnabled = false
        binding.tvBody.isLongClickable = true
        binding.tvBody.loadDataWithBaseURL(
            "",
            "<style type=\"text/css\">@font-face {font-family: ibmplexsansmedium;src: url(\"file:///android_asset/IBMPlexSans-Medium.ttf\")} body{font-size:13px !important;font-family:ibmplexsansmedium;}</style>"
                + mDiscussion.body,
            "text/html",
            "UTF-8",
            ""
        )
        // datetime_create is parsed as ISO date-time text and then rendered as a
        // dictionary-localised relative time.
        binding.tvDate.text = DateTimeUtils.getTimeAgo(
            dict,
            DateTimeUtils.isoDateTimeFormat(mDiscussion.datetime_create)
        )

        // like_unit is a choice pattern selected by count_likes, so the wording follows the number
        // of likes.
        binding.tvLike.text = MessageFormatHelper.messageChoice(
            dict.getDict("like_unit"),
            mDiscussion.count_likes
        )
        // edittext
        binding.layoutReplyEditor.edtReply.html = ""
        setEditorReply()
        setShowSeeReply()
        setReplyButton()

        // The adapter must be built before setRecyclerView attaches it; a fresh ReplyAdapter is
        // created on every bind.
        setAdapter()
        setRecyclerView()
        setListener()

        // The post enters edit mode only if it is flagged and no reply in reply_list is flagged;
        // if any reply is flagged, the post body stays in read mode.
        if(mDiscussion.isEditClicked){
            val data = mDiscussion.reply_list.lastOrNull {
                it.isEditClicked
            }
            if(data == null){
                setEditPost()
            }else{
                binding.layoutEdit.visibility = View.GONE
                binding.tvBody.visibility = View.VISIBLE
            }
        }else{
            binding.layoutEdit.visibility = View.GONE
            binding.tvBody.visibility = View.VISIBLE
        }


    }

    //----------- Set on Click Listener ---------
    override fun onReplyButtonClicked() {
        // Called from a reply row; this always opens the post's reply editor, unlike the tvReply
        // tap, which toggles it.
        isShowReplyEditor = true
        setReplyButton()
    }

    override fun onSubmitDialogWeblinkClicked(url: String, textDisplay: String) {
        // The link goes into the post edit editor, not the reply editor.
        binding.edtComment.insertLink(url, textDisplay)
    }

    // ------ Set Adapter --------
    fun setAdapter() {
        // Reply rows receive both the PostListener and this holder, so their reply taps come back
        // through onReplyButtonClicked.
        adapter = ReplyAdapter()
        adapter.setAdapter(itemView.context, dataManager, mDiscussion.reply_list)
        adapter.setCLickListener(postListener, this)
    }

    // --- Set Button click enable -----

    private fun setColorButton() {
        ColorsUtils.setDiscussionColorStyleEditor(
            isBold, isItalic, isUnderline,
            isBullet, isNumber,
            binding.btnBold,
            binding.btnItalic,
            binding.btnUnderline,
            binding.btnBullet,
            binding.btnNumber
        )
    }

    // --- Set Editor Post ----

    fun setButtonPost(htmlString: String, type: String) {
        // Only plain text counts toward the limit, with HTML stripped; for example, "<b>hi</b>"
        // counts 2 and shows "2/4000". A type other than "post" or "reply" changes nothing.
        val text = HtmlUtils.getStringWithoutHtml(htmlString)
        val count = text.length

        if (type == "post") {
            binding.tvLimit.text = String.format("%d/%d", count, 4000)
            ColorsUtils.setDiscussionColorButtonPost(count, 4000, binding.btnPost, dataManager)
        } else if (type == "reply") {
            binding.layoutReplyEditor.tvLimitReply.text = String.format("%d/%d", count, 2000)
            ColorsUtils.setDiscussionColorButtonPost(count, 2000, binding.layoutReplyEditor.btnReplyPost, dataManager)

        }

    }

    fun setEditPost() {
        binding.layoutEdit.visibility = View.VISIBLE
        binding.tvBody.visibility = View.GONE
        setEditor()
    }

    fun setEditor() {
        binding.btnCancel.text = dict.getDict("cancel")
        binding.btnPost.text = dict.getDict("save")

        binding.edtComment.setEditorFontSize(14)
        binding.edtComment.setEditorFontColor(ContextCompat.getColor(itemView.context, R.color.black_style55))
        binding.edtComment.setPadding(12, 8, 12, 8)
        binding.edtComment.setPlaceholder(dict.getDict("reply_discussion"))
        // A null body gives an empty editor and a count of 0.
        binding.edtComment.html = mDiscussion.body ?: ""
        binding.edtComment.focusEditor()

        setButtonPost(mDiscussion.body ?: "", "post")

        // Stops the parent from intercepting touches while the finger is on the editor, so the
        // editor can scroll, and releases it on ACTION_UP. ACTION_MASK strips the pointer-index
        // bits, and returning false lets the editor still handle the event.
        this.binding.edtComment.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
        binding.edtComment.setOnTextChangeListener { text ->
            setButtonPost(text!!, "post")
        }

        // Fires with the styles at the cursor. Bold, italic and underline are cleared and then
        // re-derived from types. Precondition: types must be non-null, or !! throws.
        binding.edtComment.setOnDecorationChangeListener { source, types ->
            Logger.e("type text is : " + source)
            Logger.e("type is : " + types + " ")
            isBold = false
            isItalic = false
            isUnderline = false
            for (types2 in types!!) {
                when (types2.name) {
                    "BOLD" -> isBold = true
                    "ITALIC" -> isItalic = true
                    "UNDERLINE" -> isUnderline = true
                    "UNORDEREDLIST" -> isBullet = true
                    "ORDEREDLIST" -> isNumber = true
                }
            }
            // The list flags are recomputed after the loop: with no list type both are off, with
            // one type only that flag is set, and with both types bullets win. For example, [BOLD,
            // ORDEREDLIST] gives isBold true, isNumber true and isBullet false.
            val data = types.filter { it.name == "UNORDEREDLIST" || it.name == "ORDEREDLIST" }
            when (data.size) {
                0 -> {
                    isBullet = false
                    isNumber = false
                }
                1 -> {
                    isBullet = data[0].name == "UNORDEREDLIST"
                    isNumber = data[0].name == "ORDEREDLIST"
                }
                2 -> {
                    isBullet = true
                    isNumber = false
                }
            }
            setColorButton()
        }

        // style
        binding.btnBold.setOnClickListener {
            binding.edtComment.setBold()
            isBold = !isBold
            setColorButton()
        }

        binding.btnItalic.setOnClickListener {
            binding.edtComment.setItalic()
            isItalic = !isItalic
            setColorButton()
        }
        binding.btnUnderline.setOnClickListener {
            binding.edtComment.setUnderline()
            isUnderline = !isUnderline
            setColorButton()
        }

        // Bullets and numbers are mutually exclusive in the flags: switching bullets on clears
        // numbers, and the number button mirrors this.
        binding.btnBullet.setOnClickListener {
            binding.edtComment.setBullets()
            if (isNumber) {
                isNumber = !isNumber
            }
            isBullet = !isBullet
            setColorButton()
        }
        binding.btnNumber.setOnClickListener {
            binding.edtComment.setNumbers()
            if (isBullet) {
                isBullet = !isBullet
            }
            isNumber = !isNumber
            setColorButton()
        }
        binding.btnWeblink.setOnClickListener {
            clickListener.showDialog(this)
        }

        // Clearing the model flag makes a later rebind open in read mode; the edited text is not
        // sent anywhere.
        binding.btnCancel.setOnClickListener {
            mDiscussion.isEditClicked = false
            binding.layoutEdit.visibility = View.GONE
            binding.tvBody.visibility = View.VISIBLE
            InputMethodUtils.hideSoftKeyboard(itemView.context, binding.edtComment)

        }
        // The emptiness check runs on raw HTML, not stripped text. The view stays in edit mode
        // until the post is rebound.
        binding.btnPost.setOnClickListener {
            val mText = binding.edtComment.html
            if (mText.isNotEmpty()) {
                postListener.onEditButtonClicked(mDiscussion.id, binding.edtComment.html)
            }
        }
    }

    /**
     * Runs on every bind and re-registers the listeners; they read the mDiscussion field at click
     * time.
     */
    fun setEditorReply() {
        binding.layoutReplyEditor.edtReply.setEditorFontSize(12)
        binding.layoutReplyEditor.edtReply.setEditorFontColor(
            ContextCompat.getColor(itemView.context, R.color.black_style55)
        )
        binding.layoutReplyEditor.edtReply.setPadding(12, 8, 12, 8)
        binding.layoutReplyEditor.edtReply.setPlaceholder(dict.getDict("reply_discussion"))
        binding.layoutReplyEditor.btnReplyPost.text = dict.getDict("reply")
        binding.layoutReplyEditor.edtReply.focusEditor()
        binding.layoutReplyEditor.edtReply.requestFocus()

        // The counter starts at "0/2000" because bind has just cleared the reply editor.
        setButtonPost("", "reply")

        this.binding.layoutReplyEditor.edtReply.setOnTextChangeListener { html ->
            setButtonPost(html!!, "reply")
        }

        // The HTML is sent with the post id before the editor is cleared, so the text sent is
        // exactly what was typed.
        binding.layoutReplyEditor.btnReplyPost.setOnClickListener {
            InputMethodUtils.hideSoftKeyboard(itemView.context, binding.layoutReplyEditor.btnReplyPost)
            postListener.onReplyButtonClicked(mDiscussion.id, binding.layoutReplyEditor.edtReply.html)
            binding.layoutReplyEditor.edtReply.html = ""
            isPostReply = true
        }

        // Same scroll-sharing pattern as the post editor, applied only when the touched view is
        // edt_reply.
        binding.layoutReplyEditor.edtReply.setOnTouchListener { view: View, motionEvent: MotionEvent ->
            when (view.id) {
                R.id.edt_reply -> {
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    if (motionEvent.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            false
        }
    }

    /**
     * Showing the editor focuses it; hiding it clears focus and closes the keyboard, so a closed
     * editor does not keep input.
     */
    private fun setReplyButton() {
        if (isShowReplyEditor) {
            binding.layoutReplyEditor.root.visibility = View.VISIBLE
            binding.layoutReplyEditor.edtReply.focusEditor()
            binding.layoutReplyEditor.edtReply.requestFocus()
        } else {
            binding.layoutReplyEditor.root.visibility = View.GONE
            binding.layoutReplyEditor.edtReply.clearFocusEditor()
            binding.layoutReplyEditor.edtReply.clearFocus()
            InputMethodUtils.hideSoftKeyboard(itemView.context, binding.layoutReplyEditor.edtReply)
        }
    }

    private fun setListener() {
        // Toggles the reply editor, whereas onReplyButtonClicked only opens it.
        binding.tvReply.setOnClickListener {
            isShowReplyEditor = !isShowReplyEditor
            setReplyButton()
        }
        // A long press is reported only when the post is both deletable and editable, and
        // returning true consumes it. The WebView needs its own listener below because it receives
        // long presses on the body itself.
        itemView.setOnLongClickListener {
            if (mDiscussion.is_deletable) {
                if (mDiscussion.is_editable) {
                    postListener.onLongClickedPost(mDiscussion.id)
                }
            }
            true
        }

        binding.tvBody.setOnLongClickListener {
            if (mDiscussion.is_deletable) {
                if (mDiscussion.is_editable) {
                    postListener.onLongClickedPost(mDiscussion.id)
                }
            }
            true
        }
        // The like count and tint are not changed here; they update when the row is rebound with
        // new data.
        binding.iconLike.setOnClickListener {
            postListener.onReactionPostClicked(mDiscussion.id)

        }
    }

    /**
     * A new LinearLayoutManager is created on every bind along with the new adapter.
     */
    fun setRecyclerView() {
        binding.rvItem.layoutManager = LinearLayoutManager(itemView.context)
        binding.rvItem.adapter = adapter
    }

    /**
     * The strip is hidden once replies are expanded (isSeeReply). Otherwise it shows only when
     * there are more than 2 replies, giving the count minus 2; for example, 5 replies shows "(3)".
     */
    private fun setShowSeeReply() {
        if (mDiscussion.isSeeReply) {
            binding.layoutSeeReply.visibility = View.GONE
        } else if (mDiscussion.count_replies > 2) {
            binding.layoutSeeReply.visibility = View.VISIBLE
            binding.tvSeeReply.text =
                String.format("%s (%d)", dict.getDict("see_previous_replies"), mDiscussion.count_replies - 2)
            binding.layoutSeeReply.setOnClickListener {
                postListener.onSeeReplyClicked(mDiscussion.id)
            }
        } else binding.layoutSeeReply.visibility = View.GONE
    }

}
