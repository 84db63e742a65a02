/*
 * Shows up to two instructors for a class or course in a RecyclerView. setAdapter must run before
 * the first bind: it stores the context, data manager and instructor list, and lowers the item
 * count when fewer than two instructors exist. Each view holder fills name, position and photo,
 * tints text with the configured primary color, and chooses between showing the position or a
 * send-message link based on the content's transaction status and whether chat is enabled. Tapping
 * a row goes to the registered ClickListener, and tapping the link opens ChatActivity with the
 * instructor and content details.
 */
package com.talsazo.hrd.ui.main.content.minor.information.viewholder.instructor

import dictionary.Dictionary
import app.config.ConfigStore
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.model.ui.CoordinatorsModel
import com.talsazo.commo.model.ui.EnrollmentModel
import com.talsazo.commo.ui.chat.ChatActivity
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.instructor.Instructor
import com.talsazo.hrd.databinding.VhInstructorHorizontalItemBinding
import com.talsazo.hrd.extension.setImageProfile
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.receiver.ActionType
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class InstructorItemAdapter(private val mClass: Classes? = null, private val mCourse: Course? = null) :
    RecyclerView.Adapter<InstructorItemAdapter.InstructorItemViewHolder>() {

    /**
     * Item count cap; setAdapter only ever lowers it (e.g. 1 instructor gives 1, 5 instructors
     * stay at 2, showing the first two).
     */
    var SIZE = 2

    private var clickListener: ClickListener? = null

    lateinit var context: Context
    lateinit var activity: Activity
    private lateinit var mDataManager: DataManager

    /**
     * Read by onBindViewHolder, so setAdapter must have run before any bind.
     */
    private lateinit var mInstructorList: List<Instructor>

    override fun getItemCount() = SIZE

    override fun onBindViewHolder(holder: InstructorItemViewHolder, position: Int) {
        // position runs from 0 to SIZE - 1, and SIZE never exceeds the list size set in
        // setAdapter, so the index stays in range.
        holder.bind(mInstructorList[position], mClass, mCourse)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstructorItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return InstructorItemViewHolder(VhInstructorHorizontalItemBinding.inflate(layoutInflater, parent, false))
    }

    fun setAdapter(context: Context, mDataManager: DataManager, mInstructorList: List<Instructor>) {
        this.context = context
        // The cast throws ClassCastException unless the given context is an Activity.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mInstructorList = mInstructorList

        if (mInstructorList.size < 2) {
            this.SIZE = mInstructorList.size
        }
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    interface ClickListener {
        fun onInstructorItemClicked(mInstructor: Instructor)
    }

    inner class InstructorItemViewHolder(val binding: VhInstructorHorizontalItemBinding) : RecyclerView.ViewHolder(binding.root), KoinComponent {

        /**
         * Kept per holder so the send-message click listener reads the values from the latest
         * bind.
         */
        private var mInstructor: Instructor? = null
        private var mClass: Classes? = null
        private var mCourse: Course? = null

        private val pref : ConfigStore by inject()
        private val dict : Dictionary by inject()

        fun bind(mInstructor: Instructor, mClass: Classes?, mCourse: Course?) {

            this.mInstructor = mInstructor
            this.mClass = mClass
            this.mCourse = mCourse

            // Set on every bind because recycled holders reuse the same views.
            binding.imgArrowRight.visibility = View.VISIBLE

            binding.imgInstructor.setImageProfile(mInstructor.image)
            binding.tvName.text = mInstructor.name
            binding.tvName.setTextColorExt(pref.globalColorPrimary)
            binding.tvPosition.text = mInstructor.position
            binding.tvPosition.setTextColorExt(pref.globalColorPrimary)
            binding.tvSendMessage.text = dict.getDict("chat_send_message")
            binding.tvSendMessage.setTextColorExt(pref.globalColorPrimary)

            // When both a class and a course are given, setupSendMessage runs twice and the
            // course's status decides the final visibility.
            mClass?.let {
                setupSendMessage(it.transaction?.status, mInstructor.account_id_list.orEmpty())
            }

            mCourse?.let {
                setupSendMessage(it.transaction?.status, mInstructor.account_id_list.orEmpty())
            }

            // Does nothing until setClickListener has been called.
            binding.root.setOnClickListener {
                clickListener?.onInstructorItemClicked(mInstructor)
            }

        }

        /**
         * Chooses visibility for position and send-message: paid status with at least one account
         * id and chat enabled shows only the link; every other case hides the link and shows the
         * position only when its text is non-empty.
         */
        private fun setupSendMessage(status: Int?, accountID : List<Int>) {
            // A transaction status of 0 marks the content as paid
            val isPayment = status?.let { it == 0 } ?: false

            if (isPayment && accountID.isNotEmpty()) {

                if (mDataManager.isEnabledCommoChat()) {
                    binding.tvPosition.visibility = View.GONE
                    binding.tvSendMessage.visibility = View.VISIBLE
                } else {

                    // Avoids leaving an empty position row visible.
                    if (!binding.tvPosition.text.isNullOrEmpty()) {
                        binding.tvPosition.visibility = View.VISIBLE
                    } else {
                        binding.tvPosition.visibility = View.GONE
                    }

                    binding.tvSendMessage.visibility = View.GONE

                }

            } else {

                if (!binding.tvPosition.text.isNullOrEmpty()) {
                    binding.tvPosition.visibility = View.VISIBLE
                } else {
                    binding.tvPosition.visibility = View.GONE
                }

                binding.tvSendMessage.visibility = View.GONE

            }

            // Attached even when the link is hidden. Each content field comes from the class when
            // present, otherwise from the course (e.g. a null class id uses the course id).
            binding.tvSendMessage.setOnClickListener {
                ChatActivity.startActivity(
                    activity = context as Activity,
                    roomType = MessageGroupType.Coordinators.value,
                    false,
                    coordinators = CoordinatorsModel(
                        mInstructor?.id,
                        actionType = ActionType.ContentInstructor,
                        name = mInstructor?.name,
                        imageUrl = mInstructor?.image,
                        imageKey = mInstructor?.image,
                        content = EnrollmentModel(
                            contentId = mClass?.id ?: mCourse?.id,
                            contentType = mClass?.content_type?.external_code ?: mCourse?.content_type?.external_code,
                            contentName = mClass?.name ?: mCourse?.name,
                            contentImage = mClass?.image ?: mCourse?.image,
                            contentProvider = mClass?.provider?.name ?: mCourse?.provider?.name,
                            ),
                    ),
                    ActionType.Normal,
                    receiverType = ActionType.ContentInstructor)
            }

        }

    }

}
