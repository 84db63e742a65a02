/*
 * Shows up to four recently added transactions as dashboard rows. setAdapter must run before the
 * adapter is used, because it fills the lateinit fields and sets the row cap that getItemCount
 * returns. onBindViewHolder hands each transaction to the holder's bind. bind rebuilds the content
 * as a BaseContentType and fills in the title, code badge, icon, accent colour and row stripe. On
 * a non-team dashboard, bind also adds a click that picks a detail screen from the content type
 * code. The context passed in must be an Activity, since navigation starts screens from it.
 */
package com.talsazo.hrd.ui.main.content.minor.dashboard.lastadded

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.content.ContentConfig
import com.talsazo.core.model.BaseContentType
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.databinding.VhDashboardLastAddedBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailActivity
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.NewApprovalResultActivity
import com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailActivity
import com.talsazo.hrd.ui.main.content.main.onboard.OnboardActivity
import com.talsazo.hrd.ui.main.content.main.pathway.detail.PathwayDetailActivity
import com.talsazo.hrd.ui.main.content.main.publiclearning.detail.PublicLearningActivity
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity
import com.talsazo.hrd.util.ContentUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class LastAddedAdapter : RecyclerView.Adapter<LastAddedAdapter.LastAddedViewHolder>() {
    private lateinit var mDataManager : DataManager
    lateinit var context : Context
    private var isTeamDashboard : Boolean = false
    lateinit var activity : Activity
    /**
     * Nullable in its type, but setAdapter dereferences it with !!, so passing a null list throws
     * there.
     */
    private var mLastAddedList : ArrayList<Transaction>? = null
    /**
     * Row cap returned by getItemCount: 4 until setAdapter replaces it with the smaller of the
     * list size and 4.
     */
    private var SIZE : Int = 4

    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mLastAddedList: ArrayList<Transaction>?,
        isTeamDashboard: Boolean
    ) {
        this.context = context
        // This cast throws ClassCastException when the context is not an Activity, such as an
        // application context.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.isTeamDashboard = isTeamDashboard
        this.mLastAddedList = mLastAddedList
        // For example, a list of 7 gives 4 rows, a list of 2 gives 2 rows, and an empty list gives
        // 0 rows, so bind is never called.
        this.SIZE = if(mLastAddedList!!.size < 4) this.mLastAddedList!!.size else 4
    }

    override fun onBindViewHolder(holder: LastAddedViewHolder, position: Int) {
        // position stays below SIZE, which never exceeds the list size set in setAdapter, so the
        // index is in range.
        holder.bind(mLastAddedList!![position])
    }

    override fun getItemCount(): Int {
        return SIZE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LastAddedViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = VhDashboardLastAddedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LastAddedViewHolder(binding)
    }

    inner class LastAddedViewHolder(val binding: VhDashboardLastAddedBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(mTransaction: Transaction){

            // Convert the transaction content into a BaseContentType through its JSON form
            val gson = Gson()
            val contentType = object : TypeToken<BaseContentType>() {}.type
            // Gson writes the content to JSON and JSONObject parses it before Gson reads it back
            // as BaseContentType. This throws if content is null or does not serialize to a JSON
            // object.
            val contentJson = JSONObject(Gson().toJson(mTransaction.content!!)).toString()
            val content: BaseContentType = gson.fromJson(contentJson, contentType)
            var accentColor : String

            var iconType : Int

            // Event rows show the event program name in black, followed by the content name in
            // gray inside parentheses. For example, program "Safety" and name "Day 1" show as
            // "Safety  (Day 1)". event_program!! throws when the program is missing.
            if(mTransaction.content_type?.code == "event.event" ){
                val name = content.event_program!!.name
                val nameSpannable = SpannableString(name)
                nameSpannable.setSpan(
                    ForegroundColorSpan(Color.BLACK),
                    0,
                    nameSpannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvName.text = nameSpannable

                val contentName = "  (" + content.name + ")"
                val contentNameSpannable = SpannableString(contentName)
                contentNameSpannable.setSpan(
                    ForegroundColorSpan(Color.GRAY),
                    0,
                    contentNameSpannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // append adds the gray part after the black text instead of replacing it, so both
                // colour spans are kept.
                binding.tvName.append(contentNameSpannable)

            } else if(!content.name.isNullOrEmpty()) {
                binding.tvName.text = content.name
            } else {
                // name_content is used only when name is null or empty.
                binding.tvName.text = content.name_content
            }
            // The code text is set even when it is empty; in that case the badge around it is
            // hidden below.
            binding.tvId.text = content.code

            // content_type?.code!! throws if either the type or its code is null. After this line
            // the compiler treats content_type as non-null, so the next lines read it without ?.
            accentColor = ContentUtils.getContentColor(mDataManager, mTransaction.content_type?.code!!)
            iconType = ContentUtils.getContentIcon(mTransaction.content_type.code ?: "")
            // Change Icon & Color if MATERIAL_TYPE_VIDEO_YOUTUBE
            if(content.type == 2 && mTransaction.content_type.code == "video.video"){
                accentColor = mDataManager.getMaterialYoutubeColor()
                iconType = R.drawable.ic_content_video_youtube_empty
            }

            binding.iconType.setImageDrawableExt(iconType)
            binding.iconType.setImageTintListExt(accentColor)

            // Set Text ID # & the color
            // If False Then Hide
            if(!content.code.isNullOrEmpty()){
                binding.tvId.setTextColorExt(R.color.primary)
                binding.viewContentId.setColorStrokeGradientDrawableExt(2, R.color.primary)
                binding.bgContentId.setBackgroundColorExt( R.color.primary_10)
                binding.viewContentId.visibility = View.VISIBLE
            } else{
                binding.viewContentId.visibility = View.GONE
            }

            // Row Color
            if(adapterPosition % 2 == 0){
                binding.rootview.setBackgroundColorExt( R.color.bg_white )
            } else{
                binding.rootview.setBackgroundColorExt( R.color.bg_grey_teams )
            }

            // Item Click -> Detail
            if(!isTeamDashboard){
                binding.root.setOnClickListener {
                    // A missing code becomes "", which matches no branch in contentNavigate, so
                    // the click does nothing. A missing type_learning_path becomes 0.
                    contentNavigate(mTransaction.content_type?.code ?: "", content.id, mTransaction.type_learning_path ?: 0 )
                }
            }
        }

        private fun contentNavigate(contentCode: String, contentId: Int, learningPathType : Int = 0){
            // Content Type Navigate
            activity.apply {
                // Branches are checked from top to bottom and only the first match runs. A code
                // that matches nothing opens no screen.
                when(contentCode){

                    "event.event" -> ClassesDetailActivity.startActivity(this, contentId)
                    "course.course" -> CourseDetailActivity.startActivity(this, contentId)
                    "onboard.onboard" -> OnboardActivity.startActivity(this, contentId)
                    "learning_path.learningpath" -> PathwayDetailActivity.startActivity(this, contentId)

                    "exam.exam" -> ExamDetailActivity.startActivity(this, contentId, "exam.exam")
                    "survey.survey" -> SurveyDetailActivity.startActivity(this, contentId, "survey.survey")
                    "public_learning.publiclearning" -> PublicLearningActivity.startActivity(this, contentId)
                    "activity.activity" -> ActivityDetailActivity.startActivity(this, contentId)
                    "live.live" -> LiveDetailActivity.startActivity(this, contentId)
                    "content_request.contentrequest", "public_learning.publicrequest" -> {
                        // This approval screen is started from an intent that is built first, with
                        // false passed as its third argument, instead of through a startActivity
                        // helper.
                        startActivity(NewApprovalResultActivity.startActivityIntent(this,contentId, false))
                    }
                    in ContentConfig.instance.getCONTENT_CODE_GROUP_LEARNING_MATERIAL_WITHOUT_ARTICLE() -> LearningMaterialDetailActivity.startActivity(this, contentId, contentCode, 1 )
                    "material.article" -> LearningMaterialArticleDetailActivity.startActivity(this, contentId )
                }
            }
        }
    }
}
