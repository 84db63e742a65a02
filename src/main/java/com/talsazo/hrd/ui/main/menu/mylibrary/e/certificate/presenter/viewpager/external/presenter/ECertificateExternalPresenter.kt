/*
 * Loads pages of external e-certificates through the injected use case and turns each response
 * into display items and localized labels in the shared view model. getDataAndBindUI runs only
 * while the list is empty; it sets the labels and then fetches the first page. refreshECertificate
 * resets the list and page index before fetching, while loadMoreECertificate advances the index
 * first. getECertificate subscribes to the request, adds the subscription to compositeDisposable,
 * and on failure steps the page index back.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.presenter

import dictionary.Dictionary
import android.util.Log
import com.talsazo.hrd.core.RxPresenter
import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.domain.ECertificateUseCase
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateItem
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateType
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.ECertificateExternalModule
import com.talsazo.hrd.util.DateTimeUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ECertificateExternalPresenter(
    private val view: ECertificateExternalView.View,
    private val viewModel: ECertificateExternalViewModel,
    @ECertificateExternalModule.ECertificateExternalUseCaseQualifier private val externalUseCase: UseCase<ECertificateUseCase.Request, ECertificateResponse>,
    compositeDisposable: CompositeDisposable
) : RxPresenter(compositeDisposable), ECertificateExternalView.ActiveListener, KoinComponent {
    private val dict: Dictionary by inject()

    /**
     * Parses the ISO string once, then splits it into date and time parts. The parts are joined
     * with a bare comma, so the result looks like "<date>,<time>"; when isShowTime is false only
     * the date part is returned.
     */
    private fun getDateFormat(dateTime: String, isShowTime: Boolean): String {
        val date = DateTimeUtils.isoDateTimeFormat(dateTime)

        val strDate = DateTimeUtils.convertDateFormatToDate(date)
        val strTime = DateTimeUtils.convertDateFormatToTime(date)

        return if (isShowTime) {
            "$strDate,$strTime"
        } else {
            "$strDate"
        }
    }

    /**
     * Always includes the time; it is used for the update date of each item.
     */
    private fun getDateFormat(dateTime: String): String {
        val date = DateTimeUtils.isoDateTimeFormat(dateTime)

        val strDate = DateTimeUtils.convertDateFormatToDate(date)
        val strTime = DateTimeUtils.convertDateFormatToTime(date)

        return "$strDate,$strTime"
    }

    /**
     * The "add_xx" and "no_xx" entries are format templates that receive the "e_certification"
     * word. notifyChange runs before setUpView so the view reads labels that are already filled.
     */
    private fun getConfigApp() {
        viewModel.apply {
            searchTextView = dict.getDict("search")
            resultTextView = dict.getDict("result")
            addECertificateTextView =
                String.format(dict.getDict("add_xx"), dict.getDict("e_certification"))
            certificateTextView = dict.getDict("e_certification")
            closeTextView = dict.getDict("close")
            noECertificate = String.format(dict.getDict("no_xx"), dict.getDict("e_certification"))
        }

        viewModel.notifyChange()

        view.setUpView()
    }

    /**
     * A null or empty date yields the "no_expiry" text instead of being parsed. The only caller
     * passes false, so expiry dates show without a time.
     */
    private fun getExpiryDate(date: String?, isShowTime: Boolean = true): String =
        if (!date.isNullOrEmpty()) {
            getDateFormat(date, isShowTime)
        } else {
            dict.getDict("no_expiry")
        }

    /**
     * The request takes keyword and currentPageIndex from the view model at call time, so callers
     * must update the page index before calling. A null next means there is no further page, so
     * load-more is finished before the items are appended. Errors here only stop the loading
     * indicator; recovery happens in getECertificate.
     */
    private fun observableECertificate(): Observable<ECertificateResponse> {
        return externalUseCase.execute(
            ECertificateUseCase.Request(
                type = ECertificateType.EXTERNAL.id.toString(),
                keyword = viewModel.keyword,
                page = viewModel.currentPageIndex,
                options = HashMap()
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (it.next == null) {
                    view.finishLoadMore()
                }
                processGetECertificateSuccess(it)
            }
            .doOnError {
                view.finishLoadMore()
            }
    }

    private fun processGetECertificateSuccess(results: ECertificateResponse) {
        viewModel.apply {
            // While searching the total uses count; otherwise it uses uploadECertification. For
            // example, count 3 gives "3 <upload> <e_certification>".
            eCertificateTotal = if (keyword.isNotEmpty()) {
                String.format(
                    "%s %s %s", results.count, dict.getDict("upload"),
                    dict.getDict("e_certification")
                )
            } else {
                String.format(
                    "%s %s %s", results.uploadECertification, dict.getDict("upload"),
                    dict.getDict("e_certification")
                )
            }
        }

        // Update UI
        val updateDict = dict.getDict("update_date")
        val expireDict = dict.getDict("expire_date")
        // If mapping any item throws, the loop stops and the items already added stay in the list.
        // The error is only logged, and displayECertificate still runs.
        try {
            results.results.forEach { item ->
                viewModel.eCertificateList.add(
                    ECertificateItem(
                        name = item.name,
                        detail = item.desc ?: "",
                        expiryDate = "$expireDict : ${getExpiryDate(item.expiryDate, false)}",
                        updateDate = "$updateDict: ${getDateFormat(item.datetimeUpdate)}",
                        certificateUrl = item.certificateUrl,
                        contentName = item.contentName,
                        externalUploadType = item.externalUploadType,
                        isPdf = item.isPdf
                    )
                )
            }
        } catch (e: Throwable) {
            Log.e("throwable", e.toString())
        }
        view.displayECertificate()
    }

    override fun refreshECertificate() {
        // The list is cleared first so the refreshed first page replaces the old rows instead of
        // being appended.
        viewModel.eCertificateList.clear()
        viewModel.currentPageIndex = viewModel.pageStartIndex

        getECertificate()
    }

    /**
     * The index is advanced before the request reads it; getECertificate undoes this step if the
     * request fails.
     */
    override fun loadMoreECertificate() {
        // Load next e-certificate page
        viewModel.currentPageIndex++

        getECertificate()
    }

    override fun getDataAndBindUI() {
        // A non-empty list skips both the label setup and the fetch, so returning to this page
        // keeps the rows already loaded.
        if (viewModel.eCertificateList.isEmpty()) {
            getConfigApp()
            getECertificate()
        }
    }

    override fun navigateToECertificateDetail(item: ECertificateItem) {
        // Items whose externalUploadType equals the EXTERNAL id open in the web view; every other
        // type goes to the detail screen.
        if (item.externalUploadType == ECertificateType.EXTERNAL.id) {
            view.navigateToECertificateWebView(item)
        } else {
            view.navigateToECertificateDetail(item)
        }
    }

    override fun getECertificate() {
        observableECertificate()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                Log.e("throwable", it.toString())
                if (viewModel.currentPageIndex > viewModel.pageStartIndex) {
                    viewModel.currentPageIndex--
                }
                view.displayECertificate()
            })
            .addTo(compositeDisposable)
    }
}
