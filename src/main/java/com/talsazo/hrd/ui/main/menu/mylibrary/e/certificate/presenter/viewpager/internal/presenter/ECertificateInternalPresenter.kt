/*
 * Loads a paged, searchable, filterable list of internal e-certificates into the shared view model
 * and tells the view when to redraw. getInformationDefault sets the localized labels and a fixed
 * status filter, then fetches the provider and content-type filter options in parallel, then
 * requests the first page. Each response is mapped into display items and appended to the view
 * model list. Load-more advances the page index before fetching, and refresh clears the list and
 * resets the page first. All subscriptions go into the shared composite disposable.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.presenter

import dictionary.Dictionary
import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.core.RxPresenter
import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.domain.ECertificateUseCase
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateItem
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateType
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.ECertificateInternalModule
import com.talsazo.hrd.util.DateTimeUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ECertificateInternalPresenter(
    private val view: ECertificateInternalView.View,
    private val viewModel: ECertificateInternalViewModel,
    @ECertificateInternalModule.ECertificateInternalUseCaseQualifier private val itemUseCase: UseCase<ECertificateUseCase.Request, ECertificateResponse>,
    @ECertificateInternalModule.FilterContentListQualifier private val itemFilterContentListUseCase: UseCase<Unit, ArrayList<BaseContentType>>,
    @ECertificateInternalModule.FilterContentProviderQualifier private val itemFilterContentProviderUseCase: UseCase<Unit, ArrayList<Filter.Option>>,
    compositeDisposable: CompositeDisposable
) : RxPresenter(compositeDisposable), ECertificateInternalView.ActiveListener, KoinComponent {

    private val dictionary: Dictionary by inject()

    /**
     * Null or empty dates become the localized "no_expiry" text, otherwise the date is formatted.
     * Download and received dates also go through here, so a missing value shows that same text.
     */
    private fun getExpiryDate(date: String?, isShowTime: Boolean = true): String {
        if (date.isNullOrEmpty()) {
            return dictionary.getDict("no_expiry")
        }

        return getDateFormat(date, isShowTime)
    }

    /**
     * The input is normalized to ISO format before it is split, and the two parts are joined by a
     * comma with no space, e.g. "datePart,timePart".
     */
    private fun getDateFormat(date: String, isShowTime: Boolean): String {
        val isoDate = DateTimeUtils.isoDateTimeFormat(date)
        val datePart = DateTimeUtils.convertDateFormatToDate(isoDate)
        val timePart = DateTimeUtils.convertDateFormatToTime(isoDate)
        return if (isShowTime) "$datePart,$timePart" else datePart
    }


    /**
     * This must run before the first fetch. The view reads these labels in setUpView, and the
     * status filter is added here, so it comes before the provider filter that arrives later.
     */
    private fun getLocalize() {
        viewModel.searchTextView = dictionary.getDict("search")
        viewModel.resultTextView = dictionary.getDict("result")
        viewModel.filterTextView = dictionary.getDict("filter")
        viewModel.certificateTextView = dictionary.getDict("e_certification")
        viewModel.closeTextView = dictionary.getDict("close")
        viewModel.noECertificate =
            String.format(dictionary.getDict("no_xx"), dictionary.getDict("e_certification"))


        // Each status option uses the same number as its id and commonValue. Only the display
        // names are localized.
        viewModel.filterList.add(
            Filter(
                name = dictionary.getDict("status"),
                key = "status",
                options = listOf(
                    Filter.Option(30, commonValue = 30, name = dictionary.getDict("completed")),
                    Filter.Option(22, commonValue = 22, name = dictionary.getDict("verifying")),
                    Filter.Option(21, commonValue = 21, name = dictionary.getDict("in_progress")),
                    Filter.Option(-5, commonValue = -5, name = dictionary.getDict("failed")),
                    Filter.Option(0, commonValue = 0, name = dictionary.getDict("not_start"))
                )
            )
        )
        view.setUpView()
    }

    /**
     * The request reads keyword, currentPageIndex and filterSelected when it is built, so callers
     * must update them first. Errors also end load-more, so the loading indicator does not stay
     * on.
     */
    private fun observableECertificate() =
        itemUseCase.execute(
            ECertificateUseCase.Request(
                type = ECertificateType.INTERNAL.id.toString(),
                keyword = viewModel.keyword,
                page = viewModel.currentPageIndex,
                options = viewModel.filterSelected
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {

                // A null next marks the last page. finishLoadMore is called before this page's
                // items are appended.
                if (it.next == null) {
                    view.finishLoadMore()
                }
                processGetECertificateSuccess(it)
            }
            .doOnError {
                view.finishLoadMore()
            }

    /**
     * doOnError does nothing here, so the error still reaches getFilter. There, mergeDelayError
     * holds it until the provider source finishes.
     */
    private fun observableFilterContentList() = itemFilterContentListUseCase.execute(Unit)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext { viewModel.filterContentList.addAll(it) }
        .doOnError { }

    /**
     * Provider options are wrapped into a "provider" filter and appended after the status filter.
     */
    private fun observableFilterContentProvider() = itemFilterContentProviderUseCase.execute(Unit)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext { viewModel.filterList.add(
            Filter(
                name = dictionary.getDict("provider"),
                key = "provider",
                options = it
            )
        ) }
        .doOnError { }


    /**
     * The total uses results.count when a keyword or any filter is active, and
     * results.eCertification otherwise. For example, keyword "abc" with count 3 gives "3 " plus
     * the localized label.
     */
    private fun processGetECertificateSuccess(results: ECertificateResponse) {


        viewModel.eCertificateTotal =
            if (viewModel.keyword.isNotEmpty() || viewModel.filterSelected.isNotEmpty()) {
                "${results.count} ${dictionary.getDict("e_certification")}"
            } else {
                "${results.eCertification} ${dictionary.getDict("e_certification")}"
            }

        // Inside run, getDict is called on the dictionary without qualification. Items are
        // appended rather than replaced, so pages build up until refresh clears the list.
        dictionary.run {
            for (result in results.results) {
                // The progress status label is itself looked up as a dictionary key. The expiry
                // date is shown without a time, while the download and received dates include one.
                viewModel.eCertificateList.add(
                    ECertificateItem(
                        name = result.name,
                        code = result.certificateCode,
                        detail = result.content.name,
                        id = "${getDict("id")}: ${result.content.code}",
                        progressStatus = "${getDict("progress_status")}: ${getDict(result.progress.statusLabel)}",
                        expiryDate = "${getDict("expire_date")} : ${getExpiryDate(
                            result.expiryDate,
                            false
                        )}",
                        downloadDuration = "${getDict("download_duration")} : ${getExpiryDate(
                            result.contentPeriodDownload.datetimeEnd
                        )}",
                        issueDate = "${getDict("received_date")} : ${getExpiryDate(
                            result.datetimeCreate
                        )}",
                        contentType = result.contentType,
                        content = result.content
                    )
                )
            }
        }

        // The view is redrawn once, after every item of this page has been added.
        view.displayECertificate()
    }


    /**
     * The work for each item happens in doOnNext, so the subscriber only handles errors. On an
     * error it redisplays the current list, which keeps earlier pages visible.
     */
    override fun getECertificate() {
        observableECertificate()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    view.displayECertificate()
                }
            )
            .addTo(compositeDisposable)
    }

    override fun getFilter() {
        // Both sources run at once. An error from either one is delayed until the other completes,
        // then reaches the empty onError.
        Observable.mergeDelayError(observableFilterContentProvider(), observableFilterContentList())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                }
            )
            .addTo(compositeDisposable)

    }




    /**
     * The labels, the status filter and setUpView come first. After that, the filter fetch and the
     * first-page fetch run at the same time.
     */
    override fun getInformationDefault() {
        getLocalize()
        getFilter()
        getECertificate()
    }

    /**
     * The index is incremented before fetching because the request reads currentPageIndex.
     */
    override fun loadMoreECertificate() {
        viewModel.currentPageIndex++
        getECertificate()
    }

    /**
     * The list is cleared and the page reset to pageStartIndex, so the fetch appends the first
     * page to an empty list.
     */
    override fun refreshECertificate() {
        viewModel.eCertificateList.clear()
        viewModel.currentPageIndex = viewModel.pageStartIndex
       getECertificate()
    }


}
