/*
 * Fills one home-screen survey row: a title, a see-more button that can be hidden, and a
 * horizontally scrolling list of surveys. The from() factory inflates the layout, and bind() saves
 * the type name, list, filter and editor-pick flag before calling checkViewVisible(). An empty
 * list shrinks the row to zero margins and zero height. Otherwise the row gets its original layout
 * back and is then set up in order: text, colors from ConfigStore, the button listener, a fresh
 * adapter, and the horizontal RecyclerView. Taps on items open the survey detail activity.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.survey

import dictionary.Dictionary
import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.databinding.ViewRecyclerviewSeemoreBinding
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MarginUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomeSurveyViewHolder(
    val binding: ViewRecyclerviewSeemoreBinding,
    val clickListener: ListenerUtils.HomeSeeMore
) : RecyclerView.ViewHolder(binding.root),
    HomeSurveyAdapter.ClickListener,
    KoinComponent {
    private lateinit var mSurveyDetailList: List<Survey>
    /**
     * Snapshot of the root's margin params from construction time, used to bring back a row that
     * an empty bind collapsed; the cast throws if the root's params are not MarginLayoutParams.
     */
    private val originalParams =
        ViewGroup.MarginLayoutParams(binding.root.layoutParams as ViewGroup.MarginLayoutParams)
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    private lateinit var adapter: HomeSurveyAdapter
    var isEditorPick = false
    var typeName = ""
    var filter = ""

    companion object {
        fun from(parent: ViewGroup, clickListener: ListenerUtils.HomeSeeMore): HomeSurveyViewHolder {
            val binding = ViewRecyclerviewSeemoreBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return HomeSurveyViewHolder(binding, clickListener)
        }
    }

    /**
     * Call this first: checkViewVisible and the setters read the lateinit list, which throws if it
     * has not been assigned.
     */
    fun bind(typeName: String, mSurveyDetailList: List<Survey>, filter: String = "", isEditorPick: Boolean = false) {
        this.typeName = typeName
        this.mSurveyDetailList = mSurveyDetailList
        this.isEditorPick = isEditorPick
        this.filter = filter
        checkViewVisible()
    }

    fun checkViewVisible() {
        if (mSurveyDetailList.isEmpty()) {
            // Collapse the row when there is nothing to show
            MarginUtils.setViewMargins(itemView.context, itemView.layoutParams as RecyclerView.LayoutParams, 0, 0, 0, 0, itemView)
            itemView.rootView.layoutParams.height = 0
        } else {
            // Restores the layout that an empty bind may have zeroed on this recycled holder
            // before the row is filled again.
            MarginUtils.restoreViewParams(itemView, originalParams)
            setView()
            setViewColor()
            setListener()
            // setAdapter has to come before setRecyclerView, which assigns the lateinit adapter to
            // rvItem.
            setAdapter()
            setRecyclerView()
        }
    }

    override fun onSurveyItemClicked(mSurveyDetail: Survey?) {
        // A null survey does nothing; the Activity cast throws if itemView's context is not an
        // Activity.
        mSurveyDetail ?: return
        SurveyDetailActivity.startActivity(itemView.context as Activity, mSurveyDetail.id, "survey.survey")
    }

    fun setAdapter() {
        // A new adapter is built on every bind instead of reusing the old one, so stale items
        // cannot show.
        adapter = HomeSurveyAdapter()
        adapter.setAdapter(mSurveyDetailList)
        adapter.setClickListener(this)
    }

    fun setRecyclerView() {
        binding.rvItem.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvItem.adapter = adapter
    }

    fun setListener() {
        // typeName and filter are read when the button is clicked, not when the listener is set,
        // so the latest bind's values are sent.
        binding.btnSeeMore.setOnClickListener { clickListener.onSurveySeeMoreClicked(typeName, filter) }
    }

    fun setView() {
        binding.apply {
            if (isEditorPick) {
                btnSeeMore.visibility = View.GONE
            } else {
                btnSeeMore.visibility = View.VISIBLE
                // This row uses the "see_more" dictionary key, and the editor-pick branch leaves
                // the label unchanged.
                tvSeeMore.text = dict.getDict("see_more")
            }
            tvTitle.text = typeName
        }
    }

    fun setViewColor() {
        binding.apply {
            // The label and the icon tint both take notificationColor; Color.parseColor throws
            // IllegalArgumentException if the stored string is not a valid color.
            tvSeeMore.setTextColorExt(pref.notificationColor)
            iconSeeMore.setColorFilter(Color.parseColor(pref.notificationColor))
        }
    }
}
