/*
 * Two navigation extensions on Activity: one hands a URL to any app that handles a VIEW intent,
 * and the other maps a content type code to the matching detail screen for a content id.
 */
package com.talsazo.hrd.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.content.ContentConfig
import com.talsazo.hrd.ui.main.category.detail.NewCategoryDetailActivity
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailActivity
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity
import com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailActivity
import com.talsazo.hrd.ui.main.content.main.pathway.detail.PathwayDetailActivity
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity

/**
 * Opens the link in an external browser app.
 */
fun Activity.openExternalLinkInBrowser(url: String) {
    // Uri.parse does not check the text, and startActivity throws ActivityNotFoundException when
    // no installed app can handle the intent.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    startActivity(intent)
}

/**
 * Handles internal links and navigates to corresponding activities.
 */
fun Activity.openInternalContent(code: String, contentId: Int) {
    // Branches are tried from top to bottom and the first match wins, and a code that matches none
    // does nothing. Both course codes open CourseDetailActivity. Because the learning-material
    // group is tested before "material.article", article content only reaches its own screen while
    // the group leaves that code out.
    when (code) {
        "event.event" -> ClassesDetailActivity.startActivity(this, contentId)
        "survey.survey" -> SurveyDetailActivity.startActivity(this, contentId, "survey.survey")
        "exam.exam" -> ExamDetailActivity.startActivity(this, contentId, "exam.exam")
        "course.course" -> CourseDetailActivity.startActivity(this, contentId)
        "course.coniclex" -> CourseDetailActivity.startActivity(this, contentId)
        "learning_path.learningpath" -> PathwayDetailActivity.startActivity(this, contentId)
        "category.category" -> NewCategoryDetailActivity.startActivity(this, contentId)
        "activity.activity" -> ActivityDetailActivity.startActivity(this, contentId)
        "live.live" -> LiveDetailActivity.startActivity(this, contentId)
        in ContentConfig.CONTENT_CODE_GROUP_LEARNING_MATERIAL_WITHOUT_ARTICLE -> LearningMaterialDetailActivity.startActivity(this, contentId, code, 1)
        "material.article" -> LearningMaterialArticleDetailActivity.startActivity(this, contentId)
    }
}
