/*
 * Loads an e-certificate for a class, course, learning path, onboard program or a course inside a
 * learning path or onboard section, then downloads its image and hands both to the view. Each
 * metadata call stores the response body in mEcertificate, takes the last path segment of its
 * thumbnail URL as the image name and chains into an image call. The image call decodes the
 * response stream into a Bitmap and passes it to setEcertificate with the stored metadata.
 * Requests run on the io scheduler, results arrive on the main thread, and every subscription is
 * handed to addDisposable.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ecertificate

import android.graphics.BitmapFactory
import android.net.Uri

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ConfigPersistent
class EcertificatePresenter constructor(val mDataManager: DataManager) : BaseContract<EcertificateView>() {

  /**
   * Set only in the success branch of a metadata call. An image method that runs before any
   * metadata call has succeeded reads it while uninitialized and throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var mEcertificate: Ecertificate


  /**
   * Only delegates to the base class and adds no setup of its own.
   */
  override fun attachView(mvpView: EcertificateView) {
    super.attachView(mvpView)
  }

  /**
   * Chained from callOnboardEcertificate. The single "l" in the name is how callers reach it. It
   * shows the loading indicator again, so a metadata request followed by an image request shows
   * and hides it twice.
   */
  fun calOnboardEcertificateImage(onboardId: Int, imageName: String) {
    mvpView?.showLoading()

    checkViewAttached()

    addDisposable(mDataManager.callOnboardEcertificateImage(onboardId, imageName)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ response ->
        mvpView?.hideLoading()

        // The code is tested against the success and error groups of ServiceResult. A code in
        // neither group only hides the loading indicator and leaves the view otherwise unchanged.
        when (response.code()) {
          in ServiceResult.success -> mvpView?.setEcertificate(
            mEcertificate,
            BitmapFactory.decodeStream(response.body()!!.byteStream())
          )
          in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
        }
      }, { e ->
        mvpView?.hideLoading()
        // Network failures land here. So do exceptions thrown inside the success lambda, such as a
        // null body hitting the !! operator, because RxJava routes them to this handler. In that
        // case hideLoading has already run once.
        mvpView?.showError(e)
      }))
  }

  /**
   * First step of the class flow. On success it fetches the image through
   * callClassesEcertificateImage with the same classesId.
   */
  fun callClassesEcertificate(classesId: Int) {
    mvpView?.showLoading()

    checkViewAttached()

    addDisposable(mDataManager.callClassesEcertificate(classesId)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ response ->
        mvpView?.hideLoading()

        when (response.code()) {
          in ServiceResult.success -> {
            // This must be assigned before the image request is made, because the image handler
            // reads mEcertificate when its response arrives.
            mEcertificate = response.body()!!

            // The thumbnail URL must be non-null here, or the !! operator throws. For example, a
            // thumbnail whose path ends in "/cert/a1.png" gives the image name "a1.png".
            val uri = Uri.parse(mEcertificate.url_thumbnail!!)
            val imageName = uri.lastPathSegment

            // lastPathSegment is null when the URL has no path. In that case an empty name is sent
            // to the image endpoint instead of aborting.
            callClassesEcertificateImage(classesId, imageName ?: "")
          }
          in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
        }

      }, { e ->
        mvpView?.hideLoading()
        mvpView?.showError(e)
      }))
  }

  fun callClassesEcertificateImage(classesId: Int, imageName: String) {
    mvpView?.showLoading()

    checkViewAttached()

    addDisposable(mDataManager.callClassesEcertificateImage(classesId, imageName)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ response ->
        mvpView?.hideLoading()

        // Success decodes the whole body stream into a Bitmap. BitmapFactory.decodeStream returns
        // null for data it cannot decode, and that null is still passed to the view.
        when (response.code()) {
          in ServiceResult.success -> mvpView?.setEcertificate(
            mEcertificate,
            BitmapFactory.decodeStream(response.body()!!.byteStream())
          )
          in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
        }
      }, { e ->
        mvpView?.hideLoading()
        mvpView?.showError(e)
      }))
  }

  /**
   * Course flow: metadata by courseId, then the image through callCourseEcertificateImage.
   */
  fun callCourseEcertificate(courseId: Int) {
    mvpView?.showLoading()

    checkViewAttached()

    addDisposable(mDataManager.callCourseEcertificate(courseId)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ response ->
        mvpView?.hideLoading()

        when (response.code()) {
          in ServiceResult.success -> {
            mEcertificate = response.body()!!

            val uri = Uri.parse(mEcertificate.url_thumbnail!!)
            val imageName = uri.lastPathSegment

            callCourseEcertificateImage(courseId, imageName ?: "")
          }
          in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
        }

      }, { e ->
        mvpView?.hideLoading()
        mvpView?.showError(e)
      }))
  }

  /**
   * This image method is shared by three flows: the plain course flow, the learning path section
   * course flow and the onboard section course flow.
   */
  fun callCourseEcertificateImage(courseId: Int, imageName: String) {
    mvpView?.showLoading()

    checkViewAttached()

    addDisposable(mDataManager.callCourseEcertificateImage(courseId, imageName)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ response ->
        mvpView?.hideLoading()

        when (response.code()) {
          in ServiceResult.success -> mvpView?.setEcertificate(
            mEcertificate,
            BitmapFactory.decodeStream(response.body()!!.byteStream())
          )
          in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
        }
      }, { e ->
        mvpView?.hideLoading()
        mvpView?.showError(e)
      }))
  }

  /**
   * The three ids select the certificate metadata only. The image that follows is fetched by
   * courseId alone.
   */
  fun callLearningPathCourseEcertificate(
    learningPathId: Int,
    learningPathSectionId: Int,
    courseId: Int
  ) {
    mvpView?.showLoading()

    checkViewAttached()

    addDisposable(
      mDataManager.callLearningPathSectionCourseEcertificate(
        learningPathId,
        learningPathSectionId,
        courseId
      )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ response ->
          mvpView?.hideLoading()

          when (response.code()) {
            in ServiceResult.success -> {
              mEcertificate = response.body()!!

              val uri = Uri.parse(mEcertificate.url_thumbnail!!)
              val imageName = uri.lastPathSegment

              // The image goes through the course image endpoint, not the learning path one, so
              // learningPathId and learningPathSectionId play no part in this second request.
              callCourseEcertificateImage(courseId, imageName ?: "")
            }
            in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
          }

        }, { e ->
          mvpView?.hideLoading()
          mvpView?.showError(e)
        })
    )
  }

  /**
   * Learning path flow. The DataManager method for metadata is callLearningPathEcertification, and
   * the image step uses the same learningPathId.
   */
  fun callLearningPathEcertificate(learningPathId: Int) {
    mvpView?.showLoading()

    checkViewAttached()

    addDisposable(mDataManager.callLearningPathEcertification(learningPathId)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ response ->
        mvpView?.hideLoading()

        when (response.code()) {
          in ServiceResult.success -> {
            mEcertificate = response.body()!!

            val uri = Uri.parse(mEcertificate.url_thumbnail!!)
            val imageName = uri.lastPathSegment

            callLearningPathEcertificateImage(learningPathId, imageName ?: "")
          }
          in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
        }

      }, { e ->
        mvpView?.hideLoading()
        mvpView?.showError(e)
      }))
  }

  fun callLearningPathEcertificateImage(learningPathId: Int, imageName: String) {
    mvpView?.showLoading()

    checkViewAttached()

    addDisposable(mDataManager.callLearningPathEcertificateImage(learningPathId, imageName)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ response ->
        mvpView?.hideLoading()

        when (response.code()) {
          in ServiceResult.success -> mvpView?.setEcertificate(
            mEcertificate,
            BitmapFactory.decodeStream(response.body()!!.byteStream())
          )
          in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
        }
      }, { e ->
        mvpView?.hideLoading()
        mvpView?.showError(e)
      }))
  }

  /**
   * Mirrors callLearningPathCourseEcertificate: onboard section ids select the metadata, and the
   * image is requested by courseId.
   */
  fun callOnboardCourseEcertificate(
    onboardId: Int,
    onboardSectionId: Int,
    courseId: Int
  ) {
    mvpView?.showLoading()

    checkViewAttached()

    addDisposable(
      mDataManager.callOnboardSectionCourseEcertificate(
        onboardId,
        onboardSectionId,
        courseId
      )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ response ->
          mvpView?.hideLoading()

          when (response.code()) {
            in ServiceResult.success -> {
              mEcertificate = response.body()!!

              val uri = Uri.parse(mEcertificate.url_thumbnail!!)
              val imageName = uri.lastPathSegment

              // Like the learning path section flow, this reuses the course image endpoint.
              callCourseEcertificateImage(courseId, imageName ?: "")
            }
            in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
          }

        }, { e ->
          mvpView?.hideLoading()
          mvpView?.showError(e)
        })
    )
  }

  /**
   * Onboard flow. It pairs with calOnboardEcertificateImage and passes onBoardId through
   * unchanged.
   */
  fun callOnboardEcertificate(onBoardId: Int) {
    mvpView?.showLoading()

    checkViewAttached()

    addDisposable(mDataManager.callOnboardEcertification(onBoardId)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ response ->
        mvpView?.hideLoading()

        when (response.code()) {
          in ServiceResult.success -> {
            mEcertificate = response.body()!!

            val uri = Uri.parse(mEcertificate.url_thumbnail!!)
            val imageName = uri.lastPathSegment

            calOnboardEcertificateImage(onBoardId, imageName ?: "")
          }
          in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
        }

      }, { e ->
        mvpView?.hideLoading()
        mvpView?.showError(e)
      }))
  }

  /**
   * This and the following setters forward straight to the view and are skipped silently when no
   * view is attached.
   */
  fun setCheckInBottomLayout() {
    mvpView?.setCheckInBottomLayout()
  }

  fun setShareImageIntent() {
    mvpView?.setShareImageIntent()
  }

  fun setToolBar() {
    mvpView?.setToolBar()
  }

  /**
   * The view gets the DataManager itself, so any colour data is read inside the view rather than
   * by the presenter.
   */
  fun setViewColor() {
    mvpView?.setViewColor(mDataManager)
  }
}
