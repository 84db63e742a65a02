/*
 * Declares the callbacks HomePresenter uses to send results back to the content provider home
 * screen, on top of the shared MVP view contract.
 */
package com.talsazo.hrd.ui.main.contentprovider.detail.home

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.home5.AllFeedItem
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.highlight.Highlight
import com.talsazo.hrd.data.model.response.success.instructor.Instructor
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.data.model.response.success.provider.ContentProvider
import com.talsazo.hrd.data.model.response.success.publiclearning.PublicLearning
import com.talsazo.hrd.data.model.response.success.survey.Survey

interface HomeView : BaseMvpView {

    /**
     * Receives every section of a content provider in one call: the provider itself, highlights,
     * instructors, and one list per content kind, with external training as feed items. The
     * implementation fills its adapter and list from these.
     */
    fun setContentProviderDetail(mContentProvider: ContentProvider, mHighlight: List<Highlight>, mInstructorList: ArrayList<Instructor>, mCourse: List<Course>, mClass: List<Classes>, mSurvey: List<Survey>, mExam: List<Exam>, mLearningPath: List<LearningPath>, mActivity: List<Activity>, mLive: List<Live>, mLearningMaterial: List<LearningMaterial>, mPublicLearning: List<PublicLearning>, mCategory: List<Category>, externalTraining: List<AllFeedItem>)
    /**
     * Hands the view the DataManager. HomeFragment keeps it for its network check and its error
     * alerts, so this call has to come before any loading.
     */
    fun setViewColor(mDataManager: DataManager)
}
