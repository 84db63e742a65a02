/*
 * Holds stateless helpers for the learning-playlist screens: converting between role codes and
 * their dictionary labels, building bulleted text, picking tab and menu keys from a user's
 * playlist groups, opening the right detail screen for a content item, and binding the
 * add-to-playlist button. The role-based helpers all match PlaylistGroup.code against the same
 * four codes ("owner", "admin", "content manager", "recommender") and return plain string keys
 * rather than display text. Display text always comes from DataManager.getDict, which callers pass
 * in. The object keeps no state of its own, so the methods can be called in any order.
 */
package com.talsazo.hrd.util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.content.ContentConfig
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningplaylist.Playlist
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistGroup
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.helper.bold
import com.talsazo.hrd.helper.spannable
import com.talsazo.hrd.helper.underline
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailActivity
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.LearningPathScheduleDetailActivity
import com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailActivity
import com.talsazo.hrd.ui.main.content.main.publiclearning.detail.PublicLearningActivity
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity

object LearningPlaylistUtils {

    /**
     * Maps a role code to its localized label; any unrecognised code, including an empty one, is
     * returned unchanged so callers always get something to show.
     */
    fun getRoleDict(roleCode: String, dataManager: DataManager): String {
        return when (roleCode) {
            "owner" -> {
                dataManager.getDict("playlist_owner")
            }
            "admin" -> {
                dataManager.getDict("playlist_admin")
            }
            "content manager" -> {
                dataManager.getDict("content_manager")
            }
            "recommender" -> {
                dataManager.getDict("recommender")
            }
            else -> roleCode
        }
    }

    /**
     * Inverse of getRoleDict: the branches compare the label against each getDict result in order,
     * so if two keys ever share a label the earlier code wins (owner before admin, and so on);
     * unmatched labels pass through unchanged.
     */
    fun getGroupListFormDict(roleDict: String, dataManager: DataManager): String {
        return when (roleDict) {
            dataManager.getDict("playlist_owner") -> {
                "owner"
            }
            dataManager.getDict("playlist_admin") -> {
                "admin"
            }
            dataManager.getDict("content_manager") -> {
                "content manager"
            }
            dataManager.getDict("recommender") -> {
                "recommender"
            }
            else -> roleDict
        }
    }


    /**
     * Builds a newline-separated bulleted list of what a role may do, one bullet per dictionary
     * entry, with no trailing newline.
     */
    fun getRoleCanDoList(
        roleCode: String,
        context: Context,
        dataManager: DataManager
    ): SpannableStringBuilder {
        // Each entry is a dictionary key, not display text; an unknown role falls through to a
        // single key that is looked up like the others.
        val roleCanDoList = when (roleCode) {
            "owner" -> arrayListOf(
                "ask_to_add_content",
                "accept_decline_recommend",
            )
            "admin" -> arrayListOf(
                "add_content",
                "remove_content",
                "recommend_content",
                "approve_reject_ask_to_add",
                "set_unremovable_content",
                "edit_playlist_info",
                "share_to_collaborate",
                "change_public",
                "delete_playlist",
            )
            "content manager" -> arrayListOf(
                "add_content",
                "remove_content",
                "recommend_content",
                "approve_reject_ask_to_add",
                "edit_playlist_info",
            )
            "recommender" -> arrayListOf(
                "recommend_content",
            )
            else -> arrayListOf("on info.")
        }

        return SpannableStringBuilder().apply {
            // Example: "content manager" has five keys, so the result holds five bullet lines
            // joined by four newlines.
            roleCanDoList.forEachIndexed { index, roleCanDo ->
                SpannableString(dataManager.getDict(roleCanDo)).apply {
                    // From API 28 (P) BulletSpan accepts a gap width, colour and radius, so the
                    // bullet gets the themed colour and radius 8; older devices get only the
                    // 24-pixel gap with default colour and size.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                        // The span end uses a second getDict call, so this assumes getDict returns
                        // the same string for the same key each time; a longer second result would
                        // make setSpan reach past the text.
                        setSpan(
                            BulletSpan(24, ContextCompat.getColor(context, R.color.bullet_color), 8),
                            0,
                            dataManager.getDict(roleCanDo).length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    else
                        setSpan(BulletSpan(24), 0, dataManager.getDict(roleCanDo).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }.also {
                    append(it)
                }
                // Separators go only between items, so the last bullet has no newline after it.
                if (index < roleCanDoList.size-1)
                    append("\n")
            }
        }
    }

    /**
     * Builds the warning text shown before a playlist is made public: an underlined bold heading
     * followed by four bulleted consequences.
     */
    fun getConfirmChangeToPublicSpannable(
        context: Context,
        dataManager: DataManager
    ): SpannableStringBuilder {
        val confirmChangePublicString = arrayListOf(
            "only_creator_can_edit",
            "collaborator_removed",
            "playlist_owner_will_be_only_learner",
            "contents_will_be_removed",
        )

        // The heading is wrapped in newlines on both sides, so it sits on its own line and the
        // first bullet starts on a fresh line without an extra separator.
        return SpannableStringBuilder().apply {
            append(
                spannable {
                    underline(spannable {
                        bold(
                            "\n".plus(
                                dataManager.getDict(
                                    "change_after_confirm"
                                )
                            ).plus("\n")
                        )
                    })
                }
            )
            // Same bullet building as getRoleCanDoList, including the API 28 split and the two
            // getDict calls per key.
            confirmChangePublicString.forEachIndexed { index, roleCanDo ->
                SpannableString(dataManager.getDict(roleCanDo)).apply {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                        setSpan(
                            BulletSpan(24, ContextCompat.getColor(context, R.color.bullet_color), 8),
                            0,
                            dataManager.getDict(roleCanDo).length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    else
                        setSpan(BulletSpan(24), 0, dataManager.getDict(roleCanDo).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }.also {
                    append(it)
                }
                if (index < confirmChangePublicString.size-1)
                    append("\n")
            }
        }
    }

    /**
     * Returns tab keys in display order; "curriculum" is always first and is the only tab when the
     * group list is empty or holds no owner, admin or content manager.
     */
    fun getTabList(
        groupList: ArrayList<PlaylistGroup>
    ): ArrayList<String> {
        val tabList = arrayListOf("curriculum")

        if (groupList.isNotEmpty()) {

            val isOwner = groupList.any {
                it.code == "owner"
            }

            val isAdminOrContentManager = groupList.any {
                it.code == "admin" || it.code == "content manager"
            }

            // Owner is checked before admin and content manager, so an owner who is also an admin
            // gets "recommend" but never "request_approval".
            if (isOwner) {
                // Example: [owner] gives curriculum, recommend, ask_to_add; [owner, admin] gives
                // curriculum, recommend.
                if (groupList.size == 1)
                    tabList.addAll(arrayListOf("recommend", "ask_to_add"))
                else
                    tabList.add("recommend")



                return tabList
            }

            // Reached only without an owner group, for example [content manager] gives curriculum,
            // request_approval.
            if (isAdminOrContentManager) {
                tabList.add("request_approval")
                return tabList
            }
        }

        return tabList
    }

    /**
     * Chooses menu keys for a content item on a user's playlist; a public playlist short-circuits
     * to a single remove option regardless of groups.
     */
    fun getUserContentMenuList(
        groupList: ArrayList<PlaylistGroup>,
        isRemovable: Boolean,
        isPublicPlaylist: Boolean
    ): ArrayList<String> {
        val menuList = arrayListOf<String>()
        if (isPublicPlaylist) {
            menuList.add("remove_from_playlist")
            return menuList
        }

        // Owners who are also admins get the removable marks
        if (groupList.any { it.code == "owner" }) {
            // The return inside this inline forEach leaves getUserContentMenuList itself, so the
            // first admin group found ends the method.
            groupList.forEach {
                if (it.code == "admin") {
                    // Removable content offers making it unremovable and removing it; unremovable
                    // content offers only undoing that mark. Both keep add_to_playlist last.
                    if (isRemovable) {
                        menuList.add("change_to_unremovable")
                        menuList.add("remove_from_playlist")
                    } else
                        menuList.add("cancel_unremovable")
                    menuList.add("add_to_playlist")
                    return menuList
                }
            }
        }

        // Owners who are also content managers may remove removable content
        if (groupList.any { it.code == "owner" }) {
            // Only reached when the owner has no admin group; unremovable content then gets just
            // add_to_playlist.
            groupList.forEach {
                if (it.code == "content manager") {
                    if (isRemovable)
                        menuList.add("remove_from_playlist")
                    menuList.add("add_to_playlist")
                    return menuList
                }
            }
        }

        // Default for every other combination, including an admin or content manager without an
        // owner group.
        menuList.add("add_to_playlist")
        return menuList
    }

    /**
     * Picks menu keys for a dashboard content item; a recommended item always gets only
     * "remove_recommend", whatever the groups.
     */
    fun getDashboardContentMenuList(
        groupList: ArrayList<PlaylistGroup>,
        isRemovable: Boolean,
        isRecommend: Boolean
    ): ArrayList<String> {
        if (isRecommend) {
            return arrayListOf("remove_recommend")
        }

        // Any admin group, at any position in the list, decides the result; the return exits the
        // whole method from inside the forEach.
        groupList.forEach {
            when (it.code) {
                "admin" -> {
                    return if (isRemovable) {
                        arrayListOf(
                            "change_to_unremovable", "remove_from_playlist"
                        )
                    } else
                        arrayListOf("cancel_unremovable")
                }
            }
        }

        // Used when no group is admin, including an empty list.
        return arrayListOf("remove_from_playlist")
    }

    /**
     * Chooses the add-content actions for a playlist; type 1 always allows a direct add regardless
     * of groups.
     */
    fun getAddContentMenuList(
        groupList: ArrayList<PlaylistGroup>,
        playlistType: Int
    ): ArrayList<String> {
        if (playlistType == 1) {
            return arrayListOf("add_content")
        }

        // The three passes give priority owner, then admin or content manager, then recommender;
        // return@also only skips a pass on an empty list, while the returns inside forEach leave
        // the whole method.
        groupList.also { list ->
            if (list.isNullOrEmpty()) return@also
            list.forEach {
                when (it.code) {
                    "owner" -> {
                        // An owner sharing the list with any other group may add directly; a lone
                        // owner can only ask. Example: [owner] gives ask_to_add_content,
                        // [recommender, owner] gives add_content.
                        if (list.size > 1)
                            return arrayListOf("add_content")
                        return arrayListOf("ask_to_add_content")
                    }
                }
            }
        }

        groupList.also { list ->
            if (list.isNullOrEmpty()) return@also
            list.forEach {
                when (it.code) {
                    "admin", "content manager" ->
                        return arrayListOf("add_content", "recommend")
                }
            }
        }


        groupList.also { list ->
            if (list.isNullOrEmpty()) return@also
            list.forEach {
                when (it.code) {
                    "recommender" -> {
                        return arrayListOf("recommend")
                    }
                }
            }
        }

        // No matching group, or an empty list, gives no actions.
        return arrayListOf()
    }

    /**
     * True only when the list has exactly one group and that group is owner; an empty list returns
     * false.
     */
    fun getIsJustOwner(groupList: ArrayList<PlaylistGroup>): Boolean {
        groupList.forEach {
            if (it.code == "owner" && groupList.size == 1)
                return true
        }

        return false
    }

    /**
     * Callback fired by setAddToPlaylistButtonList when the user taps the add button; position
     * identifies the list item and defaults to 0.
     */
    interface AddContentToPlaylist {
        fun onAddToPlaylistClicked(contentTypeId: Int, contentId: Int, position: Int = 0)
    }


    /**
     * Permission is checked first, so a null or false permission yields "no_permission" even when
     * display is also off; null comes back only when both flags are true.
     */
    fun getCardTextPermission(isPermission: Boolean?, isDisplay: Boolean?): String? {
        if (isPermission != true)
            return "no_permission"
        else if (isDisplay != true)
            return "unavailable"
        else
            return null
    }

    /**
     * True only for a type 1 playlist whose creator id equals the user; example: type 1, creator
     * 5, user 5 gives true, while a null type or null creator gives false.
     */
    fun isPublicPlaylistCreator(playlistType: Int?, creatorAccountId: Int?, userId: Int): Boolean {
        return creatorAccountId != null && creatorAccountId == userId && playlistType != null && playlistType == 1
    }

    /**
     * Only type 0 restricts clicks, to owners; a null or any other type is always clickable.
     */
    fun isItemPlaylistClickable(isOwner: Boolean, playlistType: Int?): Boolean {
        return if (playlistType != null && playlistType == 0) {
            isOwner
        } else {
            true
        }
    }


    /**
     * Opens the detail screen for a playlist content item based on its type code; an unmatched
     * code opens nothing.
     */
    fun startLearningPlaylistActivity(
        activity: Activity,
        contentId: Int,
        playlistId: Int,
        playlistContentId: Int,
        contentTypeCode: String,
        isSelectedFromClassProgramInPlaylist: Boolean,
        learningPathType: Int? = null,
        vdoType: Int? = null
    ) {
        when (contentTypeCode) {
            "course.course", "course.coniclex" -> {
                CourseDetailActivity.startActivityInPlaylist(
                    activity,
                    contentId,
                    playlistId,
                    playlistContentId
                )
            }
            "event.event", "event.session" -> {
                // Both event codes open the class screen with "event.event" as the code, so
                // sessions are passed on as events; the class-program flag is used only here.
                ClassesDetailActivity.startActivityInPlaylist(
                    activity,
                    contentId,
                    "event.event",
                    playlistId,
                    playlistContentId,
                    isSelectedFromClassProgramInPlaylist
                )
            }
            "live.live" -> {
                LiveDetailActivity.startActivityInPlaylist(
                    activity,
                    contentId,
                    playlistId,
                    playlistContentId
                )
            }
            "exam.exam" -> {
                ExamDetailActivity.startActivityInPlaylist(
                    activity, contentId, "exam.exam", playlistId, playlistContentId
                )
            }
            "learning_path.learningpath" -> {
                // A missing learning path type is passed as 0.
                LearningPathScheduleDetailActivity.startActivityInPlaylist(
                    activity, contentId, learningPathType ?: 0, playlistId, playlistContentId
                )
            }
            "activity.activity" -> {
                ActivityDetailActivity.startActivityInPlaylist(activity, contentId, playlistId, playlistContentId)
            }
            "survey.survey" -> {
                SurveyDetailActivity.startActivityInPlaylist(
                    activity, contentId, "survey.survey", playlistId, playlistContentId
                )
            }
            in ContentConfig.CONTENT_CODE_GROUP_LEARNING_MATERIAL_WITHOUT_ARTICLE -> {
                LearningMaterialDetailActivity.startActivityInPlaylist(
                    activity, contentId, contentTypeCode, vdoType ?: 1, playlistId, playlistContentId
                )
            }
            "material.article" -> {
                LearningMaterialArticleDetailActivity.startActivityInPlaylist(
                    activity, contentId, playlistId, playlistContentId
                )
            }
            "public_learning.publiclearning" -> {
                PublicLearningActivity.startActivityInPlaylist(
                    activity, contentId, playlistId, playlistContentId
                )
            }
        }
    }

    /**
     * Example: type 1 with owner id 0 shows progress only if followType is in FOLLOWING_TYPE; type
     * 0, or any non-zero owner id, always shows it.
     */
    fun isShowPlaylistProgress(playlistDetail: Playlist, playlistOwnerId: Int): Boolean {
        // Non-zero playlist types without an owner id show progress only when followed
        return if (playlistDetail.playlistType != 0 && playlistOwnerId == 0) {
            ContentConfig.FOLLOWING_TYPE.contains(playlistDetail.followType)
        } else {
            true
        }
    }

    /**
     * Binds an add-to-playlist button that expects child views with ids tvAddNewPlaylistTitle and
     * ivAddIcon.
     */
    fun setAddToPlaylistButtonList(
        mDataManager: DataManager,
        btnAddNewPlaylist: LinearLayout,
        isAdded: Boolean?,
        contentId: Int?,
        contentTypeId: Int?,
        position: Int,
        listener: AddContentToPlaylist?,
        isDisable: Boolean = false
    ) {
        val tvAddNewPlaylistTitle = btnAddNewPlaylist.findViewById<TextViewCustom>(R.id.tvAddNewPlaylistTitle)
        val ivAddIcon = btnAddNewPlaylist.findViewById<ImageView>(R.id.ivAddIcon)
        // With a null content id or type id nothing is changed, so the button keeps its previous
        // visibility and state.
        if (contentId != null && contentTypeId != null) {
            btnAddNewPlaylist.visibility = View.VISIBLE

            // The added look uses the neutral background tint, the "added" label and a tick icon;
            // this branch does not touch the click listener or enabled state.
            if (isAdded == true) {
                btnAddNewPlaylist.setBackgroundTintListExt((R.color.background))

                tvAddNewPlaylistTitle.text = mDataManager.getDict("added")
                ivAddIcon.setImageResource(R.drawable.ic_tick_white_no_border)
            } else {
                // This branch clears any click listener from an earlier binding.
                if (isDisable) {
                    btnAddNewPlaylist.setBackgroundTintListExt(R.color.background)
                    tvAddNewPlaylistTitle.text = mDataManager.getDict("add")
                    ivAddIcon.setImageResource(R.drawable.ic_plus_white)
                    btnAddNewPlaylist.apply {
                        setOnClickListener(null)
                        isEnabled = false
                        isClickable = false
                    }
                } else {
                    // Re-enables the button, since a reused view may have been disabled by an
                    // earlier isDisable binding.
                    btnAddNewPlaylist.isEnabled = true
                    btnAddNewPlaylist.setBackgroundTintListExt(mDataManager.primaryColor)

                    tvAddNewPlaylistTitle.text = mDataManager.getDict("add")
                    ivAddIcon.setImageResource(R.drawable.ic_plus_white)

                    btnAddNewPlaylist.setOnClickListener {
                        // The listener removes itself first, so a second tap cannot add the same
                        // content again.
                        btnAddNewPlaylist.setOnClickListener(null)

                        // The button switches to the added look before the callback runs, without
                        // waiting for the add to succeed.
                        btnAddNewPlaylist.setBackgroundTintListExt((R.color.background))

                        tvAddNewPlaylistTitle.text = mDataManager.getDict("added")
                        ivAddIcon.setImageResource(R.drawable.ic_tick_white_no_border)

                        listener?.onAddToPlaylistClicked(contentTypeId, contentId, position)
                    }
                }
            }
        }
    }

}
