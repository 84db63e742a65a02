/*
 * Generic base activity for screens built on a ViewBinding. It creates the subclass's binding,
 * wraps the context in the saved profile language, and wires a Dagger component that survives
 * configuration changes next to Koin-injected helpers. onCreate runs a fixed sequence: fragment
 * factory, binding and content view, optional edge-to-edge insets, restoring or allocating an
 * activity id, looking up or building the ConfigPersistentComponent for that id, injecting, then
 * observing view-model errors and coloring the status bar. The id is saved in onSaveInstanceState,
 * and the component is dropped in onDestroy only when no configuration change is under way, so a
 * rotation reuses it. The remaining protected helpers style toolbars from DataManager colors and
 * fill bottom bars whose button enrolls, starts learning, checks in or opens a checklist,
 * depending on the helper.
 */
package com.talsazo.hrd.base.mvp

import app.config.ConfigStore
import app.content.ColorShade
import app.content.DisplayHelper
import app.content.EdgeToEdge
import app.content.ErrorHandler
import app.content.LocaleContextWrapper
import app.content.StatusBarColors
import dictionary.Dictionary
import analytics.AnalyticsTracker
import logging2.Logger

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.collection.LongSparseArray
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.viewbinding.ViewBinding

import com.talsazo.core.base.AppFragmentFactory
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.content.ContentTypeHelper
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setStatusBarColor
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.utils.network.NoConnectivityException
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.BaseApplication
import com.talsazo.hrd.R
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.di.component.ActivityComponent
import com.talsazo.hrd.di.component.ConfigPersistentComponent
import com.talsazo.hrd.di.component.DaggerConfigPersistentComponent
import com.talsazo.hrd.di.module.ActivityModule
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.helper.Ratio
import com.talsazo.hrd.ui.main.content.main.activity.checklist.CheckListDetailActivity
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.file.MeterialFileClicked
import com.talsazo.hrd.ui.main.qrcode5.QrCodeActivity
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.MaterialUtils
import com.talsazo.hrd.util.NullUtils
import com.google.android.material.appbar.AppBarLayout

import java.util.concurrent.atomic.AtomicLong

import org.koin.android.ext.android.inject

import retrofit2.HttpException

/**
 * Subclasses supply the binding through getViewBinding and may override getViewModels, observer
 * and handlesWindowInsetsItself; bindUI and loadData are declared for them, but nothing in this
 * class calls them.
 */
abstract class BaseActivity<T : ViewBinding> :
    InjectDaggerActivity() {

    companion object {
        /**
         * Static map from activity id to its ConfigPersistentComponent. Because it lives in the
         * companion, it outlives a single activity instance across a rotation; entries are removed
         * only in onDestroy when the activity is not changing configuration.
         */
        private val sComponentsArray = LongSparseArray<ConfigPersistentComponent>()
        /**
         * Source of fresh activity ids shared by all instances. It restarts at 0 with the process,
         * which is why onCreate pushes it past any id restored from a saved bundle.
         */
        private val NEXT_ID = AtomicLong(0)
        /**
         * Bundle key under which onSaveInstanceState stores activityId and onCreate reads it back.
         */
        private const val KEY_ACTIVITY_ID = "KEY_ACTIVITY_ID"
        const val CENTER = "CENTER"
        const val END = "END"
    }

    /**
     * These are resolved lazily by Koin on first access; pref is first read in attachBaseContext,
     * before onCreate runs.
     */
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()
    /**
     * Shows the alert for the error types that handleError recognizes.
     */
    private val serviceResult: ErrorHandler by inject()
    val analyticsHelper: AnalyticsTracker by inject()
    /**
     * Key into sComponentsArray; assigned in onCreate and written to the saved state so a
     * recreated instance finds the same component.
     */
    private var activityId: Long = 0
    /**
     * Null until onCreate; activityComponent() casts it, so calling that earlier throws.
     */
    private var activityComponent: ActivityComponent? = null
    /**
     * Set once in onCreate from getViewBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T
        protected set

    /**
     * Renamed on the JVM so it does not clash with the getBinding getter that the property already
     * generates.
     */
    @JvmName("bindingOf")
    fun getBinding(): T = binding
    protected var isFirstCreate: Boolean = true
    protected var isCallApiSuccess: Boolean = false

    /**
     * Same clash as getBinding: the property already generates isCallApiSuccess and
     * setCallApiSuccess on the JVM, so both helpers are exported as callApiSuccess overloads that
     * differ by parameters.
     */
    @JvmName("callApiSuccess")
    protected fun isCallApiSuccess(): Boolean = isCallApiSuccess

    @JvmName("callApiSuccess")
    protected fun setCallApiSuccess(success: Boolean) {
        isCallApiSuccess = success
    }
    /**
     * Subclasses override this to true when they apply window insets themselves; onCreate then
     * skips EdgeToEdge.
     */
    protected open val handlesWindowInsetsItself: Boolean = false


    /**
     * Receives each view model's error stream from observer(). Both Retrofit HttpException types
     * report their HTTP status code, NoConnectivityException reports the fixed code 999, and null
     * or any other throwable is dropped without an alert.
     */
    private fun handleError(error: Throwable?) {
        if (error == null) return
        if (error is HttpException) {
            serviceResult.onAlertError(this, error.code())
        } else if (error is com.jakewharton.retrofit2.adapter.rxjava2.HttpException) {
            serviceResult.onAlertError(this, error.code())
        } else if (error is NoConnectivityException) {
            serviceResult.onAlertError(this, 999)
        }
    }

    /**
     * Looks up the display name for a content-type code through the dictionary and appends "
     * details"; if the lookup gives "Course", the result is "Course details". setToolBarSchedule
     * uses it when its title is a code rather than dictionary text.
     */
    private fun setPathwayTitleTopHeader(code: String): String {
        var contentName = ContentTypeHelper.getContentNameFormContentTypeExternalCode(dict, code)
        return String.format("%s details", contentName)
    }

    //---------------------------------------------------------------------------------------------
    // ACTIVITY COMPONENT
    //---------------------------------------------------------------------------------------------

    fun activityComponent(): ActivityComponent {
        // Unchecked cast of the field set in onCreate; it fails if called before onCreate has
        // built the component.
        return activityComponent as ActivityComponent
    }

    /**
     * By default no error streams are observed; subclasses return their view models so observer()
     * attaches handleError to each.
     */
    open fun getViewModels(): List<BaseViewModel2>? {
        return emptyList()
    }


    /**
     * The base context is wrapped before the activity uses it, so resources resolve in the profile
     * language stored in ConfigStore.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            LocaleContextWrapper.wrap(newBase, pref.getProfileLanguage())
        )
    }

    /**
     * After the normal back handling, supportFinishAfterTransition finishes the activity so any
     * shared-element return transition can play.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        supportFinishAfterTransition()
    }

    /**
     * Called from onCreate after injection, so overrides of getViewModels can use injected fields;
     * the safe call also tolerates an override that returns null.
     */
    open fun observer() {
        getViewModels()?.forEach { observe(it.error, ::handleError) }
    }

    /**
     * Empty hook for subclasses; nothing in this class calls it.
     */
    open fun loadObserveData() {}


    override fun onCreate(savedInstanceState: Bundle?) {

        // The factory must be installed before super.onCreate, because that call recreates any
        // saved fragments through the fragment manager.
        supportFragmentManager.fragmentFactory = AppFragmentFactory()

        super.onCreate(savedInstanceState)

        // The binding has to exist before setContentView and before anything reads binding.root.
        binding = getViewBinding()
        setContentView(binding.root)

        if (!handlesWindowInsetsItself) {
            EdgeToEdge.applyEdgeToEdgeInsets(this, binding.root)
        }


        // On first launch this takes the next counter value. On restore it reuses the saved id and
        // raises NEXT_ID to at least restoredId + 1, so later activities cannot get the same key.
        // After process death the counter is 0 and a restored id 5 sets it to 6; if the counter is
        // already 10, maxOf keeps 10.
        activityId = savedInstanceState?.getLong(KEY_ACTIVITY_ID)
            ?.also { restoredId -> NEXT_ID.accumulateAndGet(restoredId + 1) { current, next -> maxOf(current, next) } }
            ?: NEXT_ID.getAndIncrement()


        // The component outlives configuration changes and is looked up by the saved activity id
        val component
                : ConfigPersistentComponent? = if (sComponentsArray[activityId] == null) {
            // No entry exists for this id (first launch, or the process was recreated), so a new
            // component is built on the application component and stored under the id.
            Logger.i("Creating new ConfigPersistentComponent id=%d", activityId)
            val newComponent: ConfigPersistentComponent =
                DaggerConfigPersistentComponent.builder()
                    .applicationComponent(BaseApplication.get(this).getComponent())
                    .build()
            sComponentsArray.put(activityId, newComponent)
            newComponent
        } else {
            // An entry is still present when the previous instance was destroyed during a
            // configuration change, so the new instance shares that component.
            Logger.i("Reusing ConfigPersistentComponent id=%d", activityId)
            sComponentsArray[activityId]
        }

        // The !! holds because both branches yield a non-null component. The per-instance
        // ActivityComponent is built and injects this activity before the remaining onCreate steps
        // run.
        activityComponent = component!!.activityComponent(ActivityModule(this))
            .also { it.inject(this) }


        capture.setEnableScreenCapture(window)
        // Refreshes the stored screen width on every creation, so the value follows rotations.
        getScreenInfo()
        observer()

        // The status bar uses the 500 shade of the configured header background color.
        this.setStatusBarColor(
            StatusBarColors.getColorConfigHexString(
                pref.getHeaderBackgroundColor,
                ColorShade.SHADE_500
            )
        )
    }

    abstract fun getViewBinding(): T

    abstract fun bindUI()

    abstract fun loadData()

    override fun onDestroy() {
        // Only a destroy outside a configuration change drops the component; during a rotation it
        // stays in sComponentsArray for the recreated instance.
        if (!isChangingConfigurations) {
            Logger.i("Clearing ConfigPersistentComponent id=%d", activityId)
            sComponentsArray.remove(activityId)
        }
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Persists the id so the next onCreate can find this instance's component.
        outState.putLong(KEY_ACTIVITY_ID, activityId)
        super.onSaveInstanceState(outState)
    }

    protected fun toast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Styles the toolbar and fills two custom text views, one centered and one at the end, in
     * place of the built-in title. A null titleEnd leaves the end view with empty text.
     */
    protected fun setCenterToolBarHome(
        toolBar: Toolbar,
        titleName: String,
        tvCenterTitle: TextViewCustom,
        titleEnd: String? = null,
        tvEndTitle: TextViewCustom,
        dataManager: DataManager,
    ) {

        setSupportActionBar(toolBar)

        toolBar.setBackgroundColorExt(dataManager.headerBackgroundColor)

        // The drawable is asserted non-null; Color.parseColor below throws
        // IllegalArgumentException if headerTextColor is not a valid color string.
        val binding =
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_back_arrow,
                null
            )!!

        // Wrapping lets the tint apply through DrawableCompat on older API levels as well.
        val wrapped = DrawableCompat.wrap(binding)
        // apply a tint
        DrawableCompat.setTint(
            wrapped,
            Color.parseColor(dataManager.headerTextColor)
        )
        supportActionBar!!.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(wrapped)
            // The built-in title is hidden because the custom text views carry it; the up button
            // shows the tinted arrow.
            setDisplayShowTitleEnabled(false)
        }

        tvCenterTitle.text = titleName
        // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        tvCenterTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            tvCenterTitle.resources.getDimension(R.dimen._11ssp)
        )
        tvCenterTitle.setTextColorExt(dataManager.headerTitleTextColor)
        tvEndTitle.text = titleEnd
        tvEndTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            tvEndTitle.resources.getDimension(R.dimen._11ssp)
        )
        tvEndTitle.setTextColorExt(dataManager.headerTitleTextColor)
        // The status bar takes the same header background color as the toolbar.
        StatusBarColors.setStatusBarColor(this, dataManager.headerBackgroundColor)

    }

    //อันนี้ใช้ต้องการแสดงสถานะฝั่งซ้ายเป็น back
    protected fun setToolBarHome(
        toolBar: Toolbar,
        viewTitle: TextViewCustom,
        titleName: String,
        dataManager: DataManager,
        isTitleCenter: Boolean? = null
    ) {

        // Same styling as setCenterToolBarHome, but with a single title view.
        setSupportActionBar(toolBar)

        toolBar.setBackgroundColorExt(dataManager.headerBackgroundColor)

        val binding =
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_back_arrow,
                null
            )!!

        val wrapped = DrawableCompat.wrap(binding)
        // apply a tint
        DrawableCompat.setTint(
            wrapped,
            Color.parseColor(dataManager.headerTextColor)
        )
        supportActionBar!!.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(wrapped)
            setDisplayShowTitleEnabled(false)
        }
        toolBar.title
        viewTitle.visibility = View.VISIBLE
        viewTitle.text = titleName
        // The title is centered only when isTitleCenter is exactly true; null or false keeps the
        // view's existing gravity.
        if (isTitleCenter == true) {
            viewTitle.gravity = Gravity.CENTER
        }
        viewTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            viewTitle.resources.getDimension(R.dimen._11ssp)
        )
        viewTitle.setTextColorExt(dataManager.headerTitleTextColor)
        StatusBarColors.setStatusBarColor(this, dataManager.headerBackgroundColor)
    }

    /**
     * For layouts without a title view: only the background, tinted back arrow and status bar are
     * set, and the action bar title stays hidden.
     */
    protected fun setToolBarHomeWithOutTextView(
        toolBar: Toolbar,
        titleName: String,
        dataManager: DataManager,
        isTitleCenter: Boolean? = null
    ) {

        setSupportActionBar(toolBar)

        toolBar.setBackgroundColorExt(dataManager.headerBackgroundColor)

        val binding =
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_back_arrow,
                null
            )!!

        val wrapped = DrawableCompat.wrap(binding)
        // apply a tint
        DrawableCompat.setTint(
            wrapped,
            Color.parseColor(dataManager.headerTextColor)
        )
        supportActionBar!!.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(wrapped)
            setDisplayShowTitleEnabled(false)
        }

        ColorsUtils.setStatusBarColor(this, dataManager.headerBackgroundColor)

    }

    protected fun setToolBarResetScrollFlag(
        toolBar: Toolbar,
        viewTitle: TextViewCustom,
        titleName: String,
        dataManager: DataManager,
    ) {
        // Like setToolBarHome, but it also stops the toolbar from scrolling with the content.
        toolBar.setBackgroundColorExt(dataManager.headerBackgroundColor)
        setSupportActionBar(toolBar)
        val binding =
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_back_arrow,
                null
            )!!

        val wrapped = DrawableCompat.wrap(binding)
        // apply a tint
        DrawableCompat.setTint(
            wrapped,
            Color.parseColor(dataManager.headerTextColor)
        )
        supportActionBar!!.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(wrapped)
            setDisplayShowTitleEnabled(false)
        }
        viewTitle.visibility = View.VISIBLE
        viewTitle.text = titleName
        viewTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            viewTitle.resources.getDimension(R.dimen._11ssp)

        )
        viewTitle.setTextColorExt(dataManager.headerTitleTextColor)
        // The toolbar must be a direct child of AppBarLayout, or this cast throws
        // ClassCastException; a scrollFlags value of 0 keeps it from collapsing or scrolling away.
        val param = toolBar.layoutParams as AppBarLayout.LayoutParams

        param.scrollFlags = 0
        StatusBarColors.setStatusBarColor(this, dataManager.headerBackgroundColor)
    }

    //โหลด Layout Header Toolbar For Schedul
    protected fun setToolBarSchedule(
        toolBar: Toolbar,
        titleName: String,
        dataManager: DataManager,
        tvTitleSchedule: TextViewCustom,
        btnBackSchedule: ImageView,
        btnPrevious: ImageView,
        btnNext: ImageView,
        tvPage: TextViewCustom,
        index: Int,
        size: Int,
        isTitleNameFromDict : Boolean = true,
    ) {
        // Pager header for stepping through schedule items; index is 1-based and shown as "index /
        // size".
        setSupportActionBar(toolBar)
        // With one item or none, the previous, next and page views are GONE.
        val isShow = size > 1
        btnPrevious.visibility = if (isShow) View.VISIBLE else View.GONE
        btnNext.visibility = if (isShow) View.VISIBLE else View.GONE
        tvPage.visibility = if (isShow) View.VISIBLE else View.GONE

        // The back button goes through onBackPressed, so it also ends with
        // supportFinishAfterTransition.
        btnBackSchedule.setOnClickListener {
            onBackPressed()
        }
        toolBar.setBackgroundColorExt(dataManager.headerBackgroundColor)

        // When isTitleNameFromDict is false, titleName is treated as a content-type code and
        // turned into a "… details" title.
        tvTitleSchedule.text = if(!isTitleNameFromDict) setPathwayTitleTopHeader(titleName) else titleName
        tvTitleSchedule.setTextColorExt(dataManager.headerTitleTextColor)

        val textColor = dataManager.headerTextColor
        btnPrevious.setImageTintListExt(textColor)
        btnNext.setImageTintListExt(textColor)
        tvPage.setTextColorExt(textColor)
        btnBackSchedule.setImageTintListExt(textColor)

        tvPage.text = String.format("%d / %d", index, size)
        // At either end the arrow becomes INVISIBLE, which keeps its space so the header does not
        // shift. For size 3, index 1 shows "1 / 3" with previous hidden, index 3 hides next, and
        // index 2 shows both. With size 1 the else branch is skipped, but both arrows are already
        // GONE.
        if (index == 1) {
            btnPrevious.setVisibility(View.INVISIBLE)
        } else if (index == size) {
            btnNext.setVisibility(View.INVISIBLE)
        }
    }


    protected fun setCourseEnrollBottomLayout(
        layoutBottom: LinearLayout,
        tvNameBottom: TextView,
        btnBottom: Button,
        course: Course,
        dataManager: DataManager,
        clickListener: DialogConfirmCustom.ClickListener
    ) {
        // The bar shows the course name and an enroll button whose label is the dictionary text
        // for enroll_condition.code and whose tint is its color; a null enroll_condition makes the
        // !! throw.
        val activity = this
        tvNameBottom.text = course.name
        btnBottom.text = dataManager.getDict(course.enroll_condition!!.code)
        btnBottom.setBackgroundTintListExt(
            course.enroll_condition!!.color
        )
        when {
            // EnrollUtils decides from the condition whether the bar is shown at all.
            EnrollUtils.isShowEnrollBottomLayout(course.enroll_condition!!) -> {
                layoutBottom.visibility = View.VISIBLE
            }
            else -> {
                layoutBottom.visibility = View.GONE
            }
        }
        // Tapping opens a confirmation dialog tagged with its class name; clickListener receives
        // the user's choice.
        btnBottom.setOnClickListener {
            val dialogConfirmCustom = DialogConfirmCustom(
                1,
                course.name ?: "",
                clickListener
            )
            dialogConfirmCustom.show(
                activity.supportFragmentManager,
                DialogConfirmCustom::class.java.name
            )
        }
    }

    protected fun setLearningPathStartLearningBottomLayout(
        layoutBottom: LinearLayout,
        tvNameBottom: TextView,
        btnBottom: Button,
        learningPath: LearningPath,
        dataManager: DataManager
    ) {
        // Same label, tint and visibility rules as the enroll bar, but the button jumps to the
        // content that the enroll condition points at.
        val activity = this
        btnBottom.text = dataManager.getDict(learningPath.enroll_condition!!.code)
        btnBottom.setBackgroundTintListExt(
            learningPath.enroll_condition!!.color
        )
        tvNameBottom.text = learningPath.name
        when {
            EnrollUtils.isShowEnrollBottomLayout(learningPath.enroll_condition!!) -> {
                layoutBottom.visibility = View.VISIBLE
            }
            else -> {
                layoutBottom.visibility = View.GONE
            }
        }
        btnBottom.setOnClickListener {
            // Does nothing unless both section_id and slot_id are set; section_list must be
            // non-null.
            NullUtils.ifAllNotNull(
                learningPath.enroll_condition!!.section_id,
                learningPath.enroll_condition!!.slot_id
            ) { sectionId, slotId ->

                val section =
                    learningPath.section_list!!.firstOrNull { it.id == sectionId }
                val slot = section?.slot_list?.firstOrNull { it.id == slotId }
                // If the section or the slot is not found, the tap does nothing.
                NullUtils.ifAllNotNull(section, slot) { section, slot ->
                    val content = slot.content
                    // content, content_type and its code are asserted non-null. Only the course
                    // and exam codes open a screen; any other code falls through with no action.
                    when (content!!.content_type!!.code!!) {
                        "course.course" -> {
                            CourseDetailActivity.startActivity(
                                activity,
                                content.id,
                                0,
                                0,
                                learningPath.id,
                                section.id
                            )
                        }
                        "exam.exam" -> {
                            // The exam screen receives the learning path, section, slot and
                            // content ids, plus the learning path type with 0 when it is null.
                            ExamDetailActivity.startActivity(
                                activity,
                                0,
                                0,
                                learningPath.id,
                                section.id,
                                slotId,
                                learningPath.type_learning_path ?: 0,
                                0,
                                0,
                                content.id,
                                "learning_path.learningpath"
                            )
                        }
                    }
                }
            }
        }

    }

    protected fun setCourseStartLearningBottomLayout(
        layoutBottom: LinearLayout,
        tvNameBottom: TextView,
        btnBottom: Button,
        course: Course,
        dataManager: DataManager,
        onboardId: Int,
        onboardSectionId: Int,
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType :Int,
        listener: MeterialFileClicked,
        listenerSlotNull : ((sectionId : Int) -> Unit)? = null,

    ) {
        // Course start bar: the button opens the material in the slot named by the enroll
        // condition and passes the onboard and learning-path context on to MaterialUtils.
        val activity = this
        btnBottom.text = dataManager.getDict(course.enroll_condition!!.code)
        btnBottom.setBackgroundTintListExt(
            course.enroll_condition!!.color
        )
        tvNameBottom.text = course.name
        when {

            EnrollUtils.isShowEnrollBottomLayout(course.enroll_condition!!) -> {
                layoutBottom.visibility = View.VISIBLE
            }
            else -> layoutBottom.visibility = View.GONE
        }

        btnBottom.setOnClickListener {
            // Without both section_id and slot_id the tap does nothing, and listenerSlotNull is
            // not called either.
            NullUtils.ifAllNotNull(
                course.enroll_condition!!.section_id,
                course.enroll_condition!!.slot_id
            ) { sectionId, slotId ->

                val section =
                    course.section_list!!.firstOrNull { it.id == sectionId }
                val slot = section?.slot_list?.firstOrNull { it.id == slotId }

                // A null slot covers both a missing section and a missing slot; in that case
                // listenerSlotNull, if given, receives sectionId. A non-null slot implies a
                // non-null section, so the inner ifAllNotNull always runs its block.
                if (slot != null){
                NullUtils.ifAllNotNull(section, slot) { section, slot ->
                    MaterialUtils.startCourseMaterial(
                        activity,
                        dataManager,
                        course,
                        section,
                        slot,
                        onboardId,
                        onboardSectionId,
                        learningPathId,
                        learningPathSectionId,
                        learningPathType,
                        "course.course",
                        listener
                    )
                }}else{
                    // No matching slot in the section
                    listenerSlotNull?.let { it(sectionId) }
                }
            }
        }
    }

    protected fun setClassesEnrollBottomLayout(
        layoutBottom: LinearLayout,
        tvNameBottom: TextView,
        btnBottom: Button,
        classes: Classes,
        dataManager: DataManager,
        clickListener: DialogConfirmCustom.ClickListener
    ) {
        // Same as the course enroll bar, for a class; a null name shows as empty text in both the
        // bar and the dialog.
        val activity = this
        val className = classes.name ?: ""
        tvNameBottom.text = className
        btnBottom.text = dataManager.getDict(classes.enroll_condition!!.code)
        btnBottom.setBackgroundTintListExt(
            classes.enroll_condition!!.color
        )
        when {
            EnrollUtils.isShowEnrollBottomLayout(classes.enroll_condition!!) -> {
                layoutBottom.visibility = View.VISIBLE
            }
            else -> layoutBottom.visibility = View.GONE
        }
        btnBottom.setOnClickListener {
            val dialogConfirmCustom = DialogConfirmCustom(
                1,
                classes.name ?: "",
                clickListener
            )
            dialogConfirmCustom.show(
                activity.supportFragmentManager,
                DialogConfirmCustom::class.java.name
            )
        }
    }

    protected fun setClassesCheckInBottomLayout(
        layoutBottom: LinearLayout,
        tvNameBottom: TextView,
        btnBottom: Button,
        classes: Classes,
        dataManager: DataManager,
        isFromSchedule: Boolean,
        learningPathId: Int,
        learningPathSectionId: Int,
    ) {
        // Without transaction.progress the name text is left unchanged. Otherwise missing counts
        // become 0, and the text places the counts between two dictionary phrases; for 2 of 5 it
        // reads "<you_have_checkedin> 2 <out_of> 5".
        classes.transaction?.progress?.let {
            val userCheckIn = (it.user_check_in ?: 0).toInt()
            val countCheckIn = (it.count_check_in ?: 0).toInt()
            val text = String.format(
                "%s %d %s %d",
                dataManager.getDict("you_have_checkedin"),
                userCheckIn,
                dataManager.getDict("out_of"),
                countCheckIn
            )
            tvNameBottom.text = text
        }
        // The check-in button always uses the app primary color, not the enroll condition's color.
        btnBottom.text = dataManager.getDict("check_in")
        btnBottom.setBackgroundTintListExt(
            dataManager.primaryColor
        )

        val activity = this
        // The bar is visible only when EnrollUtils allows it, datetime_end has not passed and
        // is_allow_check_in is true; the first VISIBLE is always overwritten by the inner branch.
        when {
            EnrollUtils.isShowEnrollBottomLayout(classes.enroll_condition!!) -> {
                layoutBottom.visibility = View.VISIBLE
                if (DateTimeUtils.checkNowAfterDateTimeEnd(classes.datetime_end)) {//ถ้าปัจจุบันเกิด datetime_end แล้ว ให้ซ่อน
                    layoutBottom.visibility = View.GONE
                } else if (classes.is_allow_check_in == true) {
                    layoutBottom.visibility = View.VISIBLE
                } else {
                    layoutBottom.visibility = View.GONE
                }
            }
            else -> layoutBottom.visibility = View.GONE
        }



        // The QR code screen receives the class id along with the schedule flag and the
        // learning-path context.
        btnBottom.setOnClickListener {
            QrCodeActivity.startActivity(
                activity,
                0,
                2,
                classes.id,
                isFromSchedule,
                learningPathId,
                learningPathSectionId
            )
        }
    }

    protected fun setActivityEnrollBottomLayout(
        layoutBottom: LinearLayout,
        tvNameBottom: TextView,
        btnBottom: Button,
        myActivity: Activity,
        dataManager: DataManager,
        clickListener: DialogConfirmCustom.ClickListener
    ) {
        // Enroll bar for an activity, following the same rules as the course version.
        val activity = this
        tvNameBottom.text = myActivity.name
        btnBottom.text = dataManager.getDict(myActivity.enroll_condition!!.code)
        btnBottom.setBackgroundTintListExt(
            myActivity.enroll_condition!!.color
        )
        when {
            EnrollUtils.isShowEnrollBottomLayout(myActivity.enroll_condition!!) -> {
                layoutBottom.visibility = View.VISIBLE
            }
            else -> layoutBottom.visibility = View.GONE
        }
        btnBottom.setOnClickListener {
            val dialogConfirmCustom = DialogConfirmCustom(
                1,
                myActivity.name,
                clickListener
            )
            dialogConfirmCustom.show(
                activity.supportFragmentManager,
                DialogConfirmCustom::class.java.name
            )
        }
    }

    protected fun setActivityStartLearningBottomLayout(
        layoutBottom: LinearLayout,
        tvNameBottom: TextView,
        btnBottom: Button,
        myActivity: Activity,
        dataManager: DataManager,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        onboardId: Int,
        onboardSectionId: Int,
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
    ) {
        // Start bar for an activity; the ids passed in are forwarded unchanged to the checklist
        // screen.
        val activity = this
        btnBottom.text = dataManager.getDict(myActivity.enroll_condition!!.code)
        btnBottom.setBackgroundTintListExt(
            myActivity.enroll_condition!!.color
        )
        tvNameBottom.text = myActivity.name
        when {
            EnrollUtils.isShowEnrollBottomLayout(myActivity.enroll_condition!!) -> {
                layoutBottom.visibility = View.VISIBLE
            }
            else -> layoutBottom.visibility = View.GONE
        }

        btnBottom.setOnClickListener {
            // With no checklist_id the tap does nothing; otherwise the id is converted with
            // toInt() before it is passed on.
            myActivity.enroll_condition?.checklist_id?.let {
                CheckListDetailActivity.startActivity(
                    activity,
                    myActivity,
                    it.toInt(),
                    myActivity.id,
                    courseId,
                    courseSectionId,
                    slotId,
                    onboardId,
                    onboardSectionId,
                    learningPathId,
                    learningPathSectionId,
                    learningPathType
                )
            }

        }
    }


    /**
     * Stores the screen width in pixels in the shared Ratio.SCREEN_WIDTH, so code that reads it
     * sees the value from the most recently created activity.
     */
    protected fun getScreenInfo() {
        Ratio.SCREEN_WIDTH = DisplayHelper(this).screenWidthPx()
    }


}
