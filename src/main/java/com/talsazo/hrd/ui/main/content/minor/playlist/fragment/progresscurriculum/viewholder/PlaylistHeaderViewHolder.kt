/*
 * Fills a playlist's header row in a RecyclerView with its image, name, description, last-update
 * date, tags, follow and duplicate counts, and either the creator or the collaborators. The
 * description is cut to three lines with a tappable link. makeTextViewResizable waits for layout,
 * trims the text and appends the link, then addClickablePartTextViewResizable attaches a span.
 * Tapping the span restores the full text from the view's tag and runs the resize again in the
 * opposite mode. Localized strings, colors and the tag display flag come from the Dictionary and
 * DataManager, which Koin injects.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.fragment.progresscurriculum.viewholder

import dictionary.Dictionary
import android.app.Activity
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.talsazo.hrd.data.model.response.success.learningplaylist.CollaborateGroupList
import com.talsazo.hrd.data.model.response.success.learningplaylist.Playlist
import com.talsazo.hrd.databinding.VhPlaylistHeaderBinding
import com.talsazo.hrd.databinding.ViewTagWithCloseIcBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageProfile
import com.talsazo.hrd.helper.ImageStack
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.selecttag.SelectTagActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.collaborator.CollaboratorActivity
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PlaylistHeaderViewHolder(private val binding: VhPlaylistHeaderBinding) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {

    companion object {
        /**
         * Inflates with attachToRoot false, because RecyclerView attaches the item view itself.
         */
        fun from(parent: ViewGroup): PlaylistHeaderViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = VhPlaylistHeaderBinding.inflate(inflater, parent, false)
            return PlaylistHeaderViewHolder(binding)
        }
    }

    private val dict: Dictionary by inject()
    private val dataManager: DataManager by inject()
    /**
     * Shared with the pre-draw listener in bind. Once it is false, later binds of this holder skip
     * the collapse setup. Nothing in this class sets it back to true.
     */
    var isSetSeeMore: Boolean = true

    /**
     * Returns a copy of strSpanned. If spanableText occurs in it, a ClickableSpan covers the first
     * occurrence. Because indexOf finds the first match, a description that already contains the
     * label gets the span there rather than on the appended link. If the label is missing, the
     * text is returned with no span.
     */
    private fun addClickablePartTextViewResizable(
        strSpanned: Spanned,
        tv: TextView,
        maxLine: Int,
        spanableText: String,
        viewMore: Boolean
    ): SpannableStringBuilder {
        val str = strSpanned.toString()
        val ssb = SpannableStringBuilder(strSpanned)
        if (str.contains(spanableText)) {
            ssb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Assigning the same params still requests a new layout, so the global layout
                    // listener that makeTextViewResizable registers next gets a layout pass to
                    // react to.
                    tv.layoutParams = tv.layoutParams
                    // The tag holds the untrimmed text saved on the first resize, so each toggle
                    // starts again from the full description.
                    tv.setText(tv.tag.toString(), TextView.BufferType.SPANNABLE)
                    tv.invalidate()
                    // An expand, with maxLine -1 and no line limit, shows all the text plus
                    // read_less and marks the next tap as a collapse. A collapse goes back to
                    // three lines with read_more.
                    if (viewMore) {
                        makeTextViewResizable(
                            tv, -1, dict.getDict("read_less"), false, true
                        )
                    } else {
                        makeTextViewResizable(
                            tv, 3, dict.getDict("read_more"), true, true
                        )
                    }
                }
            }, str.indexOf(spanableText), str.indexOf(spanableText) + spanableText.length, 0)
        }
        return ssb
    }

    private fun makeTextViewResizable(
        tv: TextView,
        maxLine: Int,
        expandText: String,
        viewMore: Boolean,
        isMoreThanMaxLine: Boolean
    ) {
        // When the text is not longer than the limit, nothing is changed and no link is added.
        if (isMoreThanMaxLine) {
            // Saved only once, so a later call cannot overwrite the original with already-trimmed
            // text.
            if (tv.tag == null) {
                tv.tag = tv.text
            }
            // Pulls the cut point back so the appended label fits on the last kept line. With a
            // 9-character label, endIndex is 4, so a line end of 120 becomes 116. A label of 5
            // characters or fewer gives 0.
            val endIndex =
                if (expandText.length > 5) expandText.length - 5 else 0
            val vto: ViewTreeObserver = tv.viewTreeObserver
            // Once laid out, cut the text to maxLine lines and append the clickable expandText
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first so this runs only once. Otherwise the setText below would
                    // cause another layout and run this again.
                    tv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // If there is no layout yet, it gives up with no retry, since the listener is
                    // already removed.
                    val layout = tv.layout ?: return
                    // Example: maxLine 3 on a five-line text cuts at the end of line index 2,
                    // minus endIndex, clamped to at least 0. A maxLine of -1, used for the
                    // expanded state, takes the end of the last line instead.
                    val lineEnd = if (maxLine > 0 && tv.lineCount >= maxLine) {
                        (layout.getLineEnd(maxLine - 1) - endIndex).coerceAtLeast(0)
                    } else {
                        layout.getLineEnd(layout.lineCount - 1)
                    }
                    // Building a String drops any spans the text had; only the link span is added
                    // back.
                    val text = "${tv.text.subSequence(0, lineEnd)} $expandText"
                    // ClickableSpan gets taps only when the TextView uses a link movement method.
                    tv.movementMethod = LinkMovementMethod.getInstance()
                    tv.setText(
                        addClickablePartTextViewResizable(
                            SpannableString(text),
                            tv,
                            maxLine,
                            expandText,
                            viewMore
                        ),
                        TextView.BufferType.SPANNABLE
                    )
                }
            })
        }
    }

    private fun setCollaborateView(
        collaborateList: List<CollaborateGroupList>?,
        playlistId: Int
    ) {
        // A null or empty list hides the whole collaborators block.
        if (!collaborateList.isNullOrEmpty()) {
            binding.layoutCollaborators.visibility = View.VISIBLE
            binding.layoutCollaborators.setOnClickListener {
                // The cast requires the holder's context to be an Activity; any other context
                // throws ClassCastException.
                CollaboratorActivity.startActivity(itemView.context as Activity, playlistId)
            }
            ImageStack.setImageStackPlaylist(
                binding.imgStack1,
                binding.imgStack2,
                binding.imgStack3,
                binding.imgStack4,
                binding.layoutImageStack4,
                binding.tvAmount,
                collaborateList
            )
            // Passes the list size as the count, so the unit text can vary with the number of
            // collaborators.
            binding.tvCollaboratorsAmount.text = MessageFormatHelper.messageChoice(
                dict.getDict("collaborator_unit"),
                collaborateList.size
            )

        } else {
            binding.layoutCollaborators.visibility = View.GONE
        }
    }

    /**
     * Requires playlist.tagList to be non-null; bind calls this only after checking that. Example:
     * 7 tags show the first 5 plus a see-more chip, while 5 tags show all 5 and no chip.
     */
    private fun setTagLayoutView(playlist: Playlist) {
        var isCanDisplayAmount = false
        val tagList: List<BaseTagType.TagContent> =
            if (playlist.tagList!!.size > 5) {
                isCanDisplayAmount = true
                playlist.tagList!!.subList(0, 5)
            } else {
                playlist.tagList!!
            }
        // Clears chips from an earlier bind so a recycled holder does not pile them up.
        binding.layoutTag.removeAllViews()
        for (item in tagList) {
            val tagView =
                ViewTagWithCloseIcBinding.inflate(LayoutInflater.from(itemView.context))
            tagView.tvTagName.text = item.name
            // Plain tags reuse the close-icon chip layout with the icon hidden.
            tagView.btnClose.visibility = View.GONE
            binding.layoutTag.addView(tagView.root)
        }
        if (isCanDisplayAmount) {
            val tagView =
                ViewTagWithCloseIcBinding.inflate(LayoutInflater.from(itemView.context))
            tagView.tvTagName.text =
                dict.getDict("see_more")
            // The same icon slot is reused as an arrow. The chip is tinted from the notification
            // color.
            tagView.btnClose.setImageResource(R.drawable.ic_arrow_right)
            tagView.viewTag.setBackgroundTintListExt(
                ColorsUtils.getFadeColor(
                    dataManager.getNotificationColor(),
                    10
                )
            )
            tagView.tvTagName.setTextColorExt(dataManager.getNotificationColor())
            tagView.btnClose.setImageTintListExt(dataManager.getNotificationColor())
            tagView.root.setOnClickListener {
                // Passes the full tag list, not the five-item sublist, so the opened screen shows
                // every tag.
                SelectTagActivity.startShowTagActivity(
                    itemView.context as Activity,
                    playlist.tagList
                )
            }
            binding.layoutTag.addView(tagView.root)
        }

    }

    /**
     * Passed as viewMore for the first collapse, so the first tap on the link expands the text.
     */
    val isViewMore: Boolean = true

    /**
     * Sets every header field from one Playlist. For a recycled holder, only the tag layout is
     * cleared before being filled again.
     */
    fun bind(playlist: Playlist) {
        binding.run {
            imgPlaylist.setImageCenterCrop(playlist.image)
            tvPlaylistName.text = playlist.name
            if (playlist.desc.isNullOrEmpty()) {
                // The binding exposes the description view as nullable, so each access is guarded.
                tvDescription?.visibility = View.GONE
            } else {
                tvDescription?.visibility = View.VISIBLE
                tvDescription?.text = playlist.desc
            }
            // Converts the ISO timestamp to a display date before prefixing it with the localized
            // label.
            tvLastUpdate.text = String.format(
                "%s: %s",
                dict.getDict("last_update"),
                DateTimeUtils.convertDateFormateToDateTimeFormat(
                    DateTimeUtils.isoDateTimeFormat(
                        playlist.datetimeLastUpdate
                    )
                )
            )
            // This listener removes itself before its first draw, and isSetSeeMore limits
            // the resize setup to the first pass, once line counts are known. Returning true lets
            // the draw continue.
            tvDescription?.viewTreeObserver?.addOnPreDrawListener(object :
                ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    tvDescription?.viewTreeObserver?.removeOnPreDrawListener(this)
                    tvDescription?.let {
                        val lineCount = tvDescription.lineCount

                        // Only text longer than three lines gets the collapse link; at three lines
                        // or fewer, makeTextViewResizable leaves the text as it is.
                        val isShowSeeMore = lineCount > 0 && lineCount > 3
                        if (isSetSeeMore) {
                            makeTextViewResizable(
                                tvDescription,
                                3,
                                dict.getDict("read_more"),
                                isViewMore,
                                isShowSeeMore
                            )
                            isSetSeeMore = false
                        }
                    }
                    return true
                }
            })

            // Tags appear only when the playlist has some and the DataManager setting allows tag
            // display.
            if (!playlist.tagList.isNullOrEmpty() && dataManager.getTagMaterialIsDisplay()) {
                layoutTag.visibility = View.VISIBLE
                setTagLayoutView(playlist)
            } else {
                layoutTag.visibility = View.GONE
            }

            // When playlistType is 1, the row shows follow and duplicate counts and the creator.
            // Any other type shows the collaborator stack and the unavailable text.
            if (playlist.playlistType == 1) {
                if (playlist.isDuplicable == true || playlist.isFollowable == true) {
                    // Example: 12 followers and 3 duplicators give "12 <follow> • 3 <duplicate>",
                    // using the dictionary words.
                    tvFollowDuplicate.text = String.format(
                        "%s %s \u2022 %s %s",
                        playlist.countFollower,
                        dict.getDict("follow"),
                        playlist.countDuplicator,
                        dict.getDict("duplicate")
                    )
                } else {
                    tvFollowDuplicate.text =
                        dict.getDict("unavailable_for_follow_duplicate")
                }
                // The creator is shown in the collaborators block with a single avatar, and the
                // fourth stack slot is hidden.
                if (playlist.createdBy != null) {
                    binding.layoutCollaborators.visibility = View.VISIBLE
                    binding.layoutImageStack4.visibility = View.GONE
                    binding.imgStack1.visibility = View.VISIBLE
                    imgStack1.setImageProfile(playlist.createdBy?.image)
                    // A null first or last name is formatted as the text "null".
                    tvCollaboratorsAmount.text = String.format(
                        "%s %s",
                        playlist.createdBy?.firstName,
                        playlist.createdBy?.lastName
                    )
                } else {
                    binding.layoutCollaborators.visibility = View.GONE
                }
            } else {
                // setCollaborateView sets this block's visibility itself, hiding it when the group
                // list is null or empty.
                setCollaborateView(playlist.collaborateGroupListList, playlist.id)
                tvFollowDuplicate.text = dict.getDict("unavailable_for_follow_duplicate")
            }
        }
    }
}
