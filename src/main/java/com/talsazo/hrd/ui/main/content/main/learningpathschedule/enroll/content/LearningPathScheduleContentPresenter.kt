/*
 * Drives the screen for one enrolled learning path. Each public method starts one request through
 * DataManager on the IO scheduler, handles the answer on the Android main thread, reports to the
 * attached view, and is kept through addDisposable. Loading the path is a chain: callLearningPath
 * stores the path, callLearningPathSection flattens its sections and slots into schedulePathList,
 * and callProfileIsUseLearningPathCardView hands both to the view with a view type. The
 * certificate and location calls also pass state from one step to the next through fields.
 * Response codes are sorted into ServiceResult.success or ServiceResult.error, and a code in
 * neither range gets no handling.
 */
package com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.response.UpdateLearningPathViewTypeRequest
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.CancelContentRequest
import com.talsazo.hrd.data.model.request.PublicRequestStepRequestRequest
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.data.model.response.success.material.Slot
import com.talsazo.hrd.data.model.response.success.publicrequest.Location
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent

import logging2.Logger

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Fields set by one request are read in the callbacks of later ones, so the order of calls matters
 * for this class.
 */
@ConfigPersistent
class LearningPathScheduleContentPresenter(
	val mDataManager: DataManager
) : BaseContract<LearningPathScheduleContentView>() {

	/**
	 * Flat list of rows: each kept section as a row of type "section", followed by one row of type
	 * "slot" per slot. It is rebuilt on each successful callLearningPathSection and read by
	 * callProfileIsUseLearningPathCardView.
	 */
	private var schedulePathList = ArrayList<SchedulePath>()
	/**
	 * Materials from the last section answer whose slot_list is non-empty, in answer order.
	 */
	private var mSection = ArrayList<Material>()

	/**
	 * Set only by a successful callLearningPath. The section and profile callbacks read it, and
	 * reading a lateinit before its first set throws UninitializedPropertyAccessException.
	 */
	private lateinit var mLearningPath: LearningPath

	/**
	 * Filled by the first of the two chained requests in callLocation, then passed with
	 * mLocationOverseas to setDataForm.
	 */
	private var mLocationDomestic = ArrayList<Location>()
	private var mLocationOverseas = ArrayList<Location>()

	/**
	 * Set by callLearningPathEcertificate and read by callLearningPathEcertificateImage, so the
	 * image callback depends on a certificate answer having arrived first.
	 */
	private lateinit var mEcertificate: Ecertificate

	/**
	 * Loads one page of accounts for a progress step. The dialog appears only for page 1, so later
	 * pages load without it, but every answer or failure calls hideDialogProgress.
	 */
	fun callApproverDetail(publicRequestId: Int, progressStepId: Int, page_next: Int){
		if (page_next == 1){
			mvpView?.showDialogProgress()
		}
		checkViewAttached()
		addDisposable(
				mDataManager.callContentRequestProgressStepAccount(publicRequestId, progressStepId, page_next)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe({
							mvpView?.hideDialogProgress()
							when(it.code()){
								in ServiceResult.success ->{
									// progressStepId is handed back so the view can tell which
									// step this page belongs to.
									mvpView?.setDataProgressStepAccountDetail(it.body()!!, progressStepId)
								}
								in ServiceResult.error -> mvpView?.showRequestNotSuccess(it.code())
							}
						},{
							mvpView?.hideDialogProgress()
							mvpView?.showError(it)
						})
		)
	}

	/**
	 * On success the view reloads through setRefreshView rather than being updated in place.
	 */
	fun callCancelRequest(publicRequestId: Int){
		mvpView?.showDialogProgress()
		checkViewAttached()
		addDisposable(
				mDataManager.callContentRequestCancel(publicRequestId)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe({
							mvpView?.hideDialogProgress()
							when(it.code()){
								in ServiceResult.success ->{
									mvpView?.setRefreshView()
								}
								in ServiceResult.error -> mvpView?.showRequestNotSuccess(it.code())
							}
						},{
							mvpView?.hideDialogProgress()
							mvpView?.showError(it)
						})
		)
	}

	/**
	 * First step of the load chain. isRefresh picks the dialog (true) or the inline loading state
	 * (false), and the same flag is passed down so the last step hides the matching indicator. On
	 * success the indicator is left up here and is hidden only on the error paths.
	 */
	fun callLearningPath(learningPathId: Int, isRefresh: Boolean){
		if (isRefresh){
			mvpView?.showDialogProgress()
		}else{
			mvpView?.showLoading()
		}
		checkViewAttached()
		addDisposable(
				mDataManager.callLearningPathDetail(learningPathId)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe({
							when(it.code()){
								in ServiceResult.success ->{
									mLearningPath = it.body() as LearningPath
									// Started only after mLearningPath is assigned, because the
									// section callback reads its theme_config.
									callLearningPathSection(learningPathId, isRefresh)
									// The popup needs progress status 30 and is_congrats exactly
									// false; a null transaction, progress or is_congrats skips it.
									// The id falls back to 0 when absent.
									if (mLearningPath.transaction?.progress?.status == 30
											&& mLearningPath.transaction?.is_congrats == false){
										mvpView?.showPopupCongrats(mLearningPath.transaction?.id ?: 0)
									}
								}
								in ServiceResult.error ->{
									if (isRefresh){
										mvpView?.hideDialogProgress()
									}else{
										mvpView?.hideLoading()
									}
									mvpView?.showRequestNotSuccess(it.code())
								}
							}
						},{
							if (isRefresh){
								mvpView?.hideDialogProgress()
							}else{
								mvpView?.hideLoading()
							}
							mvpView?.showError(it)
						})
		)
	}

	/**
	 * A successful answer is not forwarded; only failures reach the view.
	 */
	fun callLearningPathAcceptComplete(learningPathId: Int){
		mvpView?.showLoading()
		checkViewAttached()
		addDisposable(
				mDataManager.callLearningPathAcceptComplete(learningPathId)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe({
							mvpView?.hideLoading()
							when(it.code()){
								in ServiceResult.success ->{}
								in ServiceResult.error -> mvpView?.showRequestNotSuccess(it.code())
							}
						},{
							mvpView?.hideLoading()
							mvpView?.showError(it)
						})
		)

	}

	fun callLearningPathCancelContent(
			learningPathId: Int,
			learningPathType: Int,
			contentCancelRequest: CancelContentRequest
	){
		mvpView?.showDialogProgress()
		checkViewAttached()

		// learningPathType 0 sends the plain cancel, and any other value sends the schedule
		// cancel, which also carries the CSRF token. Both are cast to Single<Response<*>> so one
		// subscription handles either.
		val observable: Single<Response<*>> =
				if (learningPathType == 0){
					mDataManager.callLearningPathCancelContent(learningPathId, contentCancelRequest) as Single<Response<*>>
				}else{
					mDataManager.callLearningPathScheduleCancelContent(
							csrftoken = mDataManager.getCSRFToken(),
							learningPathId = learningPathId,
							cancelContentRequest = contentCancelRequest
					) as Single<Response<*>>
				}

		addDisposable(
				observable
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe({
							mvpView?.hideDialogProgress()
							when(it.code()){
								in ServiceResult.success ->{
									mvpView?.setRefreshView()
								}
								in ServiceResult.error -> mvpView?.showRequestNotSuccess(it.code())
							}
						},{
							mvpView?.hideDialogProgress()
							mvpView?.showError(it)
						})
		)
	}

	/**
	 * Uses the same detail request as callLearningPath but only passes the result to
	 * setLearningPathInfo. It neither stores mLearningPath nor starts the section chain.
	 */
	fun callLearningPathDetail(learningPathId: Int, learningPathType: Int){
		mvpView?.showLoading()
		checkViewAttached()
		addDisposable(
				mDataManager.callLearningPathDetail(learningPathId)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe({
							mvpView?.hideLoading()
							when(it.code()){
								in ServiceResult.success ->{
									val learningPath = it.body() as LearningPath
									mvpView?.setLearningPathInfo(learningPath)
								}
								in ServiceResult.error -> mvpView?.showRequestNotSuccess(it.code())
							}
						},{
							mvpView?.hideLoading()
							mvpView?.showError(it)
						})
		)
	}

	/**
	 * Two steps: this request stores the certificate, then its thumbnail file name drives
	 * callLearningPathEcertificateImage.
	 */
	fun callLearningPathEcertificate(learningPathId: Int){
		mvpView?.showLoading()
		checkViewAttached()
		addDisposable(
				mDataManager.callLearningPathEcertification(learningPathId)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe({
							mvpView?.hideLoading()
							// Stored before the code check, because the image callback reads
							// mEcertificate when it hands the certificate to the view.
							// An error answer has no body, and keeps the earlier value.
							it.body()?.let { body -> mEcertificate = body as Ecertificate }

							when(it.code()){
								in ServiceResult.success ->{
									val imageName: String = mEcertificate.url_thumbnail!!
									// Example: a thumbnail path ending in a/b/cert.png gives
									// cert.png. A URI with no path segment gives null, which is
									// sent as an empty name.
									val filename = Uri.parse(imageName).lastPathSegment

									// The image call shows its own loading state after this one
									// has already been hidden.
									callLearningPathEcertificateImage(learningPathId, filename ?: "")
								}
								in ServiceResult.error -> mvpView?.showRequestNotSuccess(it.code())
							}

						},{
							mvpView?.hideLoading()
							mvpView?.showError(it)
						})
		)
	}

	/**
	 * Pairs the stored mEcertificate with the downloaded picture. An error answer still gives the
	 * view the certificate with a null image, so it shows without its picture.
	 */
	fun callLearningPathEcertificateImage(learningPathId: Int, imageName: String){
		mvpView?.showLoading()
		checkViewAttached()
		addDisposable(
				mDataManager.callLearningPathEcertificateImage(learningPathId, imageName)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe({
							mvpView?.hideLoading()
							when(it.code()){
								in ServiceResult.success ->{
									mvpView?.let { view ->
										val imageFile = it.body() as ResponseBody
										// decodeStream returns null when the bytes cannot be
										// decoded, and the view then gets a null image.
										val fileName: Bitmap? = BitmapFactory.decodeStream(imageFile.byteStream())
										view.setEcertificate(mEcertificate, fileName)
									}
								}
								in ServiceResult.error -> mvpView?.setEcertificate(mEcertificate, null)
							}

						},{
							mvpView?.hideLoading()
							mvpView?.showError(it)
						})
		)
	}

	/**
	 * Hands the survey list straight to the view; nothing is stored.
	 */
	fun callLearningPathScheduleSurveyList(learningPathId: Int){
		mvpView?.showLoading()
		checkViewAttached()
		addDisposable(
				mDataManager.callLearningPathSurveyList(learningPathId)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe({
							mvpView?.hideLoading()
							when(it.code()){
								in ServiceResult.success ->{
									val surveyList = it.body() as SurveyList
									mvpView?.setSurveyList(surveyList)
								}
								in ServiceResult.error -> mvpView?.showRequestNotSuccess(it.code())
							}
						},{
							mvpView?.hideLoading()
							mvpView?.showError(it)
						})
		)
	}

	/**
	 * Builds schedulePathList in four passes: rows from sections and slots, the reach of the
	 * completed run of slots, marking that run, and element images. It must run after
	 * mLearningPath is set, and it ends by starting the profile call, which hides the loading
	 * indicator.
	 */
	fun callLearningPathSection(learningPathId: Int, isRefresh: Boolean){
		if (isRefresh){
			mvpView?.showDialogProgress()
		}else{
			mvpView?.showLoading()
		}
		checkViewAttached()
		addDisposable(
				mDataManager.callLearningPathSection(learningPathId)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe({
							when(it.code()){
								in ServiceResult.success ->{
									// Cleared first so a refresh replaces the rows instead of
									// appending to them.
									schedulePathList.clear()
									// theme_config and config are both asserted non-null. Each
									// image list below is cycled with its own counter.
									val config = mLearningPath.theme_config!!.config!!
									var indexImageSection = 0
									var indexImageElement = 0
									// indexSp counts slots across all sections, so the first slot
									// of section 2 continues the numbering of section 1.
									var indexSp = 0
									// Sections with a null or empty slot_list are dropped, so
									// indexSection counts only kept sections: filtered index 0
									// gives sort 1.
									it.body()!!.filter {
										it.slot_list != null && it.slot_list!!.isNotEmpty()
									}.forEachIndexed { index, material ->
										val indexSection = index + 1

										// Section icons cycle through section_image_list: with two
										// images, sections 1, 2 and 3 get images 0, 1 and 0. An
										// empty list gives every section an empty icon.
										val imageSection: String? = if (config.section_image_list.isNotEmpty()){
											config.section_image_list[indexImageSection].also {
												if (indexImageSection == config.section_image_list.size -1){
													indexImageSection = 0
												}else{
													++indexImageSection
												}
											}
										}else{
											""
										}

										schedulePathList.add(
												SchedulePath(
														id = material.id,
														name = material.name,
														type = "section",
														icon = imageSection ?: "",
														sort = indexSection,
														desc = material.desc ?: ""
														,datetime_start = material.datetime_start,
														datetime_end = material.datetime_end,
														day_left = material.day_left,
														duration_expire = material.duration_expire?.toInt() ?: 0,
														datetime_expire = material.datetime_expire,
														slot_resume_id = material.slot_resume_id,
														isCompleted = isCompleted(material.slot_list!!),
														isSectionComplete = isCompleted(material.slot_list!!)
												)
										)
										// Each slot row copies its section's start, end and expiry
										// so it can be shown apart from the section row. indexSlot
										// starts at 1 because indexSp is raised before the add.
										material.slot_list?.forEach {slot ->
											indexSp++
											schedulePathList.add(
													SchedulePath(
															id = slot.id,
															name = slot.name ?: "",
															type = "slot",
															content_type = slot.content?.content_type?.code ?: "",
															sort = indexSection,
															datetime_start = material.datetime_start,
															datetime_end = material.datetime_end,
															slot = slot,
															materialId = material.id,
															indexSlot = indexSp,
															content_type_sub = slot.content?.content_type?.code_sub ?: "",
															duration_expire = material.duration_expire?.toInt() ?: 0
													)
											)
											Logger.d("index is ${slot.name} $indexSp")
										}
									}

									// position among the slots -> id of each completed slot
									val listArr = HashMap<Int, Int>()
									var indexRow = 0
									// Positions count slot rows only, so position 0 is the first
									// slot of the first kept section.
									schedulePathList.filter {
										it.type == "slot"
									}.forEach {
										Logger.d("slot is $indexRow ${it.slot?.progress?.status} ${it.name}")
										if (it.slot?.progress?.status == 30){
											listArr[indexRow] = it.id
										}
										indexRow++
									}

									// Walks the completed positions in ascending order while they
									// match 0, 1, 2 and so on, so getSectionId ends as the id of
									// the last slot in the unbroken completed run from the first
									// slot. Example: positions 0, 1 and 3 give the id at position
									// 1. If position 0 is not completed, it stays 0.
									var indexSorted = 0
									var getSectionId = 0
									listArr.keys.sorted().forEach {
										if (indexSorted == it){
											getSectionId = listArr[it]!!
										}
										indexSorted++
									}

									// Finds the last row whose id equals getSectionId; section
									// rows and slot rows are both compared.
									var index = 0
									var indexItem = 0
									schedulePathList.forEach {
										if (getSectionId == it.id){
											indexItem = index
										}
										++index
									}

									// Marks every row from the top through that row, section rows
									// included. Example: rows section, slot, slot, section, slot
									// with the first two slots completed give indexItem 2, so rows
									// 0 to 2 are marked. indexItem 0 marks nothing.
									if (indexItem != 0) {
										for (i in 0..indexItem) {
											schedulePathList[i].isCompleted = true
										}
									}

									// Element images cycle over all rows, sections and slots
									// alike. Example: images e0, e1, e2 and four rows make the
									// first pick, e0, unused, and rows 0, 1, 2 get e1, e2, e0. The
									// last row is never assigned here.
									var indexE = 0
									schedulePathList.forEach {
										val imageElement: String? = if (config.element_image_list.isNotEmpty()){
											config.element_image_list[indexImageElement].also {
												if (indexImageElement == config.element_image_list.size -1){
													indexImageElement = 0
												}else{
													++indexImageElement
												}
											}
										}else{
											""
										}

										// each row's element image is set on the row before it
										if (indexE > 0 ){
											schedulePathList[indexE - 1].icon_element = imageElement ?: ""
										}
										indexE++
									}

									// Repeats the same filter on the body, so mSection holds the
									// same materials as the section rows.
									mSection = ArrayList(it.body()!!.filter {
										it.slot_list != null && it.slot_list!!.isNotEmpty()
									})
									schedulePathList.forEach {
										Logger.d("schedule is ${it.name} ${it.isCompleted}")
									}
									// The loading indicator shown earlier stays up until this
									// profile call finishes.
									callProfileIsUseLearningPathCardView(isRefresh)

								}
								in ServiceResult.error -> {
									if (isRefresh){
										mvpView?.hideDialogProgress()
									}else{
										mvpView?.hideLoading()
									}
									mvpView?.showRequestNotSuccess(it.code())
								}
							}
						},{
							if (isRefresh){
								mvpView?.hideDialogProgress()
							}else{
								mvpView?.hideLoading()
							}
							mvpView?.showError(it)
						})
		)
	}

	// Reflects the progress of the last slot in the list
	private fun isCompleted(slotList: ArrayList<Slot>): Boolean {
		// An empty list gives false; callLearningPathSection only passes lists it has already
		// checked to be non-empty.
		var isCompleted = false
		slotList.forEach { slot -> isCompleted = (slot.progress?.status == 30) }
		return isCompleted
	}

	/**
	 * Chains two location requests with flatMap: argument 1 fills mLocationDomestic and argument 2
	 * fills mLocationOverseas. Only after the second succeeds does the view get both lists, with
	 * the three ids passed through unchanged.
	 */
	fun callLocation(contentRequestId: Int, requestFormId: Int, requestSectionId: Int){
		mvpView?.showDialogProgress()
		checkViewAttached()
		addDisposable(
				mDataManager.callFilterRequestFormLocation(1)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.flatMap { response ->
							when(response.code()){
								in ServiceResult.success ->{
									// The flatMap body runs on the main thread because of the
									// observeOn before it, so the view calls in it are on that
									// thread.
									mLocationDomestic.clear()
									mLocationDomestic = response.body() as ArrayList<Location>
								}
								in ServiceResult.error -> {
									mvpView?.hideDialogProgress()
									mvpView?.showRequestNotSuccess(response.code())
									clearDisposable()
								}
							}
							mDataManager.callFilterRequestFormLocation(2)
									.subscribeOn(Schedulers.io())
						}
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe({
							mvpView?.hideDialogProgress()
							when(it.code()){
								in ServiceResult.success ->{
									mLocationOverseas.clear()
									mLocationOverseas = it.body() as ArrayList<Location>
									mvpView?.setDataForm(
											contentRequestId,
											requestFormId,
											requestSectionId,
											mLocationDomestic,
											mLocationOverseas
									)
								}
								in ServiceResult.error -> {
									mvpView?.hideDialogProgress()
									mvpView?.showRequestNotSuccess(it.code())
								}
							}
						},{
							mvpView?.hideDialogProgress()
							mvpView?.showError(it)
						})
		)
	}

	/**
	 * Last step of the load chain. It reads the profile to choose the view type, hides whichever
	 * indicator isRefresh selected, and hands the stored path, sections and rows to the view.
	 */
	fun callProfileIsUseLearningPathCardView(isRefresh: Boolean){
		checkViewAttached()
		addDisposable(
				mDataManager.callOmProfileDetail()
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe({
							when(it.code()){
								in ServiceResult.success ->{
									val response = it.body() as BaseResponse<OmProfile>?
									if (isRefresh){
										mvpView?.hideDialogProgress()
									}else{
										mvpView?.hideLoading()
									}
									// Falls back to 1 when the body, its data or learningPathView
									// is null.
									val learning_path_view = response?.data?.learningPathView ?: 1
									mvpView?.setLearningPathEnroll(mLearningPath, mSection, schedulePathList, learning_path_view)
								}
								in ServiceResult.error -> {
									if (isRefresh){
										mvpView?.hideDialogProgress()
									}else{
										mvpView?.hideLoading()
									}
									mvpView?.showRequestNotSuccess(it.code())
								}
							}
						},{
							if (isRefresh){
								mvpView?.hideDialogProgress()
							}else{
								mvpView?.hideLoading()
							}
							mvpView?.showError(it)
						})
		)
	}

	/**
	 * Passes the loaded content request to setApprovalResult.
	 */
	fun callPublicRequestDetail(contentRequestId: Int){
		mvpView?.showLoading()
		checkViewAttached()
		addDisposable(
				mDataManager.callContentRequestDetail(contentRequestId)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe({
							mvpView?.hideLoading()
							when(it.code()){
								in ServiceResult.success ->{
									val publicRequest = it.body() as PublicRequest
									mvpView?.setApprovalResult(publicRequest)
								}
								in ServiceResult.error -> {
									mvpView?.hideLoading()
									mvpView?.showRequestNotSuccess(it.code())
								}
							}
						},{
							mvpView?.hideLoading()
							mvpView?.showError(it)
						})
		)
	}

	/**
	 * No loading indicator is shown. A success is ignored and only errors reach the view.
	 */
	fun callStampDisplay(transactionId: Int){
		checkViewAttached()
		addDisposable(
				mDataManager.fetchStampDisplay(transactionId)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe({
							when(it.code()){
								in ServiceResult.success ->{}
								in ServiceResult.error -> {
									mvpView?.showRequestNotSuccess(it.code())
								}
							}
						},{
							mvpView?.showError(it)
						})
		)
	}

	/**
	 * Sends the status and message for a request step, then has the view reload through
	 * setRefreshView.
	 */
	fun callStepAction(publicRequestId: Int, status: Int, message: String){
		mvpView?.showLoading()
		checkViewAttached()
		addDisposable(
				mDataManager.callContentRequestStepAction(
						publicRequestId,
						PublicRequestStepRequestRequest(
								status,
								message
						)
				)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe({
							mvpView?.hideLoading()
							when(it.code()){
								in ServiceResult.success ->{
									mvpView?.setRefreshView()
								}
								in ServiceResult.error -> {
									mvpView?.showRequestNotSuccess(it.code())
								}
							}
						},{
							mvpView?.hideLoading()
							mvpView?.showError(it)
						})
		)
	}

	/**
	 * Saves the chosen view type for the current user, with the CSRF token and user id read from
	 * DataManager. On success the view reloads.
	 */
	fun callUpdateLearningPathViewType(pathViewType: Int){
		mvpView?.showLoading()
		checkViewAttached()
		addDisposable(
				mDataManager.callUpdateLearningPathViewType(
						csrftoken = mDataManager.getCSRFToken(),
						accountId = mDataManager.getUserId(),
						updateLearningPathViewTypeRequest = UpdateLearningPathViewTypeRequest(
								learning_path_view = pathViewType
						)
				)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe({
							mvpView?.hideLoading()
							when(it.code()){
								in ServiceResult.success ->{
									mvpView?.setRefreshView()
								}
								in ServiceResult.error -> {
									mvpView?.showRequestNotSuccess(it.code())
								}
							}
						},{
							mvpView?.hideLoading()
							mvpView?.showError(it)
						})
		)
	}

	/**
	 * Pass-through to the view with no request.
	 */
	fun setProgressDialog(){
		mvpView?.setProgressDialog()
	}

	/**
	 * Hands the DataManager itself to the view.
	 */
	fun setViewColor(){
		mvpView?.setViewColor(mDataManager)
	}
}
