/*
 * Fills one RecyclerView row with a content provider card, taken either directly or from the
 * provider of a class or course. Each bind stores its source and calls checkViewVisible. That
 * method collapses the row when there is no provider or the provider feature is off in
 * ConfigStore; otherwise it fills the texts and image and attaches click listeners. Labels come
 * from the injected Dictionary. The send-message action, shown only for class or course binds,
 * opens a coordinator chat, and the arrow opens the provider detail screen.
 */
package com.talsazo.hrd.ui.main.contentprovider.viewholder

import android.app.Activity
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.model.ui.CoordinatorsModel
import com.talsazo.commo.model.ui.EnrollmentModel
import com.talsazo.commo.ui.chat.ChatActivity
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.provider.ContentProvider
import com.talsazo.hrd.databinding.VhContentProviderBinding
import com.talsazo.hrd.extension.setImageCircle
import com.talsazo.hrd.helper.SpannableClickable
import com.talsazo.hrd.ui.main.contentprovider.detail.ContentProviderDetailActivity
import com.talsazo.hrd.ui.main.webview.WebviewActivity
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.receiver.ActionType
import app.config.ConfigStore
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Fields persist across rebinds, and each bind replaces only the fields it sets. So
 * bind(ContentProvider) keeps any class or course stored by an earlier bind of this holder.
 */
class ContentProviderViewHolder(val binding: VhContentProviderBinding) : RecyclerView.ViewHolder(binding.root),KoinComponent {
    val pref by inject<ConfigStore>()
    val dict by inject<Dictionary>()
    private var mContentProvider: ContentProvider? = null
    private var mCourse: Course? = null
    private var mClass: Classes? = null
    private var learningPath: LearningPath? = null

    companion object {
        /**
         * Inflates without attaching to the parent, since RecyclerView adds the row itself.
         */
        fun from(parent: ViewGroup): ContentProviderViewHolder {

            return ContentProviderViewHolder(VhContentProviderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    fun bind(mContentProvider: ContentProvider?) {
        this.mContentProvider = mContentProvider
        checkViewVisible()
    }

    fun bind(mClass: Classes) {
        this.mClass = mClass
        this.mContentProvider = mClass.provider
        checkViewVisible()
    }

    fun bind(mCourse: Course) {
        this.mCourse = mCourse
        this.mContentProvider = mCourse.provider
        checkViewVisible()
    }

    /**
     * Collapsing sets the height to 0, so the row keeps its adapter position. For example, a null
     * provider gives height 0 and skips setView and setListener, which leaves earlier content in
     * the collapsed row.
     */
    fun checkViewVisible() {
        if (mContentProvider == null || !pref.isProviderIsEnabled) {
            binding.root.layoutParams.height = 0
        } else {
            binding.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setView()
            setListener()
        }
    }

    fun setLearningPath(mLearningPath: LearningPath) {
        this.learningPath = mLearningPath
    }

    fun setView() {
        mContentProvider?.let { contentProvider ->
            binding.tvContentProvider.text = dict.getDict("provider")
            binding.imgContentProvider.setImageCircle(contentProvider.image)
            binding.tvName.text = contentProvider.name
            binding.tvName.setTextColorExt(pref.globalColorPrimary)
            // A null or empty description hides the text. Otherwise web URLs become links, and
            // their clicks open WebviewActivity, which needs the row's context to be an Activity.
            if (contentProvider.desc.isNullOrEmpty()) {
                binding.tvDesc.visibility = View.GONE
            } else {
                binding.tvDesc.visibility = View.VISIBLE
                binding.tvDesc.text = contentProvider.desc
                binding.tvDesc.autoLinkMask = Linkify.WEB_URLS
                binding.tvDesc.movementMethod = object : SpannableClickable() {
                    override fun onLinkClick(url: String) {
                        WebviewActivity.startActivity(itemView.context as Activity, url)
                    }
                }
            }
            binding.btnViewProfile.visibility = View.GONE
            binding.tvSendMessage.text = dict.getDict("chat_send_message")
            binding.tvSendMessage.setTextColorExt(pref.globalColorPrimary)
            // A null admin list becomes empty, which keeps the send-message text hidden.
            val listAllAdmin = contentProvider.account_id_list ?: emptyList()
            // When both a class and a course are set, the course call runs last, so its visibility
            // and listener win.
            mClass?.let {
                setupSendMessage(it.transaction?.status, listAllAdmin)
            }
            mCourse?.let {
                setupSendMessage(it.transaction?.status, listAllAdmin)
            }
        }
    }

    /**
     * Example: status 0, member [5] and chat enabled give VISIBLE; status null or 1 gives GONE.
     */
    private fun setupSendMessage(status: Int?, member: List<Int>) {
        // Chat is offered only for transaction status 0, with coordinators and chat enabled
        binding.tvSendMessage.visibility = if (status == 0 &&
                member.isNotEmpty() && pref.isEnabledCommoChat)
            View.VISIBLE else View.GONE
        // The listener is set even when the text is GONE. A non-numeric provider id becomes null
        // through toIntOrNull, and each enrollment field prefers the class value and falls back to
        // the course.
        with(binding.tvSendMessage) {
            setOnClickListener {
                val activity = itemView.context as Activity
                ChatActivity.startActivity(
                    activity,
                    MessageGroupType.Coordinators.value,
                    false,
                    CoordinatorsModel(
                        mContentProvider?.id?.toIntOrNull(),
                        ActionType.ContentProvider,
                        mContentProvider?.name,
                        mContentProvider?.image,
                        mContentProvider?.image,
                        EnrollmentModel(
                            mClass?.id ?: mCourse?.id,
                            mClass?.content_type?.external_code
                                ?: mCourse?.content_type?.external_code,
                            mClass?.name ?: mCourse?.name,
                            mClass?.image ?: mCourse?.image,
                            mClass?.provider?.name ?: mCourse?.provider?.name,
                        )
                    ),
                    ActionType.Normal, ActionType.ContentProvider
                )
            }
        }

    }

    /**
     * Needs a provider whose id is a numeric string, since !! and toInt throw on a null or
     * non-numeric id, unlike the toIntOrNull used for chat.
     */
    fun setListener() {
        binding.btnArrowRight.setOnClickListener {
            val activity = (itemView.context as Activity)
            ContentProviderDetailActivity.startActivity(activity, mContentProvider!!.id!!.toInt())
        }
    }


}
